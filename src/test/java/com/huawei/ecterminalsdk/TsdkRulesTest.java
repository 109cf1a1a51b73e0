/*
 * Checks the JSON contract between the Java layer and the native side: how requests serialise, how
 * notifications in either encoding reach the TsdkNotify recorder, and what a failing native
 * command answers. Requests are built as typed objects and turned to text by the adapter's Gson.
 * Notifications enter through processNotifyCallback, whose second argument is 1 for Base64 text
 * and 0 for plain JSON.
 */
package com.huawei.ecterminalsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.gson.Gson;
import com.huawei.ecterminalsdk.base.TsdkAudioNetQuality;
import com.huawei.ecterminalsdk.base.TsdkDeviceType;
import com.huawei.ecterminalsdk.base.TsdkGetDevices;
import com.huawei.ecterminalsdk.base.TsdkSetConfigParam;
import com.huawei.ecterminalsdk.base.TsdkSipParam;
import com.huawei.ecterminalsdk.base.TsdkStartCall;
import com.huawei.ecterminalsdk.base.TsdkUninit;
import com.huawei.ecterminalsdk.models.AdaptJsonInterface;
import com.huawei.ecterminalsdk.models.call.TsdkCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The rules the SDK's jobs rest on: requests, notification delivery, native failure. */
@RunWith(RobolectricTestRunner.class)
public class TsdkRulesTest extends TsdkTestBase {
    @Test
    public void requestJsonAsTheNativeSideReceivesIt() {
        Gson gson = AdaptJsonInterface.getIns().getIfGson();
        // Field names and order are what the native side receives; the & in calleeName stays
        // literal, so this Gson does not HTML-escape as a default Gson would.
        assertEquals("{\"cmd\":196609,\"description\":\"tsdk_start_call\",\"param\":"
                + "{\"calleeNumber\":\"2001\",\"isVideo\":1,\"calleeName\":\"a&b\"}}",
                gson.toJson(new TsdkStartCall("2001", 1, "a&b")));
        assertEquals("{\"cmd\":196633,\"description\":\"tsdk_get_devices\",\"param\":{\"deviceType\":2}}",
                gson.toJson(new TsdkGetDevices(TsdkDeviceType.TSDK_E_DEVICE_CAMERA)));
        // tsdk_uninit is sent with no param key at all.
        assertEquals("{\"cmd\":65539,\"description\":\"tsdk_uninit\"}", gson.toJson(new TsdkUninit()));
        String config = gson.toJson(new TsdkSetConfigParam(new TsdkSipParam(5060)));
        // Null fields are written out, as anonymouscallnumber:null shows, and the SIP port sits
        // nested under sipport.
        assertTrue(config, config.startsWith("{\"cmd\":65537,\"description\":\"tsdk_set_config_param\","
                + "\"param\":{\"anonymouscallnumber\":null,"));
        assertTrue(config, config.contains("\"sipport\":{\"sipPort\":5060},\"terminalLocalName\":null"));
    }

    @Test
    public void notificationsReachTheirTsdkNotifyMethodPlainAndBase64() {
        init(0, 0);
        TsdkInterfaceService service = AdaptJsonInterface.getIns().getIfService();
        // Only the low 16 bits select the event: 0x000107D2 is 2002, an incoming call.
        service.processNotifyCallback("{\"notify\":67538,\"param\":{\"callId\":91,\"maybeVideoCall\":1,"
                + "\"callInfo\":{\"callId\":91,\"peerNumber\":\"555\"}}}", 0);
        // The audio-quality notification is Base64-encoded and passed with flag 1, taking the
        // decoding path.
        String quality = "{\"notify\":2042,\"param\":{\"callId\":91,\"netLevel\":3}}";
        service.processNotifyCallback(Base64.encodeToString(quality.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT), 1);
        // This notification produces no callback: the asserted list has three events for four
        // notifications.
        service.processNotifyCallback("{\"notify\":1010,\"param\":{}}", 0);
        service.processNotifyCallback("{\"notify\":2045,\"param\":{\"howlAutoMuteSwitch\":1}}", 0);
        assertEquals(Arrays.asList("onEvtCallIncoming", "onEvtAudioNetQualityResult", "onEvtHowlAutoMute"),
                settle());
        TsdkCall call = (TsdkCall) last("onEvtCallIncoming")[1];
        assertEquals("555", call.getCallInfo().getPeerNumber());
        // The maybeVideoCall value 1 reaches the app as Boolean true.
        assertEquals(true, last("onEvtCallIncoming")[2]);
        // The incoming notification also registers the call under id 91.
        assertEquals(call, manager.getCallManager().getCallByCallId(91));
        assertEquals(3, ((TsdkAudioNetQuality) last("onEvtAudioNetQualityResult")[1]).param.netLevel);
        // howlAutoMuteSwitch 1 arrives as true.
        assertEquals(true, last("onEvtHowlAutoMute")[1]);
    }

    @Test
    public void aFailingNativeCallAnswersMinusTwo() {
        init(0, 0);
        // For a command the native side does not know, callJniCMD answers with result -2 instead
        // of throwing.
        String answer = AdaptJsonInterface.getIns().getIfService()
                .callJniCMD("{\"cmd\":196863,\"description\":\"tsdk_no_such_command\"}");
        assertEquals(-2, new Gson().fromJson(answer, TsdkCommonResponse.class).getResult());
    }
}
