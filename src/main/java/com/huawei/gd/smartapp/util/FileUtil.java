package com.huawei.gd.smartapp.util;

import android.text.TextUtils;

import com.huawei.gd.lib_esdk.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件管理工具
 */

public class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * 输出文件
     *
     * @param srcInputSteam  源文件流
     * @param targetFilePath 目标文件路径
     * @return 目标文件已存在或复制成功时返回 true
     */
    public static boolean copyStream(InputStream srcInputSteam, String targetFilePath) {
        // The result means the target is usable. It is true if the file already existed, with no
        // content check, or if the copy finished. It is false on any error.
        boolean isExisted = false;
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        FileOutputStream fileOutputStream = null;

        // On this early return the source stream is left open. Every later path closes it.
        if (srcInputSteam == null || TextUtils.isEmpty(targetFilePath)) {
            LogUtil.e(TAG,"源文件流错误或目标文件不存在");
            return false;
        }

        File targetFile = new File(targetFilePath);
        try {
            // An existing target is never overwritten.
            if(!targetFile.exists()){
                // Returns false without copying if the file could not be created here, for example
                // because it appeared after the exists check.
                isExisted = targetFile.createNewFile();
                if(isExisted){
                    inputStream = new BufferedInputStream(srcInputSteam);
                    fileOutputStream = new FileOutputStream(targetFile);
                    outputStream = new BufferedOutputStream(fileOutputStream);
                    // A 2 MiB buffer is allocated on each call.
                    byte[] buffer = new byte[2 * 1024 * 1024];
                    int len = 0;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.flush();
                }

            } else {
                isExisted = true;
            }

        } catch (IOException e) {
            LogUtil.e(TAG,e.getMessage());
            // A part-written target would pass as a finished copy on the next call.
            if (isExisted && !targetFile.delete()) {
                LogUtil.e(TAG, "delete incomplete target failed");
            }
            isExisted = false;
        }finally {
            // The buffered wrapper is closed first so its pending bytes reach the file stream.
            closeQuietly(outputStream);
            closeQuietly(fileOutputStream);
            closeQuietly(inputStream);
            closeQuietly(srcInputSteam);
        }
        return isExisted;
    }
    private static void closeQuietly(Closeable closeable){
        if(closeable != null){
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
