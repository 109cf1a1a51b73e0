/*
 * Keeps one waiting video in a folder under the app's external Downloads directory and refreshes
 * it from the server. A check request that finds a server file name different from the one held
 * wipes that folder and calls queryVideo again to stream the new file into saveDir. Each
 * successful response's fileType header becomes the video type, and getWaitingVideo hands back the
 * first regular file in the folder. Requests share one lazily built OkHttpClient.
 */
package com.huawei.gd.smartapp.call;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.gd.lib_esdk.util.LogUtil;
import com.huawei.gd.smartapp.main.AcApplication;
import com.huawei.gd.smartapp.util.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WaitingVideoManager {

    /**
     * Replaced by the fileType header of every successful response, and becomes null when that
     * header is absent.
     */
    private String videoType = "video";
    /**
     * Resolved once when the class loads, so the application context must exist before this class
     * is first used.
     */
    private static final String waitingVideoDir = AcApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "waiting_video";

    private WaitingVideoManager() {

    }

    public static WaitingVideoManager getInstance() {
        return WaitingVideoManagerHolder.instance;
    }

    private static class WaitingVideoManagerHolder {
        private static final WaitingVideoManager instance = new WaitingVideoManager();
    }

    public String getVideoType() {
        return videoType;
    }

    /**
     * Returns null when the folder is missing or holds no regular files; with several, the pick
     * follows listFiles order, which is unspecified.
     */
    public File getWaitingVideo() {
        File video = null;
        File dir = new File(waitingVideoDir);
        if (dir.exists() && !dir.isFile()) {
            File[] files = dir.listFiles(file -> {
                boolean isFile = !file.isDirectory();
                return isFile;
            });
            if (files != null && files.length > 0) {
                video = files[0];
            }
        }
        return video;
    }

    /**
     * File.delete only removes an empty directory, so children are deleted first; each delete
     * result is ignored.
     */
    public static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] childFiles = file.listFiles();
                if (childFiles == null || childFiles.length == 0) {
                    file.delete();
                    return;
                }
                for (File childFile : childFiles) {
                    deleteRecursively(childFile);
                }
                file.delete();
            }
        }
    }

    public String getWaitingVideoDir() {
        return waitingVideoDir;
    }

    /**
     * description: 查询等待视频，searchType 为 "1" 时比对服务端文件名，为 "2" 时下载到 saveDir
     */
    public void queryVideo(String mediaState, String adInfoId, String searchType, String urlStr, String saveDir, String currentFileName) {
        com.google.gson.Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();//创建Gson实例
        // The body is one JSON object with keys status, id and type, for example
        // {"status":"s","id":"a","type":"1"} for a check.
        Map<String, Object> params = new HashMap<>();
        params.put("status", mediaState);
        params.put("id", adInfoId);
        params.put("type", searchType);
        String paramsStr = gson.toJson(params);

        Request getReqeust = new Request.Builder()
                .url(urlStr)
                .addHeader("app_login_token", UserSession.getInstance().getToken())
                .post(buildRequestBody(paramsStr)).build();
        Call call = HttpClientHolder.getClient()
                .newCall(getReqeust);
        // enqueue runs the callback on an OkHttp worker thread, so the follow-up request and the
        // file write do not block the caller.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buf = new byte[2048];
                try {

                if (response.isSuccessful()) {
                    response.header("adInfoId");
                    String fileType = response.header("fileType");
                    // Taken before searchType is tested, so a check alone also updates the video
                    // type.
                    videoType = fileType;
                    String serverFileName = response.header("serverFileName");
                    if ("1".equalsIgnoreCase(searchType)) {
                        // Case is ignored, so "a.mp4" held and "A.MP4" served count as the same
                        // file and no download starts; currentFileName must be non-null here.
                        if (!currentFileName.equalsIgnoreCase(serverFileName)) {
                            // The held folder is wiped before the download request, which carries
                            // the server name as its new current name.
                            WaitingVideoManager.deleteRecursively(new File(waitingVideoDir));
                            queryVideo(mediaState, adInfoId, "2", urlStr, saveDir, serverFileName);
                        }
                    } else if ("2".equalsIgnoreCase(searchType) && !TextUtils.isEmpty(serverFileName)) {
                        InputStream is = null;
                        FileOutputStream fos = null;

                        File dir = new File(saveDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File file = new File(dir, serverFileName);
                        // Canonical paths resolve .. and links, so a name like ../x that would
                        // land outside saveDir is refused.
                        if (!isInsideDir(dir, file)) {
                            Log.e("OkHttpDownUtil", "文件名无效");
                            return;
                        }

                        // Copies in 2048-byte chunks; on failure the partial file is deleted so no
                        // truncated video stays.
                        try {
                            is = response.body().byteStream();
                            fos = new FileOutputStream(file);
                            int len = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                        } catch (Exception e) {
                            Log.e("OkHttpDownUtil", "Post下载异常");
                            file.delete();
                        } finally {
                            if (fos != null) {
                                fos.close();
                            }
                            if (is != null) {
                                is.close();
                            }
                            Log.e("OkHttpDownUtil", "流关闭");
                        }
                    }

                }
                } finally {
                    // Closes the response whichever branch ran, including the early return for a
                    // refused name.
                    response.close();
                }
            }
        });
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The trailing separator makes a sibling such as dir-old fail the prefix test against dir.
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    private RequestBody buildRequestBody(String paramsStr) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsStr);
    }

    /**
     * Builds one client on first use; retryOnConnectionFailure(false) makes a dropped connection
     * fail the call rather than retrying it.
     */
    public static class HttpClientHolder {

        private static OkHttpClient client;

        public static OkHttpClient getClient() {
            if (client == null) {
                client = new OkHttpClient
                        .Builder()
                        .retryOnConnectionFailure(false)
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build();
            }
            return client;
        }
    }

}
