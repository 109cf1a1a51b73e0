/*
 * Public parameters for joining a conference's data part, added to the fields inherited from
 * CallCfgBase; role and desktop share mode are enums, and the rest are Strings or int flags.
 */
package app.jalrovan;

import common.ConfRole;
import common.DesktopShareMode;

/**
 * Parameters for joining a conference's data part (msgType 207).
 */
public final class DataConfParam extends CallCfgBase {
    public ConfRole role;
    public String dataConfId;
    public String authKey;
    public String passCode;
    public String cmAddr;
    public String groupUri;
    public String extConfType;
    public String charman;
    public int p2pDataConf;
    public String acConfUrl;
    public String acDataRandom;
    public String acEvvoVexRandom;
    public int dataSeparated;
    public DesktopShareMode desktopShareMode;
    public String acDataConfUrl;
}
