/*
 * Tests MainActivity's own behaviour without the gateway: the privacy panel shown before
 * agreement, the back key routed through the page's jsSDK object, the status bar text colour, and
 * the web view's file chooser. Each test clears the agreed flag first, then either leaves it unset
 * or agrees through PrivacyPolicyState before starting the activity. The page's part is played by
 * calling the AcJsObject registered as jsSDK directly. Results are read from Robolectric's shadows
 * of the web view, dialogs, toasts and activity.
 */
package com.huawei.gd.smartapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.huawei.g3.smartapp.R;
import com.huawei.gd.smartapp.util.AcConfigStore;
import com.huawei.gd.smartapp.util.PrivacyPolicyState;
import com.huawei.gd.smartapp.web.AcJsObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** The login page's screen: privacy panel, back key, status bar, file chooser. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is the URL the activity loads once privacy is agreed, and it is matched exactly against
     * the web view's last loaded URL.
     */
    private static final String LOGIN_URL = "http://127.0.0.1:18080/h5/login.html";

    private MainActivity activity;

    @Before
    public void notYetAgreed() {
        // the store is a process-wide singleton that outlives each test's application
        AcConfigStore.getInstance().putBoolean("privacy_policy_agreed", false);
    }

    /**
     * Sets up the activity and idles the main Looper so that posted work has run before any
     * assertion. The field keeps the activity for the other helpers.
     */
    private MainActivity start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private WebView webView() {
        return activity.findViewById(R.id.web_view);
    }

    private AcJsObject jsSdk() {
        return (AcJsObject) shadowOf(webView()).getJavascriptInterface("jsSDK");
    }

    /**
     * A view counts as shown only if it and every ancestor up to the root are VISIBLE, so a panel
     * hidden by a parent is not shown. An id missing from the layout also counts as not shown.
     */
    private boolean shown(int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            return false;
        }
        for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks the tree depth first and clicks every TextView whose text equals the string, not just
     * the first match.
     */
    public static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void firstRunShowsPrivacyPanelAndAgreeLoadsLogin() {
        start();
        assertTrue(shown(R.id.private_webview));
        assertTrue(shown(R.id.btn_agree_policy) && shown(R.id.btn_disagree_policy));
        assertFalse(shown(R.id.btn_confirm));
        // Before agreement the web view has loaded no URL at all.
        assertNull(shadowOf(webView()).getLastLoadedUrl());

        activity.findViewById(R.id.btn_agree_policy).performClick();

        assertTrue(PrivacyPolicyState.getInstance().isAgreed());
        assertFalse(shown(R.id.private_webview));
        assertEquals(LOGIN_URL, shadowOf(webView()).getLastLoadedUrl());
        // agreed once, the next start goes straight to the login page
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LOGIN_URL, shadowOf((WebView) again.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void disagreeOffersExitOrRereading() {
        start();
        activity.findViewById(R.id.btn_disagree_policy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Rereading closes the dialog and keeps the activity open. The second disagree opens a new
        // dialog, and its exit choice finishes the activity without recording agreement.
        clickText(dialog.getWindow().getDecorView(), activity.getString(R.string.rereading));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_disagree_policy).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.disagree_and_exit));
        assertTrue(activity.isFinishing());
        assertFalse(PrivacyPolicyState.getInstance().isAgreed());
    }

    @Test
    public void pageShowsPrivacyStatementWithConfirmOnly() {
        PrivacyPolicyState.getInstance().agree();
        start();
        assertFalse(shown(R.id.private_webview));

        // The page asks for the statement after agreement, and the panel then offers only the
        // confirm button.
        jsSdk().showPrivacyStatement();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(R.id.btn_confirm));
        assertFalse(shown(R.id.btn_agree_policy) || shown(R.id.btn_disagree_policy));

        activity.findViewById(R.id.btn_confirm).performClick();
        assertFalse(shown(R.id.private_webview));
    }

    @Test
    public void backGoesThroughHistoryThenDoublePressExits() {
        PrivacyPolicyState.getInstance().agree();
        start();
        webView().loadUrl("http://127.0.0.1:18080/h5/queue.html");
        // setCanGoBack sets what the shadow answers. With history, the first release goes back
        // once. With none, the second release shows the exit toast instead.
        shadowOf(webView()).setCanGoBack(true);
        jsSdk().releaseBackPressLock();
        assertEquals(1, shadowOf(webView()).getGoBackInvocations());

        shadowOf(webView()).setCanGoBack(false);
        jsSdk().releaseBackPressLock();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // the second press within a second ends the process; the host keeps running
        SecurityManager previous = System.getSecurityManager();
        // The manager records the exit status and refuses the exit by throwing, so the
        // System.exit(0) from the second press is caught below. It allows every permission check,
        // so nothing else is blocked.
        AtomicReference<Integer> exitStatus = new AtomicReference<>();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus.set(status);
                throw new SecurityException("exit");
            }
        });
        try {
            jsSdk().releaseBackPressLock();
        } catch (SecurityException expected) {
            // System.exit refused
        } finally {
            // Restoring the previous manager in finally means later tests never run under the
            // refusing one, whether or not the call threw.
            System.setSecurityManager(previous);
        }
        assertEquals(Integer.valueOf(0), exitStatus.get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyGoesToThePageCallbackWhenSet() {
        PrivacyPolicyState.getInstance().agree();
        start();
        jsSdk().setBackPressCallback("onBack");
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With a callback name set, back loads a javascript: URL that calls it with no arguments,
        // so onBack becomes javascript:onBack(), and the activity stays open.
        assertEquals("javascript:onBack()", shadowOf(webView()).getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void statusBarTextColourFollowsPage() {
        PrivacyPolicyState.getInstance().agree();
        start();
        View decor = activity.getWindow().getDecorView();
        // Passing 0 sets the light-status-bar flag and passing 1 clears it. Each result is read by
        // masking the decor's system UI visibility with that flag.
        jsSdk().changeStatusBarFontColor("0");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        jsSdk().changeStatusBarFontColor("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void fileChooserIsAnsweredThroughActivityResult() {
        PrivacyPolicyState.getInstance().agree();
        start();
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        ValueCallback<Uri[]> callback = picked::set;
        // Only the mode and the accept types carry values. onShowFileChooser must return true,
        // which means it keeps the callback.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"application/pdf"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
        assertTrue(shadowOf(webView()).getWebChromeClient().onShowFileChooser(webView(), callback, params));

        // The chooser is started for a result with ACTION_GET_CONTENT. Feeding a RESULT_OK intent
        // with a data URI back through receiveResult hands that URI to the callback as the first
        // element of the array.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        Uri file = Uri.parse("content://downloads/doc/7");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked.get()[0]);
    }
}
