package com.huawei.videoengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the native media engine behind KirinMediaCodecEncoder (a Robolectric shadow of
 * its native procEncodedStream): keeps each encoded frame the engine receives, with the bytes the
 * engine reads from the encoder's stream buffer.
 */
@Implements(KirinMediaCodecEncoder.class)
public class ShadowKirinMediaCodecEncoder {
    /**
     * One procEncodedStream call.
     */
    public static final class EncodedFrame {
        public final long engine;
        public final int width;
        public final int height;
        public final byte[] data;
        public final boolean keyFrame;
        public final long presentationTimeUs;

        EncodedFrame(long engine, int width, int height, byte[] data, boolean keyFrame, long presentationTimeUs) {
            this.engine = engine;
            this.width = width;
            this.height = height;
            this.data = data;
            this.keyFrame = keyFrame;
            this.presentationTimeUs = presentationTimeUs;
        }
    }

    private static final List<EncodedFrame> FRAMES = new CopyOnWriteArrayList<>();

    @RealObject
    private KirinMediaCodecEncoder realEncoder;

    @Implementation
    protected void procEncodedStream(long objectPtr, int width, int height, int length,
                                     boolean keyFrameInfo, long presentationTimeUs) {
        // like the native side, reads the first length bytes of the encoder's direct buffer
        ByteBuffer stream = ReflectionHelpers.getField(realEncoder, "streamBuffer");
        byte[] data = new byte[length];
        ByteBuffer view = stream.duplicate();
        view.clear();
        view.get(data);
        FRAMES.add(new EncodedFrame(objectPtr, width, height, data, keyFrameInfo, presentationTimeUs));
    }

    /**
     * The frames received so far, oldest first; clear() it to start over.
     */
    public static List<EncodedFrame> frames() {
        return FRAMES;
    }
}
