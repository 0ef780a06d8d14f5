// Stand-in for XUpdate's IUpdateHttpService (com.xuexiang.xupdate.proxy), which no registry here serves: the app's own network layer for checks and downloads.
package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

public interface IUpdateHttpService {

    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    /**
     * 下载到 path 目录下的 fileName
     */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    /**
     * 可在任意线程回调
     */
    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    /**
     * 可在任意线程回调
     */
    interface DownloadCallback {
        void onStart();

        /**
         * progress 为 0~1，total 为总字节数
         */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
