package com.huawei.videoengine;

import android.media.projection.MediaProjection;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Part of the screen-capture stand-in (a Robolectric shadow of MediaProjection): Robolectric
 * turns on every compatibility change whatever the app targets, but a device asks for a callback
 * before capture only from apps that target Android 14 or later, as this shadow does.
 */
@Implements(MediaProjection.class)
public class ShadowMediaProjection {
    @Implementation
    protected boolean shouldMediaProjectionRequireCallback() {
        return RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion
                >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }
}
