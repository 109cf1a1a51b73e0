/*
 * Holds the inputs for an LDAP contact search: keywords, a base DN, a sort attribute, a
 * single-level flag, a page size, and a page cookie with its length. It can be built empty and
 * filled by setters, or filled in one step by the seven-argument constructor, and every getter
 * returns the stored value as is. toString passes keywords and currentBaseDN through
 * TsdkLogHelper.sensitiveInfoFilter and prints the remaining fields raw.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

public class TsdkSearchLdapContactsParam {
    private String keywords;
    private String currentBaseDN;
    private String sortAttribute;
    /**
     * Held as an int rather than a boolean, and this class does no range check on it.
     */
    private int searchSingleLevel;
    private int pageSize;
    private int cookieLength;
    private ArrayList<TsdkPageCookieData> pageCookie;

    /**
     * Leaves every field at its Java default, null for the strings and the list and zero for the
     * ints, until the setters run.
     */
    public TsdkSearchLdapContactsParam() {

    }

    /**
     * Stores the arguments directly and keeps the pageCookie list by reference, so later edits the
     * caller makes to that list show up here.
     */
    public TsdkSearchLdapContactsParam(String keywords, String currentBaseDN, String sortAttribute, int searchSingleLevel, int pageSize, int cookieLength, ArrayList<TsdkPageCookieData> pageCookie) {
        this.keywords = keywords;
        this.currentBaseDN = currentBaseDN;
        this.sortAttribute = sortAttribute;
        this.searchSingleLevel = searchSingleLevel;
        this.pageSize = pageSize;
        this.cookieLength = cookieLength;
        this.pageCookie = pageCookie;
    }


    public int getCookieLength() {
        return cookieLength;
    }

    public String getCurrentBaseDN() {
        return currentBaseDN;
    }

    public String getKeywords() {
        return keywords;
    }

    public ArrayList<TsdkPageCookieData> getPageCookie() {
        return pageCookie;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getSearchSingleLevel() {
        return searchSingleLevel;
    }

    public String getSortAttribute() {
        return sortAttribute;
    }

    public void setCookieLength(int cookieLength) {
        this.cookieLength = cookieLength;
    }

    public void setCurrentBaseDN(String currentBaseDN) {
        this.currentBaseDN = currentBaseDN;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setPageCookie(ArrayList<TsdkPageCookieData> pageCookie) {
        this.pageCookie = pageCookie;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchSingleLevel(int searchSingleLevel) {
        this.searchSingleLevel = searchSingleLevel;
    }

    public void setSortAttribute(String sortAttribute) {
        this.sortAttribute = sortAttribute;
    }

    @Override
    public String toString() {
        // Omits pageCookie entirely, and a null keywords or currentBaseDN is handed to
        // sensitiveInfoFilter unchanged.
        return "TsdkSearchLdapContactsParam{" +
                "keywords='" + TsdkLogHelper.sensitiveInfoFilter(keywords).get() + '\'' +
                ", currentBaseDN='" + TsdkLogHelper.sensitiveInfoFilter(currentBaseDN).get() + '\'' +
                ", sortAttribute='" + sortAttribute + '\'' +
                ", searchSingleLevel=" + searchSingleLevel +
                ", pageSize=" + pageSize +
                ", cookieLength=" + cookieLength +
                '}';
    }
}
