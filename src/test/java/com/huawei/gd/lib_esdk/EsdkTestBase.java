package com.huawei.gd.lib_esdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.huawei.ecterminalsdk.base.TsdkCallInfo;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastReceiver;
import com.huawei.gd.lib_esdk.call.CallInfo;
import com.huawei.gd.lib_esdk.listener.EsdkCallStateChangeListener;
import com.huawei.gd.lib_esdk.listener.EsdkLoginStateChangeListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import tsdk.TsdkFarSide;

/**
 * Starts lib_esdk as the app does (EsdkManager.init in server-port mode) on the native stand-in,
 * with listeners and a broadcast receiver that record, in one list, what lib_esdk tells the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = RecordingTsdkService.class)
public abstract class EsdkTestBase {
    /** The app's broadcasts from lib_esdk. */
    static final String[] ACTIONS = {"com.huawei.opensdk.call.addlocalview", "com.huawei.opensdk.call.dellocalview",
            "com.huawei.opensdk.call.end.failed", "com.huawei.opensdk.call.going", "muteStateChanged",
            "speakerStateChanged", "com.huawei.opensdk.conf.aux.sending"};

    /** Each listener call as "method(arg)", each broadcast as "action(data)". */
    protected final List<String> events = new ArrayList<>();
    protected final EsdkManager esdk = EsdkManager.getInstance();

    private final LocalBroadcastReceiver receiver = new LocalBroadcastReceiver() {
        @Override
        public void onReceive(String action, Object data) {
            record(action, new Object[] {data});
        }
    };

    @Before
    public void initEsdk() {
        // Robolectric runs no @Resetter of a shadow it is given by configuration: a new process for
        // each test.
        RecordingTsdkService.restart();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0, esdk.init(app, "key", "127.0.0.1", 5060, ""));
        esdk.getCallManager().addEsdkCallStateChangeListener(recorder(EsdkCallStateChangeListener.class));
        esdk.getLoginManager().addEsdkLoginStateChangeListener(recorder(EsdkLoginStateChangeListener.class));
        LocalBroadcastManager.getInstance().registerBroadcast(receiver, ACTIONS);
    }

    @After
    public void stopListening() {
        LocalBroadcastManager.getInstance().unRegisterBroadcast(receiver, ACTIONS);
    }

    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.invoke(this, args);
                    }
                    record(method.getName(), args);
                    return null;
                }));
    }

    private void record(String name, Object[] args) {
        StringBuilder event = new StringBuilder(name).append('(');
        if (args != null && args[0] != null) {
            Object arg = args[0];
            // The SDK's own call info stands where some events carry no CallInfo.
            event.append(arg instanceof CallInfo ? "call " + ((CallInfo) arg).getCallID()
                    : arg instanceof TsdkCallInfo ? "sdk call " + ((TsdkCallInfo) arg).getCallId() : arg);
        }
        synchronized (events) {
            events.add(event.append(')').toString());
        }
    }

    /** Delivers the pending notifications; returns what lib_esdk told the app since the last call. */
    protected List<String> settle() {
        TsdkFarSide.settle();
        synchronized (events) {
            List<String> told = new ArrayList<>(events);
            events.clear();
            return told;
        }
    }

    /** Configures the anonymous call as the page's initSDK does. */
    protected void initAnonymous() {
        esdk.initAnonymousNumberParam("AnonymousCard");
        esdk.initAnonymousCommonParam("127.0.0.1", 5060);
    }
}
