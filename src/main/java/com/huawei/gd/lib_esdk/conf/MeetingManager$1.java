package com.huawei.gd.lib_esdk.conf;

import com.huawei.ecterminalsdk.base.TsdkConfSpeaker;

import java.util.Comparator;

/**
 * Orders speakers loudest first: o2 minus o1 gives descending volume, so volumes 30 and 10 compare
 * as 10 minus 30, which is negative. Both arguments must be TsdkConfSpeaker, or the cast throws
 * ClassCastException.
 */
class MeetingManager$1 implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return ((TsdkConfSpeaker)o2).getSpeakingVolume() - ((TsdkConfSpeaker)o1).getSpeakingVolume();
    }
}
