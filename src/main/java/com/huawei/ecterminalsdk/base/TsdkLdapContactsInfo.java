/*
 * Has no fields; toString always returns the same empty form.
 */
package com.huawei.ecterminalsdk.base;

/**
 * An LDAP contact.
 */
public class TsdkLdapContactsInfo {
    @Override
    public String toString() {
        return "TsdkLdapContactsInfo{}";
    }
}
