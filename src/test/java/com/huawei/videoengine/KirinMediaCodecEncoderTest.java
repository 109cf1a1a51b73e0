/*
 * Feeds raw YUV frames to KirinMediaCodecEncoder over Robolectric's shadow MediaCodec. The shadow
 * is registered as an AVC encoder that copies each input buffer to the output, so every encoded
 * frame must equal its input bytes. Encoded output appears in
 * ShadowKirinMediaCodecEncoder.frames(), and codec parameter changes appear in
 * ShadowVideoCodec.parameters(). The main looper is idled after each step so the work posted there
 * runs before the checks.
 */
package com.huawei.videoengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.huawei.videoengine.ShadowKirinMediaCodecEncoder.EncodedFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KirinMediaCodecEncoderTest {
    private static final long ENGINE = 0x1234L;

    @Test
    public void encodesYuvFramesIntoTheEngineStreamAndAppliesANewRate() {
        // Robolectric's codec hands each input buffer back as its output
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16, (in, out) -> out.put(in)));
        List<EncodedFrame> stream = ShadowKirinMediaCodecEncoder.frames();
        stream.clear();
        KirinMediaCodecEncoder encoder = new KirinMediaCodecEncoder(ENGINE, 7);
        assertEquals(0, encoder.init(0, 64, 48, 800, 15, 66, 1, false, 0, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(0, encoder.reinit(0, 64, 48, 800, 15, 66, 1, false, 0, false, false, 0));
        ShadowLooper.idleMainLooper();

        byte[] y = new byte[64 * 48];
        // The chroma plane is half the size of the luma plane, as in 4:2:0 sampling; the encoder
        // receives the two planes and their total length.
        byte[] uv = new byte[64 * 48 / 2];
        for (int i = 0; i < 2; i++) {
            Arrays.fill(y, (byte) (10 + i));
            Arrays.fill(uv, (byte) (20 + i));
            // Each frame is filled with its own values (10/20, then 11/21) and a timestamp of 0 or
            // 1000 µs, so the order and timing of the output can be checked.
            assertEquals(0, encoder.onFrame(y, uv, y.length + uv.length, 1000L * i, 0));
            ShadowLooper.idleMainLooper();
        }

        assertEquals(2, stream.size());
        for (int i = 0; i < 2; i++) {
            EncodedFrame frame = stream.get(i);
            byte[] expected = new byte[y.length + uv.length];
            Arrays.fill(expected, 0, y.length, (byte) (10 + i));
            Arrays.fill(expected, y.length, expected.length, (byte) (20 + i));
            assertArrayEquals(expected, frame.data);
            assertEquals(ENGINE, frame.engine);
            assertEquals(64, frame.width);
            assertEquals(48, frame.height);
            assertEquals(1000L * i, frame.presentationTimeUs);
        }

        // a frame too big for the input buffer hands the buffer back, so the next one is encoded
        assertEquals(-1, encoder.onFrame(new byte[1 << 17], new byte[0], 1 << 17, 3000L, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(0, encoder.onFrame(y, uv, y.length + uv.length, 4000L, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(4000L, stream.get(stream.size() - 1).presentationTimeUs);

        encoder.setRate(300, 12);
        // setRate(300, 12) sets the bitrate to 300_000, so the first argument is multiplied by
        // 1000; the frame rate 12 is set under a vendor key.
        assertEquals(300_000, ShadowVideoCodec.parameters().get(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE));
        assertEquals(12, ShadowVideoCodec.parameters().get("vendor.hisi.FrameRate"));
        encoder.uninit();
    }
}
