/*
 * Launch screen that gates entry on a stored consent flag, then decides where a returning user
 * goes. With consent already given it waits 3 seconds before checking; otherwise a dialog asks
 * first, and accepting saves the flag, calls APP.startSDK and checks at once. The check sends a
 * user with no saved token to login. Otherwise it chains two token-authenticated GETs, student
 * list then membership, whose replies reach the main-looper handler as what 0 and 4. A network
 * failure in either request shows the shared error text and falls back to login.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.APP;
import com.android.ybc.parent.bean.StudyInfoBean;
import com.android.ybc.parent.bean.UserVipBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.JPushSetUtil;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.view.AccessDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

public class SplashActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        Log.e("执行了","444444");
        if(SharedPreferencesUtils.getAccessContent()){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toLogin();
                }
            }, 3000);
        }else{
            AccessDialog accessDialog = new AccessDialog(this);
            accessDialog.show();
            accessDialog.setOnPosNegClickListener(new AccessDialog.OnPosNegClickListener() {
                @Override
                public void posClickListener() {
                    SharedPreferencesUtils.putAccessContent(true);
                    APP.startSDK();
                    toLogin();
                }

                @Override
                public void negCliclListener() {
                    // Declining closes the splash without saving the flag, so the dialog appears
                    // again on the next launch.
                    finish();
                }
            });
        }

    }

    private void toLogin(){
        // No request is made when the token is empty: login opens and the splash finishes.
        if(SharedPreferencesUtils.getToken().equals("")){
            LoginActivity.toActivity(this);
            finish();
        }else{
            queryStudyInfo();
        }
    }

    private void queryStudyInfo(){
        OkHttp.getInstance().runGet(this, Url.http + "ybk-user-student", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Log.e("打印",response);
                Message message = new Message();
                message.what  = 0;
                message.obj = response;
                handler.sendMessage(message);
            }
            @Override
            public void failed(Call call, IOException e) {
                handler.post(() -> {
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                    LoginActivity.toActivity(SplashActivity.this);
                    finish();
                });
            }
        });
    }

    /**
     * Bound to the main looper because the field is set while the activity is constructed; what 0
     * carries the student list and what 4 the membership reply.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            Gson gson = new Gson();

            switch (msg.what){
                case 0:
                    StudyInfoBean studyInfoBean = gson.fromJson(response,StudyInfoBean.class);
                    // Only "A00000" counts as success; any other code saves the raw reply and
                    // sends the user to login.
                    if(studyInfoBean.getCode().equals("A00000")){
                        //如果信息为空,跳转到设置信息界面
                        if(studyInfoBean.getData() == null || studyInfoBean.getData().size() == 0){
                            // The splash is not finished on this path, so it stays below the info
                            // screen in the back stack.
                            AddUserInfoActivity.toactivity(SplashActivity.this);
                        }else{
                            queryStudyVip();
                        }
                    }else{
                        SharedPreferencesUtils.putStudyInfoBean(response);
                        LoginActivity.toActivity(SplashActivity.this);
                        finish();
                    }
                    break;

                case 4:
                    UserVipBean userVipBean = gson.fromJson(response,UserVipBean.class);
                    // On membership success, push is enabled through JPushSetUtil before the main
                    // screen opens; any other code goes back to login.
                    if(userVipBean.getCode().equals("A00000")){
                        Log.e("打印registrationId",JPushSetUtil.getInstance().getRegistrationID());
                        //绑定极光推送
                        JPushSetUtil.getInstance().setPushMessage(true);
                        MainActivity.toActivity(SplashActivity.this);
                        finish();
                    }else{
                        LoginActivity.toActivity(SplashActivity.this);
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Second request of the chain, made only after a non-empty student list; network failure is
     * handled the same way as in queryStudyInfo.
     */
    private void queryStudyVip(){
        OkHttp.getInstance().runGet(this, Url.http + "ybk-vip-user/current", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Log.e("打印",response);
                Message message = new Message();
                message.what  = 4;
                message.obj = response;
                handler.sendMessage(message);
            }
            @Override
            public void failed(Call call, IOException e) {
                handler.post(() -> {
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                    LoginActivity.toActivity(SplashActivity.this);
                    finish();
                });
            }
        });
    }
}
