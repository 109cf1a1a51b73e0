/*
 * Stand-in for the React Native runtime (no React Native build runs on the JVM), compiled with the
 * app: only the members the app calls. See ReactInstanceManager for what it does.
 */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holds a React instance's native modules. The event emitter it hands out keeps each event
 * (name and data) in order, where the script would have received it; a driver reads them with
 * getEmittedEvents.
 */
public class ReactContext extends ContextWrapper {

    private final List<NativeModule> nativeModules = new ArrayList<>();
    private final List<Map.Entry<String, Object>> emittedEvents = Collections.synchronizedList(new ArrayList<>());
    private final DeviceEventManagerModule.RCTDeviceEventEmitter emitter =
            (eventName, data) -> emittedEvents.add(new AbstractMap.SimpleImmutableEntry<>(eventName, data));

    public ReactContext(Context base) {
        super(base);
    }

    public void addNativeModule(NativeModule module) {
        nativeModules.add(module);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule module : nativeModules) {
            if (moduleInterface.isInstance(module)) {
                return moduleInterface.cast(module);
            }
        }
        return null;
    }

    /**
     * Only the device event emitter exists here, since no script runs.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        if (jsInterface != DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            throw new IllegalArgumentException("No JS module " + jsInterface.getName());
        }
        return jsInterface.cast(emitter);
    }

    public List<Map.Entry<String, Object>> getEmittedEvents() {
        synchronized (emittedEvents) {
            return new ArrayList<>(emittedEvents);
        }
    }
}
