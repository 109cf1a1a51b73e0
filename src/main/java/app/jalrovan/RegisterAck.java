package app.jalrovan;

/**
 * Register result of one account (msgType 1).
 */
public final class RegisterAck {
    public int accountId;
    public int regState;
    public int reasonCode;
    public String userNum;
    public String telNum;
    public String server;
    public int retryCountBfrSuc;
    public String registedAddress;

    /**
     * The account id, under the name the manager uses.
     */
    public int getSipAccountID() {
        return accountId;
    }

    public int getRegState() {
        return regState;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public String getUserNum() {
        return userNum;
    }

    public String getTelNum() {
        return telNum;
    }

    public String getRegistedAddress() {
        return registedAddress;
    }
}
