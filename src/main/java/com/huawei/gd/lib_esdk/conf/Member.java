/*
 * Models a named member with a camera list that starts empty. Equality and hashing use only
 * memberName, so two members with the same name but different cameras count as equal.
 */
package com.huawei.gd.lib_esdk.conf;

import com.huawei.gd.lib_esdk.conf.data.CameraEntity;

import java.util.ArrayList;
import java.util.List;

public class Member {
    private String memberName;
    private List<CameraEntity> cameraList = new ArrayList<>();

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || obj.getClass() != this.getClass())
            return false;
        Member mem = (Member)obj;
        return mem.memberName.equals(memberName);
    }

    @Override
    public int hashCode() {
        return memberName.hashCode();
    }
}
