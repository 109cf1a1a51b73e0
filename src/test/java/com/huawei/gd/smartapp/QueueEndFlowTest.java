/*
 * Tests calls that end while they still wait in the voice queue. The private helper calls out by
 * voice and waits for the queue screen to show its waiting info. Each test then has the gateway
 * end the call, by timeout or by failure, and checks the codes in the drop record and the toast
 * the user sees.
 */
package com.huawei.gd.smartapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.huawei.g3.smartapp.R;
import com.huawei.gd.smartapp.main.call.AudioAdvertisementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A call that ends in the queue: it waits too long, or the gateway reports it failed. */
public class QueueEndFlowTest extends CallFlowTestBase {

    private AudioAdvertisementActivity queue(String callId) {
        page.callOut(callId, "0");
        AudioAdvertisementActivity queue = awaitActivity(AudioAdvertisementActivity.class);
        await("queue info", () -> queue.findViewById(R.id.ll_wating_info).getVisibility() == View.VISIBLE);
        return queue;
    }

    @Test
    public void queueTimesOut() {
        AudioAdvertisementActivity queue = queue("timeout-call");
        gateway.timeOut("timeout-call");
        // Idling 61 seconds of Looper clock runs the queue screen's timers ahead. The drop is then
        // awaited in real time, because the gateway answers on other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        JsonObject drop = awaitDrop("timeout-call");
        assertEquals("1", drop.get("oprType").getAsString());
        assertEquals("2", drop.get("state").getAsString());
        // The screen outlives the drop. The toast appears only after a further 2 seconds and the
        // finish after 3 more, so each step is checked at its own point in the idled time.
        assertFalse(queue.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(queue.getString(R.string.call_queueing_overtime), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(queue.isFinishing());
    }

    @Test
    public void callFails() {
        queue("failed-call");
        gateway.fail("failed-call");
        JsonObject drop = awaitDrop("failed-call");
        assertEquals("1", drop.get("oprType").getAsString());
        assertEquals("5", drop.get("state").getAsString());
        // The failure toast is compared with MainActivity's string, and the queue screen is not
        // kept in this test.
        await("toast", () -> main.getString(R.string.call_failed).equals(ShadowToast.getTextOfLatestToast()));
    }
}
