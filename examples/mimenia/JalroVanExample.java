package mimenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.jalrovan.CallAddressInfo;
import app.jalrovan.CallCfgSIP;
import app.jalrovan.CallCfgTriple;

import common.Marker;
import common.RejectVideoType;
import common.TupBool;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shadows.ShadowJalroVanManager;

/**
 * The older call layer driven as its caller would: load and init, register, an audio and a video
 * call, configuration, the device lists; prints the state that the notifications brought back.
 * The native library is the stand-in shadows.ShadowJalroVanManager. The library needs no app, so
 * the plain Application runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JalroVanExample {

    @Test
    public void run() throws Exception {
        JalroVanManager manager = new JalroVanManager(new Marker() { }, RuntimeEnvironment.getApplication());
        manager.loadLibForTE();
        System.out.println("callInit -> " + manager.callInit());
        manager.setAndroidObjects();
        System.out.println("ApplyLicense -> " + manager.ApplyLicense() + " (refused)");

        System.out.println("callRegister -> " + manager.callRegister("1001", "127.0.0.1", "5060"));
        idle();
        System.out.println("registered: account " + manager.getSipAccountID() + ", regState " + manager.getRegState()
                + ", user " + manager.getUserNum() + ", address " + manager.getRegistedAddress());

        JalroVan audio = manager.makeCall("2002");
        JalroVan video = manager.makeVideoCall("3003");
        idle();
        print("audio", audio);
        print("video", video);
        System.out.println("video window " + manager.createVideoWindow(video.getCallId(), 1)
                + ", video control -> " + manager.vedioControl(video.getCallId(), 1, 2));

        CallCfgSIP sip = unset(new CallCfgSIP());
        sip.sipPort = 5061;
        sip.sipSessionTimerEnable = TupBool.TUP_TRUE;
        sip.envUseagent = "example-agent";
        sip.rejectVideoType = RejectVideoType.CALL_D_REJECTVIDEOTYPE_BUTT;
        manager.setCfgSIP(sip);
        CallAddressInfo address = new CallAddressInfo();
        address.name = "Example";
        manager.setCfgAccount(address);
        System.out.println("config sent: SIP 9 (port) " + ShadowJalroVanManager.config("SIP", 0, 9)
                + ", SIP 14 (session timer) " + ShadowJalroVanManager.config("SIP", 0, 14)
                + ", SIP 2 (unset backup server) " + ShadowJalroVanManager.config("SIP", 0, 2)
                + ", SIP 201 " + ShadowJalroVanManager.config("SIP", 0, 201)
                + ", account 151 " + ShadowJalroVanManager.config("Account", 0, 151));

        for (int type = 0; type < 3; type++) {
            List<CallCfgTriple> devices = manager.tupGetDevices(type);
            StringBuilder names = new StringBuilder();
            for (CallCfgTriple device : devices) {
                names.append(" [").append(device.kind).append("] ").append(device.label);
            }
            System.out.println("devices of type " + type + ":" + names);
        }

        ShadowJalroVanManager.remoteHangup(audio.getCallId());
        idle();
        System.out.println("after remote hangup: account idle " + manager.callGetAccountIsIdle(0)
                + ", audio state " + audio.getCallState() + ", remote hangup " + audio.getIsRmtHangup());
    }

    private static void print(String name, JalroVan call) {
        System.out.println(name + " call " + call.getCallId() + " to " + call.getToNumber() + ": state "
                + call.getCallState() + ", type " + call.getCallType() + ", video send mode " + call.getVideoSendMode());
    }

    /** Delivers the notifications the library posted. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A holder with every int at -1 and every flag at TUP_BUT, the values setCfg* leave unsent (a
     * new holder starts at 0 and null). The tests fill their holders the same way.
     */
    static <T> T unset(T holder) throws IllegalAccessException {
        for (Field field : holder.getClass().getFields()) {
            if (field.getType() == int.class) {
                field.setInt(holder, -1);
            } else if (field.getType() == TupBool.class) {
                field.set(holder, TupBool.TUP_BUT);
            }
        }
        return holder;
    }
}
