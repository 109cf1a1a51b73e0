/*
 * Runs the encoder and the screen capture classes inside Robolectric and prints what reaches the
 * engine side. encodeAndCapture calls encode, then capture. encode registers a pass-through AVC
 * codec, feeds three YUV frames through KirinMediaCodecEncoder and lists the frames that
 * ShadowKirinMediaCodecEncoder recorded. capture grants a projection, starts HarmonyCaptureScreen,
 * registers a second encoder as its EGL client and polls the ShadowHarmonyCaptureScreen frame list
 * after each drawn screen. Both parts share the ENGINE handle. encode idles the main looper after
 * each call, and capture waits in short sleeps, so posted work has run before any result is read.
 */
package com.huawei.videoengine;

import android.app.Activity;
import android.app.Application;
import android.media.MediaFormat;

import com.huawei.videoengine.ShadowHarmonyCaptureScreen.ScreenFrame;
import com.huawei.videoengine.ShadowKirinMediaCodecEncoder.EncodedFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;

import java.util.List;

/**
 * Plays the native media engine's part: encodes YUV frames with KirinMediaCodecEncoder and reads
 * the stream the engine receives, then captures the screen with HarmonyCaptureScreen and reads
 * the frames delivered to the engine and to a registered EglFrameCallback (an encoder). Runs on
 * Robolectric's codec and EGL with the stand-ins in stubs/host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoEngineExample {
    /**
     * Passed as the engine handle to every encoder and capture object created in this test.
     */
    private static final long ENGINE = 0x5eedL;

    @Test
    public void encodeAndCapture() throws InterruptedException {
        encode();
        capture();
    }

    private void encode() {
        // Robolectric's codec passes each input buffer through as its output; buffers of a frame's size
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20, (in, out) -> out.put(in)));
        KirinMediaCodecEncoder encoder = new KirinMediaCodecEncoder(ENGINE, 7);
        System.out.println("encoder.init(AVC 320x240, 800 kbps, 15 fps) -> "
                + encoder.init(0, 320, 240, 800, 15, 66, 1, false, 0, 0) + ", GL input " + encoder.isUsingGl());
        // Runs the tasks queued on the main looper before reinit is called, so anything init
        // posted has already run.
        ShadowLooper.idleMainLooper();
        System.out.println("encoder.reinit(YUV input) -> "
                + encoder.reinit(0, 320, 240, 800, 15, 66, 1, false, 0, false, false, 0)
                + ", GL input " + encoder.isUsingGl());
        ShadowLooper.idleMainLooper();
        // One frame at 320x240 is a Y plane of 76,800 bytes and a second plane of half that,
        // 38,400 bytes, so each onFrame call passes 115,200 bytes. That is well under the 1 << 20
        // (1,048,576) byte buffers registered above.
        byte[] y = new byte[320 * 240];
        byte[] uv = new byte[320 * 240 / 2];
        for (int i = 0; i < 3; i++) {
            // Marks each frame with its index in the first Y byte. The registered codec copies
            // input to output, so the printed first byte shows which frame the engine received.
            y[0] = (byte) i;
            // Timestamps step by 66,667 us, about 1,000,000 / 15, which matches the 15 fps given
            // at init: 0, 66,667 and 133,334 us.
            System.out.println("onFrame #" + i + " -> " + encoder.onFrame(y, uv, y.length + uv.length, i * 66_667L, 0));
            // Idling after every frame lets the queued output handling run before the next frame
            // goes in.
            ShadowLooper.idleMainLooper();
        }
        for (EncodedFrame frame : ShadowKirinMediaCodecEncoder.frames()) {
            System.out.println("engine got " + frame.width + "x" + frame.height + ", " + frame.data.length
                    + " bytes, first byte " + frame.data[0] + ", pts " + frame.presentationTimeUs + " us");
        }
        // Lowers the rate; the print then reads the value the codec received as its video-bitrate
        // parameter.
        encoder.setRate(400, 10);
        System.out.println("setRate(400, 10): codec bitrate " + ShadowVideoCodec.parameters().get("video-bitrate"));
        encoder.uninit();
    }

    private void capture() throws InterruptedException {
        // Sets a RESULT_OK projection result before the capture object is built, so init and
        // startProjection run with a granted result.
        HarmonyCaptureScreen.setProjectionResult(Activity.RESULT_OK, ShadowVirtualDisplay.projectionGrant());
        HarmonyCaptureScreen capture = new HarmonyCaptureScreen(ENGINE, RuntimeEnvironment.getApplication());
        System.out.println("capture.init -> " + capture.init());
        System.out.println("capture.startProjection -> " + capture.startProjection(0, 0));
        // A second encoder, set up at 640x360, serves as the EGL client that is handed captured
        // textures.
        KirinMediaCodecEncoder client = new KirinMediaCodecEncoder(ENGINE, 1);
        System.out.println("client.init -> " + client.init(0, 640, 360, 800, 15, 66, 1, false, 0, 0));
        System.out.println("capture.regEglClient(client) -> " + capture.regEglClient(client));
        // Fetched once and then polled by size, so this list must show frames that are added after
        // this call.
        List<ScreenFrame> frames = ShadowHarmonyCaptureScreen.frames();
        for (int i = 0; i < 2; i++) {
            int before = frames.size();
            System.out.println("screen draws a frame into " + ShadowVirtualDisplay.drawScreen() + " display(s)");
            // Waits up to 100 polls of 20 ms, about 2 s, for each drawn screen to add a frame; on
            // a timeout the loop moves on without failing.
            for (int wait = 0; wait < 100 && frames.size() == before; wait++) {
                Thread.sleep(20);
            }
        }
        for (ScreenFrame frame : frames) {
            System.out.println("engine got texture " + frame.textureId + ", " + frame.width + "x"
                    + frame.height + ", profile " + frame.profile);
        }
        // The client's texture fields show what the registered EGL client was handed.
        System.out.println("client got texture " + client.mTextureId + ", " + client.mTextureWidth + "x"
                + client.mTextureHeight + ", orientation " + client.mOrientation);
        // Teardown runs in reverse order: the projection is stopped, the capture is released, then
        // the client encoder is uninitialised.
        System.out.println("capture.stopProjection -> " + capture.stopProjection());
        capture.release();
        client.uninit();
    }
}
