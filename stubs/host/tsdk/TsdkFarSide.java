/*
 * Part of the stand-in for the terminal SDK's native library (see ShadowTsdkInterfaceService):
 * the far side of the calls, for a driver (an example or a test) to act as the agent or the
 * other party. Each action sends the notifications the SDK would get; settle() delivers them.
 */
package tsdk;

import static tsdk.ShadowTsdkInterfaceService.*;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.huawei.ecterminalsdk.base.TsdkCallState;
import com.huawei.ecterminalsdk.base.TsdkVideoOrientation;

import org.robolectric.Shadows;

import java.util.concurrent.ExecutionException;

public final class TsdkFarSide {
    private TsdkFarSide() {
    }

    /**
     * With true, the far side answers each outgoing call right after the ringback and accepts
     * each request to add video. Off at the start of each test.
     */
    public static void setAutoAnswer(boolean on) {
        synchronized (CALLS) {
            autoAnswer = on;
        }
    }

    /** The id of the newest call that has not ended, or 0: for a driver whose call the app placed. */
    public static int lastCallId() {
        synchronized (CALLS) {
            int last = 0;
            for (int callId : CALLS.keySet()) {
                last = callId;
            }
            return last;
        }
    }

    /** The far side answers an outgoing call that is ringing: 2006 connected. */
    public static void answer(int callId) {
        synchronized (CALLS) {
            Call call = call(callId);
            check(call.caller && call.state == TsdkCallState.TSDK_E_CALL_STATE_OUT.getIndex(), call, "answer");
            connect(call);
        }
    }

    /** The far side hangs up: 2007 ended and 2008 destroyed. */
    public static void hangUp(int callId) {
        synchronized (CALLS) {
            end(call(callId), "remote");
        }
    }

    /** A call comes in from the number (2002); returns its call id. */
    public static int callIn(String number, boolean video) {
        synchronized (CALLS) {
            check(initialized && callService, null, "call in");
            Call call = new Call();
            call.callId = nextId();
            call.peer = number;
            call.video = video;
            call.state = TsdkCallState.TSDK_E_CALL_STATE_IN.getIndex();
            CALLS.put(call.callId, call);
            JsonObject evt = object("callId", call.callId);
            evt.addProperty("maybeVideoCall", video ? 1 : 0);
            evt.add("callInfo", callInfo(call));
            send(2002, "call_incoming", evt);
            return call.callId;
        }
    }

    /** The far side asks to add video to a connected audio call (2009). */
    public static void askVideo(int callId) {
        synchronized (CALLS) {
            Call call = call(callId);
            check(call.state == TsdkCallState.TSDK_E_CALL_STATE_LIVE.getIndex() && !call.video, call, "ask for video");
            call.remoteAsksVideo = true;
            JsonObject evt = object("callId", callId);
            evt.addProperty("orientType", TsdkVideoOrientation.TSDK_E_VIDEO_ORIENTATION_VERTICAL_SCREEN.getIndex());
            send(2009, "open_video_req", evt);
        }
    }

    /** The far side accepts this side's request to add video: 2012 and 2013. */
    public static void acceptVideo(int callId) {
        synchronized (CALLS) {
            replyVideo(call(callId), true);
        }
    }

    /** The far side refuses this side's request to add video: 2010. */
    public static void refuseVideo(int callId) {
        synchronized (CALLS) {
            replyVideo(call(callId), false);
        }
    }

    /** The far side closes the video of a call: 2011 and 2013. */
    public static void closeVideo(int callId) {
        synchronized (CALLS) {
            Call call = call(callId);
            check(call.video, call, "close video");
            closeVideo(call);
        }
    }

    /** The far side reports the network quality of a call: 2042, and 2043 on a video call. */
    public static void reportNetQuality(int callId, int netLevel) {
        synchronized (CALLS) {
            Call call = call(callId);
            JsonObject evt = object("callId", callId);
            evt.addProperty("netLevel", netLevel);
            send(2042, "audio_net_quality", evt);
            if (call.video) {
                send(2043, "video_net_quality", evt);
            }
        }
    }

    /**
     * Delivers the notifications sent so far, and those their handlers cause, to TsdkNotify: runs
     * the main Looper and waits for the SDK's callback thread until both are idle.
     */
    public static void settle() {
        try {
            do {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                callbackExecutor().submit(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).get();
            } while (!Shadows.shadowOf(Looper.getMainLooper()).isIdle());
        } catch (ReflectiveOperationException | InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }

    static void replyVideo(Call call, boolean accept) {
        check(call.localAsksVideo, call, "reply to a video request");
        call.localAsksVideo = false;
        if (accept) {
            call.video = true;
            sendCall(2012, "open_video_ind", call);
            sendView(call, true);
        } else {
            sendCall(2010, "refuse_open_video_ind", call);
        }
    }

    static void closeVideo(Call call) {
        call.video = false;
        sendCall(2011, "close_video_ind", call);
        sendView(call, false);
    }

    private static Call call(int callId) {
        Call call = CALLS.get(callId);
        if (call == null) {
            throw new IllegalStateException("no call " + callId);
        }
        return call;
    }

    private static void check(boolean condition, Call call, String action) {
        if (!condition) {
            throw new IllegalStateException("can't " + action + (call == null ? "" : " in call " + call.callId
                    + " (state " + call.state + ", video " + call.video + ")"));
        }
    }
}
