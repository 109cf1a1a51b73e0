package mimenia;

import common.Marker;

import java.util.HashMap;
import java.util.Map;

/**
 * Account id to callback registry. JalroVanManager.setSipAccountID puts the manager's callback
 * under its account; the notification handlers look it up when multi-user mode is on.
 */
public final class Dispatcher {
    private final Map<Integer, Marker> callBackMap = new HashMap<Integer, Marker>();

    private static final class Holder {
        private static final Dispatcher INSTANCE = new Dispatcher();
    }

    public static Dispatcher instance() {
        return Holder.INSTANCE;
    }

    public synchronized void put(int accountId, Marker callBack) {
        callBackMap.put(accountId, callBack);
    }

    /**
     * Null when no callback was put under this account id.
     */
    public synchronized Marker getCallBackByIndex(int accountId) {
        return callBackMap.get(accountId);
    }

    /**
     * Raw Map: the caller iterates it as a Set of raw Map.Entry.
     */
    public Map getCallBackMap() {
        return callBackMap;
    }
}
