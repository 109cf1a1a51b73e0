/*
 * One name string, null until set, beside the CallCfgBase ids.
 */
package app.jalrovan;

public final class CallCfgSingleName extends CallCfgBase {
    public String name;
}
