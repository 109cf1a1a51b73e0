/*
 * Pairs one TupBool flag, null until set, with the CallCfgBase ids.
 */
package app.jalrovan;

import common.TupBool;

public final class CallCfgFlagHolder extends CallCfgBase {
    public TupBool flag;
}
