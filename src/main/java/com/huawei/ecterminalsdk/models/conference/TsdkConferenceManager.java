/*
 * Conference-level SDK calls share one round trip. A request object is built from the caller's
 * parameters, serialized to JSON with the adapter's Gson and passed to the native layer through
 * callJniCMD. The JSON reply is then parsed for an integer result: 0 means success, and any other
 * value is logged as an error and returned. Failed argument checks return -1 before any native
 * call. A handle-keyed map holds TsdkConference objects that other code registers and removes, and
 * a successful joinConference registers the new outgoing call with the call manager.
 */
package com.huawei.ecterminalsdk.models.conference;

import android.text.TextUtils;

import com.huawei.ecterminalsdk.TsdkCommonResponse;
import com.huawei.ecterminalsdk.base.TsdkBookConfInfo;
import com.huawei.ecterminalsdk.base.TsdkBookConference;
import com.huawei.ecterminalsdk.base.TsdkCallInfo;
import com.huawei.ecterminalsdk.base.TsdkCallState;
import com.huawei.ecterminalsdk.base.TsdkCancelConference;
import com.huawei.ecterminalsdk.base.TsdkConfAnonymousJoinParam;
import com.huawei.ecterminalsdk.base.TsdkConfJoinParam;
import com.huawei.ecterminalsdk.base.TsdkGetTimeZoneList;
import com.huawei.ecterminalsdk.base.TsdkGetVmrList;
import com.huawei.ecterminalsdk.base.TsdkJoinConference;
import com.huawei.ecterminalsdk.base.TsdkJoinConferenceByAnonymous;
import com.huawei.ecterminalsdk.base.TsdkLogHelper;
import com.huawei.ecterminalsdk.base.TsdkQueryConfListReq;
import com.huawei.ecterminalsdk.base.TsdkQueryConferenceList;
import com.huawei.ecterminalsdk.base.TsdkUpdateVmrInfo;
import com.huawei.ecterminalsdk.base.TsdkVmrInfo;
import com.huawei.ecterminalsdk.models.AdaptJsonInterface;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

import java.util.HashMap;
import java.util.Map;

public class TsdkConferenceManager {
    private static final String TAG = TsdkConferenceManager.class.getSimpleName();

    /**
     * Static, so every instance shares it; nothing in this class synchronizes on it, and
     * getattentListLock hands it to other classes in the package.
     */
    private static final Object attentListLock = new Object();

    private static TsdkConferenceManager instance;

    private AdaptJsonInterface jsonIf;

    /**
     * Keyed by conference handle; this is a plain HashMap with no locking in this class.
     */
    private Map<Integer, TsdkConference> confMap;

    /**
     * Public, so instances other than the getObject singleton can exist, each with its own empty
     * conference map.
     */
    public TsdkConferenceManager() {
        jsonIf = AdaptJsonInterface.getIns();
        confMap = new HashMap<Integer, TsdkConference>();
    }

    /**
     * Synchronized, so concurrent first calls still create only one shared instance.
     */
    public static synchronized TsdkConferenceManager getObject() {
        if (instance == null) {
            instance = new TsdkConferenceManager();
        }
        return instance;
    }

    static Object getattentListLock() {
        return attentListLock;
    }

    public int bookConference(TsdkBookConfInfo bookConfInfo) {
        if (bookConfInfo == null) {
            TsdkLogUtil.eLog(TAG, "API-bookConference,bookConfInfo is null");
            return -1;
        }

        TsdkBookConference tsdkBookConference = new TsdkBookConference(bookConfInfo);
        String buffer = jsonIf.getIfGson().toJson(tsdkBookConference);
        TsdkLogUtil.iLog(TAG, "API-bookConference,bookConfInfo:" + bookConfInfo.toString());
        // callJniCMD returns the native layer's JSON reply as a string, and Gson maps it onto a
        // response object holding the numeric result code.
        String strCmd = jsonIf.getIfService().callJniCMD(buffer);

        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(strCmd, TsdkCommonResponse.class);

        // A non-zero result is only logged; the caller receives the native code unchanged.
        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-bookConference failed,result:" + response.getResult());
        }

        return response.getResult();
    }

    public int cancelConference(String confID) {
        // TextUtils.isEmpty rejects both null and "", so an empty ID never reaches the native
        // layer.
        if (TextUtils.isEmpty(confID)) {
            TsdkLogUtil.eLog(TAG, "API-cancelConference,confId is null");
            return -1;
        }

        TsdkCancelConference tsdkCancelConference = new TsdkCancelConference(confID);
        String buffer = jsonIf.getIfGson().toJson(tsdkCancelConference);
        // Only the logged copy of the ID passes through the sensitive-info filter; the request
        // JSON holds it as given.
        TsdkLogUtil.iLog(TAG, "API-cancelConference,confId:" + TsdkLogHelper.sensitiveInfoFilter(confID).get());
        String strCmd = jsonIf.getIfService().callJniCMD(buffer);

        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(strCmd, TsdkCommonResponse.class);

        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-cancelConference failed,result:" + response.getResult());
        }

        return response.getResult();
    }

    public TsdkConference getConferenceByConfHandle(int confHandle) {
        // Returns null for a handle that was never put or has since been removed.
        return this.confMap.get(confHandle);
    }

    /**
     * There is no argument check here; any langueType value, including zero or a negative one, is
     * passed to the native layer.
     */
    public int getTimeZoneList(int langueType) {
        TsdkGetTimeZoneList tsdkGetTimeZoneList = new TsdkGetTimeZoneList(langueType);
        String buffer = jsonIf.getIfGson().toJson(tsdkGetTimeZoneList);
        TsdkLogUtil.iLog(TAG, "API-getTimeZoneList,langueType:" + langueType);
        String strCmd = jsonIf.getIfService().callJniCMD(buffer);

        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(strCmd, TsdkCommonResponse.class);

        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-getTimeZoneList failed,result:" + response.getResult());
        }

        return response.getResult();
    }

    public int getVmrList() {
        TsdkGetVmrList tsdkGetVmrList = new TsdkGetVmrList();
        String buffer = jsonIf.getIfGson().toJson(tsdkGetVmrList);
        TsdkLogUtil.iLog(TAG, "API-getVmrList");
        String strCmd = jsonIf.getIfService().callJniCMD(buffer);

        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(strCmd, TsdkCommonResponse.class);

        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-getVmrList failed,result:" + response.getResult());
        }

        return response.getResult();
    }

    public int joinConference(TsdkConfJoinParam confJoinParam, boolean isVideo,
                              String joinNumber) {
        if (confJoinParam == null) {
            TsdkLogUtil.eLog(TAG, "API-joinConference,confJoinParam is null");
            return -1;
        }

        if (TextUtils.isEmpty(joinNumber)) {
            TsdkLogUtil.eLog(TAG, "API-joinConference,joinNumber is null");
            return -1;
        }

        // isVideo is encoded as 1 or 0 for the native request; joinNumber was already checked to
        // be non-empty above.
        TsdkJoinConference tsdkJoinConference = new TsdkJoinConference(joinNumber,
                isVideo ? 1 : 0, confJoinParam);
        String buffer = jsonIf.getIfGson().toJson(tsdkJoinConference);
        TsdkLogUtil.iLog(TAG, "API-joinConference,confJoinParam:" + confJoinParam.toString() + "-" +
                "isVideo:" + isVideo + "-joinNumber:" + TsdkLogHelper.sensitiveInfoFilter(joinNumber).get());
        String strCmd = jsonIf.getIfService().callJniCMD(buffer);

        // This reply has its own type, unlike the other calls, because on success it carries the
        // ID of the new call in param.
        TsdkJoinConference.Response response = jsonIf.getIfGson().fromJson(strCmd, TsdkJoinConference.Response.class);
        int result = response.result;
        if (result != 0) {
            TsdkLogUtil.eLog(TAG, "API-joinConference failed,result:" + result);
        } else {
            // With a call ID of zero or less, no call object is created even though the result is
            // success. Otherwise the call is recorded as an outgoing focus call placed by this
            // side, with the video flag taken from isVideo, so the call manager can find it by ID.
            if (response.param.callId > 0) {
                TsdkCallInfo callTs = new TsdkCallInfo();
                callTs.setCallId(response.param.callId);
                callTs.setIsVideoCall(isVideo ? 1 : 0);
                callTs.setIsCaller(1);
                callTs.setIsFocus(1);
                callTs.setCallState(TsdkCallState.TSDK_E_CALL_STATE_OUT);
                TsdkCall call = new TsdkCall(callTs);
                TsdkManager.getInstance().getCallManager().putCallMap(call);
            }
        }

        return result;
    }

    // join a conference anonymously
    public int joinConferenceByAnonymous(TsdkConfAnonymousJoinParam confAnonymousJoinParam) {
        if (confAnonymousJoinParam == null) {
            TsdkLogUtil.eLog(TAG, "API-joinConferenceByAnonymous,anonymousParam is null");
            return -1;
        }

        // The anonymous parameter is wrapped whole; unlike joinConference, a success here
        // registers no call with the call manager.
        TsdkJoinConferenceByAnonymous tsdkJoinConferenceByAnonymous = new TsdkJoinConferenceByAnonymous(confAnonymousJoinParam);
        String buffer = jsonIf.getIfGson().toJson(tsdkJoinConferenceByAnonymous);
        TsdkLogUtil.iLog(TAG, "API-joinConferenceByAnonymous,anonymousParam:" + confAnonymousJoinParam.toString());
        String strCmd = jsonIf.getIfService().callJniCMD(buffer);

        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(strCmd, TsdkCommonResponse.class);

        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-joinConferenceByAnonymous failed,result:" + response.getResult());
        }

        return response.getResult();
    }

    /**
     * The conference's handle is the key, so putting a second conference with the same handle
     * replaces the first.
     */
    public void putConferenceMap(TsdkConference conference) {
        confMap.put(conference.getHandle(), conference);
    }

    public int queryConferenceList(TsdkQueryConfListReq queryReq) {
        if (queryReq == null) {
            TsdkLogUtil.eLog(TAG, "API-queryConferenceList,queryReq is null");
            return -1;
        }

        TsdkQueryConferenceList tsdkQueryConferenceList = new TsdkQueryConferenceList(queryReq);
        String buffer = jsonIf.getIfGson().toJson(tsdkQueryConferenceList);
        TsdkLogUtil.iLog(TAG, "API-queryConferenceList,queryReq:" + queryReq.toString());
        String strCmd = jsonIf.getIfService().callJniCMD(buffer);

        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(strCmd, TsdkCommonResponse.class);

        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-queryConferenceList failed,result:" + response.getResult());
        }

        return response.getResult();
    }

    public void removeConferenceFromMap(TsdkConference conference) {
        // Removes by handle, so whichever conference is stored under that handle is dropped, even
        // if it is a different object from the one passed in.
        confMap.remove(conference.getHandle());
    }

    public int updateVmrInfo(TsdkVmrInfo vmrInfo) {
        if (vmrInfo == null) {
            TsdkLogUtil.eLog(TAG, "API-updateVmrInfo,vmrInfo is null");
            return -1;
        }

        TsdkUpdateVmrInfo tsdkUpdateVmrInfo = new TsdkUpdateVmrInfo(vmrInfo);
        String buffer = jsonIf.getIfGson().toJson(tsdkUpdateVmrInfo);
        TsdkLogUtil.iLog(TAG, "API-updateVmrInfo,vmrInfo:" + vmrInfo.toString());
        String strCmd = jsonIf.getIfService().callJniCMD(buffer);

        TsdkCommonResponse response = jsonIf.getIfGson().fromJson(strCmd, TsdkCommonResponse.class);

        if (response.getResult() != 0) {
            TsdkLogUtil.eLog(TAG, "API-updateVmrInfo failed,result:" + response.getResult());
        }

        return response.getResult();
    }
}
