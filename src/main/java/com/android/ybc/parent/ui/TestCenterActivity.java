/*
 * Evaluation hub with four image tiles, each opening the H5 evaluation page for one fixed type in
 * WebViewActivity. Tile clicks go through the shared onClick, which maps each tile to its type and
 * builds the URL in goToWebView. The back button closes the screen.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;

/**
 * 机构端的测评
 */
public class TestCenterActivity extends BaseActivity implements View.OnClickListener {
    ImageView imgOne, imgTwo, imgThree, imgFour, imgBack;
    TextView tvTitle;

    public static void toActivity(Activity activity) {
        Intent intent = new Intent(activity, TestCenterActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("测评中心");
        imgOne = findViewById(R.id.imgOne);
        imgTwo = findViewById(R.id.imgTwo);
        imgThree = findViewById(R.id.imgThree);
        imgFour = findViewById(R.id.imgFour);
        imgOne.setOnClickListener(this);
        imgTwo.setOnClickListener(this);
        imgThree.setOnClickListener(this);
        imgFour.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_test_center;
    }

    /**
     * The types sent from here are 5, 6, 15 and 16, the same values TestReportActivity routes to
     * its answer page when a report is opened.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgOne:


                goToWebView(5); //关系场
                break;
            case R.id.imgTwo:

                goToWebView(6); //角色场
                break;
            case R.id.imgThree:

                goToWebView(15);     //三区评估
                break;
            case R.id.imgFour:

                goToWebView(16);     //个体能量
                break;

        }
    }

    // 打开对应测评类型的H5页面
    private void goToWebView(int type) {
        // The URL carries the type, the stored token, a fixed equipment flag and the stored user
        // id as childrenId. The type is also passed to WebViewActivity as a separate argument.
        WebViewActivity.toActivity(this, Url.BaseH5Url + "mobile/presentationPage?evalType=" + type + "&token=" + SharedPreferencesUtils.getToken() + "&equipment=app&childrenId=" + SharedPreferencesUtils.getUserId(),type);
    }
}
