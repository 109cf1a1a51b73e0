package com.huawei.gd.smartapp.scanqrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.media.ExifInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.gd.smartapp.util.ScreenMetrics;

import java.io.IOException;
import java.io.InputStream;

/**
 * This view is used to show image and switch to crop mode for cropping image.
 *
 */
public class CropView extends View {

    /**
     * The uri of the image to be loaded
     */
    private Uri fileUri;

    /**
     * The image is drawn through one matrix: scale first, then translate. scale, translateX/Y and
     * matrix must be updated together. createCroppedBitmap rebuilds the same transform for the
     * output size.
     */
    private Context context;

    /**
     * Crop area display related configs
     */
    private int viewWidth;
    private int viewHeight;
    private int cropWidth;
    private int cropHeight;
    private float cropLeft;
    private float cropRight;
    private float cropTop;
    private float cropBottom;

    /**
     * Touch event display related configs
     */
    private float touchStartX;
    private float touchStartY;
    private float dragDeltaX;
    private float dragDeltaY;
    private boolean dragging;
    private boolean pinching;
    private double pinchStartDistance;
    private float pinchRatioX;
    private float pinchRatioY;
    private float pinchStartWidth;
    private float pinchStartHeight;
    private float pinchStartScale;
    private float pinchStartTranslateX;
    private float pinchStartTranslateY;

    /**
     * Transform related configs
     */
    private float translateX;
    private float translateY;
    /**
     * These defaults are replaced in fitBitmapToView. minScale then makes the short image side
     * equal the crop side, and maxScale is 6 times that.
     */
    private float scale = 1.0f;
    private float minScale = 1.0f;
    private float maxScale = 10.0f;

    /**
     * The limitation of the bitmap width and height.
     */
    private int maxBitmapWidth;
    private int maxBitmapHeight;

    /**
     * Pixel size of the loaded bitmap. scaledWidth/scaledHeight are those sizes times scale, i.e.
     * the size on screen.
     */
    private int bitmapWidthPx;
    private int bitmapHeightPx;
    private float scaledWidth;
    private float scaledHeight;

    private Bitmap bitmap;
    /**
     * Set only on the main thread by the handler. onDraw draws nothing until it is true.
     */
    private boolean bitmapReady;
    private Matrix matrix;

    /**
     * Flag indicates whether this view is initialized.
     */
    private boolean initialized;

    private Paint maskPaint;
    private Paint bitmapPaint;
    private Paint borderPaint;
    private PorterDuffXfermode xferMode;
    private PaintFlagsDrawFilter drawFilter;

    public CropView(Context context) {
        super(context);
        init(context);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Initialize this crop view.
     *
     * @param context the activity context
     */
    private void init(Context context) {
        this.context = context;
        // SRC_IN keeps source pixels only where the layer already has content. onDraw uses this to
        // repaint the image inside the crop rectangle only.
        xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        matrix = new Matrix();

        // Paint for shadow overlay.
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.BLACK);
        // Alpha 150 of 255 darkens everything outside the crop area.
        maskPaint.setAlpha(150);

        // Bitmap paint.
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Crop area border paint.
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2.0f);

        // The crop area is a square whose side is the screen's short side minus a scaled padding.
        cropWidth = ScreenMetrics.getShortSide() - ScreenMetrics.scale(240);
        cropHeight = cropWidth;
    }

    /**
     * Call this method to set file URI before view show.
     *
     * @param fileUri the image file uri.
     */
    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    /**
     * Create a new bitmap which contains the image in cropping area.
     *
     * @param targetWidth  the width of the new bitmap.
     *
     * @return the cropped bitmap.
     */
    public Bitmap createCroppedBitmap(int targetWidth) {
        if (!bitmapReady) {
            return null;
        }
        int targetHeight = targetWidth;
        // E.g. crop 840 and target 512 give relativeScale ≈ 0.61. An image scale of 1.2 becomes ≈
        // 0.73 in the output.
        float relativeScale = (float) targetWidth / (float) cropWidth;
        float targetScale = scale * relativeScale;
        // (viewWidth - cropWidth) / 2 is integer division, so an odd margin loses half a pixel,
        // e.g. 241 becomes 120.
        int offsetX = (int) ((translateX - (float) ((viewWidth - cropWidth) / 2)) * relativeScale);
        int offsetY = (int) ((translateY - (float) ((viewHeight - cropHeight) / 2)) * relativeScale);

        matrix.reset();
        matrix.postScale(targetScale, targetScale);
        matrix.postTranslate(offsetX, offsetY);
        // Returns null above until the bitmap has loaded; it must not have been recycled, because
        // it is drawn below.
        Bitmap newBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        Canvas newBitmapCanvas = new Canvas(newBitmap);
        newBitmapCanvas.setDrawFilter(drawFilter);

        // draw bitmap on canvas with the help of Matrix calculation.
        newBitmapCanvas.drawBitmap(bitmap, matrix, null);

        return newBitmap;
    }

    public void recycleBitmap() {
        if (null != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Get view's width/height.
        viewWidth = getWidth();
        viewHeight = getHeight();

        // Calculate cropping area's left/right/top/bottom borders.
        cropLeft = (float) (viewWidth - cropWidth) / 2.0f;
        cropRight = cropLeft + cropWidth;
        cropTop = (float) (viewHeight - cropHeight) / 2.0f;
        cropBottom = cropTop + cropHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The first draw is the earliest point where a Canvas exists to report the maximum bitmap
        // size. decodeBitmap caps the image by that size, so loading starts here.
        if (!initialized) {
            initialized = true;

            maxBitmapWidth = canvas.getMaximumBitmapWidth();
            maxBitmapHeight = canvas.getMaximumBitmapHeight();

            // Run loadTask to load the bitmap from the file.
            new Thread(loadTask).start();
        }

        canvas.setDrawFilter(drawFilter);

        // Reset each frame because setXfermode below leaves the paint in SRC_IN. Without the
        // reset, the next frame's first drawBitmap would use that mode.
        bitmapPaint.reset();
        bitmapPaint.setAntiAlias(true);

        // Order matters. First the full image, then the dark mask over everything. Then, in an
        // offscreen layer, the crop rect is filled and the image is drawn again with SRC_IN, so
        // only the crop area shows undimmed. The border goes last.
        if (bitmapReady) {
            // Draw the bitmap picture.
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);

            // Draw background shadow mask.
            canvas.drawRect(0, 0, viewWidth, viewHeight, maskPaint);

            canvas.saveLayer(0, 0, viewWidth, viewHeight, null, 0x1F);
            canvas.drawRect(cropLeft, cropTop, cropRight, cropBottom, bitmapPaint);
            bitmapPaint.setXfermode(xferMode);

            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
            canvas.restore();

            // Draw crop area rect.
            canvas.drawRect(cropLeft, cropTop, cropRight, cropBottom, borderPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event is consumed by returning true. Any pointer going down or up ends the current
        // drag or pinch, so the next move starts from a fresh baseline.
        int actionId = event.getActionMasked();
        switch (actionId) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touchStartX = event.getX();
                touchStartY = event.getY();
                dragging = false;
                pinching = false;
                break;

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                dragging = false;
                pinching = false;
                break;

            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();

                if (event.getPointerCount() == 1) {
                    float deltaX = currentX - touchStartX;
                    float deltaY = currentY - touchStartY;

                    // The first move only records the offset moved so far and the starting
                    // translation. This keeps the image from jumping by the distance already
                    // travelled.
                    if (!dragging) {
                        dragging = true;
                        dragDeltaX = deltaX;
                        dragDeltaY = deltaY;
                        pinchStartTranslateX = translateX;
                        pinchStartTranslateY = translateY;
                    } else {
                        matrix.reset();

                        // Calculate delta X and delta Y.
                        float useDX = deltaX - dragDeltaX;
                        float useDY = deltaY - dragDeltaY;

                        // Update translate.
                        translateX = pinchStartTranslateX + useDX;
                        translateY = pinchStartTranslateY + useDY;

                        clampTranslation(scaledWidth, scaledHeight);
                        matrix.postScale(scale, scale);
                        matrix.postTranslate(translateX, translateY);

                        invalidate();
                    }
                } else if (event.getPointerCount() == 2) {
                    float x1 = event.getX(0);
                    float y1 = event.getY(0);
                    float x2 = event.getX(1);
                    float y2 = event.getY(1);

                    float distX = Math.abs(x1 - x2);
                    float distY = Math.abs(y1 - y2);
                    double distance = distanceBetween(x1, x2, y1, y2);

                    if (!pinching) {
                        pinching = true;
                        saveGestureState(x1, x2, y1, y2, distX, distY, distance);
                    } else {
                        // Calculate the new image scale.
                        scale = (float) (distance / pinchStartDistance) * pinchStartScale;

                        if (scale > maxScale) {
                            scale = maxScale;
                        } else if (scale < minScale) {
                            scale = minScale;
                        }

                        float currentHeight = bitmapHeightPx * scale;
                        float currentWidth = bitmapWidthPx * scale;

                        scaledWidth = currentWidth;
                        scaledHeight = currentHeight;

                        // Calculate the new image translate.
                        translateX = pinchStartTranslateX + (int) (pinchStartWidth - currentWidth) * pinchRatioX;
                        translateY = pinchStartTranslateY + (int) (pinchStartHeight - currentHeight) * pinchRatioY;

                        // When an edge is clamped, the gesture baseline is saved again, so further
                        // pinching continues from the clamped position.
                        clampTranslationAndSave(x1, x2, y1, y2, distX, distY, distance, currentWidth, currentHeight);

                        matrix.reset();

                        matrix.postScale(scale, scale);
                        matrix.postTranslate(translateX, translateY);

                        invalidate();
                    }
                }
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * This runnable is used to load the bitmap from fileUri.
     **/
    private Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            // Runs off the main thread. bitmap, scale and matrix written here are used by onDraw
            // only after the handler sets bitmapReady. what 1 means loaded and 2 means the decoder
            // returned null. An IOException sends no message.
            try {
                // Get the bitmap from the file uri.
                Message message = new Message();
                bitmap = decodeBitmap(fileUri);

                if (bitmap != null) {
                    fitBitmapToView();
                    // Notice the main thread that loading bitmap task has done.
                    message.what = 1;
                } else {
                    message.what = 2;
                }

                handler.sendMessage(message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Use this handler to ensure the view update after bitmap loading has done.
     **/
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Invalidate the view immediately.
                bitmapReady = true;
                invalidate();
            } else {
                bitmapReady = false;
            }
        }
    };

    /**
     * Decode the given uri as a bitmap.
     *
     * @param uri the Uri will decode.
     *
     * @return a decoded bitmap.
     */
    private Bitmap decodeBitmap(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Decode image size.
        long totalDevMem = Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory();
        int decodeMaxSize = (int) Math.sqrt((int) (totalDevMem * 0.5f) / 4.0) / 2;
        int maxBitmapSize = this.maxBitmapWidth < this.maxBitmapHeight ? this.maxBitmapWidth : this.maxBitmapHeight;
        // Also capped by the canvas maximum, once onDraw has recorded it. Before that the value is
        // 0 and is ignored.
        if (maxBitmapSize > 0 && maxBitmapSize < decodeMaxSize) {
            decodeMaxSize = maxBitmapSize;
        }

        InputStream stream = null;
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // Decode bitmap with inJustDecodeBounds = true to check dimensions.
        stream = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(stream, null, options);
        if (stream != null) {
            stream.close();
        }

        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        int max = Math.max(options.outWidth, options.outHeight);
        // Integer ratio of the long side to the limit, e.g. 4000 / 1448 = 2. Images smaller than
        // the limit give 0, which is raised to 1, meaning no subsampling.
        max = max / decodeMaxSize;

        options.inSampleSize = max == 0 ? 1 : max;
        stream = context.getContentResolver().openInputStream(uri);
        Bitmap decodeBitmap = BitmapFactory.decodeStream(stream, null, options);
        if (stream != null) {
            stream.close();
        }

        if (null != decodeBitmap) {
            int bmH = decodeBitmap.getHeight();
            int bmW = decodeBitmap.getWidth();
            int len = bmH > bmW ? bmH : bmW;
            // Shrink the bitmap to fit the canvas' maximum bitmap size.
            if (maxBitmapSize > 0 && maxBitmapSize < len) {
                Bitmap.Config bmConfig = decodeBitmap.getConfig();
                // getConfig can return null for some bitmap formats, so ARGB_8888 is used then.
                if (bmConfig == null) {
                    bmConfig = Bitmap.Config.ARGB_8888;
                }
                int dstW;
                int dstH;
                float ratio = (float) bmW / (float) bmH;
                if (ratio > 1) {
                    dstH = (int) ((float) maxBitmapSize / ratio);
                    dstW = maxBitmapSize;
                } else {
                    dstW = (int) (ratio * (float) maxBitmapSize);
                    dstH = maxBitmapSize;
                }
                Bitmap dstBitmap = Bitmap.createBitmap(dstW, dstH, bmConfig);
                Canvas dstCanvas = new Canvas(dstBitmap);
                dstCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                Rect rect = new Rect(0, 0, dstW, dstH);
                dstCanvas.drawBitmap(decodeBitmap, null, rect, null);

                // Recycle the oldBitmap.
                decodeBitmap.recycle();

                decodeBitmap = dstBitmap;
            }
        }

        // Adjust image rotation.
        if (decodeBitmap != null && options.outMimeType.equals("image/jpeg")) {
            stream = context.getContentResolver().openInputStream(uri);
            if (stream != null) {
                int rotation = 0;
                ExifInterface exif = new ExifInterface(stream);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                }

                // need to rotate the image
                if (rotation != 0) {
                    Matrix rotaMatrix = new Matrix();
                    rotaMatrix.setRotate(rotation);

                    // create the result image(Bitmap)
                    Bitmap rotatedBitmap = Bitmap.createBitmap(decodeBitmap, 0, 0,
                            decodeBitmap.getWidth(), decodeBitmap.getHeight(), rotaMatrix, false);

                    // recycle the source bitmap object
                    decodeBitmap.recycle();
                    decodeBitmap = rotatedBitmap;
                }
            }
        }

        if (stream != null) {
            stream.close();
        }

        return decodeBitmap;
    }

    /**
     * Auto fit the bitmap on the view area when bitmap has loaded.
     */
    private void fitBitmapToView() {
        // Before layout viewHeight is 0, and fitting is skipped.
        if (viewHeight == 0) {
            return;
        }

        scaledWidth = bitmap.getWidth();
        scaledHeight = bitmap.getHeight();

        bitmapWidthPx = (int) scaledWidth;
        bitmapHeightPx = (int) scaledHeight;

        // minScale makes the shorter side fill the crop square, so the crop area is always
        // covered. E.g. a 2000x1500 image with an 840 crop gives 0.56, i.e. 1120x840.
        if (scaledHeight > scaledWidth) {
            minScale = (float) cropWidth / scaledWidth;
        } else {
            minScale = (float) cropHeight / scaledHeight;
        }

        scale = minScale;
        scaledWidth = bitmapWidthPx * scale;
        scaledHeight = bitmapHeightPx * scale;

        // Centres the image. E.g. in a 1080x1920 view: translateX = (1080 - 1120) / 2 = -20 and
        // translateY = 540.
        translateX = (viewWidth - scaledWidth) / 2.0f;
        translateY = (viewHeight - scaledHeight) / 2.0f;
        maxScale = minScale * 6.0f;

        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(translateX, translateY);
    }

    /**
     * Save the pinch event state.
     *
     * @param x1        coordinate x-axis of the first finger
     * @param x2        coordinate x-axis of the second finger
     * @param y1        coordinate y-axis of the first finger
     * @param y2        coordinate y-axis of the second finger
     * @param distX     distance of two fingers on x-axis
     * @param distY     distance of two fingers on y-axis
     * @param distance  distance of two fingers
     */
    private void saveGestureState(float x1, float x2, float y1, float y2, float distX, float distY, double distance) {
        pinchStartTranslateX = translateX;
        pinchStartTranslateY = translateY;

        float pinchLeft = (x1 < x2) ? x1 : x2;
        float pinchTop = y1 < y2 ? y1 : y2;

        float pinchCetnerX = pinchLeft + distX / 2;
        float pinchCetnerY = pinchTop + distY / 2;
        // Position of the pinch centre within the displayed image: 0 at its left or top edge, 1 at
        // its right or bottom edge.
        pinchRatioX = (pinchCetnerX - translateX) / scaledWidth;
        pinchRatioY = (pinchCetnerY - translateY) / scaledHeight;
        pinchStartDistance = distance;
        pinchStartScale = scale;
        pinchStartWidth = scaledWidth;
        pinchStartHeight = scaledHeight;
    }

    /**
     * calculate the distance between two coordinates
     *
     * @param x1 coordinate x-axis of the first finger
     * @param x2 coordinate x-axis of the second finger
     * @param y1 coordinate y-axis of the first finger
     * @param y2 coordinate y-axis of the second finger
     *
     * @return distance of two fingers.
     */
    private double distanceBetween(float x1, float x2, float y1, float y2) {
        float x = Math.abs(x1 - x2);
        float y = Math.abs(y1 - y2);

        // distance = √(x^2+y^2)
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Limit image movement range.
     *
     * @param scaledWidth the scaled image width
     * @param scaledHeight the scaled image height
     */
    private void clampTranslation(float scaledWidth, float scaledHeight) {
        // The image's left edge may not pass the crop's left edge, and its right edge may not pass
        // the crop's right edge. The lower bound equals cropRight - scaledWidth. E.g. margin 120,
        // width 1120, view 1080 give the range [-160, 120]. The vertical rule uses cropBottom the
        // same way.
        if (translateX > (viewWidth - cropWidth) / 2.0f) {
            translateX = (viewWidth - cropWidth) / 2.0f;
        } else if (translateX < -(scaledWidth - viewWidth) - (viewWidth - cropWidth) / 2.0f) {
            translateX = -(scaledWidth - viewWidth + (viewWidth - cropWidth) / 2.0f);
        }

        if (translateY > (viewHeight - cropHeight) / 2.0f) {
            translateY = (viewHeight - cropHeight) / 2.0f;
        } else if (translateY < cropBottom - scaledHeight) {
            translateY = cropBottom - scaledHeight;
        }
    }

    /**
     * Limit image movement range and save pinch gesture info
     *
     * @param x1        coordinate x-axis of the first finger
     * @param x2        coordinate x-axis of the second finger
     * @param y1        coordinate y-axis of the first finger
     * @param y2        coordinate y-axis of the second finger
     * @param distX     distance of two fingers on x-axis
     * @param distY     distance of two fingers on y-axis
     * @param distance  distance of two fingers
     * @param currentWidth  image movement range width
     * @param currentHeight image movement range height
     */
    private void clampTranslationAndSave(float x1,
                                         float x2,
                                         float y1,
                                         float y2,
                                         float distX,
                                         float distY,
                                         double distance,
                                         float currentWidth,
                                         float currentHeight) {
        if (translateX > (viewWidth - cropWidth) / 2.0f) {
            translateX = (viewWidth - cropWidth) / 2.0f;
            saveGestureState(x1, x2, y1, y2, distX, distY, distance);
        } else if (translateX < -(currentWidth - viewWidth) - (viewWidth - cropWidth) / 2) {
            translateX = -(currentWidth - viewWidth + (viewWidth - cropWidth) / 2.0f);
            saveGestureState(x1, x2, y1, y2, distX, distY, distance);
        }

        if (translateY > (viewHeight - cropHeight) / 2.0f) {
            translateY = (viewHeight - cropHeight) / 2.0f;
            saveGestureState(x1, x2, y1, y2, distX, distY, distance);
        } else if (translateY < cropBottom - currentHeight) {
            translateY = cropBottom - currentHeight;
            saveGestureState(x1, x2, y1, y2, distX, distY, distance);
        }
    }
}
