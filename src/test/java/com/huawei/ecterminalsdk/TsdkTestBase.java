/*
 * Base for the terminal SDK tests. Before each test it builds a TsdkManager over the Robolectric
 * application's files directory, with a dynamic-proxy TsdkNotify that appends every callback to
 * events. Tests then call init, the configure and login helpers, and settle, which makes
 * TsdkFarSide deliver what is pending before the recorded names are read. last finds the newest
 * event of a name and fails the test when there is none. Every access to events synchronizes on
 * the list, so recording and reading do not interleave.
 */
package com.huawei.ecterminalsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.huawei.ecterminalsdk.base.TsdkAnonymousCallParam;
import com.huawei.ecterminalsdk.base.TsdkAppInfoParam;
import com.huawei.ecterminalsdk.base.TsdkClientType;
import com.huawei.ecterminalsdk.base.TsdkLoginParam;
import com.huawei.ecterminalsdk.base.TsdkNetworkInfoParam;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.huawei.ecterminalsdk.models.TsdkNotify;

import android.app.Application;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import tsdk.TsdkFarSide;

/** Starts the terminal SDK as lib_esdk does, with a TsdkNotify that records every event. */
@Config(application = Application.class)
public abstract class TsdkTestBase {
    /** Each TsdkNotify call: the method name, then its arguments. */
    protected final List<Object[]> events = new ArrayList<>();
    protected TsdkManager manager;

    @Before
    public void createManager() {
        TsdkNotify notify = (TsdkNotify) Proxy.newProxyInstance(TsdkNotify.class.getClassLoader(),
                new Class<?>[] {TsdkNotify.class}, (proxy, method, args) -> {
                    // Object methods reaching the proxy are not recorded: equals compares identity
                    // with the proxy, and the others run on this test instance.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.invoke(this, args);
                    }
                    // Slot 0 holds the method name and the arguments follow, so a callback's first
                    // argument sits at index 1; a callback without arguments gives a one-element
                    // array.
                    Object[] event = new Object[1 + (args == null ? 0 : args.length)];
                    event[0] = method.getName();
                    if (args != null) {
                        System.arraycopy(args, 0, event, 1, args.length);
                    }
                    synchronized (events) {
                        events.add(event);
                    }
                    // Returning null suits void callbacks; a TsdkNotify method with a primitive
                    // return type would make the proxy throw NullPointerException.
                    return null;
                });
        manager = TsdkManager.getInstance(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getFilesDir().getPath(), notify);
    }

    /** init with the call service, and conferencing and LDAP as asked; returns its result. */
    protected int init(int conf, int ldap) {
        // The call service is always enabled; conf and ldap are passed as given, 1 creating that
        // manager and 0 leaving it out.
        TsdkAppInfoParam appInfo = new TsdkAppInfoParam();
        appInfo.setClientType(TsdkClientType.TSDK_E_CLIENT_MOBILE);
        appInfo.setProductName("test");
        appInfo.setSupportAudioAndVideoCall(1);
        appInfo.setSupportAudioAndVideoConf(conf);
        appInfo.setSupportLdapFrontstage(ldap);
        return manager.init(appInfo);
    }

    protected void configureServer() {
        TsdkNetworkInfoParam network = new TsdkNetworkInfoParam();
        network.setServerAddr("127.0.0.1");
        network.setSipServerPort(5060);
        // Loopback server with SIP port 5060; asserting 0 makes a rejected setting fail the test
        // at once.
        assertEquals(0, manager.setConfigParam(network));
    }

    protected void login(String userName) {
        configureServer();
        TsdkLoginParam loginParam = new TsdkLoginParam();
        // User id 7 is what the login and logout events report back.
        loginParam.setUserId(7);
        loginParam.setUserName(userName);
        assertEquals(0, manager.getLoginManager().login(loginParam));
    }

    protected void configureAnonymous() {
        configureServer();
        // The server settings are set first, then the anonymous card.
        assertEquals(0, manager.setConfigParam(new TsdkAnonymousCallParam("AnonymousCard")));
    }

    /** Delivers the pending notifications, then returns the names of the events so far. */
    protected List<String> settle() {
        // Delivery comes before the snapshot, so the names include what this delivery raised; the
        // copy is a new list the caller may keep.
        TsdkFarSide.settle();
        List<String> names = new ArrayList<>();
        synchronized (events) {
            for (Object[] event : events) {
                names.add((String) event[0]);
            }
        }
        return names;
    }

    /** The arguments of the last event of that name. */
    protected Object[] last(String name) {
        synchronized (events) {
            // Scanning from the end returns the most recent event of that name.
            for (int i = events.size() - 1; i >= 0; i--) {
                if (events.get(i)[0].equals(name)) {
                    return events.get(i);
                }
            }
        }
        // assertNotNull on null fails every time, with a message listing all events after one more
        // settle; the return below only completes the method.
        assertNotNull("no " + name + " in " + settle(), null);
        return null;
    }
}
