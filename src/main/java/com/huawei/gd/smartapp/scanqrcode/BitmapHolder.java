package com.huawei.gd.smartapp.scanqrcode;

import android.graphics.Bitmap;

/**
 * Hands the cropped bitmap from CropImageActivity to its caller, since a bitmap is too large for
 * the result intent.
 */
public class BitmapHolder {

    private Bitmap bitmap;

    private BitmapHolder() {
    }

    private static final class SingletonHolder {
        private static final BitmapHolder INSTANCE = new BitmapHolder();
    }

    public static BitmapHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void clear() {
        bitmap = null;
    }
}
