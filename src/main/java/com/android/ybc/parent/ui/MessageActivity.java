/*
 * Shows the message-category menu: five rows, each of which opens MessageDetailsActivity with a
 * number from 1 to 5 that the details screen turns into a title and a server message type.
 * initView looks up the rows, the back arrow and the title and wires their clicks; initData is
 * empty because the menu loads nothing.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;

public class MessageActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout lnSystem,lnOrgan,lnUpdate,lnRemind,lnActivity;
    TextView tvTitle;
    ImageView imgBack;
    @Override
    protected int initLayout() {
        return R.layout.activity_message;
    }

    public static void toActivity(Activity activity ){
        Intent intent=new Intent(activity,MessageActivity.class);
   
        activity.startActivity(intent);
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        lnSystem = findViewById(R.id.lnSystem);
        lnOrgan = findViewById(R.id.lnOrgan);
        lnUpdate = findViewById(R.id.lnUpdate);
        lnRemind = findViewById(R.id.lnRemind);
        lnActivity = findViewById(R.id.lnActivity);
        lnSystem.setOnClickListener(this);
        lnOrgan.setOnClickListener(this);
        lnUpdate.setOnClickListener(this);
        lnRemind.setOnClickListener(this);
        lnActivity.setOnClickListener(this);
        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("消息通知");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes only this screen and returns to whatever started it.
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The numbers follow the row order 1 to 5 and must match the cases in
        // MessageDetailsActivity.initView; any number it does not handle leaves that screen's
        // title and messageType unset.
        switch (view.getId()){
            case R.id.lnSystem://系统公告

                SkipActivity(1);
                break;
            case R.id.lnOrgan://机构信息

                SkipActivity(2);
                break;
            case R.id.lnUpdate://课程更新

                SkipActivity(3);
                break;
            case R.id.lnRemind://作业提醒

                SkipActivity(4);
                break;
            case R.id.lnActivity://活动消息

                SkipActivity(5);
                break;
        }
    }

    private void SkipActivity(int type){
        MessageDetailsActivity.toActivity(this,type);
    }
}
