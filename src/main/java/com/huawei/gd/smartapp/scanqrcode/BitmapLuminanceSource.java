package com.huawei.gd.smartapp.scanqrcode;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * Luminance of a bitmap's pixels for ZXing. The fallback form, with a Context, first scales a
 * bitmap larger than the screen down to the screen's short side, since codes in large photos are
 * often found more easily at a smaller size.
 */
public class BitmapLuminanceSource extends LuminanceSource {

    private final byte[] luminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        this(bitmap, bitmap.getWidth(), bitmap.getHeight());
    }

    public BitmapLuminanceSource(Bitmap bitmap, Context context) {
        this(scaleToScreen(bitmap, context));
    }

    private BitmapLuminanceSource(Bitmap bitmap, int width, int height) {
        super(width, height);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        luminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int r = (pixels[i] >> 16) & 0xff;
            int g = (pixels[i] >> 8) & 0xff;
            int b = pixels[i] & 0xff;
            // the usual weights (0.299, 0.587, 0.114) in integer form
            luminances[i] = (byte) ((r * 306 + g * 601 + b * 117) >> 10);
        }
    }

    private static Bitmap scaleToScreen(Bitmap bitmap, Context context) {
        if (context == null) {
            return bitmap;
        }
        int side = Math.min(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= 0 || longest <= side) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * side / longest,
                bitmap.getHeight() * side / longest, true);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(luminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        return luminances;
    }
}
