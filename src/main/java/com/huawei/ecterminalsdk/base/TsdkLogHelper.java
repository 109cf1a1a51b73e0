/*
 * Static helpers that turn values into log strings: one joins a list's elements, and the other
 * hides a value so that only its length and its first and last characters remain.
 */
package com.huawei.ecterminalsdk.base;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * TLog辅助类，提供敏感信息处理的工具方法
 *
 */
public final class TsdkLogHelper {

    /**
     * 避免实例化
     */
    private TsdkLogHelper() {

    }

    /**
     * listMakeUp
     * @param list 传入列表
     * @return toString
     */
    public static String listMakeUp(List<?> list) {
        if(list == null) {
            return "null";
        }
        // An empty list yields EMPTY, never {}.
        if(list.size() <= 0) {
            return "EMPTY";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        final int array_length = list.size();
        for (int i = 0; i < array_length; i++) {
            sb.append(list.get(i) == null ? "null" : list.get(i).toString());
            // A comma goes between elements and a closing brace after the last, so [a, null]
            // becomes {a,null}.
            sb.append(i != array_length - 1 ? "," : "}");
        }
        return sb.toString();
    }

    /**
     * 敏感信息加工：只保留长度及首尾字符
     * @param mInfo info
     * @param <T> T
     * @return sensitiveInfo
     */
    public static <T> SoftReference<String> sensitiveInfoFilter(T mInfo) {
        if(mInfo == null) {
            return new SoftReference<String>("null");
        }
        SoftReference<String> info = new SoftReference<String>(String.valueOf(mInfo));
        // The string is held only softly, so get() can return null once the reference is cleared;
        // that case falls back to null.
        if(info.get() == null) {
            return new SoftReference<String>("null");
        }
        if (info.get().length() > 0) {
            if (info.get().length() > 2) {
                // More than two characters: abcd becomes 4_a***d.
                return new SoftReference<String>(info.get().length() + "_" + info.get().substring(0, 1)
                        + "***" + info.get().substring(info.get().length() - 1));
            } else {
                // One or two characters keep only the length, so 42 becomes 2_***.
                return new SoftReference<String>(info.get().length() + "_***");
            }
        } else {
            return new SoftReference<String>("EMPTY");
        }
    }
}
