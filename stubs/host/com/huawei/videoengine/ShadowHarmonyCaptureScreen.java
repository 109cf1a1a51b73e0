package com.huawei.videoengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the native media engine behind HarmonyCaptureScreen (a Robolectric shadow of its
 * natives provideScreenFrame and provideTextureFrame): keeps each captured frame the engine
 * receives, with the pixels of a YUV-mode frame.
 */
@Implements(HarmonyCaptureScreen.class)
public class ShadowHarmonyCaptureScreen {
    /**
     * One provideTextureFrame call (textureId set) or provideScreenFrame call (pixels set, or
     * null for the repeat of the last frame).
     */
    public static final class ScreenFrame {
        public final long engine;
        public final int textureId;
        public final int width;
        public final int height;
        public final int profile;
        public final byte[] pixels;

        ScreenFrame(long engine, int textureId, int width, int height, int profile, byte[] pixels) {
            this.engine = engine;
            this.textureId = textureId;
            this.width = width;
            this.height = height;
            this.profile = profile;
            this.pixels = pixels;
        }
    }

    private static final List<ScreenFrame> FRAMES = new CopyOnWriteArrayList<>();

    @Implementation
    protected void provideScreenFrame(int inWidth, int inHeight, ByteBuffer inYBuffer, int ySize,
                                      int rowStride, long nativeObj, int profile) {
        byte[] pixels = null;
        if (inYBuffer != null) {
            pixels = new byte[inYBuffer.remaining()];
            inYBuffer.duplicate().get(pixels);
        }
        FRAMES.add(new ScreenFrame(nativeObj, 0, inWidth, inHeight, profile, pixels));
    }

    @Implementation
    protected void provideTextureFrame(int textureId, int inWidth, int inHeight, int profile, long nativeObj) {
        FRAMES.add(new ScreenFrame(nativeObj, textureId, inWidth, inHeight, profile, null));
    }

    /**
     * The frames received so far, oldest first; clear() it to start over.
     */
    public static List<ScreenFrame> frames() {
        return FRAMES;
    }
}
