/*
 * Converts between the flat tagged text exchanged with the call layer and Java objects. Each
 * inbound parse method creates one result object and fills each field with a findStringElement
 * call for a tag pair, then converts the text with stringToInt, stringToFloat, Integer.parseInt,
 * Float.parseFloat or an enum getByIndex. Repeated records are read by appending an index and '>'
 * to a tag prefix. Outbound, parseToString walks an object's declared fields by reflection into
 * nested tags, while the getVideo*Data and getPortRangeData builders write fixed requests by hand.
 * Every member is static and the only fields are constants, so calls share no state and may come
 * in any order.
 */
package mimenia;

import app.jalrovan.AudioStreamInfo;
import app.jalrovan.CallCfgCountOnly;
import app.jalrovan.CallCfgCounter;
import app.jalrovan.CallCfgDetail;
import app.jalrovan.CallCfgFiveInt;
import app.jalrovan.CallCfgFlagHolder;
import app.jalrovan.CallCfgNamePair;
import app.jalrovan.CallCfgNamedRange;
import app.jalrovan.CallCfgPair;
import app.jalrovan.CallCfgQuad;
import app.jalrovan.CallCfgRangePair;
import app.jalrovan.CallCfgRemote;
import app.jalrovan.CallCfgSingleInt;
import app.jalrovan.CallCfgSingleName;
import app.jalrovan.CallCfgSingleText;
import app.jalrovan.CallCfgToggle;
import app.jalrovan.CallCfgTriple;
import app.jalrovan.CallCfgTripleValue;
import app.jalrovan.CallCfgTypedValue;
import app.jalrovan.CallCfgUserList;
import app.jalrovan.CallInfo;
import app.jalrovan.CallInfoPair;
import app.jalrovan.ConfAttendee;
import app.jalrovan.ConfAttendeeList;
import app.jalrovan.CtdCallInfo;
import app.jalrovan.DataConfParam;
import app.jalrovan.HdacceleSettings;
import app.jalrovan.IntPair;
import app.jalrovan.IpConfig;
import app.jalrovan.MediaInfo;
import app.jalrovan.NetAddress;
import app.jalrovan.PhoneInfo;
import app.jalrovan.RegisterAck;
import app.jalrovan.StreamInfo;

import common.AppLog;
import common.CallType;
import common.ConfAttendeeState;
import common.ConfRole;
import common.ConfTopologyType;
import common.DesktopShareMode;
import common.EUAType;
import common.HdacceleType;
import common.IpType;
import common.LabelCount;
import common.MediaSendMode;
import common.MediaType;
import common.PasswordCodec;
import common.TransportType;
import common.TupBool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only string constants, one int constant and static methods; nothing here reads or changes
 * instance state.
 */
public final class TupParser {
    /**
     * Marker for "no index": process drops the numeric suffix from tag names when given BUTT.
     * checkInt also uses it as its lower bound, so -1 itself passes while -2 fails.
     */
    public static final int BUTT = -1;
	/**
	 * Tag pairs are plain literals that findStringElement matches as exact text, so case, slashes
	 * and the closing '>' must agree with the incoming message character for character.
	 */
	public static final String DIALOG_INFO_BODY_STA = "<infoBody>";
    public static final String DIALOG_INFO_BODY_END = "</infoBody>";

    /**
     * REFRESH_VIEW_MEDIATYPE_STA and SESSION_CODEC_MEDIATYPE_STA hold the same "<mediaType>" text,
     * so any of the three finds the same first element in a message.
     */
    public static final String DIALOG_INFO_MEDIA_TYPE_STA = "<mediaType>";
    public static final String DIALOG_INFO_MEDIA_TYPE_END = "</mediaType>";

    public static final String DIALOG_INFO_SUB_MEDIA_TYPE_STA = "<subMediaType>";
    public static final String DIALOG_INFO_SUB_MEDIA_TYPE_END = "</subMediaType>";

    public static final String AUDIO_END_FILE_STA = "<handle>";
    public static final String AUDIO_END_FILE_END = "</handle>";

    /**
     * getDecodeSuccessInfo and paserCallInfo read the call id with this pair.
     */
    public static final String CALLID_STA = "<callId>";
    public static final String CALLID_END = "</callId>";

    public static final String VIDEO_FRAMESIZE_CHANGE_WIDTH_STA = "<width>";
    public static final String VIDEO_FRAMESIZE_CHANGE_WIDTH_END = "</width>";

    public static final String VIDEO_FRAMESIZE_CHANGE_HEIGHT_STA = "<height>";
    public static final String VIDEO_FRAMESIZE_CHANGE_HEIGHT_END = "</height>";

    public static final String VIDEO_OPERATION_TYPE_STA = "<type>";
    public static final String VIDEO_OPERATION_TYPE_END = "</type>";

    public static final String VIDEO_OPERATION_OPERATION_STA = "<operation>";
    public static final String VIDEO_OPERATION_OPERATION_END = "</operation>";

    public static final String VIDEO_OPERATION_RENDERHANLE_STA = "<renderHanle>";
    public static final String VIDEO_OPERATION_RENDERHANLE_END = "</renderHanle>";

    public static final String MODIFY_VIDEO_RESULT_STA = "<videoResult>";
    public static final String MODIFY_VIDEO_RESULT_END = "</videoResult>";

    public static final String MODIFY_VIDEO_ISVIDEO_STA = "<isVideo>";
    public static final String MODIFY_VIDEO_ISVIDEO_END = "</isVideo>";

    /**
     * Unlike most pairs, these three lack the closing '>' because readers append a record index
     * and '>' themselves: "<index" + 2 + ">" gives "<index2>". parserTupmediaDevices first
     * searches with the bare prefix, which matches whichever indexed tag appears first in the
     * message.
     */
    public static final String MEDIA_GET_DEVICES_INDEX_STA = "<index";
    public static final String MEDIA_GET_DEVICES_INDEX_END = "</index";

    public static final String MEDIA_GET_DEVICES_STRNAME_STA = "<strName";
    public static final String MEDIA_GET_DEVICES_STRNAME_END = "</strName";

    public static final String MEDIA_GET_DEVICES_CAMERAORIENT_STA = "<cameraOrient";
    public static final String MEDIA_GET_DEVICES_CAMERAORIENT_END = "</cameraOrient";

    public static final String REFRESH_VIEW_MEDIATYPE_STA = "<mediaType>";
    public static final String REFRESH_VIEW_MEDIATYPE_END = "</mediaType>";

    public static final String REFRESH_VIEW_EVENT_STA = "<event>";
    public static final String REFRESH_VIEW_EVENT_END = "</event>";

    public static final String MOBILE_ROUTE_CHANGE_ROUTE_STA = "<route>";
    public static final String MOBILE_ROUTE_CHANGE_ROUTE_END = "</route>";

    public static final String NETQUALITY_CHANGE_NETLEVEL_STA = "<netLevel>";
    public static final String NETQUALITY_CHANGE_NETLEVEL_END = "</netLevel>";

    public static final String NETQUALITY_CHANGE_NETERROR_STA = "<netError>";
    public static final String NETQUALITY_CHANGE_NETERROR_END = "</netError>";

    /**
     * An odd-numbered entry opens a field and the next even entry closes it, and parseCallInfo
     * always uses them in those pairs. Entries up to 46, and 99 to 100, include a "callStateInfo/"
     * path inside the tag, which findStringElement matches literally as text.
     */
    public static final String CALL_INFO_DATA1 = "<callStateInfo/sipaccountId>";
    public static final String CALL_INFO_DATA2 = "</callStateInfo/sipaccountId>";
    public static final String CALL_INFO_DATA3 = "<callStateInfo/callId>";
    public static final String CALL_INFO_DATA4 = "</callStateInfo/callId>";
    public static final String CALL_INFO_DATA5 = "<callStateInfo/callType>";
    public static final String CALL_INFO_DATA6 = "</callStateInfo/callType>";
    public static final String CALL_INFO_DATA7 = "<callStateInfo/callState>";
    public static final String CALL_INFO_DATA8 = "</callStateInfo/callState>";
    public static final String CALL_INFO_DATA9 = "<callStateInfo/telNum>";
    public static final String CALL_INFO_DATA10 = "</callStateInfo/telNum>";
    public static final String CALL_INFO_DATA11 = "<callStateInfo/remoteURI>";
    public static final String CALL_INFO_DATA12 = "</callStateInfo/remoteURI>";
    public static final String CALL_INFO_DATA13 = "<callStateInfo/displayName>";
    public static final String CALL_INFO_DATA14 = "</callStateInfo/displayName>";
    public static final String CALL_INFO_DATA15 = "<callStateInfo/reasonCode>";
    public static final String CALL_INFO_DATA16 = "</callStateInfo/reasonCode>";
    public static final String CALL_INFO_DATA17 = "<callStateInfo/isIn>";
    public static final String CALL_INFO_DATA18 = "</callStateInfo/isIn>";
    public static final String CALL_INFO_DATA19 = "<callStateInfo/isPassiveEnd>";
    public static final String CALL_INFO_DATA20 = "</callStateInfo/isPassiveEnd>";
    public static final String CALL_INFO_DATA21 = "<callStateInfo/alertType>";
    public static final String CALL_INFO_DATA22 = "</callStateInfo/alertType>";
    public static final String CALL_INFO_DATA23 = "<callStateInfo/isAccept>";
    public static final String CALL_INFO_DATA24 = "</callStateInfo/isAccept>";
    public static final String CALL_INFO_DATA25 = "<callStateInfo/isTimeout>";
    public static final String CALL_INFO_DATA26 = "</callStateInfo/isTimeout>";
    public static final String CALL_INFO_DATA27 = "<callStateInfo/isInLocalConf>";
    public static final String CALL_INFO_DATA28 = "</callStateInfo/isInLocalConf>";
    public static final String CALL_INFO_DATA29 = "<callStateInfo/isInBridgeConf>";
    public static final String CALL_INFO_DATA30 = "</callStateInfo/isInBridgeConf>";
    public static final String CALL_INFO_DATA31 = "<callStateInfo/completedElsewhere>";
    public static final String CALL_INFO_DATA32 = "</callStateInfo/completedElsewhere>";
    public static final String CALL_INFO_DATA33 = "<callStateInfo/isAutoAnswer>";
    public static final String CALL_INFO_DATA34 = "</callStateInfo/isAutoAnswer>";
    public static final String CALL_INFO_DATA35 = "<callStateInfo/autoAnswerTime>";
    public static final String CALL_INFO_DATA36 = "</callStateInfo/autoAnswerTime>";
    public static final String CALL_INFO_DATA37 = "<callStateInfo/cause>";
    public static final String CALL_INFO_DATA38 = "</callStateInfo/cause>";
    public static final String CALL_INFO_DATA39 = "<callStateInfo/presetMsg>";
    public static final String CALL_INFO_DATA40 = "</callStateInfo/presetMsg>";
    public static final String CALL_INFO_DATA41 = "<callStateInfo/isPaging>";
    public static final String CALL_INFO_DATA42 = "</callStateInfo/isPaging>";
    public static final String CALL_INFO_DATA43 = "<callStateInfo/haveSDP>";
    public static final String CALL_INFO_DATA44 = "</callStateInfo/haveSDP>";
    public static final String CALL_INFO_DATA45 = "<callStateInfo/isPAIHeader>";
    public static final String CALL_INFO_DATA46 = "</callStateInfo/isPAIHeader>";
    /**
     * From here through 98 the tags carry no path, so each matches the first element of that bare
     * name anywhere in the message.
     */
    public static final String CALL_INFO_DATA47 = "<uriType>";
    public static final String CALL_INFO_DATA48 = "</uriType>";
    public static final String CALL_INFO_DATA49 = "<isFwdCallForbidden>";
    public static final String CALL_INFO_DATA50 = "</isFwdCallForbidden>";
    public static final String CALL_INFO_DATA51 = "<isFwdCall>";
    public static final String CALL_INFO_DATA52 = "</isFwdCall>";
    public static final String CALL_INFO_DATA53 = "<fwdFromNum>";
    public static final String CALL_INFO_DATA54 = "</fwdFromNum>";
    public static final String CALL_INFO_DATA55 = "<fwdFromName>";
    public static final String CALL_INFO_DATA56 = "</fwdFromName>";
    public static final String CALL_INFO_DATA57 = "<telNumTel>";
    public static final String CALL_INFO_DATA58 = "</telNumTel>";
    public static final String CALL_INFO_DATA59 = "<disPlayNameTel>";
    public static final String CALL_INFO_DATA60 = "</disPlayNameTel>";
    public static final String CALL_INFO_DATA61 = "<isShareLine>";
    public static final String CALL_INFO_DATA62 = "</isShareLine>";
    public static final String CALL_INFO_DATA63 = "<scaLineId>";
    public static final String CALL_INFO_DATA64 = "</scaLineId>";
    public static final String CALL_INFO_DATA65 = "<bossLineId>";
    public static final String CALL_INFO_DATA66 = "</bossLineId>";
    public static final String CALL_INFO_DATA67 = "<isReplace>";
    public static final String CALL_INFO_DATA68 = "</isReplace>";
    public static final String CALL_INFO_DATA69 = "<replaceId>";
    public static final String CALL_INFO_DATA70 = "</replaceId>";
    public static final String CALL_INFO_DATA71 = "<bossNum>";
    public static final String CALL_INFO_DATA72 = "</bossNum>";
    public static final String CALL_INFO_DATA73 = "<rmtCtrl>";
    public static final String CALL_INFO_DATA74 = "</rmtCtrl>";
    public static final String CALL_INFO_DATA75 = "<switchId>";
    public static final String CALL_INFO_DATA76 = "</switchId>";
    public static final String CALL_INFO_DATA77 = "<isFocus>";
    public static final String CALL_INFO_DATA78 = "</isFocus>";
    public static final String CALL_INFO_DATA79 = "<serverConfType>";
    public static final String CALL_INFO_DATA80 = "</serverConfType>";
    public static final String CALL_INFO_DATA81 = "<serverConfID>";
    public static final String CALL_INFO_DATA82 = "</serverConfID>";
    public static final String CALL_INFO_DATA83 = "<orientType>";
    public static final String CALL_INFO_DATA84 = "</orientType>";
    public static final String CALL_INFO_DATA85 = "<localAddr>";
    public static final String CALL_INFO_DATA86 = "</localAddr>";
    public static final String CALL_INFO_DATA87 = "<remoteAddr>";
    public static final String CALL_INFO_DATA88 = "</remoteAddr>";
    public static final String CALL_INFO_DATA89 = "<enAudioSendMode>";
    public static final String CALL_INFO_DATA90 = "</enAudioSendMode>";
    public static final String CALL_INFO_DATA91 = "<enVideoSendMode>";
    public static final String CALL_INFO_DATA92 = "</enVideoSendMode>";
    public static final String CALL_INFO_DATA93 = "<enDataSendMode>";
    public static final String CALL_INFO_DATA94 = "</enDataSendMode>";
    public static final String CALL_INFO_DATA95 = "<confMediaType>";
    public static final String CALL_INFO_DATA96 = "</confMediaType>";
    public static final String CALL_INFO_DATA97 = "<enConfTopology>";
    public static final String CALL_INFO_DATA98 = "</enConfTopology>";
    public static final String CALL_INFO_DATA99 = "<callStateInfo/b180WithPEM>";
    public static final String CALL_INFO_DATA100 = "</callStateInfo/b180WithPEM>";



    /**
     * paserConferenceInfo reads the conference header with these complete tags, which include the
     * '>'.
     */
    public static final String MSG_CONFERENCE_ID_STA = "<confId>";
    public static final String MSG_CONFERENCE_ID_END = "</confId>";

    public static final String MSG_CONFERENCE_ENTITY_STA = "<conf_entity>";
    public static final String MSG_CONFERENCE_ENTITY_END = "</conf_entity>";

    public static final String MSG_CONFERENCE_STATE_STA = "<conf_state>";
    public static final String MSG_CONFERENCE_STATE_END = "</conf_state>";

    public static final String MSG_CONFERENCE_SUBJECT_STA = "<conf_subject>";
    public static final String MSG_CONFERENCE_SUBJECT_END = "</conf_subject>";

    public static final String MSG_CONFERENCE_MAXCOUNT_STA = "<conf_maxuser_count>";
    public static final String MSG_CONFERENCE_MAXCOUNT_END = "</conf_maxuser_count>";

    public static final String MSG_CONFERENCE_CURCOUNT_STA = "<conf_user_count>";
    public static final String MSG_CONFERENCE_CURCOUNT_END = "</conf_user_count>";

    /**
     * These are prefixes only. paserConferenceInfo appends the slot number and '>', so
     * "<user_entity1>" cannot also match "<user_entity10>".
     */
    public static final String MSG_CONFERENCE_USER_ENTITY_STA = "<user_entity";
    public static final String MSG_CONFERENCE_USER_ENTITY_END = "</user_entity";

    public static final String MSG_CONFERENCE_USER_STATE_STA = "<user_state";
    public static final String MSG_CONFERENCE_USER_STATE_END = "</user_state";

    /**
     * These prefixes also take an index and '>' in paserServiceRightCfg, giving tags such as
     * "<Right0>" and "</Right0>".
     */
    public static final String MSG_SERVICERIGHT_CONFIG_RIGHT_STA = "<Right";
    public static final String MSG_SERVICERIGHT_CONFIG_RIGHT_END = "</Right";

    public static final String MSG_SERVICERIGHT_CONFIG_REGISTER_STA = "<Register";
    public static final String MSG_SERVICERIGHT_CONFIG_REGISTER_END = "</Register";

    public static final String MSG_SERVICERIGHT_CONFIG_ACTIVEACCESSCODE_STA = "<ActiveAccessCode";
    public static final String MSG_SERVICERIGHT_CONFIG_ACTIVEACCESSCODE_END = "</ActiveAccessCode";

    public static final String MSG_SERVICERIGHT_CONFIG_DEACTIVEACCESSCODE_STA = "<DeactiveAccessCode";
    public static final String MSG_SERVICERIGHT_CONFIG_DEACTIVEACCESSCODE_END = "</DeactiveAccessCode";

    /**
     * This prefix does two jobs. parserMsgWaitInfo reads its first bare match to find the highest
     * record index, then appends each index to read the records.
     */
    public static final String MSG_WAIT_INFOS_MSGTYPE_STA = "<msgType";
    public static final String MSG_WAIT_INFOS_MSGTYPE_END = "</msgType";

    public static final String MSG_WAIT_INFOS_NEWMSGNUM_STA = "<newMsgNum";
    public static final String MSG_WAIT_INFOS_NEWMSGNUM_END = "</newMsgNum";

    public static final String MSG_WAIT_INFOS_OLDMSGNUM_STA = "<oldMsgNum";
    public static final String MSG_WAIT_INFOS_OLDMSGNUM_END = "</oldMsgNum";

	public static final String MSG_WAIT_INFOS_NEWEMGMSGNUM_STA = "<newEmgMsgNum";
    public static final String MSG_WAIT_INFOS_NEWEMGMSGNUM_END = "</newEmgMsgNum";

    public static final String MSG_WAIT_INFOS_OLDEMGMSGNUM_STA = "<oldEmgMsgNum";
    public static final String MSG_WAIT_INFOS_OLDEMGMSGNUM_END = "</oldEmgMsgNum";

    public static final String MSG_WAIT_INFOS_SUBSCRIBER_STA = "<subscriber";
    public static final String MSG_WAIT_INFOS_SUBSCRIBER_END = "</subscriber";

    public static final String STARTCALL_RESULT_STA = "<startResult>";
    public static final String STARTCALL_RESULT_END = "</startResult>";

    public static final String SERVICE_CALL_TYPE_STA = "<type>";
	public static final String SERVICE_CALL_TYPE_END = "</type>";
    public static final String SESSION_CODEC_MEDIATYPE_STA = "<mediaType>";
    public static final String SESSION_CODEC_MEDIATYPE_END = "</mediaType>";
    public static final String SESSION_CODEC_CODECTYPE_STA = "<codecType>";
    public static final String SESSION_CODEC_CODECTYPE_END = "</codecType>";
    public static final String SESSION_CODEC_CODECNAME_STA = "<codecName>";
    public static final String SESSION_CODEC_CODECNAME_END = "</codecName>";
    public static final String VIDEO_ORIENTTYPE_STA = "<orientType>";
    public static final String VIDEO_ORIENTTYPE_END = "</orientType>";

    /**
     * parserHistoryInfo uses this prefix the same way: a bare match for the bound, then
     * "<historyNum" + i + ">" for each entry.
     */
    public static final String IMS_FORWARD_RESULT_HISTORYNUM_STA = "<historyNum";
    public static final String IMS_FORWARD_RESULT_HISTORYNUM_END = "</historyNum";

    /*the following definition of the keyword in xml format*/
    public static final String STATISTIC_MOS_MOS_STA = "<mos>";
    public static final String STATISTIC_MOS_MOS_END = "</mos>";

    /**
     * Each statistic tag here is complete with its '>', so it names exactly one element and cannot
     * match a longer tag that shares its prefix.
     */
    public static final String STATISTIC_NETINFO_DELAY_STA = "<delay>";
    public static final String STATISTIC_NETINFO_DELAY_END = "</delay>";

    public static final String STATISTIC_NETINFO_JITTER_STA = "<jitter>";
    public static final String STATISTIC_NETINFO_JITTER_END = "</jitter>";

    public static final String STATISTIC_NETINFO_LOST_STA = "<lost>";
    public static final String STATISTIC_NETINFO_LOST_END = "</lost>";

    public static final String STATISTIC_NETINFO_SEND_DELAY_STA = "<senddelay>";
    public static final String STATISTIC_NETINFO_SEND_DELAY_END = "</senddelay>";

    public static final String STATISTIC_NETINFO_SEND_JITTER_STA = "<sendjitter>";
    public static final String STATISTIC_NETINFO_SEND_JITTER_END = "</sendjitter>";

    public static final String STATISTIC_NETINFO_SEND_LOST_STA = "<sendlost>";
    public static final String STATISTIC_NETINFO_SEND_LOST_END = "</sendlost>";


    /**
     * QoS report tags, again complete, so "<lostval>" and "<ulSendLostValue>" never collide in the
     * plain text search.
     */
    public static final String STATISTIC_QOSINFO_AUDIOCODEC_STA = "<AudioCodec>";
    public static final String STATISTIC_QOSINFO_AUDIOCODEC_END = "</AudioCodec>";

    public static final String STATISTIC_QOSINFO_LOCALIP_STA = "<LocalIP>";
    public static final String STATISTIC_QOSINFO_LOCALIP_END = "</LocalIP>";

    public static final String STATISTIC_QOSINFO_REMOTEIP_STA = "<RemoteIP>";
    public static final String STATISTIC_QOSINFO_REMOTEIP_END = "</RemoteIP>";

    public static final String STATISTIC_QOSINFO_MOS_STA = "<mosval>";
    public static final String STATISTIC_QOSINFO_MOS_END = "</mosval>";

    public static final String STATISTIC_QOSINFO_DELAY_STA = "<delayval>";
    public static final String STATISTIC_QOSINFO_DELAY_END = "</delayval>";

    public static final String STATISTIC_QOSINFO_JITTER_STA = "<jitterval>";
    public static final String STATISTIC_QOSINFO_JITTER_END = "</jitterval>";

    public static final String STATISTIC_QOSINFO_LOST_STA = "<lostval>";
    public static final String STATISTIC_QOSINFO_LOST_END = "</lostval>";

    public static final String STATISTIC_QOSINFO_SPEECH_LEVEL_STA = "<ulSpeechLevel>";
    public static final String STATISTIC_QOSINFO_SPEECH_LEVEL_END = "</ulSpeechLevel>";

    public static final String STATISTIC_QOSINFO_BYTES_RECV_STA = "<ulBytesRecv>";
    public static final String STATISTIC_QOSINFO_BYTES_RECV_END = "</ulBytesRecv>";

    public static final String STATISTIC_QOSINFO_BYTES_SEND_STA = "<ulBytesSend>";
    public static final String STATISTIC_QOSINFO_BYTES_SEND_END = "</ulBytesSend>";

    public static final String STATISTIC_QOSINFO_NOISE_LEVEL_STA = "<ulNoiseLevel>";
    public static final String STATISTIC_QOSINFO_NOISE_LEVEL_END = "</ulNoiseLevel>";

    public static final String STATISTIC_QOSINFO_SEND_MOS_VALUE_STA = "<fSendMosValue>";
    public static final String STATISTIC_QOSINFO_SEND_MOS_VALUE_END = "</fSendMosValue>";

    public static final String STATISTIC_QOSINFO_SEND_JITTER_VALUE_STA = "<ulSendJitterValue>";
    public static final String STATISTIC_QOSINFO_SEND_JITTER_VALUE_END = "</ulSendJitterValue>";

    public static final String STATISTIC_QOSINFO_SEND_LOST_VALUE_STA = "<ulSendLostValue>";
    public static final String STATISTIC_QOSINFO_SEND_LOST_VALUE_END = "</ulSendLostValue>";

    public static final String STATISTIC_QOSINFO_SEND_NOISE_LEVEL_STA = "<ulSendNoiseLevel>";
    public static final String STATISTIC_QOSINFO_SEND_NOISE_LEVEL_END = "</ulSendNoiseLevel>";

    public static final String STATISTIC_QOSINFO_SEND_SPEECH_LEVEL_STA = "<ulSendSpeechLevel>";
    public static final String STATISTIC_QOSINFO_SEND_SPEECH_LEVEL_END = "</ulSendSpeechLevel>";

    public static final String STATISTIC_QOSINFO_NET_LOST_VALUE_STA = "<ulNetLostValue>";
    public static final String STATISTIC_QOSINFO_NET_LOST_VALUE_END = "</ulNetLostValue>";

    public static final String STATISTIC_QOSINFO_RTP_LOST_VALUE_STA = "<ulRtpLossValue>";
    public static final String STATISTIC_QOSINFO_RTP_LOST_VALUE_END = "</ulRtpLossValue>";

    public static final String STATISTIC_QOSINFO_MAX_CONTINUE_LOSS_STA= "<MaxcontinueLoss>";
    public static final String STATISTIC_QOSINFO_MAX_CONTINUE_LOSS_END = "</MaxcontinueLoss>";

    public static final String STATISTIC_QOSINFO_5S_MAX_CONTINUE_LOSS_STA = "<5sMaxcontinueLoss>";
    public static final String STATISTIC_QOSINFO_5S_MAX_CONTINUE_LOSS_END = "</5sMaxcontinueLoss>";

    public static final String STATISTIC_QOSINFO_ACTIVIE_TIME_STA = "<uiActiveTime>";
    public static final String STATISTIC_QOSINFO_ACTIVIE_TIME_END = "</uiActiveTime>";

    public static final String STATISTIC_QOSINFO_ABNORMITYTIME_STA = "<abnormityTime>";
    public static final String STATISTIC_QOSINFO_ABNORMITYTIME_END = "</abnormityTime>";

    public static final String STATISTIC_QOSINFO_TC_ERROR_NUM_STA = "<uiTcErrorNum>";
    public static final String STATISTIC_QOSINFO_TC_ERROR_NUM_END = "</uiTcErrorNum>";

    public static final String STATISTIC_QOSINFO_CALLEND_NOTIFY_STA = "<bCallEndNotify>";
    public static final String STATISTIC_QOSINFO_CALLEND_NOTIFY_END = "</bCallEndNotify>";

    public static final String STATISTIC_QOSINFO_HMEVERSION_STA = "<HMEVersion>";
    public static final String STATISTIC_QOSINFO_HMEVERSION_END = "</HMEVersion>";

    public static final String STATISTIC_QOSINFO_AVG_BYTES_SEND_PER_PKT_STA = "<uiAvgBytesSendPerPkt>";
    public static final String STATISTIC_QOSINFO_AVG_BYTES_SEND_PER_PKT_END = "</uiAvgBytesSendPerPkt>";

    public static final String STATISTIC_QOSINFO_AVG_BYTES_RECV_PER_PKT_STA = "<uiAvgBytesRecvPerPkt>";
    public static final String STATISTIC_QOSINFO_AVG_BYTES_RECV_PER_PKT_END = "</uiAvgBytesRecvPerPkt>";

    public static final String STATISTIC_QOSINFO_CONF_INDEX_STA = "<acConfIndex>";
    public static final String STATISTIC_QOSINFO_CONF_INDEX_END = "</acConfIndex>";


    /**
     * Builds a MediaInfo from a decode-success notice. It uses Integer.parseInt rather than
     * stringToInt, so a missing callId or media type tag leaves findStringElement's "" default and
     * parseInt throws NumberFormatException. No partial MediaInfo comes back in that case.
     */
    public static MediaInfo getDecodeSuccessInfo(String ar)
    {
        MediaInfo media = new MediaInfo();
        int mediaTypeTemp=-1;
        // Starts as NotSet and changes only for the two values tested below.
        MediaType mediaType=MediaType.NotSet;
        media.id = Integer.parseInt(findStringElement(ar, CALLID_STA, CALLID_END, ""));
        mediaTypeTemp = Integer.parseInt(findStringElement(ar, "<enMeidaType>", "</enMeidaType>", ""));
        // 2: video channel, 3: data channel
        if(mediaTypeTemp==2)
        {
            mediaType=MediaType.CALL_E_DECODE_SUCCESS_VIDEO;
        }
        else if(mediaTypeTemp==3)
        {
            mediaType=MediaType.CALL_E_DECODE_SUCCESS_DATA;
        }
        else
        {
            // Any other value, such as 1 or 4, keeps mediaType at NotSet after this log line. The
            // MediaInfo is still returned with the parsed id.
            AppLog.verbose("huawei", "error mediaType!");
        }
        media.mediaType = mediaType;
        return media;
    }

    /**
     * Returns the text between the first occurrence of targetStr and the first targetStrEnd found
     * at or after it. It returns defaultValue when data is null or empty, when the start tag is
     * absent, or when no end tag follows. Example: "<a>7</a><a>9</a>" with "<a>" and "</a>" gives
     * "7", because later duplicates are never reached. Nothing is trimmed or unescaped, so " 7 "
     * comes back with its spaces.
     */
    public static String findStringElement(String data,String targetStr,String targetStrEnd,String defaultValue)
    {
        String strTemp=defaultValue;
        if((data==null)||(data.equals("")))
        {
            return strTemp;
        }
        // A missing start tag gives -1. The end search on the next line then starts at 0, since
        // Java treats a negative start as 0, but the -1 test rejects that result anyway.
        int index=data.indexOf(targetStr);
        // Searching from index, not from 0, skips any end tag that appears earlier in the text
        // than the start tag.
        int lastIndex=data.indexOf(targetStrEnd,index);
        if((index != -1) && (lastIndex != -1) && (lastIndex > index))
        {
            // The start tag's length is skipped so only the content is kept. In
            // "<callId>12</callId>" index is 0, the content begins at 8 and the end tag at 10,
            // giving "12".
            strTemp=data.substring(index + targetStr.length(), lastIndex);
        }
        return strTemp;
    }

    /**
     * Parses a decimal int and returns defaultValue for null, empty or unparsable text.
     * Integer.parseInt accepts a leading sign but no spaces, decimals or out-of-range values. So
     * "-3" gives -3, while " 3", "3.0" and "99999999999" all give the default. Paired with
     * findStringElement's "" default, a missing tag becomes this fallback instead of an exception.
     */
    public static int stringToInt(String data,int defaultValue)
    {
        int inttemp = defaultValue;
        if((data != null)&&(!data.equals("")))
        {
            try
            {
                // inttemp is assigned only if parsing succeeds, so a NumberFormatException leaves
                // it at the default. The caller cannot tell a bad value from a missing one.
                inttemp = Integer.parseInt(data);
            }
            catch(NumberFormatException e)
            {
            }
        }
        return inttemp;
    }

    /**
     * Same contract as stringToInt, for float. "0.25" gives 0.25f and "1e3" gives 1000.0f, while
     * null, "" or "abc" give defaultValue.
     */
    public static float stringToFloat(String data,float defaultValue)
    {
        float temp = defaultValue;
        if((data != null)&&(!data.equals("")))
        {
            try
            {
                // Float.parseFloat also accepts forms such as "NaN" and "Infinity", and those pass
                // through as float values, not the default.
                temp = Float.parseFloat(data);
            }
            catch(NumberFormatException e)
            {
            }
        }
        return temp;
    }

    /**
     * Wraps the object as "<jalroVan><SimpleClassName>…</SimpleClassName></jalroVan>". The top level
     * passes BUTT, so its tags carry no index. A null o throws NullPointerException at getClass.
     */
    public static String parseToString(Object o)
    {
        String name = o.getClass().getName();
        name = getName(name);
        StringBuilder result = new StringBuilder();
        // The outer "<jalroVan>" pair is the same wrapper that the hand-written builders below
        // produce, so both kinds of request share one envelope.
        result.append("<jalroVan>").append("<" + name + ">");
        // Only this top-level call passes BUTT. Lists inside the object are written by process
        // with element positions as suffixes.
        result.append(process(o, BUTT));
        result.append("</" + name + ">").append("</jalroVan>");
        return result.toString();
    }

    /**
     * Writes one element per declared field of o, named after the field, with num appended unless
     * num is BUTT. String and Integer values use String.valueOf. A List becomes a "<nameSize>"
     * count followed by each element's fields, written recursively with that element's position as
     * suffix. Any other field, boxed primitives included, uses toString. A null value gives an
     * empty element pair, and a null List is omitted entirely, size tag included.
     */
    private static String process(Object o, int num)
    {
        StringBuilder result = new StringBuilder();
        try
        {
            // 获得对象的所有属性
            Class<?> clazz = o.getClass();
            // getDeclaredFields returns private and static fields of this class but not inherited
            // ones. The JDK promises no particular order, so tag order in the output follows
            // whatever order the runtime returns.
            Field[] fields = clazz.getDeclaredFields();
            String numtemp;
            // Example: with num 2 a field callId is written as "<callId2>…</callId2>", and with
            // BUTT as "<callId>…</callId>".
            if (num == BUTT)
            {
                numtemp = "";
            }
            else
            {
                numtemp = String.valueOf(num);
            }
            for (Field field : fields)
            {
                // Lets field.get read private fields. Without it, get would throw
                // IllegalAccessException and the catch below would end the walk.
                field.setAccessible(true);
                String fieldName = field.getName();

                // Field names contain no dot, so getName returns them unchanged here.
                fieldName = getName(fieldName);

                // This compares exact classes, so an int field is not Integer.class and falls to
                // the last branch. That branch prints the same digits through the boxed value's
                // toString.
                if ((field.getType() == String.class) || (field.getType() == Integer.class))
                {
                    result.append("<" + fieldName + numtemp + ">");
                    if (field.get(o) != null) {
						result.append(String.valueOf(field.get(o)));
					}
                    result.append("</" + fieldName + numtemp + ">");
                }
                else if (field.getType() == java.util.List.class)
                {
                   int i = 0;

                   // This is a raw cast: element types are not checked, and each element goes to
                   // process as a plain Object. A null element would fail at its getClass call.
                   List value = (List) field.get(o);

                   if(value != null)
                   {
                       // Example: a top-level field users holding two items gives
                       // "<usersSize>2</usersSize>". It is followed by the first item's fields
                       // suffixed 0 and the second item's suffixed 1, with no tag wrapping each
                       // item.
                       result.append("<" + fieldName + numtemp + "Size>");
                       result.append(String.valueOf(value.size()));
                       result.append("</" + fieldName + numtemp + "Size>");

                       for (Object obj : value)
                       {
                           // The element's position, not numtemp, is passed down. A list nested in
                           // item 1 therefore gets a size tag with suffix 1 but numbers its own
                           // items from 0 again.
                           result.append(process(obj, i)); // 递归实现
                           i++;
                       }
                   }

                }
                else
                {
                    result.append("<" + fieldName + numtemp + ">");
                    if (field.get(o) != null)
                    {
                        // Enums, nested objects and other types rely on their own toString here.
                        // Nested non-List objects are not walked field by field.
                        result.append(field.get(o).toString());
                    }
                    result.append("</" + fieldName + numtemp + ">");
                }

            }
        }
        catch (IllegalAccessException e)
        {
            // The catch sits outside the loop, so one unreadable field stops the walk. The partial
            // text built so far is still returned.
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Keeps the text after the last '.', e.g. "app.jalrovan.CallInfo" becomes "CallInfo". A name
     * without a dot, such as a field name, is returned unchanged. A nested class keeps its '$'
     * part, as in "Outer$Inner".
     */
    private static String getName(String name)
    {
        int index = name.lastIndexOf(".");
        if (index != -1)
        {
            name = name.substring(index + 1);
        }
        return name;
    }

    /**
     * Returns false and logs a debug line naming strNameType only when data is below BUTT, that is
     * -2 or less. -1, 0 and every positive value return true.
     */
    public static boolean checkInt(int data,String strNameType)
    {
        boolean bRet = true;
        if (data < BUTT)
        {
            bRet = false;
            AppLog.debug("huawei", strNameType + " param is wrong");
        }
        return bRet;
    }

    /**
     * Rejects only the empty string. Because "".equals(null) is false, a null data returns true
     * and logs nothing.
     */
    public static boolean checkString(String data, String strNameType)
    {
        boolean bRet = true;
        if ("".equals(data))
        {
            bRet = false;
            AppLog.debug("huawei", strNameType + " param is wrong");
        }
        return bRet;
    }

    /**
     * Fills a CallInfo from the CALL_INFO_DATA tag pairs plus one literal tag. Each numeric field
     * goes through Integer.valueOf, which throws NumberFormatException on the "" default. So every
     * numeric tag must be present with a plain integer, and the first missing one aborts the parse
     * with nothing returned. Text fields simply become "" when their tag is absent.
     */
    public static CallInfo parseCallInfo(String strInfo){
    	CallInfo callInfo = new CallInfo();
    	callInfo.sipAccountId = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA1, CALL_INFO_DATA2, ""));
		// Example: "<callStateInfo/callId>5</callStateInfo/callId>" sets callId to 5; the slash is
		// just part of the tag text being searched.
		callInfo.callId = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA3, CALL_INFO_DATA4, ""));
		callInfo.callType = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA5, CALL_INFO_DATA6, ""));
		callInfo.callState = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA7, CALL_INFO_DATA8, ""));
		// telNum, remoteUri and displayName are kept as raw text, with "" as the fallback.
		callInfo.telNum = findStringElement(strInfo, CALL_INFO_DATA9, CALL_INFO_DATA10, "");
		callInfo.remoteUri = findStringElement(strInfo, CALL_INFO_DATA11, CALL_INFO_DATA12, "");
		callInfo.displayName = findStringElement(strInfo, CALL_INFO_DATA13, CALL_INFO_DATA14, "");
		callInfo.reasonCode = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA15, CALL_INFO_DATA16, ""));
		callInfo.isPassiveEnd = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA19, CALL_INFO_DATA20, ""));
		callInfo.alertType = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA21, CALL_INFO_DATA22, ""));
		callInfo.isAccept = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA23, CALL_INFO_DATA24, ""));
		callInfo.isTimeout = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA25, CALL_INFO_DATA26, ""));
		callInfo.isInLocalConf = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA27, CALL_INFO_DATA28, ""));
		callInfo.isInBridgeConf = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA29, CALL_INFO_DATA30, ""));
		callInfo.completedElsewhere = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA31, CALL_INFO_DATA32, ""));
		callInfo.isAutoAnswer = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA33, CALL_INFO_DATA34, ""));
		callInfo.autoAnswerTime = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA35, CALL_INFO_DATA36, ""));
		callInfo.cause = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA37, CALL_INFO_DATA38, ""));
		callInfo.presetMsg = findStringElement(strInfo, CALL_INFO_DATA39, CALL_INFO_DATA40, "");
		callInfo.isPaging = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA41, CALL_INFO_DATA42, ""));
		callInfo.haveSdp = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA43, CALL_INFO_DATA44, ""));
		callInfo.isPaiHeader = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA45, CALL_INFO_DATA46, ""));
		// From here the bare tags (47 onward) are searched, so the first element of that name
		// anywhere in the message is used.
		callInfo.uriType = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA47, CALL_INFO_DATA48, ""));
		callInfo.isFwdCallForbidden = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA49, CALL_INFO_DATA50, ""));
		callInfo.isFwdCall = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA51, CALL_INFO_DATA52, ""));
		callInfo.fwdFromNum = findStringElement(strInfo, CALL_INFO_DATA53, CALL_INFO_DATA54, "");
		callInfo.fwdFromName = findStringElement(strInfo, CALL_INFO_DATA55, CALL_INFO_DATA56, "");
		callInfo.telNumTel = findStringElement(strInfo, CALL_INFO_DATA57, CALL_INFO_DATA58, "");
		callInfo.displayNameTel = findStringElement(strInfo, CALL_INFO_DATA59, CALL_INFO_DATA60, "");
		callInfo.isShareLine = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA61, CALL_INFO_DATA62, ""));
		callInfo.scaLineId = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA63, CALL_INFO_DATA64, ""));
		callInfo.bossLineId = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA65, CALL_INFO_DATA66, ""));
		callInfo.isReplace = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA67, CALL_INFO_DATA68, ""));
		callInfo.replaceId = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA69, CALL_INFO_DATA70, ""));
		callInfo.bossNum = findStringElement(strInfo, CALL_INFO_DATA71, CALL_INFO_DATA72, "");
		callInfo.rmtCtrl = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA73, CALL_INFO_DATA74, ""));
		callInfo.switchId = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA75, CALL_INFO_DATA76, ""));
		callInfo.isFocus= Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA77, CALL_INFO_DATA78, ""));
		// serverConfType and serverConfId are stored as text, unlike the numeric fields around
		// them, and never throw.
		callInfo.serverConfType = findStringElement(strInfo, CALL_INFO_DATA79, CALL_INFO_DATA80, "");
		callInfo.serverConfId = findStringElement(strInfo, CALL_INFO_DATA81, CALL_INFO_DATA82, "");
		callInfo.orientType = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA83, CALL_INFO_DATA84, ""));
		callInfo.localAddr = findStringElement(strInfo, CALL_INFO_DATA85, CALL_INFO_DATA86, "");
		callInfo.remoteAddr = findStringElement(strInfo, CALL_INFO_DATA87, CALL_INFO_DATA88, "");
		callInfo.enAudioSendMode = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA89, CALL_INFO_DATA90, ""));
		callInfo.enVideoSendMode = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA91, CALL_INFO_DATA92, ""));
		callInfo.enDataSendMode = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA93, CALL_INFO_DATA94, ""));
		callInfo.confMediaType = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA95, CALL_INFO_DATA96, ""));
		callInfo.enConfTopology = Integer.valueOf(findStringElement(strInfo, CALL_INFO_DATA97, CALL_INFO_DATA98, ""));
		// This tag has no constant and is read by its literal text. Like the other integer fields
		// it must be present and numeric.
		callInfo.isRmtLyncTerminal = Integer.valueOf(findStringElement(strInfo, "<isRmtLyncTerminal>", "</isRmtLyncTerminal>", ""));
        return callInfo;
    }

    /**
     * Builds a CallInfo holding one audio, one video and one data stream from flat tags that join
     * a stream prefix and a field name, as in "<videoStreamInfo_ulWidth>". Flags go through
     * TupBool.getByIndex and TransportType.getByIndex after Integer.valueOf. Rates and sizes are
     * parsed as ints, and loss, jitter and delay as floats. Every numeric tag must exist with a
     * parsable value, or the "" default makes the parse throw; text tags fall back to "".
     */
    public static CallInfo parseChannelInfo(String strInfo){
    	CallInfo callInfo = new CallInfo();
    	AudioStreamInfo audioInfo = new AudioStreamInfo();
    	StreamInfo videoInfo = new StreamInfo();
    	StreamInfo dataInfo = new StreamInfo();
    	// The two call-level flags are integers passed to TupBool.getByIndex, so a missing tag
    	// throws before any stream is read.
    	callInfo.isIn = TupBool.getByIndex(Integer.valueOf(findStringElement(strInfo, "<bIsIn>", "</bIsIn>", "")));
    	callInfo.isEndCall = TupBool.getByIndex(Integer.valueOf(findStringElement(strInfo, "<bIsEndCall>", "</bIsEndCall>", "")));
    	callInfo.localIp = findStringElement(strInfo, "<aclocalIp>", "</aclocalIp>", "");
    	callInfo.remoteNum = findStringElement(strInfo, "<acRemoteNum>", "</acRemoteNum>", "");
    	callInfo.localNum = findStringElement(strInfo, "<acLocalNum>", "</acLocalNum>", "");
    	callInfo.ctValue = Integer.valueOf(findStringElement(strInfo, "<ctValue>", "</ctValue>", ""));

    	// The audio stream uses the "audioStreamInfo_" prefix on every tag it reads.
    	audioInfo.isCalling = TupBool.getByIndex(Integer.valueOf(findStringElement(strInfo, "<audioStreamInfo_bIsCalling>", "</audioStreamInfo_bIsCalling>", "")));
    	audioInfo.encodeProtocol = findStringElement(strInfo, "<audioStreamInfo_encodeProtocol>", "</audioStreamInfo_encodeProtocol>", "");
    	audioInfo.decodeProtocol = findStringElement(strInfo, "<audioStreamInfo_decodeProtocol>", "</audioStreamInfo_decodeProtocol>", "");
    	audioInfo.channelId = Integer.valueOf(findStringElement(strInfo, "<audioStreamInfo_channelId>", "</audioStreamInfo_channelId>", ""));
    	audioInfo.sendBitRate = Integer.valueOf(findStringElement(strInfo, "<audioStreamInfo_sendBitRate>", "</audioStreamInfo_sendBitRate>", ""));
    	audioInfo.recvBitRate = Integer.valueOf(findStringElement(strInfo, "<audioStreamInfo_recvBitRate>", "</audioStreamInfo_recvBitRate>", ""));
    	audioInfo.sendLossFraction = Float.valueOf(findStringElement(strInfo, "<audioStreamInfo_sendLossFraction>", "</audioStreamInfo_sendLossFraction>", ""));
    	audioInfo.sendNetLossFraction = Float.valueOf(findStringElement(strInfo, "<audioStreamInfo_sendNetLossFraction>", "</audioStreamInfo_sendNetLossFraction>", ""));
    	audioInfo.sendJitter = Float.valueOf(findStringElement(strInfo, "<audioStreamInfo_sendJitter>", "</audioStreamInfo_sendJitter>", ""));
    	audioInfo.sendDelay = Float.valueOf(findStringElement(strInfo, "<audioStreamInfo_sendDelay>", "</audioStreamInfo_sendDelay>", ""));
    	audioInfo.recvTotalLostPacket = Integer.valueOf(findStringElement(strInfo, "<audioStreamInfo_recvTotalLostPacket>", "</audioStreamInfo_recvTotalLostPacket>", ""));
    	audioInfo.recvLossFraction = Float.valueOf(findStringElement(strInfo, "<audioStreamInfo_recvLossFraction>", "</audioStreamInfo_recvLossFraction>", ""));
    	audioInfo.recvNetLossFraction = Float.valueOf(findStringElement(strInfo, "<audioStreamInfo_recvNetLossFraction>", "</audioStreamInfo_recvNetLossFraction>", ""));
    	audioInfo.recvJitter = Float.valueOf(findStringElement(strInfo, "<audioStreamInfo_recvJitter>", "</audioStreamInfo_recvJitter>", ""));
    	audioInfo.recvDelay = Float.valueOf(findStringElement(strInfo, "<audioStreamInfo_recvDelay>", "</audioStreamInfo_recvDelay>", ""));
    	// The transport type comes from the integer in the bIsSRTP tag, mapped through
    	// TransportType.getByIndex.
    	audioInfo.transportType = TransportType.getByIndex(Integer.valueOf(findStringElement(strInfo, "<audioStreamInfo_bIsSRTP>", "</audioStreamInfo_bIsSRTP>", "")));
    	// Each stream is attached only after all its fields parse. A throw anywhere earlier means
    	// no CallInfo is returned at all.
    	callInfo.audioStreamInfo = audioInfo;

    	videoInfo.encodeProtocol = findStringElement(strInfo, "<videoStreamInfo_encodeProtocol>", "</videoStreamInfo_encodeProtocol>", "");
    	videoInfo.decodeProtocol = findStringElement(strInfo, "<videoStreamInfo_decodeProtocol>", "</videoStreamInfo_decodeProtocol>", "");
    	videoInfo.encodeSize = findStringElement(strInfo, "<videoStreamInfo_encodeSize>", "</videoStreamInfo_encodeSize>", "");
    	videoInfo.decodeSize = findStringElement(strInfo, "<videoStreamInfo_decodeSize>", "</videoStreamInfo_decodeSize>", "");
    	// Integer.parseInt and Float.parseFloat store primitives directly. A missing tag throws
    	// just as the valueOf calls above do.
    	videoInfo.sendFrameRate = Integer.parseInt(findStringElement(strInfo, "<videoStreamInfo_sendFrameRate>", "</videoStreamInfo_sendFrameRate>", ""));
    	videoInfo.recvFrameRate = Integer.parseInt(findStringElement(strInfo, "<videoStreamInfo_recvFrameRate>", "</videoStreamInfo_recvFrameRate>", ""));
    	// The video bit rates come from tags named videoSendBitRate and videoRecvBitRate under the
    	// videoStreamInfo_ prefix.
    	videoInfo.sendBitRate = Integer.parseInt(findStringElement(strInfo, "<videoStreamInfo_videoSendBitRate>", "</videoStreamInfo_videoSendBitRate>", ""));
    	videoInfo.recvBitRate = Integer.parseInt(findStringElement(strInfo, "<videoStreamInfo_videoRecvBitRate>", "</videoStreamInfo_videoRecvBitRate>", ""));
    	videoInfo.encoderProfile = findStringElement(strInfo, "<videoStreamInfo_encoderProfile>", "</videoStreamInfo_encoderProfile>", "");
    	videoInfo.decoderProfile = findStringElement(strInfo, "<videoStreamInfo_decoderProfile>", "</videoStreamInfo_decoderProfile>", "");
    	videoInfo.sendLossFraction = Float.parseFloat(findStringElement(strInfo, "<videoStreamInfo_sendLossFraction>", "</videoStreamInfo_sendLossFraction>", ""));
    	videoInfo.sendJitter = Float.parseFloat(findStringElement(strInfo, "<videoStreamInfo_sendJitter>", "</videoStreamInfo_sendJitter>", ""));
    	videoInfo.sendDelay = Float.parseFloat(findStringElement(strInfo, "<videoStreamInfo_sendDelay>", "</videoStreamInfo_sendDelay>", ""));
    	videoInfo.recvLossFraction = Float.parseFloat(findStringElement(strInfo, "<videoStreamInfo_recvLossFraction>", "</videoStreamInfo_recvLossFraction>", ""));
    	videoInfo.recvJitter = Float.parseFloat(findStringElement(strInfo, "<videoStreamInfo_recvJitter>", "</videoStreamInfo_recvJitter>", ""));
    	videoInfo.recvDelay = Float.parseFloat(findStringElement(strInfo, "<videoStreamInfo_recvDelay>", "</videoStreamInfo_recvDelay>", ""));
    	videoInfo.height = Integer.parseInt(findStringElement(strInfo, "<videoStreamInfo_ulHeight>", "</videoStreamInfo_ulHeight>", ""));
    	videoInfo.width = Integer.parseInt(findStringElement(strInfo, "<videoStreamInfo_ulWidth>", "</videoStreamInfo_ulWidth>", ""));
    	videoInfo.transportType = TransportType.getByIndex(Integer.valueOf(findStringElement(strInfo, "<videoStreamInfo_bIsSRTP>", "</videoStreamInfo_bIsSRTP>", "")));
    	callInfo.videoStreamInfo = videoInfo;

    	// The data stream repeats the video layout under the "dataStreamInfo_" prefix, field for
    	// field.
    	dataInfo.encodeProtocol = findStringElement(strInfo, "<dataStreamInfo_encodeProtocol>", "</dataStreamInfo_encodeProtocol>", "");
    	dataInfo.decodeProtocol = findStringElement(strInfo, "<dataStreamInfo_decodeProtocol>", "</dataStreamInfo_decodeProtocol>", "");
    	dataInfo.encodeSize = findStringElement(strInfo, "<dataStreamInfo_encodeSize>", "</dataStreamInfo_encodeSize>", "");
    	dataInfo.decodeSize = findStringElement(strInfo, "<dataStreamInfo_decodeSize>", "</dataStreamInfo_decodeSize>", "");
    	dataInfo.sendFrameRate = Integer.parseInt(findStringElement(strInfo, "<dataStreamInfo_sendFrameRate>", "</dataStreamInfo_sendFrameRate>", ""));
    	dataInfo.recvFrameRate = Integer.parseInt(findStringElement(strInfo, "<dataStreamInfo_recvFrameRate>", "</dataStreamInfo_recvFrameRate>", ""));
    	// Its bit rates are read from tags ending in videoSendBitRate and videoRecvBitRate, under
    	// the dataStreamInfo_ prefix.
    	dataInfo.sendBitRate = Integer.parseInt(findStringElement(strInfo, "<dataStreamInfo_videoSendBitRate>", "</dataStreamInfo_videoSendBitRate>", ""));
    	dataInfo.recvBitRate = Integer.parseInt(findStringElement(strInfo, "<dataStreamInfo_videoRecvBitRate>", "</dataStreamInfo_videoRecvBitRate>", ""));
    	dataInfo.encoderProfile = findStringElement(strInfo, "<dataStreamInfo_encoderProfile>", "</dataStreamInfo_encoderProfile>", "");
    	dataInfo.decoderProfile = findStringElement(strInfo, "<dataStreamInfo_decoderProfile>", "</dataStreamInfo_decoderProfile>", "");
    	dataInfo.sendLossFraction = Float.parseFloat(findStringElement(strInfo, "<dataStreamInfo_sendLossFraction>", "</dataStreamInfo_sendLossFraction>", ""));
    	dataInfo.sendJitter = Float.parseFloat(findStringElement(strInfo, "<dataStreamInfo_sendJitter>", "</dataStreamInfo_sendJitter>", ""));
    	dataInfo.sendDelay = Float.parseFloat(findStringElement(strInfo, "<dataStreamInfo_sendDelay>", "</dataStreamInfo_sendDelay>", ""));
    	dataInfo.recvLossFraction = Float.parseFloat(findStringElement(strInfo, "<dataStreamInfo_recvLossFraction>", "</dataStreamInfo_recvLossFraction>", ""));
    	dataInfo.recvJitter = Float.parseFloat(findStringElement(strInfo, "<dataStreamInfo_recvJitter>", "</dataStreamInfo_recvJitter>", ""));
    	dataInfo.recvDelay = Float.parseFloat(findStringElement(strInfo, "<dataStreamInfo_recvDelay>", "</dataStreamInfo_recvDelay>", ""));
    	dataInfo.height = Integer.parseInt(findStringElement(strInfo, "<dataStreamInfo_ulHeight>", "</dataStreamInfo_ulHeight>", ""));
    	dataInfo.width = Integer.parseInt(findStringElement(strInfo, "<dataStreamInfo_ulWidth>", "</dataStreamInfo_ulWidth>", ""));
    	dataInfo.transportType = TransportType.getByIndex(Integer.valueOf(findStringElement(strInfo, "<dataStreamInfo_bIsSRTP>", "</dataStreamInfo_bIsSRTP>", "")));
    	callInfo.dataStreamInfo = dataInfo;
    	return callInfo;
    }


    /**
     * Reads a network address record using only text fields and lenient numbers. A message with
     * missing tags still yields a NetAddress, filled with "" and 0.
     */
    public static NetAddress parserNetAddress(String strXml){
    	NetAddress netAddress = new NetAddress();
    	netAddress.address = findStringElement(strXml, "<address>", "</address>", "");
    	netAddress.userName = findStringElement(strXml, "<userName>", "</userName>", "");
    	netAddress.password = findStringElement(strXml, "<password>", "</password>", "");
    	// The raw password text is replaced by PasswordCodec.decode's result, so callers see only
    	// the decoded form in netAddress.password.
    	netAddress.password = PasswordCodec.decode(netAddress.password);
    	// passwordLen is read from its own tag with default 0 and is not recomputed from the
    	// decoded text.
    	netAddress.passwordLen = stringToInt(findStringElement(strXml, "<passwordLen>", "</passwordLen>", ""), 0);
    	netAddress.filePath = findStringElement(strXml, "<filePath>", "</filePath>", "");
    	netAddress.version = findStringElement(strXml, "<version>", "</version>", "");
    	netAddress.acDnValue = findStringElement(strXml, "<acDNValue>", "</acDNValue>", "");
    	// A missing or non-numeric eEUAType tag passes index 0 to EUAType.getByIndex.
    	netAddress.eUAType= EUAType.getByIndex(stringToInt(findStringElement(strXml, "<eEUAType>", "</eEUAType>",  ""),0));
    	return netAddress;
    }

    /**
     * Lenient counterpart of parseCallInfo. It reads bare tag names into a JalroVan through
     * setters, and each integer goes through stringToInt with -1, so missing or malformed tags
     * never throw. Example: a message lacking "<cause>" gives setCause(-1), and one lacking
     * "<telNum>" gives setTelNumber("").
     */
    public static JalroVan paserCallInfo(String strInfo) {
        JalroVan callInfo = new JalroVan();
        callInfo.setCallId(stringToInt(findStringElement(strInfo, CALLID_STA, CALLID_END, ""), -1));
        callInfo.setSipAccountID(stringToInt(findStringElement(strInfo, "<sipaccountId>", "</sipaccountId>", ""),
                -1));
        callInfo.setCallType(stringToInt(findStringElement(strInfo, "<callType>", "</callType>", ""), -1));
        // The closing '>' in "<callState>" keeps it from matching any "<callStateInfo/" tag in the
        // same message.
        callInfo.setCallState(stringToInt(findStringElement(strInfo, "<callState>", "</callState>", ""), -1));
        callInfo.setTelNumber(findStringElement(strInfo, "<telNum>", "</telNum>", ""));
        callInfo.setFromDisplayName(findStringElement(strInfo, "<displayName>", "</displayName>",
                ""));
        callInfo.setReasonCode(stringToInt(findStringElement(strInfo, "<reasonCode>", "</reasonCode>", ""),
                -1));
        // Likewise "<isIn>" cannot match "<isInLocalConf>" or "<isInBridgeConf>", because the '>'
        // must follow directly.
        callInfo.setIsIn(stringToInt(findStringElement(strInfo, "<isIn>", "</isIn>", ""), -1));
        callInfo.setIsPassiveEnd(stringToInt(findStringElement(strInfo, "<isPassiveEnd>", "</isPassiveEnd>",
                ""), -1));
        callInfo.setAlertType(stringToInt(findStringElement(strInfo, "<alertType>", "</alertType>", ""),
                -1));
        callInfo.setIsAccept(stringToInt(findStringElement(strInfo, "<isAccept>", "</isAccept>", ""), -1));
        callInfo.setIsTimeout(stringToInt(findStringElement(strInfo, "<isTimeout>", "</isTimeout>", ""),
                -1));
        callInfo.setIsInLocalConf(stringToInt(findStringElement(strInfo, "<isInLocalConf>", "</isInLocalConf>",
                ""), -1));
        callInfo.setIsInBridgeConf(stringToInt(findStringElement(strInfo, "<isInBridgeConf>", "</isInBridgeConf>",
                ""), -1));
        callInfo.setCompletedElsewhere(stringToInt(findStringElement(strInfo, "<completedElsewhere>", "</completedElsewhere>", ""),
                -1));
        callInfo.setIsAutoAnswer(stringToInt(findStringElement(strInfo, "<isAutoAnswer>", "</isAutoAnswer>", ""),
                -1));
        callInfo.setAutoAnswerTime(stringToInt(findStringElement(strInfo, "<autoAnswerTime>", "</autoAnswerTime>", ""),
                -1));
        callInfo.setCause(stringToInt(findStringElement(strInfo, "<cause>", "</cause>", ""), -1));
        callInfo.setPresetMsg(findStringElement(strInfo, "<presetMsg>", "</presetMsg>", ""));
        callInfo.setIsPaging(stringToInt(findStringElement(strInfo, "<isPaging>", "</isPaging>", ""),
                -1));
        callInfo.setHaveSDP(stringToInt(findStringElement(strInfo, "<haveSDP>", "</haveSDP>", ""), -1));
        callInfo.setPAIHeader(stringToInt(findStringElement(strInfo, "<isPAIHeader>", "</isPAIHeader>", ""),
                -1));

        callInfo.setUriType(stringToInt(findStringElement(strInfo, "<uriType>", "</uriType>", ""),
                -1));
        // The HavePEM value is read from the b180WithPEM tag, as an int with -1 fallback.
        callInfo.setHavePEM(stringToInt(findStringElement(strInfo, "<b180WithPEM>", "</b180WithPEM>", ""),
                -1));

        callInfo.setIsFwdCallForbidden(stringToInt(findStringElement(strInfo, "<isFwdCallForbidden>", "</isFwdCallForbidden>", ""), -1));
        callInfo.setIsFwdCall(stringToInt(findStringElement(strInfo, "<isFwdCall>", "</isFwdCall>", ""), -1));
        callInfo.setFwdFromNum(findStringElement(strInfo, "<fwdFromNum>", "</fwdFromNum>", ""));
        callInfo.setFwdFromName(findStringElement(strInfo, "<fwdFromName>", "</fwdFromName>", ""));
        callInfo.setTelNumTel(findStringElement(strInfo, "<telNumTel>", "</telNumTel>", ""));
        callInfo.setDisplayNameTel(findStringElement(strInfo, "<disPlayNameTel>", "</disPlayNameTel>", ""));
        callInfo.setIsShareLine(stringToInt(findStringElement(strInfo, "<isShareLine>", "</isShareLine>", ""), -1));
        callInfo.setScaLineId(stringToInt(findStringElement(strInfo, "<scaLineId>", "</scaLineId>", ""), -1));
        callInfo.setBossLineId(stringToInt(findStringElement(strInfo, "<bossLineId>", "</bossLineId>", ""), -1));
        callInfo.setIsReplace(stringToInt(findStringElement(strInfo, "<isReplace>", "</isReplace>", ""), -1));
        callInfo.setReplaceId(stringToInt(findStringElement(strInfo, "<replaceId>", "</replaceId>", ""), -1));
        callInfo.setBossNum(findStringElement(strInfo, "<bossNum>", "</bossNum>", ""));
        callInfo.setRmtCtrl(stringToInt(findStringElement(strInfo, "<rmtCtrl>", "</rmtCtrl>", ""), -1));
        callInfo.setSwitchId(stringToInt(findStringElement(strInfo, "<switchId>", "</switchId>", ""), -1));    
        callInfo.setIsFocus(stringToInt(findStringElement(strInfo, "<isFocus>", "</isFocus>", ""), -1));  
        callInfo.setServerConfType(findStringElement(strInfo, "<serverConfType>", "</serverConfType>", ""));
        callInfo.setServerConfID(findStringElement(strInfo, "<serverConfID>", "</serverConfID>", ""));      
        callInfo.setOrientType(stringToInt(findStringElement(strInfo, "<orientType>", "</orientType>", ""), -1));  
        callInfo.setLocalAddr(findStringElement(strInfo, "<localAddr>", "</localAddr>", ""));
        callInfo.setRemoteAddr(findStringElement(strInfo, "<remoteAddr>", "</remoteAddr>", "")); 
        callInfo.setReinvieType(stringToInt(findStringElement(strInfo, "<reinvieType>", "</reinvieType>", ""), -1));   
        // A missing send-mode tag passes -1 to MediaSendMode.getByIndex, and the same holds for
        // the three send modes and for ConfTopologyType below.
        callInfo.setAudioSendMode(MediaSendMode.getByIndex(stringToInt(findStringElement(strInfo, "<enAudioSendMode>", "</enAudioSendMode>", ""), -1)));
        callInfo.setVideoSendMode(MediaSendMode.getByIndex(stringToInt(findStringElement(strInfo, "<enVideoSendMode>", "</enVideoSendMode>", ""), -1)));
        callInfo.setDataSendMode(MediaSendMode.getByIndex(stringToInt(findStringElement(strInfo, "<enDataSendMode>", "</enDataSendMode>", ""), -1)));
        callInfo.setRemoteURI(findStringElement(strInfo, "<remoteURI>", "</remoteURI>", ""));
        callInfo.setConfMediaType(stringToInt(findStringElement(strInfo, "<confMediaType>", "</confMediaType>", ""), -1));
        callInfo.setConfTopology(ConfTopologyType.getByIndex(stringToInt(findStringElement(strInfo, "<enConfTopology>", "</enConfTopology>", ""), -1)));
        callInfo.setConfSubject(findStringElement(strInfo, "<confSubject>", "</confSubject>", ""));
        // isRmtHangup is read as an int with -1 fallback, while rmtEndCallReason stays text with
        // "" fallback.
        callInfo.setIsRmtHangup(stringToInt(findStringElement(strInfo, "<isRmtHangup>", "</isRmtHangup>", ""), -1));
        callInfo.setRmtEndCallReason(findStringElement(strInfo, "<rmtEndCallReason>", "</rmtEndCallReason>", ""));
        return callInfo;
    }

    /**
     * Stores the Result code in count and the whole Attendees text, unsplit, as the single list
     * entry. An absent Attendees tag still yields a one-element list holding "". ConfId and Result
     * default to 0.
     */
    public static CallCfgUserList parserConfAddAttendeeResult(String strInfo)
    {
    	CallCfgUserList info = new CallCfgUserList();
    	info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
    	info.count = stringToInt(findStringElement(strInfo, "<Result>", "</Result>", ""), 0);
    	List<String> list = new ArrayList<String>();
    	list.add(findStringElement(strInfo, "<Attendees>", "</Attendees>", ""));
    	info.users = list;
    	
    	return info;
    }
    
    /**
     * Fills a LinkData with local and remote address type, address, port and protocol. Each
     * integer defaults to -1 and each address to "", so a partial message still returns an object.
     */
    public static LinkData parserLinkInfo(String strInfo)
    {
		LinkData data = new LinkData();
    	data.setSendLinkResult(stringToInt(findStringElement(strInfo, "<sendLinkResult>", "</sendLinkResult>", ""), -1));    	
    	data.setLocalAddressType(stringToInt(findStringElement(strInfo, "<localAddressType>", "</localAddressType>", ""), -1));    	
    	data.setLocalAddress(findStringElement(strInfo, "<localAddress>", "</localAddress>", ""));    	   	
    	data.setLocalPort(stringToInt(findStringElement(strInfo, "<localPort>", "</localPort>", ""), -1));    	
    	data.setLocalProtocal(stringToInt(findStringElement(strInfo, "<localProtocal>", "</localProtocal>", ""), -1));    	
    	data.setRemoteAddressType(stringToInt(findStringElement(strInfo, "<remoteAddressType>", "</remoteAddressType>", ""), -1));    	
    	data.setRemoteAddress(findStringElement(strInfo, "<remoteAddress>", "</remoteAddress>", ""));    	   	
    	data.setRemotePort(stringToInt(findStringElement(strInfo, "<remotePort>", "</remotePort>", ""), -1));    	
    	data.setRemoteProtocal(stringToInt(findStringElement(strInfo, "<remoteProtocal>", "</remoteProtocal>", ""), -1));    	
		return data;
    }
    
    /**
     * Maps an incoming conference notice onto CallCfgDetail. SipAccountID goes to direction,
     * UserNumber to number, GroupUri to uri and ConfIndex to remark. ConfMediaType and CallType
     * use Integer.parseInt and must be present and numeric, while ConfId and CallId default to 0.
     */
    public static CallCfgDetail parserConfIncomingInfo(String strInfo)
    {
    	CallCfgDetail info = new CallCfgDetail();
    	info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
    	info.callType = Integer.parseInt(findStringElement(strInfo, "<ConfMediaType>", "</ConfMediaType>", ""));   	
    	info.callId= stringToInt(findStringElement(strInfo, "<CallId>", "</CallId>", ""), 0);
    	info.direction= stringToInt(findStringElement(strInfo, "<SipAccountID>", "</SipAccountID>", ""), 0);
    	info.number= findStringElement(strInfo, "<UserNumber>", "</UserNumber>", "");
    	info.displayName= findStringElement(strInfo, "<RemoteDisplayName>", "</RemoteDisplayName>", "");    	
    	info.uri= findStringElement(strInfo, "<GroupUri>", "</GroupUri>", "");    	
    	info.remark= findStringElement(strInfo, "<ConfIndex>", "</ConfIndex>", "");
    	info.type= CallType.getByIndex(Integer.parseInt(findStringElement(strInfo, "<CallType>", "</CallType>", "")));
    	
    	return info;
    }
    
    /**
     * Reads ConfId (default 0) and the BaseInfo text into text.
     */
    public static CallCfgSingleText parserSvrConfChairmanNum(String strInfo)
    {
    	CallCfgSingleText info = new CallCfgSingleText();
    	info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
    	info.text = findStringElement(strInfo, "<BaseInfo>", "</BaseInfo>", "");
    	
    	return info;
    }
    
    /**
     * Result goes to valueType and MsgBody to valueText. ConfId and Result default to 0 and the
     * body to "".
     */
    public static CallCfgTypedValue parserSvrConfAttendeeOperateRst(String strInfo)
    {
    	CallCfgTypedValue info = new CallCfgTypedValue();
    	info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
    	info.valueType = stringToInt(findStringElement(strInfo, "<Result>", "</Result>", ""), 0);
    	info.valueText = findStringElement(strInfo, "<MsgBody>", "</MsgBody>", "");

    	return info;
    }
    
    /**
     * Reads four required integers, sipAccountId, contactCount, isLastPack and errorCode, into
     * index, timeout, maxCount and limit. It then appends one PhoneInfo per contact to the list
     * already held in info.items. The contact count stored in timeout is the loop bound, so 0 or a
     * negative count adds nothing.
     */
    public static CallCfgCounter parserOnlineStateInfo(String strInfo)
    {
    	CallCfgCounter info = new CallCfgCounter();
    	info.index = Integer.parseInt(findStringElement(strInfo, "<sipAccountId>", "</sipAccountId>", ""));
    	info.timeout = Integer.parseInt(findStringElement(strInfo, "<contactCount>", "</contactCount>", ""));
    	info.maxCount = Integer.parseInt(findStringElement(strInfo, "<isLastPack>", "</isLastPack>", ""));
    	info.limit = Integer.parseInt(findStringElement(strInfo, "<errorCode>", "</errorCode>", ""));
    	
    	// phones is the same list object as info.items, so each add lands directly in the returned
    	// object.
    	List<PhoneInfo> phones = info.items;
		// Example: timeout 2 reads <d0>, <a0> and <c0>, then <d1>, <a1> and <c1>. Each a and c tag
		// must be numeric or parseInt throws, while a missing d tag gives "".
		for(int i = 0; i < info.timeout; i++)
		{
			PhoneInfo phone = new PhoneInfo();
			phone.text = findStringElement(strInfo, "<d" + i + ">", "</d" + i + ">", "");
			phone.kind = Integer.parseInt(findStringElement(strInfo, "<a" + i + ">", "</a" + i + ">", ""));
			phone.index = Integer.parseInt(findStringElement(strInfo, "<c" + i + ">", "</c" + i + ">", ""));
			phones.add(phone);
		}
    	
    	return info;
    }
    
    /**
     * Reads the conference header: conf_state into remoteId, conf_entity into remoteName and
     * conf_subject into remoteNumber. The maximum and current user counts go into remoteType and
     * remoteState. It then builds member slots whatever those counts say. Missing integers become
     * -1 and missing texts "".
     */
    public static CallCfgRemote paserConferenceInfo(String strInfo)
    {
    	CallCfgRemote confMember = new CallCfgRemote();
    	List<LabelCount> conflist = new ArrayList<LabelCount>();    
    	confMember.remoteId = stringToInt(findStringElement(strInfo , MSG_CONFERENCE_STATE_STA, MSG_CONFERENCE_STATE_END, ""), -1);    	    	
    	confMember.remoteName = findStringElement(strInfo , MSG_CONFERENCE_ENTITY_STA, MSG_CONFERENCE_ENTITY_END, "");    	
    	confMember.remoteNumber = findStringElement(strInfo , MSG_CONFERENCE_SUBJECT_STA, MSG_CONFERENCE_SUBJECT_END, "");
    	confMember.remoteType = stringToInt(findStringElement(strInfo , MSG_CONFERENCE_MAXCOUNT_STA, MSG_CONFERENCE_MAXCOUNT_END, ""), -1);
    	confMember.remoteState = stringToInt(findStringElement(strInfo , MSG_CONFERENCE_CURCOUNT_STA, MSG_CONFERENCE_CURCOUNT_END, ""), -1); 
    	   	            
    	String tempEntityData ;
  	    int tempState ;
    	// The loop runs exactly 52 times. Slots with no matching tags are still added, with label
    	// "" and count -1, so a two-member conference also returns 52 entries.
    	for(int i=0;i<52;i++)
    	{
    		LabelCount labelCount = new LabelCount();
    		// For i 7 this searches "<user_entity7>" to "</user_entity7>", and the matching
    		// user_state pair supplies the count.
    		tempEntityData = findStringElement(strInfo , MSG_CONFERENCE_USER_ENTITY_STA  + i + ">", MSG_CONFERENCE_USER_ENTITY_END + i + ">","");
    		tempState = stringToInt(findStringElement(strInfo , MSG_CONFERENCE_USER_STATE_STA +i +">" , MSG_CONFERENCE_USER_STATE_END +i+">","" ), -1);
    		
    		labelCount.label = tempEntityData;
    		labelCount.count = tempState;
    		conflist.add(labelCount);
    	} 
    	
    	confMember.remoteList = conflist;
    	
    	return confMember;
    }

    /**
     * Returns exactly 52 CallCfgQuad entries, one for each index 0 to 51. Right and Register go
     * into first and second, and the active and deactive access codes into text and label. An
     * index with no tags reads as -1, -1, "" and "".
     */
    public static List<CallCfgQuad> paserServiceRightCfg(String strInfo)
    {
    	List <CallCfgQuad> serviceRight = new ArrayList<CallCfgQuad>();     
    	int tempRight ;
    	int tempRegister;
    	String tempActiveAccessCode;
    	String tempDeactiveAccessCode;
    	 
    	for(int i=0;i<52;i++)
    	{
    		CallCfgQuad callCfgQuadTmp = new CallCfgQuad();
    		// Example: i 3 reads "<Right3>" to "</Right3>"; the appended '>' keeps "<Right3" from
    		// also matching "<Right30>".
    		tempRight = stringToInt(findStringElement(strInfo , MSG_SERVICERIGHT_CONFIG_RIGHT_STA  + i + ">", MSG_SERVICERIGHT_CONFIG_RIGHT_END +i+">","" ), -1);
    		tempRegister = stringToInt(findStringElement(strInfo , MSG_SERVICERIGHT_CONFIG_REGISTER_STA+i+">" ,MSG_SERVICERIGHT_CONFIG_REGISTER_END+i+">","" ),-1);
    		tempActiveAccessCode = findStringElement(strInfo , MSG_SERVICERIGHT_CONFIG_ACTIVEACCESSCODE_STA+i+">" , MSG_SERVICERIGHT_CONFIG_ACTIVEACCESSCODE_END+i+">","");
    		tempDeactiveAccessCode = findStringElement(strInfo ,MSG_SERVICERIGHT_CONFIG_DEACTIVEACCESSCODE_STA+i+">" ,MSG_SERVICERIGHT_CONFIG_DEACTIVEACCESSCODE_END+i+">", "" );
    		
    		callCfgQuadTmp.first = tempRight;
    		callCfgQuadTmp.second = tempRegister;
    		callCfgQuadTmp.text = tempActiveAccessCode;
    		callCfgQuadTmp.label = tempDeactiveAccessCode;
    		serviceRight.add(callCfgQuadTmp);    		
    	}
     	
    	return serviceRight;
    }

    /**
     * Reads history numbers tagged "<historyNum0>", "<historyNum1>" and so on. The bound comes
     * from the first tag starting with "<historyNum": its digits before the first '>'. Example: if
     * "<historyNum2>a</historyNum2>" comes first, tempData is "2>a", len is 2, and entries 0, 1
     * and 2 are read. Returns null, not an empty list, when no such tag exists or its digits do
     * not parse.
     */
    public static List<String> parserHistoryInfo(String strInfo)
    {
    	int len=0;
    	// list stays null unless a bound is read, which is how callers learn the bound was
    	// unreadable.
    	List <String> list = null;
    	String tempData = null;
    	String data1 = null;
    	tempData = findStringElement(strInfo, IMS_FORWARD_RESULT_HISTORYNUM_STA, IMS_FORWARD_RESULT_HISTORYNUM_END, "");
    	// The raw bound text is logged at verbose level before it is parsed.
    	AppLog.verbose("huawei", tempData);
    	// When the tag is absent, tempData is "" and split yields a single empty part. Index 0
    	// therefore exists, and len becomes -1.
    	data1 = tempData.split(">")[0];
    	len = stringToInt(data1, -1);
    	if(len!=-1){
    		list = new ArrayList<String>();
    		// The bound is inclusive, so len acts as the highest index, not a count. An index in
    		// range with no tag adds "".
    		for(int index=0;index<=len;index++){
    		    tempData =  findStringElement(strInfo, IMS_FORWARD_RESULT_HISTORYNUM_STA+index+">", IMS_FORWARD_RESULT_HISTORYNUM_END+index+">", "");
    			list.add(tempData);
    		}
    	}
    	return list;    	
    }
    
    /**
     * Same scheme as parserHistoryInfo, keyed on the first tag starting with "<msgType". Each
     * index from 0 to len inclusive yields one CallCfgFiveInt. Its first to fifth fields hold
     * msgType, the new and old message counts and the new and old emergency counts, each -1 when
     * missing, and text holds the subscriber. Returns null when the bound cannot be read.
     */
    public static List<CallCfgFiveInt> parserMsgWaitInfo(String strInfo)
    {
        int len=0;
        List <CallCfgFiveInt> list = null;
        String tempData = null;
        String data1 = null;
        int data2;
        int data3;
        int data4;
        int data5;
		int data6;
		String data7;
        tempData = findStringElement(strInfo, MSG_WAIT_INFOS_MSGTYPE_STA, MSG_WAIT_INFOS_MSGTYPE_END, "");
        AppLog.verbose("huawei", tempData);
        // Only the digits before the first '>' count. With "<msgType1>…" first, data1 is "1" and
        // two records are read.
        data1 = tempData.split(">")[0];
        len = stringToInt(data1, -1);
        if(len!=-1){
            list = new ArrayList<CallCfgFiveInt>();
            for(int index=0;index<=len;index++){
            	CallCfgFiveInt five = new CallCfgFiveInt();
                // Example: index 0 reads "<msgType0>", "<newMsgNum0>", "<oldMsgNum0>",
                // "<newEmgMsgNum0>", "<oldEmgMsgNum0>" and "<subscriber0>" pairs.
                data2 = stringToInt(findStringElement(strInfo, MSG_WAIT_INFOS_MSGTYPE_STA+index+">", MSG_WAIT_INFOS_MSGTYPE_END+index+">", ""), -1);
                data3 = stringToInt(findStringElement(strInfo, MSG_WAIT_INFOS_NEWMSGNUM_STA+index+">", MSG_WAIT_INFOS_NEWMSGNUM_END+index+">", ""), -1);
                data4 = stringToInt(findStringElement(strInfo, MSG_WAIT_INFOS_OLDMSGNUM_STA+index+">", MSG_WAIT_INFOS_OLDMSGNUM_END+index+">", ""), -1);
                data5 = stringToInt(findStringElement(strInfo, MSG_WAIT_INFOS_NEWEMGMSGNUM_STA+index+">", MSG_WAIT_INFOS_NEWEMGMSGNUM_END+index+">", ""), -1);
                data6 = stringToInt(findStringElement(strInfo, MSG_WAIT_INFOS_OLDEMGMSGNUM_STA+index+">", MSG_WAIT_INFOS_OLDEMGMSGNUM_END+index+">", ""), -1); 
                data7 = findStringElement(strInfo, MSG_WAIT_INFOS_SUBSCRIBER_STA+index+">", MSG_WAIT_INFOS_SUBSCRIBER_END+index+">", "");
                five.first = data2;
                five.second = data3;
                five.third = data4;
                five.fourth = data5;
                five.fifth = data6;
                five.text = data7;
                list.add(five);
            }
        }
        return list;
    }

	/**
	 * Lists devices at indexes 0 to len inclusive, where len is the digits after the first
	 * "<index" tag. Each CallCfgTriple gets strName as label and cameraOrient as priority (-1 if
	 * missing). Returns null when the bound cannot be read.
	 */
	public static List<CallCfgTriple> parserTupmediaDevices(String strInfo)
    {
        int len = 0;
        List <CallCfgTriple> list = null;
        String tempData = null;
        String data1 = null;
        String data2;
        int data3;
        tempData = findStringElement(strInfo, MEDIA_GET_DEVICES_INDEX_STA, MEDIA_GET_DEVICES_INDEX_END, "");
        AppLog.verbose("huawei", tempData);
        data1 = tempData.split(">")[0];
        len = stringToInt(data1, -1);
        if(len!=-1){
            list = new ArrayList<CallCfgTriple>();
            for(int index=0;index<=len;index++){
            	CallCfgTriple triple = new CallCfgTriple();
                data2 = findStringElement(strInfo, MEDIA_GET_DEVICES_STRNAME_STA+index+">", MEDIA_GET_DEVICES_STRNAME_END+index+">", "");
                data3 = stringToInt(findStringElement(strInfo, MEDIA_GET_DEVICES_CAMERAORIENT_STA+index+">", MEDIA_GET_DEVICES_CAMERAORIENT_END+index+">", ""), -1);
                triple.label = data2;
                // kind is the loop position, so entries are numbered 0, 1, 2… whether or not their
                // tags exist.
                triple.kind = index;
                triple.priority = data3;
                list.add(triple);
            }
        }
        return list;
    }
	
    /**
     * Result goes to startValue (default 0) and Passcode to label. ConfMediaType goes through
     * parseInt into endValue, so it must be present and numeric.
     */
    public static CallCfgNamedRange parserSvrConfCreateRst(String strInfo)
    {
    	CallCfgNamedRange info = new CallCfgNamedRange();
    	info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
    	info.startValue = stringToInt(findStringElement(strInfo, "<Result>", "</Result>", ""), 0);
    	info.endValue = Integer.parseInt(findStringElement(strInfo, "<ConfMediaType>", "</ConfMediaType>", ""));
    	info.label = findStringElement(strInfo, "<Passcode>", "</Passcode>", "");
    	return info;
    }
    
    /**
     * ConfId defaults to 0 and the BaseInfo text becomes name.
     */
    public static CallCfgSingleName parserSvrConfSubject(String strInfo)
    {
    	CallCfgSingleName info = new CallCfgSingleName();
    	info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
    	info.name = findStringElement(strInfo, "<BaseInfo>", "</BaseInfo>", "");
    	
    	return info;
    }
 
    /**
     * Fills DataConfParam. Role and DesktopShareMode go through Integer.parseInt into
     * ConfRole.getByIndex and DesktopShareMode.getByIndex, so both tags must be numeric. ConfId,
     * CallId, P2pDataConf and the data-separation flag default to 0, and each text defaults to "".
     */
    public static DataConfParam parserDataConfParam(String strInfo)
    {
    	DataConfParam dataConfParam = new DataConfParam();
    	dataConfParam.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
    	dataConfParam.callId = stringToInt(findStringElement(strInfo, "<CallId>", "</CallId>", ""), 0);
    	dataConfParam.role = ConfRole.getByIndex(Integer.parseInt(findStringElement(strInfo, "<Role>", "</Role>", "")));
    	dataConfParam.dataConfId = findStringElement(strInfo, "<DataConfId>", "</DataConfId>", "");
    	dataConfParam.authKey = findStringElement(strInfo, "<AuthKey>", "</AuthKey>", "");
    	dataConfParam.passCode = findStringElement(strInfo, "<PassCode>", "</PassCode>", "");
    	dataConfParam.cmAddr = findStringElement(strInfo, "<CmAddr>", "</CmAddr>", "");
    	dataConfParam.groupUri = findStringElement(strInfo, "<GroupUri>", "</GroupUri>", "");
    	dataConfParam.extConfType = findStringElement(strInfo, "<ExtConfType>", "</ExtConfType>", "");
    	dataConfParam.charman = findStringElement(strInfo, "<Charman>", "</Charman>", "");
    	dataConfParam.p2pDataConf = stringToInt(findStringElement(strInfo, "<P2pDataConf>", "</P2pDataConf>", ""), 0);
    	dataConfParam.acConfUrl = findStringElement(strInfo, "<acConfUrl>", "</acConfUrl>", "");
    	dataConfParam.acDataRandom =findStringElement(strInfo, "<acDataRandom>", "</acDataRandom>", "");
    	dataConfParam.acEvvoVexRandom = findStringElement(strInfo, "<acEvvoVexRandom>", "</acEvvoVexRandom>", "");
    	dataConfParam.dataSeparated = stringToInt(findStringElement(strInfo, "<DataSepreated>", "</DataSepreated>", ""), 0);
    	dataConfParam.desktopShareMode = DesktopShareMode.getByIndex(Integer.parseInt(findStringElement(strInfo, "<DesktopShareMode>", "</DesktopShareMode>", "")));
    	dataConfParam.acDataConfUrl = findStringElement(strInfo, "<acDataConfUrl>", "</acDataConfUrl>", "");
    	return dataConfParam;
    }

	/**
	 * The decoder tag sets hdAccelerateSecond and the encoder tag sets hdAccelerate. Both must be
	 * numeric or parseInt throws.
	 */
	public static HdacceleSettings parseHdacceleRate(String strInfo) {
		HdacceleSettings hd = new HdacceleSettings();
		hd.hdAccelerateSecond = HdacceleType.getByIndex(Integer.parseInt(findStringElement(strInfo, "<ulHdDecoder>", "</ulHdDecoder>", "")));
		hd.hdAccelerate = HdacceleType.getByIndex(Integer.parseInt(findStringElement(strInfo, "<ulHdEncoder>", "</ulHdEncoder>", "")));
		return hd;
	}

	/**
	 * Each integer defaults to -1 and each text to "", so a registration ack with missing tags
	 * still parses.
	 */
	public static RegisterAck parserRegisterAck(String strInfo) {
		RegisterAck ack = new RegisterAck();
		ack.accountId = stringToInt(findStringElement(strInfo, "<accountId>", "</accountId>", ""), -1);
		ack.regState = stringToInt(findStringElement(strInfo, "<regState>", "</regState>", ""), -1);
		ack.reasonCode = stringToInt(findStringElement(strInfo, "<reasonCode>", "</reasonCode>", ""), -1);
		ack.userNum = findStringElement(strInfo, "<userNum>", "</userNum>", "");
		ack.telNum = findStringElement(strInfo, "<telNum>", "</telNum>", "");
		ack.server = findStringElement(strInfo, "<server>", "</server>", "");
		ack.retryCountBfrSuc = stringToInt(findStringElement(strInfo, "<retryCountBfrSuc>", "</retryCountBfrSuc>", ""), -1);
		ack.registedAddress = findStringElement(strInfo, "<registedAddress>", "</registedAddress>", "");
		return ack;
	}

	/**
	 * Result goes into minValue (default 0). ConfMediaType goes into maxValue and is required,
	 * since it uses parseInt.
	 */
	public static CallCfgRangePair parserSvrConfConnectResult(String strInfo) {
		CallCfgRangePair info = new CallCfgRangePair();
		info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
		info.callId = stringToInt(findStringElement(strInfo, "<CallId>", "</CallId>", ""), 0);
		info.minValue = stringToInt(findStringElement(strInfo, "<Result>", "</Result>", ""), 0);
		info.maxValue = Integer.parseInt(findStringElement(strInfo, "<ConfMediaType>", "</ConfMediaType>", ""));
		
		return info;
	}

	/**
	 * Only the audio encode and decode protocol names are read, into callerName and callerNumber;
	 * the rest of the message is not looked at.
	 */
	public static CallInfoPair paserStreamInfo(String strInfo) {
		CallInfoPair info = new CallInfoPair();
		info.callerName = findStringElement(strInfo, "<audioStreamInfo_encodeProtocol>", "</audioStreamInfo_encodeProtocol>", "");
		info.callerNumber = findStringElement(strInfo, "<audioStreamInfo_decodeProtocol>", "</audioStreamInfo_decodeProtocol>", "");
		return info;
	}

	/**
	 * All three integers default to 0, so this method never throws on a missing tag.
	 */
	public static CallCfgSingleInt parserSvrConfTransferRst(String strInfo) {
		CallCfgSingleInt info = new CallCfgSingleInt();
		info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
		info.callId = stringToInt(findStringElement(strInfo, "<CallId>", "</CallId>", ""), 0);
		info.value = stringToInt(findStringElement(strInfo, "<Result>", "</Result>", ""), 0);
		
		return info;
	}

	/**
	 * Result goes into first with default 0. ConfMediaType goes into second and must be numeric.
	 */
	public static CallCfgPair parserSvrConfOneKeyCnnt(String strInfo){
		CallCfgPair info = new CallCfgPair();
		info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
		info.first = stringToInt(findStringElement(strInfo, "<Result>", "</Result>", ""), 0);
		info.second = Integer.parseInt(findStringElement(strInfo, "<ConfMediaType>", "</ConfMediaType>", ""));
		
		return info; 
	}

	/**
	 * ConfId and Result, both with default 0.
	 */
	public static CallCfgCountOnly parserSvrConfOperateRst(String strInfo) {
		CallCfgCountOnly info = new CallCfgCountOnly();
		info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
		info.count = stringToInt(findStringElement(strInfo, "<Result>", "</Result>", ""), 0);
		
		return info; 
	}

	/**
	 * State goes through parseInt into TupBool.getByIndex for flag, so the tag must be present and
	 * numeric.
	 */
	public static CallCfgFlagHolder parserSvrConfLockState(String strInfo) {
		CallCfgFlagHolder info = new CallCfgFlagHolder();
		info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
		info.flag = TupBool.getByIndex(Integer.parseInt(findStringElement(strInfo, "<State>", "</State>", "")));
		
		return info; 
	}

	/**
	 * Same pattern as the lock state, storing the mapped State in enabled.
	 */
	public static CallCfgToggle parserSvrConfMuteState(String strInfo) {
		CallCfgToggle info = new CallCfgToggle();
		info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
		info.enabled = TupBool.getByIndex(Integer.parseInt(findStringElement(strInfo, "<State>", "</State>", "")));
		
		return info; 
	}

	/**
	 * AttendeeCount sets how many indexed attendees are read, starting at 0; a missing count gives
	 * 0 and an empty list. For each i, AttendeeNumber and AttendeeFullNumber become name and
	 * number, and Role and State pass through getByIndex. Right and AttendeeID become joinTime and
	 * duration, and LinkDesktop and LinkIPPhone become email and phone.
	 */
	public static ConfAttendeeList parserSvrConfList(String strInfo) {
		ConfAttendeeList info = new ConfAttendeeList();
		info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
		info.count = stringToInt(findStringElement(strInfo, "<AttendeeCount>", "</AttendeeCount>", ""), 0);
		ConfAttendee user;
		List<ConfAttendee> people = new ArrayList<ConfAttendee>();
		for(int i = 0; i < info.count;i++)
		{
			user = new ConfAttendee();
			user.name = findStringElement(strInfo, "<AttendeeNumber"+i+">", "</AttendeeNumber"+i+">", "");
			user.number = findStringElement(strInfo, "<AttendeeFullNumber"+i+">", "</AttendeeFullNumber"+i+">", "");
			// Role, State, Right and AttendeeID are parsed with Integer.parseInt. Each must exist
			// for every i below the count, or NumberFormatException ends the whole parse.
			user.role = ConfRole.getByIndex(Integer.parseInt(findStringElement(strInfo, "<Role"+i+">", "</Role"+i+">", "")));
			user.state = ConfAttendeeState.getByIndex(Integer.parseInt(findStringElement(strInfo, "<State"+i+">", "</State"+i+">", "")));
			user.joinTime= Integer.parseInt(findStringElement(strInfo, "<Right"+i+">", "</Right"+i+">", ""));
			user.duration = Integer.parseInt(findStringElement(strInfo, "<AttendeeID"+i+">", "</AttendeeID"+i+">", ""));
			user.email= findStringElement(strInfo, "<LinkDesktop"+i+">", "</LinkDesktop"+i+">", "");
			user.phone = findStringElement(strInfo, "<LinkIPPhone"+i+">", "</LinkIPPhone"+i+">", "");
			people.add(user);
		}
		info.attendees = people;
		return info;
	}

	/**
	 * Reads only ConfId and CallId into a TupConf, both defaulting to 0.
	 */
	public static TupConf parserSvrConfPartInfo(String strInfo) {
		TupConf confInfo = new TupConf();
		confInfo.setConfId(stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0));
		confInfo.setCallId(stringToInt(findStringElement(strInfo, "<CallId>", "</CallId>", ""), 0));
        return confInfo;
	}

	/**
	 * The FstSpeak and SecSpeak texts go into name and number, with ConfId defaulting to 0.
	 */
	public static CallCfgNamePair parserSvrConfAddressor(String strInfo) {
		CallCfgNamePair info = new CallCfgNamePair();
		info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
		info.name = findStringElement(strInfo, "<FstSpeak>", "</FstSpeak>", "");
		info.number = findStringElement(strInfo, "<SecSpeak>", "</SecSpeak>", "");
		return info;
	}

	/**
	 * GroupUri goes into label and ConfIndex into address. ConfMediaType goes into port and is
	 * required.
	 */
	public static CallCfgTripleValue parserSvrConfBeTransferRst(String strInfo) {
		CallCfgTripleValue info = new CallCfgTripleValue();
		info.confId = stringToInt(findStringElement(strInfo, "<ConfId>", "</ConfId>", ""), 0);
		info.callId = stringToInt(findStringElement(strInfo, "<CallId>", "</CallId>", ""), 0);
		info.label = findStringElement(strInfo, "<GroupUri>", "</GroupUri>", "");
		info.address = findStringElement(strInfo, "<ConfIndex>", "</ConfIndex>", "");
		info.port = Integer.parseInt(findStringElement(strInfo, "<ConfMediaType>", "</ConfMediaType>", ""));
		
		return info;
	}

	/**
	 * CallId defaults to 0, and the caller and callee numbers are kept as text.
	 */
	public static CtdCallInfo paserCtdCallInfo(String strInfo) {
		CtdCallInfo info = new CtdCallInfo();
		info.callId = stringToInt(findStringElement(strInfo, "<CallId>", "</CallId>", ""), 0);
		info.callerNum = findStringElement(strInfo, "<CallerNum>", "</CallerNum>", "");
		info.calleeNum = findStringElement(strInfo, "<CalleeNum>", "</CalleeNum>", "");
		
		return info;
	}

	/**
	 * ipAddress is kept as text, while ipType and isKickOff are required numeric tags read through
	 * Integer.parseInt.
	 */
	public static IpConfig parseKickOutInfo(String strInfo) {
		IpConfig keyData = new IpConfig();
		keyData.address = findStringElement(strInfo, "<ipAddress>", "</ipAddress>", "");
		keyData.ipType = IpType.getByIndex(Integer.parseInt(findStringElement(strInfo, "<ipType>", "</ipType>", "")));
		keyData.secure = TupBool.getByIndex(Integer.parseInt(findStringElement(strInfo, "<isKickOff>", "</isKickOff>", "")));
		keyData.port = Integer.parseInt(findStringElement(strInfo, "<isKickOff>", "</isKickOff>", ""));
		return keyData;
	}

	/**
	 * accountId and flag are read into first and second, each defaulting to 0.
	 */
	public static IntPair paserConvene(String strInfo) {
		IntPair intData = new IntPair();
		intData.first = stringToInt(findStringElement(strInfo, "<accountId>", "</accountId>", ""), 0);
		intData.second = stringToInt(findStringElement(strInfo, "<flag>", "</flag>", ""), 0);
		return intData;
	}

	/**
	 * Long version of stringToInt with the 64-bit range, so "9999999999" parses here though it
	 * overflows int. Null, empty or non-numeric text gives defaultValue.
	 */
	public static long stringToLong(String str, long defaultValue)
	{
		long temp = defaultValue;
		if((str != null) && (!str.equals("")))
		{
			try
			{
    			temp = Long.parseLong(str);
			}
			catch (NumberFormatException e)
			{
			}
		}
		return temp;		
	}

	/**
	 * Builds the request text by hand. Every closing tag except the final </jalroVan> is followed
	 * by CRLF. Example: (30, 15) gives
	 * "<jalroVan><videoFrameRate><frameRate>30</frameRate>\r\n<minFrameRate>15</minFrameRate>\r\n</videoFrameRate>\r\n</jalroVan>".
	 */
	public static String getVideoFramerateData(int nValue, int nMinValue)
	{
		StringBuilder result = new StringBuilder();
		result.append("<jalroVan>");
		result.append("<videoFrameRate>");
		result.append("<frameRate>");
		// StringBuilder.append(int) writes plain decimal digits, with a '-' for negatives, so the
		// value needs no escaping inside the tag.
		result.append(nValue);
		result.append("</frameRate>\r\n");
		result.append("<minFrameRate>");
		result.append(nMinValue);
		result.append("</minFrameRate>\r\n");
		result.append("</videoFrameRate>\r\n");
		result.append("</jalroVan>");
		return result.toString();
	}

	/**
	 * Example: (31, 108000, 3600, 14000) gives "<level>31</level>", "<maxMBPS>108000</maxMBPS>",
	 * "<maxFS>3600</maxFS>" and "<maxBR>14000</maxBR>", in that order, inside "<videoLevel>" and
	 * the outer "<jalroVan>".
	 */
	public static String getVideoLevelData(int nLevelValue, int nMaxMBPS, int nMaxFS, int nMaxBR)
	{
		StringBuilder result = new StringBuilder();
		result.append("<jalroVan>");
		result.append("<videoLevel>");
		result.append("<level>");
		result.append(nLevelValue);
		result.append("</level>\r\n");
		result.append("<maxMBPS>");
		result.append(nMaxMBPS);
		result.append("</maxMBPS>\r\n");
		result.append("<maxFS>");
		result.append(nMaxFS);
		result.append("</maxFS>\r\n");
		result.append("<maxBR>");
		result.append(nMaxBR);
		result.append("</maxBR>\r\n");
		result.append("</videoLevel>\r\n");
		result.append("</jalroVan>");
		return result.toString();

	}

	/**
	 * nWidth is written in frameSize, nHeight in minFrameSize and nMaxFramerate in
	 * decodeFrameSize, and the receiver sees only these tag names. Example: (1280, 720, 30) gives
	 * "<frameSize>1280</frameSize>", "<minFrameSize>720</minFrameSize>" and
	 * "<decodeFrameSize>30</decodeFrameSize>".
	 */
	public static String getVideoFramesizeData(int nWidth, int nHeight, int nMaxFramerate)
	{
		StringBuilder result = new StringBuilder();
		result.append("<jalroVan>");
		result.append("<videoFrameSize>");
		result.append("<frameSize>");
		result.append(nWidth);
		result.append("</frameSize>\r\n");
		result.append("<minFrameSize>");
		result.append(nHeight);
		result.append("</minFrameSize>\r\n");
		result.append("<decodeFrameSize>");
		result.append(nMaxFramerate);
		result.append("</decodeFrameSize>\r\n");
		result.append("</videoFrameSize>\r\n");
		result.append("</jalroVan>");
		return result.toString();
	}

	/**
	 * nBitrate, nMinBitrate and nMaxBitrate go into dataRate, minDatarate and maxDatarate, and
	 * nMaxSuppBitrate into maxBw. No range check is made, so a minimum above the maximum is sent
	 * as given.
	 */
	public static String getVideoDatarateData(int nBitrate, int nMinBitrate, int nMaxBitrate, int nMaxSuppBitrate)
	{
		StringBuilder result = new StringBuilder();
		result.append("<jalroVan>");
		result.append("<videoDatarate>");
		result.append("<dataRate>");
		result.append(nBitrate);
		result.append("</dataRate>\r\n");
		result.append("<minDatarate>");
		result.append(nMinBitrate);
		result.append("</minDatarate>\r\n");
		result.append("<maxDatarate>");
		result.append(nMaxBitrate);
		result.append("</maxDatarate>\r\n");
		result.append("<maxBw>");
		result.append(nMaxSuppBitrate);
		result.append("</maxBw>\r\n");
		result.append("</videoDatarate>\r\n");
		result.append("</jalroVan>");
		return result.toString();
	}

	/**
	 * Writes the seven values in the fixed parameter order under "<videoArs>". Example: nArs 1
	 * gives "<ars>1</ars>" followed by CRLF, then the FEC, bit rate, frame rate, frame size and
	 * data shaping tags.
	 */
	public static String getVideoArsData(int nArs, int nArsCtrlFec, int nMaxFecProFac, int nArsCtrlBitRate,
	        int nArsCtrlFrameRate, int nArsCtrlFrameSize, int nArsCtrlDataShaping)
	{
		StringBuilder result = new StringBuilder();
		result.append("<jalroVan>");
		result.append("<videoArs>");
		result.append("<ars>");
		result.append(nArs);
		result.append("</ars>\r\n");
		result.append("<arsCtrlFec>");
		result.append(nArsCtrlFec);
		result.append("</arsCtrlFec>\r\n");
		result.append("<maxFecProFac>");
		result.append(nMaxFecProFac);
		result.append("</maxFecProFac>\r\n");
		result.append("<arsCtrlBitRate>");
		result.append(nArsCtrlBitRate);
		result.append("</arsCtrlBitRate>\r\n");
		result.append("<arsCtrlFrameRate>");
		result.append(nArsCtrlFrameRate);
		result.append("</arsCtrlFrameRate>\r\n");
		result.append("<arsCtrlFrameSize>");
		result.append(nArsCtrlFrameSize);
		result.append("</arsCtrlFrameSize>\r\n");
		result.append("<arsCtrlDataShaping>");
		result.append(nArsCtrlDataShaping);
		result.append("</arsCtrlDataShaping>\r\n");
		result.append("</videoArs>\r\n");
		result.append("</jalroVan>");
		return result.toString();
	}

	/**
	 * Example: (5000, 5100) gives
	 * "<jalroVan><rtpPortRange><minPort>5000</minPort>\r\n<maxPort>5100</maxPort>\r\n</rtpPortRange>\r\n</jalroVan>".
	 */
	public static String getPortRangeData(int nMinPort, int nMaxPort)
	{
		// Like the other builders, the ports are written as given, with no check that nMinPort is
		// below nMaxPort or within the valid port range.
		StringBuilder result = new StringBuilder();
		result.append("<jalroVan>");
		result.append("<rtpPortRange>");
		result.append("<minPort>");
		result.append(nMinPort);
		result.append("</minPort>\r\n");
		result.append("<maxPort>");
		result.append(nMaxPort);
		result.append("</maxPort>\r\n");
		result.append("</rtpPortRange>\r\n");
		result.append("</jalroVan>");
		return result.toString();
	}
}
