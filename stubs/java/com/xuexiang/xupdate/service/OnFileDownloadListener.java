// Stand-in for XUpdate's OnFileDownloadListener (com.xuexiang.xupdate.service), which no registry here serves: download progress handed to the prompter (on the main thread).
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {

    void onStart();

    /**
     * progress 为 0~1，total 为总字节数
     */
    void onProgress(float progress, long total);

    /**
     * 下载完成；这里不自动安装
     */
    void onCompleted(File file);

    void onError(Throwable throwable);
}
