/*
 * Tests the call manager's device, audio-route, volume and media-playback functions, and the video
 * and auxiliary-stream steps of a live call. connectedCall initialises the SDK, sets up anonymous
 * calling and turns on the far side's auto-answer, so its call is connected after one settle. The
 * video and aux tests start from that call. Video changes are driven from both ends, with
 * TsdkFarSide refusing, accepting and asking for video and reporting network quality.
 */
package com.huawei.ecterminalsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.huawei.ecterminalsdk.base.TsdkCallStreamInfo;
import com.huawei.ecterminalsdk.base.TsdkDeviceInfo;
import com.huawei.ecterminalsdk.base.TsdkDeviceType;
import com.huawei.ecterminalsdk.base.TsdkMobileAuidoRoute;
import com.huawei.ecterminalsdk.base.TsdkVideoNetQuality;
import com.huawei.ecterminalsdk.base.TsdkVideoOrientation;
import com.huawei.ecterminalsdk.base.TsdkVideoViewRefresh;
import com.huawei.ecterminalsdk.base.TsdkVideoViewType;
import com.huawei.ecterminalsdk.base.TsdkVideoWndDisplayMode;
import com.huawei.ecterminalsdk.base.TsdkVideoWndInfo;
import com.huawei.ecterminalsdk.base.TsdkVideoWndType;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.call.TsdkCallManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.List;

import tsdk.TsdkFarSide;

@RunWith(RobolectricTestRunner.class)
public class TsdkMediaTest extends TsdkTestBase {
    /**
     * Returns an anonymous audio call that is already connected, since auto-answer makes the far
     * side pick up during settle.
     */
    private TsdkCall connectedCall() {
        init(0, 0);
        configureAnonymous();
        TsdkFarSide.setAutoAnswer(true);
        TsdkCall call = manager.getCallManager().startAnonymousCall("10086", false);
        settle();
        return call;
    }

    @Test
    public void devicesRouteVolumeAndPlayMedia() throws Exception {
        init(0, 0);
        TsdkCallManager calls = manager.getCallManager();
        List<TsdkDeviceInfo> cameras = calls.getDevices(TsdkDeviceType.TSDK_E_DEVICE_CAMERA);
        // Two cameras are reported, indexed from 0, so the second has index 1.
        assertEquals(2, cameras.size());
        assertEquals(1, cameras.get(1).getIndex());
        assertEquals(0, calls.setMobileAudioRoute(TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER));
        assertEquals(TsdkMobileAuidoRoute.TSDK_E_MOBILE_AUDIO_ROUTE_LOUDSPEAKER, calls.getMobileAudioRoute());
        assertEquals(0, calls.setSpeakVolume(80));
        assertEquals(80, calls.getSpeakVolume());
        // 80 is stored and read back, while 101 gets a non-zero result.
        assertNotEquals(0, calls.setSpeakVolume(101));

        File tone = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ring.wav");
        // An empty file at the path is enough for startPlayMedia to return a handle.
        tone.createNewFile();
        // With first argument 1 the play ends by itself and onEvtPlayMediaEnd carries the handle
        // returned here; with 0 below it is still running and can be stopped.
        int once = calls.startPlayMedia(1, tone.getPath());
        settle();
        assertEquals(once, last("onEvtPlayMediaEnd")[1]);
        int looping = calls.startPlayMedia(0, tone.getPath());
        assertEquals(0, calls.stopPlayMedia(looping));
        // Stopping the same handle a second time is refused.
        assertNotEquals(0, calls.stopPlayMedia(looping));
    }

    @Test
    public void videoWindowsPreviewAndVideoBothWays() {
        TsdkCall call = connectedCall();
        int callId = call.getCallInfo().getCallId();
        assertEquals(0, manager.getCallManager().openVideoPreview(1, 42));
        assertEquals(0, manager.getCallManager().closeVideoPreview());
        TsdkVideoWndInfo wnd = new TsdkVideoWndInfo(0, 42, TsdkVideoWndDisplayMode.values()[0], 0, 0, null, null,
                TsdkVideoWndType.values()[0]);
        // The window list uses the same render id 42 as the preview opened above.
        assertEquals(0, call.setVideoWindow(Collections.singletonList(wnd)));

        // With auto-answer off, the far side's replies to addVideo come only from the refuseVideo
        // and acceptVideo calls below.
        TsdkFarSide.setAutoAnswer(false);
        assertEquals(0, call.addVideo());
        TsdkFarSide.refuseVideo(callId);
        settle();
        assertSame(call, last("onEvtRefuseOpenVideoInd")[1]);
        // After a refusal the call may ask for video again.
        assertEquals(0, call.addVideo());
        TsdkFarSide.acceptVideo(callId);
        settle();
        assertSame(call, last("onEvtOpenVideoInd")[1]);
        // Opening video also refreshes the views; argument 2 says the video view is the one
        // refreshed.
        TsdkVideoViewRefresh refresh = (TsdkVideoViewRefresh) last("onEvtRefreshViewInd")[2];
        assertEquals(TsdkVideoViewType.TSDK_E_VIEW_VIDEO_VIEW.getIndex(), refresh.getViewType());
        TsdkCallStreamInfo info = manager.getCallManager().getCallStreamInfo(callId);
        // Once video is open the call's stream info reports a video stream 640 wide.
        assertEquals(640, info.getVideoStreamInfo().getWidth());
        assertEquals(0, call.delVideo());
        settle();
        assertSame(call, last("onEvtCloseVideoInd")[1]);

        TsdkFarSide.askVideo(callId);
        settle();
        // This time the far side asks, and onEvtOpenVideoReq carries the orientation as its second
        // callback argument.
        assertEquals(TsdkVideoOrientation.TSDK_E_VIDEO_ORIENTATION_VERTICAL_SCREEN, last("onEvtOpenVideoReq")[2]);
        assertEquals(0, call.replyAddVideo(true));
        TsdkFarSide.reportNetQuality(callId, 4);
        settle();
        // Two onEvtOpenVideoInd in all: one for the accepted addVideo and one after
        // replyAddVideo(true).
        assertEquals(2, count("onEvtOpenVideoInd"));
        // The level 4 the far side reported arrives unchanged in the event's param.
        assertEquals(4, ((TsdkVideoNetQuality) last("onEvtVideoNetQualityResult")[1]).param.netLevel);
    }

    @Test
    public void auxStreamStartsAndStops() {
        TsdkCall call = connectedCall();
        assertEquals(0, call.startAuxData());
        // A second start while the aux stream is already sending is refused.
        assertNotEquals(0, call.startAuxData());
        assertEquals(0, call.stopAuxData());
        settle();
        // Both aux events carry the call id as their first argument, not the TsdkCall.
        assertEquals(call.getCallInfo().getCallId(), last("onEvtAuxSending")[1]);
        assertEquals(call.getCallInfo().getCallId(), last("onEvtAuxDataStopped")[1]);
    }

    /**
     * Counts the events of one name after settling, so pending notifications are counted too.
     */
    private int count(String name) {
        int n = 0;
        for (String event : settle()) {
            n += event.equals(name) ? 1 : 0;
        }
        return n;
    }
}
