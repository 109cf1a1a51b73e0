package com.huawei.ecterminalsdk.base;

/**
 * An LDAP page cookie.
 */
public class TsdkPageCookieData {
    @Override
    public String toString() {
        return "TsdkPageCookieData{}";
    }
}
