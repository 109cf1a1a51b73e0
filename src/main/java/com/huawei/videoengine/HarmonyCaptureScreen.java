/*
 * Mirrors the default display through MediaProjection and passes each frame to native code through
 * provideScreenFrame or provideTextureFrame. A looper thread created by init owns the EGL context
 * and does all GL work. startProjection and stopProjection post their setup and teardown to that
 * thread and wait up to about a second for the result. The virtual display draws into one of two
 * SurfaceTextures, one portrait-sized and one landscape-sized. Their listeners blit either into an
 * offscreen framebuffer texture or into ImageReader surfaces whose RGBA images are read back.
 * Calls go setProjectionResult, init, startProjection, stopProjection, release, and rotation
 * changes rebuild the virtual display.
 */
package com.huawei.videoengine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HarmonyCaptureScreen {

    private static final String TAG = "ScreenCap";
    private static final int VIRTUAL_DISPLAY_FLAGS = 9;
    private Display mDisplay = null;
    private int mDensityDpi = 0;
    private EglCore mEglCore = null;
    private WindowSurface mWindowSurfaceVertical = null;
    private WindowSurface mWindowSurfaceHorizontal = null;
    private FullFrameRect mFullFrameBlit = null;
    private MediaProjection mMediaProjection = null;
    private MediaProjectionManager mProjectionManager = null;
    private VirtualDisplay mVirtualDisplay = null;
    private int mTextureIdVertical = 0;
    private Surface mGlSurfaceVertical = null;
    private SurfaceTexture mTextureVertical = null;
    private int mTextureIdHorizontal = 0;
    private Surface mGlSurfaceHorizontal = null;
    private SurfaceTexture mTextureHorizontal = null;

    private float[] mDisplayProjectionMatrix = new float[16];
    private ImageReader mImageReaderVertical = null;
    private ImageReader mImageReaderHorizontal = null;
    /**
     * Static, so the consent result given to setProjectionResult is shared by every instance;
     * startProjection refuses to run while mResultData is null.
     */
    private static int mResultCode = -1;
    private static Intent mResultData = null;
    private OrientationChangeCallback mOrientationChangeCallback;
    private MediaProjectionStopCallback mProjectionStopCallback = new MediaProjectionStopCallback();
    /**
     * Display rotation constant from 0 to 3 (times 90 gives degrees); odd values mean landscape
     * and select the horizontal SurfaceTexture and virtual display.
     */
    private int mRotation = 0;
    /**
     * Display size in its natural orientation from setImageParams; startProjection swaps the two
     * if needed so mWidth is the shorter side, and every buffer size below is built from them.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * mStarted gates the listeners, rotation checks and RotationThread; the two flags below choose
     * which SurfaceTexture listener may draw, and start and checkRotation set exactly one of them.
     */
    private boolean mStarted = false;
    private boolean mStartedVertical = false;
    private boolean mStartedHorizontal = false;
    private boolean mStopSucceed = false;
    /**
     * Starts true so the first startProjection passes; the stop task clears it just before
     * MediaProjection.stop and MediaProjectionStopCallback sets it again, so a new start is
     * refused until the earlier projection has reported onStop.
     */
    private boolean mOnStopCalled = true;
    /**
     * One monitor serves two handshakes: startProjection waits on mHandlerWaitNotified and
     * stopProjection on mHandlerWaitSecNotified, each set by the task it posted.
     */
    private final Object mHandlerWait = new Object();
    private boolean mHandlerWaitNotified = false;
    private boolean mHandlerWaitSecNotified = false;

    private Context mContext;
    private Handler handler;
    /**
     * Value handed back to every native call; release sets it to 0.
     */
    private long mNativeObj;
    private boolean mDeliverTexture = true;  // 是否投递纹理，true为投递，false为投递yuv数据
    private EglFrameBuffer mFrameBuffer = null;
    private OffscreenSurface mOffScreenSurface = null;
    /**
     * Optional consumer set by regEglClient; it receives the same framebuffer texture as the
     * native engine.
     */
    private EglFrameCallback mEglClient = null;
    private boolean mOnlyPortrait = false;
    private RotationThread rotationThread = new RotationThread();
    private long lastTime = 0;
    /**
     * Milliseconds; used both as the RotationThread poll period and as the gap after which
     * sendLastFrame sends again.
     */
    private int intervals = 200;
    /**
     * Milliseconds the stop task sleeps before calling MediaProjection.stop.
     */
    private int stopWaitTime = 100;

    /**
     * ImageAvailableListener passes the RGBA plane with its pixel stride in the ySize slot;
     * sendLastFrame passes a null buffer with the display size.
     */
    public native void provideScreenFrame(int inWidth, int inHeight, ByteBuffer inYBuffer,
                                          int ySize, int rowStride, long nativeObj, int profile);

    /**
     * The texture name lives in the capture thread's EGL context; it is called from the
     * SurfaceTexture listeners, which run on that looper because the textures are created there.
     */
    public native void provideTextureFrame(int mTextureId, int inWidth, int inHeight,
                                           int profile, long nativeObj);

    /**
     * Runs on the capture looper thread, where the new context stays current for every later GL
     * call; the small offscreen surface lets the context be made current before any window surface
     * exists.
     */
    private void eglContextInit() {
        Log.i(TAG, "Enter eglContextInit");
        mEglCore = new EglCore(null, 1);

        mOffScreenSurface = new OffscreenSurface(mEglCore, 180, 180);
        mOffScreenSurface.makeCurrent();
    }

    /**
     * Runs as the last task before the looper quits in release; the surface is released before the
     * core that created it.
     */
    private void eglContextUninit() {
        Log.i(TAG, "Enter eglContextUninit");
        if (mOffScreenSurface != null) {
            mOffScreenSurface.release();
            mOffScreenSurface = null;
        }
        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    /**
     * Stores the client and at once hands it the capture EGL context, returning whatever the
     * client returns; -1000 means a null client. mEglCore is read directly, so this must follow
     * the eglContextInit task that init posts.
     */
    public int regEglClient(EglFrameCallback client) {
        Log.i(TAG, "Enter regEglClient");
        Log.i(TAG, "regEglClient: client===" + client);
        if (client == null) {
            return -1000;
        }
        mEglClient = client;
        return client.onEglContextChanged(mEglCore.getContext(), false);
    }

    /**
     * Called every intervals ms by RotationThread. lastTime is stamped only by
     * ImageAvailableListener, so in texture mode it stays 0 and nothing is sent. Example: last
     * image at t=1000 and a poll at t=1250 give elapsed 250 >= 200, so a null-buffer frame goes
     * out; lastTime is not moved, so this repeats on every poll until a new image arrives.
     */
    private void sendLastFrame() {
        long elapsed = System.currentTimeMillis() - lastTime;
        if (lastTime != 0 && elapsed >= intervals) {
            Log.e(TAG, "send Last Frame the intervals time is " + elapsed);
            provideScreenFrame(mWidth, mHeight, null, mWidth, mHeight, mNativeObj, 0);
        }
    }

    /**
     * Hands the framebuffer's texture to the native engine and to the client given to
     * regEglClient, which gets the profile as the frame's orientation.
     */
    private void deliverTexture(int width, int height, int profile) {
        provideTextureFrame(mFrameBuffer.getTextureId(), width, height, profile, mNativeObj);
        if (mEglClient != null) {
            mEglClient.deliverFrame(mFrameBuffer.getTextureId(), width, height, profile, 0);
        }
    }

    /**
     * Runs on the capture thread once init's context is current. mDeliverTexture picks the sink:
     * one framebuffer, resized per frame, for texture delivery; otherwise two RGBA ImageReaders,
     * portrait mWidth x mHeight and landscape mHeight x mWidth, each wrapped in an EGL window
     * surface. The external-texture blit and the two SurfaceTextures the virtual display writes
     * into are built in both cases.
     */
    private void eglProjectionInit() {
        Log.i(TAG, "eglProjectionInit");
        if (mDeliverTexture) {
            mFrameBuffer = new EglFrameBuffer(mWidth, mHeight, false);
        } else {
            mImageReaderVertical = ImageReader.newInstance(mWidth, mHeight,
                    PixelFormat.RGBA_8888, 2);
            mImageReaderVertical.setOnImageAvailableListener(new ImageAvailableListener(),
                    handler);
            mImageReaderHorizontal = ImageReader.newInstance(mHeight, mWidth,
                    PixelFormat.RGBA_8888, 2);
            mImageReaderHorizontal.setOnImageAvailableListener(new ImageAvailableListener(),
                    handler);
            // Drawing and then swapBuffers on these surfaces queues an image into the matching
            // reader, which fires ImageAvailableListener.
            mWindowSurfaceVertical = new WindowSurface(mEglCore, mImageReaderVertical.getSurface(),
                    false);
            mWindowSurfaceHorizontal = new WindowSurface(mEglCore,
                    mImageReaderHorizontal.getSurface(), false);
        }
        // TEXTURE_EXT samples the external OES texture that a SurfaceTexture fills.
        mFullFrameBlit = new FullFrameRect(new Texture2dProgram(
                Texture2dProgram.ProgramType.TEXTURE_EXT));
        mTextureIdVertical = mFullFrameBlit.createTextureObject();
        mTextureVertical = new SurfaceTexture(mTextureIdVertical);
        // Matches the portrait virtual display size used in startProjection and checkRotation.
        mTextureVertical.setDefaultBufferSize(mWidth, mHeight);
        mTextureVertical.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                try {
                    try {
                        // Latches the newest frame into mTextureIdVertical; on failure the draw
                        // below still runs with the previous contents.
                        surfaceTexture.updateTexImage();
                    } catch (RuntimeException e) {
                        Log.i(TAG, "updateTexImage error");
                        e.printStackTrace();
                    }
                    // After a turn to landscape the old display may still deliver frames; this
                    // flag drops them.
                    if (mStartedVertical) {
                        getMVP(mDisplayProjectionMatrix, mWidth, mHeight);
                        if (mDeliverTexture) {
                            Log.i(TAG, "devlier Texture ver");
                            // Resized on every frame because the horizontal listener may have left
                            // the framebuffer landscape-sized.
                            mFrameBuffer.resize(mWidth, mHeight);
                            mFrameBuffer.bind();
                            GLES20.glViewport(0, 0, mWidth, mHeight);
                            // Identity matrices keep the texture's own orientation in the
                            // framebuffer, and the frame is delivered with profile 0.
                            mFullFrameBlit.drawFrame(mTextureIdVertical, GlUtil.getIDENTITY_MATRIX(), GlUtil.getIDENTITY_MATRIX());
                            mFrameBuffer.unbind();
                            deliverTexture(mWidth, mHeight, 0);
                            Log.i(TAG, "onFrameAvailable: ------" + mFrameBuffer.toString());
                        } else {
                            Log.i(TAG, "Devlier yuv ver");
                            GLES20.glViewport(0, 0, mWidth, mHeight);
                            // Draws into whichever window surface is current, which
                            // startProjection or checkRotation set to the vertical one; in this
                            // listener only this path applies getMVP's flip.
                            mFullFrameBlit.drawFrame(mTextureIdVertical, mDisplayProjectionMatrix, GlUtil.getIDENTITY_MATRIX());
                            mWindowSurfaceVertical.swapBuffers();
                            GlUtil.checkGlError("draw done");
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, Log.getStackTraceString(e));
                    Log.e(TAG, "onFrameAvailable : failed message =" + e.getMessage());
                }
            }
        });
        mGlSurfaceVertical = new Surface(mTextureVertical);

        mTextureIdHorizontal = mFullFrameBlit.createTextureObject();
        mTextureHorizontal = new SurfaceTexture(mTextureIdHorizontal);
        // Landscape size, matching the horizontal virtual display.
        mTextureHorizontal.setDefaultBufferSize(mHeight, mWidth);
        mTextureHorizontal.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                try {
                    try {
                        surfaceTexture.updateTexImage();
                    } catch (RuntimeException e) {
                        Log.i(TAG, "updateTexImage error");
                        e.printStackTrace();
                    }
                    if (mStartedHorizontal) {
                        // Portrait-only mode turns the landscape picture 90 degrees into a
                        // portrait-sized target; otherwise the target is landscape-sized and only
                        // flipped.
                        if (mOnlyPortrait) {
                            getMVP(mDisplayProjectionMatrix, 90, mWidth, mHeight);
                        } else {
                            getMVP(mDisplayProjectionMatrix, 0, mHeight, mWidth);
                        }

                        if (mDeliverTexture) {
                            Log.i(TAG, "Deliver texture hor");
                            if (mOnlyPortrait) {
                                mFrameBuffer.resize(mWidth, mHeight);
                            } else {
                                mFrameBuffer.resize(mHeight, mWidth);
                            }
                            mFrameBuffer.bind();
                            if (mOnlyPortrait) {
                                GLES20.glViewport(0, 0, mWidth, mHeight);
                            } else {
                                GLES20.glViewport(0, 0, mHeight, mWidth);
                            }
                            mFullFrameBlit.drawFrame(mTextureIdHorizontal,
                                    mDisplayProjectionMatrix, GlUtil.getIDENTITY_MATRIX());
                            mFrameBuffer.unbind();
                            // Portrait-only output is delivered portrait-sized with profile 0;
                            // otherwise it goes out landscape-sized with profile 180.
                            if (mOnlyPortrait) {
                                deliverTexture(mWidth, mHeight, 0);
                            } else {
                                deliverTexture(mHeight, mWidth, 180);
                            }
                        } else {
                            Log.i(TAG, "Deliver yuv hor");
                            if (mOnlyPortrait) {
                                GLES20.glViewport(0, 0, mWidth, mHeight);
                            } else {
                                GLES20.glViewport(0, 0, mHeight, mWidth);
                            }
                            mFullFrameBlit.drawFrame(mTextureIdHorizontal,
                                    mDisplayProjectionMatrix, GlUtil.getIDENTITY_MATRIX());
                            if (mOnlyPortrait) {
                                // Must match the surface made current in startProjection or
                                // checkRotation and the viewport chosen above.
                                mWindowSurfaceVertical.swapBuffers();
                            } else {
                                mWindowSurfaceHorizontal.swapBuffers();
                            }
                            GlUtil.checkGlError("draw done");
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "onFrameAvailable : failed message =" + e.getMessage());
                }
            }
        });
        mGlSurfaceHorizontal = new Surface(mTextureHorizontal);
    }

    /**
     * Runs on the capture thread. Surfaces are released before the SurfaceTextures they wrap, and
     * texture names are deleted through mFullFrameBlit, which created them, before it is released.
     * ImageReaders are not touched; callers close them.
     */
    private void eglProjectionUninit() {
        Log.i(TAG, "eglProjectionUninit");
        if (mGlSurfaceVertical != null) {
            mGlSurfaceVertical.release();
            mGlSurfaceVertical = null;
        }
        if (mGlSurfaceHorizontal != null) {
            mGlSurfaceHorizontal.release();
            mGlSurfaceHorizontal = null;
        }
        if (mTextureVertical != null) {
            mTextureVertical.release();
            mTextureVertical = null;
        }
        if (mTextureHorizontal != null) {
            mTextureHorizontal.release();
            mTextureHorizontal = null;
        }
        if (mTextureIdVertical > 0) {
            mFullFrameBlit.deleteTextureObject(mTextureIdVertical);
            mTextureIdVertical = 0;
        }
        if (mTextureIdHorizontal > 0) {
            mFullFrameBlit.deleteTextureObject(mTextureIdHorizontal);
            mTextureIdHorizontal = 0;
        }
        if (mFrameBuffer != null) {
            mFrameBuffer.destroy();
            mFrameBuffer = null;
        }
        if (mFullFrameBlit != null) {
            mFullFrameBlit.release(true);
            mFullFrameBlit = null;
        }
        if (mWindowSurfaceVertical != null) {
            mWindowSurfaceVertical.release();
            mWindowSurfaceVertical = null;
        }
        if (mWindowSurfaceHorizontal != null) {
            mWindowSurfaceHorizontal.release();
            mWindowSurfaceHorizontal = null;
        }
    }

    /**
     * Builds mM = mP * mS, so a vertex is scaled, then translated, then projected; the net effect
     * is a vertical flip of clip space. Example with width 1080 and height 2340: vertex (1,1)
     * scales to (540,-1170), moves to (1080,0) and projects to (1,-1).
     */
    private void getMVP(float[] mM, int width, int height) {
        float[] mP = new float[16];  //float[] mP：投影矩阵，按照width*height坐标系做正交投影
        float[] mS = new float[16];  //float[] mS：缩放与位移矩阵，把(-1,-1)到(1,1)的画面铺满width*height并上下翻转，(-1,1)对应(0,0)
        Matrix.orthoM(mP, 0, 0, width, 0, height, -1, 1);
        Matrix.setIdentityM(mS, 0);
        Matrix.translateM(mS, 0, width / 2.0f, height / 2.0f, 0.0f);
        Matrix.scaleM(mS, 0, width / 2.0f, height / -2.0f, 1.0f);
        Matrix.multiplyMM(mM, 0, mP, 0, mS, 0);
    }

    /**
     * Like the flip-only form, with a rotation about z between translate and scale. Example in
     * portrait-only mode with rotation 90, width 1080 and height 2340: vertex (1,-1) scales to
     * (1170,540), rotates to (-540,1170), moves to (0,2340) and projects to (-1,1), so the
     * landscape frame is turned to fill the portrait target.
     */
    private void getMVP(float[] mM, int rotation, int width, int height) {
        float[] mP = new float[16];  //float[] mP：投影矩阵，按照width*height坐标系做正交投影
        float[] mS = new float[16];  //float[] mS：缩放、旋转与位移矩阵，把(-1,-1)到(1,1)的画面旋转后铺满width*height并上下翻转
        Matrix.orthoM(mP, 0, 0, width, 0, height, -1, 1);
        Matrix.setIdentityM(mS, 0);
        Matrix.translateM(mS, 0, width / 2.0f, height / 2.0f, 0.0f);
        Matrix.rotateM(mS, 0, rotation, 0.0f, 0.0f, 1.0f);
        if (mOnlyPortrait) {
            Matrix.scaleM(mS, 0, height / 2.0f, width / -2.0f, 1.0f);
        } else {
            Matrix.scaleM(mS, 0, width / 2.0f, height / -2.0f, 1.0f);
        }

        Matrix.multiplyMM(mM, 0, mP, 0, mS, 0);
    }

    /**
     * Only stores its arguments; init must be called before anything else.
     */
    public HarmonyCaptureScreen(long mNativeObj, Context context) {
        Log.i(TAG, "Enter HarmonyCaptureScreen");
        this.mNativeObj = mNativeObj;
        mContext = context;
    }

    /**
     * Records the screen-capture consent result returned for MediaProjectionManager's capture
     * intent; a null Intent is ignored and any earlier result is kept.
     */
    public static void setProjectionResult(int resultCode, Intent resultData) {
        if (resultData == null) {
            Log.e(TAG, "setProjectionResult resultData is null ...");
            return;
        }
        Log.i(TAG, "Enter.setProjectionResult  resultCode " + resultCode);
        mResultCode = resultCode;
        mResultData = resultData;
        if (null != resultData.getExtras()) {
            Log.i("ScreenCapDebug", "Enter.setProjectionResult  projection " + resultData.getExtras().get("android.media.projection.extra.EXTRA_MEDIA_PROJECTION"));
        }
    }

    /**
     * getSize reports the size for the current rotation, so for rotation 1 or 3 the values are
     * swapped back. Example: a landscape reading of 2340x1080 gives mWidth 1080 and mHeight 2340.
     * The density is kept for createVirtualDisplay.
     */
    private boolean setImageParams() {
        WindowManager mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (mWindowManager == null) {
            Log.e(TAG, "mWindowManager is null");
            return false;
        }
        DisplayMetrics metrics = new DisplayMetrics();

        mDisplay = mWindowManager.getDefaultDisplay();
        mDisplay.getMetrics(metrics);
        mDensityDpi = metrics.densityDpi;

        Point size = new Point();
        mDisplay.getSize(size);
        if (mDisplay.getRotation() % 2 != 0) {
            mWidth = size.y;
            mHeight = size.x;
        } else {
            mWidth = size.x;
            mHeight = size.y;
        }

        Log.e(TAG, "setImageParams width is " + mWidth + " height is " + mHeight);
        return true;
    }

    /**
     * Must precede startProjection. Returns 0 once the looper thread's handler exists, before
     * eglContextInit has run; that task is only queued.
     */
    public int init() {
        Log.i(TAG, "Enter init");
        mProjectionManager = (MediaProjectionManager) mContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (mProjectionManager == null) {
            Log.e(TAG, "mProjectionManager is null");
            return -1;
        }
        boolean ret = setImageParams();
        if (!ret) {
            return -1;
        }
        mOrientationChangeCallback = new OrientationChangeCallback(mContext);
        // Looper.prepare followed by new Handler binds the handler to this thread, so every posted
        // task runs here.
        Thread ht = new Thread() {
            public void run() {
                Looper.prepare();
                handler = new Handler();
                Looper.loop();
            }
        };
        ht.start();
        int waitHandlerCount = 0;    // wait up to about one second for the looper thread to create the handler
        while (waitHandlerCount < 100 && handler == null) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Log.e(TAG, "sleep message =" + e.getMessage());
            }
            waitHandlerCount++;
        }
        if (handler == null) {
            Log.e(TAG, "handler is null");
            return -1;
        }
        // Posted so that the context is created, and stays current, on the looper thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                eglContextInit();
            }
        });
        return 0;
    }

    /**
     * quitSafely still runs tasks that are already due, so the posted eglContextUninit runs before
     * the loop ends. Clearing handler makes later start and stop calls return -1. stopProjection
     * is not called here.
     */
    public void release() {
        Log.i(TAG, "Enter.release");
        if (handler == null) {
            Log.i(TAG, "handler is null");
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                eglContextUninit();
            }
        });
        mNativeObj = 0;
        handler.getLooper().quitSafely();
        handler = null;
        mOrientationChangeCallback = null;
        mProjectionStopCallback = null;
        mDisplayProjectionMatrix = null;
    }

    /**
     * Reads the framebuffer bound in the GL context current on the calling thread into an
     * ARGB_8888 bitmap, 4 bytes per RGBA pixel.
     */
    public void saveBitmapFile(int width, int height) {
        Log.i("ScreenCapDebug", "saveBitmapFile: ===width" + width + ",height:" + height);
        ByteBuffer buf = ByteBuffer.allocateDirect(width * height * 4);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);

        buf.rewind();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buf);

        String fileName = "/bmp" + System.currentTimeMillis() + "input_bmp" + ".jpg";
    }

    /**
     * eglProjectionInit builds only the sinks for the type set when startProjection runs, so set
     * it before starting.
     */
    public void setDeliverFrameType(boolean isDeliverTexture) {
        mDeliverTexture = isDeliverTexture;
    }

    /**
     * Runs on the capture thread for both readers; each RGBA image becomes a native frame tagged
     * with an orientation in degrees.
     */
    private class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
        public void onImageAvailable(ImageReader reader) {
            if (!mStarted) {
                return;
            }
            // Older queued images are dropped, so only the newest is sent.
            Image img = reader.acquireLatestImage();
            if (img != null) {
                Image.Plane[] planes = img.getPlanes();
                // Example: mRotation 1 gives 90. In portrait-only mode, rotations 2 and 3 add 90:
                // rotation 3 gives (270+90)%360 = 0, and rotation 2 gives 270.
                int orientation = mRotation * 90;
                if (mOnlyPortrait && (mRotation / 2) != 0) {
                    orientation = (mRotation * 90 + 90) % 360;
                }
                Image.Plane plane = planes[0];
                Log.i(TAG, "scap: mRotation:" + mRotation + ",oriate:" + orientation);

                provideScreenFrame(img.getWidth(), img.getHeight(), plane.getBuffer(), plane.getPixelStride(),
                        plane.getRowStride(), mNativeObj, orientation);
                lastTime = System.currentTimeMillis();

                // Closing returns the buffer to the reader, which holds at most 2 images.
                img.close();
            }
        }
    }

    /**
     * Enabled from startProjection until stopProjection; sensor changes recheck the display
     * rotation only while started.
     */
    private class OrientationChangeCallback extends OrientationEventListener {
        private OrientationChangeCallback(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (mStarted) {
                checkRotation();
            }
        }
    }

    /**
     * Checks rotation and stale frames every intervals ms while mStarted is set. stopProjection's
     * interrupt ends the sleep and the loop; other exceptions are logged and polling goes on.
     */
    private class RotationThread extends Thread {
        @Override
        public void run() {
            while (mStarted) {
                try {
                    checkRotation();
                    sendLastFrame();
                    Thread.sleep(intervals);
                } catch (InterruptedException ex) {
                    Log.e(TAG, "rotation thread has been interrupted ,the error message is " + ex.getMessage());
                    break;
                } catch (Exception ex) {
                    Log.e(TAG, "checkRotation error message is " + ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Called from the sensor listener and from RotationThread. It only records a changed rotation
     * and posts the rebuild, so projection and GL objects are touched only on the capture thread.
     */
    private void checkRotation() {
        final int rotation = mDisplay.getRotation();
        if (rotation != mRotation && mStarted) {
            Log.i(TAG, "change from " + mRotation + " to " + rotation);
            mRotation = rotation;

            if (handler == null) {
                Log.i(TAG, "handler is null or handler has been released");
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The old display is released before a new one of the other size is created on
                    // the other SurfaceTexture.
                    if (mVirtualDisplay != null) {
                        mVirtualDisplay.release();
                        mVirtualDisplay = null;
                    }
                    if (mMediaProjection == null) {
                        Log.i(TAG, "mMediaProjection is null or mMediaProjection has been stop");
                        return;
                    }
                    // The stop callback is removed here and registered again once the new display
                    // exists.
                    mMediaProjection.unregisterCallback(mProjectionStopCallback);
                    // Odd rotation (90 or 270) means landscape: a mHeight x mWidth display feeds
                    // the horizontal texture, and the flags let only its listener draw.
                    if (mRotation % 2 != 0) {
                        mStartedHorizontal = true;
                        mStartedVertical = false;
                        mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapHorizontal",
                                mHeight, mWidth, mDensityDpi, VIRTUAL_DISPLAY_FLAGS, mGlSurfaceHorizontal, null, handler);
                        // The current window surface decides which reader swapBuffers feeds; in
                        // texture mode both are null and the offscreen surface stays current.
                        if (mOnlyPortrait) {
                            if (mWindowSurfaceVertical != null) {
                                mWindowSurfaceVertical.makeCurrent();
                            }
                        } else {
                            if (mWindowSurfaceHorizontal != null) {
                                mWindowSurfaceHorizontal.makeCurrent();
                            }
                        }

                    } else {
                        mStartedHorizontal = false;
                        mStartedVertical = true;
                        mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapVertical",
                                mWidth, mHeight, mDensityDpi, VIRTUAL_DISPLAY_FLAGS, mGlSurfaceVertical, null, handler);
                        if (mWindowSurfaceVertical != null) {
                            mWindowSurfaceVertical.makeCurrent();
                        }

                    }
                    mMediaProjection.registerCallback(mProjectionStopCallback, handler);
                }
            });
        }
    }

    /**
     * Runs when the projection ends, whether from stopProjection or from the system; setting
     * mOnStopCalled lets the next startProjection proceed.
     */
    private class MediaProjectionStopCallback extends MediaProjection.Callback {

        @Override
        public void onStop() {
            Log.i(TAG, "Enter.Call callback onStop");
            if (mVirtualDisplay != null) {
                mVirtualDisplay.release();
                mVirtualDisplay = null;
            }
            mMediaProjection.unregisterCallback(this);
            mMediaProjection = null;
            mOnStopCalled = true;
        }
    }

    /**
     * width and height are only logged; the capture size comes from setImageParams and is forced
     * to portrait here, so 2340x1080 becomes 1080x2340. Requires setProjectionResult and init, and
     * after an earlier stop, its onStop.
     */
    public int startProjection(int width, int height) {
        Log.i(TAG, "Enter.startProjection  width " + width + " height " + height);

        if (mWidth > mHeight) {
            Log.i("TAG", " mWidth is bigger than mHeight," + mWidth + "mHeight " + mHeight);
            int data = mWidth;
            mWidth = mHeight;
            mHeight = data;
        }
        Log.i("ScreenCapDebug", "Enter.startProjection  ====mWidth " + mWidth + "mHeight " + mHeight);
        if (mResultData == null) {
            Log.e(TAG, "Not start projection yet...");
            return -1;
        }
        if (!mOnStopCalled) {
            Log.e(TAG, "OnStop not called yet, internal state error");
            return -1;
        }
        // Stays false unless the posted task succeeds; the return value depends only on it.
        mStarted = false;

        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
        }
        if (handler == null) {
            Log.e(TAG, "the handler is null");
            return -1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    eglProjectionInit();
                    // Uses the static consent result; a null projection takes the cleanup branch
                    // below.
                    mMediaProjection = mProjectionManager.getMediaProjection(mResultCode, mResultData);
                    if (mMediaProjection != null) {
                        if (null != mResultData.getExtras()) {
                            Log.i("ScreenCapDebug", "Enter.setProjectionResult  projection " + mResultData.getExtras().get("android.media.projection.extra.EXTRA_MEDIA_PROJECTION"));
                        }
                        // The starting rotation picks the display size and texture the same way
                        // checkRotation does.
                        mRotation = mDisplay.getRotation();
                        Log.i(TAG, "init mRotation " + mRotation);
                        if (mRotation % 2 != 0) {
                            mStartedHorizontal = true;
                            mStartedVertical = false;
                            mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapHorizontal",
                                    mHeight, mWidth, mDensityDpi, VIRTUAL_DISPLAY_FLAGS, mGlSurfaceHorizontal, null, handler);
                            if (mOnlyPortrait) {
                                if (mWindowSurfaceVertical != null) {
                                    mWindowSurfaceVertical.makeCurrent();
                                }
                            } else {
                                if (mWindowSurfaceHorizontal != null) {
                                    mWindowSurfaceHorizontal.makeCurrent();
                                }
                            }

                        } else {
                            mStartedHorizontal = false;
                            mStartedVertical = true;
                            mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapVertical",
                                    mWidth, mHeight, mDensityDpi, VIRTUAL_DISPLAY_FLAGS, mGlSurfaceVertical, null, handler);
                            if (mWindowSurfaceVertical != null) {
                                mWindowSurfaceVertical.makeCurrent();
                            }
                        }

                        mMediaProjection.registerCallback(mProjectionStopCallback, handler);

                        // Sensor events give quick rotation checks; RotationThread also polls.
                        if (mOrientationChangeCallback.canDetectOrientation()) {
                            mOrientationChangeCallback.enable();
                        }
                        // Set last, so listeners and rotation checks act only once the display and
                        // callback exist.
                        mStarted = true;
                        synchronized (mHandlerWait) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    } else {
                        Log.e(TAG, "mMediaProjection is null");
                        // GL objects are released and readers closed, so a later start builds them
                        // again.
                        eglProjectionUninit();
                        if (mImageReaderVertical != null) {
                            mImageReaderVertical.close();
                            mImageReaderVertical = null;
                        }
                        if (mImageReaderHorizontal != null) {
                            mImageReaderHorizontal.close();
                            mImageReaderHorizontal = null;
                        }
                        synchronized (mHandlerWait) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                } catch (IllegalStateException e) {
                    Log.e("ScreenCapDebug", Log.getStackTraceString(e));
                    Log.e("ScreenCapDebug", e.getMessage());
                    // Cleans up only when the projection was obtained before the exception.
                    if (mMediaProjection != null) {
                        mMediaProjection.stop();
                        eglProjectionUninit();
                        if (mImageReaderVertical != null) {
                            mImageReaderVertical.setOnImageAvailableListener(null, null);
                            mImageReaderVertical = null;
                        }
                        if (mImageReaderHorizontal != null) {
                            mImageReaderHorizontal.setOnImageAvailableListener(null, null);
                            mImageReaderHorizontal = null;
                        }
                        e.printStackTrace();
                    }
                    synchronized (mHandlerWait) {
                        mHandlerWaitNotified = true;
                        mHandlerWait.notifyAll();
                    }
                } finally {
                    // Whatever path ran, the waiting caller is woken.
                    synchronized (mHandlerWait) {
                        mHandlerWaitNotified = true;
                        mHandlerWait.notifyAll();
                    }
                }
            }
        });
        try {
            synchronized (mHandlerWait) {
                // The flag is forced true after a single wait, so the caller waits at most about
                // 1000 ms; mStarted then separates success from timeout or failure.
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(1000);
                    mHandlerWaitNotified = true;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!mStarted) {
            Log.e(TAG, "startProjection timeout or failed");
            return -1;
        }
        // a finished thread cannot be started again, so each projection gets a new one
        rotationThread = new RotationThread();
        rotationThread.start();
        return 0;
    }

    /**
     * Returns -1 if not started or if the handler is gone. Otherwise it waits up to about a second
     * for the posted teardown and returns 0 only if that teardown finished.
     */
    public int stopProjection() {

        Log.i(TAG, "Enter.stopProjection");
        if (!mStarted) {
            Log.e(TAG, "not started yet");
            return -1;
        }
        // Clearing these first stops the frame listeners, ImageAvailableListener and
        // RotationThread's loop before teardown.
        mStarted = false;
        mStartedVertical = false;
        mStartedHorizontal = false;
        try {
            rotationThread.interrupt();
        } catch (SecurityException ex) {
            Log.e(TAG, "rotationThread interrupt error ");
            ex.printStackTrace();
        }

        if (mOrientationChangeCallback != null) {
            mOrientationChangeCallback.disable();
        }
        mStopSucceed = false;

        synchronized (mHandlerWait) {
            mHandlerWaitSecNotified = false;
        }
        if (handler == null) {
            Log.e(TAG, "handler is null");
            return -1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mMediaProjection != null) {
                        Log.i(TAG, "call stop");
                        Thread.sleep(stopWaitTime);
                        // Cleared just before stop, so startProjection refuses until
                        // MediaProjectionStopCallback reports onStop.
                        mOnStopCalled = false;
                        mMediaProjection.stop();
                    }
                    // eglProjectionUninit leaves the ImageReaders alone, so here they are detached
                    // from their listener and closed.
                    eglProjectionUninit();
                    if (mImageReaderVertical != null) {
                        mImageReaderVertical.setOnImageAvailableListener(null, null);
                        mImageReaderVertical.close();
                        mImageReaderVertical = null;
                    }
                    if (mImageReaderHorizontal != null) {
                        mImageReaderHorizontal.setOnImageAvailableListener(null, null);
                        mImageReaderHorizontal.close();
                        mImageReaderHorizontal = null;
                    }

                    mStopSucceed = true;
                    synchronized (mHandlerWait) {
                        mHandlerWaitSecNotified = true;
                        mHandlerWait.notifyAll();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "stopProjection failed");
                    e.printStackTrace();
                    synchronized (mHandlerWait) {
                        mHandlerWaitSecNotified = true;
                        mHandlerWait.notifyAll();
                    }
                } finally {
                    synchronized (mHandlerWait) {
                        mHandlerWaitSecNotified = true;
                        mHandlerWait.notifyAll();
                    }
                }
            }
        });
        try {
            synchronized (mHandlerWait) {
                // As in startProjection, there is one wait of up to 1000 ms at most; mStopSucceed
                // reports whether teardown finished.
                while (!mHandlerWaitSecNotified) {
                    mHandlerWait.wait(1000);
                    mHandlerWaitSecNotified = true;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!mStopSucceed) {
            Log.e(TAG, "stopProjection timeout or failed");
            return -1;
        }
        return 0;
    }
}
