package com.huawei.gd.smartapp.util;

/**
 * Whether the user has agreed to the privacy policy, kept in AcConfigStore so it survives restarts.
 */
public class PrivacyPolicyState {

    private static final String KEY_AGREED = "privacy_policy_agreed";

    private PrivacyPolicyState() {
    }

    private static final class SingletonHolder {
        private static final PrivacyPolicyState INSTANCE = new PrivacyPolicyState();
    }

    public static PrivacyPolicyState getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isAgreed() {
        return AcConfigStore.getInstance().getBoolean(KEY_AGREED, false);
    }

    public void agree() {
        AcConfigStore.getInstance().putBoolean(KEY_AGREED, true);
    }
}
