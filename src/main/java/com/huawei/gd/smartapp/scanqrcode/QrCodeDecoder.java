/*
 * Decodes barcodes and QR codes with ZXing, from camera preview frames or from still bitmaps, on
 * one background thread, and reports hits to a listener on the main thread. Each entry point
 * refuses work while a decode is running or once a result has been found, stores its input in
 * fields, and hands a task to the single-thread executor. That task decodes, posts any result and
 * clears the decoding flag. Bitmap decodes arm a main-thread timeout that reports a Result with
 * text "time_out" and hides a late success; a bitmap that both passes miss is reported that way
 * too. resultFound is never cleared, so one instance yields at most one decoded result.
 */
package com.huawei.gd.smartapp.scanqrcode;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * 功能描述：二维码解码器
 */
public class QrCodeDecoder
{
    /**
     * There is one worker thread, so tasks and every use of reader run in order and never at the
     * same time.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    
    /**
     * Bound to the main looper, so results and the timeout are delivered on the UI thread.
     */
    private Handler handler;
    
    private OnResultListener listener;
    
    private MultiFormatReader reader;
    private Rect scanRect;
    
    private int frameWidth;
    private int frameHeight;
    
    private boolean resultFound;
    /**
     * Volatile because the calling thread sets it and the worker clears it. It is what keeps a
     * second decode from starting while one runs.
     */
    private volatile boolean decoding;
    /**
     * Set when the timeout reports "time_out" for the current bitmap decode, so a later result of
     * that decode is not delivered as well.
     */
    private volatile boolean timedOut;
    
    private SoftReference<Context> contextRef;
    private Uri imageUri;
    private byte[] frameData;//相机回调帧数据转存变量
    private Bitmap bitmap;
    
    public QrCodeDecoder(String characterSet)
    {
        handler = new Handler(Looper.getMainLooper());
        
        Vector<BarcodeFormat> barcodeFormats = new Vector<BarcodeFormat>();
        barcodeFormats.add(BarcodeFormat.UPC_A);
        barcodeFormats.add(BarcodeFormat.UPC_E);
        barcodeFormats.add(BarcodeFormat.EAN_13);
        barcodeFormats.add(BarcodeFormat.EAN_8);
        barcodeFormats.add(BarcodeFormat.RSS_14);
        barcodeFormats.add(BarcodeFormat.CODE_39);
        barcodeFormats.add(BarcodeFormat.CODE_93);
        barcodeFormats.add(BarcodeFormat.CODE_128);
        barcodeFormats.add(BarcodeFormat.ITF);
        barcodeFormats.add(BarcodeFormat.QR_CODE);
        barcodeFormats.add(BarcodeFormat.DATA_MATRIX);
        
        // A capacity of 3 matches the three hints that can be put below.
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>(3);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, barcodeFormats);
        // TRY_HARDER makes ZXing spend more time per image for better accuracy.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (characterSet != null)
        {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader = new MultiFormatReader();
        reader.setHints(hints);
    }
    
    //相机获取画面帧数据回调
    public void decodeFrame(byte[] data, int width, int height, Rect rect)
    {
        // Frames that arrive while busy or after a hit are dropped, not queued.
        if (decoding || resultFound)
        {
            return;
        }
        
        decoding = true;
        
        frameData = null;
        // Copies the preview buffer, so the worker reads its own bytes and the caller may reuse
        // data as soon as this returns.
        frameData = new byte[data.length];
        System.arraycopy(data, 0, frameData, 0, data.length);
        frameWidth = width;
        frameHeight = height;
        // Only the Rect reference is kept; its top and height are read later, on the worker
        // thread.
        scanRect = rect;
        executor.execute(frameTask);
    }
    
    //回调图像解码二维码
    void decodeBitmap(Context context, Bitmap image)
    {
        // Same guard as decodeFrame: a bitmap offered while busy or after a hit is ignored.
        if (decoding || resultFound)
        {
            return;
        }
        decoding = true;
        // Cleared for each decode, so a timeout from an earlier bitmap does not hide this one's
        // result.
        timedOut = false;
        contextRef = new SoftReference<>(context);
        // The bitmap now belongs to this class. bitmapTask recycles it when done, so the caller
        // must not draw it afterwards.
        bitmap = image;
        executor.execute(bitmapTask);
    }
    
    //相机回调图像帧解码
    private Result decodeFrameData()
    {
        if (frameData != null)
        {
            // The buffer is the same length as the frame, but only the first width*height bytes,
            // the luminance plane, get filled; the rest stay zero.
            byte[] nRotateData = new byte[frameData.length];
            // The rotated buffer is height wide and width tall. The source is cropped to that full
            // width and to scanRect.height() rows starting at scanRect.top, so top plus height
            // must not exceed the frame width.
            int width = frameWidth;
            int height = frameHeight;
            
            //由于Camera拍摄数据逆时针旋转了90度,要校准,需要顺时针转回
            //且避免转换后原数据被截取后丢帧,交换宽度高度计算新的坐标系数据宽度高度
            //循环计算新旧坐标系下标对应关系,x轴顺时针旋转90度,y轴和ROI也需要同时顺时针旋转90度
            //校准后图像尺寸为:w' = h, h' = w
            for (int y = 0; y < height; y++)
            {
                for (int x = 0; x < width; x++)
                {
                    // Pixel (x, y) moves to row x, column height-1-y. Example with width 4 and
                    // height 3: (0, 0) lands at index 2, the right end of the first row, which is
                    // a clockwise quarter turn.
                    nRotateData[x * height + height - y -1] = frameData[x + y * width];
                }
            }
            //重新构造Y通道数据作为源数据,按扫描框截取起始高度与高度
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                    nRotateData,
                    height,
                    width,
                    0,
                    scanRect.top,
                    height,
                    scanRect.height(),
                    false);
            
            //二进制位图
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result result = null;
            try
            {
                //开始解码
                result = reader.decodeWithState(bitmap);
            }
            catch (ReaderException e)
            {
                // Any ReaderException means this frame holds no readable code. Nothing is reported
                // and the next frame gets its chance.
                return null;
            }
            finally
            {
                // reset clears the state that decodeWithState keeps. Running it in finally covers
                // both the success and the failure return.
                reader.reset();
            }
            return result;
        }
        return null;
    }
    
    //解码图库图像
    private Result decodeUri()
    {
        // Needs a live context and a Uri. A collected SoftReference, or a timeout (which nulls
        // imageUri), ends the attempt here with null.
        if (contextRef.get() == null || imageUri == null)
        {
            return null;
        }
        
        InputStream input = null;
        try
        {
            ContentResolver resolver = contextRef.get().getContentResolver();
            input = resolver.openInputStream(imageUri);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        
        //计算位图采样率
        BitmapFactory.Options inOpt = new BitmapFactory.Options();
        inOpt.inJustDecodeBounds = true;
        // A bounds-only pass: it fills outWidth without allocating pixels. It consumes the stream,
        // so the stream is opened again below.
        BitmapFactory.decodeStream(input, null, inOpt);
        inOpt.inJustDecodeBounds = false;
        // The width is divided by 1080 and truncated. A 4000 px wide image gives 3; anything under
        // 1080 px gives 0, which is raised to 1 for full size.
        int inSampleSize = (int) (inOpt.outWidth / 1080.0f);
        inOpt.inSampleSize = inSampleSize <= 0 ? 1 : inSampleSize;
        
        try
        {
            ContentResolver resolver = contextRef.get().getContentResolver();
            input = resolver.openInputStream(imageUri);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        
        bitmap = BitmapFactory.decodeStream(input, null, inOpt);
        if (bitmap == null)
        {
            // An image BitmapFactory cannot decode is reported at once as the timeout result.
            handler.post(timeoutTask);
            return null;
        }
        BitmapLuminanceSource source = new BitmapLuminanceSource(bitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        
        Result result = null;
        try
        {
            // The timeout is armed just before the decode and removed right after a success. A
            // NotFoundException skips the removal, so it stays armed until the fallback replaces
            // it.
            handler.postDelayed(timeoutTask, 10000L);
            result = reader.decodeWithState(binaryBitmap);
            handler.removeCallbacks(timeoutTask);
        }
        catch (NotFoundException e)
        {
            e.printStackTrace();
            return null;
        }
        finally
        {
            reader.reset();
        }
        return result;
    }
    
    //解码回调句柄图像
    private Result decodeStoredBitmap()
    {
        // Same flow as decodeUri, applied to the bitmap handed to decodeBitmap.
        if (bitmap == null)
        {
            handler.post(timeoutTask);
            return null;
        }
        BitmapLuminanceSource source = new BitmapLuminanceSource(bitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        
        Result result = null;
        try
        {
            handler.postDelayed(timeoutTask, 10000L);
            result = reader.decodeWithState(binaryBitmap);
            handler.removeCallbacks(timeoutTask);
        }
        catch (NotFoundException e)
        {
            e.printStackTrace();
            return null;
        }
        finally
        {
            reader.reset();
        }
        return result;
    }
    
    //bitmap解码兜底方案
    private Result decodeBitmapFallback()
    {
        // A second pass over the same bitmap, which also hands the context to
        // BitmapLuminanceSource. It runs only after the first pass returned null.
        if (bitmap == null)
        {
            return null;
        }
        BitmapLuminanceSource source = new BitmapLuminanceSource(bitmap, contextRef.get());
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result result = null;
        try
        {
            // 去除之前的解码超时事件监听，开启新的超时事件监听
            handler.removeCallbacks(timeoutTask);
            handler.postDelayed(timeoutTask, 10000L);
            result = reader.decodeWithState(binaryBitmap);
            handler.removeCallbacks(timeoutTask);
        }
        catch (NotFoundException e)
        {
            e.printStackTrace();
        }
        finally
        {
            reader.reset();
            // 如果未解码出，2秒后超时
            if (result == null)
            {
                handler.removeCallbacks(timeoutTask);
                // So a bitmap that both passes miss reaches the listener as "time_out" about 2 s
                // later, not as a separate failure.
                handler.postDelayed(timeoutTask, 2000L);
            }
        }
        return result;
    }
    
    //解码任务拆分
    private Runnable frameTask = new Runnable()
    {
        @Override
        public void run()
        {
            // A miss reports nothing; only the decoding flag is cleared, so the next frame can
            // start.
            final Result result = decodeFrameData();
            if (result != null)
            {
                // Set on the worker before the post, so frames that arrive meanwhile are refused
                // even before the listener runs.
                resultFound = true;
                if (listener != null)
                {
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            listener.onResult(result);
                        }
                    });
                }
            }
            // Cleared last, after the result is posted, so no new decode overlaps this one.
            decoding = false;
        }
    };
    
    private Runnable uriTask = new Runnable()
    {
        @Override
        public void run()
        {
            final Result result = decodeUri();
            if (result != null)
            {
                resultFound = true;
                if (listener != null)
                {
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            listener.onResult(result);
                        }
                    });
                }
            }
            else
            {
                // Retries with the fallback over the bitmap that decodeUri loaded. If that load
                // failed, the fallback returns null and only the timeout already posted is
                // reported.
                final Result spareResult = decodeBitmapFallback();
                if (spareResult != null)
                {
                    resultFound = true;
                    if (listener != null)
                    {
                        handler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                listener.onResult(spareResult);
                            }
                        });
                    }
                }
            }
            // The bitmap is recycled on every path before the flag clears, so the next decode
            // never sees a stale one.
            if (bitmap != null)
            {
                bitmap.recycle();
                bitmap = null;
            }
            decoding = false;
        }
    };
    
    private Runnable bitmapTask = new Runnable()
    {
        @Override
        public void run()
        {
            final Result result = decodeStoredBitmap();
            if (result != null)
            {
                resultFound = true;
                if (listener != null)
                {
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Checked on the main thread, where timeoutTask also runs. A timeout
                            // that has already been reported therefore hides this late result.
                            if (!timedOut)
                            {
                                listener.onResult(result);
                            }
                        }
                    });
                }
            }
            else
            {
                final Result spareResult = decodeBitmapFallback();
                if (spareResult != null)
                {
                    resultFound = true;
                    if (listener != null)
                    {
                        handler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (!timedOut)
                                {
                                    listener.onResult(spareResult);
                                }
                            }
                        });
                    }
                }
            }
            if (bitmap != null)
            {
                bitmap.recycle();
                bitmap = null;
            }
            decoding = false;
        }
    };
    
    //添加监听
    public void setListener(OnResultListener listener)
    {
        this.listener = listener;
    }
    
    //解码超时任务
    private Runnable timeoutTask = new Runnable()
    {
        @Override
        public void run()
        {
            // If the worker is still inside a decode, the reset is queued behind it on the
            // executor, so reader is never touched from the main thread.
            if (decoding)
            {
                executor.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        reader.reset();
                    }
                });
            }
            timedOut = true;
            // Clearing the reference makes a decodeUri that has not yet started give up, and gives
            // the fallback a null context.
            if (contextRef != null)
            {
                contextRef.clear();
            }
            imageUri = null;
            // A Result whose text is "time_out" is how the listener learns of the timeout. It
            // carries no raw bytes, points or format.
            Result result = new Result("time_out", null, null, null);
            // The listener is called directly here, so one must be set before any bitmap decode.
            listener.onResult(result);
        }
    };
    
    //回调接口
    public interface OnResultListener
    {
        void onResult(Result result);
    }
}
