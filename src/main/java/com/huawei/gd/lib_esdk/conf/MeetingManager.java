package com.huawei.gd.lib_esdk.conf;

import java.util.ArrayList;
import java.util.List;

/**
 * All state starts non-null: the flags are false, the attendee list is empty and confBaseInfo is a
 * fresh instance.
 */
public class MeetingManager implements IMeetingMgr {
    private final static String TAG = MeetingManager.class.getSimpleName();

    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;
    private boolean flag4 = false;
    private List<Integer> attendeeIds = new ArrayList<>();
    private ConfBaseInfo confBaseInfo = new ConfBaseInfo();

    /**
     * Private, so no other class can create a MeetingManager.
     */
    private MeetingManager() {
    }
}
