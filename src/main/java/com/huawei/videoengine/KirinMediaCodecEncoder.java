/*
 * Wraps an asynchronous Android MediaCodec video encoder (AVC or HEVC) that is fed either by
 * OpenGL drawing onto the codec's input surface or by raw YUV byte arrays, and passes each encoded
 * unit to native code. In GL mode, processFrame posts each frame to a dedicated looper thread that
 * owns the EGL context. That thread rebuilds the encoder when the size or mode changes, pre-scales
 * large textures and draws onto the input surface. In byte mode, onFrame copies planes into input
 * buffers whose indices the codec callback has queued. Output callbacks gather bytes into one
 * shared stream buffer, and saved codec config is prepended to key frames. init must run before
 * any other call, and uninit ends the session.
 */
package com.huawei.videoengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Texture state such as mTextureId, mTextureWidth, mTextureHeight, mOrientation and mTimeStamp is
 * inherited from EglFrameCallback and read on the handler thread when drawing.
 */
public class KirinMediaCodecEncoder extends EglFrameCallback {
    private static final String TAG = "HmeKirinEncoder";

    /**
     * Holds the latest codec-config output. A config larger than 300 bytes makes put throw, which
     * the output callback handles by rebuilding the encoder.
     */
    private static final int SPS_BUFFER_SIZE = 300;             /* SPS Buffer Size */
    /**
     * One output unit, plus any prepended config, must fit in 1 MiB. An overflow ends in the same
     * catch-and-reinit path as above.
     */
    private static final int ENC_OUT_BUFFER_SIZE = 1048576;     /* Output Buffer Size 1M */

    /**
     * Vendor keys sent through MediaFormat at configure time or through setParameters Bundles.
     * PREFIX_HISI is instead a codec-name prefix that isHisiCodec tests.
     */
    private static final String VENDOR_KEY_LTRPARAMS = "vendor.hisi.LTRParams";
    private static final String VENDOR_KEY_SETLOWBITRATE = "vendor.hisi.SetLowBitrate";
    private static final String VENDOR_KEY_LOWBITRATE = "vendor.hisi.LowBitrate";
    private static final String VENDOR_KEY_VTMODE = "vendor.hisi.SceneMode";
    private static final String VENDOR_KEY_SETMAXLTRFFRAMENUM = "vendor.hisi.SetLTRFrameNum";
    private static final String VENDOR_USE_MORELTRF  = "vendor.hisi.UseMoreLTRF";
    private static final String VENDOR_SUPPORT_MORELTRF = "vendor.hisi.SupportMoreLTRF";
    private static final String VENDOR_KEY_FPS = "vendor.hisi.FrameRate";
    private static final String PREFIX_HISI = "OMX.hisi.video";

    private MediaCodec encoder = null;
    private MediaFormat mediaFormat = null;
    private ByteBuffer streamBuffer = null;
    private ByteBuffer mSpsBuffer = null;       /* last codec config data (sps) */
    private boolean started = false;
    private long mNativeObject = 0;
    /**
     * Free input-buffer indices reported by onInputBufferAvailable and taken in FIFO order by
     * onFrame. The list is guarded by listLock and cleared in stopEncoder, because an index
     * belongs to one codec instance only.
     */
    private LinkedList<Integer> indexList = null;
    private ReentrantLock listLock = new ReentrantLock();
    /**
     * Held by the output callback and by stopEncoder, so the callback cannot read buffers from an
     * encoder that is being released. It is reentrant, which lets the callback's reinit path call
     * stopEncoder while already holding it.
     */
    private ReentrantLock encoderLock = new ReentrantLock();
    private EGLContext mSharedEglContext;
    private int mWidthIn;
    private int mHeightIn;
    /**
     * Requested input mode, while mUseOpenGl is the mode of the running encoder. startEncoder
     * copies this value into mUseOpenGl, and updateEncoder restarts the codec when the two differ.
     */
    private boolean mUseOpenGlIn = true; /* configured value */
    private int mType;
    /**
     * Multiplied by 1000 to get bits per second for MediaCodec.
     */
    private int mBitrate = 5500; /* KB */
    private int mFps;
    private int mProfile;
    private boolean mEnableLtrf;
    private boolean mUseOpenGl = true;
    private int mERcType;
    private EglCore mEglCore = null;
    private WindowSurface mWindowSurface = null;
    private OffscreenSurface mOffScreenSurface = null;
    private Surface mInputSurface = null;
    private FullFrameRect mFullFrameBlit = null;
    private float[] mDisplayProjectionMatrix = new float[16];
    private float[] mProjectionM = new float[16];
    private float[] mModelViewM = new float[16];
    private Handler mHandler = null;
    private final Object mHandlerWait = new Object();
    private boolean mHandlerWaitNotified = false;
    /**
     * A value of 2 makes getMVP crop the texture to fill the surface; any other value fits the
     * whole texture inside it.
     */
    private int mAspectMode = 2;
    /**
     * mCurrentTime is the incoming frame stamp, set on the caller thread. mLastTime is the stamp
     * actually used on the handler thread after de-duplication.
     */
    private long  mCurrentTime = 0;
    private long  mLastTime = 0;

    /**
     * Guards writes to started during encoder restarts and its check in processFrame.
     */
    private final Object mEglStreamLock = new Object();
    private int mCodecPNum;
    private int mInCount = 0;
    private int mProcCount = 0;
    /**
     * When true, multiScaleTimes returns 1, so no half or quarter pre-scaling passes are drawn.
     */
    private boolean mEnableMipmap = false;
    private int mEnableLowBr;               /* 0-no support, 1-support Feature #1, 2-support Feature #2 */

    private int mTargetWidth;
    private int mTargetHeight;

    /**
     * Sent as the scene-mode key in startEncoder. The constructor keeps mode 7 and turns any other
     * mode into 1.
     */
    private int mSenceMode = 1;              /* vtMode */
    /**
     * Last fps passed to setRateInner. It is resent with every LTR parameter update, so that
     * update does not drop the frame rate.
     */
    private int lastFrameRate = 30;
    private boolean mUseMoreLtr = false;
    private boolean mInitUseMoreLtr = false; // more-LTR flag the running encoder was started with

    /**
     * Makes clearing mNativeObject in uninit and the native call in the output callback exclusive,
     * so the callback never calls native code after uninit has cleared the pointer.
     */
    private final Object mUninitLock = new Object();

    /**
     * The shared EGL context is read from DeviceInfo here and can later be replaced through
     * onEglContextChanged.
     */
    public KirinMediaCodecEncoder(long objectPtr, int mode) {
        mNativeObject = objectPtr;
        mSenceMode = (mode == 7) ? mode : 1;
        mSharedEglContext = DeviceInfo.getEglContext();
        Log.i(TAG, "Enter KirinMediaCodecEncoder" + ",mSharedEglContext" + mSharedEglContext);
    }

    /**
     * Set the encoder callback for async mode.
     */
    private void addAsyncCallback() {
        Log.i(TAG, "Enter addAsyncCallback===" + encoder);
        // The callback is installed before configure, as asynchronous MediaCodec mode requires.
        // Callbacks can run concurrently with onFrame and with the handler thread, which is why
        // listLock and encoderLock exist.
        encoder.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec mediaCodec, int i) {
                listLock.lock();
                try {
                    // Skips indices that arrive after stopEncoder has nulled the encoder, so stale
                    // indices from a released codec never enter indexList.
                    if (encoder != null) {
                        indexList.add(i);
                    }
                } finally {
                    listLock.unlock();
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec mediaCodec, int i,
                                                MediaCodec.BufferInfo bufferInfo) {
                boolean keyFrame = false;
                encoderLock.lock();
                try {
                    if (null == encoder) {
                        Log.e(TAG, "onOutputBufferAvailable failed encoder is null");
                        return;
                    }
                    ByteBuffer outputBuffer = encoder.getOutputBuffer(i);
                    if (null == outputBuffer) {
                        Log.e(TAG, "onOutputBufferAvailable failed outputBuffer is null");
                    }
                    Log.i(TAG, "onOutputBufferAvailable: ");
                    // Codec config is appended to streamBuffer and also saved. The first put
                    // consumes the output buffer, so flip rewinds it and the same bytes are read
                    // again into mSpsBuffer. The early return leaves streamBuffer unrewound, so
                    // the config goes out together with the next frame.
                    if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        streamBuffer.put(outputBuffer);
                        mSpsBuffer.clear();
                        outputBuffer.flip();
                        mSpsBuffer.put(outputBuffer);
                        encoder.releaseOutputBuffer(i, false);
                        return;
                    }

                    // A key frame with an empty streamBuffer gets the saved config prepended, so
                    // it can be decoded on its own. For the first frame after start, the config
                    // callback has already left the position above 0, so the config is not added
                    // twice.
                    if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                        keyFrame = true;
                        if (streamBuffer.position() == 0) {
                            mSpsBuffer.flip();
                            streamBuffer.put(mSpsBuffer);
                        }
                    }
                    streamBuffer.put(outputBuffer);
                    encoder.releaseOutputBuffer(i, false);
                } catch (Exception e) {
                    Log.e(TAG, "onOutputBufferAvailable failed reinit encoder");
                    e.printStackTrace();
                    streamBuffer.rewind();
                    reinit(mType, mWidthIn, mHeightIn, mBitrate, mFps, mProfile,
                            mCodecPNum, mEnableLtrf, mEnableLowBr, mUseOpenGl, mUseMoreLtr, mERcType);
                    return;
                } finally {
                    encoderLock.unlock();
                }
                // The length passed is the number of bytes written. Width and height are the
                // current target size, which updateEncoder may have swapped.
                synchronized (mUninitLock) {
                    if (mNativeObject != 0) {
                        procEncodedStream(mNativeObject, mTargetWidth, mTargetHeight, streamBuffer.position(), keyFrame, bufferInfo.presentationTimeUs);
                    }
                }
                // Rewinding only resets the position to 0, so the next unit overwrites from the
                // start.
                streamBuffer.rewind();
            }

            @Override
            public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
                e.printStackTrace();
            }

            @Override
            public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
            }
        });
    }

    /**
     * Initialization EGL
     */
    private void eglInit() {
        Log.i(TAG, "Enter eglInit");
        // The context is shared with mSharedEglContext so the incoming texture can be sampled. A
        // pbuffer surface makes the context current before any encoder window surface exists. Like
        // all GL calls here, this must run on the handler thread.
        mEglCore = new EglCore(mSharedEglContext, 1);
        mOffScreenSurface = new OffscreenSurface(mEglCore, 1080, 180);
        mOffScreenSurface.makeCurrent();
        mFullFrameBlit = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));

        // These are starting sizes only. processFrame resizes both buffers to half and quarter of
        // the texture before each use.
        mFrameBufferHalf = new EglFrameBuffer(960, 540, false);
        mFrameBufferQuarter = new EglFrameBuffer(480, 270, false);
        Log.i(TAG, "leave eglInit");
    }

    /**
     * unInitialization EGL
     */
    private void eglUninit() {
        Log.i(TAG, "Enter eglUninit");

        // The blit program and framebuffers are destroyed while the context is still current. Only
        // then is it detached and the offscreen surface and EGL core released, in that order.
        if (mFullFrameBlit != null) {
            mFullFrameBlit.release(true);
            mFullFrameBlit = null;
        }

        if (mFrameBufferHalf != null) {
            mFrameBufferHalf.destroy();
            mFrameBufferQuarter.destroy();
            mFrameBufferHalf = null;
            mFrameBufferQuarter = null;
        }

        if (mEglCore != null) {
            mEglCore.makeNothingCurrent();
        }

        if (mOffScreenSurface != null) {
            mOffScreenSurface.release();
            mOffScreenSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
        Log.i(TAG, "leave elgUinit");
    }

    /**
     * A non-null Surface, normally the encoder input surface, is wrapped in an EGL window surface
     * and made current. Null switches to the offscreen surface first, so the window surface can be
     * released before its Surface is freed.
     */
    private void eglUpdateSurface(Surface surface) {
        Log.i(TAG, "eglUpdateSurface " + surface);
        if (surface != null) {
            mWindowSurface = new WindowSurface(mEglCore, surface, false);
            mWindowSurface.makeCurrent();
        } else {
            Log.i(TAG, "eglUpdateSurface: mOffScreenSurface=" + mOffScreenSurface);
            if (mOffScreenSurface != null) {
                mOffScreenSurface.makeCurrent();
                mWindowSurface.release();
                mWindowSurface = null;
            }
        }

    }

    /**
     * Returns the real, uncropped pixel width or height of the default display, chosen by isWidth.
     */
    public static int getDisplay(Context context, boolean isWidth) {
        int res;
        Log.i(TAG, "getDisplay in");
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRealMetrics(metrics);

        if (isWidth) {
            res = metrics.widthPixels;
        } else {
            res = metrics.heightPixels;
        }
        Log.i(TAG, "getDisplay out: res :" + res);
        return res;
    }

    /**
     * Fill mode (2) scales the texture until it covers the view, and the overflow is cropped.
     * Other modes scale it until it fits. Example without rotation: a 1920x1080 texture on a
     * 640x480 view gives 1920*480 > 1080*640, so mode 2 yields 853.3x480. A 90 or 270 degree
     * orientation compares against the swapped view axes.
     */
    private void getMVP(float[] mvpMatrix, int viewWidth, int viewHeight) {
        float dstWidth, dstHeight;
        if ((mOrientation % 180) != 0) {
            if (mAspectMode == 2) {
                if (mTextureWidth * viewWidth > mTextureHeight * viewHeight) {
                    dstWidth = (float) (mTextureWidth * viewWidth) / mTextureHeight;
                    dstHeight = viewWidth;
                } else {
                    dstWidth = viewHeight;
                    dstHeight = (float) (mTextureHeight * viewHeight) / mTextureWidth;
                }
            } else {
                if (mTextureWidth * viewWidth > mTextureHeight * viewHeight) {
                    dstWidth = viewHeight;
                    dstHeight = (float) (mTextureHeight * viewHeight) / mTextureWidth;
                } else {
                    dstWidth = (float) (mTextureWidth * viewWidth) / mTextureHeight;
                    dstHeight = viewWidth;
                }
            }
        } else {
            if (mAspectMode == 2) {
                if (mTextureWidth * viewHeight > mTextureHeight * viewWidth) {
                    dstWidth = (float) (mTextureWidth * viewHeight) / mTextureHeight;
                    dstHeight = viewHeight;
                } else {
                    dstWidth = viewWidth;
                    dstHeight = (float) (mTextureHeight * viewWidth) / mTextureWidth;
                }
            } else {
                if (mTextureWidth * viewHeight > mTextureHeight * viewWidth) {
                    dstWidth = viewWidth;
                    dstHeight = (float) (mTextureHeight * viewWidth) / mTextureWidth;
                } else {
                    dstWidth = (float) (mTextureWidth * viewHeight) / mTextureHeight;
                    dstHeight = viewHeight;
                }
            }
        }

        // The projection maps view pixels to clip space. The model-view matrix moves to the view
        // center, flips vertically by rotating 180 degrees about X, rotates by the orientation,
        // and scales by half the destination size, so a quad from -1 to 1 spans dstWidth x
        // dstHeight.
        Matrix.orthoM(mProjectionM, 0, 0f, viewWidth, 0, viewHeight, -1, 1.0f);

        Matrix.setIdentityM(mModelViewM, 0);
        Matrix.translateM(mModelViewM, 0, viewWidth / 2.0f, viewHeight / 2.0f, 0.0f);
        Matrix.rotateM(mModelViewM, 0, 180.0f, 1.0f, 0f, 0f);
        Matrix.rotateM(mModelViewM, 0, mOrientation, 0, 0, 1);
        Matrix.scaleM(mModelViewM, 0, dstWidth / 2.0f, dstHeight / 2.0f, 1.0f);

        Matrix.multiplyMM(mvpMatrix, 0, mProjectionM, 0, mModelViewM, 0);
    }

    /**
     * True when any installed codec's name starts with PREFIX_HISI. Encoders and decoders are both
     * checked.
     */
    public static boolean isHisiCodec() {
        MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] infos = list.getCodecInfos();
        for (MediaCodecInfo info : infos) {
            if (info.getName().startsWith(PREFIX_HISI))
                return true;
        }
        return false;
    }

    private EglFrameBuffer mFrameBufferHalf = null;
    private EglFrameBuffer mFrameBufferQuarter = null;

    /**
     * Packs the request into one int: bit 24 marks the current frame as long-term reference, and
     * using one adds 1<<16 plus frameNum. Example: mark and use frame 5 gives 0x01010005. The call
     * does nothing unless the encoder is running.
     */
    private void markoruseLTRFrameInner(boolean markLFTR, boolean useLTRF, int frameNum) {
        int LTRParam = 0x0;

        if (markLFTR) {
            LTRParam = LTRParam | 1 << 24;
        }
        if (useLTRF) {
            LTRParam = LTRParam + (1 << 16) + frameNum;
        }

        Bundle parameters = new Bundle();
        parameters.putInt(VENDOR_KEY_LTRPARAMS, LTRParam);
        // Android P and later take the fps under the vendor key; earlier releases use the older
        // extension key. setRateInner makes the same choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            parameters.putInt(VENDOR_KEY_FPS, lastFrameRate);
        } else {
            parameters.putInt("HISIExt-video-fps", lastFrameRate);
        }
        try {
            if (null != encoder && started) {
                encoder.setParameters(parameters);
            }
        } catch (Exception e) {
            Log.e(TAG, "markoruseLTRFrame exception");
        }
    }

    /**
     * Returns how many pre-scaling steps to use: 1 for none, 2 to draw at half size, 3 to draw at
     * quarter size. Inputs smaller than 1280x720 always return 1. Example: 1920x1080 to 640x360
     * gives ceil ratios 3 and 3, so grade 3 and times 2. Down to 320x180, the ratios are 6 and 6,
     * so times 3.
     */
    private int multiScaleTimes(int texWidth, int texHeight, int width, int height) {
        if (mEnableMipmap)
            return 1;

        int inSmall, inBig;
        int outSmall, outBig;
        if (texWidth >= texHeight) {
            inBig = texWidth;
            inSmall = texHeight;
        } else {
            inBig = texHeight;
            inSmall = texWidth;
        }
        if (width >= height) {
            outBig = width;
            outSmall = height;
        } else {
            outBig = height;
            outSmall = width;
        }

        int resb, ress;
        int times = 1;
        if (inBig < 1280 || inSmall < 720)
            return times;
        resb = (inBig + outBig - 1) / outBig;
        ress = (inSmall + outSmall - 1) / outSmall;
        int grade = (resb < ress) ? resb : ress;
        if (grade > 2) {
            times = 2;
            if (grade > 4)
                times = 3;
        }
        return times;
    }

    /**
     * Reads the current framebuffer region as RGBA bytes into an ARGB_8888 Bitmap. Needs a current
     * GL context, so it must run on the handler thread.
     */
    private Bitmap readBufferPixelToBitmap(int mWidth, int mHeight) {
        ByteBuffer mPixelByteBuffer = ByteBuffer.allocateDirect(mWidth * mHeight * 4);
        mPixelByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, mWidth, mHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mPixelByteBuffer);
        mPixelByteBuffer.rewind();
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(mPixelByteBuffer);
        saveBitmapFile(bitmap);
        return bitmap;
    }

    private void requestKeyFrameInner() {
        Log.i(TAG, "requestKeyFrameInner");
        if (null != encoder && started) {
            Bundle parameters = new Bundle();
            // Asks the running codec to make its next output a sync (key) frame. The value 0 is
            // the form MediaCodec expects for this key.
            parameters.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            encoder.setParameters(parameters);
        }
    }

    private void setLTRFFrameNumInner(int LTRFramenum) {
        Log.i(TAG, "setLTRFFrameNumInner " + LTRFramenum);
        try {
            // Changes the maximum number of long-term reference frames at run time. Failures are
            // only logged.
            if ((null != encoder) && started) {
                Bundle parameters = new Bundle();
                parameters.putInt(VENDOR_KEY_SETMAXLTRFFRAMENUM, LTRFramenum);
                encoder.setParameters(parameters);
            }
        } catch (Exception e) {
            Log.e(TAG, "setLTRFFrameNum exception");
        }
    }

    private void setRateInner(int bitrate, int fps) {
        Log.i(TAG, "setRateInner");
        Bundle parameters = new Bundle();
        // Passes bitrate*1000 unchanged, while startEncoder configures only 60% of mBitrate.
        // Example: 2000 becomes 2,000,000 bits per second here.
        parameters.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate * 1000);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            parameters.putInt(VENDOR_KEY_FPS, fps);
            Log.i(TAG, "HME_setRate:sdk bitrate:" + bitrate + "fps:" + fps);
        } else {
            parameters.putInt("HISIExt-video-fps", fps);
            Log.i(TAG, "HME_setRate: bitrate:" + bitrate + "fps:" + fps);
        }
        try {
            if ((null != encoder) && started) {
                encoder.setParameters(parameters);
            }
        } catch (Exception e) {
            Log.e(TAG, "setRate exception");
        }
        // Stored even when the encoder is not running, so later LTR updates carry this fps.
        lastFrameRate = fps;
    }

    /**
     * Creates, configures and starts a codec from the stored fields. Returns 0 on success, -1 or
     * -2 when creating an AVC or HEVC encoder fails, and -3 when configure or start throws. On
     * success, mInputSurface is set in GL mode and left null in byte mode.
     */
    private int startEncoder() {
        int status = -1;
        Log.i(TAG, "Enter startEncoder");
        mUseOpenGl = mUseOpenGlIn;
        if (mType == 0) {
            mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidthIn, mHeightIn);
            // H.264 profile codes 66, 77 and 100 map to Baseline, Main and High. Any other value
            // leaves the profile unset.
            if (mProfile == 66) {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            } else if (mProfile == 77) {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileMain);
            } else if (mProfile == 100) {
                mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
            }
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel1);
            mediaFormat.setInteger("vendor.hisi.EnablePowerControlPerFrame", 1);
            try {
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            } catch (IOException e) {
                Log.i(TAG, "startEncoder. createEncoderByType failed");
                e.printStackTrace();
                return status;
            } catch (IllegalArgumentException e) {
                Log.i(TAG, "startEncoder. invalid para");
                return status;
            }
        } else if (mType == 1) {
            mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, mWidthIn, mHeightIn);
            mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
            if (mEnableLtrf)
                mediaFormat.setInteger(VENDOR_KEY_SETMAXLTRFFRAMENUM, 10);
            try {
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
            } catch (IOException e) {
                Log.i(TAG, "startEncoder. createEncoderByType failed");
                e.printStackTrace();
                return -2;
            } catch (IllegalArgumentException e) {
                Log.i(TAG, "startEncoder, invalid para2");
                return -2;
            }
        }

        // Releases before Android P without LTR use the older extension key, fixed at 1. Every
        // other case sends the scene mode.
        if (!mEnableLtrf && (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
            mediaFormat.setInteger("HISIExt-enc-vtMode", 1);
        } else {
            mediaFormat.setInteger(VENDOR_KEY_VTMODE, mSenceMode);
        }
        // Low Bit Rate
        Log.i(TAG, "startEncoder mEnableLowBr=" + mEnableLowBr);
        if (mEnableLowBr == 1) {
            mediaFormat.setInteger(VENDOR_KEY_LOWBITRATE, 1);
        } else if (mEnableLowBr == 2) {
            Log.i(TAG, "HME_setLowBitRate Feature 2. ");
            mediaFormat.setInteger(VENDOR_KEY_SETLOWBITRATE, 1);
        }

        mediaFormat.setInteger("HISIExt-IpPmode", mCodecPNum);
        // Bitrate mode 2 is CBR and 1 is VBR in MediaCodecInfo.EncoderCapabilities. mERcType 0
        // selects CBR.
        if (mERcType == 0) {
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, 2);
        } else {
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, 1);
        }
        // Example: mBitrate 5500 gives 5500*1000*0.6 = 3,300,000 bits per second.
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) (mBitrate * 1000 * 0.6));    // 60% of the target
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
        // The value is in seconds, so key frames come almost only from explicit sync-frame
        // requests.
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1800);     // 0.5 hour
        if (mUseOpenGl) {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        } else {
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        }
        addAsyncCallback();
        try {
            // The more-LTR flag must be in the format before configure. The maximum LTR count of
            // 10 is then applied through parameters before start.
            if (mUseMoreLtr) {
                mediaFormat.setInteger(VENDOR_USE_MORELTRF, 1);
                encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                Bundle parameters = new Bundle();
                parameters.putInt(VENDOR_KEY_SETMAXLTRFFRAMENUM, 10);
                Log.e(TAG, "setUseMoreLTR.");
                encoder.setParameters(parameters);
            } else {
                encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            }
            // MediaCodec only allows createInputSurface after configure and before start.
            if (mUseOpenGl) {
                mInputSurface = encoder.createInputSurface();
            }
            encoder.start();
            // QP bounds and rate mode are sent again once the codec is running.
            setQp(37, 12);/*  MaxQP,MinQP */
            status = 0;
        } catch (Exception e) {
            Log.e(TAG, "startEncoder. configure|start failed");
            status = -3;
        }
        return status;
    }

    /**
     * Stops and releases the codec and its input surface, then drops stale input indices. Any
     * exception is logged and swallowed, and 0 is returned in every case.
     */
    private int stopEncoder() {
        Log.i(TAG, "Enter stopEncoder");
        encoderLock.lock();
        try {
            try {
                encoder.stop();
            } finally {
                encoder.release();
                encoder = null;
                if (mInputSurface != null) {
                    mInputSurface.release();
                    mInputSurface = null;
                }
                listLock.lock();
                try {
                    indexList.clear();
                } finally {
                    listLock.unlock();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "stopEncoder failed");
            e.printStackTrace();
            return 0;
        } finally {
            encoderLock.unlock();
        }
        return 0;
    }

    /**
     * True if any encoder lists the AVC (type 0) or HEVC (type 1) MIME type. Other types return
     * false without querying codecs.
     */
    public static boolean supportHwEncode(int type) {
        /* Evaluate the encoder support or not */
        String mime;
        boolean supported = false;

        if (type == 0) {
            mime = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else if (type == 1) {
            mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
        } else {
            return supported;
        }

        MediaCodecList list = new MediaCodecList(MediaCodecList.ALL_CODECS);
        MediaCodecInfo[] infos = list.getCodecInfos();
        for (MediaCodecInfo info : infos) {
            if (!info.isEncoder()) { // decoder
                continue;
            }
            String[] types = info.getSupportedTypes();
            for (String item : types) {
                if (item.equalsIgnoreCase(mime)) {
                    supported = true;
                    return supported;
                }
            }
        }
        return supported;
    }
    /**
     * Written by supportLowBitRateFeature from the probe codec's output format. Being static, it
     * is shared by all instances.
     */
    private static int mSupportMoreLTRF = 0;
    /**
     * Probes low-bitrate support by configuring a throwaway 640x480 encoder and reading the vendor
     * key back from its output format. Returns 0 for codecs without the prefix or when creation
     * fails, -1 for an invalid MIME type, and otherwise the value the codec reports.
     */
    public static int supportLowBitRateFeature(int type) {
        Log.i(TAG, "#LOWBITRATE coming");
        if (!isHisiCodec()) {
            Log.i(TAG, "#LOWBITRATE is not hisi codec");
            return 0;
        }

        String mime;
        int findFeature = 0;
        if (type == 0) {
            mime = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else {
            mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
        }

        MediaCodec encoder;
        try {
            encoder = MediaCodec.createEncoderByType(mime);
        } catch (IOException e) {
            e.printStackTrace();
            return findFeature;
        }  catch (IllegalArgumentException e) {
            Log.i(TAG, "supportLowBR, invalid para2");
            return -1;
        }

        MediaFormat format = MediaFormat.createVideoFormat(mime, 640, 480);
        format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain);
        format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1);
        format.setInteger(VENDOR_KEY_VTMODE, 7); // ultra fast mode
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, 1);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 500000);

        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5400); // 3 hour
        format.setInteger(VENDOR_KEY_LOWBITRATE, 0);
        try {
            format.setInteger(VENDOR_USE_MORELTRF, 1);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            MediaFormat outFormat = encoder.getOutputFormat();
            try {
                mSupportMoreLTRF = outFormat.getInteger(VENDOR_SUPPORT_MORELTRF);
                Log.i(TAG, "#Is supportMoreLTRF:" + mSupportMoreLTRF);
            } catch (Exception e) {
                Log.e(TAG, "getMoreLTR exception");
            }

            Log.i(TAG, "#LowBitRateFeature outFormat.tostring:" + outFormat.toString());
            // If the key is absent, MediaFormat.getInteger throws NullPointerException. That is
            // caught below, and findFeature stays 0.
            findFeature = outFormat.getInteger(VENDOR_KEY_LOWBITRATE);
            Log.i(TAG, "#LowBitRateFeature find:" + findFeature);
        } catch (NullPointerException e) {
            Log.i(TAG, "#LowBitRateFeature no find");
        } finally {
            // Once the probe codec exists, it is released on every path out of this try.
            encoder.release();
            encoder = null;
        }
        return findFeature;
    }

    /**
     * Runs on the handler thread before each draw. It orients the requested size to match the
     * texture and rebuilds the encoder only when needed. Returns the startEncoder status, or 0
     * when no rebuild happened.
     */
    private int updateEncoder() {
        int result = 0;
        int textureWidth = mTextureWidth;
        int textureHeight = mTextureHeight;
        if ((mOrientation % 180) != 0) {
            textureWidth = mTextureHeight;
            textureHeight = mTextureWidth;
        }

        // Swaps width and height when the rotated texture and the requested size differ in
        // orientation. The second test keeps square sizes from swapping. Example: a 720x1280
        // texture with a 1280x720 request becomes 720x1280.
        boolean inSameFormat = (textureWidth >= textureHeight) == (mWidthIn >= mHeightIn);

        if (!inSameFormat &&
                ((textureWidth <= textureHeight) != (mWidthIn <= mHeightIn))) {
            int tmp = mWidthIn;
            mWidthIn = mHeightIn;
            mHeightIn = tmp;
        }

        boolean isUnsamesize = (mTargetWidth != mWidthIn) || (mTargetHeight != mHeightIn);
        // A rebuild happens on a size change, an input-mode change, or more-LTR being switched on.
        // Switching more-LTR off does not restart the codec.
        if (isUnsamesize || (mUseOpenGl != mUseOpenGlIn) ||
                (mInitUseMoreLtr != mUseMoreLtr && !mInitUseMoreLtr)) {
            synchronized (mEglStreamLock) {
                // Clearing started first makes processFrame on the caller thread stop posting
                // frames during the rebuild.
                started = false;
            }

            mTargetWidth = mWidthIn;
            mTargetHeight = mHeightIn;
            mInitUseMoreLtr = mUseMoreLtr;
            Log.i(TAG, "updateEncoder to " + mTargetWidth + " x " + mTargetHeight);

            // The EGL window surface is dropped before stopEncoder frees the Surface beneath it.
            // Afterwards, the new encoder's input surface is attached.
            eglUpdateSurface(null);
            stopEncoder();    /* Stop encode */
            result = startEncoder();
            eglUpdateSurface(mInputSurface);

            synchronized (mEglStreamLock) {
                started = result == 0;
            }
        }
        return result;
    }

    /**
     * Initialization Encoder
     *
     * @param type         0:avc 1:hevc
     * @param width        encode width
     * @param height       encode height
     * @param bitrate      encode bitrate KB
     * @param fps          frames per second
     * @param profile      (H264) 66:baseline 77:main 100:high
     * @param codecPNum    codec pnum
     * @param enableLtrf   enable ltrf
     * @param encLowBr     enable low bit rate
     * @param eRcType      eRcType
     *
     */
    public int init(int type, int width, int height, int bitrate, int fps, int profile,
                    int codecPNum, boolean enableLtrf, int encLowBr, int eRcType) {
        int result = 0;
        // mUseOpenGl still holds its default or previous value here, and startEncoder copies it
        // back.
        mUseOpenGlIn = mUseOpenGl; /* save config value */
        Log.i(TAG, "mUseOpenGl " + mUseOpenGl);
        Log.i(TAG, "Enter init. type" + type + "width " + width + "  height " + height +
                " bitrate " + bitrate + " fps " + fps + " profile " + profile +
                " pNum " + codecPNum + " enableLTRF " + enableLtrf + ",lowBR:" + encLowBr + ", eRcType: " + eRcType);
        // A second init while running returns 0 without changing anything.
        if (started) {
            return result;
        }

        try {
            streamBuffer = ByteBuffer.allocateDirect(ENC_OUT_BUFFER_SIZE); /* 1M */
            mSpsBuffer = ByteBuffer.allocateDirect(SPS_BUFFER_SIZE);
            mSpsBuffer.rewind();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Allocate buffer failed");
            mSpsBuffer = null;
            return -10;
        }

        indexList = new LinkedList<>();
        streamBuffer.rewind();
        mERcType = eRcType;
        mType = type;
        mWidthIn = width;
        mHeightIn = height;
        mBitrate = bitrate;
        mFps = fps;
        mProfile = profile;
        mCodecPNum = codecPNum;
        mEnableLtrf = enableLtrf;
        mEnableLowBr = encLowBr;
        mTargetWidth = mWidthIn;
        mTargetHeight = mHeightIn;

        result = startEncoder();
        if (result == 0) {
            // The EncHandler looper thread owns the EGL context. Every GL call and, in GL mode,
            // every parameter change runs there.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    Looper.prepare();       /* Initialization message queue */
                    mHandler = new Handler();
                    Looper.loop();          /* Message loop */
                }
            };
            thread.setName("EncHandler");
            thread.start();
            int count = 0;
            // Polls for up to 100 x 10 ms, about one second, for the thread to publish mHandler.
            // Otherwise init returns -11.
            while ((count < 100) && (null == mHandler)) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Log.e(TAG, "sleep message =" + e.getMessage());
                }
                count++;
            }

            if (mHandler == null) {
                Log.i(TAG, "Create handler failed");
                return -11;
            }
            if (mUseOpenGl) {
                synchronized (mHandlerWait) {
                    mHandlerWaitNotified = false;
                }
                // EGL setup must happen on the handler thread. started becomes true only if
                // eglInit and surface attach succeed, so a failure gives -12.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            eglInit();
                            eglUpdateSurface(mInputSurface);
                            synchronized (mEglStreamLock) {
                                started = true;
                            }
                        } finally {
                            synchronized (mHandlerWait) {
                                mHandlerWaitNotified = true;
                                mHandlerWait.notifyAll();
                            }
                        }
                    }
                });

                try {
                    synchronized (mHandlerWait) {  /* Wait for callback */
                        // Setting the flag after wait ends the loop after one wait, so init blocks
                        // for at most about one second.
                        while (!mHandlerWaitNotified) {
                            mHandlerWait.wait(1000);
                            mHandlerWaitNotified = true;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!started) {
                    Log.e(TAG, "init timeout or failed");
                    result = -12;
                } else {
                    started = true;
                }
            } else {
                started = true;
            }
        }
        return result;
    }

    public boolean isUsingGl() {
        return mUseOpenGl;
    }

    /**
     * In GL mode, parameter changes are posted so they run in order with encoder rebuilds on the
     * handler thread. In byte mode they apply at once. mHandler exists only after a successful
     * init.
     */
    public void markoruseLTRFrame(boolean isLTRF, boolean useLTRF, int LTRFramePoc) {
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    markoruseLTRFrameInner(isLTRF, useLTRF, LTRFramePoc);
                }
            });
        } else {
            markoruseLTRFrameInner(isLTRF, useLTRF, LTRFramePoc);
        }
    }

    @Override
    public int onEglContextChanged(EGLContext sharedContext, boolean enableMipmap) {
        Log.i(TAG, "enter onEglContextChanged");
        // Nothing happens for the same context. Otherwise frames stop, and the old EGL state is
        // torn down on the handler thread. In byte mode, the codec is instead restarted in GL
        // mode, so it gains an input surface.
        if (mSharedEglContext != sharedContext) {
            started = false;
            mSharedEglContext = (sharedContext == null) ?
                    DeviceInfo.getEglContext() : sharedContext;
            mEnableMipmap = enableMipmap;

            if (mUseOpenGl) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            eglUpdateSurface(null);
                            eglUninit();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.i("EncDebug", "processFrame post failed:" + e.getMessage());
                            Log.e(TAG, "processFrame post : failed message =" + e.getMessage());
                        }
                    }
                });
            } else {
                mUseOpenGl = true;
                mUseOpenGlIn = true;
                stopEncoder();
                startEncoder();
            }

            // Both posts go to the same looper, so teardown finishes before eglInit builds state
            // for the new context. A null context falls back to DeviceInfo's context.
            if (mSharedEglContext != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            eglInit();
                            eglUpdateSurface(mInputSurface);
                            started = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "processFrame post : failed message =" + e.getMessage());
                        }
                    }
                });
            }
        }
        return 0;
    }

    /**
     * Set input data to Encoder.
     */
    public int onFrame(byte[] y, byte[] uv, int length, long timeStamp, int notifyKeyFrame) {
        // Byte-buffer input path: y then uv are copied into one free input buffer, and length is
        // queued as its size. Returns -1 when no input buffer is free or the frame can't be queued,
        // and 0 when not started or after queueing.
        int status = 0;
        if (!started) {
            Log.i(TAG, "onFrame not start yet");
            return status;
        }

        int index;
        listLock.lock();
        try {
            if (0 == indexList.size()) {
                Log.e(TAG, "onFrame indexList size = 0");
                return -1;
            }
            index = indexList.remove();
        } finally {
            listLock.unlock();
        }
        try {
            // The sync-frame request is sent before this frame is queued.
            if (0 != notifyKeyFrame) {
                Log.i(TAG, "onFrame enc key frame");
                Bundle parameters = new Bundle();
                parameters.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                encoder.setParameters(parameters);
            }
            final ByteBuffer inputBuffer = encoder.getInputBuffer(index);
            // y and uv must fit together in the input buffer; an overflow is handled by the catch.
            inputBuffer.clear();
            inputBuffer.put(y);
            inputBuffer.put(uv);
            encoder.queueInputBuffer(index, 0, length, timeStamp, 0);
        } catch (Exception e) {
            Log.e(TAG, "onFrame exception");
            status = -1;
            try {
                // Queueing the index with size 0 gives the buffer back to the codec, so the index
                // is not lost after a failure.
                encoder.queueInputBuffer(index, 0, 0, timeStamp, 0);
            } catch (Exception ex) {
                Log.e(TAG, "onFrame return input buffer failed");
            }
        }
        return status;
    }

    /**
     * Implemented in native code. objectPtr is the native peer passed to the constructor, and
     * length counts bytes at the start of streamBuffer.
     */
    public native void procEncodedStream(long objectPtr, int width, int height, int length,
                                         boolean keyFrameInfo, long presentationTimeUs);

    @Override
    protected void processFrame() {
        Log.i(TAG, "come in Java.processFrame");
        // Without a source stamp, wall-clock milliseconds times 90 give 90 kHz ticks.
        mCurrentTime = (0 != mTimeStamp) ? mTimeStamp : System.currentTimeMillis() * 90;
        mInCount++;
        if ((mInCount % 500) == 1) {
            Log.i(TAG, "mInCount " + mInCount);
        }
        // Frames that arrive while stopped or rebuilding are dropped.
        synchronized (mEglStreamLock) {
            if (!started) {
                return;
            }
        }
        // Reset before posting, so the wait below applies to this frame's runnable.
        synchronized (mHandlerWait) {
            mHandlerWaitNotified = false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mProcCount++;
                if ((mProcCount % 100) == 1) {
                    Log.i(TAG, "mProcCount " + mProcCount);
                }
                try {
                    // The encoder is matched to the current texture before drawing, so the draw
                    // targets the right input surface.
                    updateEncoder();

                    // A repeated stamp is pushed 90 ticks (1 ms) later, so consecutive frames do
                    // not share a presentation time.
                    if (mLastTime == mCurrentTime) {
                        mLastTime = mCurrentTime + 90; /* 1ms */
                    } else {
                        mLastTime = mCurrentTime;
                    }

                    int textureId = mTextureId;
                    // Each pass draws the texture into a smaller framebuffer and samples that
                    // result next. Example: 1920x1080 goes to 960x540 for times 2, then to 480x270
                    // for times 3.
                    int multiScale = multiScaleTimes(mTextureWidth, mTextureHeight, mWidthIn, mHeightIn);
                    if (multiScale > 1) {
                        int texWidth = mTextureWidth / 2;
                        int texHeight = mTextureHeight / 2;
                        mFrameBufferHalf.resize(texWidth, texHeight);
                        mFrameBufferHalf.bind();

                        GLES20.glViewport(0, 0, texWidth, texHeight);
                        mFullFrameBlit.drawFrame(textureId, GlUtil.getIDENTITY_MATRIX(), GlUtil.getIDENTITY_MATRIX());
                        mFrameBufferHalf.unbind();
                        textureId = mFrameBufferHalf.getTextureId();
                        if (multiScale > 2) {
                            texWidth = mTextureWidth / 4;
                            texHeight = mTextureHeight / 4;
                            mFrameBufferQuarter.resize(texWidth, texHeight);
                            mFrameBufferQuarter.bind();

                            GLES20.glViewport(0, 0, texWidth, texHeight);
                            mFullFrameBlit.drawFrame(textureId, GlUtil.getIDENTITY_MATRIX(), GlUtil.getIDENTITY_MATRIX());

                            mFrameBufferQuarter.unbind();
                            textureId = mFrameBufferQuarter.getTextureId();
                        }
                    }

                    mWindowSurface.makeCurrent();
                    int viewWidth = mWindowSurface.getWidth();
                    int viewHeight = mWindowSurface.getHeight();
                    // A surface with no size yet skips the draw; the finally block still releases
                    // the waiting caller.
                    if ((viewWidth == 0) || (viewHeight == 0)) {
                        return;
                    }
                    getMVP(mDisplayProjectionMatrix, viewWidth, viewHeight);

                    GLES20.glViewport(0, 0, viewWidth, viewHeight);
                    mFullFrameBlit.drawFrame(textureId, mDisplayProjectionMatrix, GlUtil.getIDENTITY_MATRIX());

                    // The stamp times 1000 becomes the frame's presentation time on the encoder
                    // input surface, and swapBuffers submits the frame to the codec.
                    mWindowSurface.setPresentationTime(mLastTime * 1000);
                    mWindowSurface.swapBuffers();
                    GlUtil.checkGlError("draw done");
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "processFrame post : failed message =" + e.getMessage());
                } finally {
                    // Runs even when drawing throws, so processFrame is never left waiting for the
                    // full timeout because of an error.
                    synchronized (mHandlerWait) {
                        mHandlerWaitNotified = true;
                        mHandlerWait.notifyAll();
                    }
                }
            }
        });

        try {
            synchronized (mHandlerWait) { /* Wait for handler */
                // One wait of at most 300 ms, after which the caller continues whether or not the
                // draw finished.
                while (!mHandlerWaitNotified) {
                    mHandlerWait.wait(300);
                    mHandlerWaitNotified = true;
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reinitialize Encoder
     *
     * @param type         0:avc 1:hevc
     * @param width        encode width
     * @param height       encode height
     * @param bitrate      encode bitrate KB
     * @param fps          frames per second
     * @param profile      (H264) 66:baseline 77:main 100:high
     * @param codecPNum    codec pnum
     * @param enableLtrf   enable ltrf
     * @param encLowBr     enable low bit rate
     * @param useOpenGlIn  use opengl to encode
     * @param useMoreLtrf  support more LTR Feature
     * @param rcEncType    eRcType
     *
     */
    public int reinit(final int type, final int width, final int height, final int bitrate, int fps, int profile,
                      int codecPNum, boolean enableLtrf, int encLowBr, boolean useOpenGlIn, boolean useMoreLtrf, int rcEncType) {
        int ret = 0;
        Log.i(TAG, "Enter reinit. width " + width + "  height " + height +
                " bitrate " + bitrate + " fps " + fps + " profile " + profile + " pNum " + codecPNum +
                " enableLTRF " + enableLtrf + " lowBr " + encLowBr + " useOpenGl " + useOpenGlIn +
                " useMoreLtr " + useMoreLtrf + " eRcType " + rcEncType);

        // In GL mode, only size, bitrate, fps and more-LTR are updated, on the handler thread. The
        // next updateEncoder applies them by rebuilding the codec if needed. Type, profile, LTR
        // and low-bitrate arguments are ignored in this branch.
        if (useOpenGlIn) {
            final int pfps = fps;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mWidthIn = width;
                    mHeightIn = height;
                    mUseOpenGlIn = true;
                    mBitrate = bitrate;
                    mFps = pfps;
                    mUseMoreLtr = useMoreLtrf;
                    mUseMoreLtr = useMoreLtrf;
                }
            });
        } else {
            // Byte-mode path: all settings are stored, and the codec is rebuilt now on the calling
            // thread. The new mode comes from useOpenGlIn.
            mERcType = rcEncType;
            mType = type;
            mWidthIn = width;
            mHeightIn = height;
            mBitrate = bitrate;
            mFps = fps;
            mProfile = profile;
            mCodecPNum = codecPNum;
            mEnableLtrf = enableLtrf;
            mEnableLowBr = encLowBr;
            mTargetWidth = mWidthIn;
            mTargetHeight = mHeightIn;
            mUseMoreLtr = useMoreLtrf;

            // EGL state from a previous GL session is torn down on its own thread before the codec
            // is replaced.
            if (mUseOpenGl) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        eglUpdateSurface(null);
                        eglUninit();
                    }
                });
            }

            stopEncoder();
            mUseOpenGlIn = useOpenGlIn;
            mUseOpenGl = mUseOpenGlIn;
            ret = startEncoder();
            synchronized (mEglStreamLock) {
                // started is set only on success; a failed start leaves it unchanged.
                if (ret == 0) {
                    started = true;
                }
            }
        }
        return ret;
    }

    public void requestKeyFrame() {
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    requestKeyFrameInner();
                }
            });
        } else {
            requestKeyFrameInner();
        }
    }

    public void saveBitmapFile(Bitmap bitmap) {
        Log.i(TAG, "saveBitmapFile: ===");
        StringBuilder filePathSb = new StringBuilder();
        String dir = "/bmp";
        filePathSb.append(dir).append(System.currentTimeMillis()).append("input_bmp.jpg");
    }

    public void setLTRFFrameNum(int LTRFramenum) {
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setLTRFFrameNumInner(LTRFramenum);
                }
            });
        } else {
            setLTRFFrameNumInner(LTRFramenum);
        }
    }

    /**
     * Sends the vendor QP bounds 37 and 12 together with the same rate mode startEncoder chose
     * from mERcType. Failures are only logged.
     */
    void setQp(int maxQP, int minQP) {
        Bundle parameters = new Bundle();
        parameters.putInt("vendor.hisi.MaxQP", 37); /* max qp  */
        parameters.putInt("vendor.hisi.MinQP", 12);  /* minqp    */
        if (mERcType == 0) {
            parameters.putInt(MediaFormat.KEY_BITRATE_MODE, 2);
        } else {
            parameters.putInt(MediaFormat.KEY_BITRATE_MODE, 1);
        }

        try {
            if ((null != encoder)) {
                Log.i("EncDebug", "setQp vendor.hisi.MaxQP" + maxQP +
                        "setQp vendor.hisi.MinQP" + minQP);
                encoder.setParameters(parameters);
            }
        } catch (Exception e) {
            Log.e("EncDebug", "setQp exception");
        }
    }

    /**
     * Takes bitrate in the same units as init (times 1000 for bits per second); fps is also stored
     * for LTR updates.
     */
    public void setRate(int bitrate, final int fps) {
        if (mUseOpenGl) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    setRateInner(bitrate, fps);
                }
            });
        } else {
            setRateInner(bitrate, fps);
        }
    }

    /**
     * deinit Encoder
     */
    public void uninit() {
        Log.i(TAG, "Enter uninit");
        // Clearing started makes processFrame return early. Clearing the native pointer under
        // mUninitLock stops output from reaching native code.
        started = false;
        synchronized (mUninitLock) {
            this.mNativeObject = 0;
        }
        if (mHandler != null) {
            synchronized (mHandlerWait) {
                mHandlerWaitNotified = false;
            }

            // EGL teardown must run on the thread that owns the context. The caller waits up to
            // about one second for it.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        eglUpdateSurface(null);
                        eglUninit();
                    } finally {
                        synchronized (mHandlerWait) {
                            mHandlerWaitNotified = true;
                            mHandlerWait.notifyAll();
                        }
                    }
                }
            });

            try {
                synchronized (mHandlerWait) {  // wait for callback
                    while (!mHandlerWaitNotified) {
                        mHandlerWait.wait(1000);
                        mHandlerWaitNotified = true;
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mHandler.removeMessages(0, null);
            mHandler.removeCallbacks(null);
            // quitSafely lets messages already due run, then ends the loop so the EncHandler
            // thread can exit.
            mHandler.getLooper().quitSafely();
        }

        // The codec is stopped last, after the EGL window surface over its input surface has been
        // released.
        stopEncoder();
    }
}
