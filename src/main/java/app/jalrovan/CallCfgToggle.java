/*
 * One TupBool enabled flag, null until set, with the CallCfgBase ids.
 */
package app.jalrovan;

import common.TupBool;

public final class CallCfgToggle extends CallCfgBase {
    public TupBool enabled;
}
