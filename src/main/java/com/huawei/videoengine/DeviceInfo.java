package com.huawei.videoengine;

import android.opengl.EGL14;
import android.opengl.EGLContext;

/**
 * What the media engine's Java side learns from the device.
 */
public class DeviceInfo {
    private DeviceInfo() {
    }

    /**
     * The EGL context current on the calling (engine) thread, to share textures with; null when
     * that thread has none.
     */
    public static EGLContext getEglContext() {
        EGLContext current = EGL14.eglGetCurrentContext();
        return (current == null || current.equals(EGL14.EGL_NO_CONTEXT)) ? null : current;
    }
}
