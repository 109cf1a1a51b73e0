package com.huawei.videoengine;

import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.view.Surface;

/**
 * An EGL window surface over an Android Surface, such as an encoder's input surface or an
 * ImageReader's. With releaseSurface, release() also releases the Surface itself.
 */
public class WindowSurface {
    private EglCore mEglCore;
    private EGLSurface mEglSurface;
    private Surface mSurface;
    private final boolean mReleaseSurface;

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        mEglCore = eglCore;
        mEglSurface = eglCore.createWindowSurface(surface);
        mSurface = surface;
        mReleaseSurface = releaseSurface;
    }

    public void makeCurrent() {
        mEglCore.makeCurrent(mEglSurface);
    }

    public int getWidth() {
        return mEglCore.querySurface(mEglSurface, EGL14.EGL_WIDTH);
    }

    public int getHeight() {
        return mEglCore.querySurface(mEglSurface, EGL14.EGL_HEIGHT);
    }

    /**
     * The time the next swapped frame carries, in nanoseconds.
     */
    public void setPresentationTime(long nanoseconds) {
        mEglCore.setPresentationTime(mEglSurface, nanoseconds);
    }

    public void swapBuffers() {
        mEglCore.swapBuffers(mEglSurface);
    }

    public void release() {
        mEglCore.releaseSurface(mEglSurface);
        mEglSurface = EGL14.EGL_NO_SURFACE;
        if (mReleaseSurface && mSurface != null) {
            mSurface.release();
        }
        mSurface = null;
    }
}
