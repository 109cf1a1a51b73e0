/*
 * Stand-in for the React Native runtime (no React Native build runs on the JVM), compiled with the
 * app: only the members the app calls. See ReactInstanceManager for what it does.
 */
package com.facebook.react.bridge;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of event data for the script, kept in plain Java here.
 */
public class WritableNativeMap implements WritableMap {

    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public String getString(String key) {
        return (String) values.get(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
