/*
 * One int value on top of the CallCfgBase conference and call ids.
 */
package app.jalrovan;

public final class CallCfgSingleInt extends CallCfgBase {
    public int value;
}
