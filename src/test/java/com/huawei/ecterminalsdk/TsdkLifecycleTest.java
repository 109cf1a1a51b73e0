package com.huawei.ecterminalsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.huawei.ecterminalsdk.base.TsdkCertDateResult;
import com.huawei.ecterminalsdk.base.TsdkCertificateInfo;
import com.huawei.ecterminalsdk.base.TsdkLocalAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TsdkLifecycleTest extends TsdkTestBase {
    @Test
    public void initCreatesTheEnabledManagersAndTakesConfiguration() {
        assertEquals(0, manager.setConfigParam(new TsdkLocalAddress("127.0.0.1")));
        assertEquals(0, init(0, 0));
        assertNotNull(manager.getLoginManager());
        assertNotNull(manager.getCallManager());
        assertNotNull(manager.getMaintainManager());
        assertNull(manager.getConferenceManager());
        assertNull(manager.getLdapFrontstageManager());
        assertEquals(0, manager.setVideoDefinitionPolicy(1));
        assertEquals(0, manager.uninit());
    }

    @Test
    public void certificateVerifyReturnsTheCertificatesDates() throws Exception {
        TsdkCertificateInfo info = new TsdkCertificateInfo();
        info.setCertFilePath(new File(getClass().getResource("/tsdk/cert.pem").toURI()).getPath());
        TsdkCertDateResult dates = manager.certificateVerify(info);
        assertEquals("2026-12-17 16:28:50", dates.getStartTime());
        assertEquals("2027-12-17 16:28:50", dates.getEndTime());
        info.setCertFilePath("/nonexistent.pem");
        assertNull(manager.certificateVerify(info));
    }
}
