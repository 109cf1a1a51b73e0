/*
 * Checks that a crash is captured and uploaded. An uncaught exception on a new thread leaves one
 * tombstone and makes the app start CrashUploadService. The test runs that service itself, waits
 * for the gateway to receive the record, and then waits for the tombstone to be deleted.
 */
package com.huawei.gd.smartapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.gd.smartapp.crash.CrashUploadService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import xcrash.TombstoneManager;

/** A crash is captured by the application's crash handler and its record goes to the gateway. */
public class CrashUploadFlowTest extends CallFlowTestBase {

    @Test
    public void crashIsCapturedAndUploaded() throws Exception {
        // the configured server is the stand-in gateway on this machine, on the port it took
        AppConfig.load(new ByteArrayInputStream(("api_base_url=" + gateway.address() + "/").getBytes(StandardCharsets.UTF_8)));
        // The gateway is static and shared by the whole class, so counting its records first lets
        // this test find its own record at index before.
        int before = gateway.crashRecords().size();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("flow crash");
        }, "crashing");
        crashing.start();
        // join returns only after the thread has died, so by then the uncaught-exception handler
        // has run and the tombstone can be counted.
        crashing.join();
        assertEquals(1, TombstoneManager.getAllTombstones().length);

        // Robolectric records a service start without running it, so the service is built from the
        // recorded intent and given one start command here.
        Robolectric.buildService(CrashUploadService.class, awaitStarted(CrashUploadService.class)).create().startCommand(0, 1);
        await("crash record", () -> gateway.crashRecords().size() > before);
        // The uploaded body is JSON holding an AppCrash array, and only its first entry is
        // checked.
        JsonObject record = new JsonParser().parse(gateway.crashRecords().get(before)).getAsJsonObject()
                .getAsJsonArray("AppCrash").get(0).getAsJsonObject();
        assertTrue(record.get("java stacktrace").getAsString().contains("IllegalStateException: flow crash"));
        await("tombstone deleted", () -> TombstoneManager.getAllTombstones().length == 0);
    }
}
