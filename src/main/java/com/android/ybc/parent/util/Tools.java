/*
 * Groups three independent helpers for activities: asking for the camera and storage permissions
 * still missing, opening PictureSelector's image gallery, and loading URLs into ImageViews with
 * Glide. The gallery draws its pictures through the nested GlideEngine, so both paths load images
 * with Glide. Results come back asynchronously to the calling activity: permission answers under
 * PERMISSION_REQUEST_CODE, chosen pictures under PictureConfig.CHOOSE_REQUEST.
 */
package com.android.ybc.parent.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用工具：运行时权限、相册选图、图片加载
 */
public class Tools {

    /**
     * Request code that the activity's onRequestPermissionsResult receives for the dialog opened
     * by requestPermissions.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;

    //选图和拍照需要的权限
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 申请还未授予的权限，已全部授予时不弹框
     */
    public static void requestPermissions(Activity activity) {
        // Only ungranted permissions are asked for: if only the two storage permissions are
        // missing, the dialog asks for those and not the camera.
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 打开相册选图，最多选 maxNum 张；结果回到 activity 的 onActivityResult（PictureConfig.CHOOSE_REQUEST），
     * 用 PictureSelector.obtainSelectorList(data) 取出
     */
    public static void galleryPictures(Activity activity, int maxNum) {
        // maxNum 1 gives single selection, 2 or more multiple selection; the cap is set either
        // way, so maxNum 9 allows at most nine images.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.INSTANCE)
                .setSelectionMode(maxNum > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxNum)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 用Glide加载网络图片
     */
    public static void showGlide(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * PictureSelector 的图片加载引擎（Glide）
     */
    private static class GlideEngine implements ImageEngine {
        /**
         * One stateless engine is shared by every gallery opened through galleryPictures.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Every load first checks the context with assertValidRequest and returns at once if
            // it fails, so no Glide request is started for a context the library rejects.
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            // override caps the decoded size at the width and height the picker passes in.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            // Album covers are decoded as bitmaps at 180x180 and centre-cropped to fill the
            // square.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            if (!ActivityCompatHelper.assertValidRequest(context)) {
                return;
            }
            // Grid thumbnails use a fixed 200x200 centre crop, slightly larger than album covers.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                // Pausing and resuming apply to all of Glide's requests for that context, not just
                // the gallery's.
                Glide.with(context).pauseRequests();
            }
        }

        @Override
        public void resumeRequests(Context context) {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                Glide.with(context).resumeRequests();
            }
        }
    }
}
