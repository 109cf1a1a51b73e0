/*
 * Wraps one GLES 2 framebuffer object whose only color attachment is an RGBA texture, so draws
 * between bind() and unbind() land in that texture and its id can be handed to a sampler. The
 * constructor creates and sizes the texture first, then attaches it and checks completeness,
 * deleting both objects and throwing if the check fails. resize() gives the same texture new
 * storage, so the texture and framebuffer ids never change. The methods that issue GL calls need a
 * current context on the calling thread.
 */
package com.huawei.videoengine;

import android.opengl.GLES20;

/**
 * A framebuffer drawing into its own RGBA texture, which a context sharing this one can sample.
 * The texture is reallocated when resize() changes the size. With mipmap, unbind() regenerates
 * the texture's mipmaps after each frame.
 */
public class EglFrameBuffer {
    /**
     * Fixed at construction; it picks the mipmapped min filter below and the mipmap step in
     * unbind().
     */
    private final boolean mMipmap;
    private int mWidth;
    private int mHeight;
    private int mTextureId;
    private int mFrameBufferId;

    public EglFrameBuffer(int width, int height, boolean mipmap) {
        mMipmap = mipmap;
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        mTextureId = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId);
        // With a mipmap min filter, a texture that has only level 0 cannot be sampled; it becomes
        // usable once unbind() has generated the other levels.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
                mipmap ? GLES20.GL_LINEAR_MIPMAP_LINEAR : GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        allocate(width, height);
        GLES20.glGenFramebuffers(1, ids, 0);
        mFrameBufferId = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mTextureId, 0);
        int status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        // Both bindings go back to 0 before the status test can throw, so the failure path leaves
        // none of this object's names bound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            destroy();
            throw new RuntimeException("framebuffer incomplete: 0x" + Integer.toHexString(status));
        }
    }

    /**
     * Allocates the texture of the one bound to GL_TEXTURE_2D.
     */
    private void allocate(int width, int height) {
        // A null data pointer reserves storage without uploading pixels, so the contents stay
        // undefined until something is drawn into them.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        mWidth = width;
        mHeight = height;
    }

    public void resize(int width, int height) {
        // An unchanged size keeps the texture and its contents; for example, resize(1280, 720) on
        // a 1280x720 buffer issues no GL call.
        if (width == mWidth && height == mHeight) {
            return;
        }
        // allocate() acts on whatever is bound to GL_TEXTURE_2D, so this bind has to come first.
        // The framebuffer attachment refers to the texture id, so it follows the new storage.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId);
        allocate(width, height);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
    }

    public void unbind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        if (mMipmap) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureId);
            // Rebuilds every level from the level-0 image that was just rendered, which is why
            // this runs after the framebuffer is unbound.
            GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
    }

    public int getTextureId() {
        return mTextureId;
    }

    public void destroy() {
        GLES20.glDeleteFramebuffers(1, new int[]{mFrameBufferId}, 0);
        GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
        // With the ids zeroed, a second destroy() deletes name 0, which GL ignores, and toString()
        // then reports 0.
        mFrameBufferId = 0;
        mTextureId = 0;
    }

    @Override
    public String toString() {
        return "EglFrameBuffer{" + mWidth + "x" + mHeight + ", texture " + mTextureId
                + ", framebuffer " + mFrameBufferId + "}";
    }
}
