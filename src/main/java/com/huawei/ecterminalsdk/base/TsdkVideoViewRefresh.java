package com.huawei.ecterminalsdk.base;

/**
 * A video view refresh: view type and event (TsdkVideoViewType, TsdkVideoViewRefreshEvent).
 */
public class TsdkVideoViewRefresh {
    private int viewType;
    private int event;

    public int getViewType() {
        return viewType;
    }

    public int getEvent() {
        return event;
    }

    @Override
    public String toString() {
        return "TsdkVideoViewRefresh{viewType=" + viewType
                + ", event=" + event
                + "}";
    }
}
