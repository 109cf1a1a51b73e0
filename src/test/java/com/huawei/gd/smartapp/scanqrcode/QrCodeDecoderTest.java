/*
 * Runs QrCodeDecoder on a ZXing-generated code and on a blank image. qrBitmap renders a BitMatrix
 * as black and white pixels. decode starts decodeBitmap with a listener that stores the Result in
 * an AtomicReference. It then polls, sleeping so the worker can run and moving the main looper
 * clock by clockStep at each look.
 */
package com.huawei.gd.smartapp.scanqrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class QrCodeDecoderTest {

    static Bitmap qrBitmap(String text, int size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // The pixels are row-major at y * size + x, which matches the stride of size
                // passed to setPixels below; a set module becomes black.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        return bitmap;
    }

    /** Decodes on the decoder's worker; the clock moves by clockStep between looks at the result. */
    private static Result decode(Bitmap bitmap, Duration clockStep) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The AtomicReference makes the listener's write visible to the polling loop whichever
        // thread the listener runs on.
        AtomicReference<Result> result = new AtomicReference<>();
        QrCodeDecoder decoder = new QrCodeDecoder("UTF-8");
        decoder.setListener(result::set);
        decoder.decodeBitmap(context, bitmap);
        // Polls at most 200 × 20 ms = 4 s of real time. With a 3 s clockStep, the looper clock
        // passes the 2 s timeout at the first look, so the timeout result comes without 2 s of
        // real waiting.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(clockStep);
        }
        return result.get();
    }

    @Test
    public void decodesQrImage() throws Exception {
        Bitmap image = qrBitmap("https://example.org/queue?id=42", 300);
        // Duration.ZERO never moves the looper clock, so the timeout cannot fire and the text must
        // come from a real decode.
        assertEquals("https://example.org/queue?id=42", decode(image, Duration.ZERO).getText());
    }

    @Test
    public void imageWithoutCodeEndsInTimeOut() throws Exception {
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // the fallback fails too, and its 2 s timeout reports "time_out"
        assertEquals("time_out", decode(blank, Duration.ofSeconds(3)).getText());
    }
}
