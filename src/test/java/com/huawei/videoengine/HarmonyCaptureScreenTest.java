/*
 * Tests HarmonyCaptureScreen with shadow classes for the native engine and the virtual display.
 * start() grants the projection result, then creates, inits and starts the capture for ENGINE. It
 * registers Client, which records the shared EGL context, returns 7 and counts processFrame calls.
 * drawFrame has ShadowVirtualDisplay draw and waits for one new ScreenFrame in the engine's list.
 * stop() stops the projection and releases the capture after each test.
 */
package com.huawei.videoengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.opengl.EGLContext;
import android.view.Surface;

import com.huawei.videoengine.ShadowHarmonyCaptureScreen.ScreenFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HarmonyCaptureScreenTest {
    /**
     * An id only; each frame the engine receives must carry it back.
     */
    private static final long ENGINE = 0x5678L;

    /**
     * Keeps what the capture hands a registered client.
     */
    private static class Client extends EglFrameCallback {
        EGLContext shared;
        int frames;

        @Override
        public int onEglContextChanged(EGLContext sharedContext, boolean enableMipmap) {
            shared = sharedContext;
            // Returning 7 lets start() check that regEglClient hands back the client's own return
            // value.
            return 7;
        }

        @Override
        protected void processFrame() {
            frames++;
        }
    }

    /**
     * A static list shared across tests, so start() clears it to make counts begin at 0.
     */
    private final List<ScreenFrame> engine = ShadowHarmonyCaptureScreen.frames();
    private final Client client = new Client();
    private HarmonyCaptureScreen capture;

    @Before
    public void start() {
        engine.clear();
        HarmonyCaptureScreen.setProjectionResult(Activity.RESULT_OK, ShadowVirtualDisplay.projectionGrant());
        capture = new HarmonyCaptureScreen(ENGINE, RuntimeEnvironment.getApplication());
        assertEquals(0, capture.init());
        assertEquals(0, capture.startProjection(0, 0));
        assertEquals(7, capture.regEglClient(client));
        assertNotNull(client.shared);
    }

    @After
    public void stop() {
        capture.stopProjection();
        capture.release();
    }

    /**
     * Draws one screen frame and returns what the engine received of it, or null if nothing came.
     */
    private ScreenFrame drawFrame() throws InterruptedException {
        int before = engine.size();
        // When nothing was drawn the wait is skipped and null is returned; otherwise it waits up
        // to 100 × 10 ms = 1 s.
        if (ShadowVirtualDisplay.drawScreen() > 0) {
            for (int wait = 0; wait < 100 && engine.size() == before; wait++) {
                Thread.sleep(10);
            }
        }
        // Exactly one new frame counts as a result; none or several give null.
        return engine.size() == before + 1 ? engine.get(before) : null;
    }

    @Test
    public void deliversEachScreenFrameToTheEngineAndTheRegisteredClient() throws InterruptedException {
        assertNotNull(drawFrame());
        assertNotNull(drawFrame());
        for (ScreenFrame frame : engine) {
            assertEquals(ENGINE, frame.engine);
            // Upright frames are 320x470 with profile 0.
            assertEquals(320, frame.width);
            assertEquals(470, frame.height);
            assertEquals(0, frame.profile);
        }
        assertEquals(2, client.frames);
        // The client holds the texture of the most recent frame, so it is compared with the second
        // frame's textureId.
        assertEquals(engine.get(1).textureId, client.mTextureId);
        assertEquals(320, client.mTextureWidth);
        assertEquals(470, client.mTextureHeight);
        assertEquals(0, client.mOrientation);
    }

    @Test
    public void turningTheScreenDeliversLandscapeFramesWithProfile180() throws InterruptedException {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        // the capture notices the turn on its next poll and recreates the display sides swapped
        ScreenFrame last = drawFrame();
        // Frames drawn before the capture notices the turn may still be upright, so it keeps
        // drawing, up to 100 rounds, until a frame with profile 180 arrives.
        for (int wait = 0; wait < 100 && (last == null || last.profile != 180); wait++) {
            Thread.sleep(10);
            last = drawFrame();
        }
        assertEquals(470, last.width);
        assertEquals(320, last.height);
        assertEquals(180, last.profile);
        assertEquals(470, client.mTextureWidth);
        assertEquals(320, client.mTextureHeight);
        assertEquals(180, client.mOrientation);
    }

    @Test
    public void aStoppedCaptureStartsAgainOnceTheProjectionReportsItsStop() throws InterruptedException {
        assertNotNull(drawFrame());
        assertEquals(0, capture.stopProjection());
        // a new start is refused until the projection's onStop has come back
        int started = capture.startProjection(0, 0);
        for (int wait = 0; wait < 100 && started != 0; wait++) {
            Thread.sleep(10);
            started = capture.startProjection(0, 0);
        }
        assertEquals(0, started);
        assertNotNull(drawFrame());
    }
}
