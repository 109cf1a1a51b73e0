package app.jalrovan;

/**
 * Click-to-dial call (msgType 250): the call id and both numbers.
 */
public final class CtdCallInfo {
    public int callId;
    public String callerNum;
    public String calleeNum;

    public int getCallId() {
        return callId;
    }

    public String getCallerNum() {
        return callerNum;
    }

    public String getCalleeNum() {
        return calleeNum;
    }
}
