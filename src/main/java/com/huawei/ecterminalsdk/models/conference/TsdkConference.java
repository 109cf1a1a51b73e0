/*
 * Models one conference on the client and forwards conference commands to the native layer. Every
 * command method follows the same path: it builds a request object that carries this conference's
 * handle, serializes it to JSON with the adapter's Gson, and passes it to callJniCMD. It then
 * parses the reply as a TsdkCommonResponse and returns its result code, logging any non-zero
 * result as a failure. State fields are refreshed in bulk by updateConferenceInfo or set one at a
 * time through setters, so setHandle must have run before any command is sent. endConference and
 * leaveConference also drop this object from the conference manager's map whatever the result.
 */
package com.huawei.ecterminalsdk.models.conference;

import android.text.TextUtils;

import com.huawei.ecterminalsdk.TsdkCommonResponse;
import com.huawei.ecterminalsdk.base.TsdkAddAttendee;
import com.huawei.ecterminalsdk.base.TsdkAddAttendeesInfo;
import com.huawei.ecterminalsdk.base.TsdkAttendee;
import com.huawei.ecterminalsdk.base.TsdkBroadcastAttendee;
import com.huawei.ecterminalsdk.base.TsdkConfAttendeeUpdateType;
import com.huawei.ecterminalsdk.base.TsdkConfEnvType;
import com.huawei.ecterminalsdk.base.TsdkConfMediaType;
import com.huawei.ecterminalsdk.base.TsdkConfParticipantStatus;
import com.huawei.ecterminalsdk.base.TsdkConfRecordStatus;
import com.huawei.ecterminalsdk.base.TsdkConfRole;
import com.huawei.ecterminalsdk.base.TsdkConfState;
import com.huawei.ecterminalsdk.base.TsdkConfStatusInfo;
import com.huawei.ecterminalsdk.base.TsdkEvvovexSwitchAuditSitesDir;
import com.huawei.ecterminalsdk.base.TsdkEndConference;
import com.huawei.ecterminalsdk.base.TsdkHangUpAttendee;
import com.huawei.ecterminalsdk.base.TsdkLeaveConference;
import com.huawei.ecterminalsdk.base.TsdkLogHelper;
import com.huawei.ecterminalsdk.base.TsdkMuteAttendee;
import com.huawei.ecterminalsdk.base.TsdkMuteConference;
import com.huawei.ecterminalsdk.base.TsdkPostponeConference;
import com.huawei.ecterminalsdk.base.TsdkRedialAttendee;
import com.huawei.ecterminalsdk.base.TsdkReleaseChairman;
import com.huawei.ecterminalsdk.base.TsdkRemoveAttendee;
import com.huawei.ecterminalsdk.base.TsdkRequestChairman;
import com.huawei.ecterminalsdk.base.TsdkSetHandup;
import com.huawei.ecterminalsdk.base.TsdkSetRecordBroadcast;
import com.huawei.ecterminalsdk.base.TsdkWatchAttendee;
import com.huawei.ecterminalsdk.base.TsdkWatchAttendeesInfo;
import com.huawei.ecterminalsdk.base.TsdkWatchSvcAttendee;
import com.huawei.ecterminalsdk.base.TsdkWatchSvcAttendeesInfo;
import com.huawei.ecterminalsdk.models.AdaptJsonInterface;
import com.huawei.ecterminalsdk.models.TsdkManager;
import com.huawei.ecterminalsdk.models.call.TsdkCall;
import com.huawei.ecterminalsdk.models.common.util.TsdkLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder whose fields are written by setters and by updateConferenceInfo, and read by
 * getters and toString; it does no locking of its own except around the attendee list swap.
 */
public class TsdkConference
{
    /**
     * Adapter instance that supplies both the Gson used for request and response JSON and the
     * service whose callJniCMD carries each command; every command method goes through it.
     */
    private AdaptJsonInterface jsonIf = AdaptJsonInterface.getIns();
    
    private static final String TAG = TsdkConference.class.getSimpleName();
    
    /**
     * Identifier that each request object is built with, so commands reach the native conference
     * it names; it stays 0 until setHandle is called.
     */
    private int handle;
    
    private TsdkCall call;
    
    /**
     * Copied from the status info by updateConferenceInfo; toString prints it as is.
     */
    private int size;
    
    private String confId;
    
    private String subject;
    
    private String scheduserAccount;
    
    private String scheduserName;
    
    private String scheduserNumber;
    
    private String groupUri;
    
    private TsdkConfState confState;
    
    private TsdkConfMediaType confMediaType;
    
    private TsdkConfEnvType confEnvType;
    
    private boolean hdConf;
    
    private boolean lock;
    
    private boolean allMute;
    
    private boolean record;
    
    private boolean liveBroadcast;
    
    private boolean supportLiveBroadcast;
    
    private boolean supportRecordBroadcast;
    
    private boolean isChecked;
    
    private int remainTime;
    
    /**
     * Written only through its setter; updateConferenceInfo does not change it, and toString
     * prints its index or "null".
     */
    private TsdkConfAttendeeUpdateType confAttendeeUpdateType;
    
    /**
     * Starts as an empty list so getters never return null before the first status update;
     * updateConferenceInfo replaces the reference rather than editing the list in place.
     */
    private List<TsdkAttendee> attendeeList = new ArrayList<TsdkAttendee>();
    
    /**
     * Points at the attendee entry flagged as self in the latest status update that contained one;
     * it keeps its old value when an update has no such entry.
     */
    private TsdkAttendee self;
    
    
    public TsdkConference()
    {
    }
    
    /**
     * Sends the add-attendee request; a null info returns -1 at once and nothing goes to the
     * native layer, otherwise the native result code is returned.
     */
    public int addAttendee(TsdkAddAttendeesInfo addAttendeeInfo)
    {
        if (addAttendeeInfo == null)
        {
            TsdkLogUtil.eLog(TAG, "API-addAttendee,addAttendeeInfo is null");
            return -1;
        }
        
        TsdkAddAttendee conferenceOperation = new TsdkAddAttendee(handle, addAttendeeInfo);
        
        // The request is serialized before the log line, so the logged toString reflects the same
        // object that was sent.
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-addAttendee,addAttendeeInfo:" + addAttendeeInfo.toString());
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        // A non-zero result is only logged here; the code is still handed back for the caller to
        // act on.
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-addAttendee failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    /**
     * Returns -1 for a null or empty attendee without sending anything; the boolean is sent as 1
     * or 0, so broadcasting sends 1 and cancelling sends 0.
     */
    public int broadcastAttendee(String attendee, boolean isBroadcast)
    {
        if (TextUtils.isEmpty(attendee))
        {
            TsdkLogUtil.eLog(TAG, "API-broadcastAttendee,attendee is null");
            return -1;
        }
        
        TsdkBroadcastAttendee conferenceOperation =
            new TsdkBroadcastAttendee(handle, attendee, isBroadcast ? 1 : 0);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        // The attendee is passed through sensitiveInfoFilter so the raw value is not written to
        // the log.
        TsdkLogUtil.iLog(TAG, "API-broadcastAttendee,attendee:" + TsdkLogHelper.sensitiveInfoFilter(attendee).get()
            + "-isBroadcast:" + isBroadcast);
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-broadcastAttendee failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    /**
     * Sends the end request with no input check, then removes this conference from the manager's
     * map even when the result is non-zero, so the object is no longer tracked after any attempt.
     */
    public int endConference()
    {
        TsdkEndConference conferenceOperation = new TsdkEndConference(handle);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-endConference,handle:" + handle);
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-endConference failed,result:" + commonResponse.getResult());
        }
        // Runs after the native call on both success and failure paths; code that expects to retry
        // through the map after a failed end will not find this object there.
        TsdkManager.getInstance().getConferenceManager().removeConferenceFromMap(this);
        return commonResponse.getResult();
    }
    
    /**
     * Returns the live list reference, not a copy; after the next updateConferenceInfo this
     * reference no longer matches the conference's list.
     */
    public List<TsdkAttendee> getAttendeeList()
    {
        return attendeeList;
    }
    
    public TsdkCall getCall()
    {
        return call;
    }
    
    public TsdkConfAttendeeUpdateType getConfAttendeeUpdateType()
    {
        return confAttendeeUpdateType;
    }
    
    public TsdkConfEnvType getConfEnvType()
    {
        return confEnvType;
    }
    
    public String getConfId()
    {
        return confId;
    }
    
    public TsdkConfMediaType getConfMediaType()
    {
        return confMediaType;
    }
    
    public TsdkConfState getConfState()
    {
        return confState;
    }
    
    public String getGroupUri()
    {
        return groupUri;
    }
    
    public int getHandle()
    {
        return handle;
    }
    
    public boolean getIsChecked()
    {
        return isChecked;
    }
    
    public int getRemainTime()
    {
        return remainTime;
    }
    
    public String getScheduserAccount()
    {
        return scheduserAccount;
    }
    
    public String getScheduserName()
    {
        return scheduserName;
    }
    
    public String getScheduserNumber()
    {
        return scheduserNumber;
    }
    
    public TsdkAttendee getSelf()
    {
        return self;
    }
    
    public int getSize()
    {
        return size;
    }
    
    public String getSubject()
    {
        return subject;
    }
    
    /**
     * Returns -1 for a null or empty attendee; otherwise sends a hang-up request for that attendee
     * and returns the native result.
     */
    public int handupAttendee(String attendee)
    {
        if (TextUtils.isEmpty(attendee))
        {
            TsdkLogUtil.eLog(TAG, "API-handupAttendee,attendee is null");
            return -1;
        }
        
        TsdkHangUpAttendee conferenceOperation = new TsdkHangUpAttendee(handle, attendee);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        // The log label says handle, but the value written is the filtered attendee string.
        TsdkLogUtil.iLog(TAG, "API-handupAttendee,handle:" + TsdkLogHelper.sensitiveInfoFilter(attendee).get());
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-handupAttendee failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    public boolean isAllMute()
    {
        return allMute;
    }
    
    public boolean isHdConf()
    {
        return hdConf;
    }
    
    public boolean isLiveBroadcast()
    {
        return liveBroadcast;
    }
    
    public boolean isLock()
    {
        return lock;
    }
    
    public boolean isRecord()
    {
        return record;
    }
    
    public boolean isSupportLiveBroadcast()
    {
        return supportLiveBroadcast;
    }
    
    public boolean isSupportRecordBroadcast()
    {
        return supportRecordBroadcast;
    }
    
    /**
     * Same shape as endConference: it sends the leave request, logs a non-zero result, and then
     * removes this conference from the manager's map whatever the outcome.
     */
    public int leaveConference()
    {
        TsdkLeaveConference conferenceOperation = new TsdkLeaveConference(handle);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-leaveConference,handle:" + handle);
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-leaveConference failed,result:" + commonResponse.getResult());
        }
        TsdkManager.getInstance().getConferenceManager().removeConferenceFromMap(this);
        return commonResponse.getResult();
    }
    
    /**
     * Returns -1 for an empty attendee; isMute true is sent as 1 and false as 0, and the local
     * allMute field is not touched here.
     */
    public int muteAttendee(String attendee, boolean isMute)
    {
        if (TextUtils.isEmpty(attendee))
        {
            TsdkLogUtil.eLog(TAG, "API-muteAttendee,attendee is null");
            return -1;
        }
        
        TsdkMuteAttendee conferenceOperation = new TsdkMuteAttendee(handle, attendee, isMute ? 1 : 0);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-muteAttendee,attendee:" + TsdkLogHelper.sensitiveInfoFilter(attendee).get()
            + "-isMute:" + isMute);
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-muteAttendee failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    /**
     * Mutes or unmutes the whole conference by sending 1 or 0; the allMute field changes only when
     * a later status update or setAllMute sets it.
     */
    public int muteConference(boolean isMute)
    {
        TsdkMuteConference conferenceOperation = new TsdkMuteConference(handle, isMute ? 1 : 0);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-muteConference,isMute:" + isMute);
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-muteConference failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    /**
     * The requested time goes into the request unchanged, with no range check; the remainTime
     * field is not updated by this call.
     */
    public int postpone(int remainTime)
    {
        TsdkPostponeConference conferenceOperation = new TsdkPostponeConference(handle, remainTime);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-postpone,remainTime:" + remainTime);
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-postpone failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    /**
     * Returns -1 for a null or empty attendee; otherwise asks the native layer to redial that
     * attendee and returns its code.
     */
    public int redialAttendee(String attendee)
    {
        if (TextUtils.isEmpty(attendee))
        {
            TsdkLogUtil.eLog(TAG, "API-redialAttendee,attendee is null");
            return -1;
        }
        
        TsdkRedialAttendee conferenceOperation = new TsdkRedialAttendee(handle, attendee);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-redialAttendee,attendee:" + TsdkLogHelper.sensitiveInfoFilter(attendee).get());
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-redialAttendee failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    /**
     * Sends a release request that carries only the handle, and returns the native result.
     */
    public int releaseChairman()
    {
        TsdkReleaseChairman conferenceOperation = new TsdkReleaseChairman(handle);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-releaseChairman,handle:" + handle);
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-releaseChairman failed,result" + "：" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    /**
     * Returns -1 for a null or empty attendee; the attendee list is not edited locally, so removal
     * shows up only through a later status update.
     */
    public int removeAttendee(String attendee)
    {
        if (TextUtils.isEmpty(attendee))
        {
            TsdkLogUtil.eLog(TAG, "API-removeAttendee,attendee is null");
            return -1;
        }
        
        TsdkRemoveAttendee conferenceOperation = new TsdkRemoveAttendee(handle, attendee);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-removeAttendee,attendee:" + TsdkLogHelper.sensitiveInfoFilter(attendee).get());
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-removeAttendee failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    /**
     * The password is passed as given, including null or empty, with no local check.
     */
    public int requestChairman(String password)
    {
        TsdkRequestChairman conferenceOperation = new TsdkRequestChairman(handle, password);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        // Only whether the password is empty is logged, never its value.
        TsdkLogUtil.iLog(TAG, "API-requestChairman,password is null?" + TextUtils.isEmpty(password));
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-requestChairman failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    public void setAllMute(boolean allMute)
    {
        this.allMute = allMute;
    }
    
    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * are seen through getAttendeeList.
     */
    public void setAttendeeList(List<TsdkAttendee> attendeeList)
    {
        this.attendeeList = attendeeList;
    }
    
    public void setCall(TsdkCall call)
    {
        this.call = call;
    }
    
    public void setConfAttendeeUpdateType(TsdkConfAttendeeUpdateType confAttendeeUpdateType)
    {
        this.confAttendeeUpdateType = confAttendeeUpdateType;
    }
    
    public void setConfEnvType(TsdkConfEnvType confEnvType)
    {
        this.confEnvType = confEnvType;
    }
    
    public void setConfId(String confId)
    {
        this.confId = confId;
    }
    
    public void setConfMediaType(TsdkConfMediaType confMediaType)
    {
        this.confMediaType = confMediaType;
    }
    
    public void setConfState(TsdkConfState confState)
    {
        this.confState = confState;
    }
    
    public void setGroupUri(String groupUri)
    {
        this.groupUri = groupUri;
    }
    
    public void setHandle(int handle)
    {
        this.handle = handle;
    }
    
    /**
     * Returns -1 for a null or empty number; unlike the other attendee commands, the request
     * constructor takes the 1 or 0 flag before the attendee number.
     */
    public int setHandup(String attendeeNum, boolean isHandup)
    {
        if (TextUtils.isEmpty(attendeeNum))
        {
            TsdkLogUtil.eLog(TAG, "API-setHandup,attendeeNum is null");
            return -1;
        }
        
        TsdkSetHandup conferenceOperation = new TsdkSetHandup(handle, isHandup ? 1 : 0, attendeeNum);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-setHandup,attendeeNum:" + TsdkLogHelper.sensitiveInfoFilter(attendeeNum).get()
            + "-isHandup:" + isHandup);
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-setHandup failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    public void setHdConf(boolean hdConf)
    {
        this.hdConf = hdConf;
    }
    
    public void setIsChecked(boolean isChecked)
    {
        this.isChecked = isChecked;
    }
    
    public void setLiveBroadcast(boolean liveBroadcast)
    {
        this.liveBroadcast = liveBroadcast;
    }
    
    public void setLock(boolean lock)
    {
        this.lock = lock;
    }
    
    public void setRecord(boolean record)
    {
        this.record = record;
    }
    
    /**
     * A null status returns -1 and is logged at info level; otherwise the enum is placed in the
     * request and its index is logged.
     */
    public int setRecordBroadcast(TsdkConfRecordStatus recordBroadcast)
    {
        if (recordBroadcast == null)
        {
            TsdkLogUtil.iLog(TAG, "API-setRecordBroadcast,recordBroadcast is null");
            return -1;
        }
        
        TsdkSetRecordBroadcast conferenceOperation = new TsdkSetRecordBroadcast(handle, recordBroadcast);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-setRecordBroadcast,recordBroadcast:" + recordBroadcast.getIndex());
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-setRecordBroadcast failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    public void setRemainTime(int remainTime)
    {
        this.remainTime = remainTime;
    }
    
    public void setScheduserAccount(String scheduserAccount)
    {
        this.scheduserAccount = scheduserAccount;
    }
    
    public void setScheduserName(String scheduserName)
    {
        this.scheduserName = scheduserName;
    }
    
    public void setScheduserNumber(String scheduserNumber)
    {
        this.scheduserNumber = scheduserNumber;
    }
    
    public void setSelf(TsdkAttendee self)
    {
        this.self = self;
    }
    
    public void setSize(int size)
    {
        this.size = size;
    }
    
    public void setSubject(String subject)
    {
        this.subject = subject;
    }
    
    public void setSupportLiveBroadcast(boolean supportLiveBroadcast)
    {
        this.supportLiveBroadcast = supportLiveBroadcast;
    }
    
    public void setSupportRecordBroadcast(boolean supportRecordBroadcast)
    {
        this.supportRecordBroadcast = supportRecordBroadcast;
    }
    
    /**
     * The direction value is forwarded unchanged, with no validation, and the native result is
     * returned.
     */
    public int switchAuditSitesDir(int dir)
    {
        TsdkEvvovexSwitchAuditSitesDir conferenceOperation = new TsdkEvvovexSwitchAuditSitesDir(handle, dir);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-switchAuditSitesDir,dir:" + dir);
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-switchAuditSitesDir failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    /**
     * Builds a log-friendly dump: string fields pass through sensitiveInfoFilter, enums print
     * their index, and each nullable reference prints a placeholder instead of throwing.
     */
    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("TsdkConference{");
        sb.append("handle=").append(handle);
        // Checks for a null call first and then a null call info, so neither case raises an
        // exception; otherwise the call info's own toString is embedded.
        sb.append(", call=").append(call == null ? "call is null" : (call.getCallInfo() == null ? "call.getCallInfo() is null"
            : call.getCallInfo().toString()));
        sb.append(", size=").append(size);
        sb.append(", confId='").append(TsdkLogHelper.sensitiveInfoFilter(confId).get()).append('\'');
        sb.append(", subject='").append(TsdkLogHelper.sensitiveInfoFilter(subject).get()).append('\'');
        sb.append(", scheduserAccount='").append(TsdkLogHelper.sensitiveInfoFilter(scheduserAccount).get()).append('\'');
        sb.append(", scheduserName='").append(TsdkLogHelper.sensitiveInfoFilter(scheduserName).get()).append('\'');
        sb.append(", scheduserNumber='").append(TsdkLogHelper.sensitiveInfoFilter(scheduserNumber).get()).append('\'');
        sb.append(", groupUri='").append(TsdkLogHelper.sensitiveInfoFilter(groupUri).get()).append('\'');
        sb.append(", confState=").append(confState == null ? "null" : confState.getIndex());
        sb.append(", confMediaType=").append(confMediaType == null ? "null" : confMediaType.getIndex());
        sb.append(", confEnvType=").append(confEnvType == null ? "null" : confEnvType.getIndex());
        sb.append(", hdConf=").append(hdConf);
        sb.append(", lock=").append(lock);
        sb.append(", allMute=").append(allMute);
        sb.append(", record=").append(record);
        sb.append(", liveBroadcast=").append(liveBroadcast);
        sb.append(", supportLiveBroadcast=").append(supportLiveBroadcast);
        sb.append(", supportRecordBroadcast=").append(supportRecordBroadcast);
        sb.append(", isChecked=").append(isChecked);
        sb.append(", remainTime=").append(remainTime);
        sb.append(", confAttendeeUpdateType=").append(
            confAttendeeUpdateType == null ? "null" : confAttendeeUpdateType.getIndex());
        // The attendee list is formatted by listMakeUp rather than the list's default toString.
        sb.append(", attendeeList=").append(TsdkLogHelper.listMakeUp(attendeeList));
        sb.append(", self=").append(self == null ? "null" : self.toString());
        sb.append('}');
        return sb.toString();
    }
    
    /**
     * Copies the status snapshot into this object; a null snapshot leaves every field unchanged.
     * scheduserNumber, confEnvType, remainTime and confAttendeeUpdateType are not read from the
     * snapshot.
     */
    public void updateConferenceInfo(TsdkConfStatusInfo confStatusInfo)
    {
        if (confStatusInfo == null)
        {
            return;
        }
        
        size = confStatusInfo.getSize();
        confId = confStatusInfo.getConfId();
        subject = confStatusInfo.getSubject();
        scheduserAccount = confStatusInfo.getScheduserAccount();
        scheduserName = confStatusInfo.getScheduserName();
        groupUri = confStatusInfo.getGroupUri();
        // Raw integers are turned into enums through enumOf; what enumOf gives for an unknown
        // value is decided by those enum types.
        confState = TsdkConfState.enumOf(confStatusInfo.getConfState());
        confMediaType = TsdkConfMediaType.enumOf(confStatusInfo.getConfMediaType());
        // Only the value 1 maps to true; 0, 2 or any other value gives false. For example,
        // getIsLock() returning 2 sets lock to false.
        hdConf = confStatusInfo.getIsHdConf() == 1 ? true : false;
        lock = confStatusInfo.getIsLock() == 1 ? true : false;
        allMute = confStatusInfo.getIsAllMute() == 1 ? true : false;
        record = confStatusInfo.getIsRecord() == 1 ? true : false;
        liveBroadcast = confStatusInfo.getIsLiveBroadcast() == 1 ? true : false;
        supportLiveBroadcast = confStatusInfo.getIsSupportLiveBroadcast() == 1 ? true : false;
        supportRecordBroadcast = confStatusInfo.getIsSupportRecordBroadcast() == 1 ? true : false;
        isChecked = confStatusInfo.getIsChecked() == 1 ? true : false;
        
        // With a null attendee list in the snapshot, the current list and self are kept as they
        // are; an empty but non-null list clears the list to empty.
        if (confStatusInfo.getAttendeeList() != null)
        {
            // Before the swap, each old entry not marked as only in the data conference is set to
            // leaved, so a caller still holding the previous list sees those members as gone. This
            // loop runs outside the lock below.
            for (TsdkAttendee member : attendeeList)
            {
                if (member.getStatusInfo().getIsOnlyInDataConf() == 0)
                {
                    member.getStatusInfo().setState(TsdkConfParticipantStatus.TSDK_E_CONF_PARTICIPANT_STATUS_LEAVED);
                }
            }
            // The new list is built and assigned while holding the manager's shared lock, so other
            // code that locks on the same object never sees a half-built list.
            synchronized (TsdkConferenceManager.getattentListLock())
            {
                List<TsdkAttendee> tempList = new ArrayList<TsdkAttendee>();
                for (TsdkAttendee oneMember : confStatusInfo.getAttendeeList())
                {
                    // When several entries are flagged as self, each one overwrites the last, so
                    // the final flagged entry wins.
                    if (oneMember.getStatusInfo().getIsSelf() == 1)
                    {
                        setSelf(oneMember);
                    }
                    // A chairman is inserted at the front and everyone else is appended. Incoming
                    // [A member, B chairman, C chairman] becomes [A], then [B, A], then [C, B, A]:
                    // chairmen lead in reverse arrival order, while other members keep their
                    // order.
                    if (TsdkConfRole.enumOf(oneMember.getBaseInfo().getRole()) == TsdkConfRole.TSDK_E_CONF_ROLE_CHAIRMAN)
                    {
                        tempList.add(0, oneMember);
                    }
                    else
                    {
                        tempList.add(oneMember);
                    }
                }
                // The reference is replaced instead of cleared and refilled, so lists returned
                // earlier by getAttendeeList keep the old entries.
                attendeeList = tempList;
            }
        }
    }
    
    /**
     * A null info returns -1 without sending; otherwise the whole info object is wrapped with the
     * handle, logged by its toString, and sent.
     */
    public int watchAttendee(TsdkWatchAttendeesInfo watchAttendeesInfo)
    {
        if (watchAttendeesInfo == null)
        {
            TsdkLogUtil.eLog(TAG, "API-watchAttendee,watchAttendeesInfo is null");
            return -1;
        }
        
        TsdkWatchAttendee conferenceOperation = new TsdkWatchAttendee(handle, watchAttendeesInfo);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-watchAttendee,watchAttendeesInfo:" + watchAttendeesInfo.toString());
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-watchAttendee failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
    
    /**
     * Follows the same flow as watchAttendee for the SVC info type, but a null argument is logged
     * at info level rather than error level before -1 is returned.
     */
    public int watchSvcAttendee(TsdkWatchSvcAttendeesInfo watchSvcAttendeesInfo)
    {
        if (watchSvcAttendeesInfo == null)
        {
            TsdkLogUtil.iLog(TAG, "API-watchSvcAttendee,watchSvcAttendeesInfo is null");
            return -1;
        }
        
        TsdkWatchSvcAttendee conferenceOperation = new TsdkWatchSvcAttendee(handle, watchSvcAttendeesInfo);
        
        String request = jsonIf.getIfGson().toJson(conferenceOperation);
        TsdkLogUtil.iLog(TAG, "API-watchSvcAttendee,watchSvcAttendeesInfo:" + watchSvcAttendeesInfo.toString());
        
        String response = jsonIf.getIfService().callJniCMD(request);
        TsdkCommonResponse commonResponse = jsonIf.getIfGson().fromJson(response, TsdkCommonResponse.class);
        
        if (commonResponse.getResult() != 0)
        {
            TsdkLogUtil.eLog(TAG, "API-watchSvcAttendee failed,result:" + commonResponse.getResult());
        }
        
        return commonResponse.getResult();
    }
}
