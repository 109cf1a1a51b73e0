/*
 * Installs itself as the process-wide default handler for uncaught exceptions and appends each
 * crash's stack trace, with a millisecond timestamp, to an hourly crash file in TsdkLogUtil's log
 * directory. init must run before any crash is recorded. It remembers whichever default handler
 * was installed before it. After writing the file, uncaughtException passes the crash on to that
 * earlier handler, or ends the process itself when there was none.
 */
package com.huawei.ecterminalsdk.models.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TsdkCrashUtil implements UncaughtExceptionHandler {
    public static final String DEMO_LOG = "TSDKCrash";
    private static final String TAG = TsdkCrashUtil.class.getSimpleName();
    private static TsdkCrashUtil instance;
    private static String logPath = DEMO_LOG;
    /**
     * Hour-resolution pattern for the crash file name, so every crash within the same clock hour
     * goes into one file.
     */
    private final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyyMMdd-HH", Locale.US);
    private Context mContext;
    private UncaughtExceptionHandler uncaughtExceptionHandler;

    public static TsdkCrashUtil getInstance() {
        if (instance == null) {
            instance = new TsdkCrashUtil();
        }
        return instance;
    }

    public static String getLogPath() {
        return logPath;
    }

    private boolean handlerException(Throwable throwable) {
        if (throwable == null) {
            return false;
        } else {
            this.saveCrashInfoToFile(throwable);
            return true;
        }
    }

    /**
     * The write runs synchronously on the crashing thread rather than through TsdkLogUtil's
     * background queue, so the file is finished before uncaughtException passes the crash on or
     * kills the process.
     */
    private void saveCrashInfoToFile(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // printStackTrace already includes the Caused by sections; this loop then prints each
        // cause again as its own full trace.
        for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }
        printWriter.close();
        StringBuffer buffer = new StringBuffer();
        String time = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.US)).format(new Date());
        String stackTrace = stringWriter.toString();
        buffer.append(time + System.lineSeparator() + stackTrace + System.lineSeparator());
        FileOutputStream stream = null;

        String filePath;
        try {
            String fileName = "tsdk-android-crash-" + this.FORMAT.format(new Date()) + ".txt";
            // Nothing is written unless external storage is mounted, and the directory comes from
            // TsdkLogUtil rather than from this class's logPath.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                String dirPath = TsdkLogUtil.getLogPath();
                File dir = new File(dirPath);
                boolean isMissing = !dir.exists();
                if (isMissing) {
                    dir.mkdirs();
                }

                filePath = dirPath + File.separator + fileName;
                // Opened in append mode, so repeated crashes within the same hour accumulate in
                // one file.
                stream = new FileOutputStream(filePath, true);
                stream.write(buffer.toString().getBytes("UTF-8"));
                stream.flush();
            }
        } catch (IOException e) {
            TsdkLogUtil.eLog(TAG, TAG + ":IO write Error");
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    TsdkLogUtil.eLog(TAG, TAG + ":IO write Error");
                }
            }

        }

    }

    public static void setLogPath(String path) {
        logPath = path;
    }

    /**
     * A repeated call (each log configuration makes one) keeps the handler found the first time,
     * so a crash is never handed back to this one.
     */
    public void init(Context context) {
        this.mContext = context;
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            // This may be null when no default handler existed, which makes uncaughtException end
            // the process itself.
            this.uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void uncaughtException(Thread thread, Throwable throwable) {
        this.handlerException(throwable);
        if (this.uncaughtExceptionHandler != null) {
            this.uncaughtExceptionHandler.uncaughtException(thread, throwable);
        } else {
            // With no earlier handler, the thread waits one second, then the process is killed by
            // pid, and System.exit(1) follows the kill call.
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                TsdkLogUtil.eLog(TAG, TAG + ":" + e.getMessage());
            }

            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

    }
}
