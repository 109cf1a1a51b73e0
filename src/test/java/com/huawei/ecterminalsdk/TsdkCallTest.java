/*
 * Drives the terminal SDK's login and call services end to end, using the recording TsdkNotify and
 * the helpers of TsdkTestBase. Each test starts the SDK with init and acts through the managers or
 * TsdkFarSide. It then calls settle, so pending notifications reach the recorder before the test
 * reads event names and last arguments. The cases are login and logout, an anonymous call the far
 * side answers and this side ends, and a normal call out followed by a call in.
 */
package com.huawei.ecterminalsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.ecterminalsdk.base.TsdkCallInfo;
import com.huawei.ecterminalsdk.base.TsdkCallState;
import com.huawei.ecterminalsdk.base.TsdkLoginSuccessInfo;
import com.huawei.ecterminalsdk.base.TsdkServiceAccountType;
import com.huawei.ecterminalsdk.base.TsdkVoipAccountInfo;
import com.huawei.ecterminalsdk.models.call.TsdkCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import tsdk.TsdkFarSide;

@RunWith(RobolectricTestRunner.class)
public class TsdkCallTest extends TsdkTestBase {
    @Test
    public void loginAndLogout() {
        init(0, 0);
        login("agent01");
        // settle returns every event recorded since the proxy was built, so this exact list also
        // shows that init raised no event before login.
        assertEquals(Arrays.asList("onEvtLoginSuccess", "onEvtVoipAccountStatus"), settle());
        Object[] success = last("onEvtLoginSuccess");
        // Index 0 of an event is the method name, so index 1 is the first callback argument: here
        // the user id 7 that login in TsdkTestBase sets.
        assertEquals(7, success[1]);
        assertEquals(TsdkServiceAccountType.TSDK_E_VOIP_SERVICE_ACCOUNT, success[2]);
        assertTrue(success[3] instanceof TsdkLoginSuccessInfo);
        assertEquals("agent01", ((TsdkVoipAccountInfo) last("onEvtVoipAccountStatus")[2]).getTerminal());
        assertEquals(0, manager.getLoginManager().logout());
        settle();
        assertEquals(7, last("onEvtLogoutSuccess")[1]);
    }

    @Test
    public void anonymousCallAnsweredByTheFarSideAndEndedHere() {
        init(0, 0);
        configureAnonymous();
        TsdkCall call = manager.getCallManager().startAnonymousCall("10086", false);
        int callId = call.getCallInfo().getCallId();
        assertEquals(Arrays.asList("onEvtCallOutgoing", "onEvtCallRingback"), settle());
        assertSame(call, last("onEvtCallOutgoing")[1]);
        assertEquals("10086", call.getCallInfo().getPeerNumber());
        TsdkFarSide.answer(TsdkFarSide.lastCallId());
        settle();
        assertSame(call, last("onEvtCallConnected")[1]);
        assertEquals(TsdkCallState.TSDK_E_CALL_STATE_LIVE.getIndex(), call.getCallInfo().getCallState());
        assertEquals(0, call.endCall());
        settle();
        assertSame(call, last("onEvtCallEnded")[1]);
        assertSame(call, last("onEvtCallDestroy")[1]);
        // After onEvtCallDestroy the manager no longer finds the call by the id it had.
        assertNull(manager.getCallManager().getCallByCallId(callId));
    }

    @Test
    public void normalCallsOutAndIn() {
        init(0, 0);
        // Before any login a normal call is refused with null instead of a TsdkCall.
        assertNull(manager.getCallManager().startCall("2001", false, "agent"));
        login("user01");
        // With auto-answer on, the far side picks up during settle, so no TsdkFarSide.answer is
        // needed to reach onEvtCallConnected.
        TsdkFarSide.setAutoAnswer(true);
        TsdkCall call = manager.getCallManager().startCall("2001", true, "agent");
        settle();
        assertSame(call, last("onEvtCallConnected")[1]);
        // The true passed to startCall comes back as 1 in the call info.
        assertEquals(1, call.getCallInfo().getIsVideoCall());
        TsdkFarSide.hangUp(call.getCallInfo().getCallId());
        settle();
        assertEquals(TsdkCallState.TSDK_E_CALL_STATE_END.getIndex(), call.getCallInfo().getCallState());

        // callIn returns the id the incoming call will carry, checked against the call info below.
        int callId = TsdkFarSide.callIn("3001", false);
        settle();
        Object[] incoming = last("onEvtCallIncoming");
        TsdkCall in = (TsdkCall) incoming[1];
        // Argument 2 of onEvtCallIncoming is the maybe-video flag, false because callIn was asked
        // for audio.
        assertFalse((Boolean) incoming[2]);
        TsdkCallInfo info = in.getCallInfo();
        assertEquals(callId, info.getCallId());
        assertEquals("3001", info.getPeerNumber());
        assertEquals(0, in.answerCall(false));
        settle();
        assertSame(in, last("onEvtCallConnected")[1]);
    }
}
