/*
 * Runs login, logout and password change as synchronous JSON commands to the native layer. Each
 * method builds a request object and serializes it with the Gson from the shared
 * AdaptJsonInterface. It sends the string through callJniCMD and parses the reply as a
 * TsdkCommonResponse. The result code is returned as-is: zero means success, and any other code is
 * logged as an error first. The class keeps no state besides the adapter, and getObject lazily
 * creates one shared instance.
 */
package com.huawei.ecterminalsdk.models.login;

import com.huawei.ecterminalsdk.TsdkCommonResponse;
import com.huawei.ecterminalsdk.base.TsdkChangePassword;
import com.huawei.ecterminalsdk.base.TsdkLogin;
import com.huawei.ecterminalsdk.base.TsdkLoginChangePasswordParam;
import com.huawei.ecterminalsdk.base.TsdkLoginErrId;
import com.huawei.ecterminalsdk.base.TsdkLoginParam;
import com.huawei.ecterminalsdk.base.TsdkLogout;
import com.huawei.ecterminalsdk.models.AdaptJsonInterface;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

/**
 * 登录管理类
 */
public class TsdkLoginManager {
    private static final String TAG = TsdkLoginManager.class.getSimpleName();

    /**
     * Created on the first getObject call under the class lock.
     */
    private static TsdkLoginManager object = null;

    /**
     * Fetched once in the constructor; it supplies both the Gson instance and the native command
     * service.
     */
    private AdaptJsonInterface jsonIf;

    public TsdkLoginManager() {
        jsonIf = AdaptJsonInterface.getIns();
    }

    public static synchronized TsdkLoginManager getObject(){
        if (object == null) {
            object = new TsdkLoginManager();
        }
        return object;
    }

    /**
     * 修改密码
     * @param loginChangePasswordParam 密码加密结构体
     * @return 结果码
     */
    public int changePassword(TsdkLoginChangePasswordParam loginChangePasswordParam) {
        if (null == loginChangePasswordParam) {
            TsdkLogUtil.eLog(TAG, "API-changePasswordParam is null");
            return -1;
        }
        // The caller's parameter is not serialized directly; it is wrapped in a TsdkChangePassword
        // command object, and that object is what gets sent.
        TsdkChangePassword password = new TsdkChangePassword(loginChangePasswordParam);

        String req = jsonIf.getIfGson().toJson(password);

        TsdkLogUtil.iLog(TAG, "API-login(TsdkLoginChangePasswordParam)");

        String rspJson = jsonIf.getIfService().callJniCMD(req);

        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(rspJson, TsdkCommonResponse.class);
        // Gson yields null for a null or empty reply, and this method reports that case as -1.
        if (null == commonResponse) {
            TsdkLogUtil.eLog(TAG, "API-changePassword failed,response is null");
            return -1;
        }

        // A non-zero code is only logged here and is still returned, so the caller decides how to
        // react.
        if (0 != commonResponse.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-changePassword failed,result:" + commonResponse.getResult());
        }

        return commonResponse.getResult();
    }

    /**
     * 登陆
     * @param loginParam 登陆信息结构体
     * @return 结果码
     */
    public int login(TsdkLoginParam loginParam) {
        if (null == loginParam) {
            TsdkLogUtil.eLog(TAG, "API-login,loginParam is null");
            // A null login parameter returns the login error enum's parameter-error index, not -1
            // like the other failures in this class, so callers must check for both.
            return TsdkLoginErrId.TSDK_E_LOGIN_ERR_PARAM_ERROR.getIndex();
        }
        TsdkLogin login = new TsdkLogin(loginParam);
        String req = jsonIf.getIfGson().toJson(login);

        TsdkLogUtil.iLog(TAG, "API-login(TsdkLoginParam):" + loginParam.toString());

        String rspJson = jsonIf.getIfService().callJniCMD(req);

        // A null reply gives a null response, which is reported as -1 below.
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(rspJson, TsdkCommonResponse.class);
        if (null == commonResponse) {
            TsdkLogUtil.eLog(TAG, "API-login failed,response is null");
            return -1;
        }

        if (0 != commonResponse.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-login failed,result:" + commonResponse.getResult());
        }

        return commonResponse.getResult();
    }

    /**
     * 注销
     * @return 结果码
     */
    public int logout() {
        // Logout takes no input, so there is no precondition check, and the request carries only
        // the command object.
        TsdkLogout logout = new TsdkLogout();
        String req = jsonIf.getIfGson().toJson(logout);

        TsdkLogUtil.iLog(TAG, "API-logout");

        String rspJson = jsonIf.getIfService().callJniCMD(req);

        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(rspJson, TsdkCommonResponse.class);
        // -1 here means the native reply could not be parsed, as distinct from a failure code that
        // the native side sent back.
        if (null == commonResponse) {
            TsdkLogUtil.eLog(TAG, "API-logout failed,response is null");
            return -1;
        }

        if (0 != commonResponse.getResult()) {
            TsdkLogUtil.eLog(TAG, "API-logout failed,result:" + commonResponse.getResult());
        }

        return commonResponse.getResult();
    }

}
