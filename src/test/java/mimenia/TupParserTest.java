/*
 * Checks how TupParser reads values out of flat tag text and writes objects back as such text. It
 * covers element lookup with defaults, tolerant number conversion, records built from notification
 * text, indexed lists, and serialisation. Each test parses a literal string and asserts which
 * absent elements yield defaults, -1, empty strings or null lists, and which absent required
 * integer throws. The tests share no state.
 */
package mimenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.jalrovan.CallCfgFiveInt;
import app.jalrovan.CallCfgRemote;
import app.jalrovan.CallCfgSingleInt;
import app.jalrovan.ConfAttendeeList;
import app.jalrovan.DataConfParam;
import app.jalrovan.NetAddress;
import app.jalrovan.RegisterAck;

import common.ConfRole;
import common.LabelCount;
import common.MediaSendMode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TupParserTest {

    @Test
    public void findStringElementTakesTheFirstElementAndFallsBackToTheDefault() {
        String text = "<a>1</a><a>2</a><b></b>";
        // When the element repeats, the first "<a>" match wins and later ones are ignored.
        assertEquals("1", TupParser.findStringElement(text, "<a>", "</a>", "d"));
        // An element that is present but empty gives "", not the default.
        assertEquals("", TupParser.findStringElement(text, "<b>", "</b>", "d"));
        assertEquals("d", TupParser.findStringElement(text, "<c>", "</c>", "d"));
        // The closing tag must come after the opening tag; here it only comes before, so the
        // default is returned.
        assertEquals("d", TupParser.findStringElement("</a><a>", "<a>", "</a>", "d"));
        assertEquals("d", TupParser.findStringElement(null, "<a>", "</a>", "d"));
    }

    @Test
    public void numbersFallBackToTheDefaultOnAbsentOrBadText() {
        assertEquals(5, TupParser.stringToInt("5", -1));
        // Text is not trimmed, so a leading space makes the whole value fall back to the default.
        assertEquals(-1, TupParser.stringToInt(" 5", -1));
        // 3000000000 is above the int maximum of 2147483647, so it falls back here, while the same
        // text parses as a long.
        assertEquals(-1, TupParser.stringToInt("3000000000", -1));
        assertEquals(-1, TupParser.stringToInt(null, -1));
        assertEquals(2.5f, TupParser.stringToFloat("2.5", -1), 0);
        assertEquals(-1f, TupParser.stringToFloat("x", -1), 0);
        assertEquals(3000000000L, TupParser.stringToLong("3000000000", -1));
    }

    @Test
    public void callInfoIsTolerantAndTagsMatchWhole() {
        JalroVan call = TupParser.paserCallInfo("<callId>7</callId><isInLocalConf>1</isInLocalConf>"
                + "<telNum>2002</telNum><enVideoSendMode>4</enVideoSendMode><b180WithPEM>1</b180WithPEM>");
        assertEquals(7, call.getCallId());
        // The text has isInLocalConf but no isIn element, so isIn keeps -1.
        assertEquals(-1, call.getIsIn());
        assertEquals(1, call.getIsInLocalConf());
        assertEquals("2002", call.getTelNumber());
        // An absent string element becomes "", not null.
        assertEquals("", call.getFromDisplayName());
        assertEquals(MediaSendMode.CALL_E_MEDIA_SENDMODE_SENDRECV, call.getVideoSendMode());
        assertEquals(1, call.getHavePEM());
    }

    @Test
    public void indexedListsTakeTheirHighestIndexFromTheFirstElement() {
        // The first element names index 2, so the list gets indices 0 to 2, and the missing index
        // 1 is filled with "".
        List<String> history = TupParser.parserHistoryInfo("<historyNum2>c</historyNum2><historyNum0>a</historyNum0>");
        assertEquals(3, history.size());
        assertEquals("a", history.get(0));
        assertEquals("", history.get(1));
        // Text with no indexed element at all, and empty text, give null rather than an empty
        // list.
        assertNull(TupParser.parserHistoryInfo("<none/>"));
        assertNull(TupParser.parserTupmediaDevices(""));

        List<CallCfgFiveInt> waits = TupParser.parserMsgWaitInfo("<msgType0>1</msgType0><newMsgNum0>4</newMsgNum0>"
                + "<subscriber0>9000</subscriber0>");
        assertEquals(1, waits.size());
        assertEquals(4, waits.get(0).second);
        // The third field has no element in the text, so it reads -1.
        assertEquals(-1, waits.get(0).third);
        assertEquals("9000", waits.get(0).text);
    }

    @Test
    public void conferenceNotificationsParse() {
        // Attendee 1 comes before attendee 0 in the text, yet each value lands at its own index.
        ConfAttendeeList list = TupParser.parserSvrConfList("<ConfId>5</ConfId><AttendeeCount>2</AttendeeCount>"
                + "<AttendeeNumber1>b</AttendeeNumber1><Role1>1</Role1><State1>0</State1><Right1>3</Right1>"
                + "<AttendeeID1>8</AttendeeID1><AttendeeNumber0>a</AttendeeNumber0><Role0>0</Role0><State0>0</State0>"
                + "<Right0>0</Right0><AttendeeID0>7</AttendeeID0>");
        assertEquals(5, list.confId);
        assertEquals("b", list.attendees.get(1).name);
        assertEquals(ConfRole.CALL_E_CONF_ROLE_CHAIRMAN, list.attendees.get(1).role);
        assertEquals(8, list.attendees.get(1).duration);

        CallCfgSingleInt transfer = TupParser.parserSvrConfTransferRst("<ConfId>5</ConfId><CallId>9</CallId>");
        assertEquals(9, transfer.callId);
        // The text has no element for value, and here it reads 0 rather than -1.
        assertEquals(0, transfer.value);

        CallCfgRemote info = TupParser.paserConferenceInfo("<conf_state>1</conf_state><user_entity0>u</user_entity0>"
                + "<user_state0>2</user_state0>");
        // Only index 0 is in the text, yet the list holds 52 entries.
        assertEquals(52, info.remoteList.size());
        assertEquals("u", info.remoteList.get(0).label);
        // Entry 1 has no user_state element, so its count is -1.
        assertEquals(-1, info.remoteList.get(1).count);

        DataConfParam data = TupParser.parserDataConfParam("<ConfId>5</ConfId><Role>1</Role>"
                + "<DesktopShareMode>0</DesktopShareMode><DataSepreated>1</DataSepreated>");
        assertEquals(ConfRole.CALL_E_CONF_ROLE_CHAIRMAN, data.role);
        assertEquals(1, data.dataSeparated);
        // Role is required, so parsing without it must throw NumberFormatException.
        try {
            TupParser.parserDataConfParam("<ConfId>5</ConfId>");
            fail("Role is required");
        } catch (NumberFormatException expected) {
            // required integers throw, and the manager drops that one message
        }
    }

    @Test
    public void registerAndNetAddressParse() {
        RegisterAck ack = TupParser.parserRegisterAck("<accountId>2</accountId><regState>2</regState>");
        assertEquals(2, ack.getSipAccountID());
        // With no reason code or address in the text, these read -1 and "".
        assertEquals(-1, ack.getReasonCode());
        assertEquals("", ack.getRegistedAddress());

        NetAddress address = TupParser.parserNetAddress("<address>a</address><password>p</password>");
        assertEquals("p", address.password);
        // The text has no passwordLen element, and the field reads 0 even though a password was
        // parsed.
        assertEquals(0, address.passwordLen);
        // With no UA type element, the type's index is 0.
        assertEquals(0, address.eUAType.getIndex());
    }

    @Test
    public void objectsSerialiseAsFlatTagsWithIndexedLists() {
        CallCfgRemote remote = new CallCfgRemote();
        remote.remoteName = "n";
        remote.remoteList = new ArrayList<LabelCount>();
        remote.remoteList.add(new LabelCount());
        // The object is wrapped in a root tag and its class-name tag. A list is written as a Size
        // element plus each item's fields with the item index appended, so an unset label becomes
        // "<label0></label0>".
        String text = TupParser.parseToString(remote);
        assertTrue(text.startsWith("<jalroVan><CallCfgRemote>"));
        assertTrue(text.endsWith("</CallCfgRemote></jalroVan>"));
        assertTrue(text.contains("<remoteName>n</remoteName>"));
        assertTrue(text.contains("<remoteListSize>1</remoteListSize>"));
        assertTrue(text.contains("<label0></label0>"));
    }
}
