/*
 * Process-wide map from an activity's simple class name to its live instance, which lets other
 * code finish a screen by name. BaseActivity adds the entry in onCreate and removes it in
 * onDestroy.
 */
package com.huawei.gd.smartapp.main;

import android.support.v4.util.ArrayMap;

public class ActivityRegistry {

    /**
     * Keyed by simple class name, so at most one instance per class is tracked, and a newer
     * instance replaces the older entry.
     */
    private ArrayMap<String, BaseActivity> activities = new ArrayMap<>(4);

    private ActivityRegistry() {
    }

    private static final class SingletonHolder {
        private static final ActivityRegistry INSTANCE = new ActivityRegistry();
    }

    public static ActivityRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void register(String cls, BaseActivity context) {
        activities.put(cls, context);
    }

    public void unregister(String cls) {
        if (activities.size() > 0 && activities.containsKey(cls)) {
            activities.remove(cls);
        }
    }

    /**
     * Unknown names are ignored. finish only starts teardown; the activity's onDestroy later
     * removes the entry.
     */
    public void finishActivity(String cls) {
        if (activities.size() > 0 && activities.containsKey(cls)) {
            BaseActivity activity = activities.get(cls);
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
