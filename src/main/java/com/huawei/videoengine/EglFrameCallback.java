package com.huawei.videoengine;

import android.opengl.EGLContext;

/**
 * A client of a texture producer (HarmonyCaptureScreen.regEglClient): it is told the producer's
 * EGL context to share, and then gets each frame's texture through deliverFrame.
 */
public abstract class EglFrameCallback {
    protected int mTextureId;
    protected int mTextureWidth;
    protected int mTextureHeight;
    /**
     * Rotation of the frame in degrees.
     */
    protected int mOrientation;
    /**
     * In 90 kHz ticks; 0 when the producer gives none.
     */
    protected long mTimeStamp;

    /**
     * sharedContext is the producer's context, whose textures this client samples.
     */
    public abstract int onEglContextChanged(EGLContext sharedContext, boolean enableMipmap);

    /**
     * Handles the frame described by the fields above.
     */
    protected abstract void processFrame();

    /**
     * Called by the producer on its GL thread for each frame; the texture stays valid until this
     * returns.
     */
    public void deliverFrame(int textureId, int width, int height, int orientation, long timeStamp) {
        mTextureId = textureId;
        mTextureWidth = width;
        mTextureHeight = height;
        mOrientation = orientation;
        mTimeStamp = timeStamp;
        processFrame();
    }
}
