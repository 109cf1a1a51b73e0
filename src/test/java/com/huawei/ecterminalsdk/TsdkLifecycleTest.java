/*
 * Checks the SDK's lifecycle and the support functions that need no login. init creates only the
 * managers its flags enable, a TsdkLogParam points logging at a directory and installs crash
 * capture, and certificateVerify reads a certificate's validity dates. The log test swaps the
 * process-wide uncaught-exception handler and restores it in finally, so later tests keep the
 * previous handler.
 */
package com.huawei.ecterminalsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.ecterminalsdk.base.TsdkCertDateResult;
import com.huawei.ecterminalsdk.base.TsdkCertificateInfo;
import com.huawei.ecterminalsdk.base.TsdkLocalAddress;
import com.huawei.ecterminalsdk.base.TsdkLogLevel;
import com.huawei.ecterminalsdk.base.TsdkLogParam;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TsdkLifecycleTest extends TsdkTestBase {
    @Test
    public void initCreatesTheEnabledManagersAndTakesConfiguration() {
        // Configuration can be set before init; a local address is accepted with 0.
        assertEquals(0, manager.setConfigParam(new TsdkLocalAddress("127.0.0.1")));
        assertEquals(0, init(0, 0));
        assertNotNull(manager.getLoginManager());
        assertNotNull(manager.getCallManager());
        assertNotNull(manager.getMaintainManager());
        // With both init flags at 0 neither the conference nor the LDAP manager is created.
        assertNull(manager.getConferenceManager());
        assertNull(manager.getLdapFrontstageManager());
        assertEquals(0, manager.setVideoDefinitionPolicy(1));
        assertEquals(0, manager.uninit());
    }

    @Test
    public void logParamSetsTheLogFileAndCrashCapture() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] passedOn = new Throwable[1];
        // This handler records what reaches it; the handler in place after setConfigParam must
        // still pass the crash on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> passedOn[0] = throwable);
        try {
            assertEquals(0, manager.setConfigParam(new TsdkLogParam(dir.getPath(), 1024, 2, TsdkLogLevel.TSDK_E_LOG_DEBUG)));
            assertEquals(dir.getPath(), manager.getLogPath());
            TsdkLogUtil.iLog("test", "written to the file");
            RuntimeException crash = new RuntimeException("boom");
            // Calls the now-installed default handler directly instead of throwing, so the crash
            // is written and forwarded while the test thread keeps running.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, passedOn[0]);
        } finally {
            // Restoring the previous handler keeps this recorder out of later tests.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        File logDir = new File(TsdkLogUtil.getLogPath());
        File log = new File(logDir, TsdkLogUtil.TSDK_LOG_FILE_NAME);
        // The line may reach the file later, so the test polls up to 100 times at 20 ms, about two
        // seconds; the file is expected to hold the message without its spaces.
        for (int i = 0; i < 100 && !readable(log).contains("writtentothefile"); i++) {
            Thread.sleep(20);
        }
        assertTrue(readable(log).contains("writtentothefile"));
        // Crash reports are files of their own whose names start with tsdk-android-crash-; the
        // first one found must hold the exception message.
        String[] crashes = logDir.list((d, name) -> name.startsWith("tsdk-android-crash-"));
        assertTrue(readable(new File(logDir, crashes[0])).contains("boom"));
    }

    private static String readable(File file) throws Exception {
        // A missing file reads as empty text, so polling before the file exists just goes on.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Test
    public void certificateVerifyReturnsTheCertificatesDates() throws Exception {
        TsdkCertificateInfo info = new TsdkCertificateInfo();
        info.setCertFilePath(new File(getClass().getResource("/tsdk/cert.pem").toURI()).getPath());
        // certificateVerify reads the PEM file at the given path and returns its start and end of
        // validity as year-month-day hour:minute:second text.
        TsdkCertDateResult dates = manager.certificateVerify(info);
        assertEquals("2026-12-17 16:28:50", dates.getStartTime());
        assertEquals("2027-12-17 16:28:50", dates.getEndTime());
        info.setCertFilePath("/nonexistent.pem");
        // A path with no file yields null rather than a result with empty dates.
        assertNull(manager.certificateVerify(info));
    }
}
