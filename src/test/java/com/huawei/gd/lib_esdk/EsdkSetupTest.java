/*
 * Tests that EsdkManager, already initialised by the base class before each test, turns setup,
 * server, security and TLS settings into recorded tsdk_set_config_param requests, and that login
 * and logout results reach the login listener. The config helper scans every recorded config
 * request, so each check reads the latest value the SDK was given for a key. settle() delivers
 * pending notifications and returns the events recorded since its last call, so each test sees
 * only what its own steps caused.
 */
package com.huawei.gd.lib_esdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.huawei.ecterminalsdk.base.TsdkLoginErrId;
import com.huawei.gd.lib_esdk.login.LoginManager;
import com.huawei.gd.lib_esdk.model.EsdkBfcpMode;
import com.huawei.gd.lib_esdk.model.EsdkDeviceInfo;
import com.huawei.gd.lib_esdk.model.EsdkDeviceType;
import com.huawei.gd.lib_esdk.model.EsdkServerPortParam;
import com.huawei.gd.lib_esdk.model.EsdkSipTransportMode;
import com.huawei.gd.lib_esdk.model.EsdkSrtpMode;
import com.huawei.gd.lib_esdk.security.EsdkTlsParam;
import com.huawei.gd.lib_esdk.security.EsdkTlsSmParam;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class EsdkSetupTest extends EsdkTestBase {
    @Test
    public void initConfiguresTheLogAndStartsTheCallServiceOnly() {
        // The first recorded config request is expected to carry the log settings, because init
        // sets the log before it starts the SDK.
        JsonObject log = RecordingTsdkService.requests("tsdk_set_config_param").get(0).getAsJsonObject("logParam");
        assertEquals(4096, log.get("maxSizeKb").getAsInt());
        JsonObject appInfo = RecordingTsdkService.requests("tsdk_init").get(0).getAsJsonObject("appInfo");
        // Call support is requested with 1 and conference support left at 0, which is what the
        // test name means by starting the call service only.
        assertEquals(1, appInfo.get("supportAudioAndVideoCall").getAsInt());
        assertEquals(0, appInfo.get("supportAudioAndVideoConf").getAsInt());
        // unInit returns 0 here; the init it undoes ran in the base class's @Before.
        assertEquals(0, esdk.unInit());
    }

    @Test
    public void loginAndLogoutReachTheLoginListener() {
        esdk.login("1001", "secret");
        // Login completes only once settle() delivers the notification, and the listener's
        // argument 0 is recorded as onLoginSuccess(0).
        assertEquals(asList("onLoginSuccess(0)"), settle());
        assertEquals("1001", LoginManager.getInstance().number);
        assertEquals("127.0.0.1", config("networkInfo").get("serverAddr").getAsString());
        assertEquals(0, esdk.logout());
        assertEquals(asList("onLogout(0)"), settle());
    }

    @Test
    public void loginWithoutAServerFails() {
        // An empty address with port "0" replaces the init settings, so login reports the
        // search-server failure code instead of success.
        esdk.setServerConfig("", "0");
        esdk.login("1001", "secret");
        List<String> told = settle();
        assertEquals(asList("onLoginFailed(" + TsdkLoginErrId.TSDK_E_LOGIN_ERR_SEARCH_SERVER_FAIL.getIndex() + ")"),
                told);
    }

    @Test
    public void serverAndSecuritySettingsReachTheSdk() {
        // With two servers, the first becomes the primary and the last one fills the backup slots
        // that have no address of their own.
        esdk.setServerConfig(EsdkSipTransportMode.TCP,
                asList(new EsdkServerPortParam("10.0.0.1", 5060), new EsdkServerPortParam("10.0.0.2", 5061)));
        JsonObject reg = config("serverregaddress");
        assertEquals("10.0.0.1", reg.getAsJsonObject("serverregprimary").get("ip").getAsString());
        // Missing backups repeat the last address.
        assertEquals("10.0.0.2", reg.getAsJsonObject("serverregbackup3").get("ip").getAsString());
        JsonObject network = config("networkInfo");
        // The TCP transport mode reaches the SDK as the integer 2.
        assertEquals(2, network.get("sipTransportMode").getAsInt());
        // LoginManager keeps the first server of the list as its server address.
        assertEquals("10.0.0.1", LoginManager.getInstance().serverAddress);
        esdk.setSecurityConfig(EsdkSrtpMode.ENABLE, EsdkBfcpMode.TCP);
        JsonObject security = config("serviceSecurityParam");
        assertEquals(2, security.get("mediaSrtpMode").getAsInt());
        assertEquals(2, security.get("bfcpTransportMode").getAsInt());
        // The port arrives as the string "5070" and is sent as the integer 5070, and the extra
        // integers overwrite the earlier security setting, so bfcpTransportMode now reads 4
        // instead of 2.
        esdk.updateServerConfig("10.0.0.3", "5070", 0, 1, 4);
        assertEquals(4, config("serviceSecurityParam").get("bfcpTransportMode").getAsInt());
        assertEquals(5070, config("networkInfo").get("sipServerPort").getAsInt());
        // Login still succeeds after the settings were changed several times.
        esdk.login("1001", "secret");
        assertEquals(asList("onLoginSuccess(0)"), settle());
    }

    /** The param of the last configuration of that key. */
    private static JsonObject config(String key) {
        // Stays null when no recorded config request carries the key.
        JsonObject found = null;
        for (JsonObject param : RecordingTsdkService.requests("tsdk_set_config_param")) {
            // A param whose value under the key is not a JSON object is skipped; each later match
            // overwrites found, so the last configuration wins.
            if (param.has(key) && param.get(key).isJsonObject()) {
                found = param.getAsJsonObject(key);
            }
        }
        return found;
    }

    @Test
    public void tlsSettingsAndCertificateCheck() {
        // Passing true is sent as openSmVerfity 1; the SM parameters are built with only the GM CA
        // directory set.
        esdk.setCertParam(true, new EsdkTlsParam("/certs/ca.pem", "/certs/client.pem", "/certs/client.key", "pwd"),
                new EsdkTlsSmParam.Builder().setSmGmCaPath("/certs/sm").build());
        JsonObject tls = config("tlsParam");
        assertEquals(1, tls.get("openSmVerfity").getAsInt());
        assertEquals("/certs/ca.pem", tls.getAsJsonObject("inTlsParam").get("caCertPath").getAsString());
        assertEquals("/certs/sm", tls.getAsJsonObject("smTlsParam").get("smGmcaDirPath").getAsString());
        // The certificate comes from the test classpath as a file path; verifyCert reports its
        // result only as a toast, which is why the latest toast text is checked.
        String cert = getClass().getResource("/tsdk/cert.pem").getPath();
        esdk.verifyCert(0, "ac", cert, "", "");
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        // The same path with a suffix names a file that does not exist, and the failure toast
        // replaces the success one.
        esdk.verifyCert(0, "ac", cert + ".missing", "", "");
        assertEquals("验证失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceListNamesTheCameras() {
        // The recording service reports two cameras; the second is named "Front camera" and its
        // index 1 equals its list position.
        List<EsdkDeviceInfo> cameras = esdk.getDevices(EsdkDeviceType.CAMERA);
        assertEquals(2, cameras.size());
        assertEquals("Front camera", cameras.get(1).getDeviceName());
        assertEquals(1, cameras.get(1).getIndex());
    }
}
