/*
 * Sends two maintenance commands to the native layer. One queries soft-terminal download
 * information for a given server config, and the other uploads logs from a given path. Both follow
 * the same path: wrap the argument in a command object and serialize it with the shared Gson. Then
 * pass it through callJniCMD, parse a TsdkCommonResponse, and return its result code, logging any
 * non-zero code. getObject lazily creates one shared instance.
 */
package com.huawei.ecterminalsdk.models.maintain;

import android.text.TextUtils;

import com.huawei.ecterminalsdk.TsdkCommonResponse;
import com.huawei.ecterminalsdk.base.TsdkGetSoftTerminalDownloadInfo;
import com.huawei.ecterminalsdk.base.TsdkLogUpload;
import com.huawei.ecterminalsdk.base.TsdkServerCfg;
import com.huawei.ecterminalsdk.models.AdaptJsonInterface;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

/**
 * 维护管理类
 */
public class TsdkMaintainManager {
    private static final String TAG = TsdkMaintainManager.class.getSimpleName();

    private static TsdkMaintainManager object = null;

    private AdaptJsonInterface jsonIf;

    public TsdkMaintainManager() {
        jsonIf = AdaptJsonInterface.getIns();
    }

    public static synchronized TsdkMaintainManager getObject() {
        if (null == object) {
            object = new TsdkMaintainManager();
        }
        return object;
    }

    /**
     * 获取版本信息
     * @param urlCfg 下载地址
     * @return 结果码
     */
    public int getSoftTerminalDownloadInfo(TsdkServerCfg urlCfg) {
        // A null config is rejected with -1 before any request is built or sent.
        if (null == urlCfg) {
            TsdkLogUtil.eLog(TAG, "API-getSoftTerminalDownloadInfo,serverCfg is null");
            return -1;
        }

        // The server config is wrapped in a command object, and that wrapper is what gets
        // serialized.
        TsdkGetSoftTerminalDownloadInfo info = new TsdkGetSoftTerminalDownloadInfo(urlCfg);

        String req = jsonIf.getIfGson().toJson(info);

        TsdkLogUtil.iLog(TAG, "API-getSoftTerminalDownloadInfo,serverCfg:" + urlCfg.toString());
        String rspJson = jsonIf.getIfService().callJniCMD(req);

        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(rspJson, TsdkCommonResponse.class);

        if (0 != commonResponse.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-getSoftTerminalDownloadInfo failed,result:" + commonResponse.getResult());
        }

        // The native result code is returned directly, with zero meaning success.
        return commonResponse.getResult();
    }

    /**
     * 上传日志
     * @param logUpload 日志路径
     * @return 结果码
     */
    public int logUpload(String logUpload) {
        // TextUtils.isEmpty treats null and "" the same, so both are rejected with -1.
        if (TextUtils.isEmpty(logUpload)) {
            TsdkLogUtil.eLog(TAG, "API-logUpload,logPath is null");
            return -1;
        }

        TsdkLogUpload info = new TsdkLogUpload(logUpload);
        String req = jsonIf.getIfGson().toJson(info);

        // Only the path length is logged here, not the path itself.
        TsdkLogUtil.iLog(TAG, "API-logUpload,logPath length:" + logUpload.length());
        String rspJson = jsonIf.getIfService().callJniCMD(req);

        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(rspJson, TsdkCommonResponse.class);

        if (0 != commonResponse.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-logUpload failed,result:" + commonResponse.getResult());
        }

        // Non-zero codes have already been logged above and are passed back unchanged.
        return commonResponse.getResult();
    }

}
