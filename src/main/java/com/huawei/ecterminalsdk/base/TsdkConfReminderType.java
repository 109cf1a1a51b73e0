/*
 * Enumerates how a conference reminder is sent: none, email, SMS, or email and SMS together as a
 * separate constant at 3. Each constant converts to and from its int index.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 表示会议提醒类型。
 */
public enum TsdkConfReminderType {
    /**
     * 不提醒
     */
    TSDK_E_CONF_REMINDER_NONE(0),
    /**
     * 邮件提醒
     */
    TSDK_E_CONF_REMINDER_EMAIL(1),
    /**
     * 短信提醒
     */
    TSDK_E_CONF_REMINDER_SMS(2),
    /**
     * 邮件和短信提醒
     */
    TSDK_E_CONF_REMINDER_EMAIL_SMS(3),
    /**
     * 会议提醒类型的终值
     */
    TSDK_E_CONF_REMINDER_BUTT(4);

    private int index;

    TsdkConfReminderType(int i) {
        this.index = i;
    }

    /**
     * Returns null when i matches no index, for example enumOf(7). enumOf(3) gives
     * TSDK_E_CONF_REMINDER_EMAIL_SMS.
     */
    public static TsdkConfReminderType enumOf(int i) {
        for (TsdkConfReminderType reminderType : values()) {
            if (reminderType.index == i) {
                return reminderType;
            }
        }
        return null;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.index);
    }
}
