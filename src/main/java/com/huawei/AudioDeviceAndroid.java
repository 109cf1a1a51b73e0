package com.huawei;

import android.content.Context;

/**
 * Java side of the native audio device: keeps the application Context that it opens the audio
 * system with.
 */
public class AudioDeviceAndroid
{
    private static Context context;

    public static void SetContext(Context ctx)
    {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
