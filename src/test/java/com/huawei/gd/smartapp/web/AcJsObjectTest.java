package com.huawei.gd.smartapp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.g3.smartapp.R;
import com.huawei.gd.smartapp.call.ConfigPreferences;
import com.huawei.gd.smartapp.main.MainActivity;
import com.huawei.gd.smartapp.main.MainActivityTest;
import com.huawei.gd.smartapp.permission.PermissionActivity;
import com.huawei.gd.smartapp.util.AcConfigStore;
import com.huawei.gd.smartapp.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** window.jsSDK as the login page calls it, on the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AcJsObjectTest {

    private MainActivity activity;
    private WebView webView;
    private AcJsObject jsSdk;

    @Before
    public void start() {
        // The flag is stored before the activity is built; the tests rely on the web view and its
        // jsSDK interface existing once setup() returns.
        AcConfigStore.getInstance().putBoolean("privacy_policy_agreed", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.findViewById(R.id.web_view);
        jsSdk = (AcJsObject) shadowOf(webView).getJavascriptInterface("jsSDK");
    }

    /** The JSON that the last javascript:callback('...') handed to the page. */
    private JsonObject reply(String callback) {
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastLoadedUrl();
        // The last loaded URL must be this callback's call. Any page call made after it would fail
        // this check.
        assertTrue(js, js.startsWith("javascript:" + callback + "('"));
        // The offset callback.length() + 13 skips "javascript:" (11 chars) and "('" (2). For
        // "onAppInfo" (9 chars), the JSON starts at index 22. length() - 2 drops the closing "')".
        // The pattern matches lowercase hex only.
        Matcher escaped = Pattern.compile("\\\\u([0-9a-f]{4})").matcher(js.substring(callback.length() + 13, js.length() - 2));
        StringBuffer json = new StringBuffer();
        while (escaped.find()) {
            // quoteReplacement keeps a decoded backslash or dollar sign from being read as a group
            // reference by appendReplacement.
            escaped.appendReplacement(json, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(escaped.group(1), 16))));
        }
        escaped.appendTail(json);
        return new JsonParser().parse(json.toString()).getAsJsonObject();
    }

    @Test
    public void wifiStateAndAppKey() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // Only the first network is made cellular. The other network Robolectric lists is still
        // Wi-Fi, so isWifiConnected must answer "1" when any network has Wi-Fi transport.
        shadowOf(cm).setNetworkCapabilities(cm.getAllNetworks()[0], cellular);
        // Robolectric also lists a Wi-Fi network, after the cellular one.
        assertEquals("1", jsSdk.isWifiConnected());
        for (Network network : cm.getAllNetworks()) {
            shadowOf(cm).setNetworkCapabilities(network, cellular);
        }
        // With every network cellular the answer turns to "0"; making just the first one Wi-Fi
        // below brings it back to "1".
        assertEquals("0", jsSdk.isWifiConnected());
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getAllNetworks()[0], wifi);
        assertEquals("1", jsSdk.isWifiConnected());
        assertEquals("YOUR_AICC_APP_KEY", jsSdk.getAiccAppKey());
    }

    @Test
    public void appInfoCarriesTheDeviceId() {
        String uuid = ConfigPreferences.getInstance(activity).getString("uuid");
        // A device id is already stored under "uuid" once the activity has started, before
        // getAppInfo is called.
        assertTrue(uuid.length() > 13);
        jsSdk.getAppInfo("onAppInfo");
        JsonObject answer = reply("onAppInfo");
        assertEquals("1", answer.get("status").getAsString());
        assertEquals("YOUR_APP_ID", answer.getAsJsonObject("info").get("appId").getAsString());
        assertEquals(uuid, answer.getAsJsonObject("info").get("deviceId").getAsString());
        // getAppInfo also caches the device id it reported in UserSession.
        assertEquals(uuid, UserSession.getInstance().getCachedValue());

        // With a different stored uuid, getAppInfo reports status 0, the message and an empty
        // deviceId. The finally block puts the original id back even if an assertion fails.
        ConfigPreferences.getInstance(activity).putString("uuid", "000000000000000");
        try {
            jsSdk.getAppInfo("onAppInfo");
            answer = reply("onAppInfo");
            assertEquals("0", answer.get("status").getAsString());
            assertEquals("deviceId为null", answer.get("errMsg").getAsString());
            assertEquals("", answer.getAsJsonObject("info").get("deviceId").getAsString());
        } finally {
            ConfigPreferences.getInstance(activity).putString("uuid", uuid);
        }
    }

    @Test
    public void savedUserInfoIsTheSession() {
        // saveUserInfo parses the JSON and fills UserSession directly; each field is read back as
        // a string.
        jsSdk.saveUserInfo("{\"token\":\"tk-1\",\"sip\":\"10.1.2.3\",\"port\":\"5061\",\"serverAddr\":\"http://127.0.0.1:1\"}");
        assertEquals("tk-1", UserSession.getInstance().getToken());
        assertEquals("10.1.2.3", UserSession.getInstance().getSip());
        assertEquals("5061", UserSession.getInstance().getPort());
        assertEquals("http://127.0.0.1:1", UserSession.getInstance().getServerAddr());
    }

    @Test
    public void initSdkParamsTakeEffectOnFirstCallOut() {
        // The session is cleared first, so the null sip below shows that initSDK only keeps its
        // parameters until callOut.
        UserSession.getInstance().setUserInfo(null);
        jsSdk.initSDK("onInit", "{\"token\":\"tk-2\",\"sip\":\"10.9.9.9\",\"port\":\"5060\",\"serverAddr\":\"http://127.0.0.1:1\"}");
        assertEquals(null, UserSession.getInstance().getSip());
        jsSdk.callOut("call-1", "0");
        // The onInit answer is read only after callOut, and reply() checks the last loaded URL, so
        // callOut must not load any page call after the onInit answer.
        assertEquals("1", reply("onInit").get("status").getAsString());
        assertEquals("10.9.9.9", UserSession.getInstance().getSip());
        assertEquals("tk-2", UserSession.getInstance().getToken());
        assertEquals("http://127.0.0.1:1", UserSession.getInstance().getServerAddr());
    }

    private PermissionActivity requestCamera() {
        jsSdk.hasPermission("onPermission", Manifest.permission.CAMERA);
        // Without the permission, hasPermission starts PermissionActivity; the test builds that
        // activity from the same intent so it can feed it a result.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
    }

    @Test
    public void permissionGranted() {
        PermissionActivity request = requestCamera();
        // The grant is also recorded on the shadow application, so later permission checks see it;
        // this is why the second hasPermission is answered at once, without a new request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        request.onRequestPermissionsResult(10004, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("1", reply("onPermission").get("status").getAsString());
        assertTrue(request.isFinishing());
        // once granted, the page is answered at once
        jsSdk.hasPermission("onPermission2", Manifest.permission.CAMERA);
        assertEquals("1", reply("onPermission2").get("status").getAsString());
    }

    @Test
    public void permissionDeniedOffersSettings() {
        PermissionActivity request = requestCamera();
        request.onRequestPermissionsResult(10004, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("0", reply("onPermission").get("status").getAsString());
        // A denial answers the page with status 0 and also shows a dialog, whose go_settings
        // button must open the app's details settings screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        MainActivityTest.clickText(dialog.getWindow().getDecorView(), activity.getString(R.string.go_settings));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }
}
