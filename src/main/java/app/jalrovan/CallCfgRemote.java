/*
 * Remote id, state, type, name and number, plus a list of LabelCount entries.
 */
package app.jalrovan;

import java.util.List;
import common.LabelCount;

public final class CallCfgRemote {
    public int remoteId;
    public int remoteState;
    public int remoteType;
    public String remoteName;
    public String remoteNumber;
    
    public List<LabelCount> remoteList;
}
