/*
 * Tests the video call screens in three cases: a connected call, a hang-up while the agent's side
 * rings, and the older VideoCallActivity screen. Each test reaches its state through the base
 * class's helpers, which call out from the page and let the gateway and TsdkFarSide answer. The
 * test then taps controls and checks the views EsdkManager supplies, the call timer, and the drop
 * the gateway records.
 */
package com.huawei.gd.smartapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.smartapp.main.call.VideoCallActivity;
import com.huawei.gd.smartapp.main.call.VideoCallAdvertisementActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import tsdk.TsdkFarSide;

public class VideoCallFlowTest extends CallFlowTestBase {

    @Test
    public void videoCallFromQueueToDrop() {
        VideoCallAdvertisementActivity screen = connectedVideoCall("video-call").get();
        TextView time = screen.findViewById(R.id.tv_time);
        assertTrue(time.isShown());
        FrameLayout local = screen.findViewById(R.id.local_video_layout);
        FrameLayout remote = screen.findViewById(R.id.remote_video_layout);
        assertSame(EsdkManager.getInstance().getLocalVideoView(), local.getChildAt(0));
        assertSame(EsdkManager.getInstance().getRemoteVideoView(), remote.getChildAt(0));
        // the panel over the views once held the waiting info; nothing in it may hide them now
        assertNull(screen.findViewById(R.id.remote_video_mask_layout).getBackground());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The pattern accepts 00:02 or 00:03, one second of slack on the two idled seconds, and a
        // failure shows the actual text as its message.
        assertTrue(time.getText().toString(), time.getText().toString().matches("00:0[23]"));

        // Clicking the local view swaps the renderers, so each layout then holds the other's view.
        local.performClick();
        assertSame(EsdkManager.getInstance().getRemoteVideoView(), local.getChildAt(0));
        assertSame(EsdkManager.getInstance().getLocalVideoView(), remote.getChildAt(0));

        ViewGroup camera = screen.findViewById(R.id.btn_control_camera);
        // Each tap on the camera control toggles it, and its label moves between the two texts
        // checked below.
        click(camera);
        assertEquals("打开摄像头", text(camera));
        click(camera);
        assertEquals("关闭摄像头", text(camera));
        int index = EsdkManager.getInstance().getCameraIndex();
        click(screen.findViewById(R.id.btn_switch_camera));
        // The expected value 1 - index assumes the index is 0 or 1, so a switch from 0 must give 1
        // and a switch from 1 must give 0.
        assertEquals(1 - index, EsdkManager.getInstance().getCameraIndex());

        click(screen.findViewById(R.id.btn_hung_up));
        // Hanging up a connected call records a drop whose codes differ from the queue cases, and
        // the screen is already finishing once that drop is seen.
        JsonObject drop = awaitDrop("video-call");
        assertEquals("2", drop.get("oprType").getAsString());
        assertEquals("1", drop.get("state").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hangUpWhileTheAgentsPhoneRings() {
        VideoCallAdvertisementActivity screen = ringingVideoCall("video-ringing").get();
        View hangUp = screen.findViewById(R.id.btn_hung_up_call_out);
        // While the agent's side rings, the call-out hang-up button must still be visible and have
        // a size.
        assertTappable(hangUp);
        click(hangUp);
        awaitDrop("video-ringing");
        await("ended", screen::isFinishing);
        assertEquals(0, EsdkManager.getInstance().getCallManager().getPhoneCallId());
    }

    @Test
    public void olderVideoScreenShowsItsTimerOnceConnected() {
        ringingVideoCall("older-screen");
        // The older screen is built with no intent after the call is already ringing, yet it must
        // still pick up the connection, show the timer and leave the mask without a background.
        VideoCallActivity older = build(VideoCallActivity.class, null).get();
        TsdkFarSide.answer(TsdkFarSide.lastCallId());
        await("connected", () -> older.findViewById(R.id.after_connected_control_layout).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView time = older.findViewById(R.id.tv_time);
        assertTrue(time.isShown());
        assertNull(older.findViewById(R.id.remote_video_mask_layout).getBackground());
        assertTrue(time.getText().toString(), time.getText().toString().matches("00:0[23]"));
        click(older.findViewById(R.id.btn_hung_up));
        await("ended", older::isFinishing);
    }
}
