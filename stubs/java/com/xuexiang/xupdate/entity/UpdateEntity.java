// Stand-in for XUpdate's UpdateEntity (com.xuexiang.xupdate.entity), which no registry here serves: the result of a version check.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {

    private boolean hasUpdate;
    private boolean force;
    private boolean autoInstall = true;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private final DownloadEntity downloadEntity = new DownloadEntity();

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public boolean isForce() {
        return force;
    }

    public UpdateEntity setForce(boolean force) {
        this.force = force;
        return this;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    public UpdateEntity setIsAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return downloadEntity.getDownloadUrl();
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        downloadEntity.setDownloadUrl(downloadUrl);
        return this;
    }

    public DownloadEntity getDownLoadEntity() {
        return downloadEntity;
    }
}
