/*
 * Process-wide cache that stores call start times as strings, keyed by call id, plus per-call
 * boolean flags. getStartTime falls back to the current epoch milliseconds when nothing is stored,
 * so a missing entry reads as a call starting now. Callers such as VideoCallActivity parse the
 * result with Long.parseLong.
 */
package com.huawei.gd.smartapp.main.call;

import java.util.HashMap;

public class CallStateCache {

    private HashMap<Integer, String> callStartTimes;

    private HashMap<Integer, Boolean> callFlags;

    private CallStateCache() {
        callStartTimes = new HashMap<>(1);
        callFlags = new HashMap<>(1);
    }

    /**
     * The holder class is initialised by the JVM only on the first call here, so the single
     * instance is created lazily and exactly once without locking.
     */
    public static CallStateCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final CallStateCache INSTANCE = new CallStateCache();
    }

    /**
     * Clearing first means the map holds at most one start time, so storing a time for a new call
     * drops the previous call's time.
     */
    public void putStartTime(int callId, String startTime) {
        if (callStartTimes.size() > 0) {
            callStartTimes.clear();
        }
        callStartTimes.put(callId, startTime);
    }

    public String getStartTime(int callId) {
        String startableTime;
        if (callStartTimes == null || callStartTimes.size() == 0) {
            startableTime = String.valueOf(System.currentTimeMillis());
        } else {
            startableTime = callStartTimes.get(callId);
            if (startableTime == null) {
                startableTime = String.valueOf(System.currentTimeMillis());
            }
        }
        return startableTime;
    }

    public void setFlag(int callId, boolean isConnected) {
        callFlags.put(callId, isConnected);
    }

    public void clear() {
        callStartTimes.clear();
        callFlags.clear();
    }
}
