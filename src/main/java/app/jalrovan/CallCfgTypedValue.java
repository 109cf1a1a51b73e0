/*
 * A value type code and its text form, beside the CallCfgBase ids.
 */
package app.jalrovan;

public final class CallCfgTypedValue extends CallCfgBase {
    public int valueType;
    public String valueText;
}
