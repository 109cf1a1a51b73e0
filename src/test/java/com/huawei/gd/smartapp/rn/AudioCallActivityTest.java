/*
 * Drives AudioCallActivity under Robolectric and checks three of its jobs: hosting a React Native
 * root view, turning volume keys into SDK volume steps, and reacting to the proximity sensor.
 * start() launches the activity with a props bundle under "RnBundle", and rootView() takes the
 * ReactRootView out of the content frame. The first test reads the module name, props and native
 * module, then checks that a local broadcast reaches the script as an emitted event. The other
 * tests change shared singletons (EsdkManager's speak volume) or Robolectric's system services
 * before or after start().
 */
package com.huawei.gd.smartapp.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;

import java.util.Map;

/** The audio call screen: the React Native root view with the app's module, the volume keys, the proximity lock. */
@RunWith(RobolectricTestRunner.class)
public class AudioCallActivityTest {

    private AudioCallActivity start() {
        Bundle props = new Bundle();
        props.putString("callDirection", "out");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioCallActivity.class).putExtra("RnBundle", props);
        // setup() takes the activity through create, start and resume, so the root view and its
        // React context exist when this returns.
        return Robolectric.buildActivity(AudioCallActivity.class, intent).setup().get();
    }

    private static ReactRootView rootView(AudioCallActivity activity) {
        // The cast relies on the ReactRootView being the first child of android.R.id.content; a
        // wrapping layout would make it fail.
        return (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void scriptGetsPropsModuleAndEvents() {
        ReactRootView root = rootView(start());
        assertEquals("aiccCustomerRn", root.getJSModuleName());
        // The callDirection put in start() comes back as an app property, so the activity must
        // hand the "RnBundle" bundle to the root view as its initial props.
        assertEquals("out", root.getAppProperties().getString("callDirection"));
        ReactApplicationContext context = root.getReactInstanceManager().getCurrentReactContext();
        assertNotNull(context.getNativeModule(AndroidMethodModule.class));

        LocalBroadcastManager.getInstance().sendBroadcast("aicc.customer.update.waiting.for.answer", null);
        // Idling the main looper runs anything the broadcast posted there before the emitted
        // events are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last emitted event is checked, so events emitted earlier do not affect the
        // test.
        Map.Entry<String, Object> last = context.getEmittedEvents().get(context.getEmittedEvents().size() - 1);
        assertEquals("updateWaitingForAnswerInfo", last.getKey());
    }

    @Test
    public void volumeKeysStepByTenWithinRange() {
        // a call is on this screen only after callOut has initialised the SDK
        EsdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "", "", 0, "");
        // The SDK is initialised before start(), so the activity sees an initialised EsdkManager
        // from its first lifecycle call.
        AudioCallActivity activity = start();
        EsdkManager.getInstance().setSpeakVolume(50);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // A down and an up of the same key raise the volume once, 50 to 60, so only ACTION_DOWN
        // moves it; the two downs below take 60 to 40.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(60, EsdkManager.getInstance().getSpeakVolume());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(40, EsdkManager.getInstance().getSpeakVolume());

        EsdkManager.getInstance().setSpeakVolume(90);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // From 90 a step up leaves the volume at 90, and from 0 a step down leaves it at 0: a step
        // that would pass these edges is not applied.
        assertEquals(90, EsdkManager.getInstance().getSpeakVolume());
        EsdkManager.getInstance().setSpeakVolume(0);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, EsdkManager.getInstance().getSpeakVolume());
    }

    @Test
    public void proximityNearTurnsScreenOffAndFarOn() {
        Context app = RuntimeEnvironment.getApplication();
        PowerManager powerManager = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // The wake lock level and the proximity sensor are registered before start(), so the
        // activity finds both while it sets itself up.
        shadowOf(powerManager).setIsWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, true);
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensorManager).addSensor(proximity);
        start();
        // getLatestWakeLock returns the wake lock created most recently, which here is taken to be
        // the one the activity created.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();

        // A reading of 0 counts as near and must acquire the lock. A reading of 5 counts as far
        // and must release it.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[] {0f}).build());
        assertTrue(wakeLock.isHeld());
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[] {5f}).build());
        assertFalse(wakeLock.isHeld());
    }
}
