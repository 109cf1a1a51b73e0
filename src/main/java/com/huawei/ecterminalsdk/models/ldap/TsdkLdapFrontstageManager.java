/*
 * Sends an LDAP contact search to the native layer as a JSON command and keeps the sequence number
 * that the native side returns for it. searchLdapContacts wraps the caller's parameters and
 * serializes them with the shared Gson. It passes the string through callJniCMD, parses the reply,
 * and stores the reply's sequence number in seqNo only when the result code is zero. getSeqNo
 * reads that stored value afterwards. getObject hands out one lazily created shared instance.
 */
package com.huawei.ecterminalsdk.models.ldap;

import com.huawei.ecterminalsdk.base.TsdkLdapFrontstageResponse;
import com.huawei.ecterminalsdk.base.TsdkSearchLdapContacts;
import com.huawei.ecterminalsdk.base.TsdkSearchLdapContactsParam;
import com.huawei.ecterminalsdk.models.AdaptJsonInterface;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

/**
 * LDAP地址簿查询
 */
public class TsdkLdapFrontstageManager {
    private static final String TAG = TsdkLdapFrontstageManager.class.getSimpleName();

    /**
     * Created on the first getObject call under the class lock, and reused after that.
     */
    private static TsdkLdapFrontstageManager object = null;

    private AdaptJsonInterface jsonIf;

    /**
     * -1 means no successful search has supplied a number; every search resets it to -1 before
     * calling native code.
     */
    private int seqNo = -1;
    /**
     * TsdkLdapFrontstageManager的构造方法
     */
    public TsdkLdapFrontstageManager(){
        jsonIf = AdaptJsonInterface.getIns();
    }

    /**
     * 获取TsdkLdapFrontstageManager实例化对象
     * @return TsdkLdapFrontstageManager实例
     */
    public static synchronized TsdkLdapFrontstageManager getObject() {
        if (null == object) {
            object = new TsdkLdapFrontstageManager();
        }
        return object;
    }

    /**
     * 获取序列号
     * @return 序列号
     */
    public int getSeqNo() {
        return seqNo;
    }

    /**
     * Ldap查询
     * @param searchParam Ldap查询参数
     * @return 结果码
     */
    public int searchLdapContacts (TsdkSearchLdapContactsParam searchParam) {
        if(searchParam == null) {
            TsdkLogUtil.eLog(TAG, "API-searchLdapContacts,searchParam is null");
            return -1;
        }
        // Reset before the native call, so a failed search or a missing reply leaves -1 and not
        // the previous search's number.
        seqNo = -1;

        TsdkSearchLdapContacts param = new TsdkSearchLdapContacts(searchParam);
        String req = jsonIf.getIfGson().toJson(param);
        TsdkLogUtil.iLog(TAG, "API-searchLdapContacts,searchParam:" + searchParam.toString());

        String rspJson = jsonIf.getIfService().callJniCMD(req);

        // Gson returns null for a null or empty reply string, which falls through to the -1 path
        // below.
        TsdkLdapFrontstageResponse rsp = jsonIf.getIfGson().fromJson(rspJson, TsdkLdapFrontstageResponse.class);


        if (rsp != null) {
            TsdkLogUtil.iLog(TAG, "API-searchLdapContacts,rsp:" + rsp.toString());
            // seqNo is updated only when the result is zero and a param block is present;
            // otherwise it stays -1.
            if(rsp.getResult() == 0) {
                TsdkLdapFrontstageResponse.Param responseParam = rsp.getParam();
                if(responseParam != null) {
                    seqNo = responseParam.getSeqNo();
                }
            }
            // Non-zero result codes are passed back unchanged, after the reply is logged.
            return rsp.getResult();
        }


        TsdkLogUtil.iLog(TAG, "API-searchLdapContacts,rsp is null");
        // -1 covers both a null argument and an unparsable reply, so the caller cannot tell these
        // two apart.
        return -1;
    }
}
