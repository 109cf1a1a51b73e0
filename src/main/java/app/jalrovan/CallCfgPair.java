package app.jalrovan;

/**
 * Shadows nothing from CallCfgBase; first and second sit beside confId and callId.
 */
public final class CallCfgPair extends CallCfgBase {
    public int first;
    public int second;
}
