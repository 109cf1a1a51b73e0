/*
 * Wraps a TsdkSearchLdapContactsParam in Param for the LDAP contact search; the search object is
 * stored by reference, so later changes to it carry through.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Command "tsdk_search_ldap_contacts" (cmd 458753). Answered as TsdkLdapFrontstageResponse.
 */
public class TsdkSearchLdapContacts implements TsdkCmdBase
{
    private int cmd = 458753;
    private String description = "tsdk_search_ldap_contacts";
    private Param param;

    static class Param
    {
        private TsdkSearchLdapContactsParam searchParam;
    }

    public TsdkSearchLdapContacts(TsdkSearchLdapContactsParam searchParam)
    {
        param = new Param();
        param.searchParam = searchParam;
    }
}
