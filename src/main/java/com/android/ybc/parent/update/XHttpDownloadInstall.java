/*
 * Starts an optional, auto-installing download of the given URL through XUpdate; the prompt is
 * shown by CustomUpdatePrompter, which receives the OnSuccess callbacks.
 */
package com.android.ybc.parent.update;

import android.app.FragmentManager;
import android.content.Context;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;

public class XHttpDownloadInstall {

    public static void download(Context context,
                                FragmentManager manager,
                                String update_info,
                                String url,
                                OnSuccess onSuccess) {
        // Always reports an update that is not forced, with a fixed version name and the prompt
        // text prefixed to update_info.
        UpdateEntity updateEntity = new UpdateEntity()
                .setHasUpdate(true)
                .setForce(false)
                .setIsAutoInstall(true)
                .setVersionName("game")
                .setUpdateContent("是否下载" + update_info)
                .setDownloadUrl(url);
        // Also shows download progress in a notification.
        updateEntity.getDownLoadEntity().setShowNotification(true);
        XUpdate.newBuild(context)
                .updatePrompter(new CustomUpdatePrompter(context, manager, onSuccess, false))
                .build()
                .update(updateEntity);
    }

    public interface OnSuccess {
        void onSuccess();

        void onError();

        void onDismiss();

        void onStart();
    }
}
