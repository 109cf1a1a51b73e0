/*
 * Provides file helpers: copy a stream into a new file, read an asset into one string, and check
 * external storage. copyFile takes ownership of the stream it is given. After the argument check
 * it closes that stream on every path and deletes a file it created but did not finish writing.
 * Errors are logged or printed and come back as false or a partial or empty string rather than
 * being thrown.
 */
package com.huawei.gd.lib_esdk.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 文件操作工具类
 */
public class FileUtil {
    private final static String tag = FileUtil.class.getSimpleName();

    /**
     * Close errors are only printed, so one failing close does not stop the later closes in
     * copyFile's finally block.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 拷贝文件，目标文件已存在时不拷贝并视为成功
     *
     * @param is         源文件流
     * @param targetPath 目标文件路径
     * @return 拷贝成功与否
     */
    public static boolean copyFile(InputStream is, String targetPath) {
        // A null stream or empty path returns false before the try block, so in this case the
        // stream is not closed here.
        if (null == is || TextUtils.isEmpty(targetPath)) {
            LogUtil.e(tag, "\u6e90\u6587\u4ef6\u6d41\u9519\u8bef\u6216\u76ee\u6807\u6587\u4ef6\u4e0d\u5b58\u5728");
            return false;
        }
        File target = new File(targetPath);

        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;

        FileOutputStream fileOutputStream = null;
        boolean incomplete = false;
        try {
            // An existing target counts as success without comparing contents, and the finally
            // block still closes the input stream.
            if (target.exists()) {
                return true;
            }
            // If createNewFile returns false, the file appeared after the exists check. The method
            // returns false, and nothing is deleted because incomplete is still false.
            if (!target.createNewFile()) {
                return false;
            }
            // From here on this call created the file, so incomplete marks it for deletion in
            // finally unless the copy completes.
            incomplete = true;
            bufferedInputStream = new BufferedInputStream(is);
            fileOutputStream = new FileOutputStream(target);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            // Each call allocates 2 * 1024 * 1024 = 2,097,152 bytes, however small the source is.
            byte[] buffer = new byte[2 * 1024 * 1024];
            int length = 0;
            while ((length = bufferedInputStream.read(buffer)) != -1) {
                bufferedOutputStream.write(buffer, 0, length);
            }
            bufferedOutputStream.flush();
            // The flag is cleared only after flush succeeds, so an IOException while reading,
            // writing or flushing leaves it true and the partial file is deleted.
            incomplete = false;
            return true;
        } catch (FileNotFoundException e) {
            LogUtil.e(tag, e.getMessage());
        } catch (IOException e) {
            LogUtil.e(tag, e.getMessage());
        } finally {
            // The buffered output is closed before the file stream so its remaining bytes are
            // written through first, and closing fileOutputStream again after that has no further
            // effect.
            closeQuietly(bufferedOutputStream);
            closeQuietly(fileOutputStream);
            closeQuietly(bufferedInputStream);
            closeQuietly(is);
            if (incomplete && !target.delete()) {
                LogUtil.e(tag, "delete incomplete target failed");
            }
        }
        return false;
    }

    /**
     * 从Assets文件获取字符串
     *
     * @param context  上下文参数
     * @param fileName 文件名称
     */
    public static String getStringFromAssetsFile(Context context, String fileName) {
        StringBuilder result = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Lines are appended without separators, so "a\nb" in the asset becomes "ab". On an
            // IOException the text read so far is returned.
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                result.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * 判断是否有SD卡
     *
     * @return 结果
     */
    public static boolean isSdCardAvailable() {
        String storageState = Environment.getExternalStorageState();
        boolean result;
        // 外存可用
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            result = true;
        } else {
            // 外存不可用
            result = false;
            LogUtil.e("FileUtil", "External Storage is not available");
        }
        return result;
    }
}
