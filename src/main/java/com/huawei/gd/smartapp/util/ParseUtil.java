package com.huawei.gd.smartapp.util;

/**
 * Number parsing for values that arrive as strings (gateway fields, intent extras).
 */
public class ParseUtil {

    private ParseUtil() {
    }

    /**
     * Parses a time in milliseconds; null or text that is not a number gives the fallback.
     */
    public static long parseElapsed(String millis, long fallback) {
        try {
            return Long.parseLong(millis.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return fallback;
        }
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return defaultValue;
        }
    }
}
