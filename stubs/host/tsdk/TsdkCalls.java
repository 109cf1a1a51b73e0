/*
 * Part of the stand-in for the terminal SDK's native library (see ShadowTsdkInterfaceService):
 * the call and media commands, answered from the calls, devices, route, volume and media play
 * handles that the stand-in keeps.
 */
package tsdk;

import static tsdk.ShadowTsdkInterfaceService.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.huawei.ecterminalsdk.base.TsdkCallState;
import com.huawei.ecterminalsdk.base.TsdkDeviceType;
import com.huawei.ecterminalsdk.base.TsdkMobileAuidoRoute;

import java.io.File;

/**
 * Answers call, device, audio-route, volume, media-play and video-preview commands by name,
 * reading arguments from the JSON parameters and keeping results in the shared static state of
 * ShadowTsdkInterfaceService, such as CALLS, DEVICE_INDEX, PLAYING, route, volume and previewOpen.
 * Names not matched here go to callCommand, which finds the call by callId, and an unknown name
 * throws UnsupportedOperationException. Progress is reported through send events, and when
 * autoAnswer is set the far side answers at once.
 */
final class TsdkCalls {
    private static final int LIVE = TsdkCallState.TSDK_E_CALL_STATE_LIVE.getIndex();

    private TsdkCalls() {
    }

    static JsonObject answer(String description, JsonObject p) {
        switch (description) {
            case "tsdk_start_call":
                return startCall(str(p, "calleeNumber"), num(p, "isVideo") == 1, loggedIn);
            case "tsdk_start_anonymous_call":
                return startCall(str(p, "calleeNumber"), num(p, "isVideo") == 1,
                        CONFIG.containsKey("anonymouscallnumber") && serverAddress() != null);
            case "tsdk_get_devices":
                return deviceList(num(p, "deviceType"));
            case "tsdk_get_mic_index":
                return value("index", DEVICE_INDEX[TsdkDeviceType.TSDK_E_DEVICE_MIC.getIndex()]);
            case "tsdk_get_speak_index":
                return value("index", DEVICE_INDEX[TsdkDeviceType.TSDK_E_DEVICE_SPEAKER.getIndex()]);
            case "tsdk_get_video_index":
                return value("index", DEVICE_INDEX[TsdkDeviceType.TSDK_E_DEVICE_CAMERA.getIndex()]);
            case "tsdk_set_mic_index":
                return selectDevice(TsdkDeviceType.TSDK_E_DEVICE_MIC, num(p, "index"));
            case "tsdk_set_speak_index":
                return selectDevice(TsdkDeviceType.TSDK_E_DEVICE_SPEAKER, num(p, "index"));
            case "tsdk_set_video_index":
                return selectDevice(TsdkDeviceType.TSDK_E_DEVICE_CAMERA, num(p, "index"));
            case "tsdk_get_mobile_audio_route":
                return value("route", route);
            case "tsdk_set_mobile_audio_route":
                if (TsdkMobileAuidoRoute.enumOf(num(p, "route")) == null) {
                    return result(PARAM_ERROR);
                }
                route = num(p, "route");
                return result(OK);
            case "tsdk_get_speak_volume":
                return value("volume", volume);
            case "tsdk_set_speak_volume":
                if (num(p, "volume") < 0 || num(p, "volume") > 100) {
                    return result(PARAM_ERROR);
                }
                volume = num(p, "volume");
                return result(OK);
            case "tsdk_start_play_media":
                return startPlay(num(p, "loops"), str(p, "playFile"));
            case "tsdk_stop_play_media":
                return result(PLAYING.remove(num(p, "playHandle")) ? OK : PARAM_ERROR);
            case "tsdk_open_video_preview":
                if (num(p, "index") < 0 || num(p, "index") >= ShadowTsdkInterfaceService.devices(TsdkDeviceType.TSDK_E_DEVICE_CAMERA).length) {
                    return result(PARAM_ERROR);
                }
                previewOpen = true;
                return result(OK);
            case "tsdk_close_video_preview":
                boolean wasOpen = previewOpen;
                previewOpen = false;
                return result(wasOpen ? OK : GENERAL_ERROR);
            default:
                return callCommand(description, p);
        }
    }

    /** Commands on one call: the call must exist, and most need it connected. */
    private static JsonObject callCommand(String description, JsonObject p) {
        Call call = CALLS.get(num(p, "callId"));
        if (call == null) {
            if (description.equals("tsdk_end_call")) {
                JsonObject evt = object("callId", num(p, "callId"));
                evt.addProperty("result", PARAM_ERROR);
                send(2022, "end_call_failed", evt);
            }
            if (!p.has("callId")) {
                throw new UnsupportedOperationException("unknown command " + description);
            }
            return result(PARAM_ERROR);
        }
        switch (description) {
            case "tsdk_accept_call":
                if (call.state != TsdkCallState.TSDK_E_CALL_STATE_IN.getIndex()) {
                    return result(GENERAL_ERROR);
                }
                call.video = call.video && num(p, "isVideo") == 1;
                connect(call);
                return result(OK);
            case "tsdk_end_call":
                end(call, "local");
                return result(OK);
            case "tsdk_mute_mic":
            case "tsdk_mute_speaker":
            case "tsdk_send_dtmf":
                return result(call.state == LIVE ? OK : GENERAL_ERROR);
            case "tsdk_add_video":
                if (call.state != LIVE || call.video) {
                    return result(GENERAL_ERROR);
                }
                call.localAsksVideo = true;
                if (autoAnswer) {
                    TsdkFarSide.replyVideo(call, true);
                }
                return result(OK);
            case "tsdk_reply_add_video":
                if (!call.remoteAsksVideo) {
                    return result(GENERAL_ERROR);
                }
                call.remoteAsksVideo = false;
                if (num(p, "isAccept") == 1) {
                    call.video = true;
                    sendCall(2012, "open_video_ind", call);
                    sendView(call, true);
                }
                return result(OK);
            case "tsdk_del_video":
                if (!call.video) {
                    return result(GENERAL_ERROR);
                }
                TsdkFarSide.closeVideo(call);
                return result(OK);
            case "tsdk_aux_start_data":
                if (call.state != LIVE || call.auxSending) {
                    return result(GENERAL_ERROR);
                }
                call.auxSending = true;
                send(2029, "aux_sending", object("callId", call.callId));
                return result(OK);
            case "tsdk_aux_stop_data":
                if (!call.auxSending) {
                    return result(GENERAL_ERROR);
                }
                call.auxSending = false;
                send(2032, "aux_data_stopped", object("callId", call.callId));
                return result(OK);
            case "tsdk_get_call_stream_info":
                return streamInfo(call);
            // These window, render and rotation commands change no state and always return OK in
            // this stub, whereas the SDK applies them to its video rendering.
            case "tsdk_set_video_window":
            case "tsdk_set_display_rotation":
            case "tsdk_set_video_render":
            case "tsdk_video_control":
            case "tsdk_set_capture_rotation":
            case "tsdk_set_camera_picture":
            case "tsdk_set_video_orient":
            case "tsdk_add_svc_video_window":
            case "tsdk_update_svc_video_window":
            case "tsdk_remove_svc_video_window":
            case "tsdk_set_all_svc_video_window":
                return result(OK);
            default:
                throw new UnsupportedOperationException("unknown command " + description);
        }
    }

    /** Places a call to the number: outgoing, then ringing at the far side. */
    private static JsonObject startCall(String number, boolean video, boolean allowed) {
        if (number == null || number.isEmpty()) {
            return result(PARAM_ERROR);
        }
        if (!allowed) {
            return result(GENERAL_ERROR);
        }
        Call call = new Call();
        call.callId = nextId();
        call.peer = number;
        call.video = video;
        call.caller = true;
        call.state = TsdkCallState.TSDK_E_CALL_STATE_OUT.getIndex();
        CALLS.put(call.callId, call);
        sendCall(2003, "call_outgoing", call);
        send(2004, "call_ringback", object("callId", call.callId));
        if (autoAnswer) {
            connect(call);
        }
        return value("callId", call.callId);
    }

    private static JsonObject deviceList(int type) {
        JsonArray list = new JsonArray();
        String[] names = type == TsdkDeviceType.TSDK_E_DEVICE_BUTT.getIndex() ? new String[0]
                : ShadowTsdkInterfaceService.devices(TsdkDeviceType.values()[type]);
        for (int i = 0; i < names.length; i++) {
            JsonObject device = object("index", i);
            device.addProperty("deviceId", type * 100 + i);
            device.addProperty("cameraOrient", type == TsdkDeviceType.TSDK_E_DEVICE_CAMERA.getIndex() ? i : 0);
            device.addProperty("deviceName", names[i]);
            list.add(device);
        }
        return value("deviceInfo", list);
    }

    private static JsonObject selectDevice(TsdkDeviceType type, int index) {
        if (index < 0 || index >= ShadowTsdkInterfaceService.devices(type).length) {
            return result(PARAM_ERROR);
        }
        DEVICE_INDEX[type.getIndex()] = index;
        return result(OK);
    }

    /** Plays a file; with a loop count the tone ends after it, with 0 it plays until stopped. */
    private static JsonObject startPlay(int loops, String file) {
        if (file == null || !new File(file).isFile() || loops < 0) {
            return result(PARAM_ERROR);
        }
        int handle = nextId();
        // No sound is played in this stub: with a loop count the end event is sent at once, before
        // the handle is even returned, whereas the SDK sends it only after playback finishes.
        if (loops > 0) {
            send(2015, "play_media_end", object("handle", handle));
        } else {
            PLAYING.add(handle);
        }
        return value("playHandle", handle);
    }

    /** All four parts; the video parts carry the video size only while the call has video. */
    private static JsonObject streamInfo(Call call) {
        boolean srtp = CONFIG.containsKey("serviceSecurityParam")
                && num(CONFIG.get("serviceSecurityParam").getAsJsonObject(), "mediaSrtpMode") != 0;
        JsonObject audio = new JsonObject();
        // The codec names and the 640x480 size are fixed values in this stub, not figures measured
        // from a live media stream as the SDK reports them.
        audio.addProperty("encodeProtocol", call.state == LIVE ? "OPUS" : "");
        audio.addProperty("decodeProtocol", call.state == LIVE ? "OPUS" : "");
        audio.addProperty("isSrtp", srtp ? 1 : 0);
        JsonObject video = new JsonObject();
        video.addProperty("width", call.video ? 640 : 0);
        video.addProperty("height", call.video ? 480 : 0);
        video.addProperty("encodeName", call.video ? "H264" : "");
        video.addProperty("decodeName", call.video ? "H264" : "");
        video.addProperty("isSrtp", srtp ? 1 : 0);
        JsonObject info = new JsonObject();
        info.add("audioStreamInfo", audio);
        info.add("videoStreamInfo", video);
        info.add("dataStreamInfo", new JsonObject());
        info.add("svcVideoStreamInfo", new JsonArray());
        return value("callStreamInfo", info);
    }

    private static JsonObject value(String key, int value) {
        return value(key, new JsonPrimitive(value));
    }

    /** A successful answer with one value in its param. */
    private static JsonObject value(String key, JsonElement value) {
        JsonObject param = new JsonObject();
        param.add(key, value);
        JsonObject rsp = result(OK);
        rsp.add("param", param);
        return rsp;
    }
}
