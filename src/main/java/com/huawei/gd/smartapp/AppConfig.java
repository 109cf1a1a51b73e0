package com.huawei.gd.smartapp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings read from assets/config.properties when the application starts. get and getProperty are
 * the same lookup; a missing key gives null.
 */
public class AppConfig {

    private static final Properties properties = new Properties();

    private AppConfig() {
    }

    /**
     * Reads the properties and closes the stream. Keys already loaded stay unless the stream
     * holds them again.
     */
    public static void load(InputStream in) throws IOException {
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    public static String get(String key) {
        return properties.getProperty(key);
    }

    public static String getProperty(String key) {
        return get(key);
    }
}
