/*
 * Checks CropImageActivity's result handling on a 160x120 solid blue PNG written to the cache dir
 * and passed as the "imgUri" extra. The save test lays out and draws the CropView so the image
 * starts loading, waits for the background load to post back, then clicks save. It expects
 * RESULT_OK, a "hasCroppedBitmap" flag, and a square bitmap in the BitmapHolder singleton. Saving
 * before any draw, and pressing back, must both finish with RESULT_CANCELED.
 */
package com.huawei.gd.smartapp.scanqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.huawei.g3.smartapp.R;
import com.huawei.gd.smartapp.util.ScreenMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    private ActivityController<CropImageActivity> startOnImage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap image = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect on the file.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, CropImageActivity.class).putExtra("imgUri", Uri.fromFile(file));
        return Robolectric.buildActivity(CropImageActivity.class, intent).setup();
    }

    @Test
    public void saveHandsBackSquareCrop() throws Exception {
        CropImageActivity activity = startOnImage().get();
        CropView cropView = activity.findViewById(R.id.crop_view);
        // The view gets a 1080x1920 size before drawing, so the crop area has room to be placed
        // when the image loads.
        cropView.layout(0, 0, 1080, 1920);
        // the first frame starts loading the image
        cropView.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to 250 × 20 ms = 5 s of real time while the main looper has nothing queued,
        // that is until the loading thread posts its result back; the idle() that follows then
        // runs it.
        for (int i = 0; i < 250 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_save).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent carries only the flag; the bitmap itself travels through BitmapHolder.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("hasCroppedBitmap", false));
        Bitmap cropped = BitmapHolder.getInstance().getBitmap();
        assertNotNull(cropped);
        // The side is ScreenMetrics.scale(512) rather than a fixed 512 pixels, and the height must
        // equal the width.
        assertEquals(ScreenMetrics.scale(512), cropped.getWidth());
        assertEquals(cropped.getWidth(), cropped.getHeight());
    }

    @Test
    public void saveBeforeTheImageHasLoadedCancels() throws Exception {
        CropImageActivity activity = startOnImage().get();
        // No draw has happened, so the image never started loading, and save must fall back to
        // cancelling.
        activity.findViewById(R.id.btn_save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void backCancels() throws Exception {
        CropImageActivity activity = startOnImage().get();
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
