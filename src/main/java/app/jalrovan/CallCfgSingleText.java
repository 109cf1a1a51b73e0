/*
 * One text string, null until set, beside the CallCfgBase ids.
 */
package app.jalrovan;

public final class CallCfgSingleText extends CallCfgBase {
    public String text;
}
