/*
 * Tests the video features of EsdkManager on a connected anonymous call, with TsdkFarSide playing
 * the far end that answers, accepts, refuses, asks for or closes video, and hangs up.
 * connectedCall sets up the anonymous parameters, places the call, lets the far side answer and
 * drains the connection events, so each test starts with an empty event list. The checks read
 * three things: the listener and broadcast events returned by settle(), the requests recorded by
 * RecordingTsdkService, and the views EsdkManager hands out. Each test ends by hanging up and
 * settling, so no pending notification carries over.
 */
package com.huawei.gd.lib_esdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.gson.JsonObject;
import com.huawei.gd.lib_esdk.model.EsdkCallStreamInfo;
import com.huawei.gd.lib_esdk.service.CallQosService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tsdk.TsdkFarSide;

public class EsdkVideoTest extends EsdkTestBase {
    private int connectedCall(boolean video) {
        // The anonymous number and server must be set before sendAnonymousCall, which returns the
        // call id used by every TsdkFarSide step.
        initAnonymous();
        int callId = esdk.sendAnonymousCall("10086", video);
        TsdkFarSide.answer(callId);
        settle();
        return callId;
    }

    @Test
    public void thisSideAsksForVideoAndGoesBackToAudio() {
        int callId = connectedCall(false);
        // Matches the base class's format for a CallInfo argument, e.g. "(call 3)" for call id 3.
        String call = "(call " + callId + ")";
        // The local view exists as soon as the request is sent, before the far side has accepted.
        assertTrue(esdk.audioToVideo());
        assertNotNull(esdk.getLocalVideoView());
        TsdkFarSide.acceptVideo(callId);
        // The listener's onOpenVideo comes first, then the addlocalview broadcast, which carries
        // the SDK's own call info instead of a CallInfo.
        assertEquals(asList("onOpenVideo" + call, "com.huawei.opensdk.call.addlocalview(sdk call " + callId + ")"),
                settle());
        assertTrue(esdk.videoToAudio());
        // The app's listener answers onCloseVideo with its own dellocalview and videoswitchaudio.
        assertEquals(asList("onCloseVideo" + call, "com.huawei.opensdk.call.dellocalview(sdk call " + callId + ")"),
                settle());
        // Closing the video releases the local view.
        assertNull(esdk.getLocalVideoView());
        // Refused: the views are released again and the call stays audio.
        assertTrue(esdk.audioToVideo());
        TsdkFarSide.refuseVideo(callId);
        // The refusal callback has no argument, so it is recorded with empty brackets.
        assertEquals(asList("onRemoteRefuseAddVideoRequest()"), settle());
        assertNull(esdk.getLocalVideoView());
        // After the refusal the call is still audio, so there is no video to switch back from and
        // the call returns false.
        assertFalse(esdk.videoToAudio());
        TsdkFarSide.hangUp(callId);
        settle();
    }

    @Test
    public void farSideAsksForVideoAndClosesIt() {
        int callId = connectedCall(false);
        // A request from the far side reaches the listener only; accepting or rejecting it is left
        // to the app.
        TsdkFarSide.askVideo(callId);
        assertEquals(asList("onReceivedRemoteAddVideoRequest()"), settle());
        assertTrue(esdk.rejectAddVideo());
        // Rejecting sends tsdk_reply_add_video with isAccept 0.
        assertEquals(0, RecordingTsdkService.requests("tsdk_reply_add_video").get(0).get("isAccept").getAsInt());
        TsdkFarSide.askVideo(callId);
        // The second request is drained here so that the next settle returns only what accepting
        // causes.
        settle();
        assertTrue(esdk.acceptAddVideo());
        List<String> told = settle();
        assertEquals("onOpenVideo(call " + callId + ")", told.get(0));
        // Only the first event's position is fixed; the addlocalview broadcast is looked for
        // anywhere in the rest.
        assertTrue(told.contains("com.huawei.opensdk.call.addlocalview(sdk call " + callId + ")"));
        assertNotNull(esdk.getRemoteVideoView());
        TsdkFarSide.closeVideo(callId);
        assertEquals("onCloseVideo(call " + callId + ")", settle().get(0));
        // When the far side closes the video, the remote view is released as well.
        assertNull(esdk.getRemoteVideoView());
        TsdkFarSide.hangUp(callId);
        settle();
    }

    @Test
    public void cameraOpensClosesAndSwitches() {
        int callId = connectedCall(true);
        // The picture path is passed to the SDK unchanged as the image to send while the camera is
        // off.
        esdk.closeCamera("/sdcard/camera_off.jpg");
        assertEquals("/sdcard/camera_off.jpg",
                RecordingTsdkService.requests("tsdk_set_camera_picture").get(0).get("fileName").getAsString());
        esdk.openCamera();
        List<JsonObject> controls = RecordingTsdkService.requests("tsdk_video_control");
        // Closing and then opening the camera leave two tsdk_video_control requests in call order,
        // with operation 2 first and 1 second.
        assertEquals(2, operation(controls.get(0)));
        assertEquals(1, operation(controls.get(1)));
        assertEquals(1, esdk.getCameraIndex());
        esdk.switchCamera();
        // With two cameras, switching from index 1 leads to index 0.
        assertEquals(0, esdk.getCameraIndex());
        esdk.openPortraitCamera();
        List<JsonObject> orients = RecordingTsdkService.requests("tsdk_set_video_orient");
        // By now two orientation requests have been sent, and both name this call and camera 0,
        // the camera in use after the switch.
        assertEquals(2, orients.size());
        for (JsonObject orient : orients) {
            assertEquals(callId, orient.get("callId").getAsInt());
            assertEquals(0, orient.get("cameraIndex").getAsInt());
        }
        // Auto rotation turns the capture of the camera in use with the screen.
        SurfaceView view = esdk.getLocalVideoView();
        esdk.setAutoRotation(view, true);
        // The capture rotation request names camera 0, the camera selected by the earlier switch.
        assertEquals(0, RecordingTsdkService.requests("tsdk_set_capture_rotation").get(0).get("cameraIndex").getAsInt());
        esdk.setAutoRotation(view, false);
        esdk.switchCamera();
        // With auto rotation off again, the next switch still sends an orientation request, the
        // third in all.
        assertEquals(3, RecordingTsdkService.requests("tsdk_set_video_orient").size());
        TsdkFarSide.hangUp(callId);
        settle();
    }

    private static int operation(JsonObject control) {
        // Reads the operation from the ctrlInfo object of one recorded tsdk_video_control param.
        return control.getAsJsonObject("ctrlInfo").get("operation").getAsInt();
    }

    @Test
    public void screenShareSendsAndStopsTheAuxStream() {
        int callId = connectedCall(true);
        // The result code -1 and an empty Intent are passed to startScreenRecord.
        esdk.startScreenRecord(-1, new Intent());
        // The broadcast has no data, so it shows empty brackets; onAuxSending gets the call id as
        // a plain number, not as a CallInfo.
        assertEquals(asList("com.huawei.opensdk.conf.aux.sending()", "onAuxSending(" + callId + ")"), settle());
        esdk.stopScreenRecord();
        assertEquals(asList("onAuxStopped(" + callId + ")"), settle());
        TsdkFarSide.hangUp(callId);
        settle();
        esdk.stopScreenRecord();
        // Stopping again after the hang-up sends no second stop request, so only the first stop is
        // recorded.
        assertEquals(1, RecordingTsdkService.requests("tsdk_aux_stop_data").size());
    }

    @Test
    public void callQualityIsReadAndPolledByTheQosService() {
        int callId = connectedCall(true);
        // getCallQuality reads the stream info on demand: the audio encoder is OPUS and the video
        // width is 640.
        EsdkCallStreamInfo quality = esdk.getCallQuality();
        assertEquals("OPUS", quality.getAudioStreamInfo().getEncodeProtocol());
        assertEquals(640, quality.getVideoStreamInfo().getWidth());
        // Robolectric builds and creates the service, and its binder is cast to reach
        // setCallQosListener.
        CallQosService.CallQosBinder binder = (CallQosService.CallQosBinder)
                Robolectric.buildService(CallQosService.class).create().get().onBind(new Intent());
        final List<EsdkCallStreamInfo> polled = new ArrayList<>();
        binder.setCallQosListener(1, new CallQosService.CallQosListener() {
            @Override
            public void onQosChanged(EsdkCallStreamInfo callStreamInfo) {
                polled.add(callStreamInfo);
            }
        });
        // Polling runs on the main looper, so advancing its clock by 10 seconds delivers two
        // reports whose video height is 480.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, polled.size());
        assertEquals(480, polled.get(1).getVideoStreamInfo().getHeight());
        TsdkFarSide.reportNetQuality(callId, 3);
        List<String> told = settle();
        // One network quality report from the far side yields two events, the first of them the
        // audio quality result.
        assertEquals(2, told.size());
        assertTrue(told.get(0).startsWith("onAudioNetQualityResult"));
        TsdkFarSide.hangUp(callId);
        settle();
    }
}
