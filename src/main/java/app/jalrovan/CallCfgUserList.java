/*
 * User strings with a separate count field; nothing here keeps the two in step.
 */
package app.jalrovan;

import java.util.List;

public final class CallCfgUserList extends CallCfgBase {
    public int count;
    public List<String> users;
}
