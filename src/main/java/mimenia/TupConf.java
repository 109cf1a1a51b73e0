package mimenia;

/**
 * A server conference and the call that joins it.
 */
public class TupConf {
    private int confId;
    private int callId;

    public void setConfId(int confId) {
        this.confId = confId;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }
}
