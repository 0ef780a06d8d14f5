// Stand-in for XUpdate's UpdateManager (com.xuexiang.xupdate), which no registry here serves: one check (params posted through IUpdateHttpService, reply to IUpdateParser, update to IUpdatePrompter) and its download.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateManager implements IUpdateProxy {

    private final Context context;
    private final String updateUrl;
    private final IUpdatePrompter prompter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String downloadingUrl;

    private UpdateManager(Builder builder) {
        context = builder.context;
        updateUrl = builder.updateUrl;
        prompter = builder.prompter != null ? builder.prompter
                : (entity, proxy) -> XUpdate.get().log("new version " + entity.getVersionName() + ", no prompter set");
    }

    /**
     * 向 updateUrl 发送公共参数，回复交给 IUpdateParser，结果都在主线程处理
     */
    public void update() {
        final XUpdate xUpdate = XUpdate.get();
        // No network check comes before the request, unlike XUpdate, which first reports a missing
        // network as an error.
        if (xUpdate.updateHttpService == null || xUpdate.updateParser == null) {
            xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NOT_INIT, "XUpdate 未初始化"));
            return;
        }
        if (TextUtils.isEmpty(updateUrl)) {
            xUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NO_URL, "没有版本检查地址"));
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>(xUpdate.params);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                mainHandler.post(() -> onCheckReply(result));
            }

            @Override
            public void onError(Throwable throwable) {
                mainHandler.post(() -> xUpdate.onUpdateError(
                        new UpdateError(UpdateError.CHECK_REQUEST_FAILED, "版本检查失败：" + throwable)));
            }
        };
        xUpdate.log("check " + updateUrl + " " + params);
        if (xUpdate.isGet) {
            xUpdate.updateHttpService.asyncGet(updateUrl, params, callback);
        } else {
            xUpdate.updateHttpService.asyncPost(updateUrl, params, callback);
        }
    }

    private void onCheckReply(String result) {
        UpdateEntity entity;
        try {
            entity = XUpdate.get().updateParser.parseJson(result);
        } catch (Exception e) {
            XUpdate.get().onUpdateError(new UpdateError(UpdateError.CHECK_PARSE_FAILED, "版本信息解析失败：" + e));
            return;
        }
        if (entity == null) {
            XUpdate.get().onUpdateError(new UpdateError(UpdateError.CHECK_PARSE_FAILED, "版本信息解析失败：" + result));
            return;
        }
        update(entity);
    }

    /**
     * 有新版本时交给 IUpdatePrompter，否则报告 2004
     */
    public void update(UpdateEntity entity) {
        if (entity.isHasUpdate()) {
            prompter.showPrompt(entity, this);
        } else {
            XUpdate.get().onUpdateError(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, "已是最新版本"));
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * 下载到缓存目录的 xupdate/ 下，文件名取自下载地址；回调都在主线程
     */
    @Override
    public void startDownload(UpdateEntity entity, final OnFileDownloadListener listener) {
        final XUpdate xUpdate = XUpdate.get();
        final String url = entity.getDownloadUrl();
        if (xUpdate.updateHttpService == null || TextUtils.isEmpty(url)) {
            Throwable error = new IllegalStateException(xUpdate.updateHttpService == null
                    ? "XUpdate 未初始化" : "没有下载地址");
            listener.onError(error);
            xUpdate.onUpdateError(new UpdateError(UpdateError.DOWNLOAD_FAILED, "下载失败：" + error.getMessage()));
            return;
        }
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "xupdate");
        dir.mkdirs();
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        downloadingUrl = url;
        xUpdate.log("download " + url + " -> " + dir + "/" + fileName);
        // The download goes only through the app's IUpdateHttpService. There is no download
        // service, notification or install step, unlike XUpdate, which by default downloads in a
        // service with a notification and installs the package when it is done.
        xUpdate.updateHttpService.download(url, dir.getPath(), fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                mainHandler.post(listener::onStart);
            }

            @Override
            public void onProgress(float progress, long total) {
                mainHandler.post(() -> listener.onProgress(progress, total));
            }

            @Override
            public void onSuccess(File file) {
                mainHandler.post(() -> {
                    downloadingUrl = null;
                    listener.onCompleted(file);
                });
            }

            @Override
            public void onError(Throwable throwable) {
                mainHandler.post(() -> {
                    downloadingUrl = null;
                    listener.onError(throwable);
                    xUpdate.onUpdateError(new UpdateError(UpdateError.DOWNLOAD_FAILED, "下载失败：" + throwable));
                });
            }
        });
    }

    @Override
    public void cancelDownload() {
        if (downloadingUrl != null && XUpdate.get().updateHttpService != null) {
            XUpdate.get().updateHttpService.cancelDownload(downloadingUrl);
            downloadingUrl = null;
        }
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdatePrompter prompter;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        /**
         * 不设置时发现新版本只写日志
         */
        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }

        public void update() {
            build().update();
        }
    }
}
