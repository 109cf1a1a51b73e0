package com.huawei.videoengine;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a texture over the whole viewport (the quad -1..1) with one Texture2dProgram, and makes
 * and deletes the textures that program samples.
 */
public class FullFrameRect {
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] QUAD_TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final FloatBuffer mPositions = floatBuffer(QUAD);
    private final FloatBuffer mTexCoords = floatBuffer(QUAD_TEX_COORDS);
    private Texture2dProgram mProgram;

    public FullFrameRect(Texture2dProgram program) {
        mProgram = program;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public int createTextureObject() {
        return mProgram.createTextureObject();
    }

    public void deleteTextureObject(int textureId) {
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
    }

    /**
     * mvpMatrix places the quad, texMatrix maps its texture coordinates.
     */
    public void drawFrame(int textureId, float[] mvpMatrix, float[] texMatrix) {
        mProgram.draw(textureId, mvpMatrix, texMatrix, mPositions, mTexCoords, QUAD.length / 2);
    }

    /**
     * With doEglCleanup the program is deleted too, which needs its context current.
     */
    public void release(boolean doEglCleanup) {
        if (mProgram != null && doEglCleanup) {
            mProgram.release();
        }
        mProgram = null;
    }
}
