/*
 * Collects the recorded native crash tombstone files and turns each one into a JSON object. The
 * combined payload is saved through CrashLogStore and then POSTed to the given URL. uploadCrashes
 * runs the whole flow on the calling thread and does blocking network I/O, so it has to run off
 * the main thread, as CrashUploadService does. The tombstone files are deleted only after the body
 * is written and a response status is read. Any exception before that point leaves them for a
 * later run.
 */
package com.huawei.gd.smartapp.crash;

import android.content.Context;

import com.huawei.gd.smartapp.util.CrashLogStore;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xcrash.TombstoneManager;
import xcrash.TombstoneParser;

/**
 * 崩溃信息上报到服务器
 *
 */
public class CrashReporter {

    private CrashReporter() {}

    /**
     * Holder idiom: the JVM creates INSTANCE the first time getInstance is called, and class
     * initialisation makes that thread-safe without explicit locking.
     */
    private static final class SingletonHolder {
        private static final CrashReporter INSTANCE = new CrashReporter();
    }

    public static CrashReporter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void uploadCrashes(Context context, String uploadUrl) {
        String postContent = null;
        // A null or empty result means no crashes were recorded, and then nothing is saved or
        // sent.
        File[] crashFiles = TombstoneManager.getAllTombstones();
        if (crashFiles == null || crashFiles.length == 0) {
            return;
        }

        JSONObject jsonPostContent = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            Map<String, String> logItem;
            JSONObject logObj;
            for (File crashFile : crashFiles) {
                logItem = TombstoneParser.parse(crashFile.getAbsolutePath(), null);
                logObj = new JSONObject(new JSONObject(logItem).toString());
                jsonArray.put(logObj);
            }
            // The payload has the shape {"AppCrash":[{fields of tombstone 1},{fields of tombstone
            // 2}]}, with one element per file in the order getAllTombstones returned them.
            jsonPostContent.put("AppCrash", jsonArray);
            postContent = jsonPostContent.toString();
            // postContent is already assigned at this point, so if saving throws IOException the
            // upload still goes ahead; only a JSONException during building leaves it null.
            CrashLogStore.getInstance(context).save(postContent);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        // postContent is null only when building the JSON failed, and in that case nothing is
        // uploaded.
        if (postContent == null) {
            return;
        }

        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(uploadUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(60000); // 1分钟
            urlConnection.setReadTimeout(60000);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Accept", "application/json");
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setUseCaches(false);
            try (DataOutputStream dataOutputStream = new DataOutputStream(urlConnection.getOutputStream())) {
                // String.getBytes uses the platform default charset, which is UTF-8 on Android.
                dataOutputStream.write(postContent.getBytes());
                dataOutputStream.flush();
            }

            // Reading the response code makes the request complete. Neither value is inspected, so
            // any HTTP status, 4xx or 5xx included, goes on to delete the files below.
            urlConnection.getResponseCode();
            urlConnection.getResponseMessage();
            urlConnection.disconnect();

            // 删除旧的崩溃信息
            for (File crashFile : crashFiles) {
                // The delete result is ignored, so a file that stays on disk is parsed and sent
                // again on the next call.
                crashFile.delete();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after the explicit disconnect above.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

}
