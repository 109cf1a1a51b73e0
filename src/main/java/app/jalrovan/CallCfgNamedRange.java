/*
 * Labelled start and end ints, plus the CallCfgBase conference and call ids.
 */
package app.jalrovan;

public final class CallCfgNamedRange extends CallCfgBase {
    public int startValue;
    public int endValue;
    public String label;
}
