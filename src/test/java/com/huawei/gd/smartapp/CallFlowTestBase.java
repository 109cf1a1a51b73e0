package com.huawei.gd.smartapp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.google.gson.JsonObject;
import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.smartapp.main.MainActivity;
import com.huawei.gd.smartapp.main.call.AudioAdvertisementActivity;
import com.huawei.gd.smartapp.main.call.VideoCallAdvertisementActivity;
import com.huawei.gd.smartapp.rn.AudioCallActivity;
import com.huawei.gd.smartapp.util.AcConfigStore;
import com.huawei.gd.smartapp.web.AcJsObject;

import gateway.GatewayServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import tsdk.TsdkFarSide;

/**
 * The call flows end to end: the login page's script (played here through window.jsSDK), the app,
 * lib_esdk and the terminal SDK on its native stand-in, and the stand-in gateway on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CallFlowTestBase {

    protected static GatewayServer gateway;
    protected MainActivity main;
    protected AcJsObject page;
    protected final List<Intent> started = new ArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = GatewayServer.start(0);
    }

    @Before
    public void openLoginPage() {
        AcConfigStore.getInstance().putBoolean("privacy_policy_agreed", true);
        main = build(MainActivity.class, null).get();
        page = (AcJsObject) shadowOf((WebView) main.findViewById(R.id.web_view)).getJavascriptInterface("jsSDK");
        page.getAppInfo("appInfo");
        page.initSDK("initDone", gateway.initParam());
    }

    /**
     * Runs the main Looper and the SDK's notifications until the condition holds, giving the
     * gateway's answers (which come on other threads) up to ten seconds.
     */
    protected static void await(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            TsdkFarSide.settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screens a test opened end with it, as with their process, and hear no later test's calls. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
    }

    /** Takes an activity through its start, to be closed after the test. */
    protected <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller;
    }

    /** Waits for the app to start an activity of the class, and takes it through its start. */
    protected <T extends Activity> T awaitActivity(Class<T> type) {
        return build(type, awaitStarted(type)).get();
    }

    /** Waits for the app to start a component of the class, and returns its intent. */
    protected Intent awaitStarted(Class<?> type) {
        Intent[] found = new Intent[1];
        await(type.getSimpleName() + " started", () -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                started.add(next);
            }
            for (Intent intent : started) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    started.remove(intent);
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps a ControlButton: its icon takes the clicks. */
    protected static void click(View button) {
        for (int i = 0; button instanceof ViewGroup && i < ((ViewGroup) button).getChildCount(); i++) {
            View child = ((ViewGroup) button).getChildAt(i);
            if (child.hasOnClickListeners()) {
                child.performClick();
            } else {
                click(child);
            }
        }
    }

    /** A control is on screen with a size, so the user can tap it. */
    protected static void assertTappable(View control) {
        assertTrue(control.isShown());
        assertTrue(control.getWidth() > 0 && control.getHeight() > 0);
    }

    /** A ControlButton's label. */
    protected static String text(View button) {
        if (button instanceof TextView) {
            return ((TextView) button).getText().toString();
        }
        String text = null;
        for (int i = 0; button instanceof ViewGroup && text == null && i < ((ViewGroup) button).getChildCount(); i++) {
            text = text(((ViewGroup) button).getChildAt(i));
        }
        return text;
    }

    /** The last drop the gateway recorded, once it is the call's. */
    protected static JsonObject awaitDrop(String callId) {
        await("drop of " + callId, () -> !gateway.drops().isEmpty()
                && gateway.drops().get(gateway.drops().size() - 1).get("callId").getAsString().equals(callId));
        return gateway.drops().get(gateway.drops().size() - 1);
    }

    /** Calls out by voice and an agent is found: the call's screen while it rings. */
    protected ActivityController<AudioCallActivity> ringingAudioCall(String callId) {
        page.callOut(callId, "0");
        awaitActivity(AudioAdvertisementActivity.class);
        gateway.answer(callId, "4001");
        return build(AudioCallActivity.class, awaitStarted(AudioCallActivity.class));
    }

    /** Calls out by voice and the agent answers: the connected call's screen. */
    protected ActivityController<AudioCallActivity> connectedAudioCall(String callId) {
        ActivityController<AudioCallActivity> call = ringingAudioCall(callId);
        TsdkFarSide.answer(TsdkFarSide.lastCallId());
        await("connected", () -> lastEvent(call.get()).equals("callConnected"));
        return call;
    }

    /** Calls out with video, shows the queue, and an agent is found: the video screen, ringing. */
    protected ActivityController<VideoCallAdvertisementActivity> ringingVideoCall(String callId) {
        page.callOut(callId, "1");
        ActivityController<VideoCallAdvertisementActivity> screen =
                build(VideoCallAdvertisementActivity.class, awaitStarted(VideoCallAdvertisementActivity.class));
        await("queue info", () -> screen.get().findViewById(R.id.ll_wating_info).getVisibility() == View.VISIBLE);
        assertTappable(screen.get().findViewById(R.id.btn_hung_up_call_out));
        gateway.answer(callId, "4002");
        screen.newIntent(awaitStarted(VideoCallAdvertisementActivity.class));
        // the app has the call once the SDK's notification reached it, not when the far side has it
        await("ringing", () -> EsdkManager.getInstance().getCallManager().getPhoneCallId() != 0);
        return screen;
    }

    /** Calls out with video and the agent answers: the connected video screen. */
    protected ActivityController<VideoCallAdvertisementActivity> connectedVideoCall(String callId) {
        ActivityController<VideoCallAdvertisementActivity> screen = ringingVideoCall(callId);
        TsdkFarSide.answer(TsdkFarSide.lastCallId());
        await("connected", () -> screen.get().findViewById(R.id.after_connected_control_layout).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** What the audio screen's script sees: its React instance. */
    protected static ReactContext script(AudioCallActivity screen) {
        return ((ReactRootView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0))
                .getReactInstanceManager().getCurrentReactContext();
    }

    /** The name of the last event the audio screen's script got, or "". */
    protected static String lastEvent(AudioCallActivity screen) {
        List<Map.Entry<String, Object>> events = script(screen).getEmittedEvents();
        return events.isEmpty() ? "" : events.get(events.size() - 1).getKey();
    }
}
