/*
 * Carries one page of an LDAP contact search: the contacts, result and result code, reason text, a
 * sequence number and a page cookie with its length. Param exposes each field both publicly and
 * through plain getters and setters, which read and write the same fields, so either route sees
 * changes made through the other. toString prints searchResultData, reasonDescription, result,
 * resultCode and seqNo, and leaves out cookieLen and pageCookie.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

public class TsdkOnEvtSearchLdapContactsResult extends TsdkNotifyBase{

    public Param param;

    public static class Param {
        public TsdkSearchLdapContactsResult searchResultData;
        /**
         * cookieLen is set independently of pageCookie, and no code here keeps it equal to the
         * list size.
         */
        public int cookieLen;
        public int result;
        public int resultCode;
        public String reasonDescription;
        public ArrayList<TsdkPageCookieData> pageCookie;
        public int seqNo;

        public TsdkSearchLdapContactsResult getSearchResultData() {
            return searchResultData;
        }

        public void setSearchResultData(TsdkSearchLdapContactsResult searchResultData) {
            this.searchResultData = searchResultData;
        }

        public String getReasonDescription() {
            return reasonDescription;
        }

        public void setReasonDescription(String reasonDescription) {
            this.reasonDescription = reasonDescription;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public int getCookieLen() {
            return cookieLen;
        }

        public void setCookieLen(int cookieLen) {
            this.cookieLen = cookieLen;
        }

        /**
         * Returns the stored list reference, or null when unset, without copying, so edits through
         * the returned list change this event.
         */
        public ArrayList<TsdkPageCookieData> getPageCookie() {
            return pageCookie;
        }

        public void setPageCookie(ArrayList<TsdkPageCookieData> pageCookie) {
            this.pageCookie = pageCookie;
        }

        public String toString() {
            final StringBuilder sb = new StringBuilder("{");
            sb.append("searchResultData=");
            // A null searchResultData prints as null.
            sb.append(searchResultData == null ? "null" : searchResultData.toString());
            sb.append(", reasonDescription='");
            sb.append(reasonDescription);
            sb.append('\'');
            sb.append(", result=");
            sb.append(result);
            sb.append(", resultCode=");
            sb.append(resultCode);
            sb.append(", seqNo=");
            sb.append(seqNo);
            sb.append('}');
            return sb.toString();
        }
    }
}
