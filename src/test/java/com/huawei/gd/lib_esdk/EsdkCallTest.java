/*
 * Tests the lib_esdk call layer on top of the terminal SDK: anonymous and logged-in outgoing
 * calls, an incoming call, a reported hang-up failure, mute, hands-free and tone playback. Each
 * test acts through esdk or TsdkFarSide, then compares settle's list of app callbacks and
 * broadcasts, each written as its name and argument. Unlike TsdkTestBase, settle here returns only
 * the entries raised since the previous settle. RecordingTsdkService.requests gives the JSON
 * params sent for a command, so tests check what lib_esdk asked of the SDK as well as what it
 * reported.
 */
package com.huawei.gd.lib_esdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.ecterminalsdk.models.AdaptJsonInterface;
import com.huawei.gd.lib_esdk.call.CallManager;
import com.huawei.gd.lib_esdk.model.EsdkAudioRoute;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import tsdk.TsdkFarSide;

public class EsdkCallTest extends EsdkTestBase {
    /** The app's call: the page's access code, answered by the agent, hung up by the customer. */
    @Test
    public void anonymousAudioCallGoesOutConnectsAndEnds() {
        initAnonymous();
        // A positive id means the call was started, and the call manager keeps it as the current
        // phone call.
        int callId = esdk.sendAnonymousCall("10086", false);
        assertTrue(callId > 0);
        assertEquals(callId, esdk.getCallManager().getPhoneCallId());
        String call = "(call " + callId + ")";
        // No call.going broadcast: the app's onCallGoing opens the call screen and the ringback.
        assertEquals(asList("onCallGoing" + call, "onRingingBack()"), settle());
        TsdkFarSide.answer(callId);
        // Media connected is reported before the call-connected callback.
        assertEquals(asList("onCallMediaConnected()", "onCallConnected" + call), settle());
        assertTrue(esdk.endCall());
        assertEquals(asList("onCallEnded" + call), settle());
        // Ending clears the current call id to 0 and drops the session, so a second endCall finds
        // nothing and returns false.
        assertEquals(0, esdk.getCallManager().getPhoneCallId());
        assertNull(CallManager.getInstance().getSession(callId));
        assertFalse(esdk.endCall());
    }

    @Test
    public void anonymousCallNeedsTheAnonymousSetup() {
        // Without initAnonymous, sendAnonymousCall answers -1 and raises nothing.
        assertEquals(-1, esdk.sendAnonymousCall("10086", false));
        assertEquals(Collections.emptyList(), settle());
    }

    /** A video call has its views before the SDK shows the local one; the app attaches them then. */
    @Test
    public void videoCallHandsItsViewsToTheCall() {
        initAnonymous();
        int callId = esdk.sendAnonymousCall("10086", true);
        // The video window request is already sent by sendAnonymousCall, before any settle, and
        // names the new call.
        JsonObject window = RecordingTsdkService.requests("tsdk_set_video_window").get(0);
        assertEquals(callId, window.get("callId").getAsInt());
        JsonArray windows = window.getAsJsonArray("window");
        // The windows follow this order of views, local, remote, hidden and aux, and each window's
        // render field is its view's id.
        SurfaceView[] views = {esdk.getLocalVideoView(), esdk.getRemoteVideoView(), esdk.getHiddenVideoView(),
                esdk.getAuxVideoView()};
        assertEquals(views.length, windows.size());
        for (int i = 0; i < views.length; i++) {
            assertEquals(views[i].getId(), windows.get(i).getAsJsonObject().get("render").getAsInt());
        }
        settle();
        TsdkFarSide.answer(callId);
        assertEquals(asList("onCallMediaConnected()", "onCallConnected(call " + callId + ")",
                "com.huawei.opensdk.call.addlocalview(sdk call " + callId + ")"), settle());
        esdk.videoDestroy();
        // After videoDestroy the local view getter returns null.
        assertNull(esdk.getLocalVideoView());
        TsdkFarSide.hangUp(callId);
        settle();
    }

    @Test
    public void normalCallNeedsALogin() {
        // Before login a normal call answers -1.
        assertEquals(-1, esdk.sendCall("2000", false));
        esdk.login("1001", "secret");
        settle();
        int callId = esdk.sendCall("2000", false, "order 42");
        // The second recorded tsdk_start_call belongs to this call, and its calleeName carries the
        // text given as third argument.
        assertEquals("order 42", RecordingTsdkService.requests("tsdk_start_call").get(1).get("calleeName").getAsString());
        assertEquals(asList("onCallGoing(call " + callId + ")", "onRingingBack()"), settle());
        TsdkFarSide.hangUp(callId);
        assertEquals(asList("onCallEnded(call " + callId + ")"), settle());
    }

    @Test
    public void incomingCallIsAnsweredAndEndedByTheFarSide() {
        int callId = TsdkFarSide.callIn("3000", false);
        // An incoming call becomes the current phone call before it is answered.
        assertEquals(asList("onCallComing(call " + callId + ")"), settle());
        assertEquals(callId, esdk.getCallManager().getPhoneCallId());
        assertTrue(esdk.answerCall());
        assertEquals(asList("onCallMediaConnected()", "onCallConnected(call " + callId + ")"), settle());
        TsdkFarSide.hangUp(callId);
        assertEquals(asList("onCallEnded(call " + callId + ")"), settle());
        assertEquals(0, esdk.getCallManager().getPhoneCallId());
        // Once the call has ended, answering it by its old id fails.
        assertFalse(esdk.answerCall(callId, false));
    }

    /** The SDK reports that hanging up failed: the app is told, and the call is over for it. */
    @Test
    public void failedHangUpIsBroadcast() {
        int callId = TsdkFarSide.callIn("3000", false);
        settle();
        JsonObject param = new JsonObject();
        param.addProperty("callId", callId);
        param.addProperty("result", 1);
        JsonObject notify = new JsonObject();
        // A hand-built notification 2022 with result 1 reports that hanging up the call failed.
        notify.addProperty("notify", 2022);
        notify.addProperty("description", "end_call_failed");
        notify.add("param", param);
        AdaptJsonInterface.getIns().getIfService().processNotifyCallback(notify.toString(), 0);
        // The app gets onCallEndedFailed and a broadcast, and the current call id is cleared
        // although the far side still holds the call; the hangUp below ends it there.
        assertEquals(asList("onCallEndedFailed()", "com.huawei.opensdk.call.end.failed(call " + callId + ")"), settle());
        assertEquals(0, esdk.getCallManager().getPhoneCallId());
        TsdkFarSide.hangUp(callId);
        settle();
    }

    @Test
    public void muteTogglesTheMicOfTheConnectedCall() {
        int callId = TsdkFarSide.callIn("3000", false);
        settle();
        // Not connected yet: the SDK refuses, and the unchanged state is reported.
        assertFalse(esdk.muteMic());
        // Even a refused toggle reports the state: false to the listener and 0 in the broadcast.
        assertEquals(asList("onMuteMicStateChanged(false)", "muteStateChanged(0)"), settle());
        esdk.answerCall();
        settle();
        assertTrue(esdk.muteMic());
        // The first tsdk_mute_mic was the refused one, so index 1 is this request, sent with
        // isMute 1.
        assertEquals(1, RecordingTsdkService.requests("tsdk_mute_mic").get(1).get("isMute").getAsInt());
        assertEquals(asList("onMuteMicStateChanged(true)", "muteStateChanged(1)"), settle());
        // A second muteMic on the connected call toggles back to unmuted.
        assertTrue(esdk.muteMic());
        assertEquals(asList("onMuteMicStateChanged(false)", "muteStateChanged(0)"), settle());
        TsdkFarSide.hangUp(callId);
        settle();
    }

    @Test
    public void handsFreeTogglesTheLoudspeakerAndSetsTheVolume() {
        assertTrue(esdk.setMobileAudioRoute(EsdkAudioRoute.AUDIO_ROUTE_DEFAULT));
        esdk.setSpeakVolume(30);
        assertEquals(30, esdk.getSpeakVolume());
        // handFree returns the new state, 1 with the loudspeaker on.
        assertEquals(1, esdk.handFree());
        assertEquals(EsdkAudioRoute.AUDIO_ROUTE_LOUDSPEAKER.getIndex(), esdk.getCurrentAudioRoute());
        // Switching to the loudspeaker turned the volume 30 set above into 60.
        assertEquals(60, esdk.getSpeakVolume());
        assertEquals(asList("onHandFreeStateChanged(true)", "speakerStateChanged(1)"), settle());
        // A second handFree returns to the default route and answers 0.
        assertEquals(0, esdk.handFree());
        assertEquals(EsdkAudioRoute.AUDIO_ROUTE_DEFAULT.getIndex(), esdk.getCurrentAudioRoute());
        assertEquals(asList("onHandFreeStateChanged(false)", "speakerStateChanged(0)"), settle());
    }

    @Test
    public void tonesPlayUntilStoppedAndStopOnce() throws IOException {
        File tone = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ring_back.wav");
        assertTrue(tone.createNewFile());
        // The ring-back tone plays on the default route and its handle is kept in
        // ringBackToneHandle, which is -1 while no ring-back tone plays.
        esdk.playRingingBackTone(tone.getPath());
        int ringBack = CallManager.getInstance().ringBackToneHandle;
        assertNotEquals(-1, ringBack);
        assertEquals(EsdkAudioRoute.AUDIO_ROUTE_DEFAULT.getIndex(), esdk.getCurrentAudioRoute());
        esdk.playRingingTone(tone.getPath());
        // The ringing tone moves the route to the loudspeaker.
        assertEquals(EsdkAudioRoute.AUDIO_ROUTE_LOUDSPEAKER.getIndex(), esdk.getCurrentAudioRoute());
        // Playing again replaces the tone.
        int ringing = CallManager.getInstance().ringingToneHandle;
        // Playing the ringing tone again stops the first one, which is the first stop request; the
        // new tone gets its own handle, stopped by stopRingingTone.
        esdk.playRingingTone(tone.getPath());
        esdk.stopRingingTone();
        esdk.stopRingingBackTone();
        esdk.stopRingingBackTone();
        List<JsonObject> stops = RecordingTsdkService.requests("tsdk_stop_play_media");
        // Four stopping actions give three stop requests: the repeated stopRingingBackTone sends
        // none, and the handle stays -1.
        assertEquals(3, stops.size());
        assertEquals(ringing, stops.get(0).get("playHandle").getAsInt());
        assertNotEquals(ringing, stops.get(1).get("playHandle").getAsInt());
        assertEquals(ringBack, stops.get(2).get("playHandle").getAsInt());
        assertEquals(-1, CallManager.getInstance().ringBackToneHandle);
    }
}
