package com.huawei.ecterminalsdk.base;

/**
 * This class is used to get the information of the video window.
 */
public class TsdkVideoWndInfo {
    /**
     * VideoWndId. It is used as the parameter of the interface.
     */
    private int index;

    /**
     * video window. Value GL
     */
    private int render;

    /**
     * display mode
     */
    private int displayMode;

    /**
     * reference count of window
     */
    private int refCount;

    /**
     * call session id
     */
    private int sessionId;

    /**
     * coordinate info
     */
    private TsdkCoordinateInfo coordinate;

    /**
     * Indicates the path of the image file used as the window background when the video call is started.
     */
    private String startImageFilePath;

    /**
     * Values enumerated in the video window type.
     */
    private int videoWndType;

    /**
     * Fields keep Java defaults until set: 0 for the ints, and null for coordinate and
     * startImageFilePath.
     */
    public TsdkVideoWndInfo() {
    }

    /**
     * Display mode and window type arrive as enums but are stored as their int codes, so the
     * getters return ints. A null enum argument throws NullPointerException.
     */
    public TsdkVideoWndInfo(int index, int render, TsdkVideoWndDisplayMode displayMode, int refCount, int sessionId,
                            TsdkCoordinateInfo coordinate, String startImageFilePath, TsdkVideoWndType videoWndType) {
        this.index = index;
        this.render = render;
        this.displayMode = displayMode.getIndex();
        this.refCount = refCount;
        this.sessionId = sessionId;
        this.coordinate = coordinate;
        this.startImageFilePath = startImageFilePath;
        this.videoWndType = videoWndType.getIndex();
    }

    public TsdkCoordinateInfo getCoordinate() {
        return coordinate;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getIndex() {
        return index;
    }

    public int getRefCount() {
        return refCount;
    }

    public int getRender() {
        return render;
    }

    public int getSessionId() {
        return sessionId;
    }

    public String getStartImageFilePath() {
        return startImageFilePath;
    }

    public int getVideoWndType() {
        return videoWndType;
    }

    public void setCoordinate(TsdkCoordinateInfo coordinate) {
        this.coordinate = coordinate;
    }

    /**
     * Only the enum's int code is stored. A null argument throws NullPointerException before the
     * field changes.
     */
    public void setDisplayMode(TsdkVideoWndDisplayMode displayMode) {
        this.displayMode = displayMode.getIndex();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRefCount(int refCount) {
        this.refCount = refCount;
    }

    public void setRender(int render) {
        this.render = render;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setStartImageFilePath(String startImageFilePath) {
        this.startImageFilePath = startImageFilePath;
    }

    /**
     * Same rule as setDisplayMode: only the int code is kept, and null throws.
     */
    public void setVideoWndType(TsdkVideoWndType videoWndType) {
        this.videoWndType = videoWndType.getIndex();
    }

    @Override
    public String toString() {
        // coordinate may be null and then prints as null. sessionId and startImageFilePath are not
        // part of this text.
        return "TsdkVideoWndInfo{" +
                "index=" + index +
                ", render=" + render +
                ", displayMode=" + displayMode +
                ", refCount=" + refCount +
                ", coordinate=" + (coordinate == null ? "null" : coordinate.toString()) +
                ", videoWndType=" + videoWndType +
                '}';
    }
}
