package com.huawei.gd.smartapp.scanqrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.g3.smartapp.R;
import com.huawei.gd.smartapp.util.DeviceUtils;
import com.huawei.gd.smartapp.util.ScreenMetrics;

/**
 * This activity is used to crop image.
 *
 */
public class CropImageActivity extends AppCompatActivity {

    private CropView cropView;
    private Uri imageUri;

    private ImageView backButton;
    private TextView saveButton;


    /**
     * The cropped bitmap is handed back through BitmapHolder, and the result intent only carries
     * the hasCroppedBitmap flag. Callers should read the holder only on RESULT_OK.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == backButton) {
                onBackPressed();
            } else if (view == saveButton) {
                // 512 is scaled for the screen. The output is square, because createCroppedBitmap
                // uses the width for both sides.
                int scaledWidth = ScreenMetrics.scale(512);

                // get result from cropView
                Bitmap croppedImgBitmap = cropView.createCroppedBitmap(scaledWidth);
                // On a null result the holder is cleared, so the caller cannot pick up a bitmap
                // left over from an earlier crop.
                if (croppedImgBitmap != null) {
                    // store bitmap to the bitmap holder
                    BitmapHolder.getInstance().setBitmap(croppedImgBitmap);

                    // setting back to caller, hasCroppedBitmap indicates whether currently has a cropped bitmap.
                    Intent intent = new Intent();
                    intent.putExtra("hasCroppedBitmap", true);
                    setResult(Activity.RESULT_OK, intent);

                    // overridePendingTransition has to follow finish directly to replace the exit
                    // animation.
                    finish();
                    // disable the transition animation
                    overridePendingTransition(0, 0);
                } else {
                    // clear bitmap in the bitmap holder
                    BitmapHolder.getInstance().clear();

                    // setting back to caller, hasCroppedBitmap indicates no cropped bitmap.
                    setResult(Activity.RESULT_CANCELED, null);

                    finish();
                    // disable the transition animation
                    overridePendingTransition(0, 0);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get the parameters from the calling activity.
        Intent intent = getIntent();
        if (!intent.hasExtra("imgUri")) {
            finish();
        } else {
            imageUri = intent.getParcelableExtra("imgUri");
            if (imageUri == null) {
                finish();
            }
        }

        // change the color of the device status bar.
        if (DeviceUtils.needsStatusBarColor()) {
            getWindow().setStatusBarColor(Color.BLACK);
        }

        // CropView sizes its crop square from the screen metrics, so they are read first.
        ScreenMetrics.init(this);
        // set layout
        setContentView(R.layout.activity_crop_image);

        // view binding
        cropView = findViewById(R.id.crop_view);
        // The uri must be set before the view's first onDraw, which starts loading the image from
        // it.
        cropView.setFileUri(imageUri);

        backButton = findViewById(R.id.btn_back);
        saveButton = findViewById(R.id.btn_save);

        backButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
    }

    @Override
    public void onBackPressed() {
        // recycleBitmap nulls the bitmap after recycling, so calling it here and again in
        // onDestroy does nothing the second time.
        if (null != cropView) {
            // clear bitmap that taken from image in the cropView.
            cropView.recycleBitmap();
        }

        // setting back to caller, hasCroppedBitmap indicates no cropped bitmap.
        setResult(Activity.RESULT_CANCELED, null);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        if (null != cropView) {
            // clear bitmap that taken from image in the cropView.
            cropView.recycleBitmap();
        }
        super.onDestroy();
    }
}
