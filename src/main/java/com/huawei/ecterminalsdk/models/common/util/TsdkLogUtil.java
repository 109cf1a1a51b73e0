/*
 * Logs messages at four severities to Android logcat and, when external storage is mounted, to one
 * size-capped file in the configured directory. Each level method checks the global switch and
 * level, strips all whitespace from the text, logs it to logcat at once, and queues a file append
 * on a single background thread. Because of that queue, file lines keep submission order and file
 * work never runs on the caller's thread. The path is read only when a queued task runs, so
 * setLogPath also affects tasks already waiting.
 */
package com.huawei.ecterminalsdk.models.common.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public final class TsdkLogUtil {

    public static final String TSDK_LOG_FILE_NAME = "opensdk_android.log";
    public static final int TSDK_ERROR_LOG_LEVEL = 0;
    public static final int TSDK_WARN_LOG_LEVEL = 1;
    public static final int TSDK_INFO_LOG_LEVEL = 2;
    public static final int TSDK_DEBUG_LOG_LEVEL = 3;
    private static final String C_LOG_PATH_FOLDER_NAME = "opensdk";
    private static final String TSDK_LOG_DEBUG = "[DEBUG]";
    private static final String TSDK_LOG_INFO = "[INFO]";
    private static final String TSDK_LOG_WARNING = "[WARNING]";
    private static final String TSDK_LOG_ERROR = "[ERROR]";
    private static final String TAG = "TsdkLogUtil";
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, the threshold that makes writeLog delete the file before
     * appending.
     */
    private static final int LOG_FILE_SIZE = 5 * 1024 * 1024; // 5M
    private static final ExecutorService EXECUTOR_SERVICE = Executors
            .newSingleThreadExecutor(new LogThreadFactory("log"));
    private static boolean isOpenLog = true;
    private static int logLevel = 3;
    private static String logPath = "TsdkLogUtil";

    private TsdkLogUtil() {
    }

    public static void dLog(String tag, String msg) {
        if (isOpenLog && logLevel >= TSDK_DEBUG_LOG_LEVEL) {
            String logString = replaceSpecialchar(msg);
            // Logcat always gets the fixed class TAG, with the caller's tag folded into the
            // message; the file line carries only the level marker and the message, not the tag.
            Log.d(TAG, replaceSpecialchar(tag) + ":" + logString);
            writeLog(TSDK_LOG_DEBUG + "[" + logString + "]");
        }

    }

    public static void eLog(String tag, String msg) {
        if (isOpenLog && logLevel >= TSDK_ERROR_LOG_LEVEL) {
            String logString = replaceSpecialchar(msg);
            Log.e(TAG, replaceSpecialchar(tag) + ":" + logString);
            writeLog(TSDK_LOG_ERROR + "[" + logString + "]");
        }
    }

    public static String getLogPath() {
        return logPath;
    }

    public static void iLog(String tag, String msg) {
        if (isOpenLog && logLevel >= TSDK_INFO_LOG_LEVEL) {
            String logString = replaceSpecialchar(msg);
            Log.i(TAG, replaceSpecialchar(tag) + ":" + logString);
            writeLog(TSDK_LOG_INFO + "[" + logString + "]");
        }
    }

    /**
     * The pattern matches every whitespace run, spaces included, so for example "a b\nc" becomes
     * "abc"; null and empty strings come back unchanged.
     */
    private static String replaceSpecialchar(String str) {
        return !TextUtils.isEmpty(str) ? Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("") : str;
    }

    public static void setLogLevel(int logLevel) {
        TsdkLogUtil.logLevel = logLevel;
    }

    public static void setLogPath(String logPath) {
        // For example, setLogPath("base") stores "base/opensdk" (with the platform separator); the
        // crash handler also writes its files into this directory.
        TsdkLogUtil.logPath = logPath + File.separator + C_LOG_PATH_FOLDER_NAME;
    }

    public static void setLogSwitch(boolean logSwitch) {
        isOpenLog = logSwitch;
    }

    public static void wLog(String tag, String msg) {
        // Greater than the error level is the same as at least the warning level, which matches
        // the threshold style of the other three methods.
        if (isOpenLog && logLevel > TSDK_ERROR_LOG_LEVEL) {
            String logString = replaceSpecialchar(msg);
            Log.w(TAG, replaceSpecialchar(tag) + ":" + logString);
            writeLog(TSDK_LOG_WARNING + "[" + logString + "]");
        }
    }


    private static void writeLog(final String logText) {
        // The storage check is made on the caller's thread; when storage is not mounted, the
        // message reaches logcat only.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            EXECUTOR_SERVICE.execute(new Runnable() {
                public final void run() {
                    Date now = new Date();
                    // The millisecond offset divided by 60000 gives minutes; for example 330 is
                    // formatted as "+05:30" and -300 as "-05:00".
                    int offsetMinutes = TimeZone.getDefault().getOffset(now.getTime()) / 60000;
                    String dataTime = String.format(Locale.US, "[%s%c%02d:%02d]",
                            (new SimpleDateFormat(TsdkLogUtil.FORMAT, Locale.US)).format(now),
                            offsetMinutes < 0 ? '-' : '+', Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60);
                    String logString = dataTime + logText + System.lineSeparator();

                    // delete if log file bigger then TsdkLogUtil.LOG_FILE_SIZE
                    File li = new File(TsdkLogUtil.logPath + File.separator + TSDK_LOG_FILE_NAME);
                    // Adds the file's byte length to the message's character count, leaving out
                    // the timestamp. For example, a file of 5,242,800 bytes plus an 81-character
                    // message exceeds 5,242,880, so the file is deleted and this line starts a
                    // fresh one.
                    if (li.length() + logText.length() > TsdkLogUtil.LOG_FILE_SIZE) {
                        boolean isDel = li.delete();
                        if (!isDel) {
                            Log.d("Write Log", "delete failed:" + li.getName());
                        }
                    }

                    //create log folder
                    File logDir = new File(TsdkLogUtil.logPath);
                    // The folder is recreated on any write that finds it missing, so a new path or
                    // a deleted folder needs no separate setup step.
                    if (!logDir.exists()) {
                        boolean isSucc = logDir.mkdirs();
                        Log.d("Write Log", "mkdirs:" + logDir.getName() + " result:" + isSucc);
                    }

                    //create log file
                    File logFile = new File(TsdkLogUtil.logPath + File.separator + TSDK_LOG_FILE_NAME);
                    if (!logFile.exists()) {
                        boolean isSucc;
                        try {
                            isSucc = logFile.createNewFile();
                            Log.d("Write Log", "createNewFile:" + logFile.getName() + " result:" + isSucc);
                        } catch (IOException e) {
                            Log.e("TsdkLogUtil", "IO createNewFile Error");
                        }
                    }

                    //write log to file
                    try (FileOutputStream stream = new FileOutputStream(logFile, true)) {
                        stream.write(logString.getBytes(StandardCharsets.UTF_8));
                    } catch (FileNotFoundException e) {
                        Log.e("TsdkLogUtil", "FileNotFound, write Error");
                    } catch (IOException e) {
                        Log.e("TsdkLogUtil", "IO write Error");
                    }
                }
            });
        }
    }

    /**
     * Extends AtomicLong only to serve as its own per-factory thread counter, giving names such as
     * "log-pool-1-thread-open-sdk0"; the pool number comes from the static POOL_NUMBER shared by
     * all factories.
     */
    private static final class LogThreadFactory extends AtomicLong implements ThreadFactory {
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;

        LogThreadFactory(String name) {
            SecurityManager securityManager = System.getSecurityManager();
            this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
            this.namePrefix = name + "-pool-" + POOL_NUMBER.getAndIncrement() + "-thread-open-sdk";
        }

        public final Thread newThread(Runnable runnable) {
            Thread thread = new Thread(this.group, runnable, this.namePrefix + this.getAndIncrement(), 0L) {
                public void run() {
                    super.run();
                }
            };
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }

            // A throwable escaping a log task is reported through eLog, which queues another file
            // write, and is not passed to the default handler.
            thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                public void uncaughtException(Thread failedThread, Throwable e) {
                    TsdkLogUtil.eLog("LogThreadFactory", "newThread threw uncaught throwable thread:" + failedThread.getName());
                    TsdkLogUtil.eLog("LogThreadFactory", "newThread threw uncaught throwable:" + e.getMessage());
                }
            });
            return thread;
        }
    }
}
