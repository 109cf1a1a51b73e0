package com.huawei.ecterminalsdk.base;

/**
 * 日志参数
 *
 */

public class TsdkLogParam {
    /**
     * 日志文件路径
     */
    private String path;

    /**
     * 单个日志文件最大存储量，单位为千字节。
     */
    private int maxSizeKb;

    /**
     * 滚动日志文件最大个数。
     */
    private int fileCount;

    /**
     * 日志级别。
     */
    private int level;

    /**
     * 构造函数
     */
    public TsdkLogParam(){

    }

    /**
     * 构造函数
     *
     * @param path String
     * @param maxSizeKb int
     * @param fileCount int
     * @param level TsdkLogLevel
     */
    public TsdkLogParam(String path, int maxSizeKb, int fileCount, TsdkLogLevel level) {
        // The level is stored as its int index, and a null level throws a NullPointerException
        // here.
        this.path = path;
        this.maxSizeKb = maxSizeKb;
        this.fileCount = fileCount;
        this.level = level.getIndex();
    }

    /**
     * getFileCount
     *
     * @return fileCount
     */
    public int getFileCount() {
        return fileCount;
    }

    /**
     * getLevel
     *
     * @return level
     */
    public int getLevel() {
        return level;
    }

    /**
     * getMaxSizeKb
     *
     * @return maxSizeKb
     */
    public int getMaxSizeKb() {
        return maxSizeKb;
    }

    /**
     * getPath
     *
     * @return path
     */
    public String getPath() {
        return path;
    }

    /**
     * setFileCount
     *
     * @param fileCount int
     */
    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    /**
     * setLevel
     *
     * @param level TsdkLogLevel
     */
    public void setLevel(TsdkLogLevel level) {
        // A null level throws a NullPointerException here as well. getLevel returns the raw int,
        // and TsdkLogLevel.enumOf turns it back into the enum.
        this.level = level.getIndex();
    }

    /**
     * setMaxSizeKb
     *
     * @param maxSizeKb int
     */
    public void setMaxSizeKb(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
    }

    /**
     * setPath
     *
     * @param path String
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * toString
     *
     * @return TsdkLogParam
     */
    public String toString() {
        return "TsdkLogParam{" +
            "path='" + TsdkLogHelper.sensitiveInfoFilter(path).get() + '\'' +
            ", maxSizeKb=" + maxSizeKb +
            ", fileCount=" + fileCount +
            ", level=" + level +
            '}';
    }
}
