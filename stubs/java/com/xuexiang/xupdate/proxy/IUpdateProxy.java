// Stand-in for XUpdate's IUpdateProxy (com.xuexiang.xupdate.proxy), which no registry here serves: lets the prompter start or cancel the download.
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

public interface IUpdateProxy {

    Context getContext();

    /**
     * 通过 IUpdateHttpService.download 下载 updateEntity 的下载地址到缓存目录
     */
    void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    void cancelDownload();
}
