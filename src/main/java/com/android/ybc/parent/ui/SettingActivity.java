/*
 * Settings screen that routes taps to account management, three web pages or logout. initView
 * binds each row to onClick, while the back arrow finishes the screen through its own listener.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.util.SharedPreferencesUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener{

    RelativeLayout reAccountManager,reAboutUs,lnService,reHide;
    ImageView imgBack;
    TextView tvTitle;
    LinearLayout lnExitAccount;

    public static void toActivity(Activity activity){
        Intent intent = new Intent(activity,SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        reAccountManager = findViewById(R.id.reAccountManager);
        // This row is wired as soon as it is found; the other rows get the same listener at the
        // end of initView, after all lookups.
        reAccountManager.setOnClickListener(this);
        imgBack = findViewById(R.id.imgBack);
        lnExitAccount = findViewById(R.id.lnExitAccount);
        tvTitle = findViewById(R.id.tvTitle);
        reAboutUs = findViewById(R.id.reAboutUs);
        lnService = findViewById(R.id.lnService);
        reHide = findViewById(R.id.reHide);
        tvTitle.setText("通用设置");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lnExitAccount.setOnClickListener(this);
        lnService.setOnClickListener(this);
        reAboutUs.setOnClickListener(this);
        reHide.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the back arrow has no case here because it uses its own listener.
        switch (v.getId()){
            case R.id.reAccountManager:
                AccountManagerActivity.toActivity(this);
                break;

            case R.id.lnExitAccount:
                // Logout removes the push alias (sequence 0) and blanks uuid, token, user id and
                // the member flag.
                // An empty token is what SplashActivity treats as logged out on the next launch.
                JPushInterface.deleteAlias(context,0);
                SharedPreferencesUtils.putUuid("");
                SharedPreferencesUtils.putToken("");
                SharedPreferencesUtils.putUserId("");
                SharedPreferencesUtils.putVip("");
                // The login screen is started before the main screen and this one are finished, so
                // the user lands on login with no signed-in screen left behind it.
                LoginActivity.toActivity(this);
                MainActivity.getInstance().finish();
                finish();
                break;

            case R.id.lnService:
                // The three info rows each open WebViewActivity on a fixed page address; only the
                // address differs between them.
                WebViewActivity.toActivity(this,"https://www.app-vendor.example/h5/service.html");
                break;

            case R.id.reAboutUs:
                WebViewActivity.toActivity(this,"https://www.app-vendor.example");
                break;
            case R.id.reHide:
                WebViewActivity.toActivity(this,"https://www.app-vendor.example/h5/hide.html");
                break;
        }
    }
}
