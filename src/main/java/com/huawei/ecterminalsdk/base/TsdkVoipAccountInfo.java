package com.huawei.ecterminalsdk.base;

/**
 * This class is used to get the VOIP account number about phone.
 */
public class TsdkVoipAccountInfo {
    /**
     * Indicates the terminal number.
     * MUST
     */
    private String terminal;

    /**
     * Indicates the eSpace account.
     * MUST
     */
    private String account;

    /**
     * Indicates the eSpace number.
     * MUST
     */
    private String number;


    /**
     * All three fields start as null until set.
     */
    public TsdkVoipAccountInfo() {
    }

    /**
     * Stores the values as given. Nothing checks that the fields marked MUST are set, so nulls are
     * accepted.
     */
    public TsdkVoipAccountInfo(String terminal, String account, String number) {
        this.terminal = terminal;
        this.account = account;
        this.number = number;
    }

    /**
     * Obtains the eSpace account.
     *
     * @return the eSpace account.
     */
    public String getAccount() {
        return account;
    }

    /**
     * Obtains the eSpace number.
     *
     * @return the eSpace number.
     */
    public String getNumber() {
        return number;
    }

    /**
     * Obtains the terminal number.
     *
     * @return the terminal number.
     */
    public String getTerminal() {
        return terminal;
    }

    /**
     * Sets the eSpace account.
     *
     * @param account Indicates the eSpace account.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Sets the eSpace number.
     *
     * @param number Indicates the eSpace number.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Sets the terminal number.
     *
     * @param terminal Indicates the terminal number.
     */
    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    @Override
    public String toString() {
        // Each field passes through TsdkLogHelper.sensitiveInfoFilter before printing, so the text
        // holds the filtered form rather than the raw terminal, account and number. Any field
        // added here should go through the same filter.
        return "TsdkVoipAccountInfo{" +
                "terminal='" + TsdkLogHelper.sensitiveInfoFilter(terminal).get() + '\'' +
                ", account='" + TsdkLogHelper.sensitiveInfoFilter(account).get() + '\'' +
                ", number='" + TsdkLogHelper.sensitiveInfoFilter(number).get() + '\'' +
                '}';
    }
}
