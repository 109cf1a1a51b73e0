/*
 * Bridges Java callers to the native SDK through two single-thread executors that every instance
 * shares. Commands go from callJniCMD to the native callCMD on the "jni" thread, and the caller
 * blocks until the JSON result string comes back. Notifications enter through
 * processNotifyCallback and are decoded and parsed on the "callback" thread in arrival order. They
 * are then handed to the TsdkNotifyManager that setTsdkCallback creates, so setTsdkCallback has to
 * run before the first notification arrives.
 */
package com.huawei.ecterminalsdk;

import android.util.Base64;

import com.google.gson.Gson;
import com.huawei.ecterminalsdk.base.TsdkNotifyCallback;
import com.huawei.ecterminalsdk.base.TsdkNotifyManager;
import com.huawei.ecterminalsdk.models.common.util.LocSystem;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

/**
 * SDK 调用入口
 *
 */
public class TsdkInterfaceService {
    /**
     * Static, so all instances share one worker thread, and native commands run one at a time, in
     * submission order, never on the calling thread.
     */
    private static final ExecutorService EXECUTOR_SERVICE_FOR_C = Executors.newSingleThreadExecutor(
            new JniThreadFactory("jni"));
    /**
     * Kept apart from the command thread, so a slow notification handler does not hold up
     * commands, and notifications stay in arrival order.
     */
    private static final ExecutorService EXECUTOR_SERVICE_CALLBACK = Executors.newSingleThreadExecutor(
            new JniThreadFactory("callback"));
    /**
     * Null until setTsdkCallback runs. A notification processed before then fails on this field
     * inside the callback task, and only the thread factory's uncaught-exception handler sees that
     * failure.
     */
    private TsdkNotifyManager notifyManager;

    static {
        // The libraries load once, in this listed order, ending with tsdk_android, when the class
        // is initialized.
        LocSystem.loadLibrary("securec");
        LocSystem.loadLibrary("tup_os_adapter");

        LocSystem.loadLibrary("ipsi_osal");

        LocSystem.loadLibrary("ipsi_crypto");

        LocSystem.loadLibrary("ipsi_pse");

        LocSystem.loadLibrary("crypto_ossl");
        LocSystem.loadLibrary("tup_commonlib");
        LocSystem.loadLibrary("tup_publiclib");
        LocSystem.loadLibrary("tup_msg");
        LocSystem.loadLibrary("tup_logone");
        LocSystem.loadLibrary("tup_httptrans");
        LocSystem.loadLibrary("tup_zip");
        LocSystem.loadLibrary("websockets");
        LocSystem.loadLibrary("tup_xml");

        LocSystem.loadLibrary("HME-Audio");
        LocSystem.loadLibrary("HME-Video");
        LocSystem.loadLibrary("tup_call_audio");
        LocSystem.loadLibrary("tup_call_video");
        LocSystem.loadLibrary("tup_call_mediaservice");
        LocSystem.loadLibrary("tup_call_bfcp");
        LocSystem.loadLibrary("tup_call_sip");
        LocSystem.loadLibrary("tup_ldapfrontstage");

        LocSystem.loadLibrary("tup_https_clt");
        LocSystem.loadLibrary("tup_call_service");
        LocSystem.loadLibrary("tup_dns");
        LocSystem.loadLibrary("tup_socket");

        LocSystem.loadLibrary("tsdk_android");
    }

    /**
     * 设置APP缓存路径
     *
     * @param appFilePath APP缓存路径
     */
    private native void setAppPath(String appFilePath);

    /**
     * 调用C层接口
     *
     * @param cmdJsonStr 包含 CMD 命令的 json 字符串
     * @return C 接口返回值
     */
    private native String callCMD(String cmdJsonStr);

    /**
     * 调用 C 层接口
     *
     * @param cmdJsonStr 包含 CMD 命令的 json 字符串
     * @return C 接口返回值
     */
    public String callJniCMD(final String cmdJsonStr) {
        String tmpStr;
        // The command goes to the shared command thread and future.get() waits for it, so the call
        // stays synchronous for the caller while every native call runs on that one thread.
        CompletableFuture<String> future = CompletableFuture.supplyAsync(new Supplier<String>() {
            @Override
            public String get() {
                return callCMD(cmdJsonStr);
            }
        }, EXECUTOR_SERVICE_FOR_C);
        try {
            tmpStr = future.get();
        } catch (ExecutionException | InterruptedException e) {
            // On interruption or an exception from the native call, the command's description
            // field is logged to show which command failed. The caller then gets a serialized
            // TsdkCommonResponse whose result is -2, instead of an exception.
            Gson gson = new Gson();
            TsdkLogUtil.eLog("TsdkInterfaceService", "callJniCMD-Error-Description:"
                    + gson.fromJson(cmdJsonStr, CmdJson.class).description);
            TsdkLogUtil.eLog("TsdkInterfaceService", "callJniCMD-Error:" + e.getMessage());
            TsdkCommonResponse response = new TsdkCommonResponse();
            response.setResult(-2);
            tmpStr = gson.toJson(response);
            // Sets the interrupt flag again, because future.get() cleared it when it threw, so
            // code further up still sees the interruption.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }
        return tmpStr;
    }

    /**
     * jni回调统一处理入口
     * <p>
     * 注意：该函数仅供C层调用
     *
     * @param msgContents    回调消息
     * @param isNeedConvert1 为1时回调消息为Base64编码
     */
    public void processNotifyCallback(final String msgContents, final int isNeedConvert1) {
        EXECUTOR_SERVICE_CALLBACK.execute(new Runnable() {
            @Override
            public void run() {
                String notifyMsg = msgContents;
                // Only the value 1 marks the message as Base64. Any other value passes msgContents
                // through unchanged as the JSON text.
                if (isNeedConvert1 == 1) {
                    byte[] bytes = Base64.decode(msgContents, Base64.DEFAULT);
                    // 转化为JSON字符串
                    notifyMsg = new String(bytes, StandardCharsets.UTF_8);
                }
                // The JSON is parsed here only to read the notify identifier. The manager receives
                // that identifier together with the full decoded JSON string.
                Gson gson = new Gson();
                // 解析出通知值
                TsdkCommonNotify notify = gson.fromJson(notifyMsg, TsdkCommonNotify.class);
                // 处理回调消息
                notifyManager.onCallback(notify.getNotify(), notifyMsg);
            }
        });
    }

    /**
     * 设置APP缓存路径
     *
     * @param appFilePath APP缓存路径
     */
    public void setJniAppPath(String appFilePath) {
        setAppPath(appFilePath);
    }

    /**
     * 设置接口回调监听
     *
     * @param callback TsdkCallback
     */
    public void setTsdkCallback(TsdkNotifyCallback callback) {
        // Only the first call creates the manager. Later calls are ignored, even when they pass a
        // different callback.
        if (null == notifyManager) {
            notifyManager = new TsdkNotifyManager(callback);
        }
    }

    /**
     * 用于解析callJniCMD传入参数中的描述字段
     */
    private static final class CmdJson {
        /**
         * 日志描述
         */
        public String description;
    }


    /**
     * 为单线程执行器创建命名的非守护线程，并记录未捕获的异常
     */
    private static final class JniThreadFactory extends AtomicLong implements ThreadFactory {
        /**
         * Shared by all factories. Because the command executor is built first, its thread is
         * named "jni-pool-1-thread-open-sdk0" and the callback thread
         * "callback-pool-2-thread-open-sdk0".
         */
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;

        JniThreadFactory(String subName) {
            SecurityManager securityManager = System.getSecurityManager();
            //构建线程组
            group =
                    (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread()
                            .getThreadGroup();
            //为每个线程池建立不同的前缀
            namePrefix =
                    subName + "-pool-" + POOL_NUMBER.getAndIncrement() + "-thread-open-sdk";
        }

        @Override
        public final Thread newThread(Runnable runner) {
            // The numeric suffix comes from this factory's own inherited AtomicLong counter,
            // starting at 0. A stack size of 0 leaves the stack size to the platform.
            Thread thread = new Thread(group, runner, namePrefix + getAndIncrement(), 0) {
                @Override
                public void run() {
                    super.run();
                }
            };
            // A new thread inherits daemon status from the thread that creates it, so this forces
            // it to non-daemon whoever calls the factory.
            if (thread.isDaemon()) {
                //主动设置为非守护线程
                thread.setDaemon(false);
            }
            //设置线程异常处理器，不设置的话默认为调用线程组的异常处理器
            thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    TsdkLogUtil.eLog("JniThreadFactory",
                            "newThread threw uncaught throwable thread:" + thread.getName()); // 打印日志
                    TsdkLogUtil.eLog("JniThreadFactory", "newThread threw uncaught throwable:"
                            + throwable.getMessage());
                }
            });
            return thread;
        }
    }

}
