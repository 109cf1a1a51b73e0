/*
 * Checks that LocalBroadcastManager delivers a broadcast once to each receiver registered for its
 * action, even after a double registration. Tracing the test: a=1 arrives once, c=2 has no
 * receiver, one unregistration of a stops a=3, b=4 still arrives, and after b is unregistered b=5
 * is dropped.
 */
package com.huawei.gd.lib_esdk.broadcast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LocalBroadcastManagerTest {
    /** A screen registers in onCreate, perhaps twice, and unregisters in onDestroy. */
    @Test
    public void deliversOnceToTheRegisteredActionsUntilUnregistered() {
        final List<String> received = new ArrayList<>();
        LocalBroadcastReceiver receiver = new LocalBroadcastReceiver() {
            @Override
            public void onReceive(String eventName, Object data) {
                received.add(eventName + "=" + data);
            }
        };
        String[] actions = {"test.a", "test.b"};
        LocalBroadcastManager bus = LocalBroadcastManager.getInstance();
        bus.registerBroadcast(receiver, actions);
        // Registering for test.a a second time must not make test.a=1 arrive twice.
        bus.registerBroadcast(receiver, new String[] {"test.a"});
        bus.sendBroadcast("test.a", 1);
        bus.sendBroadcast("test.c", 2);
        // A single unregistration removes test.a for good despite the double registration.
        bus.unRegisterBroadcast(receiver, new String[] {"test.a"});
        bus.sendBroadcast("test.a", 3);
        bus.sendBroadcast("test.b", 4);
        bus.unRegisterBroadcast(receiver, actions);
        bus.sendBroadcast("test.b", 5);
        assertEquals(asList("test.a=1", "test.b=4"), received);
    }
}
