package app.jalrovan;

/**
 * Both strings start null; confId and callId from CallCfgBase start at zero.
 */
public final class CallCfgNamePair extends CallCfgBase {
    public String name;
    public String number;
}
