/*
 * Base for call records carrying a conference id and a call id, both starting at zero.
 */
package app.jalrovan;

public class CallCfgBase extends TupBaseObject {
    public int confId;
    public int callId;

    public CallCfgBase() {
        confId = 0;
        callId = 0;
    }
}
