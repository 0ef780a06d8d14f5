// Stand-in for XUpdate's DownloadEntity (com.xuexiang.xupdate.entity), which no registry here serves: where the new package is downloaded from.
package com.xuexiang.xupdate.entity;

public class DownloadEntity {

    private String downloadUrl;
    private boolean showNotification;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public DownloadEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /**
     * 只保存：这里不发下载通知
     */
    public DownloadEntity setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }
}
