/*
 * Render settings with no fields; toString always gives the same empty form.
 */
package com.huawei.ecterminalsdk.base;

/**
 * Video render settings.
 */
public class TsdkVideoRenderInfo {
    @Override
    public String toString() {
        return "TsdkVideoRenderInfo{}";
    }
}
