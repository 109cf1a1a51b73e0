/*
 * Follows an audio call through the app from the script page's callOut to the hang-up. The queue
 * screen shows a waiting advertisement and the queue info, keeps a running wait counter and takes
 * updates from a queue broadcast. When the gateway answers, the call screen opens, the ring-back
 * tone plays until the far side answers, and mute and hands-free go through the React Native
 * module. Hanging up sends a drop request, which is checked field by field, along with the gateway
 * state and the screen's last event.
 */
package com.huawei.gd.smartapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.JsonObject;
import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.call.CallManager;
import com.huawei.gd.smartapp.call.ConfigPreferences;
import com.huawei.gd.smartapp.call.WaitingVideoManager;
import com.huawei.gd.smartapp.main.call.AudioAdvertisementActivity;
import com.huawei.gd.smartapp.model.QueueUpRespBean;
import com.huawei.gd.smartapp.rn.AndroidMethodModule;
import com.huawei.gd.smartapp.rn.AudioCallActivity;

import org.junit.Test;

import java.time.Duration;

import tsdk.TsdkFarSide;

public class AudioCallFlowTest extends CallFlowTestBase {

    @Test
    public void audioCallFromQueueToDrop() {
        page.callOut("audio-call", "0");
        AudioAdvertisementActivity queue = awaitActivity(AudioAdvertisementActivity.class);
        await("waiting ad", () -> WaitingVideoManager.getInstance().getWaitingVideo() != null);
        assertEquals("audio", WaitingVideoManager.getInstance().getVideoType());
        TextView longest = queue.findViewById(R.id.tv_queuing_duration);
        await("queue info", () -> queue.findViewById(R.id.ll_wating_info).getVisibility() == View.VISIBLE);
        // The longest wait shown is expected to contain 60 before any update arrives.
        assertTrue(longest.getText().toString(), longest.getText().toString().contains("60"));
        // The wait counter advances only as the main looper's clock runs, so 3 seconds makes it
        // show 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView waited = queue.findViewById(R.id.tv_queuing_position);
        assertTrue(waited.getText().toString(), waited.getText().toString().contains("3"));
        QueueUpRespBean update = new QueueUpRespBean();
        update.setPosition("4");
        update.setConfigMaxWaitTime("90");
        // The update replaces the position and the longest wait; it is delivered through the same
        // local broadcast bus that lib_esdk uses.
        LocalBroadcastManager.getInstance().sendBroadcast("aicc.customer.update.queue.up.info", update);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The counter keeps running through the update: 3 seconds before and 2 after make "Waited
        // 5 s".
        assertEquals("Waited 5 s", waited.getText().toString());
        assertTrue(longest.getText().toString(), longest.getText().toString().contains("90"));
        TextView tip = queue.findViewById(R.id.tv_wating_tip);
        assertTrue(tip.getText().toString(), tip.getText().toString().contains("4"));

        // The gateway answering is what takes the app from the queue screen to the call screen.
        gateway.answer("audio-call", "4001");
        AudioCallActivity screen = awaitActivity(AudioCallActivity.class);
        await("queue screen closed", queue::isFinishing);
        // A handle other than -1 means the ring-back tone is playing; it returns to -1 once the
        // far side answers.
        assertNotEquals(-1, CallManager.getInstance().ringBackToneHandle);
        ReactContext rn = script(screen);
        AndroidMethodModule script = rn.getNativeModule(AndroidMethodModule.class);
        // The far side answers the last call the SDK placed, which is the one started from the
        // queue.
        TsdkFarSide.answer(TsdkFarSide.lastCallId());
        await("connected", () -> lastEvent(screen).equals("callConnected"));
        assertEquals(-1, CallManager.getInstance().ringBackToneHandle);

        script.muteMic("1");
        // muteMic emits an event whose map carries the new state "1" under val.
        assertEquals("1", ((WritableMap) rn.getEmittedEvents().get(rn.getEmittedEvents().size() - 1).getValue()).getString("val"));
        assertEquals("updateMuteMicState", lastEvent(screen));
        script.handFree("1");
        assertEquals("updateHandFreeState", lastEvent(screen));

        script.hangUp();
        // Hanging up from the script sends a drop request to the gateway; the test reads its
        // fields.
        JsonObject drop = awaitDrop("audio-call");
        assertEquals("2", drop.get("oprType").getAsString());
        assertEquals("1", drop.get("state").getAsString());
        // The drop names the device by the uuid kept in ConfigPreferences.
        assertEquals(ConfigPreferences.getInstance(main).getString("uuid"), drop.get("deviceId").getAsString());
        assertEquals("ENDED", gateway.state("audio-call"));
        assertEquals("callEnded", lastEvent(screen));
        assertTrue(screen.isFinishing());
    }
}
