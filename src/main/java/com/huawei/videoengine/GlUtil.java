package com.huawei.videoengine;

import android.opengl.GLES20;
import android.opengl.Matrix;

/**
 * GL helpers shared by the encoder and the screen capture.
 */
public class GlUtil {
    private static final float[] IDENTITY_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    private GlUtil() {
    }

    /**
     * The 4x4 identity matrix, shared: callers only read it.
     */
    public static float[] getIDENTITY_MATRIX() {
        return IDENTITY_MATRIX;
    }

    /**
     * Throws when the last GL call of op left an error.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError 0x" + Integer.toHexString(error));
        }
    }
}
