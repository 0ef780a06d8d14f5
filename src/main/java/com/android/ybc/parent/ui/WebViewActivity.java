package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;

/**
 * Shows a web page (policies, parenting articles, assessment and report pages) in the WebView of
 * activity_web_view. Links open in the same WebView; back goes back through its history first.
 */
public class WebViewActivity extends BaseActivity {
    WebView wv;

    public static void toActivity(Activity activity, String url) {
        toActivity(activity, url, 0);
    }

    /**
     * type is the assessment's evalType when the page is an assessment, else 0.
     */
    public static void toActivity(Activity activity, String url, int type) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        wv = findViewById(R.id.wv);
        WebSettings settings = wv.getSettings();
        // The H5 pages are script apps that keep their state in local storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wv.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        wv.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (wv.canGoBack()) {
            wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        wv.destroy();
        super.onDestroy();
    }
}
