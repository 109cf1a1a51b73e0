/*
 * Holds one page of LDAP search hits as a contact list plus currentCount, and the constructor and
 * setters store the count independently of the list size. toString formats the list through
 * TsdkLogHelper.listMakeUp.
 */
package com.huawei.ecterminalsdk.base;

import java.util.ArrayList;

public class TsdkSearchLdapContactsResult {
    private ArrayList<TsdkLdapContactsInfo> contactList;
    private int currentCount;

    public TsdkSearchLdapContactsResult() {

    }

    public TsdkSearchLdapContactsResult(ArrayList<TsdkLdapContactsInfo> contactList, int currentCount) {
        this.contactList = contactList;
        this.currentCount = currentCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    /**
     * The accessor is named differently from the field: getLdapContactList and setLdapContactList
     * read and write contactList and pass the stored reference without copying.
     */
    public ArrayList<TsdkLdapContactsInfo> getLdapContactList() {
        return contactList;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public void setLdapContactList(ArrayList<TsdkLdapContactsInfo> contactList) {
        this.contactList = contactList;
    }

    @Override
    public String toString() {
        return "TsdkSearchLdapContactsResult{" +
                "contactList=" + TsdkLogHelper.listMakeUp(contactList) +
                ", currentCount=" + currentCount +
                '}';
    }
}
