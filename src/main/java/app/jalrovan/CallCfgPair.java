package app.jalrovan;

/**
 * Shadows nothing from CallCfgBase; first and second sit beside firstValue and secondValue.
 */
public final class CallCfgPair extends CallCfgBase {
    public int first;
    public int second;
}
