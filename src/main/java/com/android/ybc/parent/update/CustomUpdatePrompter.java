/*
 * Acts as XUpdate's prompter. When an update is found, showPrompt builds an UpdateDialogFragment
 * from the update text, and the dialog's listener starts the download through the update proxy.
 * Download events and the dialog's dismissal go to the optional OnSuccess listener. After
 * completion, the package is passed to the system installer when the entity asks for auto install.
 * The context and fragmentManager given to the constructor are used later, at show time and
 * install time.
 */
package com.android.ybc.parent.update;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * 用 UpdateDialogFragment 提示更新，点击下载后下载安装包，下载状态通过 OnSuccess 告诉调用方
 * （BaseActivity 的版本检查不关心下载状态，传 null）
 */
public class CustomUpdatePrompter implements IUpdatePrompter {

    private static final String TAG = "CustomUpdatePrompter";

    private final Context context;
    private final FragmentManager fragmentManager;
    private final XHttpDownloadInstall.OnSuccess onSuccess;
    //为true时弹框不显示关闭按钮（强制更新也不显示）
    private final boolean isNoClose;

    public CustomUpdatePrompter(Context context, FragmentManager fragmentManager,
                                XHttpDownloadInstall.OnSuccess onSuccess, boolean isNoClose) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.onSuccess = onSuccess;
        this.isNoClose = isNoClose;
    }

    @Override
    public void showPrompt(final UpdateEntity updateEntity, final IUpdateProxy updateProxy) {
        UpdateDialogFragment dialog = UpdateDialogFragment.newInstance(updateEntity.getUpdateContent());
        // The close button is hidden when either the constructor flag or the entity's force flag
        // is set.
        if (isNoClose || updateEntity.isForce()) {
            dialog.setNoClose();
        }
        // Dismissal is reported to the listener whatever the reason the dialog closed.
        dialog.setOnDismissListener(d -> {
            if (onSuccess != null) {
                onSuccess.onDismiss();
            }
        });
        // Nothing is downloaded until the dialog invokes this listener, so closing the dialog
        // without confirming starts no download.
        dialog.setListener(() -> updateProxy.startDownload(updateEntity, new OnFileDownloadListener() {
            @Override
            public void onStart() {
                ToastUtils.show("开始下载");
                if (onSuccess != null) {
                    onSuccess.onStart();
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                // progress is a fraction, so 0.437 logs as 43%; the cast truncates and does not
                // round.
                Log.d(TAG, "下载进度：" + (int) (progress * 100) + "%");
            }

            @Override
            public void onCompleted(File file) {
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
                // Without auto install, completion is only reported to the listener and the file
                // stays where it was downloaded.
                if (updateEntity.isAutoInstall()) {
                    install(file);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // 失败提示由XUpdate的失败监听（APP中设置）给出
                if (onSuccess != null) {
                    onSuccess.onError();
                }
            }
        }));
        dialog.show(fragmentManager, "UpdateDialogFragment");
    }

    /**
     * 打开系统安装界面。文件通过清单中PictureSelector的FileProvider（路径覆盖全部文件）共享给安装器
     */
    private void install(File file) {
        // The authority is the package name plus ".luckProvider". If no manifest provider matches
        // it, FileProvider.getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".luckProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK is needed because the
        // context may not be an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
