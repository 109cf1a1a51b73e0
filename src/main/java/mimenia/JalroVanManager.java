/*
 * Connects Java code to a native call stack. Requests go out through thin public wrappers over
 * private native methods, and native events arrive in processNotifyCallback as a numeric message
 * type plus XML-like text. notifyCallback parses each message with TupParser and keeps per-call
 * state in callMap, keyed by the native call id. It also points realCall at the last call it
 * touched and stores registration results in fields such as sipAccountID. When enableMutiused is
 * 1, a handled message also resolves an account index and fetches that account's callback from
 * Dispatcher, where setSipAccountID stored it. The config setters push tagged string values for
 * the current sipAccountID and skip holder fields left at a not-set sentinel.
 */
package mimenia;

import app.jalrovan.CallAddressInfo;
import app.jalrovan.CallCfgAudioVideo;
import app.jalrovan.CallCfgCounter;
import app.jalrovan.CallCfgFiveInt;
import app.jalrovan.CallCfgHolder;
import app.jalrovan.CallCfgInfo;
import app.jalrovan.CallCfgMedia;
import app.jalrovan.CallCfgMiscExtra;
import app.jalrovan.CallCfgQuad;
import app.jalrovan.CallCfgRegisterExtra;
import app.jalrovan.CallCfgRemote;
import app.jalrovan.CallCfgSIP;
import app.jalrovan.CallCfgSession;
import app.jalrovan.CallCfgTriple;
import app.jalrovan.CallFloatInt;
import app.jalrovan.CallIntState;
import app.jalrovan.CallIntStateA;
import app.jalrovan.CallIntStateB;
import app.jalrovan.CallIntStateFour;
import app.jalrovan.CallStateText;
import app.jalrovan.CtdCallInfo;
import app.jalrovan.HdacceleSettings;
import app.jalrovan.IntPair;
import app.jalrovan.MediaInfo;
import app.jalrovan.RegisterAck;

import android.content.Context;
import android.os.Build;

import com.huawei.AudioDeviceAndroid;

import common.AndroidSceneMode;
import common.AppLog;
import common.AuthType;
import common.DeviceStatus;
import common.Marker;
import common.MediaSendMode;
import common.RejectVideoType;
import common.TupBool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Java side of the native call service. It holds thin wrappers around the tup* native methods and
 * per-account configuration setters. It also holds notifyCallback, which turns native
 * notifications into JalroVan state kept in callMap.
 */
public class JalroVanManager {

	/**
	 * Because this field is static, one AudioDeviceAndroid instance is created when the class is
	 * first initialised. Every JalroVanManager in the process shares it.
	 */
	private static AudioDeviceAndroid Boradcast = new AudioDeviceAndroid();

	/**
	 * Holds the list from the most recent type 256 notification. A parse that returns null leaves
	 * the earlier list in place, so the field only ever moves from one successful parse to the
	 * next.
	 */
	private List<CallCfgQuad> ServiceRightCfg;
	/**
	 * Scratch slot for the account index resolved while one notification is handled. Each case
	 * that needs an index writes it just before the Dispatcher lookup, so the field only ever
	 * holds the most recent lookup, not any lasting account.
	 */
	private int accountIndex;
	/**
	 * Several paths write this field: the return value of every call-starting method and
	 * createCallID, and most notifications that carry a <callId> tag. After any such notification
	 * it therefore holds that message's id, not the id of the last call this object started.
	 */
	private int callId;// 呼叫流水号
	private int confId;
	/**
	 * Replaced only by a type 266 notification whose paserConferenceInfo result is non-null. Until
	 * the first such message it stays null.
	 */
	private CallCfgRemote conferenceInfo;
	/**
	 * Replaced as a whole by a successful type 158 parse. A failed parse keeps the earlier list.
	 */
	private List<String> historyNums;// 历史记录
	/**
	 * The call most recently selected or updated by notifyCallback. Cases whose callMap lookup
	 * fails leave it pointing at whatever call was selected before. Several cases then read its
	 * account id or call id to choose a callback, so its value depends on the order in which
	 * messages arrive.
	 */
	private JalroVan realCall;// 呼叫
	/**
	 * Copied from the register acknowledgement in case 1. getReasonCode returns it, and
	 * setReasonCode lets other code overwrite it.
	 */
	private int reasonCode;
	/**
	 * Like reasonCode, filled from the register acknowledgement in case 1 and exposed through a
	 * getter and a setter.
	 */
	private int regState;
	/**
	 * Cache of the last non-empty device list parsed by tupGetDevices. An empty native answer
	 * leaves the cache as it was.
	 */
	private List<CallCfgTriple> tupDevices;
	/**
	 * Replaced by each successful type 49 parse. A null result from parserMsgWaitInfo keeps the
	 * previous list.
	 */
	private List<CallCfgFiveInt> tupMsgWaitInfos;
	private String userNum;
	/**
	 * Live calls keyed by native call id. Entries are added by the call-starting methods,
	 * createCallID, case 3 and setRealCallData. Case 8 is the only code here that removes one.
	 * Lookups in notifyCallback go through this map, so a call started outside these paths is
	 * invisible to them until setRealCallData adds it.
	 */
	private Map<Integer, JalroVan> callMap = new HashMap<Integer, JalroVan>();

	/**
	 * Sentinel for int fields of the config holder objects. A field equal to -1 is skipped by
	 * every setter, so -1 can never be sent as a real setting through them.
	 */
	private int NOT_SET = -1;
	/**
	 * String forms of a boolean used by setAssistStreamEnable: true sends "1", false sends "0".
	 */
	private String SETCFG_FALSE = "0";
	private String SETCFG_TRUE = "1";

	/**
	 * notifyCallback runs its Dispatcher lookups only when this equals exactly 1. It is set only
	 * through callSetEnableMutiused, which also forwards the same value to native, so the Java and
	 * native sides start from the same value.
	 */
	private int enableMutiused = 0;
	/**
	 * Starts true. The two audio-only loaders set it to false before native init, and
	 * setAndroidObjects then skips the video objects. No code here sets it back to true.
	 */
	private boolean bEnableVideo = true;
	/**
	 * Account id that every per-account setter, media call and register refresh passes to native.
	 * Case 1 and setSipAccountID both overwrite it. After a register acknowledgement for another
	 * account arrives, all later configuration calls target that account.
	 */
	private int sipAccountID = 0;
	/**
	 * Empty until a register acknowledgement in case 1 or setTelNum fills it.
	 */
	private String telNum = "";
	/**
	 * Same life cycle as telNum: empty until case 1 or setRegistedAddress writes it.
	 */
	private String registedAddress = "";
	/**
	 * Callback object handed to Dispatcher under the account id each time setSipAccountID runs.
	 */
	private Marker callBack;
	/**
	 * Android context that setAndroidObjects passes to the audio device and, when video is on, to
	 * the video media objects.
	 */
	private Context context;

	/**
	 * Only stores the two references and logs the callback. No native code runs here, so a loader
	 * method must still run before any tup* or jalroVan* native method is used.
	 */
	public JalroVanManager(Marker callBack, Context context) {
		this.callBack = callBack;
		this.context = context;
		AppLog.warning("huawei", "callBack " + this.callBack);
	}

	/**
	 * Runs native init and only logs its result. Callers that need the return value use jniInitEx.
	 */
	private void jniInit(boolean recvVideo) {
		AppLog.debug("huawei", "init res " + tupJniInitEx(recvVideo));
	}

	/**
	 * Runs the same native init as jniInit but hands its int result back. The Ex loaders and
	 * getCallBackIndex return that value to their callers.
	 */
	private int jniInitEx(boolean recvVideo) {
		return tupJniInitEx(recvVideo);
	}

	/**
	 * Releases the native side for the account in sipAccountID at the moment of the call. If the
	 * account id changed after init, the later id is the one passed.
	 */
	private void jniUninit() {
		tupJniUninitEx(sipAccountID);
	}

	/**
	 * Same native release as jniUninit, taking sipAccountID as it stands when this runs.
	 */
	private void jniUninitEx() {
		tupJniUninitEx(sipAccountID);
	}

	/**
	 * 处理回调消息：解析消息内容，更新呼叫状态，多用户模式下取对应账号的回调
	 *
	 * @param msgType
	 *            消息类型
	 */
	private void notifyCallback(int msgType, String text) {
		AppLog.warning("huawei", "msgType = " + msgType);
		// Each case number is a native message type. Most cases follow one pattern. They pull
		// tagged fields out of text with findStringElement and convert them with stringToInt,
		// passing -1 as its second argument. Then they update the matching JalroVan in callMap
		// and, when enableMutiused is 1, resolve an account index and ask Dispatcher for the
		// callback stored under it. Types with no case reach default and change nothing.
		switch (msgType) {
			case 1: {
				// The register acknowledgement is parsed into one object. If the parse returns
				// null, no registration field changes.
				RegisterAck registerInfo = TupParser.parserRegisterAck(text);
				AppLog.warning("huawei", "regiter result!");
				if (registerInfo != null) {
					// This overwrites the account that every per-account setter and media call
					// uses. A later acknowledgement for another account therefore retargets all
					// following configuration calls.
					sipAccountID = registerInfo.getSipAccountID();
					regState = registerInfo.getRegState();
					reasonCode = registerInfo.getReasonCode();
					userNum = registerInfo.getUserNum();
					telNum = registerInfo.getTelNum();
					registedAddress = registerInfo.getRegistedAddress();
					AppLog.warning("huawei", "regiter result![" + regState + "]");
					if (enableMutiused == 1) {
						// Here the index is the account id from the acknowledgement itself, not
						// one resolved from a call id.
						Dispatcher.instance().getCallBackByIndex(sipAccountID);
					}
				}
				break;
			}

			case 2: {// 呼出结果
				String tempString_1 = TupParser.findStringElement(text,
						"<callId>", "</callId>", "");
				// Writes the shared callId field, so after this message it holds the id from the
				// notification.
				callId = TupParser.stringToInt(tempString_1, -1);
				String tempString_4 = TupParser.findStringElement(text,
						"<startResult>", "</startResult>", "");
				int startResult = TupParser.stringToInt(tempString_4, -1);
				// Outgoing calls are put into callMap by the start methods, so the start result is
				// recorded on the same JalroVan the starter got back. An id missing from the map
				// only produces an error log.
				JalroVan tempCall = callMap.get(callId);
				if (tempCall != null) {
					realCall = tempCall;
					realCall.setStartCallResult(startResult);
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}
				if (enableMutiused == 1) {
					// The account comes from the stored account id on realCall, the object this
					// case just selected or the one selected before it.
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 3: {// 有呼入
				// An incoming call arrives as a full call description and becomes a new object.
				// The put replaces any earlier map entry with the same id, so state stored on an
				// older object with that id is not merged.
				JalroVan tempCall = TupParser.paserCallInfo(text);
				if (tempCall != null) {
					realCall = tempCall;
					// Marks the call as incoming and stores the remote number as fromNumber.
					// setRealCallData keeps refreshing fromNumber from later notifications for
					// calls with the caller flag off.
					realCall.setCaller(false);
					realCall.setFromNumber(tempCall.getTelNumber());
					callMap.put(realCall.getCallId(), realCall);
					if (enableMutiused == 1) {
						Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
					}
				}
				break;
			}

			case 4: {
				// Cases 4 to 7 share one body. setRealCallData merges the notification into the
				// stored call, or stores it when the id is new, and realCall follows the returned
				// object.
				JalroVan tempCall = setRealCallData(text);
				if (tempCall != null) {
					realCall = tempCall;
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 5: {
				JalroVan tempCall = setRealCallData(text);
				if (tempCall != null) {
					realCall = tempCall;
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 6: {
				JalroVan tempCall = setRealCallData(text);
				if (tempCall != null) {
					realCall = tempCall;
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 7: {
				JalroVan tempCall = setRealCallData(text);
				if (tempCall != null) {
					realCall = tempCall;
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 8: {
				// Same merge as the cases above. After it, the entry is removed from callMap, so
				// later notifications with this id miss the map.
				JalroVan tempCall = setRealCallData(text);
				if (tempCall != null) {
					realCall = tempCall;
				}
				// The removal uses realCall's id. A successful merge has just pointed realCall at
				// this message's call, so its entry is the one removed.
				callMap.remove(realCall.getCallId());
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 9: {
				// This case only selects the stored call. No field on it is changed.
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				JalroVan temp = callMap.get(callId);
				if (temp != null) {
					realCall = temp;
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 10: {
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				// orientType is read from the same text and, on a hit, written onto the stored
				// call.
				tempString = TupParser.findStringElement(text, "<orientType>", "</orientType>", "");
				int orientType = TupParser.stringToInt(tempString, -1);

				JalroVan temp = callMap.get(callId);
				if (temp != null) {
					realCall = temp;
					realCall.setOrientType(orientType);
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}
				if (enableMutiused == 1) {
					// From here on, the account comes from the native account index of the call id
					// (tupGetAccIndexByCallId), not from the JalroVan object. The lookup therefore
					// runs even when the id is missing from callMap.
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 11: {
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);

				// Like case 9, this only selects the stored call, but the account index comes from
				// the native call-id lookup instead of the JalroVan object.
				JalroVan temp = callMap.get(callId);
				if (temp != null) {
					realCall = temp;
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 12: {// 视频请求修改的通知消息
				String tempString = TupParser.findStringElement(text, "<callId>",
						"</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<videoResult>",
						"</videoResult>", "");
				// The video request result, the video flag and the orientation are all written
				// onto the stored call. Each one holds whatever stringToInt returned for its tag.
				int reqVideoResult = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<isVideo>",
						"</isVideo>", "");
				int isViedo = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<orientType>",
						"</orientType>", "");
				int orientationFlag = TupParser.stringToInt(tempString, -1);

				JalroVan tempCall = callMap.get(callId);

				if (tempCall != null) {
					realCall = tempCall;
					realCall.setModifyVideoResult(reqVideoResult);
					realCall.setIsviedo(isViedo);
					realCall.setOrientType(orientationFlag);
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 13: {
				String tempString = TupParser.findStringElement(text, "<callId>",
						"</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<mediaType>",
						"</mediaType>", "");
				// mediaType and event are written onto the stored call. The warning log then reads
				// the media type back from realCall.
				int mediaType = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<event>",
						"</event>", "");
				int event = TupParser.stringToInt(tempString, -1);

				JalroVan tempCall = callMap.get(callId);

				if (tempCall != null) {
					realCall = tempCall;
					realCall.setMediaType(mediaType);
					realCall.setEvent(event);
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}
				AppLog.warning("huawei", "realCall" + realCall.getMediaType());
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 15: {
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				accountIndex = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<route>", "</route>", "");
				int route = TupParser.stringToInt(tempString, -1);
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 16: {
				// The handle is parsed first, and then the call id goes into the shared callId
				// field.
				String tempString = TupParser.findStringElement(text, "<handle>", "</handle>", "");
				int handle = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);

				if (enableMutiused == 1) {
					// With multi-use on, this message is not routed to one account. Every key in
					// the Dispatcher's callback map is looked up in turn. The map is read through
					// raw types, so each key is cast to Integer.
					for (Map.Entry entry : (Set<Map.Entry>) Dispatcher.instance().getCallBackMap().entrySet()) {
						Integer key = (Integer) entry.getKey();
						Dispatcher.instance().getCallBackByIndex(key);
					}
				}
				break;
			}

			case 17: {// 网络状况通知
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<netError>", "</netError>", "");
				int error = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<netLevel>", "</netLevel>", "");
				int level = TupParser.stringToInt(tempString, -1);
				// Packs the call id, the network error and the level into a CallIntState in first,
				// second, third order. This case changes no call in callMap.
				CallIntState netState = new CallIntState();
				netState.setFirst(callId);
				netState.setSecond(error);
				netState.setThird(level);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 18: {// 实时丢包情况
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<lost>", "</lost>", "");
				int lost = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<delay>", "</delay>", "");
				int delay = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<jitter>", "</jitter>", "");
				int jitter = TupParser.stringToInt(tempString, -1);
				// Loss, delay and jitter go into a CallIntStateFour in the order they were read,
				// after the call id. This case changes no stored call.
				CallIntStateFour lostData = new CallIntStateFour();
				lostData.setFirst(callId);
				lostData.setSecond(lost);
				lostData.setThird(delay);
				lostData.setFourth(jitter);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 19: {// mos通知
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<mos>", "</mos>", "");
				// Only the call id and the mos value are read. Routing follows the native call-id
				// lookup like the neighbouring cases.
				int mos = TupParser.stringToInt(tempString, -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 20: {// 详细mos状态
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<mosval>", "</mosval>", "");
				// mosval and fSendMosValue are read with stringToFloat. Every other numeric field
				// uses stringToInt, and the codec name, both addresses, the version and the
				// conference index stay raw strings.
				float mosval = TupParser.stringToFloat(tempString, -1);
				tempString = TupParser.findStringElement(text, "<lostval>", "</lostval>", "");
				int lostval = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<delayval>", "</delayval>", "");
				int delayval = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<jitterval>", "</jitterval>", "");
				int jitterval = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<abnormityTime>", "</abnormityTime>", "");
				int abnormityTime = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<5sMaxcontinueLoss>", "</5sMaxcontinueLoss>", "");
				int maxcontinueLoss5s = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<MaxcontinueLoss>", "</MaxcontinueLoss>", "");
				int maxcontinueLoss = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<AudioCodec>", "</AudioCodec>", "");
				String audioCodec = tempString;
				tempString = TupParser.findStringElement(text, "<LocalIP>", "</LocalIP>", "");
				String localIP = tempString;
				tempString = TupParser.findStringElement(text, "<RemoteIP>", "</RemoteIP>", "");
				String remoteIP = tempString;
				tempString = TupParser.findStringElement(text, "<HMEVersion>", "</HMEVersion>", "");
				String HMEVersion = tempString;

				tempString = TupParser.findStringElement(text, "<ulNetLostValue>", "</ulNetLostValue>", "");
				int ulNetLostValue = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<ulRtpLossValue>", "</ulRtpLossValue>", "");
				int ulRtpLossValue = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<ulSpeechLevel>", "</ulSpeechLevel>", "");
				int ulSpeechLevel = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<ulNoiseLevel>", "</ulNoiseLevel>", "");
				int ulNoiseLevel = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<ulBytesRecv>", "</ulBytesRecv>", "");
				int ulBytesRecv = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<uiAvgBytesRecvPerPkt>", "</uiAvgBytesRecvPerPkt>", "");
				int uiAvgBytesRecvPerPkt = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<fSendMosValue>", "</fSendMosValue>", "");
				float fSendMosValue = TupParser.stringToFloat(tempString, -1);
				tempString = TupParser.findStringElement(text, "<ulSendLostValue>", "</ulSendLostValue>", "");
				int ulSendLostValue = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<ulSendJitterValue>", "</ulSendJitterValue>", "");
				int ulSendJitterValue = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<ulSendSpeechLevel>", "</ulSendSpeechLevel>", "");
				int ulSendSpeechLevel = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<ulSendNoiseLevel>", "</ulSendNoiseLevel>", "");
				int ulSendNoiseLevel = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<ulBytesSend>", "</ulBytesSend>", "");
				int ulBytesSend = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<uiAvgBytesSendPerPkt>", "</uiAvgBytesSendPerPkt>", "");
				int uiAvgBytesSendPerPkt = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<bCallEndNotify>", "</bCallEndNotify>", "");
				int bCallEndNotify = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<acConfIndex>", "</acConfIndex>", "");
				String acConfIndex = tempString;
				tempString = TupParser.findStringElement(text, "<uiActiveTime>", "</uiActiveTime>", "");
				int uiActiveTime = TupParser.stringToInt(tempString, -1);

				// The setter mapping is not positional. lostval goes to second, jitterval to
				// third, delayval to fourth, mosval to ratio and the send-side mos to scale.
				CallStateText mosData = new CallStateText();

				mosData.setFirst(callId);
				mosData.setRatio(mosval);
				mosData.setSecond(lostval);
				mosData.setFourth(delayval);//delay
				mosData.setThird(jitterval);//jitter
				mosData.setMaxContinueLoss5s(maxcontinueLoss5s);
				mosData.setMaxContinueLoss(maxcontinueLoss);
				mosData.setAbnormityTime(abnormityTime);
				mosData.setText(audioCodec);
				mosData.setLocalIp(localIP);
				mosData.setRemoteIp(remoteIP);
				mosData.setHmeVersion(HMEVersion);
				mosData.setUlNetLostValue(ulNetLostValue);
				mosData.setUlRtpLossValue(ulRtpLossValue);
				mosData.setUlSpeechLevel(ulSpeechLevel);
				mosData.setUlNoiseLevel(ulNoiseLevel);
				mosData.setUlBytesRecv(ulBytesRecv);
				mosData.setUiAvgBytesRecvPerPkt(uiAvgBytesRecvPerPkt);
				mosData.setScale(fSendMosValue);
				mosData.setUlSendLostValue(ulSendLostValue);
				mosData.setUlSendJitterValue(ulSendJitterValue);
				mosData.setUlSendSpeechLevel(ulSendSpeechLevel);
				mosData.setUlSendNoiseLevel(ulSendNoiseLevel);
				mosData.setUlBytesSend(ulBytesSend);
				mosData.setUiAvgBytesSendPerPkt(uiAvgBytesSendPerPkt);
				mosData.setBCallEndNotify(bCallEndNotify);
				mosData.setAcConfIndex(acConfIndex);
				mosData.setUiActiveTime(uiActiveTime);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 21: {
				String tempString = TupParser.findStringElement(text, "<callId>",
						"</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<mosval>",
						"</mosval>", "");
				float mosval = TupParser.stringToFloat(tempString, -1);
				tempString = TupParser.findStringElement(text, "<lostval>",
						"</lostval>", "");
				int lostval = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text,
						"<delayval>", "</delayval>", "");
				int delayval = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text,
						"<jitterval>", "</jitterval>", "");
				int jitterval = TupParser.stringToInt(tempString, -1);
				// Same call-id, mos, loss, delay and jitter subset as case 20, packed into a
				// CallFloatInt with the same slot mapping: jitter in third, delay in fourth.
				CallFloatInt mosData1 = new CallFloatInt();
				mosData1.setFirst(callId);
				mosData1.setRatio(mosval);
				mosData1.setSecond(lostval);
				mosData1.setFourth(delayval);//delay
				mosData1.setThird(jitterval);//jitter
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 25: {
				String tempString = TupParser.findStringElement(text, "<callId>",
						"</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text,
						"<operation>", "</operation>", "");
				int operation = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text,
						"<renderHanle>", "</renderHanle>", "");
				int renderHanle = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<type>",
						"</type>", "");
				int videoType = TupParser.stringToInt(tempString, -1);

				// On a hit the stored call receives the operation, the render handle and the video
				// type read from this message.
				JalroVan tempCall = callMap.get(callId);
				if (tempCall != null) {
					realCall = tempCall;
					realCall.setOperation(operation);
					realCall.setRenderHanle(renderHanle);
					realCall.setVideoType(videoType);
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 26: {
				String tempString = TupParser.findStringElement(text, "<callId>",
						"</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<lost>",
						"</lost>", "");
				int lost = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<delay>",
						"</delay>", "");
				int delay = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<jitter>",
						"</jitter>", "");
				int jitter = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<sendlost>",
						"</sendlost>", "");
				int sendlost = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<senddelay>",
						"</senddelay>", "");
				int senddelay = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<sendjitter>",
						"</sendjitter>", "");
				int sendjitter = TupParser.stringToInt(tempString, -1);
				// The call id goes to A, the receive-side loss, delay and jitter to B, C and D,
				// and the send-side values to E, F and G.
				CallIntStateB rtState = new CallIntStateB();
				rtState.setValueA(callId);
				rtState.setValueB(lost);
				rtState.setValueC(delay);//delay
				rtState.setValueD(jitter);//jitter
				rtState.setValueE(sendlost);
				rtState.setValueF(senddelay);
				rtState.setValueG(sendjitter);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 27: {// 实时网络状况
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<netError>", "</netError>", "");
				int error = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<netLevel>", "</netLevel>", "");
				int level = TupParser.stringToInt(tempString, -1);
				// Same fields as case 17, packed into CallIntStateA slots A, B and C instead of
				// CallIntState.
				CallIntStateA rtNetState = new CallIntStateA();
				rtNetState.setStateA(callId);
				rtNetState.setStateB(error);
				rtNetState.setStateC(level);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			// Types 28 and 61 share this body. Both carry width and height, which are written onto
			// the stored call before routing.
			case 28:
			case 61: {
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<width>",
						"</width>", "");
				int width = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<height>",
						"</height>", "");
				int height = TupParser.stringToInt(tempString, -1);
				JalroVan tempCall = callMap.get(callId);
				if (tempCall != null) {
					realCall = tempCall;
					realCall.setVideoWidth(width);
					realCall.setVideoHeight(height);
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}

				if (msgType == 28) {// 视频解码信息
					if (enableMutiused == 1) {
						accountIndex = GetAccountIndexByCallId(callId);
						Dispatcher.instance().getCallBackByIndex(accountIndex);
					}
					break;
				} else {
					if (enableMutiused == 1) {
						accountIndex = GetAccountIndexByCallId(callId);
						Dispatcher.instance().getCallBackByIndex(accountIndex);
					}
					break;
				}
			}

			case 30: {
				// Only the call id and the data-ready flag are read. Nothing in callMap changes.
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<bIsDataReady>", "</bIsDataReady>", "");
				int isDataReady = TupParser.stringToInt(tempString, -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 31: {
				// Types 31, 32 and 34 carry only a call id that matters here. It is stored in
				// callId and used for routing.
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 32: {
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 33: {
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<startErrorReason>", "</startErrorReason>", "");
				// The start error reason is read after the call id. The call in callMap is left
				// unchanged.
				int reason = TupParser.stringToInt(tempString, -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 34: {
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 35: {
				// Unlike setRealCallData, this copies only conference, orientation, address,
				// reinvite and send-mode fields onto the stored call. A parsed id that is not in
				// callMap changes nothing.
				JalroVan tempCall1 = TupParser.paserCallInfo(text);
				if (tempCall1 != null) {
					if (callMap.get(tempCall1.getCallId()) != null) {
						JalroVan tCall = callMap.get(tempCall1.getCallId());
						realCall = tCall;
						realCall.setCallId(tempCall1.getCallId());
						realCall.setIsFocus(tempCall1.getIsFocus());
						realCall.setServerConfType(tempCall1.getServerConfType());
						realCall.setServerConfID(tempCall1.getServerConfID());
						realCall.setOrientType(tempCall1.getOrientType());
						realCall.setLocalAddr(tempCall1.getLocalAddr());
						realCall.setRemoteAddr(tempCall1.getRemoteAddr());
						realCall.setReinvieType(tempCall1.getReinvieType());
						realCall.setAudioSendMode(tempCall1.getAudioSendMode());
						realCall.setVideoSendMode(tempCall1.getVideoSendMode());
						realCall.setDataSendMode(tempCall1.getDataSendMode());
						// isviedo is derived from the video send mode: any mode other than
						// CALL_E_MEDIA_SENDMODE_INACTIVE gives 1, and INACTIVE gives 0. A
						// notification whose video send mode is INACTIVE therefore clears the flag
						// even when the call started as a video call.
						if (MediaSendMode.CALL_E_MEDIA_SENDMODE_INACTIVE != tempCall1.getVideoSendMode()) {
							realCall.setIsviedo(1);
						} else {
							realCall.setIsviedo(0);
						}
					} else {
						AppLog.error("huawei", "callMap.get(" + callId + ") is null");
					}
				}
				if (enableMutiused == 1) {
					// The account is looked up from realCall's id, not from a field parsed out of
					// this message.
					accountIndex = GetAccountIndexByCallId(realCall.getCallId());
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 36: {
				// 媒体服务编码信息
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				callId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<mediaType>", "</mediaType>", "");
				int mediaType = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<codecType>", "</codecType>", "");
				int codecType = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<codecName>", "</codecName>", "");
				String codecName = tempString;
				// codecName stays a raw string. It is stored on the call chosen by mediaType and
				// codecType.
				JalroVan temp1 = callMap.get(callId);
				if (temp1 != null) {
					realCall = temp1;
					// mediaType 1 writes audio names and 2 writes video names. Within each,
					// codecType 1 calls the Codec setter and 2 calls the Decodec setter. Example:
					// mediaType 2 with codecType 2 calls setVideoDecodecName(codecName). Types 0
					// and 3 and any other codecType are only logged.
					switch (mediaType) {
						case 0:
							AppLog.debug("huawei", "mdiaType unknown type");
							break;
						case 1:
							if (codecType == 0x01) {
								realCall.setAudioCodecName(codecName);
							} else if (codecType == 0x02) {
								realCall.setAudioDecodecName(codecName);
							} else {
								AppLog.debug("huawei", "codecType unknown type");
							}
							break;
						case 2:
							if (codecType == 0x01) {
								realCall.setVideoCodecName(codecName);
							} else if (codecType == 0x02) {
								realCall.setVideoDecodecName(codecName);
							} else {
								AppLog.debug("huawei", "codecType unknown type");
							}
							break;
						case 3:
							AppLog.verbose("huawei", "mdiaType == 3");
							break;
						default:
							break;
					}
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}

				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 37: {
				// Cases 37, 38, 39, 40, 43, 44, 50 and 175 share the setRealCallData path of cases
				// 4 to 7. A null merge result leaves realCall unchanged.
				JalroVan tempCall_1 = setRealCallData(text);
				if (tempCall_1 != null) {
					realCall = tempCall_1;
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 38: {
				JalroVan tempCall_2 = setRealCallData(text);
				if (tempCall_2 != null) {
					realCall = tempCall_2;
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 39: {
				JalroVan tempCall_3 = setRealCallData(text);
				if (tempCall_3 != null) {
					realCall = tempCall_3;
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 40: {
				JalroVan tempCall_4 = setRealCallData(text);
				if (tempCall_4 != null) {
					realCall = tempCall_4;
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 43: {
				JalroVan tempCall_5 = setRealCallData(text);
				if (tempCall_5 != null) {
					realCall = tempCall_5;
				} else {
					AppLog.error("huawei", "callMap.get(" + callId + ") is null");
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 44: {
				JalroVan tempCall_6 = setRealCallData(text);
				if (tempCall_6 != null) {
					realCall = tempCall_6;
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 47: {
				// Only the type field is parsed. No state changes and no callback is looked up for
				// this message.
				String tempString = TupParser.findStringElement(text, "<type>",
						"</type>", "");
				int type = TupParser.stringToInt(tempString, -1);
				break;
			}

			case 48: {
				// Same as case 47: the type is read and nothing else happens.
				String tempString = TupParser.findStringElement(text, "<type>",
						"</type>", "");
				int type = TupParser.stringToInt(tempString, -1);
				break;
			}

			case 49: {
				// The local variable reuses the type name CallCfgFiveInt. A successful parse
				// replaces tupMsgWaitInfos, and a null keeps the earlier list.
				List<CallCfgFiveInt> CallCfgFiveInt = TupParser
						.parserMsgWaitInfo(text);
				if (CallCfgFiveInt != null) {
					tupMsgWaitInfos = CallCfgFiveInt;
				} else {
					AppLog.debug("huawei", "parserMsgWaitInfo fail");
				}
				break;
			}

			case 50: {
				JalroVan tempCall_7 = setRealCallData(text);
				if (tempCall_7 != null) {
					realCall = tempCall_7;
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 60: {
				// The call id for routing comes from the parsed MediaInfo's getId, not from a
				// separate <callId> read.
				MediaInfo info = TupParser.getDecodeSuccessInfo(text);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(info.getId());
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 121: {
				// The callback index is taken from the parsed counter's getIndex. A null parse
				// skips the lookup and only logs.
				CallCfgCounter CallCfgCounter = TupParser
						.parserOnlineStateInfo(text);
				if (CallCfgCounter != null) {
					if (enableMutiused == 1) {
						Dispatcher.instance().getCallBackByIndex(CallCfgCounter.getIndex());
					}
				} else {
					AppLog.debug("huawei", "parserOnlineStateInfo fail");
				}
				break;
			}

			case 122: {
				// The network-address result is only tested for null to choose a log line. Nothing
				// is stored.
				if (TupParser.parserNetAddress(text) != null) {
					AppLog.verbose("huawei", "onNotifyNetAddress");
				} else {
					AppLog.debug("huawei", "parserHistoryInfo fail");
				}
				break;
			}

			case 123: {
				// The kick-out text is parsed, and nothing here reads the result.
				TupParser.parseKickOutInfo(text);
				break;
			}

			case 124: {
				// Account id and result are read inline. Routing uses the account id directly, not
				// a call-id lookup.
				int ulSipAccountId = TupParser.stringToInt(TupParser.findStringElement(text, "<ulSipAccountId>", "</ulSipAccountId>", ""), -1);
				int ulResult = TupParser.stringToInt(TupParser.findStringElement(text, "<ulResult>", "</ulResult>", ""), -1);
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(ulSipAccountId);
				}
				break;
			}

			case 125: {
				int result = TupParser.stringToInt(TupParser.findStringElement(text, "<result>", "</result>", ""), -1);
				// The call id comes from the <ulCallId> tag. It is kept in a local, so the shared
				// callId field is not touched.
				int ulCallId = TupParser.stringToInt(TupParser.findStringElement(text, "<ulCallId>", "</ulCallId>", ""), -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(ulCallId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 126: {
				String tempString_21 = TupParser.findStringElement(text,
						"<callId>", "</callId>", "");
				// The call id goes into a local notifyCallId, so the shared callId field keeps its
				// earlier value.
				int notifyCallId = TupParser.stringToInt(tempString_21, -1);
				String tempString_22 = TupParser.findStringElement(text,
						"<bIdoOverBFCP>", "</bIdoOverBFCP>", "");
				int bIdoOverBFCP = TupParser.stringToInt(tempString_22, -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(notifyCallId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 127: {
				String tempString = TupParser.findStringElement(text, "<sipAccountID>", "</sipAccountID>", "");
				// The account index is read straight from the message. The device status is
				// converted with DeviceStatus.getByIndex in both branches, so multi-use mode only
				// adds the Dispatcher lookup.
				accountIndex = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<deviceStatus>", "</deviceStatus>", "");
				int deviceStatus = TupParser.stringToInt(tempString, -1);
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(accountIndex);
					DeviceStatus status = DeviceStatus.getByIndex(deviceStatus);
				} else {
					DeviceStatus status = DeviceStatus.getByIndex(deviceStatus);
				}
				break;
			}

			case 128: {
				String tempString = TupParser.findStringElement(text, "<sipAcountId>", "</sipAcountId>", "");
				// The account id and the auth type are read from this message. AuthType.getByIndex
				// runs whether or not multi-use is on.
				int sipAcountId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<authortype>", "</authortype>", "");
				int authortype = TupParser.stringToInt(tempString, -1);
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(sipAcountId);
					AuthType temp = AuthType.getByIndex(authortype);
				} else {
					AuthType temp = AuthType.getByIndex(authortype);
				}
				break;
			}

			case 129: {
				String tempString = TupParser.findStringElement(text, "<result>", "</result>", "");
				// Types 129, 130 and 132 read result fields only. No call state changes and no
				// callback is looked up.
				int result = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<type>", "</type>", "");
				int type = TupParser.stringToInt(tempString, -1);
				break;
			}

			case 130: {
				String tempString = TupParser.findStringElement(text, "<result>", "</result>", "");
				int result = TupParser.stringToInt(tempString, -1);
				break;
			}

			case 132: {
				String tempString = TupParser.findStringElement(text, "<result>", "</result>", "");
				int ulSetRet = TupParser.stringToInt(tempString, -1);
				break;
			}

			case 133: {
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				// The call id goes into a local, and routing uses the native lookup for that id.
				int notifyCallId = TupParser.stringToInt(tempString, -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(notifyCallId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 158: {
				// 历史记录
				List<String> tupHistoryInfo = TupParser.parserHistoryInfo(text);
				if (tupHistoryInfo != null) {
					historyNums = tupHistoryInfo;
				} else {
					AppLog.debug("huawei", "parserHistoryInfo fail");
				}
				break;
			}

			case 175: {
				JalroVan tempCall_8 = setRealCallData(text);
				if (tempCall_8 != null) {
					realCall = tempCall_8;
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 176: {
				// Both values are read inline. Routing resolves the account from ulCallId.
				int ulCallId = TupParser.stringToInt(TupParser.findStringElement(text, "<ulCallId>", "</ulCallId>", ""), -1);
				int bIsOn = TupParser.stringToInt(TupParser.findStringElement(text, "<bIsOn>", "</bIsOn>", ""), -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(ulCallId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 200:
				// Types 200 to 224 are parsed and only logged. Nothing is stored and no callback
				// is looked up, so each parse result only chooses which log line appears.
				if (TupParser.parserConfIncomingInfo(text) != null) {
					AppLog.verbose("huawei", "onNotifysvrConf");
				} else {
					AppLog.debug("huawei", "parsersvrConf fail");
				}
				break;
			case 201:
				if (TupParser.parserSvrConfCreateRst(text) != null) {
					AppLog.verbose("huawei", "onNotify svrConfCreateRst");
				} else {
					AppLog.debug("huawei", "parser svrConfCreateRst fail");
				}
				break;
			case 202:
				if (TupParser.parserSvrConfConnectResult(text) != null) {
					AppLog.verbose("huawei", "onNotify svrConfCnntRst");
				} else {
					AppLog.debug("huawei", "parser svrConfCnntRst fail");
				}
				break;
			case 203:
				if (TupParser.parserConfAddAttendeeResult(text) != null) {
					AppLog.debug("huawei", "add attendee ");
				} else {
					AppLog.debug("huawei", "add attendee fail");
				}
				break;
			case 204:
				if (TupParser.parserSvrConfList(text) != null) {
					AppLog.verbose("huawei", "refreshlist");
				} else {
					AppLog.debug("huawei", "refreshlist fail");
				}
				break;
			case 205:
				// 会议主题
				if (TupParser.parserSvrConfSubject(text) != null) {
					AppLog.verbose("huawei", "onNotify svrConfSubject");
				} else {
					AppLog.debug("huawei", "parser svrConfSubject fail");
				}
				break;
			case 206:
				if (TupParser.parserSvrConfChairmanNum(text) != null) {
					AppLog.verbose("huawei", "onNotify chairman num");
				} else {
					AppLog.debug("huawei", "parser chairman num fail");
				}
				break;
			case 207:
				if (TupParser.parserDataConfParam(text) != null) {
					AppLog.verbose("huawei", "onNotify dataconf");
				} else {
					AppLog.debug("huawei", "parser dataconf fail");
				}
				break;
			case 208:
				if (TupParser.parserSvrConfAddressor(text) != null) {
					AppLog.verbose("huawei", "onNotify svrConfAddressor");
				} else {
					AppLog.debug("huawei", "parser svrConfAddressor fail");
				}
				break;
			// Types 209, 210, 213 to 216 and 224 all use parserSvrConfAttendeeOperateRst, and 211,
			// 212, 219 and 220 use parserSvrConfOperateRst. Within each group the cases differ
			// only in log text.
			case 209:
				if (TupParser.parserSvrConfAttendeeOperateRst(text) != null) {
					AppLog.verbose("huawei", "onNotify modify attendee");
				} else {
					AppLog.debug("huawei", "parser modify attendee fail");
				}
				break;
			case 210:
				if (TupParser.parserSvrConfAttendeeOperateRst(text) != null) {
					AppLog.verbose("huawei", "onNotify kick result");
				} else {
					AppLog.debug("huawei", "parser kick result fail");
				}
				break;
			case 211:
				if (TupParser.parserSvrConfOperateRst(text) != null) {
					AppLog.verbose("huawei", "onNotify end");
				} else {
					AppLog.debug("huawei", "parser end fail");
				}
				break;
			case 212:
				if (TupParser.parserSvrConfOperateRst(text) != null) {
					AppLog.verbose("huawei", "onNotify end");
				} else {
					AppLog.debug("huawei", "parser end fail");
				}
				break;
			case 213:
				if (TupParser.parserSvrConfAttendeeOperateRst(text) != null) {
					AppLog.verbose("huawei", "accesscode join");
				} else {
					AppLog.debug("huawei", "accesscode join fail");
				}
				break;
			case 214:
				if (TupParser.parserSvrConfAttendeeOperateRst(text) != null) {
					AppLog.verbose("huawei", "onNotify kicked");
				} else {
					AppLog.debug("huawei", "parser kicked fail");
				}
				break;
			case 215:
				if (TupParser.parserSvrConfAttendeeOperateRst(text) != null) {
					AppLog.verbose("huawei", "join");
				} else {
					AppLog.debug("huawei", "join fail");
				}
				break;
			case 216:
				if (TupParser.parserSvrConfAttendeeOperateRst(text) != null) {
					AppLog.verbose("huawei", "join");
				} else {
					AppLog.debug("huawei", "join fail");
				}
				break;
			case 217:
				if (TupParser.parserSvrConfBeTransferRst(text) != null) {
					AppLog.verbose("huawei", "be transfer");
				} else {
					AppLog.debug("huawei", "be transfer fail");
				}
				break;
			case 218:
				if (TupParser.parserSvrConfTransferRst(text) != null) {
					AppLog.verbose("huawei", "transfer");
				} else {
					AppLog.debug("huawei", "transfer fail");
				}
				break;
			case 219:
				if (TupParser.parserSvrConfOperateRst(text) != null) {
					AppLog.verbose("huawei", "join");
				} else {
					AppLog.debug("huawei", "join fail");
				}
				break;
			case 220:
				if (TupParser.parserSvrConfOperateRst(text) != null) {
					AppLog.verbose("huawei", "join");
				} else {
					AppLog.debug("huawei", "join fail");
				}
				break;
			case 221:
				if (TupParser.parserSvrConfMuteState(text) != null) {
					AppLog.verbose("huawei", "mute");
				} else {
					AppLog.debug("huawei", "mute fail");
				}
				break;
			case 222:
				if (TupParser.parserSvrConfLockState(text) != null) {
					AppLog.verbose("huawei", "lock");
				} else {
					AppLog.debug("huawei", "lock fail");
				}
				break;
			case 223:
				if (TupParser.parserSvrConfOneKeyCnnt(text) != null) {
					AppLog.verbose("huawei", "onekey to conf");
				} else {
					AppLog.debug("huawei", "onekey to conf fail");
				}
				break;
			case 224:
				if (TupParser.parserSvrConfAttendeeOperateRst(text) != null) {
					AppLog.verbose("huawei", "join");
				} else {
					AppLog.debug("huawei", "join fail");
				}
				break;

			case 230: {
				String tempString = TupParser.findStringElement(text,
						"<callId>", "</callId>", "");
				// mediaType, subMediaType and infoBody are kept as raw strings. Only the call id
				// is converted and used for routing.
				int notifyCallId = TupParser.stringToInt(tempString, -1);
				String infomediaType = TupParser.findStringElement(text, "<mediaType>", "</mediaType>", "");
				String subMediaType = TupParser.findStringElement(text, "<subMediaType>", "</subMediaType>", "");
				String infoBody = TupParser.findStringElement(text, "<infoBody>", "</infoBody>", "");
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(notifyCallId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 250: {
				// The call id comes from the parsed CtdCallInfo. An id not in callMap breaks out
				// of the switch early, so the Dispatcher lookup is skipped for it.
				CtdCallInfo ctdCallInfo = TupParser.paserCtdCallInfo(text);
				JalroVan ctdCall = callMap.get(ctdCallInfo.getCallId());
				if (ctdCall == null) {
					AppLog.error("huawei", "callMap.get(" + ctdCallInfo.getCallId() + ") is null");
					break;
				}
				realCall = ctdCall;
				// The ctd id is set to the same parsed call id used for the lookup, and the caller
				// and callee numbers come from the same parse.
				realCall.setCtdCallId(ctdCallInfo.getCallId());
				realCall.setCtdCallerNum(ctdCallInfo.getCallerNum());
				realCall.setCtdCalleeNum(ctdCallInfo.getCalleeNum());
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(realCall.getCallId());
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 252: {
				JalroVan conferencePresetJalroVan = TupParser.paserCallInfo(text);
				// The update and the callback lookup both run only when the parse succeeds and its
				// id is already in callMap. Otherwise the message changes nothing.
				if (conferencePresetJalroVan != null
						&& callMap.get(conferencePresetJalroVan.getCallId()) != null) {
					realCall = callMap.get(conferencePresetJalroVan.getCallId());
					realCall.setServerConfID(conferencePresetJalroVan.getServerConfID());
					realCall.setConfMediaType(conferencePresetJalroVan.getConfMediaType());
					realCall.setServerConfType(conferencePresetJalroVan.getServerConfType());
					realCall.setConfSubject(conferencePresetJalroVan.getConfSubject());
					if (enableMutiused == 1) {
						accountIndex = GetAccountIndexByCallId(realCall.getCallId());
						Dispatcher.instance().getCallBackByIndex(accountIndex);
					}
				}
				break;
			}

			case 253: {
				// The first element of the parsed IntPair is used as the callback index.
				IntPair tempCallId = TupParser.paserConvene(text);
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(tempCallId.getFirst());
				}
				break;
			}

			case 255: {
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				// Only the call id is read. It is stored in callId and used for routing.
				callId = TupParser.stringToInt(tempString, -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(callId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 256: {
				// The service-right list is replaced only on a non-null parse.
				List<CallCfgQuad> ServiceRightCfgTmp = TupParser
						.paserServiceRightCfg(text);
				if (ServiceRightCfgTmp != null) {
					ServiceRightCfg = ServiceRightCfgTmp;
				} else {
					AppLog.debug("huawei", "paserServiceRightCfg fail");
				}
				break;
			}

			case 257: {
				String tempString_2 = TupParser.findStringElement(text,
						"<callId>", "</callId>", "");
				int notifyCallId = TupParser.stringToInt(tempString_2, -1);
				String tempString_3 = TupParser.findStringElement(text,
						"<duration>", "</duration>", "");
				// The duration field is read into a local. Routing uses the native lookup for
				// notifyCallId.
				int second = TupParser.stringToInt(tempString_3, -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(notifyCallId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 258: {
				// Types 258 and 259 use the setRealCallData path. On a null result realCall keeps
				// its earlier value, and its account id is used for routing.
				JalroVan jalroVan = setRealCallData(text);
				if (jalroVan != null) {
					realCall = jalroVan;
				} else {
					AppLog.error("huawei", "call Id is null");
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 259: {
				JalroVan tellCall = setRealCallData(text);
				if (tellCall != null) {
					realCall = tellCall;
				} else {
					AppLog.error("huawei", "call Id is null");
				}
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(realCall.getSipAccountID());
				}
				break;
			}

			case 260: {
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				int notifyCallId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<msgType>", "</msgType>", "");
				// The local is named msgType_1 because Java does not let a local variable reuse
				// the name of the msgType parameter in this scope.
				int msgType_1 = TupParser.stringToInt(tempString, -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(notifyCallId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 261: {
				// Account id, direction and status are read inline. Routing uses the account id
				// directly.
				int ulSipAccountId = TupParser.stringToInt(TupParser.findStringElement(text, "<sipaccountid>", "</sipaccountid>", ""), -1);
				int ulDirection = TupParser.stringToInt(TupParser.findStringElement(text, "<direction>", "</direction>", ""), -1);
				int ulStatus = TupParser.stringToInt(TupParser.findStringElement(text, "<status>", "</status>", ""), -1);
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(ulSipAccountId);
				}
				break;
			}

			case 262: {
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				// The status is read after the call id. Routing goes through the native lookup for
				// notifyCallId.
				int notifyCallId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<status>", "</status>", "");
				int status = TupParser.stringToInt(tempString, -1);
				if (enableMutiused == 1) {
					accountIndex = GetAccountIndexByCallId(notifyCallId);
					Dispatcher.instance().getCallBackByIndex(accountIndex);
				}
				break;
			}

			case 263: {
				// The account id, the interface name and the error code are read. Only the account
				// id is used, as the callback index.
				int ulSipAccountId = TupParser.stringToInt(TupParser.findStringElement(text, "<sipaccountid>", "</sipaccountid>", ""), -1);
				String HmeInterfaceName = TupParser.findStringElement(text, "<HmeInterfaceName>", "</HmeInterfaceName>", "");
				int ErrorCode = TupParser.stringToInt(TupParser.findStringElement(text, "<ErrorCode>", "</ErrorCode>", ""), -1);
				if (enableMutiused == 1) {
					Dispatcher.instance().getCallBackByIndex(ulSipAccountId);
				}
				break;
			}

			case 264:
				// The link info is parsed only to log an error when the result is null.
				if (TupParser.parserLinkInfo(text) == null) {
					AppLog.error("huawei", "linkData is null");
				}
				break;

			case 265: {
				// The result field is read into a local, and the case ends there.
				int ConfAddTerminalRet = TupParser.stringToInt(TupParser.findStringElement(text, "<result>", "</result>", ""), -1);
				break;
			}

			case 266: {
				// A non-null parse replaces conferenceInfo, and a null keeps the previous one.
				CallCfgRemote SvrConfConferenceInfo = TupParser.paserConferenceInfo(text);
				if (SvrConfConferenceInfo != null) {
					conferenceInfo = SvrConfConferenceInfo;
				} else {
					AppLog.debug("huawei", "paserServiceRightCfg fail");
				}
				break;
			}

			case 267: {
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				int notifyCallId = TupParser.stringToInt(tempString, -1);
				// The conference id stays a raw string. The call id is parsed into a local.
				String ConfId = TupParser.findStringElement(text, "<confId>", "</confId>", "");
				break;
			}

			case 268: {
				String tempString = TupParser.findStringElement(text, "<callId>", "</callId>", "");
				// The call id and a direction value are read into locals, and the case ends
				// without routing.
				int notifyCallId = TupParser.stringToInt(tempString, -1);
				tempString = TupParser.findStringElement(text, "<dir>", "</dir>", "");
				int Dir = TupParser.stringToInt(tempString, -1);
				break;
			}

			// Unknown message types are ignored without logging beyond the warning at the top of
			// the method.
			default:
				break;
		}
	}

	/**
	 * All native declarations below have no Java body. Under the standard JNI naming scheme each
	 * one binds to a symbol built from the package, class and method name, unless the native side
	 * registers it by hand. Renaming any of them, or the class, needs a matching native change.
	 */
	private native int tupApplyLicense();

	private native int jalroVanDeregister(int accountId);

	private native int jalroVanGetNoUseAccountId(int isIdle, int cbIndex);

	private native int jalroVanInit();

	private native int jalroVanInitForMultiuser();

	private native int jalroVanRegister(String userNum, String serverIP, String serverPort);

	private native int jalroVanRegisterForAccount(int accountId);

	private native int jalroVanRegisterNotifyForAccount(int accountId);

	private native int jalroVanReinvite(int type);

	private native int jalroVanReleaseAccountById(int accountId, int cbIndex);

	private native int jalroVanSetAccountIdEnable(int isIdle, int accountId, int cbIndex);

	private native int jalroVanSetEnableMutiused(int enable);

	private native int jalroVanStartRefreshRegister(int accountId);

	private native int jalroVanStopLocalServer();

	private native int jalroVanStopRefreshRegister(int accountId);

	private native int jalroVanUninit();

	private native int tupChangeRegisterPassword(String newPassword);

	private native int tupClosePreview();

	private native int tupConsultTransfer(int callId, int toMerge);

	private native int tupCreateCallID(int accountId);

	private native int tupCreateVideoWindow(int callid, int videoSetting, int imageOrStream);

	private native int tupDataControl(String text);

	private native void tupDeregisterNotify(int accountId);

	private native int tupEnableIpAddrCall();

	/**
	 * Maps a native call id to an account index. notifyCallback reaches it through
	 * GetAccountIndexByCallId for most per-call messages.
	 */
	private native int tupGetAccIndexByCallId(int callId);

	private native int tupGetCallAccountIsIdle(int accountId);

	private native int tupGetCallBasicIsIdle();

	private native int tupGetLicenseType();

	private native int tupGetMobileAudioRoute();

	private native int tupGroupPickUp(int callId, int toMerge);

	private native void tupHmeLogInfo(int dwtime, int dwthreadid, int dwCallID, int iError);

	private native int tupHmeSetLogParams(int iType, int iBlockCount, int iLinearOrCycle, int iLevel);

	private native void tupJniInit();

	/**
	 * Native init that takes the receive-video flag. The loader methods and getCallBackIndex pass
	 * true, and the audio-only loaders pass false.
	 */
	private native int tupJniInitEx(boolean recvVideo);

	private native void tupJniUninit();

	/**
	 * Native release for one account. Both jniUninit and jniUninitEx pass the current
	 * sipAccountID.
	 */
	private native void tupJniUninitEx(int accountId);

	private native int tupLogSetParams(int nLogBlockNum, int nLogBlockSize,
									   int nFirstBlockSize, String sPath);

	private native void tupLogStart(int nLogType, int nLogLevel,
									int nLogSwitch, String dwDeviceId);

	private native void tupLogStop();

	/**
	 * Returns device data as a string, which tupGetDevices parses. An empty string is treated as
	 * no devices.
	 */
	private native String tupMediaGetDevices(int accountId, int deviceType);

	private native String tupMediaGetHdaccelerate(int accountId);

	private native int tupMediaGetMicLevel();

	private native int tupMediaGetSpeakLevel();

	private native int tupMediaGetSpeakVolume();

	private native int tupMediaSetMicIndex(int accountId, int index);

	private native int tupMediaSetMicVolume(int iAutoMatic, int volume);

	private native int tupMediaSetSpeakIndex(int accountId, int index);

	private native int tupMediaSetSpeakVolume(int iVoiceType, int volume);

	private native int tupMediaSetVideoIndex(int accountId, int index);

	private native int tupMediaStartPlay(int iVoiceType, String fileName);

	private native int tupMediaStartPlayEx(int iAutoMatic, int iVoiceType, String fileName);

	private native int tupMediaStartPlayExForAccountId(int iAutoMatic, int accountId, int iVoiceType, String fileName);

	private native int tupMediaStartRecord(int number, String fileName, int iAudioFormat);

	private native int tupMediaStopPlay(int iVoiceType);

	private native int tupMediaStopRecord(int field);

	private native int tupOpenPreview(int iLocalMode, int iVideoNum);

	private native int tupOpenPreviewForAccountId(int iLocalMode, int iVideoNum, int accountId);

	private native int tupPointPickUp(int callId, int toMerge, String number);

	private native int tupReleaseLicense();

	private native int tupServerConfAccessReservedConfEx(int index, String calledParty, String accessCode, String password);

	private native int tupServerconfTransfertoConfEx(int callId, int toMerge);

	private native int tupSetAudioDeviceName(String deviceName);

	private native int tupSetCallCapability(int callId, int dir, int mediaType, String mediaInfo);

	/**
	 * The five tupSetCfg* natives take an account id, a numeric tag and a string value. The Java
	 * setters treat a return of 1 as failure and only log it.
	 */
	private native int tupSetCfgAccount(int accountId, int tag, String value);

	private native int tupSetCfgAudioVideo(int accountId, int tag, String value);

	private native int tupSetCfgBFCP(int accountId, int tag, String value);

	private native int tupSetCfgMedia(int accountId, int tag, String value);

	private native int tupSetCfgSIP(int accountId, int tag, String value);

	private native int tupSetDataTmmbr(int callId, int iSize);

	private native int tupSetLicenseManageParam(String param);

	private native int tupSetMboileVideoOrient(int accountId, int callId, String text);

	private native int tupSetMobileAudioRoute(int accountId, int route);

	private native int tupSetVideoCaptureFile(int accountId, String fileName);

	private native int tupSetVideoEncLinkedInfo(int ulSipAccountID, int ulCallId, int ulUserId,
			int eFrameRate, int eStreamType, String strReserve);

	private native int tupSetVideoWindow(int iLocalMode, int eventType, int iVideoNum, int srcMode);

	private native int tupStartAnonmousCall(String calledparty);

	private native int tupStartAnonymousCall(int callType, String calledparty);

	private native int tupStartCall(int accountId, String calledparty, int callType);

	private native int tupStartCallEx(String callerNum, String calleeNum);

	private native int tupStartData(int assistDataID);

	private native int tupStopData(int assistDataID);

	private native int tupSwitchChannel(int callId, int newchan, int sendOrReceive);

	private native int tupSwitchHeartBeat(int enable);

	private native int tupSwitchSendSipMsg(int enable);

	private native int tupUpdateVideoWindow(int iVideoNum, int iLocalMode, int iDirection);

	private native int tupUpdateVideoWindowWithFull(String camera, int channelId);

	private native int tupVideoControl(String text);

	private native int tupdisableIpAddrCall();

	/**
	 * Pass-through to the native license request. The return code is handed to the caller
	 * unchanged.
	 */
	public int ApplyLicense() {
		return tupApplyLicense();
	}

	public int CallGetBasicIsIdle() {
		return tupGetCallBasicIsIdle();
	}

	/**
	 * Public form of the native call-id-to-account lookup. Other classes can call it, and
	 * notifyCallback uses it for routing.
	 */
	public int GetAccountIndexByCallId(int callid) {
		return tupGetAccIndexByCallId(callid);
	}

	public int GetLicenseType() {
		return tupGetLicenseType();
	}

	public int ReleaseLicense() {
		return tupReleaseLicense();
	}

	/**
	 * Converts the scene mode to its getIndex value and forwards it to the Tupmedia singleton, not
	 * to a native method of this class.
	 */
	public int SetSceneMode(AndroidSceneMode mode) {
		return Tupmedia.getInstance().SetSceneMode(mode.getIndex());
	}

	/**
	 * Passes 1 as the native call type, the same value makeVideoCall uses. A native return of 0
	 * stores nothing and gives null. Any other id becomes a caller-side JalroVan with the dial
	 * string as toNumber, stored in callMap.
	 */
	public JalroVan StartAnonymousVideoCall(String dialString) {
		callId = tupStartAnonymousCall(1, dialString);
		if (callId != 0) {
			JalroVan call = new JalroVan(callId, 1);
			call.setCaller(true);
			call.setNormalCall(true);
			call.setToNumber(dialString);
			callMap.put(callId, call);
			return call;
		}
		return null;
	}

	/**
	 * Pass-through. The argument is forwarded as is to the native heartbeat switch.
	 */
	public int SwitchHeartBeat(int callOrRegReq) {
		return tupSwitchHeartBeat(callOrRegReq);
	}

	public int SwitchSendSipMsg(int callOrRegReq) {
		return tupSwitchSendSipMsg(callOrRegReq);
	}

	/**
	 * Deregisters whatever account sipAccountID holds at the moment of the call.
	 */
	public int callDeregister() {
		return jalroVanDeregister(sipAccountID);
	}

	/**
	 * Deregister notification for an explicit account id, independent of sipAccountID.
	 */
	public void callDeregisterNotifyForAccount(int AccountId) {
		tupDeregisterNotify(AccountId);
	}

	public int callGetAccountIsIdle(int AccountId) {
		return tupGetCallAccountIsIdle(AccountId);
	}

	/**
	 * Both arguments are logged before being forwarded. The native result is returned unchanged.
	 */
	public int callGetNoUseAccountId(int IsIdle, int cbIndex) {
		AppLog.debug("huawei", "ProtocolType is " + IsIdle);
		AppLog.debug("huawei", "cbIndex is " + cbIndex);
		return jalroVanGetNoUseAccountId(IsIdle, cbIndex);
	}

	/**
	 * Native init without the multi-user variant. callInitForMultiuser is the alternative entry.
	 */
	public int callInit() {
		return jalroVanInit();
	}

	public int callInitForMultiuser() {
		return jalroVanInitForMultiuser();
	}

	/**
	 * Registers with an explicit user name, server address and port, passed as strings without
	 * checks.
	 */
	public int callRegister(String userName, String serverIP, String serverPort) {
		return jalroVanRegister(userName, serverIP, serverPort);
	}

	/**
	 * Register for an explicit account id, not sipAccountID.
	 */
	public int callRegisterForAccount(int AccountId) {
		return jalroVanRegisterForAccount(AccountId);
	}

	public int callRegisterNotifyForAccount(int AccountId) {
		return jalroVanRegisterNotifyForAccount(AccountId);
	}

	public int callReinvite(int iVoiceType) {
		return jalroVanReinvite(iVoiceType);
	}

	public int callReleaseAccountById(int AccountId, int cbindex) {
		return jalroVanReleaseAccountById(AccountId, cbindex);
	}

	/**
	 * Logs all three arguments and forwards them unchanged to the native setter.
	 */
	public int callSetAccountIdEnable(int IsIdle, int AccountId, int cbIndex) {
		AppLog.debug("huawei", "ProtocolType is " + IsIdle);
		AppLog.debug("huawei", "accountid is " + AccountId);
		AppLog.debug("huawei", "cbIndex is " + cbIndex);
		return jalroVanSetAccountIdEnable(IsIdle, AccountId, cbIndex);
	}

	/**
	 * Stores the flag on both sides. Only exactly 1 enables Dispatcher routing in notifyCallback,
	 * so passing 2 would be forwarded to native while Java-side routing stays off.
	 */
	public int callSetEnableMutiused(int enableMutiused) {
		this.enableMutiused = enableMutiused;
		return jalroVanSetEnableMutiused(enableMutiused);
	}

	/**
	 * Starts the register refresh for the account sipAccountID holds when this runs.
	 */
	public int callStartRefreshRegister() {
		return jalroVanStartRefreshRegister(sipAccountID);
	}

	public int callStopLocalServer() {
		return jalroVanStopLocalServer();
	}

	/**
	 * Stops the refresh for the current sipAccountID. If that changed since the start, a different
	 * account is addressed.
	 */
	public int callStopRefreshRegister() {
		return jalroVanStopRefreshRegister(sipAccountID);
	}

	public int callUninit() {
		return jalroVanUninit();
	}

	/**
	 * The password holder is sent in its toString form. That string is the whole payload the
	 * native side receives.
	 */
	public int changeRegisterPassword(CallCfgRegisterExtra password) {
		return tupChangeRegisterPassword(password.toString());
	}

	public int closePreview() {
		return tupClosePreview();
	}

	/**
	 * Pass-through. Call id and merge flag go to native unchanged.
	 */
	public int consultTransfer(int callId, int toMerge) {
		return tupConsultTransfer(callId, toMerge);
	}

	/**
	 * 创建呼叫通话的标识 */
	public int createCallID() {
		AppLog.verbose("huawei", "this.sipAccountID " + sipAccountID);

		// The result stays -1 unless native returns a non-zero id. On success a bare JalroVan with
		// 0 as its second argument is stored, with no caller flag or number, so later
		// notifications for this id find an entry to merge into.
		int result = -1;
		callId = tupCreateCallID(sipAccountID);
		if (callId != 0) {
			JalroVan call = new JalroVan(callId, 0);
			callMap.put(callId, call);
			result = callId;
		}
		return result;
	}

	/**
	 * Two-argument form that passes 0 as the third native argument. The three-argument overload
	 * lets the caller choose it.
	 */
	public int createVideoWindow(int ulType, int iPara) {
		return tupCreateVideoWindow(ulType, iPara, 0);
	}

	public int createVideoWindow(int ulType, int iPara, int iPara1) {
		return tupCreateVideoWindow(ulType, iPara, iPara1);
	}

	/**
	 * Sends a control message to tupDataControl. vedioControl builds the same layout with a
	 * videoControl element instead.
	 */
	public int dataControl(int iAutoMatic, int iVoiceType, int iNewType) {
		// Builds the control message by string concatenation. iAutoMatic goes into callId,
		// iVoiceType into operation and iNewType into module. Example: dataControl(5, 1, 2) sends
		// "<jalroVan><dataControl><callId>5</callId>\r\n<operation>1</operation>\r\n<module>2</module>\r\n</dataControl>\r\n</jalroVan>".
		// All three values are ints, so nothing needs escaping.
		String tempString = "<jalroVan><dataControl><callId>";
		tempString += iAutoMatic;
		tempString += "</callId>\r\n<operation>";
		tempString += iVoiceType;
		tempString += "</operation>\r\n<module>";
		tempString += iNewType;
		tempString += "</module>\r\n</dataControl>\r\n</jalroVan>";
		return tupDataControl(tempString);
	}

	public int disableIpAddrCall() {
		return tupdisableIpAddrCall();
	}

	/**
	 * Sends the flag's toString to media config tag 83 for the current account. A return of 1 is
	 * only logged.
	 */
	public void enableCorporate_directory(TupBool IsEnable) {
		if (tupSetCfgMedia(sipAccountID, 83, IsEnable.toString()) == 1) {
			AppLog.debug("huawei", "enableCorporate_directory is fail");
		}
	}

	public int enableIpAddrCall() {
		return tupEnableIpAddrCall();
	}

	/**
	 * Sends the flag's toString to media tag 85. enablePresence_te writes the same tag with a
	 * fixed "1".
	 */
	public void enablePrecence(TupBool IsEnable) {
		if (tupSetCfgMedia(sipAccountID, 85, IsEnable.toString()) == 1) {
			AppLog.debug("huawei", "enablePrecence is fail");
		}
	}

	/**
	 * Fixed "1" to media tag 85, the same tag enablePrecence sets from a TupBool.
	 */
	public void enablePresence_te() {
		if (tupSetCfgMedia(sipAccountID, 85, "1") == 1) {
			AppLog.debug("huawei", "enablePresence_te is fail");
		}
	}

	/**
	 * Runs only when the garbage collector finalizes this object, at a time the JVM chooses. It
	 * then releases the native side for whatever sipAccountID holds at that point.
	 */
	@Override
	protected void finalize() {
		jniUninit();
	}

	/**
	 * Returns the result of jniInitEx(true), so each call runs native init again with the
	 * receive-video flag on.
	 */
	public int getCallBackIndex() {
		return jniInitEx(true);
	}

	/**
	 * Reads the native setting string for the current account. The returned object is whatever
	 * parseHdacceleRate builds from that string.
	 */
	public HdacceleSettings getHdaccelerate() {
		HdacceleSettings f = new HdacceleSettings();

		String tempString = tupMediaGetHdaccelerate(sipAccountID);
		f = TupParser.parseHdacceleRate(tempString);

		return f;
	}

	public int getMobileAudioRoute() {
		return tupGetMobileAudioRoute();
	}

	/**
	 * The registration getters return the values last written by case 1 of notifyCallback or by
	 * the matching setters.
	 */
	public int getReasonCode() {
		return reasonCode;
	}

	public int getRegState() {
		return regState;
	}

	public String getRegistedAddress() {
		return registedAddress;
	}

	public int getSipAccountID() {
		return sipAccountID;
	}

	public String getTelNum() {
		return telNum;
	}

	public String getUserNum() {
		return userNum;
	}

	/**
	 * Pass-through. Call id and merge flag go to native unchanged.
	 */
	public int groupPickUp(int CallId, int ToMerge) {
		return tupGroupPickUp(CallId, ToMerge);
	}

	public void hmeLogInfo(int dwtime, int dwthreadid, int dwCallID, int iError) {
		tupHmeLogInfo(dwtime, dwthreadid, dwCallID, iError);
	}

	/**
	 * The native return code is only logged, never returned, so callers cannot see a failure.
	 */
	public void hmeSetLogParams(int iType, int iBlockCount,
								int iLinearOrCycle, int iLevel) {
		int iRet = tupHmeSetLogParams(iType, iBlockCount, iLinearOrCycle, iLevel);
		AppLog.verbose("huawei", "hmeSetLogParams ret:" + iRet);
	}

	/**
	 * Loads the native libraries one by one in this fixed order and then runs native init with
	 * video receiving on. No native method can be called until the library holding it is loaded.
	 * This list includes tscsvn and uspsdk, which the Ex variants leave out.
	 */
	public void loadLibForTE() {

		System.loadLibrary("securec");
		System.loadLibrary("ipsi_osal");
		System.loadLibrary("ipsi_crypto");
		System.loadLibrary("ipsi_pse");
		System.loadLibrary("ipsi_ssl");
		System.loadLibrary("tup_os_adapter");
		System.loadLibrary("tscsvn");
		System.loadLibrary("uspsdk");
		System.loadLibrary("tup_socket");
		System.loadLibrary("tup_commonlib");
		System.loadLibrary("tup_dns");
		System.loadLibrary("tup_logone");
		System.loadLibrary("tup_publiclib");
		System.loadLibrary("tup_msg");
		System.loadLibrary("tup_xml");
		System.loadLibrary("HME-Audio");
		System.loadLibrary("HME-Video");
		System.loadLibrary("websockets");
		System.loadLibrary("tup_call_audio");
		System.loadLibrary("tup_call_video");
		System.loadLibrary("tup_call_mediaservice");
		System.loadLibrary("tup_call_bfcp");
		System.loadLibrary("tup_call_sip");
		System.loadLibrary("KMC");
		System.loadLibrary("tup_zip");
		System.loadLibrary("tup_call_service");

		// Init result is only logged here. loadLibForTEEx returns it instead.
		jniInit(true);
	}

	/**
	 * Same list as loadLibForTE without tscsvn and uspsdk. It returns the native init result
	 * instead of only logging it.
	 */
	public int loadLibForTEEx() {

		System.loadLibrary("securec");
		System.loadLibrary("ipsi_osal");
		System.loadLibrary("ipsi_crypto");
		System.loadLibrary("ipsi_pse");
		System.loadLibrary("ipsi_ssl");
		System.loadLibrary("tup_os_adapter");
		System.loadLibrary("tup_socket");
		System.loadLibrary("tup_commonlib");
		System.loadLibrary("tup_dns");
		System.loadLibrary("tup_logone");
		System.loadLibrary("tup_publiclib");
		System.loadLibrary("tup_msg");
		System.loadLibrary("tup_xml");
		System.loadLibrary("HME-Audio");
		System.loadLibrary("HME-Video");
		System.loadLibrary("websockets");
		System.loadLibrary("tup_call_audio");
		System.loadLibrary("tup_call_video");
		System.loadLibrary("tup_call_mediaservice");
		System.loadLibrary("tup_call_bfcp");
		System.loadLibrary("tup_call_sip");
		System.loadLibrary("KMC");
		System.loadLibrary("tup_zip");
		System.loadLibrary("tup_call_service");

		return jniInitEx(true);
	}

	/**
	 * Loads the same library list as loadLibForTE, tscsvn and uspsdk included, and ends with the
	 * same logged init.
	 */
	public void loadLibForUC() {

		System.loadLibrary("securec");
		System.loadLibrary("ipsi_osal");
		System.loadLibrary("ipsi_crypto");
		System.loadLibrary("ipsi_pse");
		System.loadLibrary("ipsi_ssl");
		System.loadLibrary("tup_os_adapter");
		System.loadLibrary("tscsvn");
		System.loadLibrary("uspsdk");
		System.loadLibrary("tup_socket");
		System.loadLibrary("tup_commonlib");
		System.loadLibrary("tup_dns");
		System.loadLibrary("tup_logone");
		System.loadLibrary("tup_publiclib");
		System.loadLibrary("tup_msg");
		System.loadLibrary("tup_xml");
		System.loadLibrary("HME-Audio");
		System.loadLibrary("HME-Video");
		System.loadLibrary("websockets");
		System.loadLibrary("tup_call_audio");
		System.loadLibrary("tup_call_video");
		System.loadLibrary("tup_call_mediaservice");
		System.loadLibrary("tup_call_bfcp");
		System.loadLibrary("tup_call_sip");
		System.loadLibrary("KMC");
		System.loadLibrary("tup_zip");
		System.loadLibrary("tup_call_service");

		jniInit(true);
	}

	/**
	 * Same list as loadLibForTEEx, with neither tscsvn nor uspsdk, and returns the init result.
	 */
	public int loadLibForUCEx() {

		System.loadLibrary("securec");
		System.loadLibrary("ipsi_osal");
		System.loadLibrary("ipsi_crypto");
		System.loadLibrary("ipsi_pse");
		System.loadLibrary("ipsi_ssl");
		System.loadLibrary("tup_os_adapter");
		System.loadLibrary("tup_socket");
		System.loadLibrary("tup_commonlib");
		System.loadLibrary("tup_dns");
		System.loadLibrary("tup_logone");
		System.loadLibrary("tup_publiclib");
		System.loadLibrary("tup_msg");
		System.loadLibrary("tup_xml");
		System.loadLibrary("HME-Audio");
		System.loadLibrary("HME-Video");
		System.loadLibrary("websockets");
		System.loadLibrary("tup_call_audio");
		System.loadLibrary("tup_call_video");
		System.loadLibrary("tup_call_mediaservice");
		System.loadLibrary("tup_call_bfcp");
		System.loadLibrary("tup_call_sip");
		System.loadLibrary("KMC");
		System.loadLibrary("tup_zip");
		System.loadLibrary("tup_call_service");

		return jniInitEx(true);
	}

	/**
	 * Audio-only variant: HME-Video and tup_call_video are not loaded, and init runs with
	 * receive-video off.
	 */
	public void loadLibOnlyAudio() {

		System.loadLibrary("securec");
		System.loadLibrary("ipsi_osal");
		System.loadLibrary("ipsi_crypto");
		System.loadLibrary("ipsi_pse");
		System.loadLibrary("ipsi_ssl");
		System.loadLibrary("tup_os_adapter");
		System.loadLibrary("tscsvn");
		System.loadLibrary("uspsdk");
		System.loadLibrary("tup_socket");
		System.loadLibrary("tup_commonlib");
		System.loadLibrary("tup_dns");
		System.loadLibrary("tup_logone");
		System.loadLibrary("tup_publiclib");
		System.loadLibrary("tup_msg");
		System.loadLibrary("tup_xml");
		System.loadLibrary("HME-Audio");
		System.loadLibrary("websockets");
		System.loadLibrary("tup_call_audio");
		System.loadLibrary("tup_call_mediaservice");
		System.loadLibrary("tup_call_bfcp");
		System.loadLibrary("tup_call_sip");
		System.loadLibrary("KMC");
		System.loadLibrary("tup_zip");
		System.loadLibrary("tup_call_service");

		// Cleared before init so that a later setAndroidObjects skips the video setup.
		bEnableVideo = false;
		jniInit(false);
	}

	/**
	 * Audio-only list without tscsvn and uspsdk. It returns the init result computed with
	 * receive-video off.
	 */
	public int loadLibOnlyAudioEx() {

		System.loadLibrary("securec");
		System.loadLibrary("ipsi_osal");
		System.loadLibrary("ipsi_crypto");
		System.loadLibrary("ipsi_pse");
		System.loadLibrary("ipsi_ssl");
		System.loadLibrary("tup_os_adapter");
		System.loadLibrary("tup_socket");
		System.loadLibrary("tup_commonlib");
		System.loadLibrary("tup_dns");
		System.loadLibrary("tup_logone");
		System.loadLibrary("tup_publiclib");
		System.loadLibrary("tup_msg");
		System.loadLibrary("tup_xml");
		System.loadLibrary("HME-Audio");
		System.loadLibrary("websockets");
		System.loadLibrary("tup_call_audio");
		System.loadLibrary("tup_call_mediaservice");
		System.loadLibrary("tup_call_bfcp");
		System.loadLibrary("tup_call_sip");
		System.loadLibrary("KMC");
		System.loadLibrary("tup_zip");
		System.loadLibrary("tup_call_service");

		// The flag is set first and then passed, so init receives false.
		bEnableVideo = false;
		return jniInitEx(bEnableVideo);
	}

	/**
	 * Forwards the block count, block size, first block size and path to native. The result is
	 * only logged.
	 */
	public void logSetParams(int nLogBlockNum, int nLogBlockSize, int nFirstBlockSize, String sPath) {
		int ret;

		ret = tupLogSetParams(nLogBlockNum, nLogBlockSize, nFirstBlockSize,
				sPath);
		AppLog.verbose("huawei", "call service log set params :" + ret);
	}

	/**
	 * The logged label calls dwDeviceId a path. The value is forwarded unchanged to native.
	 */
	public void logStart(int nLogType, int nLogLevel, int nLogSwitch, String dwDeviceId) {
		AppLog.verbose("huawei", "call service log start path:" + dwDeviceId);
		tupLogStart(nLogType, nLogLevel, nLogSwitch, dwDeviceId);
	}

	public void logStop() {
		AppLog.verbose("huawei", "call service log stop");
		tupLogStop();
	}

	/**
	 * Starts a reserved-conference call from its index, called party, access code and password. On
	 * success the stored call's toNumber is the access code, not calledParty.
	 */
	public JalroVan makeAccessReservedConfCall(int index, String calledParty, String accessCode, String password) {
		callId = tupServerConfAccessReservedConfEx(index, calledParty, accessCode, password);
		if (callId != 0) {
			JalroVan call = new JalroVan(callId, 0);
			call.setCaller(true);
			call.setNormalCall(true);
			call.setToNumber(accessCode);
			callMap.put(callId, call);
			return call;
		}
		return null;
	}

	public JalroVan makeCall(String dialString) {
		AppLog.verbose("huawei", "this.sipAccountID " + sipAccountID);
		// The native start returns 0 when no call was started. In that case nothing enters callMap
		// and null is returned. The native call type and JalroVan's second argument are 0 here and
		// 1 in makeVideoCall.
		callId = tupStartCall(sipAccountID, dialString, 0);
		if (callId != 0) {
			JalroVan call = new JalroVan(callId, 0);
			call.setCaller(true);
			call.setNormalCall(true);
			call.setToNumber(dialString);
			callMap.put(callId, call);
			return call;
		}
		return null;
	}

	/**
	 * Takes no account id, unlike makeCall. The stored call's normal-call flag is false, which
	 * marks it apart from the other start methods. The callee number becomes toNumber.
	 */
	public JalroVan makeCtdCall(String callerNum, String calleeNum) {
		callId = tupStartCallEx(callerNum, calleeNum);
		if (callId != 0) {
			JalroVan call = new JalroVan(callId, 0);
			call.setCaller(true);
			call.setNormalCall(false);
			call.setToNumber(calleeNum);
			callMap.put(callId, call);
			return call;
		}
		return null;
	}

	/**
	 * Same flow as makeCall, with 1 as the native call type and as JalroVan's second argument.
	 */
	public JalroVan makeVideoCall(String dialString) {
		AppLog.verbose("huawei", "video call this.sipAccountID " + sipAccountID);
		callId = tupStartCall(sipAccountID, dialString, 1);
		if (callId != 0) {
			JalroVan call = new JalroVan(callId, 1);
			call.setCaller(true);
			call.setNormalCall(true);
			call.setToNumber(dialString);
			callMap.put(callId, call);
			return call;
		}
		return null;
	}

	/**
	 * 获取Mic音量
	 * @return MIC音量等级
	 */
	public int mediaGetMicLevel() {
		return tupMediaGetMicLevel();
	}

	/**
	 * 获取扬声器音量
	 * @return 扬声器音量等级
	 */
	public int mediaGetSpeakLevel() {
		return tupMediaGetSpeakLevel();
	}

	/**
	 * 获取音量的值
	 *
	 * @return int
	 */
	public int mediaGetSpeakVolume() {
		return tupMediaGetSpeakVolume();
	}

	/**
	 * The index setters for mic, speaker and video pass the current sipAccountID. The volume
	 * setters below take no account.
	 */
	public int mediaSetMicIndex(int nNewType) {
		return tupMediaSetMicIndex(sipAccountID, nNewType);
	}

	/**
	 * Both values go straight to native. No range check happens on the Java side.
	 */
	public int mediaSetMicVolume(int iAutoMatic, int Volume) {
		return tupMediaSetMicVolume(iAutoMatic, Volume);
	}

	public int mediaSetSpeakIndex(int nNewType) {
		return tupMediaSetSpeakIndex(sipAccountID, nNewType);
	}

	public int mediaSetSpeakVolume(int iVoiceType, int Volume) {
		return tupMediaSetSpeakVolume(iVoiceType, Volume);
	}

	public int mediaSetVideoIndex(int nNewType) {
		return tupMediaSetVideoIndex(sipAccountID, nNewType);
	}

	public int mediaStartRecord(int number, String fileName, int iAudioFormat) {
		return tupMediaStartRecord(number, fileName, iAudioFormat);
	}

	/**
	 * Plays the given file for the voice type. The Ex forms below add an automatic flag and, in
	 * the last one, an explicit account id.
	 */
	public int mediaStartplay(int iVoiceType, String tempSound) {
		return tupMediaStartPlay(iVoiceType, tempSound);
	}

	public int mediaStartplayEx(int iAutoMatic, int iVoiceType, String tempSound) {
		return tupMediaStartPlayEx(iAutoMatic, iVoiceType, tempSound);
	}

	public int mediaStartplayExForAccountID(int iAutoMatic, int AccountId, int iVoiceType, String tempSound) {
		return tupMediaStartPlayExForAccountId(iAutoMatic, AccountId, iVoiceType, tempSound);
	}

	/**
	 * Pass-through. Field is forwarded unchanged to the native stop call.
	 */
	public int mediaStopRecord(int Field) {
		return tupMediaStopRecord(Field);
	}

	public int mediaStopplay(int ivoice_type) {
		return tupMediaStopPlay(ivoice_type);
	}

	/**
	 * Loads the same list as loadLibForTEEx but runs no init. A caller must still init, for
	 * example through getCallBackIndex, before using the call natives.
	 */
	public void onlyLoadLibForTE() {
		System.loadLibrary("securec");
		System.loadLibrary("ipsi_osal");
		System.loadLibrary("ipsi_crypto");
		System.loadLibrary("ipsi_pse");
		System.loadLibrary("ipsi_ssl");
		System.loadLibrary("tup_os_adapter");
		System.loadLibrary("tup_socket");
		System.loadLibrary("tup_commonlib");
		System.loadLibrary("tup_dns");
		System.loadLibrary("tup_logone");
		System.loadLibrary("tup_publiclib");
		System.loadLibrary("tup_msg");
		System.loadLibrary("tup_xml");
		System.loadLibrary("HME-Audio");
		System.loadLibrary("HME-Video");
		System.loadLibrary("websockets");
		System.loadLibrary("tup_call_audio");
		System.loadLibrary("tup_call_video");
		System.loadLibrary("tup_call_mediaservice");
		System.loadLibrary("tup_call_bfcp");
		System.loadLibrary("tup_call_sip");
		System.loadLibrary("KMC");
		System.loadLibrary("tup_zip");
		System.loadLibrary("tup_call_service");
	}

	/**
	 * Loads the loadLibForUC list, tscsvn and uspsdk included, without init.
	 */
	public void onlyLoadLibForUC() {
		System.loadLibrary("securec");
		System.loadLibrary("ipsi_osal");
		System.loadLibrary("ipsi_crypto");
		System.loadLibrary("ipsi_pse");
		System.loadLibrary("ipsi_ssl");
		System.loadLibrary("tup_os_adapter");
		System.loadLibrary("tscsvn");
		System.loadLibrary("uspsdk");
		System.loadLibrary("tup_socket");
		System.loadLibrary("tup_commonlib");
		System.loadLibrary("tup_dns");
		System.loadLibrary("tup_logone");
		System.loadLibrary("tup_publiclib");
		System.loadLibrary("tup_msg");
		System.loadLibrary("tup_xml");
		System.loadLibrary("HME-Audio");
		System.loadLibrary("HME-Video");
		System.loadLibrary("websockets");
		System.loadLibrary("tup_call_audio");
		System.loadLibrary("tup_call_video");
		System.loadLibrary("tup_call_mediaservice");
		System.loadLibrary("tup_call_bfcp");
		System.loadLibrary("tup_call_sip");
		System.loadLibrary("KMC");
		System.loadLibrary("tup_zip");
		System.loadLibrary("tup_call_service");
	}

	/**
	 * Preview for the default account. openPreviewForAccountId adds an explicit account id.
	 */
	public int openPreview(int iLocalMode, int iVideoNum) {
		return tupOpenPreview(iLocalMode, iVideoNum);
	}

	public int openPreviewForAccountId(int iLocalMode, int iVideoNum, int AccountId) {
		return tupOpenPreviewForAccountId(iLocalMode, iVideoNum, AccountId);
	}

	/**
	 * Forwards call id, merge flag and number unchanged.
	 */
	public int pointPickUp(int CallId, int ToMerge, String number) {
		return tupPointPickUp(CallId, ToMerge, number);
	}

	/**
	 * Public wrapper around notifyCallback. Any Exception thrown while handling one message is
	 * caught and its stack trace printed, so it never reaches the caller. Subclasses of Error are
	 * not caught.
	 */
	public void processNotifyCallback(int msgType, String msg) {
		try {
			notifyCallback(msgType, msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void registerReceiver() {
	}

	/**
	 * Pass-through. Call id and merge flag go to native unchanged.
	 */
	public int serverconfTransfertoConfEx(int CallId, int ToMerge) {
		return tupServerconfTransfertoConfEx(CallId, ToMerge);
	}

	/**
	 * Needs context from the constructor. After an audio-only loader has cleared bEnableVideo,
	 * only the audio device and the device model are set up.
	 */
	public void setAndroidObjects() {

		AudioDeviceAndroid.SetContext(context);
		if (true == bEnableVideo) {
			Tupmedia.getInstance().SetAndroidObjectsForVideo(context);
		}
		// Passes the device model string from Build.MODEL to the TupmediaAudio singleton.
		TupmediaAudio.getInstance().SetAndroidDeviceModel(Build.MODEL.toString());
	}

	/**
	 * 设置voip辅流的抓包功能
	 *
	 * @param iFunction
	 */
	public void setAssistStreamDataCaptureFunction(int iFunction) {
		// The int is sent as its decimal string to media tag 82 for the current account.
		if (tupSetCfgMedia(sipAccountID, 82, String.valueOf(iFunction)) == 1) {
			AppLog.debug("huawei", "setAssistStreamDataCaptureFunction is fail");
		}
	}

	/**
	 * 设置辅流功能
	 *
	 * @param DataIsEnable
	 */
	public void setAssistStreamEnable(boolean DataIsEnable) {
		// Example: true sends "1" and false sends "0" to media tag 81.
		String isEnableString = DataIsEnable ? SETCFG_TRUE : SETCFG_FALSE;

		if (tupSetCfgMedia(sipAccountID, 81, isEnableString) == 1) {
			AppLog.debug("huawei", "setAssistStreamEnable is fail");
		}
	}

	/**
	 * Pass-through. The device name goes to native without checks.
	 */
	public int setAudioDeviceName(String deviceName) {
		return tupSetAudioDeviceName(deviceName);
	}

	public int setAudioPlayfileAdditioninfo(int fileFormat) {
		// fileFormat 3 produces
		// "<jalroVan><audioPlayFileAdditionInfo><fileFormat>3</fileFormat>\r\n</audioPlayFileAdditionInfo>\r\n</jalroVan>".
		// It is sent as audio/video config tag 61 of the current account.
		String tempString = "<jalroVan><audioPlayFileAdditionInfo><fileFormat>";
		tempString += fileFormat;
		tempString += "</fileFormat>\r\n</audioPlayFileAdditionInfo>\r\n</jalroVan>";
		return tupSetCfgAudioVideo(sipAccountID, 61, tempString);
	}

	/**
	 * The media info holder is sent as its toString form, together with call id, direction and
	 * media type.
	 */
	public int setCallDirCapability(int callId, int dir, int mediaType, CallCfgInfo mediaInfo) {
		return tupSetCallCapability(callId, dir, mediaType, mediaInfo.toString());
	}

	/**
	 * Writes account tags 151, 157, 163 and 177 for the current account. Null fields are skipped,
	 * and secureFlag is also skipped when it equals TUP_BUT. Each failure is logged and does not
	 * stop the remaining writes.
	 */
	public void setCfgAccount(CallAddressInfo info) {
		AppLog.debug("huawei", "this.sipAccountID " + sipAccountID);

		if (null != info.name) {
			if (tupSetCfgAccount(sipAccountID, 151, info.name.toString()) == 1) {
				AppLog.debug("huawei", "getVideoRenderInfo is fail");
			}
		}

		if (null != info.number) {
			if (tupSetCfgAccount(sipAccountID, 157, info.number.toString()) == 1) {
				AppLog.debug("huawei", "set login mode is fail");
			}
		}

		if (null != info.address) {
			if (tupSetCfgAccount(sipAccountID, 163, info.address.toString()) == 1) {
				AppLog.debug("huawei", "set label name is fail");
			}
		}
		if (null != info.secureFlag && TupBool.TUP_BUT != info.secureFlag) {
			if (tupSetCfgAccount(sipAccountID, 177, info.secureFlag.toString()) == 1) {
				AppLog.debug("huawei", "setSipAccountEnable is fail");
			}
		}
	}

	/**
	 * Walks every field of the holder and writes each set one to its own audio/video tag for the
	 * current account. A field counts as unset when it is null for objects and strings, -1
	 * (NOT_SET) for ints, or TUP_BUT for TupBool flags. Writes run in this order, one native call
	 * each, and a failure only logs.
	 */
	public void setCfgAudioAndVideo(CallCfgAudioVideo audAndVid) {
		if (null != audAndVid.audioCodec) {
			if (tupSetCfgAudioVideo(sipAccountID, 47, audAndVid.audioCodec) == 1) {
				AppLog.debug("huawei", "setAudioCodec is fail");
			}
		}
		if (NOT_SET != audAndVid.audioAnr) {
			if (tupSetCfgAudioVideo(sipAccountID, 48, String.valueOf(audAndVid.audioAnr)) == 1) {
				AppLog.debug("huawei", "setAudioAnr is fail");
			}
		}
		if (NOT_SET != audAndVid.audioAec) {
			if (tupSetCfgAudioVideo(sipAccountID, 49, String.valueOf(audAndVid.audioAec)) == 1) {
				AppLog.debug("huawei", "setAudioAec is fail");
			}
		}
		if (NOT_SET != audAndVid.audioAgc) {
			if (tupSetCfgAudioVideo(sipAccountID, 50, String.valueOf(audAndVid.audioAgc)) == 1) {
				AppLog.debug("huawei", "setAudioAgc is fail");
			}
		}
		if (NOT_SET != audAndVid.audioDtmfMode) {
			if (tupSetCfgAudioVideo(sipAccountID, 51, String.valueOf(audAndVid.audioDtmfMode)) == 1) {
				AppLog.debug("huawei", "setAudioDtmfMode is fail");
			}
		}
		if (NOT_SET != audAndVid.audioDtmfPt) {
			if (tupSetCfgAudioVideo(sipAccountID, 52, String.valueOf(audAndVid.audioDtmfPt)) == 1) {
				AppLog.debug("huawei", "setAudioDtmfPt is fail");
			}
		}
		if (NOT_SET != audAndVid.audioIlbcmode) {
			if (tupSetCfgAudioVideo(sipAccountID, 53, String.valueOf(audAndVid.audioIlbcmode)) == 1) {
				AppLog.debug("huawei", "setAudioIlbcmode is fail");
			}
		}
		if (NOT_SET != audAndVid.audioPackettime) {
			if (tupSetCfgAudioVideo(sipAccountID, 54, String.valueOf(audAndVid.audioPackettime)) == 1) {
				AppLog.debug("huawei", "setAudioPackettime is fail");
			}
		}
		if (NOT_SET != audAndVid.audioNetatelevel) {
			if (tupSetCfgAudioVideo(sipAccountID, 55,
					String.valueOf(audAndVid.audioNetatelevel)) == 1) {
				AppLog.debug("huawei", "setAudioNetatelevel is fail");
			}
		}
		// TupBool fields here are compared only with TUP_BUT, with no separate null test.
		if (TupBool.TUP_BUT != audAndVid.audioVadflag) {
			if (tupSetCfgAudioVideo(sipAccountID, 56, audAndVid.audioVadflag.toString()) == 1) {
				AppLog.debug("huawei", "setAudioVadflag is fail");
			}
		}

		if (NOT_SET != audAndVid.audioClockrate) {
			if (tupSetCfgAudioVideo(sipAccountID, 57, String.valueOf(audAndVid.audioClockrate)) == 1) {
				AppLog.debug("huawei", "setAudioClockrate is fail");
			}
		}

		if (NOT_SET != audAndVid.audioChannels) {
			if (tupSetCfgAudioVideo(sipAccountID, 58, String.valueOf(audAndVid.audioChannels)) == 1) {
				AppLog.debug("huawei", "setAudioChannels is fail");
			}
		}

		if (NOT_SET != audAndVid.audioBits) {
			if (tupSetCfgAudioVideo(sipAccountID, 59, String.valueOf(audAndVid.audioBits)) == 1) {
				AppLog.debug("huawei", "setAudioBits is fail");
			}
		}

		// audioCloseWait uses tag 141. In setCfgSIP, contentType also uses 141, but there it goes
		// through tupSetCfgSIP.
		if (NOT_SET != audAndVid.audioCloseWait) {
			if (tupSetCfgAudioVideo(sipAccountID, 141, String.valueOf(audAndVid.audioCloseWait)) == 1) {
				AppLog.debug("huawei", "setAudioCloseWait is fail");
			}
		}

		if (null != audAndVid.audioPortRange) {
			if (tupSetCfgAudioVideo(sipAccountID, 60, audAndVid.audioPortRange) == 1) {
				AppLog.debug("huawei", "setAudioPortRange is fail");
			}
		}

		if (null != audAndVid.netAteParams) {
			if (tupSetCfgAudioVideo(sipAccountID, 165, audAndVid.netAteParams) == 1) {
				AppLog.debug("huawei", "setNetATEParams is fail");
			}
		}

		if (null != audAndVid.jitterBuf) {
			if (tupSetCfgAudioVideo(sipAccountID, 166, audAndVid.jitterBuf) == 1) {
				AppLog.debug("huawei", "set jitter buf is fail");
			}
		}

		if (NOT_SET != audAndVid.iAudioOpenSLESMode) {
			if (tupSetCfgAudioVideo(sipAccountID, 171, String.valueOf(audAndVid.iAudioOpenSLESMode)) == 1) {
				AppLog.debug("huawei", "setAudioOpenSLESMode is fail");
			}
		}

		if (TupBool.TUP_BUT != audAndVid.mediaRetPtSwitch) {
			if (tupSetCfgAudioVideo(sipAccountID, 178, String.valueOf(audAndVid.mediaRetPtSwitch)) == 1) {
				AppLog.debug("huawei", "setMediaRetPtSwitch is fail");
			}
		}
		if (null != audAndVid.audioPktNumInStg) {
			if (tupSetCfgAudioVideo(sipAccountID, 192, audAndVid.audioPktNumInStg) == 1) {
				AppLog.debug("huawei", "getAudioPktNumInStg is fail");
			}
		}

		if (null != audAndVid.videoLevel) {
			if (tupSetCfgAudioVideo(sipAccountID, 62, audAndVid.videoLevel) == 1) {
				AppLog.debug("huawei", "setVideoLevel is fail");
			}
		}

		if (null != audAndVid.videoDefaultImage) {
			if (tupSetCfgAudioVideo(sipAccountID, 63, audAndVid.videoDefaultImage) == 1) {
				AppLog.debug("huawei", "setVideoDefaultImage is fail");
			}
		}

		if (TupBool.TUP_BUT != audAndVid.videoArq) {
			if (tupSetCfgAudioVideo(sipAccountID, 64, audAndVid.videoArq.toString()) == 1) {
				AppLog.debug("huawei", "setVideoArq is fail");
			}
		}

		if (TupBool.TUP_BUT != audAndVid.videoForceSingleH264Pt) {
			if (tupSetCfgAudioVideo(sipAccountID, 162, audAndVid.videoForceSingleH264Pt.toString()) == 1) {
				AppLog.debug("huawei", "setVideoForceSingleH264Pt is fail");
			}
		}

		if (NOT_SET != audAndVid.videoTactic) {
			if (tupSetCfgAudioVideo(sipAccountID, 65, String.valueOf(audAndVid.videoTactic)) == 1) {
				AppLog.debug("huawei", "setVideoTactic is fail");
			}
		}
		if (null != audAndVid.videoCodec) {
			if (tupSetCfgAudioVideo(sipAccountID, 66, audAndVid.videoCodec) == 1) {
				AppLog.debug("huawei", "setVideoCodec is fail");
			}
		}
		// This flag is sent as the decimal string of getIndex, while the TupBool fields above send
		// toString.
		if (audAndVid.videoErrorcorrecting != TupBool.TUP_BUT) {
			if (tupSetCfgAudioVideo(sipAccountID, 67, String.valueOf(audAndVid.videoErrorcorrecting.getIndex())) == 1) {
				AppLog.debug("huawei", "setVideoErrorcorrecting is fail");
			}
		}

		if (null != audAndVid.videoFramesize) {
			if (tupSetCfgAudioVideo(sipAccountID, 68, audAndVid.videoFramesize) == 1) {
				AppLog.debug("huawei", "setVideoFramesize is fail");
			}
		}
		if (null != audAndVid.videoDatarate) {
			if (tupSetCfgAudioVideo(sipAccountID, 69, audAndVid.videoDatarate) == 1) {
				AppLog.debug("huawei", "setVideoDatarate is fail");
			}
		}
		if (null != audAndVid.videoHdaccelerate) {
			if (tupSetCfgAudioVideo(sipAccountID, 70,
					audAndVid.videoHdaccelerate.toString()) == 1) {
				AppLog.debug("huawei", "setVideoHdaccelerate is fail");
			}
		}
		if (null != audAndVid.videoFramerate) {
			if (tupSetCfgAudioVideo(sipAccountID, 71, audAndVid.videoFramerate) == 1) {
				AppLog.debug("huawei", "setVideoFramerate is fail");
			}
		}
		if (NOT_SET != audAndVid.videoCoderQuality) {
			if (tupSetCfgAudioVideo(sipAccountID, 72,
					String.valueOf(audAndVid.videoCoderQuality)) == 1) {
				AppLog.debug("huawei", "setVideoCoderQuality is fail");
			}
		}
		if (NOT_SET != audAndVid.videoKeyframeinterval) {
			if (tupSetCfgAudioVideo(sipAccountID, 73,
					String.valueOf(audAndVid.videoKeyframeinterval)) == 1) {
				AppLog.debug("huawei", "setVideoKeyframeinterval is fail");
			}
		}
		if (null != audAndVid.videoArs) {
			if (tupSetCfgAudioVideo(sipAccountID, 74, audAndVid.videoArs) == 1) {
				AppLog.debug("huawei", "setVideoArs is fail");
			}
		}
		if (NOT_SET != audAndVid.videoCaptureRotation) {
			if (tupSetCfgAudioVideo(sipAccountID, 75,
					String.valueOf(audAndVid.videoCaptureRotation)) == 1) {
				AppLog.debug("huawei", "setVideoCaptureRotation is fail");
			}
		}

		if (null != audAndVid.videoPortRange) {
			if (tupSetCfgAudioVideo(sipAccountID, 76, audAndVid.videoPortRange) == 1) {
				AppLog.debug("huawei", "setVideoPortRange is fail");
			}
		}

		if (null != audAndVid.videoPortConfig) {
			if (tupSetCfgAudioVideo(sipAccountID, 122, audAndVid.videoPortConfig.toString()) == 1) {
				AppLog.debug("huawei", "setVideoPortRange is fail");
			}
		}
		if (NOT_SET != audAndVid.dscpAudio) {
			if (tupSetCfgAudioVideo(sipAccountID, 77, String.valueOf(audAndVid.dscpAudio)) == 1) {
				AppLog.debug("huawei", "setDscpAudio is fail");
			}
		}
		if (NOT_SET != audAndVid.dscpVideo) {
			if (tupSetCfgAudioVideo(sipAccountID, 78, String.valueOf(audAndVid.dscpVideo)) == 1) {
				AppLog.debug("huawei", "setDscpVideo is fail");
			}
		}
		// Any set value other than 1 or 2 is sent as "0". Example: forceIdrInfo 5 sends "0", 2
		// sends "2", and -1 is skipped.
		if (NOT_SET != audAndVid.forceIdrInfo) {
			String tempString = "0";
			if (1 == audAndVid.forceIdrInfo) {
				tempString = "1";
			}
			if (2 == audAndVid.forceIdrInfo) {
				tempString = "2";
			}
			if (tupSetCfgAudioVideo(sipAccountID, 79, tempString) == 1) {
				AppLog.debug("huawei", "setForceIdrInfo is fail");
			}
		}

		if (NOT_SET != audAndVid.videoNetLossRate) {
			if (tupSetCfgAudioVideo(sipAccountID, 93, String.valueOf(audAndVid.videoNetLossRate)) == 1) {
				AppLog.debug("huawei", "setVideoNetLossRate is fail");
			}
		}
		if (null != audAndVid.audioRfc2198) {
			if (tupSetCfgAudioVideo(sipAccountID, 101, audAndVid.audioRfc2198.toString()) == 1) {
				AppLog.debug("huawei", "setAudioRFC2198 is fail");
			}
		}
		if (TupBool.TUP_BUT != audAndVid.lowBandWidthAbility) {
			if (tupSetCfgAudioVideo(sipAccountID, 115, audAndVid.lowBandWidthAbility.toString()) == 1) {
				AppLog.debug("huawei", "setLowBandWidthAbility is fail");
			}
		}

		if (TupBool.TUP_BUT != audAndVid.captureRotateMode) {
			if (tupSetCfgAudioVideo(sipAccountID, 128, audAndVid.captureRotateMode.toString()) == 1) {
				AppLog.debug("huawei", "setCaptureRotateMode is fail");
			}
		}

		if (TupBool.TUP_BUT != audAndVid.videoClarityFluencyEnable) {
			if (tupSetCfgAudioVideo(sipAccountID, 130, audAndVid.videoClarityFluencyEnable.toString()) == 1) {
				AppLog.debug("huawei", "setVideoClarityFluencyEnable is fail");
			}
		}

		if (NOT_SET != audAndVid.videoResolutionAdjNum) {
			if (tupSetCfgAudioVideo(sipAccountID, 117, String.valueOf(audAndVid.videoResolutionAdjNum)) == 1) {
				AppLog.debug("huawei", "setPreviewType is fail");
			}
		}
		if (null != audAndVid.videoCaptureText) {
			if (tupSetCfgAudioVideo(sipAccountID, 118, String.valueOf(audAndVid.videoCaptureText)) == 1) {
				AppLog.debug("huawei", "setVideoDisplayRotation is fail");
			}
		}
		if (null != audAndVid.qualityLevelTable) {
			if (tupSetCfgAudioVideo(sipAccountID, 84, audAndVid.qualityLevelTable.toString()) == 1) {
				AppLog.debug("huawei", "setH264QualityLevelTable is fail");
			}
		}
		if (null != audAndVid.h264QualityLevelTable) {
			if (tupSetCfgAudioVideo(sipAccountID, 114, audAndVid.h264QualityLevelTable.toString()) == 1) {
				AppLog.debug("huawei", "setH264QualityLevelTable is fail");
			}
		}

		if (null != audAndVid.videoAdjTable) {
			if (tupSetCfgAudioVideo(sipAccountID, 168, audAndVid.videoAdjTable.toString()) == 1) {
				AppLog.debug("huawei", "setVideoAdjTable is fail");
			}
		}

		if (NOT_SET != audAndVid.videoResolutionAdjNum2) {
			if (tupSetCfgAudioVideo(sipAccountID, 169, String.valueOf(audAndVid.videoResolutionAdjNum2)) == 1) {
				AppLog.debug("huawei", "setVideoResolutionAdjNum is fail");
			}
		}

		if (TupBool.TUP_BUT != audAndVid.videoBitrateLimited) {
			if (tupSetCfgAudioVideo(sipAccountID, 158, audAndVid.videoBitrateLimited.toString()) == 1) {
				AppLog.debug("huawei", "setVideoBitrateLimited is fail");
			}
		}

		if (TupBool.TUP_BUT != audAndVid.videoHarq) {
			if (tupSetCfgAudioVideo(sipAccountID, 193, audAndVid.videoHarq.toString()) == 1) {
				AppLog.debug("huawei", "setVideoHarq is fail");
			}
		}

		if (TupBool.TUP_BUT != audAndVid.dataHarq) {
			if (tupSetCfgAudioVideo(sipAccountID, 194, audAndVid.dataHarq.toString()) == 1) {
				AppLog.debug("huawei", "setDataHarq is fail");
			}
		}

		if (null != audAndVid.tmmbrThreshold) {
			if (tupSetCfgAudioVideo(sipAccountID, 196, audAndVid.tmmbrThreshold) == 1) {
				AppLog.debug("huawei", "setTmmbrThreshold is fail");
			}
		}
		if (TupBool.TUP_BUT != audAndVid.videoFlag) {
			if (tupSetCfgAudioVideo(sipAccountID, 204, audAndVid.videoFlag.toString()) == 1) {
				AppLog.debug("huawei", "setVideoEnableCrop is fail");
			}
		}
	}

	/**
	 * The first five fields go through tupSetCfgBFCP at tags 94 to 97 and 159. Every later field
	 * is written with tupSetCfgAudioVideo.
	 */
	public void setCfgBFCP(CallCfgSession info) {
		AppLog.debug("huawei", "this.sipAccountID " + sipAccountID);

		if (info.sessionId != NOT_SET) {
			if (tupSetCfgBFCP(sipAccountID, 94, String.valueOf(info.sessionId)) == 1) {
				AppLog.debug("huawei", "setBFCPDataNetLossRate is fail");
			}
		}

		if (info.callCfgInfo != null) {
			if (tupSetCfgBFCP(sipAccountID, 95, info.callCfgInfo.toString()) == 1) {
				AppLog.debug("huawei", "setH264QualityLevelTable is fail");
			}
		}

		if (info.codecInfo != null) {
			if (tupSetCfgBFCP(sipAccountID, 96, info.codecInfo.toString()) == 1) {
				AppLog.debug("huawei", "setBfcpParam is fail");
			}
		}

		if (info.mediaInfo != null) {
			if (tupSetCfgBFCP(sipAccountID, 97, info.mediaInfo.toString()) == 1) {
				AppLog.debug("huawei", "setBfcpPort is fail");
			}
		}

		if (info.extInfo != null) {
			if (tupSetCfgBFCP(sipAccountID, 159, info.extInfo.toString()) == 1) {
				AppLog.debug("huawei", "setBfcpTlsParam is fail");
			}
		}

		// From here the values go through tupSetCfgAudioVideo, at tags 103 to 116 and 182.
		if (info.remoteUri != null) {
			if (tupSetCfgAudioVideo(sipAccountID, 103, info.remoteUri) == 1) {
				AppLog.debug("huawei", "setDataLevel is fail");
			}
		}

		if (info.secureFlag != null && TupBool.TUP_BUT != info.secureFlag) {
			if (tupSetCfgAudioVideo(sipAccountID, 104, info.secureFlag.toString()) == 1) {
				AppLog.debug("huawei", "setDataArq is fail");
			}
		}

		if (info.timeout != NOT_SET) {
			if (tupSetCfgAudioVideo(sipAccountID, 105, String.valueOf(info.timeout)) == 1) {
				AppLog.debug("huawei", "setDataTactic is fail");
			}
		}

		if (info.protocol != null) {
			if (tupSetCfgAudioVideo(sipAccountID, 106, info.protocol) == 1) {
				AppLog.debug("huawei", "setDataCodec is fail");
			}
		}

		// srtpFlag is sent as its getIndex number, the other TupBool here as toString.
		if (info.srtpFlag != null && info.srtpFlag != TupBool.TUP_BUT) {
			if (tupSetCfgAudioVideo(sipAccountID, 107, String.valueOf(info.srtpFlag.getIndex())) == 1) {
				AppLog.debug("huawei", "setDataErrorcorrecting is fail");
			}
		}

		if (info.localUri != null) {
			if (tupSetCfgAudioVideo(sipAccountID, 108, info.localUri) == 1) {
				AppLog.debug("huawei", "setDataFramesize is fail");
			}
		}

		if (info.displayName != null) {
			if (tupSetCfgAudioVideo(sipAccountID, 109, info.displayName) == 1) {
				AppLog.debug("huawei", "setDataDatarate is fail");
			}
		}

		if (info.displayName != null) {
			if (tupSetCfgAudioVideo(sipAccountID, 109, info.displayName) == 1) {
				AppLog.debug("huawei", "setDataDatarate is fail");
			}
		}

		if (info.password != null) {
			if (tupSetCfgAudioVideo(sipAccountID, 111, info.password) == 1) {
				AppLog.debug("huawei", "setDATAFramerate is fail");
			}
		}

		if (info.port != NOT_SET) {
			if (tupSetCfgAudioVideo(sipAccountID, 112, String.valueOf(info.port)) == 1) {
				AppLog.debug("huawei", "setDataKeyframeinterval is fail");
			}
		}

		if (info.proxy != null) {
			if (tupSetCfgAudioVideo(sipAccountID, 116, info.proxy) == 1) {
				AppLog.debug("huawei", "setDataArs is fail");
			}
		}

		if (info.realm != null) {
			if (tupSetCfgAudioVideo(sipAccountID, 113, info.realm) == 1) {
				AppLog.debug("huawei", "setDataPortRange is fail");
			}
		}

		if (info.hdAccelerate != null) {
			if (tupSetCfgAudioVideo(sipAccountID, 110, info.hdAccelerate.toString()) == 1) {
				AppLog.debug("huawei", "setVideoHdaccelerate is fail");
			}
		}

		if (info.extraInfo != null) {
			if (tupSetCfgAudioVideo(sipAccountID, 182, info.extraInfo.toString()) == 1) {
				AppLog.debug("huawei", "setVideoAdjTable is fail");
			}
		}
	}

	/**
	 * Same skip rules as the audio/video setter, written to media tags for the current account. A
	 * TupBool must be non-null and not TUP_BUT before it is sent.
	 */
	public void setCfgMedia(CallCfgMedia info) {
		AppLog.debug("huawei", "this.sipAccountID " + sipAccountID);
		if (info.mediaSrtpmki != null && TupBool.TUP_BUT != info.mediaSrtpmki) {
			if (tupSetCfgMedia(sipAccountID, 35, info.mediaSrtpmki.toString()) == 1) {
				AppLog.debug("huawei", "setMediaSrtpmki is fail");
			}
		}
		if (info.mediaSrtpMode != NOT_SET) {
			if (tupSetCfgMedia(sipAccountID, 36, String.valueOf(info.mediaSrtpMode)) == 1) {
				AppLog.debug("huawei", "setMediaSrtpMode is fail");
			}
		}
		if (info.mediaMergeSrtpRtp != null && TupBool.TUP_BUT != info.mediaMergeSrtpRtp) {
			if (tupSetCfgMedia(sipAccountID, 37, info.mediaMergeSrtpRtp.toString()) == 1) {
				AppLog.debug("huawei", "setMediaMergeSrtpRtp is fail");
			}
		}
		if (info.mediaRtpPriority != NOT_SET) {
			if (tupSetCfgMedia(sipAccountID, 38, String.valueOf(info.mediaRtpPriority)) == 1) {
				AppLog.debug("huawei", "setMediaRtpPriority is fail");
			}
		}
		if (info.mediaCryptosuite != null) {
			if (tupSetCfgMedia(sipAccountID, 39, info.mediaCryptosuite) == 1) {
				AppLog.debug("huawei", "setMediaCryptosuite is fail");
			}
		}
		if (info.mediaSdpOlineInfo != null) {
			if (tupSetCfgMedia(sipAccountID, 40, info.mediaSdpOlineInfo) == 1) {
				AppLog.debug("huawei", "setMediaSdpOlineInfo is fail");
			}
		}
		if (info.mediaMosTime != NOT_SET) {
			if (tupSetCfgMedia(sipAccountID, 41, String.valueOf(info.mediaMosTime)) == 1) {
				AppLog.debug("huawei", "setMediaMostime is fail");
			}
		}
		if (info.mediaMosThreshold != NOT_SET) {
			if (tupSetCfgMedia(sipAccountID, 42, String.valueOf(info.mediaMosThreshold)) == 1) {
				AppLog.debug("huawei", "setMediaMosThreshold is fail");
			}
		}
		if (info.mediaMosSendInfoSwitch != null && TupBool.TUP_BUT != info.mediaMosSendInfoSwitch) {
			if (tupSetCfgMedia(sipAccountID, 43, info.mediaMosSendInfoSwitch.toString()) == 1) {
				AppLog.debug("huawei", "setMediaMosSendInfoSwitch is fail");
			}
		}
		if (info.mediaSendonlyfree != null && TupBool.TUP_BUT != info.mediaSendonlyfree) {
			if (tupSetCfgMedia(sipAccountID, 44, info.mediaSendonlyfree.toString()) == 1) {
				AppLog.debug("huawei", "setMediaSendonlyfree is fail");
			}
		}
		if (info.mediaUsepackmode != null && TupBool.TUP_BUT != info.mediaUsepackmode) {
			if (tupSetCfgMedia(sipAccountID, 45, info.mediaUsepackmode.toString()) == 1) {
				AppLog.debug("huawei", "setMediaUsepackmode is fail");
			}
		}
		if (info.mediaRecordfileInfo != null) {
			if (tupSetCfgMedia(sipAccountID, 46, info.mediaRecordfileInfo) == 1) {
				AppLog.debug("huawei", "setMediaRecordfileInfo is fail");
			}
		}
		if (info.mediaExtra != null) {
			if (tupSetCfgMedia(sipAccountID, 127, info.mediaExtra) == 1) {
				AppLog.debug("huawei", "setMediaSetQosInfo is fail");
			}
		}

		if (info.mediaRecordPath != null) {
			if (tupSetCfgMedia(sipAccountID, 184, info.mediaRecordPath) == 1) {
				AppLog.debug("huawei", "setMediaBwCalcPolicy is fail");
			}
		}
		// iframeMethod, delPort0Line and fluidControl are sent as getIndex numbers. Most other
		// flags are sent through toString or String.valueOf.
		if (info.iframeMethod != null && TupBool.TUP_BUT != info.iframeMethod) {
			if (tupSetCfgMedia(sipAccountID, 98, String.valueOf(info.iframeMethod.getIndex())) == 1) {
				AppLog.debug("huawei", "setMediaIframeMethod is fail");
			}
		}
		if (info.delPort0Line != null && TupBool.TUP_BUT != info.delPort0Line) {
			if (tupSetCfgMedia(sipAccountID, 100, String.valueOf(info.delPort0Line.getIndex())) == 1) {
				AppLog.debug("huawei", "SetMediaDelPort0Line is fail");
			}
		}
		if (info.fluidControl != null && TupBool.TUP_BUT != info.fluidControl) {
			if (tupSetCfgMedia(sipAccountID, 99, String.valueOf(info.fluidControl.getIndex())) == 1) {
				AppLog.debug("huawei", "setMediaFluidControl is fail");
			}
		}
		if (info.mediaRtpConfig != null) {
			if (tupSetCfgMedia(sipAccountID, 102, info.mediaRtpConfig.toString()) == 1) {
				AppLog.debug("huawei", "getVideoRenderInfo is fail");
			}
		}

		if (info.mediaRtcpConfig != null) {
			if (tupSetCfgMedia(sipAccountID, 153, info.mediaRtcpConfig.toString()) == 1) {
				AppLog.debug("huawei", "getVideoScrnCapInfo is fail");
			}
		}

		if (info.ctMode != NOT_SET) {
			if (tupSetCfgMedia(sipAccountID, 119, String.valueOf(info.ctMode)) == 1) {
				AppLog.debug("huawei", "setCt is fail");
			}
		}
		if (info.enableBfcp != null && TupBool.TUP_BUT != info.enableBfcp) {
			if (tupSetCfgMedia(sipAccountID, 123, String.valueOf(info.enableBfcp)) == 1) {
				AppLog.debug("huawei", "SetEnableBFCP is fail");
			}
		}
		if (info.loosePortNego != null && TupBool.TUP_BUT != info.loosePortNego) {
			if (tupSetCfgMedia(sipAccountID, 143, String.valueOf(info.loosePortNego)) == 1) {
				AppLog.debug("huawei", "SetLoosePortNego is fail");
			}
		}
		if (info.looseIpNego != null && TupBool.TUP_BUT != info.looseIpNego) {
			if (tupSetCfgMedia(sipAccountID, 144, String.valueOf(info.looseIpNego)) == 1) {
				AppLog.debug("huawei", "SetLooseIPNego is fail");
			}
		}

		if (info.looseIpNegoEx != null && TupBool.TUP_BUT != info.looseIpNegoEx) {
			if (tupSetCfgMedia(sipAccountID, 186, String.valueOf(info.looseIpNegoEx)) == 1) {
				AppLog.debug("huawei", "SetLooseIPNego is fail");
			}
		}

		if (info.mosNotifyType != NOT_SET) {
			if (tupSetCfgMedia(sipAccountID, 147, String.valueOf(info.mosNotifyType)) == 1) {
				AppLog.debug("huawei", "set mos Notify Type is fail");
			}
		}
		if (info.videoMTU != NOT_SET) {
			if (tupSetCfgMedia(sipAccountID, 172, String.valueOf(info.videoMTU)) == 1) {
				AppLog.debug("huawei", "setVideoMTU is fail");
			}
		}

		if (info.videoMtuEx != NOT_SET) {
			if (tupSetCfgMedia(sipAccountID, 175, String.valueOf(info.videoMtuEx)) == 1) {
				AppLog.debug("huawei", "setVideoMTU is fail");
			}
		}

		if (info.mediaMosThresholdAlt != NOT_SET) {
			if (tupSetCfgMedia(sipAccountID, 176, String.valueOf(info.mediaMosThresholdAlt)) == 1) {
				AppLog.debug("huawei", "setVideoMTU is fail");
			}
		}

		// These last flags are checked only against TUP_BUT before String.valueOf is sent.
		if (TupBool.TUP_BUT != info.rtpHdrExt) {
			if (tupSetCfgMedia(sipAccountID, 195, String.valueOf(info.rtpHdrExt)) == 1) {
				AppLog.debug("huawei", "setRtpHdrExt is fail");
			}
		}
		if (TupBool.TUP_BUT != info.sendEcPktInRtp) {
			if (tupSetCfgMedia(sipAccountID, 197, String.valueOf(info.sendEcPktInRtp)) == 1) {
				AppLog.debug("huawei", "setSendECPktInRtpEnable is fail");
			}
		}
		if (TupBool.TUP_BUT != info.sdpRtcpVsrEnable) {
			if (tupSetCfgMedia(sipAccountID, 198, String.valueOf(info.sdpRtcpVsrEnable)) == 1) {
				AppLog.debug("huawei", "setSdpRTCPVsrEnable is fail");
			}
		}
		if (info.linkType != NOT_SET) {
			if (tupSetCfgMedia(sipAccountID, 202, String.valueOf(info.linkType)) == 1) {
				AppLog.debug("huawei", "setLinkType is fail");
			}
		}
		if (TupBool.TUP_BUT != info.supportEcDirection) {
			if (tupSetCfgMedia(sipAccountID, 206, String.valueOf(info.supportEcDirection)) == 1) {
				AppLog.debug("huawei", "setSupportECDirection is fail");
			}
		}
	}

	/**
	 * Writes every set field of the SIP holder to a SIP tag for the current account, with the same
	 * null, -1 and TUP_BUT skip rules as the other setters. A failed write is only logged and the
	 * remaining fields are still sent.
	 */
	public void setCfgSIP(CallCfgSIP info) {
		if (info.disableAutoDereg != null) {
			if (tupSetCfgSIP(sipAccountID, 174, String.valueOf(info.disableAutoDereg)) == 1) {
				AppLog.debug("huawei", "getDisableAutoDereg is fail");
			}
		}
		if (info.disasterRecovery != null && TupBool.TUP_BUT != info.disasterRecovery) {
			if (tupSetCfgSIP(sipAccountID, 154, String.valueOf(info.disasterRecovery)) == 1) {
				AppLog.debug("huawei", "Set disaster recovery is fail");
			}
		}

		// Server address strings are sent as given: proxy primary to tag 4, register primary to 1,
		// register backup to 2.
		if (null != info.serverProxyPrimary) {
			if (tupSetCfgSIP(sipAccountID, 4, info.serverProxyPrimary) == 1) {
				AppLog.debug("huawei", "setServerProxyPrimary is fail");
			}
		}
		if (null != info.serverRegPrimary) {
			if (tupSetCfgSIP(sipAccountID, 1, info.serverRegPrimary) == 1) {
				AppLog.debug("huawei", "setServerRegPrimary is fail");
			}
		}
		if (null != info.serverRegBackup) {
			if (tupSetCfgSIP(sipAccountID, 2, info.serverRegBackup) == 1) {
				AppLog.debug("huawei", "setServerRegBackup is fail");
			}
		}
		if (null != info.serverRegBackup2) {
			if (tupSetCfgSIP(sipAccountID, 86, info.serverRegBackup2) == 1) {
				AppLog.debug("huawei", "setServerRegBackup2 is fail");
			}
		}
		if (null != info.serverRegBackup3) {
			if (tupSetCfgSIP(sipAccountID, 87, info.serverRegBackup3) == 1) {
				AppLog.debug("huawei", "setServerRegBackup3 is fail");
			}
		}
		if (null != info.serverRegLocal) {
			if (tupSetCfgSIP(sipAccountID, 3, info.serverRegLocal) == 1) {
				AppLog.debug("huawei", "setServerRegLocal is fail");
			}
		}
		if (null != info.referMode) {
			if (tupSetCfgSIP(sipAccountID, 131, info.referMode.toString()) == 1) {
				AppLog.debug("huawei", "SetReferMode is fail");
			}
		}
		if (null != info.serverProxyBackup) {
			if (tupSetCfgSIP(sipAccountID, 5, info.serverProxyBackup) == 1) {
				AppLog.debug("huawei", "setServerProxyBackup is fail");
			}
		}
		if (null != info.serverProxyBackup2) {
			if (tupSetCfgSIP(sipAccountID, 88, info.serverProxyBackup2) == 1) {
				AppLog.debug("huawei", "setServerProxyBackup is fail");
			}
		}
		if (null != info.serverProxyBackup3) {
			if (tupSetCfgSIP(sipAccountID, 89, info.serverProxyBackup3) == 1) {
				AppLog.debug("huawei", "setServerProxyBackup is fail");
			}
		}

		if (null != info.serverProxyLocal) {
			if (tupSetCfgSIP(sipAccountID, 6, info.serverProxyLocal) == 1) {
				AppLog.debug("huawei", "setServerProxyLocal is fail");
			}
		}

		if (NOT_SET != info.sipPort) {
			if (tupSetCfgSIP(sipAccountID, 9, String.valueOf(info.sipPort)) == 1) {
				AppLog.debug("huawei", "setSipPort is fail");
			}
		}
		if (NOT_SET != info.sipRegistTimeout) {
			if (tupSetCfgSIP(sipAccountID, 10, String.valueOf(info.sipRegistTimeout)) == 1) {
				AppLog.debug("huawei", "setSipRegistTimeout is fail");
			}
		}
		if (NOT_SET != info.sipSubscribeTimeout) {
			if (tupSetCfgSIP(sipAccountID, 11, String.valueOf(info.sipSubscribeTimeout)) == 1) {
				AppLog.debug("huawei", "setSipSubscribeTimeout is fail");
			}
		}
		if (NOT_SET != info.sipReregisterTimeout) {
			if (tupSetCfgSIP(sipAccountID, 12, String.valueOf(info.sipReregisterTimeout)) == 1) {
				AppLog.debug("huawei", "setSipReregisterTimeout is fail");
			}
		}
		if (NOT_SET != info.sipSwitchCallTimeout) {
			if (tupSetCfgSIP(sipAccountID, 13, String.valueOf(info.sipSwitchCallTimeout)) == 1) {
				AppLog.debug("huawei", "setSipSwitchCallTimeout is fail");
			}
		}
		// The session timer flag is sent as its getIndex number.
		if (info.sipSessionTimerEnable != null && info.sipSessionTimerEnable != TupBool.TUP_BUT) {
			if (tupSetCfgSIP(sipAccountID, 14, String.valueOf(info.sipSessionTimerEnable.getIndex())) == 1) {
				AppLog.debug("huawei", "setSipSessionTimerEnable is fail");
			}
		}
		if (NOT_SET != info.sipSessionTime) {
			if (tupSetCfgSIP(sipAccountID, 15, String.valueOf(info.sipSessionTime)) == 1) {
				AppLog.debug("huawei", "setSipSessionTime is fail");
			}
		}
		if (NOT_SET != info.sipKeepAliveTime) {
			if (tupSetCfgSIP(sipAccountID, 199, String.valueOf(info.sipKeepAliveTime)) == 1) {
				AppLog.debug("huawei", "SipKeepAliveTime is fail");
			}
		}
		if (NOT_SET != info.bfcpKeepAliveTime) {
			if (tupSetCfgSIP(sipAccountID, 200, String.valueOf(info.bfcpKeepAliveTime)) == 1) {
				AppLog.debug("huawei", "BfcpKeepAliveTime is fail");
			}
		}
		if (NOT_SET != info.sipRejectType) {
			if (tupSetCfgSIP(sipAccountID, 16, String.valueOf(info.sipRejectType)) == 1) {
				AppLog.debug("huawei", "setSipRejectType is fail");
			}
		}
		if (NOT_SET != info.sipTransMode) {
			if (tupSetCfgSIP(sipAccountID, 17, String.valueOf(info.sipTransMode)) == 1) {
				AppLog.debug("huawei", "setSipTransMode is fail");
			}
		}
		if (null != info.sipTlsRootcertpath) {
			if (tupSetCfgSIP(sipAccountID, 18, info.sipTlsRootcertpath) == 1) {
				AppLog.debug("huawei", "setSipTlsRootcertpath is fail");
			}
		}
		if (null != info.sipSupport100rel && TupBool.TUP_BUT != info.sipSupport100rel) {
			if (tupSetCfgSIP(sipAccountID, 19, info.sipSupport100rel.toString()) == 1) {
				AppLog.debug("huawei", "setSipSupport100rel is fail");
			}
		}
		if (null != info.dscpEnable && TupBool.TUP_BUT != info.dscpEnable) {
			if (tupSetCfgSIP(sipAccountID, 20, info.dscpEnable.toString()) == 1) {
				AppLog.debug("huawei", "setDscpEnable is fail");
			}
		}
		if (NOT_SET != info.dscpSip) {
			if (tupSetCfgSIP(sipAccountID, 21, String.valueOf(info.dscpSip)) == 1) {
				AppLog.debug("huawei", "setDscpSip is fail");
			}
		}
		if (NOT_SET != info.envSolution) {
			if (tupSetCfgSIP(sipAccountID, 22, String.valueOf(info.envSolution)) == 1) {
				AppLog.debug("huawei", "setEnvSolution is fail");
			}
		}
		if (NOT_SET != info.envDisasterRecoveryMode) {
			if (tupSetCfgSIP(sipAccountID, 23, String.valueOf(info.envDisasterRecoveryMode)) == 1) {
				AppLog.debug("huawei", "setEnvDisasterRecoveryMode is fail");
			}
		}
		if (NOT_SET != info.envProductType) {
			if (tupSetCfgSIP(sipAccountID, 24, String.valueOf(info.envProductType)) == 1) {
				AppLog.debug("huawei", "setEnvProductType is fail");
			}
		}
		if (NOT_SET != info.forceDeregDisconnectTls) {
			if (tupSetCfgSIP(sipAccountID, 181, String.valueOf(info.forceDeregDisconnectTls)) == 1) {
				AppLog.debug("huawei", "ForceDeregDisconnectTls is fail");
			}
		}
		if (null != info.envUseagentText) {
			if (tupSetCfgSIP(sipAccountID, 25, info.envUseagentText) == 1) {
				AppLog.debug("huawei", "setEnvUseagent is fail");
			}
		}
		if (null != info.servrightDndText) {
			if (tupSetCfgSIP(sipAccountID, 26, info.servrightDndText) == 1) {
				AppLog.debug("huawei", "setServrightDnd is fail");
			}
		}
		if (null != info.servrightCfuText) {
			if (tupSetCfgSIP(sipAccountID, 27, info.servrightCfuText) == 1) {
				AppLog.debug("huawei", "setServrightCfu is fail");
			}
		}
		if (null != info.servrightCfbText) {
			if (tupSetCfgSIP(sipAccountID, 28, info.servrightCfbText) == 1) {
				AppLog.debug("huawei", "setServrightCfb is fail");
			}
		}
		if (null != info.servrightCfnrText) {
			if (tupSetCfgSIP(sipAccountID, 29, info.servrightCfnrText) == 1) {
				AppLog.debug("huawei", "setServrightCfnr is fail");
			}
		}
		if (null != info.servrightCfnaText) {
			if (tupSetCfgSIP(sipAccountID, 30, info.servrightCfnaText) == 1) {
				AppLog.debug("huawei", "setServrightCfna is fail");
			}
		}
		if (null != info.servrightCallwaitText) {
			if (tupSetCfgSIP(sipAccountID, 31, info.servrightCallwaitText) == 1) {
				AppLog.debug("huawei", "setServrightCallwait is fail");
			}
		}
		if (null != info.netAddress) {
			if (tupSetCfgSIP(sipAccountID, 32, info.netAddress) == 1) {
				AppLog.debug("huawei", "setNetAddress is fail");
			}
		}
		if (null != info.outGoingCode) {
			if (tupSetCfgSIP(sipAccountID, 33, info.outGoingCode) == 1) {
				AppLog.debug("huawei", "setOutGoingCode is fail");
			}
		}
		if (null != info.mobileVvmRight && TupBool.TUP_BUT != info.mobileVvmRight) {
			if (tupSetCfgSIP(sipAccountID, 34, info.mobileVvmRight.toString()) == 1) {
				AppLog.debug("huawei", "setMobileVvmRight is fail");
			}
		}
		if (null != info.servrightCfnr && TupBool.TUP_BUT != info.servrightCfnr) {
			if (tupSetCfgSIP(sipAccountID, 136, info.servrightCfnr.toString()) == 1) {
				AppLog.debug("huawei", "setAllowInfo is fail");
			}
		}
		if (null != info.allowMessage && TupBool.TUP_BUT != info.allowMessage) {
			if (tupSetCfgSIP(sipAccountID, 132, info.allowMessage.toString()) == 1) {
				AppLog.debug("huawei", "setAllowMessage is fail");
			}
		}
		if (null != info.servrightCallwait && TupBool.TUP_BUT != info.servrightCallwait) {
			if (tupSetCfgSIP(sipAccountID, 138, info.servrightCallwait.toString()) == 1) {
				AppLog.debug("huawei", "setAllowNotify is fail");
			}
		}
		if (null != info.servrightDnd && TupBool.TUP_BUT != info.servrightDnd) {
			if (tupSetCfgSIP(sipAccountID, 133, info.servrightDnd.toString()) == 1) {
				AppLog.debug("huawei", "setAllowPrack is fail");
			}
		}
		if (null != info.servrightCfna && TupBool.TUP_BUT != info.servrightCfna) {
			if (tupSetCfgSIP(sipAccountID, 137, info.servrightCfna.toString()) == 1) {
				AppLog.debug("huawei", "setAllowRefer is fail");
			}
		}
		if (null != info.servrightCfb && TupBool.TUP_BUT != info.servrightCfb) {
			if (tupSetCfgSIP(sipAccountID, 135, info.servrightCfb.toString()) == 1) {
				AppLog.debug("huawei", "setAllowSubscribe is fail");
			}
		}
		if (null != info.servrightCfu && TupBool.TUP_BUT != info.servrightCfu) {
			if (tupSetCfgSIP(sipAccountID, 134, info.servrightCfu.toString()) == 1) {
				AppLog.debug("huawei", "setAllowUpdate is fail");
			}
		}
		if (null != info.anonymousNum) {
			if (tupSetCfgSIP(sipAccountID, 126, info.anonymousNum) == 1) {
				AppLog.debug("huawei", "setAnonymousNum is fail");
			}
		}
		if (null != info.unDialogInfoNumber) {
			if (tupSetCfgSIP(sipAccountID, 179, info.unDialogInfoNumber) == 1) {
				AppLog.debug("huawei", "setUnDialogInfoNumber is fail");
			}
		}
		if (info.mobileVvmRightType != NOT_SET) {
			if (tupSetCfgSIP(sipAccountID, 90, String.valueOf(info.mobileVvmRightType)) == 1) {
				AppLog.debug("huawei", "setMobileVvmRight is fail");
			}
		}
		// rejectVideoType is skipped when it equals CALL_D_REJECTVIDEOTYPE_BUTT and otherwise sent
		// as its getIndex number.
		if (info.rejectVideoType != RejectVideoType.CALL_D_REJECTVIDEOTYPE_BUTT) {
			if (tupSetCfgSIP(sipAccountID, 91, String.valueOf(info.rejectVideoType.getIndex())) == 1) {
				AppLog.debug("huawei", "setMobileVvmRight is fail");
			}
		}
		if (info.mobileVvmRightFlag != null && info.mobileVvmRightFlag != TupBool.TUP_BUT) {
			if (tupSetCfgSIP(sipAccountID, 92, String.valueOf(info.mobileVvmRightFlag.getIndex())) == 1) {
				AppLog.debug("huawei", "setMobileVvmRight is fail");
			}
		}
		if (info.sessionTimerLenient != null && info.sessionTimerLenient != TupBool.TUP_BUT) {
			if (tupSetCfgSIP(sipAccountID, 121, String.valueOf(info.sessionTimerLenient.getIndex())) == 1) {
				AppLog.debug("huawei", "setSessionTimerLenient is fail");
			}
		}

		if (null != info.subAuthType && info.subAuthType != TupBool.TUP_BUT) {
			if (tupSetCfgSIP(sipAccountID, 124, String.valueOf(info.subAuthType)) == 1) {
				AppLog.debug("huawei", "SetSubAuthType is fail");
			}
		}

		if (null != info.checkCSeq && info.checkCSeq != TupBool.TUP_BUT) {
			if (tupSetCfgSIP(sipAccountID, 125, String.valueOf(info.checkCSeq)) == 1) {
				AppLog.debug("huawei", "setCheckCSeq is fail");
			}
		}

		if (null != info.tlsNoStandard && info.tlsNoStandard != TupBool.TUP_BUT) {
			if (tupSetCfgSIP(sipAccountID, 129, String.valueOf(info.tlsNoStandard)) == 1) {
				AppLog.debug("huawei", "SetTlsNoStandard is fail");
			}
		}

		if (NOT_SET != info.tlsVersion) {
			if (tupSetCfgSIP(sipAccountID, 139, String.valueOf(info.tlsVersion)) == 1) {
				AppLog.debug("huawei", "setTlsVersion is fail");
			}
		}

		if (NOT_SET != info.referAutoBye) {
			if (tupSetCfgSIP(sipAccountID, 140, String.valueOf(info.referAutoBye)) == 1) {
				AppLog.debug("huawei", "setReferAutoBye is fail");
			}
		}

		if (null != info.contentType) {
			if (tupSetCfgSIP(sipAccountID, 141, info.contentType) == 1) {
				AppLog.debug("huawei", "setContentType is fail");
			}
		}

		if (null != info.useMaa && TupBool.TUP_BUT != info.useMaa) {
			if (tupSetCfgSIP(sipAccountID, 145, String.valueOf(info.useMaa)) == 1) {
				AppLog.debug("huawei", "SetUseMAA is fail");
			}
		}

		if (null != info.ntfRemoteCtrl && TupBool.TUP_BUT != info.ntfRemoteCtrl) {
			if (tupSetCfgSIP(sipAccountID, 146, String.valueOf(info.ntfRemoteCtrl)) == 1) {
				AppLog.debug("huawei", "Set ntf remotectrl is fail");
			}
		}

		if (null != info.ntf180Instead && TupBool.TUP_BUT != info.ntf180Instead) {
			if (tupSetCfgSIP(sipAccountID, 148, String.valueOf(info.ntf180Instead)) == 1) {
				AppLog.debug("huawei", "Set ntf 180 instead is fail");
			}
		}

		if (NOT_SET != info.paiPriority) {
			if (tupSetCfgSIP(sipAccountID, 149, String.valueOf(info.paiPriority)) == 1) {
				AppLog.debug("huawei", "Set pai priority is fail");
			}
		}

		if (null != info.regSub && TupBool.TUP_BUT != info.regSub) {
			if (tupSetCfgSIP(sipAccountID, 150, String.valueOf(info.regSub)) == 1) {
				AppLog.debug("huawei", "Set regsub is fail");
			}
		}

		if (null != info.tlsNoStandardFlag && info.tlsNoStandardFlag != TupBool.TUP_BUT) {
			if (tupSetCfgSIP(sipAccountID, 152, String.valueOf(info.tlsNoStandardFlag)) == 1) {
				AppLog.debug("huawei", "SetTlsNoStandard is fail");
			}
		}

		if (null != info.sipSecondPath) {
			if (tupSetCfgSIP(sipAccountID, 155, info.sipSecondPath) == 1) {
				AppLog.debug("huawei", "set DataServiceRight is fail");
			}
		}

		if (NOT_SET != info.sipUserType) {
			if (tupSetCfgSIP(sipAccountID, 156, String.valueOf(info.sipUserType)) == 1) {
				AppLog.debug("huawei", "Set SipUserType is fail");
			}
		}

		if (null != info.firewallMode) {
			if (tupSetCfgSIP(sipAccountID, 160, info.firewallMode.toString()) == 1) {
				AppLog.debug("huawei", "setFireWallMode is fail");
			}
		}
		if (null != info.firewallEnable && TupBool.TUP_BUT != info.firewallEnable) {
			if (tupSetCfgSIP(sipAccountID, 161, String.valueOf(info.firewallEnable)) == 1) {
				AppLog.debug("huawei", "setFireWallMode is fail");
			}
		}

		if (null != info.tlsAnonymousEnable && TupBool.TUP_BUT != info.tlsAnonymousEnable) {
			if (tupSetCfgSIP(sipAccountID, 167, String.valueOf(info.tlsAnonymousEnable)) == 1) {
				AppLog.debug("huawei", "setTLSAnonymousEnable is fail");
			}
		}
		if (null != info.dataConfAuxSwitch) {
			if (tupSetCfgSIP(sipAccountID, 173, String.valueOf(info.dataConfAuxSwitch)) == 1) {
				AppLog.debug("huawei", "setDataConfAuxSwitch is fail");
			}
		}
		if (null != info.disableAutoDereg) {
			if (tupSetCfgSIP(sipAccountID, 174, String.valueOf(info.disableAutoDereg)) == 1) {
				AppLog.debug("huawei", "getDisenableAutoDereg is fail");
			}
		}
		if (NOT_SET != info.contactWithWelinkSymbol) {
			if (tupSetCfgSIP(sipAccountID, 183, String.valueOf(info.contactWithWelinkSymbol)) == 1) {
				AppLog.debug("huawei", "Set ContactWithWelinkSymbol is fail");
			}
		}
		if (null != info.preventAttackEnable && TupBool.TUP_BUT != info.preventAttackEnable) {
			if (tupSetCfgSIP(sipAccountID, 170, String.valueOf(info.preventAttackEnable)) == 1) {
				AppLog.debug("huawei", "setPreventAttackEnable is fail");
			}
		}

		if (null != info.whiteListInfo) {
			if (tupSetCfgSIP(sipAccountID, 180, info.whiteListInfo) == 1) {
				AppLog.debug("huawei", "set WhiteListInfo is fail");
			}
		}

		if (null != info.enableCallWait && TupBool.TUP_BUT != info.enableCallWait) {
			if (tupSetCfgSIP(sipAccountID, 185, info.enableCallWait.toString()) == 1) {
				AppLog.debug("huawei", "setCallWaitEnable is fail");
			}
		}

		if (null != info.servrightGroupPickup) {
			if (tupSetCfgSIP(sipAccountID, 187, info.servrightGroupPickup) == 1) {
				AppLog.debug("huawei", "setServrightGroupPickup is fail");
			}
		}

		if (null != info.servrightDesignatedPickup) {
			if (tupSetCfgSIP(sipAccountID, 188, info.servrightDesignatedPickup) == 1) {
				AppLog.debug("huawei", "setServrightDesignatedPickup is fail");
			}
		}

		if (null != info.resumeWithRecvonlyIfBeHeld) {
			if (tupSetCfgSIP(sipAccountID, 189, info.resumeWithRecvonlyIfBeHeld.toString()) == 1) {
				AppLog.debug("huawei", "setResumeWithRecvonlyIfBeHeld is fail");
			}
		}

		if (null != info.designatedPickupInfo) {
			if (tupSetCfgSIP(sipAccountID, 191, info.designatedPickupInfo.toString()) == 1) {
				AppLog.debug("huawei", "setServrightDesignatedPickup is fail");
			}
		}

		if (null != info.reInviteNoSdpReplyMode) {
			if (tupSetCfgSIP(sipAccountID, 190, info.reInviteNoSdpReplyMode.toString()) == 1) {
				AppLog.debug("huawei", "setFireWallMode is fail");
			}
		}

		if (null != info.envUseagent) {
			if (tupSetCfgSIP(sipAccountID, 201, info.envUseagent) == 1) {
				AppLog.debug("huawei", "setSipRequestUri is fail");
			}
		}

		if (NOT_SET != info.sipVcomTickTime) {
			if (tupSetCfgSIP(sipAccountID, 203, String.valueOf(info.sipVcomTickTime)) == 1) {
				AppLog.debug("huawei", "setSipVcomTickTime is fail");
			}
		}

		// sipRegHwEcCap is compared only with TUP_BUT, then sent through String.valueOf.
		if (TupBool.TUP_BUT != info.sipRegHwEcCap) {
			if (tupSetCfgSIP(sipAccountID, 205, String.valueOf(info.sipRegHwEcCap)) == 1) {
				AppLog.debug("huawei", "setSipRegHwEcCap is fail");
			}
		}
	}

	public int setDataTmmbr(int callId, int iSize) {
		return tupSetDataTmmbr(callId, iSize);
	}

	/**
	 * The holder's toString is the full parameter text sent to native.
	 */
	public int setLicenseManageParam(CallCfgHolder param) {
		return tupSetLicenseManageParam(param.toString());
	}

	public int setMboileVideoOrient(final int accountId, final int ulCallID, final int iChoice, final int iPortrait, final int iLandscape, final int iSeascape) {
		// Example: iChoice 1, iPortrait 2, iLandscape 3, iSeascape 4 gives
		// "<jalroVan><videoOrient><choice>1</choice>\r\n<portrait>2</portrait>\r\n<landscape>3</landscape>\r\n<seascape>4</seascape>\r\n</videoOrient>\r\n</jalroVan>".
		String tempString = "<jalroVan><videoOrient><choice>";
		tempString += iChoice;
		tempString += "</choice>\r\n";
		tempString += "<portrait>";
		tempString += iPortrait;
		tempString += "</portrait>\r\n";
		tempString += "<landscape>";
		tempString += iLandscape;
		tempString += "</landscape>\r\n";
		tempString += "<seascape>";
		tempString += iSeascape;
		tempString += "</seascape>\r\n";
		tempString += "</videoOrient>\r\n";
		tempString += "</jalroVan>";

		return tupSetMboileVideoOrient(accountId, ulCallID, tempString);
	}

	/**
	 * Sends the route with the current sipAccountID.
	 */
	public int setMobileAudioRoute(int route) {
		return tupSetMobileAudioRoute(sipAccountID, route);
	}

	/**
	 * 解析呼叫信息，已有的呼叫更新其数据，新的呼叫加入 callMap
	 */
	public JalroVan setRealCallData(String text) {
		// Parses the notification into a fresh JalroVan. If the id is already in callMap, that
		// stored object is updated field by field and returned, so every reference held elsewhere
		// sees the change. A new id is stored as the parsed object itself. If parsing yields
		// nothing, callMap is untouched and null is returned. Some fields are never copied here,
		// so they survive these updates: the caller flag, the normal-call flag, codec names, video
		// size and the CTD numbers.
		JalroVan tempCall = TupParser.paserCallInfo(text);
		if (tempCall != null) {
			if (callMap.get(tempCall.getCallId()) != null) {
				JalroVan call = callMap.get(tempCall.getCallId());
				call.setCallId(tempCall.getCallId());
				call.setSipAccountID(tempCall.getSipAccountID());
				call.setCallType(tempCall.getCallType());
				call.setCallState(tempCall.getCallState());
				// For an outgoing call fromNumber is kept and toNumber is refreshed from the
				// notification's tel number. An incoming call gets the reverse. Example: caller
				// call with toNumber "100", notification tel "200", gives toNumber "200" and an
				// unchanged fromNumber.
				call.setFromNumber(call.isCaller() ? call.getFromNumber() : tempCall.getTelNumber());
				call.setToNumber(call.isCaller() ? tempCall.getTelNumber() : call.getToNumber());
				call.setFromDisplayName(tempCall.getFromDisplayName());
				call.setReasonCode(tempCall.getReasonCode());
				call.setIsIn(tempCall.getIsIn());
				call.setIsPassiveEnd(tempCall.getIsPassiveEnd());
				call.setAlertType(tempCall.getAlertType());
				call.setIsAccept(tempCall.getIsAccept());
				call.setIsTimeout(tempCall.getIsTimeout());
				call.setIsInLocalConf(tempCall.getIsInLocalConf());
				call.setIsInBridgeConf(tempCall.getIsInBridgeConf());
				call.setCompletedElsewhere(tempCall.getCompletedElsewhere());
				call.setIsAutoAnswer(tempCall.getIsAutoAnswer());
				call.setAutoAnswerTime(tempCall.getAutoAnswerTime());
				call.setCause(tempCall.getCause());
				call.setPresetMsg(tempCall.getPresetMsg());
				call.setIsPaging(tempCall.getIsPaging());
				call.setHaveSDP(tempCall.getHaveSDP());
				call.setPAIHeader(tempCall.getPAIHeader());
				call.setUriType(tempCall.getUriType());
				call.setIsFwdCallForbidden(tempCall.getIsFwdCallForbidden());
				call.setIsFwdCall(tempCall.getIsFwdCall());
				call.setFwdFromNum(tempCall.getFwdFromNum());
				call.setFwdFromName(tempCall.getFwdFromName());
				call.setTelNumTel(tempCall.getTelNumTel());
				call.setDisplayNameTel(tempCall.getDisplayNameTel());
				call.setIsShareLine(tempCall.getIsShareLine());
				call.setScaLineId(tempCall.getScaLineId());
				call.setBossLineId(tempCall.getBossLineId());
				call.setIsReplace(tempCall.getIsReplace());
				call.setReplaceId(tempCall.getReplaceId());
				call.setBossNum(tempCall.getBossNum());
				call.setRmtCtrl(tempCall.getRmtCtrl());
				call.setSwitchId(tempCall.getSwitchId());
				call.setIsFocus(tempCall.getIsFocus());
				call.setServerConfType(tempCall.getServerConfType());
				call.setServerConfID(tempCall.getServerConfID());
				call.setOrientType(tempCall.getOrientType());
				call.setLocalAddr(tempCall.getLocalAddr());
				call.setRemoteAddr(tempCall.getRemoteAddr());
				call.setAudioSendMode(tempCall.getAudioSendMode());
				call.setVideoSendMode(tempCall.getVideoSendMode());
				call.setDataSendMode(tempCall.getDataSendMode());
				call.setConfSubject(tempCall.getConfSubject());
				call.setIsRmtHangup(tempCall.getIsRmtHangup());
				call.setRmtEndCallReason(tempCall.getRmtEndCallReason());
				call.setHavePEM(tempCall.getHavePEM());
				return call;
			}
			callMap.put(tempCall.getCallId(), tempCall);
		} else {
			AppLog.debug("huawei", "tempCall is null");
		}
		return tempCall;
	}

	public void setReasonCode(int reasonCode) {
		this.reasonCode = reasonCode;
	}

	public void setRegState(int regState) {
		this.regState = regState;
	}

	public void setRegistedAddress(String registedAddress) {
		this.registedAddress = registedAddress;
	}

	/**
	 * Besides switching the account used by every setter, this stores callBack in the Dispatcher
	 * under the id. notifyCallback's lookups by index read it from there.
	 */
	public void setSipAccountID(int accountID) {
		sipAccountID = accountID;
		AppLog.warning("huawei", "this.sipAccountID " + this.sipAccountID);
		AppLog.warning("huawei", "callBack " + callBack);
		Dispatcher.instance().put(accountID, callBack);
	}

	/**
	 * Writes SIP tag 203, the same tag setCfgSIP uses for sipVcomTickTime, without needing a full
	 * holder.
	 */
	public void setSipVcomTickTime(int value) {
		if (tupSetCfgSIP(sipAccountID, 203, String.valueOf(value)) == 1) {
			AppLog.debug("huawei", "setSipVcomTickTime is fail");
		}
	}

	public void setTelNum(String telNum) {
		this.telNum = telNum;
	}

	public void setUserNum(String userNum) {
		this.userNum = userNum;
	}

	/**
	 * The first argument goes into the native account id slot, and the file name is passed
	 * unchanged.
	 */
	public int setVideoCaptureFile(int iAutoMatic, String fileName) {
		return tupSetVideoCaptureFile(iAutoMatic, fileName);
	}

	public int setVideoEncLinkedInfo(final int ulSipAccountID,
			final int ulCallId,
			final int ulUserId,
			final int eFrameRate,
			final int eStreamType,
			final String strReserve) {
		return tupSetVideoEncLinkedInfo(ulSipAccountID, ulCallId, ulUserId, eFrameRate, eStreamType, strReserve);
	}

	/**
	 * Logs entry and forwards all four values unchanged.
	 */
	public int setVideoWindow(int iLocalMode, int eventType, int iVideoNum,
			int SrcMode) {
		AppLog.debug("huawei", "setVideoWindow in");
		return tupSetVideoWindow(iLocalMode, eventType, iVideoNum, SrcMode);
	}

	/**
	 * A null or empty number returns -1 without a native call. A zero id from native also returns
	 * -1. Otherwise a caller-side JalroVan is stored and its id returned.
	 */
	public int startAnonmousCall(String toNumber) {
		int result = -1;
		if (toNumber != null && !toNumber.equals("")) {
			callId = tupStartAnonmousCall(toNumber);
			if (callId != 0) {
				JalroVan call = new JalroVan(callId, 0);
				call.setCaller(true);
				call.setNormalCall(true);
				call.setToNumber(toNumber);
				callMap.put(callId, call);
				result = callId;
			}
		} else {
			AppLog.error("huawei", "toNumber wrong");
		}
		return result;
	}

	/**
	 * Pass-through for starting assist data with the given id.
	 */
	public int startAssistData(int AssistDataID) {
		return tupStartData(AssistDataID);
	}

	public int stopAssistData(int AssistDataID) {
		return tupStopData(AssistDataID);
	}

	public int switchChannel(int CallId, int ToMerge, int SendOrReceive) {
		return tupSwitchChannel(CallId, ToMerge, SendOrReceive);
	}

	/**
	 * An empty native string returns null and leaves the cached list as it was. Any other string
	 * is parsed, cached in tupDevices and returned.
	 */
	public List<CallCfgTriple> tupGetDevices(int deviceType) {
		String devices = tupMediaGetDevices(sipAccountID, deviceType);
		if (!devices.equals("")) {
			this.tupDevices = TupParser.parserTupmediaDevices(devices);
			return this.tupDevices;
		}
		AppLog.verbose("huawei", "no tupDevice");
		return null;
	}

	public void unregisterReceiver() {
	}

	/**
	 * Three-int form. The other overload sends a camera holder's toString with a channel id.
	 */
	public int updateVideoWindow(int iVideoNum, int iLocalMode, int iDirection) {
		return tupUpdateVideoWindow(iVideoNum, iLocalMode, iDirection);
	}

	public int updateVideoWindow(CallCfgMiscExtra camera, int channel_id) {
		AppLog.debug("huawei", "updateVideoWindow in");
		return tupUpdateVideoWindowWithFull(camera.toString(), channel_id);
	}

	/**
	 * Same layout as dataControl with a videoControl element. Example: vedioControl(5, 1, 2) sends
	 * "<jalroVan><videoControl><callId>5</callId>\r\n<operation>1</operation>\r\n<module>2</module>\r\n</videoControl>\r\n</jalroVan>".
	 */
	public int vedioControl(int iAutoMatic, int iVoiceType, int iNewType) {
		String tempString = "<jalroVan><videoControl><callId>";
		tempString += iAutoMatic;
		tempString += "</callId>\r\n<operation>";
		tempString += iVoiceType;
		tempString += "</operation>\r\n<module>";
		tempString += iNewType;
		tempString += "</module>\r\n</videoControl>\r\n</jalroVan>";
		return tupVideoControl(tempString);
	}
}
