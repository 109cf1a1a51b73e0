/*
 * Builds a shader program from one shared vertex shader and a fragment shader whose sampler type
 * depends on ProgramType, and it remembers the texture target to bind. The constructor compiles,
 * links and looks up the uniform and attribute locations once. draw() then sets the program, the
 * texture, both matrices and both attribute arrays for a single triangle-strip draw, and unbinds
 * them afterwards. createTextureObject() makes textures for the same target, and release() deletes
 * the program. Every GL call here needs the creating context to be current.
 */
package com.huawei.videoengine;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * A GLES 2 program that draws a textured quad: TEXTURE_2D samples an ordinary texture (such as a
 * framebuffer's), TEXTURE_EXT an external one (a SurfaceTexture fed by a virtual display).
 */
public class Texture2dProgram {
    public enum ProgramType {
        TEXTURE_2D, TEXTURE_EXT
    }

    /**
     * Positions pass through uMvp. Texture coordinates are declared as vec4, but draw() supplies
     * only two components, so GL fills z with 0 and w with 1. uTexMatrix then transforms them and
     * only .xy is kept.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMvp;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = uMvp * aPosition;\n"
            + "    vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
            + "}\n";
    /**
     * %s becomes sampler2D or samplerExternalOES. The precision line, and for external textures
     * the #extension directive, are put in front because they must precede the declarations.
     */
    private static final String FRAGMENT_BODY =
            "varying vec2 vTexCoord;\n"
            + "uniform %s uTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(uTexture, vTexCoord);\n"
            + "}\n";

    /**
     * Used for every bind and parameter call, so each texture matches the sampler type compiled
     * into the shader.
     */
    private final int mTarget;
    private int mProgram;
    private final int mMvpLocation;
    private final int mTexMatrixLocation;
    private final int mPositionLocation;
    private final int mTexCoordLocation;

    public Texture2dProgram(ProgramType type) {
        String fragment;
        if (type == ProgramType.TEXTURE_EXT) {
            mTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            fragment = "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\n"
                    + String.format(FRAGMENT_BODY, "samplerExternalOES");
        } else {
            mTarget = GLES20.GL_TEXTURE_2D;
            fragment = "precision mediump float;\n" + String.format(FRAGMENT_BODY, "sampler2D");
        }
        mProgram = GLES20.glCreateProgram();
        int vertexShader = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragment);
        GLES20.glAttachShader(mProgram, vertexShader);
        GLES20.glAttachShader(mProgram, fragmentShader);
        GLES20.glLinkProgram(mProgram);
        // the program keeps the shaders it links; they are freed with it
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        int[] status = new int[1];
        GLES20.glGetProgramiv(mProgram, GLES20.GL_LINK_STATUS, status, 0);
        // The info log belongs to the program object, so it is read before the program is deleted.
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(mProgram);
            GLES20.glDeleteProgram(mProgram);
            throw new RuntimeException("program link failed: " + log);
        }
        // Looked up only after a successful link; the locations stay valid for the life of this
        // program.
        mMvpLocation = GLES20.glGetUniformLocation(mProgram, "uMvp");
        mTexMatrixLocation = GLES20.glGetUniformLocation(mProgram, "uTexMatrix");
        mPositionLocation = GLES20.glGetAttribLocation(mProgram, "aPosition");
        mTexCoordLocation = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
        GlUtil.checkGlError("Texture2dProgram " + type);
    }

    /**
     * Returns a compiled shader id, or deletes the failed shader and throws with its compile log.
     */
    private static int compile(int kind, String source) {
        int shader = GLES20.glCreateShader(kind);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("shader compile failed: " + log);
        }
        return shader;
    }

    /**
     * A texture of this program's kind with linear filtering, clamped at the edges.
     */
    int createTextureObject() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(mTarget, ids[0]);
        // Uses a linear min filter without mipmaps because external textures accept only NEAREST
        // or LINEAR here.
        GLES20.glTexParameteri(mTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(mTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // CLAMP_TO_EDGE is also the only wrap mode that external textures accept.
        GLES20.glTexParameteri(mTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(mTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(mTarget, 0);
        GlUtil.checkGlError("createTextureObject");
        return ids[0];
    }

    /**
     * Draws a triangle strip of 2D points with their texture coordinates.
     */
    void draw(int textureId, float[] mvpMatrix, float[] texMatrix, FloatBuffer positions,
              FloatBuffer texCoords, int vertexCount) {
        GLES20.glUseProgram(mProgram);
        // The sampler uniform is never set, so it keeps its default of unit 0, and the texture
        // must go on GL_TEXTURE0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(mTarget, textureId);
        GLES20.glUniformMatrix4fv(mMvpLocation, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(mTexMatrixLocation, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(mPositionLocation);
        // A stride of 8 bytes is two floats per vertex, matching size 2. The buffers are read from
        // their current position, so they must sit at 0.
        GLES20.glVertexAttribPointer(mPositionLocation, 2, GLES20.GL_FLOAT, false, 8, positions);
        GLES20.glEnableVertexAttribArray(mTexCoordLocation);
        GLES20.glVertexAttribPointer(mTexCoordLocation, 2, GLES20.GL_FLOAT, false, 8, texCoords);
        // With four vertices, the strip forms two triangles that cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        GLES20.glDisableVertexAttribArray(mPositionLocation);
        GLES20.glDisableVertexAttribArray(mTexCoordLocation);
        // Leaves no texture or program bound for other code that draws in the same context.
        GLES20.glBindTexture(mTarget, 0);
        GLES20.glUseProgram(0);
    }

    void release() {
        GLES20.glDeleteProgram(mProgram);
        // With the id zeroed, a second release() deletes program 0, which GL ignores.
        mProgram = 0;
    }
}
