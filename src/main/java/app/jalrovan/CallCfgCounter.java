/*
 * Carries PhoneInfo items with an index and three settings that start at -1.
 */
package app.jalrovan;

import java.util.ArrayList;
import java.util.List;

public final class CallCfgCounter extends TupBaseObject {
    public int index;
    public int limit;
    public List<PhoneInfo> items;
    public int maxCount;
    public int timeout;

    public CallCfgCounter() {
        limit = -1;
        maxCount = -1;
        timeout = -1;
        // items starts as an empty ArrayList, so a new instance never holds a null list.
        items = new ArrayList<>();
    }

    public final int getIndex() {
     return index;
    }
}
