/*
 * Ties a ZXingView scanner to the activity lifecycle: the camera and spotting start in onStart,
 * the camera stops in onStop, and the view is released in onDestroy. Results come back through the
 * QRCodeView.Delegate callbacks that initView registers.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.hjq.toast.ToastUtils;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * 扫一扫: scans a QR code with the camera (activity_scan). A scanned web address opens in
 * WebViewActivity; any other text is shown and scanning goes on.
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    ZXingView zxingview;

    public static void toActivity(Activity activity) {
        Intent intent = new Intent(activity, ScanActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        zxingview = findViewById(R.id.zxingview);
        // The delegate is registered here, before onStart begins spotting, so decoded text reaches
        // onScanQRCodeSuccess.
        zxingview.setDelegate(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is stopped before super.onStop runs, while the view is still intact.
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (result != null && (result.startsWith("http://") || result.startsWith("https://"))) {
            WebViewActivity.toActivity(this, result);
            finish();
        } else {
            ToastUtils.show(result == null ? "未识别到二维码" : result);
            // Spotting restarts after a non-link result, so the user can scan again without
            // leaving the screen.
            zxingview.startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // If the camera cannot be opened, the toast is shown and the activity ends.
        ToastUtils.show("打开相机出错");
        finish();
    }
}
