/*
 * Chrome client that serves web file inputs with pickers started under request code 10003, and
 * that forwards page-load progress to an optional listener. onShowFileChooser records the
 * callback, the capture flag and the full accept-type list, then hides the keyboard, waiting 200
 * ms if an input method is still active, before choosing an intent. Image inputs open either the
 * camera or the album depending on the capture attribute, video opens a camcorder chooser, and
 * other inputs open a one-type or several-type content picker. onActivityResult, which the host
 * must forward, answers the pending callback, turns media-store URIs into file URIs for the Uri[]
 * path, and clears the per-request state.
 */
package com.huawei.gd.smartapp.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.huawei.gd.smartapp.util.DeviceUtils;
import com.huawei.gd.smartapp.util.MediaFileResolver;

import java.io.File;

public class AppWebChromeClient extends WebChromeClient {
    protected Context mContext;
    protected OnProgressChangedListener mListener;
    protected Uri mPhotoUri;
    protected ValueCallback<Uri> mValueCallback;
    protected ValueCallback<Uri[]> mFilePathCallback;
    protected String mAcceptType = "";
    /**
     * Kept only so createMultipleFileIntent can build the picker from the page's own parameters.
     */
    private WebChromeClient.FileChooserParams mFileChooserParams;
    /**
     * Set only by onShowFileChooser and never reset, so the legacy path sees the value from the
     * last modern request, or false if there was none.
     */
    private boolean isCaptureOnly;
    /**
     * Null on the legacy path and after each result; startActivity uses it to tell one, none or
     * several accept types apart.
     */
    private String[] mAcceptTypes;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public AppWebChromeClient(Context context) {
        this.mContext = context;
    }

    public AppWebChromeClient(Context context, OnProgressChangedListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        mFileChooserParams = fileChooserParams;
        this.mFilePathCallback = filePathCallback;
        isCaptureOnly = fileChooserParams.isCaptureEnabled();
        mAcceptTypes = fileChooserParams.getAcceptTypes();
        if (mAcceptTypes != null && mAcceptTypes.length == 1) {
            mAcceptType = mAcceptTypes[0];
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(webView.getWindowToken(), 0);
        //有可能输入法还在显示 需要延时再显示选择器
        if (imm.isActive()) {
            mHandler.postDelayed(this::startActivity, 200);
        } else {
            startActivity();
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                String capture) {
        // Leaves mAcceptTypes untouched, so a type other than image or video goes to
        // createSingleFileIntent through the null branch.
        this.mValueCallback = uploadMsg;
        this.mAcceptType = acceptType;
        startActivity();
    }

    protected void startActivity() {
        Intent intent;
        if ("image/*".equalsIgnoreCase(mAcceptType)) {
            // 此方式为相机和图库的选择方式
            intent = createPhotoIntent();
            ((Activity) mContext).startActivityForResult(intent, 10003);
        } else if ("video/*".equalsIgnoreCase(mAcceptType)) {
            // 录像，并附带录音选项
            intent = Intent.createChooser(createCamcorderIntent(), null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{createSoundRecorderIntent()});
            ((Activity) mContext).startActivityForResult(intent, 10003);
        } else {// 其他文件类型
            if (mAcceptTypes == null) {
                intent = createSingleFileIntent(mAcceptType);
            } else if (mAcceptTypes.length == 0) {
                mAcceptType = "*/*";
                intent = createSingleFileIntent(mAcceptType);
            } else if (mAcceptTypes.length == 1) {
                mAcceptType = mAcceptTypes[0];
                intent = createSingleFileIntent(mAcceptType);
            } else {
                intent = createMultipleFileIntent();
            }
            ((Activity) mContext).startActivityForResult(intent, 10003);
        }
    }

    private Intent createPhotoIntent() {
        // A capture-only input opens the camera directly; otherwise only the album opens, with no
        // camera option offered.
        return isCaptureOnly ? createCameraIntent() : createAlbumIntent(mAcceptType);
    }

    protected Intent createSingleFileIntent(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 设置文件过滤器
        // No type, as from a file input without an accept attribute, means any file.
        intent.setType(TextUtils.isEmpty(mimeType) ? "*/*" : mimeType);
        return intent;
    }

    protected Intent createMultipleFileIntent() {
        Intent intent = mFileChooserParams.createIntent();
        // Adds the full type list so the picker filters on every accepted type rather than on a
        // single MIME type.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mAcceptTypes);
        return intent;
    }

    protected Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Photos go to a folder under the app's external cache directory, which needs no storage
        // permission.
        File folder = new File(mContext.getExternalCacheDir(), "images");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String imageName = "IMG_" + System.currentTimeMillis() + ".jpg";
        File tempFile = new File(folder + File.separator + imageName);
        if (DeviceUtils.needsFileProvider()) {
            // Also stores the output URI in mPhotoUri, which onActivityResult falls back on when
            // the camera returns no data intent.
            mPhotoUri = FileProvider.getUriForFile(mContext, "com.huawei.g3.smartapp.aicc.customer.fileprovider", tempFile);
        } else {
            mPhotoUri = Uri.fromFile(tempFile);
        }
        if (mPhotoUri == null) {
            Toast.makeText(mContext, "请检查SD卡", Toast.LENGTH_SHORT).show();
            return null;
        }
        mContext.grantUriPermission(mContext.getPackageName(), mPhotoUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        cameraIntent.putExtra("return-data", true);
        cameraIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return cameraIntent;
    }

    protected Intent createCamcorderIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    protected Intent createSoundRecorderIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }

    protected Intent createAlbumIntent(String acceptType) {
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

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10003) {
                // The camera may return no data intent, so the file it was told to write to is
                // used instead.
                Uri imageUri = (data == null || data.getData() == null) ? mPhotoUri : data.getData();
                mPhotoUri = null;
                if (mFilePathCallback != null) {
                    // 媒体库 uri 转为对应文件的 uri
                    String imageUriString = imageUri == null ? "" : imageUri.toString();
                    if (imageUriString.startsWith("content://media/external/")) {
                        File file = MediaFileResolver.uriToFile(mContext, imageUri);
                        if (DeviceUtils.needsFileProvider()) {
                            imageUri = FileProvider.getUriForFile(mContext, "com.huawei.g3.smartapp.aicc.customer.fileprovider", file);
                        } else {
                            imageUri = Uri.fromFile(file);
                        }
                    }
                    mFilePathCallback.onReceiveValue(imageUri == null ? null : new Uri[]{imageUri});
                    mFilePathCallback = null;
                } else if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(imageUri);
                    mValueCallback = null;
                }
            }
        } else {
            // Any non-OK result, whatever its request code, answers the pending callback with null
            // so the page can open a chooser again.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            } else if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
        }
        // Runs after every result, including those with other request codes; isCaptureOnly is left
        // as it was.
        mAcceptType = null;
        mAcceptTypes = null;
        mFileChooserParams = null;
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
