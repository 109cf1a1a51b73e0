/*
 * Per-call number, names, remark, URI, type codes and direction, plus CallCfgBase ids.
 */
package app.jalrovan;

import common.CallType;

public final class CallCfgDetail extends CallCfgBase {
    public String number;
    public String displayName;
    public String remark;
    public String uri;
    public int callType;
    public int direction;
    public CallType type;
}
