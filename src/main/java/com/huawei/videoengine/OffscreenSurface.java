package com.huawei.videoengine;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * A pbuffer surface of a fixed size. It keeps the context current on a thread that has no window
 * surface (yet); frames themselves go into framebuffers or window surfaces.
 */
public class OffscreenSurface {
    private EglCore mEglCore;
    private EGLSurface mEglSurface;

    public OffscreenSurface(EglCore eglCore, int width, int height) {
        mEglCore = eglCore;
        mEglSurface = eglCore.createOffscreenSurface(width, height);
    }

    public void makeCurrent() {
        mEglCore.makeCurrent(mEglSurface);
    }

    public void release() {
        mEglCore.releaseSurface(mEglSurface);
        mEglSurface = EGL14.EGL_NO_SURFACE;
    }
}
