/*
 * Declares no fields; toString returns the same fixed text every time.
 */
package com.huawei.ecterminalsdk.base;

/**
 * A window's coordinates.
 */
public class TsdkCoordinateInfo {
    @Override
    public String toString() {
        return "TsdkCoordinateInfo{}";
    }
}
