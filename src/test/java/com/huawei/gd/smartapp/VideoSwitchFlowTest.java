package com.huawei.gd.smartapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.smartapp.main.call.VideoCallAdvertisementActivity;
import com.huawei.gd.smartapp.rn.AndroidMethodModule;
import com.huawei.gd.smartapp.rn.AudioCallActivity;

import org.junit.Test;

import tsdk.TsdkFarSide;

/** An audio call turned to video, by either side, and back to audio. */
public class VideoSwitchFlowTest extends CallFlowTestBase {

    @Test
    public void audioToVideoAndBack() {
        // an earlier call's screen, whose module must hear no later call
        AudioCallActivity earlier = connectedAudioCall("earlier-call").get();
        script(earlier).getNativeModule(AndroidMethodModule.class).hangUp();
        awaitDrop("earlier-call");
        AudioCallActivity audio = connectedAudioCall("switch-call").get();
        int heard = script(earlier).getEmittedEvents().size();
        AndroidMethodModule module = script(audio).getNativeModule(AndroidMethodModule.class);
        int callId = TsdkFarSide.lastCallId();

        // the agent asks for video; the customer refuses, then asks for it himself
        TsdkFarSide.askVideo(callId);
        await("video request", () -> lastEvent(audio).equals("receiveVideoChatRequest"));
        module.rejectSwitchToVideo();
        module.switchToVideo();
        TsdkFarSide.acceptVideo(callId);
        Intent intent = awaitStarted(VideoCallAdvertisementActivity.class);
        assertEquals(2, intent.getIntExtra("video_call_state", -1));
        VideoCallAdvertisementActivity video = build(VideoCallAdvertisementActivity.class, intent).get();
        assertEquals(View.VISIBLE, video.findViewById(R.id.after_connected_control_layout).getVisibility());
        assertSame(EsdkManager.getInstance().getRemoteVideoView(), ((ViewGroup) video.findViewById(R.id.remote_video_layout)).getChildAt(0));

        // the agent closes the video: the call goes on in a new audio screen
        TsdkFarSide.closeVideo(callId);
        Intent back = awaitStarted(AudioCallActivity.class);
        assertTrue(back.getBundleExtra("RnBundle").containsKey("connectedTime"));
        assertTrue(started.stream().noneMatch(other -> back.getComponent().equals(other.getComponent())));
        assertEquals(0, ((ViewGroup) video.findViewById(R.id.local_video_layout)).getChildCount());

        module.hangUp();
        awaitDrop("switch-call");
        assertTrue(video.isFinishing());
        assertEquals(heard, script(earlier).getEmittedEvents().size());
    }
}
