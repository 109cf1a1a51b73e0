/*
 * Exercises the services that init creates only on request, conferences with its first argument
 * and LDAP with its second, plus the maintain manager, which init(0, 0) also creates. The
 * conference test chains booking, joining, muting, a chairman request and ending. Each step reads
 * the result event that settle delivered for the step before. The confId from the booking result
 * feeds the join, and the joined conference's handle is used to look it up in the manager.
 */
package com.huawei.ecterminalsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.ecterminalsdk.base.TsdkBookConfInfo;
import com.huawei.ecterminalsdk.base.TsdkConfBaseInfo;
import com.huawei.ecterminalsdk.base.TsdkConfJoinParam;
import com.huawei.ecterminalsdk.base.TsdkConfState;
import com.huawei.ecterminalsdk.base.TsdkOnEvtSearchLdapContactsResult;
import com.huawei.ecterminalsdk.base.TsdkSearchLdapContactsParam;
import com.huawei.ecterminalsdk.base.TsdkServerCfg;
import com.huawei.ecterminalsdk.models.TsdkCommonResult;
import com.huawei.ecterminalsdk.models.conference.TsdkConference;
import com.huawei.ecterminalsdk.models.conference.TsdkConferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Conferences, LDAP search and maintenance: the services lib_esdk leaves off. */
@RunWith(RobolectricTestRunner.class)
public class TsdkConferenceTest extends TsdkTestBase {
    @Test
    public void bookJoinAndControlAConference() {
        // First argument 1 enables conferencing; with 0 getConferenceManager returns null, as
        // TsdkLifecycleTest checks.
        init(1, 0);
        TsdkConferenceManager conferences = manager.getConferenceManager();
        TsdkBookConfInfo book = new TsdkBookConfInfo();
        book.setSubject("weekly");
        book.setChairmanPwd("1234");
        assertEquals(0, conferences.bookConference(book));
        settle();
        // Argument 2 of onEvtBookConfResult is the booked conference's base info, whose id the
        // join needs.
        String confId = ((TsdkConfBaseInfo) last("onEvtBookConfResult")[2]).getConfId();

        assertEquals(0, conferences.joinConference(new TsdkConfJoinParam(), false, confId));
        settle();
        TsdkConference conference = (TsdkConference) last("onEvtJoinConfResult")[1];
        assertEquals(0, ((TsdkCommonResult) last("onEvtJoinConfResult")[2]).getResult());
        // The joined conference is registered under its handle as the same object the event
        // delivered.
        assertSame(conference, conferences.getConferenceByConfHandle(conference.getHandle()));
        assertEquals("weekly", conference.getSubject());
        assertEquals(TsdkConfState.TSDK_E_CONF_STATE_GOING, conference.getConfState());

        assertEquals(0, conference.muteConference(true));
        settle();
        assertSame(conference, last("onEvtEvvovexOperationResult")[1]);
        assertTrue(conference.isAllMute());
        // The request is accepted with 0, yet its outcome arrives only as an event: with password
        // 0000 against the booked 1234 it is onEvtRequestConfRightFailed.
        assertEquals(0, conference.requestChairman("0000"));
        settle();
        assertSame(conference, last("onEvtRequestConfRightFailed")[1]);
        assertEquals(0, conference.endConference());
        settle();
        // Ending the conference removes it from the manager and destroys the call that carried it.
        assertNull(conferences.getConferenceByConfHandle(conference.getHandle()));
        assertSame(conference.getCall(), last("onEvtCallDestroy")[1]);
    }

    @Test
    public void ldapSearchGivesItsSequenceNumber() {
        // Second argument 1 enables the LDAP frontstage manager.
        init(0, 1);
        TsdkSearchLdapContactsParam param = new TsdkSearchLdapContactsParam();
        param.setKeywords("agent");
        assertEquals(0, manager.getLdapFrontstageManager().searchLdapContacts(param));
        settle();
        TsdkOnEvtSearchLdapContactsResult.Param result = (TsdkOnEvtSearchLdapContactsResult.Param) last(
                "onEvtSearchLdapContactsResult")[2];
        // The result carries the sequence number the manager gave the search, so a caller can
        // match a result to its search.
        assertEquals(manager.getLdapFrontstageManager().getSeqNo(), result.seqNo);
        assertEquals(0, result.getSearchResultData().getCurrentCount());
    }

    @Test
    public void logUploadAndTerminalDownloadInfo() {
        init(0, 0);
        // Both uploads return 0, even the one for a directory that does not exist; success or
        // failure is known only from onEvtLogUploadResult.
        assertEquals(0, manager.getMaintainManager().logUpload(RuntimeEnvironment.getApplication().getFilesDir().getPath()));
        assertEquals(0, manager.getMaintainManager().logUpload("/nonexistent/logs"));
        assertEquals(0, manager.getMaintainManager().getSoftTerminalDownloadInfo(new TsdkServerCfg()));
        settle();
        // The latest upload result is non-zero although both calls returned 0, so a failed upload
        // is reported only through the event.
        assertNotEquals(0, ((TsdkCommonResult) last("onEvtLogUploadResult")[1]).getResult());
        assertEquals(2, count("onEvtLogUploadResult"));
        assertEquals(0, ((TsdkCommonResult) last("onEvtGetSTerminalInfoResult")[1]).getResult());
    }

    /**
     * Counts the events of one name; it settles first, so pending notifications are counted too.
     */
    private int count(String name) {
        int n = 0;
        for (String event : settle()) {
            n += event.equals(name) ? 1 : 0;
        }
        return n;
    }
}
