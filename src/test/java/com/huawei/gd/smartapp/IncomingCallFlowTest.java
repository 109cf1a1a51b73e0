/*
 * Tests calls that the far side places to the app. Before each test, a voice call out is started
 * and then abandoned from the queue screen, which brings up the SDK and checks the drop the
 * gateway records. Each test then has TsdkFarSide ring the app with video or audio. It follows the
 * screen the app opens through answering or declining, and then through the far side's hang-up.
 */
package com.huawei.gd.smartapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.google.gson.JsonObject;
import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.smartapp.main.call.AudioAdvertisementActivity;
import com.huawei.gd.smartapp.main.call.VideoCallAdvertisementActivity;
import com.huawei.gd.smartapp.rn.AndroidMethodModule;
import com.huawei.gd.smartapp.rn.AudioCallActivity;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

import tsdk.TsdkFarSide;

/** Calls from the far side, once a call out (here left in the queue) has started the SDK. */
public class IncomingCallFlowTest extends CallFlowTestBase {

    @Before
    public void callOutAndLeaveTheQueue() {
        page.callOut("left-queue", "0");
        AudioAdvertisementActivity queue = awaitActivity(AudioAdvertisementActivity.class);
        click(queue.findViewById(R.id.btn_hung_up_call_out));
        JsonObject drop = awaitDrop("left-queue");
        assertEquals("1", drop.get("oprType").getAsString());
        assertEquals("2", drop.get("state").getAsString());
        // Idling 300 ms of Looper clock lets the queue screen's delayed work run before it is
        // expected to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(queue.isFinishing());
    }

    @Test
    public void incomingVideoCall() {
        int callId = TsdkFarSide.callIn("4005", true);
        VideoCallAdvertisementActivity screen = awaitActivity(VideoCallAdvertisementActivity.class);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.call_in_control_layout).getVisibility());
        click(screen.findViewById(R.id.btn_answer_call_in));
        await("connected", () -> screen.findViewById(R.id.after_connected_control_layout).getVisibility() == View.VISIBLE);
        // The remote view that EsdkManager holds must be the very object placed first in the
        // remote layout.
        assertSame(EsdkManager.getInstance().getRemoteVideoView(), ((ViewGroup) screen.findViewById(R.id.remote_video_layout)).getChildAt(0));
        TsdkFarSide.hangUp(callId);
        await("ended", screen::isFinishing);
    }

    @Test
    public void incomingVideoCallDeclined() {
        TsdkFarSide.callIn("4008", true);
        VideoCallAdvertisementActivity screen = awaitActivity(VideoCallAdvertisementActivity.class);
        click(screen.findViewById(R.id.btn_hung_up_call_in));
        await("ended", screen::isFinishing);
        // After a decline the call manager holds no call, which it reports as a phone call id of
        // 0. The ringing helper waits for the opposite of this.
        assertEquals(0, EsdkManager.getInstance().getCallManager().getPhoneCallId());
    }

    @Test
    public void incomingAudioCall() {
        int callId = TsdkFarSide.callIn("4006", false);
        // The audio screen is built from the intent the app started, so its extras reach it:
        // call_incoming must be present, and the React root's properties carry the direction and
        // the caller's number.
        Intent intent = awaitStarted(AudioCallActivity.class);
        assertTrue(intent.hasExtra("call_incoming"));
        AudioCallActivity screen = build(AudioCallActivity.class, intent).get();
        ReactRootView root = (ReactRootView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("in", root.getAppProperties().getString("callDirection"));
        assertEquals("4006", root.getAppProperties().getString("phone"));
        // Answering goes through the same native module the screen's script calls, and the
        // connection shows as the callConnected event emitted to that script.
        script(screen).getNativeModule(AndroidMethodModule.class).answer();
        await("connected", () -> lastEvent(screen).equals("callConnected"));
        TsdkFarSide.hangUp(callId);
        await("ended", () -> lastEvent(screen).equals("callEnded"));
    }
}
