/*
 * Part of the stand-in for the terminal SDK's native library (see ShadowTsdkInterfaceService):
 * the conference commands, answered only when conferencing was enabled at init, from the booked
 * and joined conferences that the stand-in keeps.
 */
package tsdk;

import static tsdk.ShadowTsdkInterfaceService.*;

import com.google.gson.JsonObject;
import com.huawei.ecterminalsdk.base.TsdkCallState;
import com.huawei.ecterminalsdk.base.TsdkConfState;

/**
 * Answers conference commands by name. Booking stores a conference in BOOKED under a new id, and
 * joining creates a Conf in CONFS together with a linked, already live Call in CALLS. Control
 * commands look the conference up by its handle and report through conf_operation_result and a
 * status event. Leaving or ending a conference ends the linked call and drops the conference, and
 * an unknown name throws UnsupportedOperationException.
 */
final class TsdkConferences {
    private TsdkConferences() {
    }

    static JsonObject answer(String description, JsonObject p) {
        switch (description) {
            case "tsdk_book_conference":
                return book(p.getAsJsonObject("bookConfInfo"));
            case "tsdk_cancel_conference":
                Conf booked = BOOKED.remove(str(p, "confId"));
                send(3048, "cancel_conf_result", resultParam(booked == null ? PARAM_ERROR : OK, ""));
                return result(OK);
            case "tsdk_query_conference_list":
                return answerByEvent(3002, "query_conf_list_result", "confInfoList");
            case "tsdk_get_vmr_list":
                return answerByEvent(3045, "get_vmr_list_result", "tokenInfo");
            case "tsdk_update_vmr_info":
                return answerByEvent(3052, "update_vmr_info_result", null);
            case "tsdk_get_time_zone_list":
                return answerByEvent(3049, "time_zone_list_result", "timeZoneInfoList");
            case "tsdk_join_conference":
                return join(str(p, "joinNumber"), num(p, "isVideo") == 1, true);
            case "tsdk_join_conference_by_anonymous":
                return join(null, false, false);
            default:
                return control(description, p);
        }
    }

    private static JsonObject book(JsonObject bookInfo) {
        Conf conf = new Conf();
        conf.confId = String.valueOf(nextId());
        conf.subject = str(bookInfo, "subject");
        conf.chairmanPwd = str(bookInfo, "chairmanPwd");
        conf.mediaType = num(bookInfo, "confMediaType");
        conf.remainTime = num(bookInfo, "duration");
        BOOKED.put(conf.confId, conf);
        JsonObject base = new JsonObject();
        base.addProperty("confId", conf.confId);
        base.addProperty("subject", conf.subject);
        base.addProperty("duration", conf.remainTime);
        JsonObject evt = resultParam(OK, "");
        evt.add("confBaseInfo", base);
        send(3001, "book_conf_result", evt);
        return result(OK);
    }

    /** Joins a booked conference (or an ad hoc one) on a new call to its focus. */
    private static JsonObject join(String joinNumber, boolean video, boolean answerCallId) {
        Conf booked = joinNumber == null ? null : BOOKED.get(joinNumber);
        Conf conf = new Conf();
        conf.handle = nextId();
        conf.confId = joinNumber;
        if (booked != null) {
            conf.subject = booked.subject;
            conf.chairmanPwd = booked.chairmanPwd;
            conf.remainTime = booked.remainTime;
        }
        conf.mediaType = video ? 1 : 0;
        Call call = new Call();
        call.callId = nextId();
        call.peer = joinNumber;
        call.video = video;
        call.caller = true;
        call.confHandle = conf.handle;
        call.state = TsdkCallState.TSDK_E_CALL_STATE_LIVE.getIndex();
        conf.callId = call.callId;
        CALLS.put(call.callId, call);
        CONFS.put(conf.handle, conf);
        JsonObject info = object("callId", call.callId);
        info.addProperty("confMediaType", conf.mediaType);
        JsonObject evt = resultParam(OK, "");
        evt.addProperty("handle", conf.handle);
        evt.add("info", info);
        send(3004, "join_conf_result", evt);
        sendStatus(conf);
        JsonObject rsp = result(OK);
        if (answerCallId) {
            rsp.add("param", object("callId", call.callId));
        }
        return rsp;
    }

    /** Commands on a joined conference, by its handle. */
    private static JsonObject control(String description, JsonObject p) {
        Conf conf = CONFS.get(num(p, "handle"));
        if (conf == null) {
            if (!p.has("handle")) {
                throw new UnsupportedOperationException("unknown command " + description);
            }
            return result(PARAM_ERROR);
        }
        switch (description) {
            case "tsdk_mute_conference":
                conf.allMute = num(p, "isMute") == 1;
                break;
            case "tsdk_set_record_broadcast":
                conf.record = num(p, "recordStatus") == 1;
                break;
            case "tsdk_postpone_conference":
                conf.remainTime += num(p, "time");
                break;
            case "tsdk_request_chairman":
                if (conf.chairmanPwd != null && !conf.chairmanPwd.equals(str(p, "password"))) {
                    JsonObject failed = resultParam(GENERAL_ERROR, "wrong chairman password");
                    failed.addProperty("handle", conf.handle);
                    send(3009, "request_conf_right_failed", failed);
                    return result(OK);
                }
                break;
            case "tsdk_release_chairman":
                break;
            case "tsdk_leave_conference":
            case "tsdk_end_conference":
                Call call = CALLS.get(conf.callId);
                if (call != null) {
                    end(call, "conference");
                }
                CONFS.remove(conf.handle);
                return result(OK);
            // The attendee commands change no state in this stub and only report success, whereas
            // the SDK passes them on to the conference server.
            case "tsdk_add_attendee":
            case "tsdk_remove_attendee":
            case "tsdk_mute_attendee":
            case "tsdk_broadcast_attendee":
            case "tsdk_hang_up_attendee":
            case "tsdk_redial_attendee":
            case "tsdk_set_handup":
            case "tsdk_watch_attendee":
            case "tsdk_watch_svc_attendee":
            case "tsdk_evvovex_switch_audit_sites_dir":
                break;
            default:
                throw new UnsupportedOperationException("unknown command " + description);
        }
        JsonObject evt = object("handle", conf.handle);
        evt.add("resultInfo", new JsonObject());
        send(3006, "conf_operation_result", evt);
        sendStatus(conf);
        return result(OK);
    }

    private static void sendStatus(Conf conf) {
        JsonObject status = new JsonObject();
        status.addProperty("confId", conf.confId);
        status.addProperty("subject", conf.subject);
        status.addProperty("confState", TsdkConfState.TSDK_E_CONF_STATE_GOING.getIndex());
        status.addProperty("confMediaType", conf.mediaType);
        status.addProperty("isAllMute", conf.allMute ? 1 : 0);
        status.addProperty("isRecord", conf.record ? 1 : 0);
        status.addProperty("remainTime", conf.remainTime);
        JsonObject evt = object("handle", conf.handle);
        evt.add("confStatus", status);
        send(3007, "info_and_status_update", evt);
    }
}
