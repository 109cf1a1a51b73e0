package com.huawei.gd.lib_esdk.broadcast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process event bus. A broadcast is delivered at once, on the sender's thread, to every
 * receiver registered for its action, in the order they registered.
 */
public class LocalBroadcastManager {

    private final Map<String, List<LocalBroadcastReceiver>> receivers = new ConcurrentHashMap<>();

    private LocalBroadcastManager() {
    }

    /**
     * The holder class creates the instance on the first getInstance call; class initialisation
     * makes that happen exactly once.
     */
    private static final class LocalBroadcastManagerHolder {
        private static final LocalBroadcastManager INSTANCE = new LocalBroadcastManager();
    }

    public static LocalBroadcastManager getInstance() {
        return LocalBroadcastManagerHolder.INSTANCE;
    }

    /**
     * A receiver is registered at most once per action.
     */
    public void registerBroadcast(LocalBroadcastReceiver receiver, String[] actions) {
        for (String action : actions) {
            List<LocalBroadcastReceiver> list = receivers.get(action);
            if (list == null) {
                receivers.putIfAbsent(action, new CopyOnWriteArrayList<LocalBroadcastReceiver>());
                list = receivers.get(action);
            }
            if (!list.contains(receiver)) {
                list.add(receiver);
            }
        }
    }

    public void unRegisterBroadcast(LocalBroadcastReceiver receiver, String[] actions) {
        for (String action : actions) {
            List<LocalBroadcastReceiver> list = receivers.get(action);
            if (list != null) {
                list.remove(receiver);
            }
        }
    }

    /**
     * An action nobody registered for is dropped.
     */
    public void sendBroadcast(String action, Object data) {
        List<LocalBroadcastReceiver> list = receivers.get(action);
        if (list != null) {
            for (LocalBroadcastReceiver receiver : list) {
                receiver.onReceive(action, data);
            }
        }
    }
}
