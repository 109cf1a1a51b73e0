package mimenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.jalrovan.CallAddressInfo;
import app.jalrovan.CallCfgAudioVideo;
import app.jalrovan.CallCfgHolder;
import app.jalrovan.CallCfgMedia;
import app.jalrovan.CallCfgSIP;
import app.jalrovan.CallCfgTriple;

import common.Marker;
import common.RejectVideoType;
import common.TupBool;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shadows.ShadowJalroVanManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JalroVanManagerTest {
    /**
     * The test at 845 checks that the dispatcher hands back this very object for the chosen
     * account index.
     */
    private final Marker callBack = new Marker() { };
    private JalroVanManager manager;

    @Before
    public void setUp() {
        // The shadow holds static state, so it is reset before each test to start from an empty
        // library.
        ShadowJalroVanManager.reset();
        manager = new JalroVanManager(callBack, RuntimeEnvironment.getApplication());
    }

    private static void deliver() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void startAndRegister() {
        manager.loadLibForTE();
        assertEquals(0, manager.callInit());
        assertEquals(0, manager.callRegister("1001", "127.0.0.1", "5060"));
        deliver();
    }

    @Test
    public void loadingAndInitJoinTheManagerToTheLibrary() {
        // Before any library is loaded, register fails with the shadow's FAILED code.
        assertEquals(ShadowJalroVanManager.FAILED, manager.callRegister("1001", "127.0.0.1", "5060"));
        assertEquals(0, manager.loadLibOnlyAudioEx());
        assertEquals(0, manager.callInit());
        assertEquals(0, manager.callRegister("1001", "127.0.0.1", "5060"));
        deliver();
        assertEquals(ShadowJalroVanManager.REG_REGISTERED, manager.getRegState());
        // the audio-only loader inits the library without video
        assertNull(manager.makeVideoCall("3003"));
        assertEquals(1, manager.getCallBackIndex());
        assertNotNull(manager.makeVideoCall("3003"));
        assertEquals(0, manager.callUninit());
        // After callUninit, makeCall returns null.
        assertNull(manager.makeCall("2002"));
    }

    @Test
    public void licenceIsRefused() {
        manager.loadLibForTE();
        assertNotEquals(0, manager.ApplyLicense());
        // Every licence call is refused; GetLicenseType gives -1.
        assertEquals(-1, manager.GetLicenseType());
        assertNotEquals(0, manager.ReleaseLicense());
        assertNotEquals(0, manager.setLicenseManageParam(new CallCfgHolder()));
    }

    @Test
    public void registrationAcknowledgementFillsManagerState() {
        startAndRegister();
        assertEquals(0, manager.getSipAccountID());
        assertEquals("1001", manager.getUserNum());
        assertEquals("1001", manager.getTelNum());
        // After the acknowledgement is delivered, the manager holds account 0, the number as both
        // user and tel number, and the address as "ip:port".
        assertEquals("127.0.0.1:5060", manager.getRegistedAddress());
        assertEquals(0, manager.callStartRefreshRegister());

        assertEquals(0, manager.callDeregister());
        deliver();
        assertEquals(ShadowJalroVanManager.REG_UNREGISTERED, manager.getRegState());
        // Deregistering clears the stored address to an empty string.
        assertEquals("", manager.getRegistedAddress());

        // A non-numeric port fails at once, and after delivery the reason code is FAILED too.
        assertEquals(ShadowJalroVanManager.FAILED, manager.callRegister("1001", "127.0.0.1", "port"));
        deliver();
        assertEquals(ShadowJalroVanManager.FAILED, manager.getReasonCode());
    }

    @Test
    public void accountIdTargetsPerAccountCallsAndItsCallback() {
        manager.loadLibForTE();
        manager.callInit();
        // Account 1 is enabled first; callGetNoUseAccountId must then return 1.
        manager.callSetAccountIdEnable(1, 0, 0);
        int account = manager.callGetNoUseAccountId(1, 0);
        assertEquals(1, account);
        assertEquals(0, manager.callSetAccountIdEnable(1, account, 0));
        manager.setSipAccountID(account);
        // setSipAccountID registers the manager's callback with the Dispatcher under that account
        // index.
        assertSame(callBack, Dispatcher.instance().getCallBackByIndex(account));
        manager.setSipVcomTickTime(30);
        // The tick time is written as the string "30" into the SIP section of that account, not
        // account 0.
        assertEquals("30", ShadowJalroVanManager.config("SIP", account, 203));
        assertEquals(0, manager.callRegister("1001", "127.0.0.1", "5060"));
        assertEquals(0, manager.callSetEnableMutiused(1));
        deliver();
        assertEquals(account, manager.getSipAccountID());
        assertNotNull(manager.makeCall("2002"));
    }

    @Test
    public void callLivesThroughNotificationsIntoCallMap() {
        startAndRegister();
        JalroVan call = manager.makeCall("2002");
        assertTrue(call.isCaller());
        assertEquals("2002", call.getToNumber());
        deliver();
        // The outgoing call reaches the connected state only after its notifications are
        // delivered.
        assertEquals(ShadowJalroVanManager.CALL_CONNECTED, call.getCallState());
        assertEquals(0, call.getSipAccountID());
        assertEquals(0, manager.GetAccountIndexByCallId(call.getCallId()));
        assertEquals(0, manager.callGetAccountIsIdle(0));

        // the stored object is the one the notifications update, whoever holds it
        assertSame(call, manager.setRealCallData("<callId>" + call.getCallId() + "</callId><telNum>2003</telNum>"));
        assertEquals("2003", call.getToNumber());
        assertNull(call.getFromNumber());
        int callId = call.getCallId();
        // A notification for another callId (callId + 50) must leave this call untouched.
        manager.processNotifyCallback(2, "<callId>" + (callId + 50) + "</callId><startResult>0</startResult>");
        assertEquals(callId, call.getCallId());

        ShadowJalroVanManager.remoteHangup(call.getCallId());
        deliver();
        assertEquals(ShadowJalroVanManager.CALL_ENDED, call.getCallState());
        assertEquals(1, call.getIsRmtHangup());
        // Once the call has ended it is no longer stored, so the lookup returns a different object
        // and the basic idle flag is 1.
        assertNotSame(call, manager.setRealCallData("<callId>" + call.getCallId() + "</callId>"));
        assertEquals(1, manager.CallGetBasicIsIdle());
    }

    @Test
    public void incomingCallIsStoredAsCallee() {
        startAndRegister();
        int id = ShadowJalroVanManager.incomingCall(0, "3003", false);
        deliver();
        // For an incoming call, telNum goes into the from-number and the to-number stays null.
        JalroVan call = manager.setRealCallData("<callId>" + id + "</callId><telNum>3004</telNum>");
        assertFalse(call.isCaller());
        assertEquals("3004", call.getFromNumber());
        assertNull(call.getToNumber());
    }

    @Test
    public void videoAndOtherCallStartsRecordTheirCall() {
        startAndRegister();
        JalroVan video = manager.makeVideoCall("3003");
        assertEquals(1, video.getCallType());
        deliver();
        assertEquals("CALL_E_MEDIA_SENDMODE_SENDRECV", video.getVideoSendMode().name());
        // An empty number is refused with -1; a real number gives a positive id.
        assertEquals(-1, manager.startAnonmousCall(""));
        assertTrue(manager.startAnonmousCall("4004") > 0);
        assertEquals("6006", manager.makeCtdCall("5005", "6006").getToNumber());
        assertTrue(manager.createCallID() > 0);
        deliver();
    }

    @Test
    public void conferenceCallTakesItsPresetNotification() {
        startAndRegister();
        JalroVan conf = manager.makeAccessReservedConfCall(0, "8000", "123456", "pw");
        assertEquals("123456", conf.getToNumber());
        deliver();
        // The conference id, its type and the subject come from a notification delivered after the
        // call is made.
        assertEquals("123456", conf.getServerConfID());
        assertEquals("reserved", conf.getServerConfType());
        assertEquals("8000", conf.getConfSubject());
        assertEquals(0, manager.serverconfTransfertoConfEx(conf.getCallId(), 0));
    }

    @Test
    public void mediaDevicesAreParsedFromTheIndexedList() {
        startAndRegister();
        List<CallCfgTriple> cameras = manager.tupGetDevices(2);
        // Type 2 lists two devices, with label, kind and priority parsed for each; type 7 gives
        // null.
        assertEquals(2, cameras.size());
        assertEquals("Back camera", cameras.get(0).label);
        assertEquals(1, cameras.get(1).kind);
        assertEquals(1, cameras.get(1).priority);
        assertNull(manager.tupGetDevices(7));
        assertEquals(0, manager.mediaSetVideoIndex(1));
        // Video index 1 is accepted and mic index 1 fails; the speak volume set here is read back
        // as 70.
        assertEquals(ShadowJalroVanManager.FAILED, manager.mediaSetMicIndex(1));
        assertEquals(0, manager.mediaSetSpeakVolume(0, 70));
        assertEquals(70, manager.mediaGetSpeakVolume());
        assertEquals("Hard", manager.getHdaccelerate().hdAccelerate.name());
    }

    @Test
    public void videoWindowAndControlCalls() {
        startAndRegister();
        JalroVan video = manager.makeVideoCall("3003");
        int window = manager.createVideoWindow(video.getCallId(), 1);
        // The shadow records a window as "callId/1/0"; an id that was not created cannot be
        // updated.
        assertEquals(video.getCallId() + "/1/0", ShadowJalroVanManager.window(window));
        assertEquals(0, manager.updateVideoWindow(window, 1, 2));
        assertEquals(ShadowJalroVanManager.FAILED, manager.updateVideoWindow(window + 1, 1, 2));
        assertEquals(0, manager.openPreview(1, window));
        assertEquals(0, manager.closePreview());
        // control texts are whole <jalroVan> documents that name the call
        assertEquals(0, manager.vedioControl(video.getCallId(), 1, 2));
        assertEquals(0, manager.dataControl(video.getCallId(), 1, 2));
        // A control text naming an unknown call fails.
        assertEquals(ShadowJalroVanManager.FAILED, manager.vedioControl(video.getCallId() + 9, 1, 2));
        assertEquals(0, manager.setMboileVideoOrient(0, video.getCallId(), 1, 2, 3, 4));
        // The orientation call is sent as a text; the last one sent must carry the portrait value.
        String orient = ShadowJalroVanManager.sentTexts().get(ShadowJalroVanManager.sentTexts().size() - 1);
        assertTrue(orient.contains("<portrait>2</portrait>"));
    }

    @Test
    public void configurationSendsSetValuesAndSkipsUnsetOnes() throws Exception {
        startAndRegister();
        // JalroVanExample.unset leaves every field unset, so only the fields assigned here should
        // produce config entries; the null checks show other ids stay untouched. A TupBool true is
        // written as "1".
        CallCfgSIP sip = JalroVanExample.unset(new CallCfgSIP());
        sip.rejectVideoType = RejectVideoType.CALL_D_REJECTVIDEOTYPE_BUTT;
        sip.sipPort = 5061;
        sip.servrightDndText = "dnd";
        sip.servrightDnd = TupBool.TUP_TRUE;
        sip.serverRegBackup2 = "10.0.0.2";
        manager.setCfgSIP(sip);
        assertEquals("5061", ShadowJalroVanManager.config("SIP", 0, 9));
        assertEquals("dnd", ShadowJalroVanManager.config("SIP", 0, 26));
        assertEquals("1", ShadowJalroVanManager.config("SIP", 0, 133));
        assertEquals("10.0.0.2", ShadowJalroVanManager.config("SIP", 0, 86));
        assertNull(ShadowJalroVanManager.config("SIP", 0, 134));
        assertNull(ShadowJalroVanManager.config("SIP", 0, 203));
        assertNull(ShadowJalroVanManager.config("SIP", 0, 91));

        CallCfgAudioVideo av = JalroVanExample.unset(new CallCfgAudioVideo());
        av.audioCloseWait = 3;
        av.audioVadflag = TupBool.TUP_FALSE;
        manager.setCfgAudioAndVideo(av);
        assertEquals("3", ShadowJalroVanManager.config("AudioVideo", 0, 141));
        assertNull(ShadowJalroVanManager.config("AudioVideo", 0, 47));

        CallCfgMedia media = JalroVanExample.unset(new CallCfgMedia());
        media.iframeMethod = TupBool.TUP_TRUE;
        media.ctMode = 2;
        manager.setCfgMedia(media);
        assertEquals("1", ShadowJalroVanManager.config("Media", 0, 98));
        assertEquals("2", ShadowJalroVanManager.config("Media", 0, 119));
        assertNull(ShadowJalroVanManager.config("Media", 0, 143));

        CallAddressInfo address = new CallAddressInfo();
        address.number = "1001";
        address.secureFlag = TupBool.TUP_BUT;
        manager.setCfgAccount(address);
        assertEquals("1001", ShadowJalroVanManager.config("Account", 0, 157));
        assertNull(ShadowJalroVanManager.config("Account", 0, 151));
        assertNull(ShadowJalroVanManager.config("Account", 0, 177));

        manager.setAssistStreamEnable(true);
        assertEquals("1", ShadowJalroVanManager.config("Media", 0, 81));
        manager.setAudioPlayfileAdditioninfo(3);
        // The playfile info is written as an XML fragment containing <fileFormat>.
        assertTrue(ShadowJalroVanManager.config("AudioVideo", 0, 61).contains("<fileFormat>3</fileFormat>"));
    }

    @Test
    public void loggingCallsReachTheLibrary() {
        manager.loadLibForTE();
        manager.logSetParams(4, 1024, 512, "/tmp/jalrovan");
        manager.logStart(0, 3, 1, "device");
        // logStart turns the shadow's logging flag on and keeps the path given to logSetParams;
        // logStop turns it off.
        assertTrue(ShadowJalroVanManager.isLogging());
        assertEquals("/tmp/jalrovan", ShadowJalroVanManager.logPath());
        manager.logStop();
        assertFalse(ShadowJalroVanManager.isLogging());
    }

    @Test
    public void aBadNotificationIsDroppedAndLaterOnesStillApply() {
        startAndRegister();
        // processNotifyCallback is called directly, so no deliver() is needed. A non-numeric
        // callId and an unknown notification type are dropped without stopping the registration
        // notice that follows, whose reason code 7 is applied.
        manager.processNotifyCallback(60, "<callId>x</callId>");
        manager.processNotifyCallback(123, "<ipType>1</ipType>");
        manager.processNotifyCallback(1, "<accountId>0</accountId><regState>0</regState><reasonCode>7</reasonCode>");
        assertEquals(7, manager.getReasonCode());
    }
}
