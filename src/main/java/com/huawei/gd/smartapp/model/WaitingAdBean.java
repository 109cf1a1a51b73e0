/*
 * Describes one waiting-ad file by id, file type, server-side file name and file content kept in a
 * string; every field starts null and is set only through its setter, without any checking.
 */
package com.huawei.gd.smartapp.model;

public class WaitingAdBean {

    private String adInfoId;
    private String fileType;
    private String serverFileName;
    private String fileStream;

    public String getAdInfoId() {
        return adInfoId;
    }

    public void setAdInfoId(String adInfoId) {
        this.adInfoId = adInfoId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getServerFileName() {
        return serverFileName;
    }

    public void setServerFileName(String serverFileName) {
        this.serverFileName = serverFileName;
    }

    public String getFileStream() {
        return fileStream;
    }

    public void setFileStream(String fileStream) {
        this.fileStream = fileStream;
    }
}
