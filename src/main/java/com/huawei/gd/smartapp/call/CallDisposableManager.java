/*
 * Tracks the RxJava subscriptions of in-flight call requests in one process-wide map, so a request
 * can be cancelled by its key or all at once. Each request registers in onSubscribe and releases
 * its key when it ends; disposeAll cancels whatever is still live.
 */
package com.huawei.gd.smartapp.call;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CallDisposableManager {

    private Map<String, io.reactivex.disposables.Disposable> disposables;

    private CallDisposableManager() {
        disposables = new HashMap<>(2);
    }

    public static CallDisposableManager getInstance() {
        return CallDisposableManagerHolder.instance;
    }

    /**
     * The holder is initialized, and the instance built, on the first getInstance call.
     */
    private static final class CallDisposableManagerHolder {
        private static final CallDisposableManager instance = new CallDisposableManager();
    }

    /**
     * Empty keys are ignored, and an existing key keeps its first subscription, so a second
     * request under the same key is not tracked.
     */
    public void addDisposable(String callId, io.reactivex.disposables.Disposable disposable) {
        if (!TextUtils.isEmpty(callId)) {
            if (!disposables.containsKey(callId)) {
                disposables.put(callId, disposable);
            }
        }
    }

    public void disposeCall(String callId) {
        if (!TextUtils.isEmpty(callId)) {
            if (disposables.containsKey(callId)) {
                io.reactivex.disposables.Disposable disposable = disposables.get(callId);
                if (disposable != null) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                        disposables.remove(callId);
                    }
                }
            }
        }
    }

    public void disposeAll() {
        // Removing through the iterator, not the map, avoids a ConcurrentModificationException
        // while walking the keys.
        Iterator<String> callIds = disposables.keySet().iterator();
        while (callIds.hasNext()) {
            String callId = callIds.next();
            io.reactivex.disposables.Disposable disposable = disposables.get(callId);
            if (disposable != null) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                    callIds.remove();
                }
            }
        }
    }
}
