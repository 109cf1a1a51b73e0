/*
 * Static logger that, once enabled, writes each message to logcat under the fixed tag "EsdkEvent"
 * and appends it to esdk.log in a directory under the app's external cache dir. Logging is off by
 * default, so d, e and i do nothing until showLog(true) is called. When adding a message would
 * push the file past 5 MB, it is renamed to esdk.log.bak and logging continues in a fresh file, so
 * at most one backup is kept. i() also records the caller's class, method, file and line through
 * LogTag.
 */
package com.huawei.gd.lib_esdk.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志工具类
 */
public final class LogUtil {
    /**
     * 日志格式
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Starts false and is changed only through showLog.
     */
    private static boolean logEnabled = false;
    /**
     * This is a directory name under the external cache dir, not a full path.
     */
    private static String logFilePath = "EsdkLog";
    /**
     * 默认TAG
     */
    private static final String DEFAULT_TAG = "EsdkEvent";
    private static final LogTag logTag = new LogTag();

    private LogUtil() {
        //工具类隐藏构造器
    }

    /**
     * Replaces CR and LF with '_' so a message stays on one logcat line, for example "a\r\nb"
     * becomes "a__b". Here it is applied to exception messages written to logcat.
     */
    private static String sanitize(Object message) {
        if (message == null) {
            return "null";
        }

        String origin = message.toString();
        StringBuilder builder = new StringBuilder(origin.length());

        for (int i = 0, length = origin.length(); i < length; i++) {
            char c = origin.charAt(i);
            if (c == '\r' || c == '\n') {
                c = '_';
            }

            builder.append(c);
        }

        return builder.toString();
    }

    private static String tagOrDefault(String tag) {
        // A null tag is written to the file as "EsdkLog", while the logcat line built by the
        // caller still prints "null".
        return tag != null ? tag : "EsdkLog";
    }

    private static void writeToFile(String content) {
        String logName = "esdk.log";
        // Without mounted external storage the file write is skipped, and the caller's logcat
        // output still happens.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        // Each entry has the form "[yyyy-MM-dd HH:mm:ss.SSS] content" and ends in CRLF.
        String log = String.format("[%s]", dateFormat.format(new Date())) + " " + content;
        log += "\r\n";
        String dirPath = ContextUtil.getContext().getExternalCacheDir() + File.separator + logFilePath;

        FileOutputStream out = null;
        try {
            File bakFile = new File(dirPath + File.separator + logName);
            //文件大小超过 5M的时候，在清空内容前同时备份到 esdk.log.bak
            if ((float) ((bakFile.length() + content.length()) / 1024.0) > 5 * 1024) {
                bakFile = new File(bakFile.getPath() + ".bak");
                boolean deleteResult;
                // Any older backup is removed before the rename, so a single .bak remains.
                if (bakFile.exists()) {
                    deleteResult = bakFile.delete();
                    if (deleteResult) {
                        Log.d("Write Log", "delete " + bakFile.getName());
                    }
                }

                File oldFile = new File(dirPath + File.separator + logName);
                // After a successful rename esdk.log no longer exists, and it is recreated empty
                // below.
                deleteResult = oldFile.renameTo(bakFile);
                if (deleteResult) {
                    Log.d("Write Log", oldFile.getName() + " rename to " + bakFile.getName());
                }
            }

            File f = new File(dirPath);
            boolean result;
            if (!f.exists()) {
                // mkdir creates only the last directory level, so the external cache dir must
                // already exist.
                result = f.mkdir();
                if (result) {
                    Log.d("Write Log", "create " + f.getName());
                }
            }

            f = new File(dirPath + "/" + logName);
            if (!f.exists()) {
                result = f.createNewFile();
                if (result) {
                    Log.d("Write Log", "create " + f.getName());
                }
            }

            // The file is opened in append mode, and each message opens and closes it once.
            out = new FileOutputStream(f, true);
            out.write(log.getBytes("UTF-8"));
        } catch (FileNotFoundException e) {
            // 直接输出到 logcat，避免写文件失败时再次写文件
            Log.e(DEFAULT_TAG, sanitize(e.getMessage()));
        } catch (IOException e) {
            Log.e(DEFAULT_TAG, sanitize(e.getMessage()));
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(DEFAULT_TAG, sanitize(e.getMessage()));
                }
            }
        }
    }

    /**
     * 日志开关打开时记录调试日志
     *
     * @param message 日志内容
     */
    public static void d(String message) {
        if (logEnabled) {
            // This overload puts no tag in the file entry and writes the file before logcat.
            writeToFile("debug-" + message);
            Log.d(DEFAULT_TAG, " " + message);
        }
    }

    /**
     * 日志开关打开时记录调试日志
     *
     * @param tag     tag
     * @param message 日志内容
     */
    public static void d(String tag, String message) {
        if (logEnabled) {
            Log.d(DEFAULT_TAG, tag + " " + message);
            writeToFile("debug-" + tagOrDefault(tag) + " : " + message);
        }
    }

    /**
     * 错误
     *
     * @param tag     tag
     * @param message 日志内容
     */
    public static void e(String tag, String message) {
        if (logEnabled) {
            Log.e(DEFAULT_TAG, tag + " " + message);
            writeToFile("error-" + tagOrDefault(tag) + " : " + message);
        }
    }

    /**
     * 信息
     *
     * @param tag     tag
     * @param message 日志内容
     */
    public static void i(String tag, String message) {
        if (logEnabled) {
            // getCallerLocation is called once for each output, each time directly from i(), so
            // both results name the code that called i().
            Log.i(DEFAULT_TAG, tag + ":" + logTag.getCallerLocation() + " " + message);
            writeToFile("info-" + tagOrDefault(tag) + ":" + logTag.getCallerLocation() + " : " + message);
        }
    }

    /**
     * 设置日志目录名，默认值为EsdkLog
     *
     * @param filePath 日志目录名
     */
    public static void setLogFilePath(String filePath) {
        // No check is made, so passing null produces a directory literally named "null".
        LogUtil.logFilePath = filePath;
    }

    /**
     * 将变量 logEnabled 赋值，如果值为false则不记录日志，初始化默认false，
     *
     * @param isLog 日志是否可输出标志
     */
    public static void showLog(boolean isLog) {
        logEnabled = isLog;
    }

}
