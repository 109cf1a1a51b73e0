/*
 * Sends a ringing audio call and a ringing video call to the background twice each and brings them
 * back. With the overlay permission allowed, the app starts a floating window service, and a tap
 * on the window reopens the call screen. With the permission refused, it starts PhoneCallService,
 * whose foreground notification reopens the screen. Robolectric records started services without
 * running them, so the test builds each one from its recorded Intent, and it delivers the
 * returning Intent to the same activity controller, so the call and its screen live on throughout.
 */
package com.huawei.gd.smartapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.EsdkManager;
import com.huawei.gd.smartapp.main.call.VideoCallAdvertisementActivity;
import com.huawei.gd.smartapp.rn.AndroidMethodModule;
import com.huawei.gd.smartapp.rn.AudioCallActivity;
import com.huawei.gd.smartapp.rn.FloatingVideoCallService;
import com.huawei.gd.smartapp.rn.FloatingVoiceCallService;
import com.huawei.gd.smartapp.rn.PhoneCallService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import tsdk.TsdkFarSide;


/** A call goes to the background and comes back: floating window, else the notification. */
public class BackgroundFlowTest extends CallFlowTestBase {

    @Test
    public void audioCallInTheBackground() {
        ActivityController<AudioCallActivity> call = ringingAudioCall("background-call");

        // The overlay permission is set as the SYSTEM_ALERT_WINDOW app-op for this app's uid,
        // which decides between the floating window and the notification.
        allowOverlays(AppOpsManager.MODE_ALLOWED);
        // Pausing and stopping the screen is what sends the call to the background.
        call.pause().stop();
        // The service's Intent is the one the app started; create and startCommand run it by hand,
        // and they must run before lastWindow, which reads the window the service adds.
        ServiceController<FloatingVoiceCallService> floating =
                Robolectric.buildService(FloatingVoiceCallService.class, awaitStarted(FloatingVoiceCallService.class)).create().startCommand(0, 1);
        View window = lastWindow();
        // The tap on the floating window opens the call screen with an Intent marked "recover" in
        // its RnBundle.
        tap(window);
        Intent back = awaitStarted(AudioCallActivity.class);
        assertEquals("recover", back.getBundleExtra("RnBundle").getString("callDirection"));
        // The floating window is removed from the window manager when it is tapped.
        assertFalse(windows().getViews().contains(window));
        floating.destroy();
        // The recover Intent goes to the existing activity, which is restarted and resumed rather
        // than created anew.
        call.newIntent(back).restart().resume();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
            // the floating window's service and the notification's, stopped on return
        }
        // The far side answers only now, so the return from the floating window is tested while
        // the call is still ringing.
        TsdkFarSide.answer(TsdkFarSide.lastCallId());
        await("connected", () -> lastEvent(call.get()).equals("callConnected"));

        // With the app-op in error mode, no floating window is added and the notification path is
        // taken instead.
        allowOverlays(AppOpsManager.MODE_ERRORED);
        call.pause().stop();
        ServiceController<PhoneCallService> service =
                Robolectric.buildService(PhoneCallService.class, awaitStarted(PhoneCallService.class)).create().startCommand(0, 1);
        // The notification's content intent is a PendingIntent; its saved Intent shows which
        // screen a tap would open.
        Intent tapped = shadowOf(shadowOf(service.get()).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(AudioCallActivity.class.getName(), tapped.getComponent().getClassName());
        call.newIntent(tapped).restart().resume();
        // Coming back stops PhoneCallService, the first service in the stopped queue.
        assertEquals(PhoneCallService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // without the overlay permission, the screen offers to grant it
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Hanging up through the React Native module must still reach the gateway as a drop for
        // this call.
        script(call.get()).getNativeModule(AndroidMethodModule.class).hangUp();
        awaitDrop("background-call");
    }

    @Test
    public void videoCallInTheBackground() {
        // Same flow as the audio test, with the video advertisement screen as the call screen.
        ActivityController<VideoCallAdvertisementActivity> call = ringingVideoCall("background-video");
        allowOverlays(AppOpsManager.MODE_ALLOWED);
        call.pause().stop();
        ServiceController<FloatingVideoCallService> floating =
                Robolectric.buildService(FloatingVideoCallService.class, awaitStarted(FloatingVideoCallService.class)).create().startCommand(0, 1);
        tap(lastWindow());
        Intent back = awaitStarted(VideoCallAdvertisementActivity.class);
        floating.destroy();
        call.newIntent(back).restart().resume();
        TsdkFarSide.answer(TsdkFarSide.lastCallId());
        // The video screen has no script events to wait for, so being connected is read from its
        // control layout becoming visible.
        await("connected", () -> call.get().findViewById(R.id.after_connected_control_layout).getVisibility() == View.VISIBLE);
        // After the round trip through the floating window, the remote layout holds the very view
        // EsdkManager hands out.
        assertSame(EsdkManager.getInstance().getRemoteVideoView(), ((ViewGroup) call.get().findViewById(R.id.remote_video_layout)).getChildAt(0));

        allowOverlays(AppOpsManager.MODE_ERRORED);
        call.pause().stop();
        ServiceController<PhoneCallService> service =
                Robolectric.buildService(PhoneCallService.class, awaitStarted(PhoneCallService.class)).create().startCommand(0, 1);
        Intent tapped = shadowOf(shadowOf(service.get()).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(VideoCallAdvertisementActivity.class.getName(), tapped.getComponent().getClassName());
        call.newIntent(tapped).restart().resume();

        // The video call is ended from its hang-up button instead of from the script.
        click(call.get().findViewById(R.id.btn_hung_up));
        awaitDrop("background-video");
    }

    private static void allowOverlays(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // The mode is set for this process's uid and this app's package, the pair the app's
        // permission check looks up.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.getPackageName(), mode);
    }

    private static ShadowWindowManagerImpl windows() {
        // Robolectric's window manager keeps the views the app added, which is how the floating
        // window is found.
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
    }

    /** The floating window last added. */
    private static View lastWindow() {
        List<View> views = windows().getViews();
        // Throws if no window was added, for instance when the overlay was refused.
        return views.get(views.size() - 1);
    }

    private static void tap(View window) {
        // A down and an up event at the same point 50 ms apart make the tap; both start from the
        // same down time.
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
