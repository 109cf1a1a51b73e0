/*
 * Keeps an ongoing-call notification alive while a call runs and ends it when the call ends. A
 * starting intent supplies the call kind, start time and audio or camera state, which
 * onStartCommand copies into fields and showNotification reads. Tapping the notification reopens
 * the video or audio call screen with that state. A local broadcast for the call-end action stops
 * the service, and onDestroy then unregisters the receiver and cancels notification 256.
 */
package com.huawei.gd.smartapp.rn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.huawei.g3.smartapp.R;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastManager;
import com.huawei.gd.lib_esdk.broadcast.LocalBroadcastReceiver;
import com.huawei.gd.smartapp.util.ParseUtil;
import com.huawei.gd.smartapp.util.SystemUtil2;
import com.huawei.gd.smartapp.main.call.VideoCallAdvertisementActivity;

public class PhoneCallService extends Service {
    private String speakerStatus;
    private String muteMicStatus;
    private boolean isVideoCall;
    private boolean isCameraClosed;
    private String callStartTime;

    private String[] callEndActions = {
            "com.huawei.opensdk.call.end"
    };

    /**
     * Runs on the call-end broadcast; stopSelf leads to onDestroy, which does the cleanup.
     */
    private LocalBroadcastReceiver callEndReceiver = (action, bundle) -> {
        // hang up
        if (action.equals("com.huawei.opensdk.call.end")) {
            stopSelf();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LocalBroadcastManager.getInstance()
                .registerBroadcast(callEndReceiver, callEndActions);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A null intent, as on a system restart, leaves the fields as they were and shows no
        // notification.
        if (intent != null) {
            isVideoCall = intent.getBooleanExtra("isVideoCall", false);
            callStartTime = intent.getStringExtra("callStartTime");

            // Only the fields for the current call kind are updated; the other kind's fields keep
            // any earlier values.
            if (isVideoCall) {
                isCameraClosed = intent.getBooleanExtra("isCameraClosed", false);
            } else {
                muteMicStatus = intent.getStringExtra("muteMicStatus");
                speakerStatus = intent.getStringExtra("speakerStatus");
            }

            showNotification(callStartTime);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance()
                .unRegisterBroadcast(callEndReceiver, callEndActions);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // 256 is the same id showNotification uses for both startForeground and notify, so
            // this removes that notification.
            notificationManager.cancel(256);
        }
        super.onDestroy();
    }

    private void showNotification(String callStartTime) {
        String NOTIFICATION_CHANNEL_ID = getResources().getString(R.string.notification_phone_channel_id);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(PhoneCallService.this, NOTIFICATION_CHANNEL_ID);
        // NotificationChannel needs API 26, so the channel is created and attached only on those
        // versions.
        if (SystemUtil2.isOreoOrLater()) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getResources().getString(R.string.notification_phone_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        // Elapsed milliseconds since the parsed start time; the current time is passed to
        // ParseUtil as the second argument, and only the audio branch uses the result.
        long duration = System.currentTimeMillis() - ParseUtil.parseElapsed(callStartTime, System.currentTimeMillis());

        PendingIntent resultPendingIntent;

        if (isVideoCall) {
            Intent resultIntent = new Intent(PhoneCallService.this, VideoCallAdvertisementActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            resultIntent.putExtra("callStartTime", callStartTime);
            resultIntent.putExtra("isCameraClosed", isCameraClosed);
            // Request code 0 with FLAG_UPDATE_CURRENT makes a later notification refresh the
            // extras of an existing matching PendingIntent instead of keeping stale ones.
            resultPendingIntent = PendingIntent.getActivity(PhoneCallService.this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            Bundle bundle = new Bundle();
            // A char plus a String concatenates, so a duration of 65000 becomes the text "-65000".
            bundle.putString("duration", '-' + String.valueOf(duration));
            bundle.putString("muteMicStatus", muteMicStatus);
            bundle.putString("speakerStatus", speakerStatus);

            Intent resultIntent = new Intent(PhoneCallService.this, AudioCallActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            resultIntent.putExtra("RnBundle", bundle);

            resultPendingIntent = PendingIntent.getActivity(PhoneCallService.this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notificationBuilder.setContentTitle(getString(R.string.phone_call_in_progress));
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
        notificationBuilder.setPriority(Notification.PRIORITY_LOW);
        notificationBuilder.setContentIntent(resultPendingIntent);

        Notification notification = notificationBuilder.build();
        // From API 26 the notification makes the service foreground; before that it is only posted
        // with the same id.
        if (SystemUtil2.isOreoOrLater()) {
            startForeground(256, notification);
        } else {
            if (notificationManager != null) {
                notificationManager.notify(256, notification);
            }
        }
    }
}
