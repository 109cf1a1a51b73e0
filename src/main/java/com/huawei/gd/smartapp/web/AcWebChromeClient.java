/*
 * Chrome client that serves web file inputs by starting a picker activity with request code 2736,
 * and that forwards page-load progress to an optional listener. Both the single-Uri callback of
 * the legacy openFileChooser path and the Uri[] callback of onShowFileChooser are stored and
 * answered later in onActivityResult, which the hosting Activity must forward. The picker is
 * chosen from the first accept type: images get an album picker with a camera option, video gets a
 * camcorder with a sound-recorder option, and anything else gets a generic content picker. The
 * camera writes to a timestamped file whose URI is kept in mPictureUri and used when the result
 * intent carries no data.
 */
package com.huawei.gd.smartapp.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.File;

public class AcWebChromeClient extends WebChromeClient {
    public Context mContext;
    public OnProgressChangedListener mListener;
    public Uri mPictureUri;
    public ValueCallback<Uri> mAcValueCallback;
    public ValueCallback<Uri[]> mAcFilePathCallback;
    /**
     * Persists between requests; it is overwritten only when a new accept type arrives, never
     * cleared after a result.
     */
    public String mAcceptType = "";

    public AcWebChromeClient(Context context) {
        this.mContext = context;
    }

    public AcWebChromeClient(Context context, OnProgressChangedListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                String capture) {
        this.mAcValueCallback = uploadMsg;
        this.mAcceptType = acceptType;
        startActivity();
    }

    public void startActivity() {
        Intent intent;
        if ("image/*".equalsIgnoreCase(mAcceptType)) {
            // 此方式为相机和图库的选择方式
            intent = createPhotoIntent();
            ((Activity) mContext).startActivityForResult(intent, 2736);
        } else if ("video/*".equalsIgnoreCase(mAcceptType)) {
            // 录像，并附带录音选项
            intent = Intent.createChooser(createCamcorderIntent(), null);
            // The sound recorder is offered as an extra entry in the chooser beside the camcorder.
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{createSoundRecorderIntent()});
            ((Activity) mContext).startActivityForResult(intent, 2736);
        } else {// 其他文件类型
            if (mAcceptType == null || mAcceptType.length() == 0) {
                mAcceptType = "image/*";
            }
            intent = createFileIntent();
            ((Activity) mContext).startActivityForResult(intent, 2736);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true claims the request, so the callback must always be answered later, with
        // null on cancel, or the page cannot open the chooser again.
        super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        String acceptType[] = fileChooserParams.getAcceptTypes();
        this.mAcFilePathCallback = filePathCallback;
        // Only the first accept type is used; an empty array leaves the value from the previous
        // request in place.
        if (acceptType != null && acceptType.length > 0) {
            mAcceptType = acceptType[0];
        }
        startActivity();
        return true;
    }

    private Intent createPhotoIntent() {
        Intent photoIntent = new Intent(Intent.ACTION_CHOOSER);
        Intent cameraIntent = createCameraIntent();
        // The album picker is the chooser's main target and the camera is offered as an additional
        // initial entry.
        photoIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent});
        photoIntent.putExtra(Intent.EXTRA_INTENT, createAlbumIntent(mAcceptType));
        photoIntent.putExtra(Intent.EXTRA_TITLE, "Photo Chooser");
        return photoIntent;
    }

    public Intent createFileIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        //设置文件过滤器
        intent.setType(mAcceptType);
        return intent;
    }

    public Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "images");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String imageName = "IMG_" + System.currentTimeMillis() + ".jpg";
        File tempFile = new File(folder + File.separator + imageName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Also stores the output URI in mPictureUri, which onActivityResult falls back on
            // because the camera may return no data intent.
            mPictureUri = FileProvider.getUriForFile(mContext, "com.huawei.g3.smartapp.aicc.customer.fileprovider", tempFile);
        } else {
            mPictureUri = Uri.fromFile(tempFile);
        }
        if (mPictureUri == null) {
            Toast.makeText(mContext, "请检查SD卡", Toast.LENGTH_SHORT).show();
            return null;
        }
        mContext.grantUriPermission(mContext.getPackageName(), mPictureUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPictureUri);
        cameraIntent.putExtra("return-data", true);
        cameraIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return cameraIntent;
    }

    public Intent createSoundRecorderIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }
    
    public Intent createCamcorderIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    public Intent createAlbumIntent(String acceptType) {
        Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
        albumIntent.addCategory(Intent.CATEGORY_OPENABLE);
        albumIntent.setType(acceptType);
        return albumIntent;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mListener != null) {
            mListener.onLoading(view, newProgress);
        }
    }

    /**
     * An OK result is handled only for request code 2736; any other result answers the pending
     * callback with null, whatever its request code, so the page is released on cancel.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2736) {
                Uri cameraUri = null;
                if(data != null && data.getData() != null){
                    cameraUri = data.getData();
                } else {
                    // The camera wrote to mPictureUri and returned no data, so the file it created
                    // is the result.
                    cameraUri = mPictureUri;
                }
                // Cleared so a later non-camera pick cannot fall back on an earlier photo.
                mPictureUri = null;
                if (mAcFilePathCallback != null) {
                    // The Uri[] callback takes precedence, and a missing result is sent as null
                    // rather than as an empty array.
                    mAcFilePathCallback.onReceiveValue(cameraUri == null ? null : new Uri[]{cameraUri});
                    mAcFilePathCallback = null;
                } else if (mAcValueCallback != null) {
                    mAcValueCallback.onReceiveValue(cameraUri);
                    mAcValueCallback = null;
                }
            }
        } else {
            if (mAcFilePathCallback != null) {
                mAcFilePathCallback.onReceiveValue(null);
                mAcFilePathCallback = null;
            } else if (mAcValueCallback != null) {
                mAcValueCallback.onReceiveValue(null);
                mAcValueCallback = null;
            }
        }
    }

    /**
     * 进度监听器接口
     */
    public interface OnProgressChangedListener {
        /**
         * Called on every progress update from onProgressChanged, with the WebView's value from 0
         * to 100.
         */
        void onLoading(WebView view, int newProgress);
    }
}
