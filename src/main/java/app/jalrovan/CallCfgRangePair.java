/*
 * Minimum and maximum ints on top of the CallCfgBase conference and call ids.
 */
package app.jalrovan;

public final class CallCfgRangePair extends CallCfgBase {
    public int minValue;
    public int maxValue;
}
