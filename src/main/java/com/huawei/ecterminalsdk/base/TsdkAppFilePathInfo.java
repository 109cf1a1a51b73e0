/*
 * Holds two file paths, a department path and an icon path, as a mutable value object with no
 * validation.
 */
package com.huawei.ecterminalsdk.base;

/**
 * 应用文件路径信息
 *
 */
public class TsdkAppFilePathInfo {
    /**
     * 部门文件路径
     */
    private String deptFilePath;

    /**
     * 图标文件路径
     */
    private String iconFilePath;

    /**
     * Both paths stay null until they are set through the other constructor or the setters.
     */
    public TsdkAppFilePathInfo() {
    }

    /**
     * 构造函数
     *
     * @param deptFilePath 部门文件路径
     * @param iconFilePath 图标文件路径
     */
    public TsdkAppFilePathInfo(String deptFilePath, String iconFilePath) {
        this.deptFilePath = deptFilePath;
        this.iconFilePath = iconFilePath;
    }

    public String getDeptFilePath() {
        return deptFilePath;
    }

    public String getIconFilePath() {
        return iconFilePath;
    }

    public void setDeptFilePath(String deptFilePath) {
        this.deptFilePath = deptFilePath;
    }

    public void setIconFilePath(String iconFilePath) {
        this.iconFilePath = iconFilePath;
    }

    /**
     * Both paths go through TsdkLogHelper.sensitiveInfoFilter before printing, so a logged
     * instance shows the filtered form rather than the raw path.
     */
    @Override
    public String toString() {
        return "TsdkAppFilePathInfo{" +
                "deptFilePath='" + TsdkLogHelper.sensitiveInfoFilter(deptFilePath).get() + '\'' +
                ", iconFilePath='" + TsdkLogHelper.sensitiveInfoFilter(iconFilePath).get() + '\'' +
                '}';
    }
}
