/*
 * Drives the login screen, which offers three ways in: phone and password, phone and SMS code, or
 * a WeChat authorization code that arrives over EventBus. Every network call is asynchronous, and
 * each success callback posts the raw response to a single Handler, tagged with a numeric `what`.
 * The Handler parses the response and moves the flow on. A successful login stores the account and
 * token in SharedPreferencesUtils, then requests the student list. If that list is non-empty, the
 * screen enables push and opens MainActivity; otherwise it opens AddUserInfoActivity. The `type`
 * field decides which input group is shown and which login request the login button sends.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.APP;
import com.android.ybc.parent.base.ActivityCollector;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.LoginBean;
import com.android.ybc.parent.bean.StudyInfoBean;
import com.android.ybc.parent.bean.UserVipBean;
import com.android.ybc.parent.bean.WeChatCode;
import com.android.ybc.parent.bean.WeChatLoginBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.JPushSetUtil;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.util.WeChatService;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each clickable view registered in initView routes to the single onClick switch below.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener{
    TextView tvPassWord, tvLoginDes, tvForGotPsd,tvGetYzm,tvYzm;
    CheckBox imgRememberPsd;
    ImageView imgWeChart;
    RelativeLayout reLogin,reUserName,reUserPassWord,reNotPwd,reYzm;
    LinearLayout lnRegister,lnPhone;
    EditText edUserName, edUserPsd,edPhone,edYzm;
    /**
     * Both onClick and clearTextSize read this field, so it must be set before clearTextSize runs.
     */
    int type=1;//1=密码登录，2=验证码登录
    /**
     * Set in onCreate and cleared in onDestroy, so other code can reach the live login screen
     * while it exists.
     */
    public static LoginActivity Instance;
    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    public static void toActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus registration stays active until onDestroy, so a WeChatCode posted while this
        // screen exists reaches onMessageEvent.
        Instance=this;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The reference is cleared only if it still points at this object, so a newer
        // LoginActivity that has already replaced it is not wiped out by an older one being
        // destroyed.
        if (Instance == this) {
            Instance = null;
        }
    }
    /**
     * Receives the WeChat authorization code on the main thread and starts the server-side
     * exchange.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onMessageEvent(WeChatCode event) {
        postWeChatLogin(event.getCode());
    }
    /**
     * Sends the code to the WeChat login endpoint; its reply is handled as Handler case 5.
     */
    private void postWeChatLogin(String code) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttp.getInstance().postDataAsyn(LoginActivity.this, Url.http + "open/auth-user/weChatLogin", jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 5;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                // On a network failure only the loading indicator is cleared, and the user sees no
                // message.
                clearLoading();
            }
        });
    }
    @Override
    protected void initView() {
        tvPassWord = findViewById(R.id.tvPassWord);
        tvLoginDes = findViewById(R.id.tvLoginDes);
        imgRememberPsd = findViewById(R.id.imgRememberPsd);
        imgWeChart = findViewById(R.id.imgWeChart);
        tvForGotPsd = findViewById(R.id.tvForGotPsd);
        reLogin=findViewById(R.id.reLogin);
        lnRegister=findViewById(R.id.lnRegister);
        reNotPwd=findViewById(R.id.reNotPwd);
        tvGetYzm=findViewById(R.id.tvGetYzm);
        edPhone=findViewById(R.id.edPhone);
        edYzm=findViewById(R.id.edYzm);
        reYzm=findViewById(R.id.reYzm);
        reUserName=findViewById(R.id.reUserName);
        lnPhone=findViewById(R.id.lnPhone);
        reUserPassWord=findViewById(R.id.reUserPassWord);
        tvYzm=findViewById(R.id.tvYzm);
        edUserName=findViewById(R.id.edUserName);
        edUserPsd=findViewById(R.id.edUserPsd);
        //密码框转换
        edUserPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        tvPassWord.setOnClickListener(this);
        tvYzm.setOnClickListener(this);
        tvGetYzm.setOnClickListener(this);
        lnRegister.setOnClickListener(this);
        tvForGotPsd.setOnClickListener(this);
        reLogin.setOnClickListener(this);
        imgWeChart.setOnClickListener(this);

         // This is the consent sentence under the login button; two spans on it become tappable
         // links.
         SpannableStringBuilder spannableString = new SpannableStringBuilder("我已阅读并同意儿康保APP《隐私协议》和《用户协议》");
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4040"));
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4040"));
        // Span ends are exclusive. Characters 13 to 18 are the bracketed privacy title (the
        // opening bracket follows the three-letter APP at 10 to 12), and 20 to 25 are the
        // bracketed user-agreement title, after the joining character at 19.
        spannableString.setSpan(privacyColorSpan,13,19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(agreementColorSpan,20,26,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //                  可点击小部分文字  点击后续操作
        ClickableSpan privacyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //点击文字内容为隐私协议后续需要进行的操作
                WebViewActivity.toActivity(LoginActivity.this, "https://www.kids-health.example/h5/hide.html");
            }
            // Turning off the underline leaves only the red foreground span to mark the link.
            @Override
            public void updateDrawState(TextPaint ds) {
                //点击文字样式
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan agreementClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击文字内容为用户协议后续需要进行的操作
                WebViewActivity.toActivity(LoginActivity.this, "https://www.kids-health.example/h5/service.html");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                //点击文字样式
                ds.setUnderlineText(false);
            }
        };
        // The click spans use the same ranges as the colour spans, so the red text and the
        // tappable area match.
        spannableString.setSpan(privacyClickSpan,13,19,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(agreementClickSpan,20,26,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击触发事件
        tvLoginDes.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoginDes.setText(spannableString);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // The two tab labels update `type` first and then redraw the form, because clearTextSize
        // reads `type` to choose which fields to show.
        switch (view.getId()) {
            case R.id.tvPassWord:
                type=1;
                clearTextSize(tvPassWord);
                break;
            case R.id.tvYzm:
                type=2;
                clearTextSize(tvYzm);
                break;
            case R.id.tvGetYzm:
                //先判断手机号码
                if (checkPhone(edPhone.getText().toString())){
                    postPhoneNumber(edPhone.getText().toString());
                }else{
                    ToastUtils.show("请输入正确的电话号码");
                }
                //向网络发送请求验证码
                break;
            case R.id.lnRegister:
                RegisterActivity.toActivity(this, 2);
                break;
            case R.id.tvForGotPsd:
                RegisterActivity.toActivity(this, 1);
                break;
            case R.id.imgWeChart:
                // The checkbox serves as the agreement-consent gate, so both WeChat login and
                // button login stop here until it is ticked.
                if (!imgRememberPsd.isChecked()) {
                    ToastUtils.show("请查看隐私政策并同意");
                    return;
                }
                WeChatService.GetInstance(this).openWeChatLogin();
                break;
            case R.id.reLogin:
                if (!imgRememberPsd.isChecked()) {
                    ToastUtils.show("请查看隐私政策并同意");
                    return;
                }
                // In SMS mode the phone format is checked first, then the code must be exactly 6
                // characters long, and only then is a request sent.
                if(type==2){
                    if(checkPhone(edPhone.getText().toString())){
                        if (edYzm.getText().toString().length()==6){
                            login(edPhone.getText().toString(),edYzm.getText().toString());
                        } else{
                            ToastUtils.show("请输入正确的验证码");
                        }
                    }else{
                        ToastUtils.show("请输入正确的电话号码");
                    }

                }else if(type==1){
                    // In password mode, if either field is empty the click does nothing and shows
                    // no toast.
                    if (!TextUtils.isEmpty(edUserName.getText().toString()) && !TextUtils.isEmpty(edUserPsd.getText().toString())) {
                        toLogin(edUserName.getText().toString(), edUserPsd.getText().toString());
                    }
                }
                break;
        }
    }

    /**
     * Posts phone, password and push registration id as JSON; the reply goes to Handler case 2,
     * which it shares with SMS login.
     */
    private void toLogin(String username, String psd) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", username);
            jsonObject.put("password", psd);
            // The push registration id is sent with the login, presumably so the server can target
            // this device.
            jsonObject.put("registrationId", JPushSetUtil.getInstance().getRegistrationID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttp.getInstance().postDataAsyn(LoginActivity.this, Url.http + "open/auth-user/login/APP", jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 2;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                clearLoading();
            }
        });
    }

    /**
     * For SMS login the phone and code travel in the URL path, and the JSON body carries only the
     * push registration id. For example, phone 13800000000 and code 123456 are appended as
     * "/13800000000/123456".
     */
    private void login(String mobile,String validCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registrationId", JPushSetUtil.getInstance().getRegistrationID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showLoading();
        OkHttp.getInstance().postDataAsyn(LoginActivity.this, Url.http + "/open/auth-user/login/APP/"+mobile+"/"+validCode, jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 2;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                clearLoading();
            }
        });

    }
    /**
     * Requests an SMS code with no body. A failure is silent, so the button stays enabled and can
     * be tapped again.
     */
    private void postPhoneNumber(String mobile) {
        OkHttp.getInstance().postDataAsyn(LoginActivity.this, Url.http + "/open/ybk-sms/send/"+mobile, null, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Log.e("打印数据", response);
                Message message = new Message();
                message.what = 0;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Fetches the current VIP record using the stored token; its reply is Handler case 4, which
     * opens MainActivity on success.
     */
    private void queryStudyVip() {
        OkHttp.getInstance().runGet(LoginActivity.this, Url.http + "ybk-vip-user/current", SharedPreferencesUtils.getToken(),new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Log.e("打印", response);
                Message message = new Message();
                message.what = 4;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Fetches the student records using the token saved by case 2 or case 5, so it must run only
     * after that token is stored; the reply is Handler case 3.
     */
    private void queryStudyInfo() {
        OkHttp.getInstance().runGet(LoginActivity.this, Url.http + "ybk-user-student", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Log.e("打印", response);
                Message message = new Message();
                message.what = 3;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * The Handler is created during construction on the main thread, so network replies from any
     * thread are parsed and shown on the UI thread. `what` selects the step: 0 SMS send, 2 login,
     * 3 student info, 4 VIP, 5 WeChat login.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String result = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                // A code of "A00000" marks success in every case here; only then does the
                // 60-second resend countdown start.
                case 0:
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        if(jsonObject.getString("code")!=null){
                            if (jsonObject.getString("code").equals("A00000")){
                                getYzm(tvGetYzm);
                            }else{
                                ToastUtils.show("发送失败，请重新发送");
                            }
                        }else{
                            ToastUtils.show("发送失败，请重新发送");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    clearLoading();
                    // On success the code reads element 0 of the data list directly, so it relies
                    // on the server returning at least one entry.
                    LoginBean loginBean = gson.fromJson(result, LoginBean.class);
                    if (loginBean.getCode().equals("A00000")) {
                        // The full login response is saved first, then user id, uuid, user uuid
                        // and token are saved one by one; the token must be in place before
                        // queryStudyInfo runs.
                        SharedPreferencesUtils.putLoginBean(result);
                        Log.e("打印登录返回数据", loginBean.getData().get(0).getId() + "userId" + loginBean.getData().get(0).getUserId());
                        Log.e("打印之前的token和userid", "用户" + SharedPreferencesUtils.getUserId());
                        SharedPreferencesUtils.putUserId(loginBean.getData().get(0).getId() + "");
                        SharedPreferencesUtils.putUuid(loginBean.getData().get(0).getUuid() + "");
                        SharedPreferencesUtils.putUserUuid(loginBean.getData().get(0).getUserUuid());
                        SharedPreferencesUtils.putToken(loginBean.getExtras().getXAPPTOKEN());
                        Log.e("打印之前的token和userid更新后", "用户" + SharedPreferencesUtils.getUserId());
                        queryStudyInfo();
                    } else {
                        ToastUtils.show(loginBean.getMessage());
                    }
                    break;
                // Any code other than "A00000" is ignored here: no toast is shown and no screen
                // opens.
                case 3:
                    StudyInfoBean studyInfoBean = gson.fromJson(result, StudyInfoBean.class);
                    if (studyInfoBean.getCode().equals("A00000")) {
                        // When at least one student exists, user id and uuid are overwritten with
                        // the first student's values, replacing those that case 2 saved from the
                        // login reply.
                        if(studyInfoBean.getData().size()>0){
                            SharedPreferencesUtils.putUserId(studyInfoBean.getData().get(0).getId() + "");
                            SharedPreferencesUtils.putUuid(studyInfoBean.getData().get(0).getUuid() + "");
                            Log.e("打印之前的token和userid更新后", "用户" + SharedPreferencesUtils.getUserId());
                            Log.e("打印uuid", SharedPreferencesUtils.getUserUuid()+"");
                            SharedPreferencesUtils.putStudyInfoBean(result);
                            // Push is enabled only on this path, right before MainActivity opens
                            // and the login screen finishes.
                            JPushSetUtil.getInstance().setPushMessage(true);
                            MainActivity.toActivity(LoginActivity.this);
                            LoginActivity.this.finish();
                        }else{
                            // With no student yet, the profile screen opens while the login screen
                            // stays in the back stack.
                            AddUserInfoActivity.toactivity(LoginActivity.this);
                        }

                    }
                    break;
                case 4:
                    UserVipBean userVipBean = gson.fromJson(result, UserVipBean.class);
                    if (userVipBean.getCode().equals("A00000")) {
                        MainActivity.toActivity(LoginActivity.this);
                        finish();
                    } else {
                        ToastUtils.show(userVipBean.getMessage());
                    }
                    break;
                // A WeChat login counts only if the code is "A00000" and extras are present.
                // Otherwise the user is told this WeChat account is not linked yet. On success,
                // only the token is saved before the student query.
                case 5:
                    clearLoading();
                    WeChatLoginBean weChatLoginBean = gson.fromJson(result, WeChatLoginBean.class);
                    if (weChatLoginBean.getCode().equals("A00000")) {
                        if(weChatLoginBean.getExtras()!=null){
                            SharedPreferencesUtils.putToken(weChatLoginBean.getExtras().getXAPPTOKEN());
                            Log.e("打印之前的token和userid更新后", "用户" + SharedPreferencesUtils.getUserId());
                            queryStudyInfo();
                        }else{
                            ToastUtils.show("此微信还未绑定账号");
                        }
                    } else {
                        ToastUtils.show("此微信还未绑定账号");
                    }
                    break;
            }
        }
    };
    /**
     * Starts a 60-second countdown, ticking every second, that disables the resend button and
     * shows the seconds left.
     */
    private void getYzm(TextView tvGetYzm) {
        //设置倒计时
        CountDownTimer countDownTimer=new CountDownTimer( 1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down; for example, 59400 ms left shows "59s".
                long seconds = (millisUntilFinished / 1000);
                tvGetYzm.setEnabled(false);
                tvGetYzm.setText(seconds+"s");
            }
            @Override
            public void onFinish() {
                tvGetYzm.setEnabled(true);
                tvGetYzm.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }
    //清楚选中的文字大小
    private void clearTextSize(TextView topTextView) {
        // Both tabs are first reset to the unselected style (size 20, colour c9); the tapped tab
        // is then enlarged to 24 with colour c3 at the end.
        tvPassWord.setTextSize(20);
        tvYzm.setTextSize(20);
        tvPassWord.setTextColor(getResources().getColor(R.color.c9));
        tvYzm.setTextColor(getResources().getColor(R.color.c9));
        // Password mode shows the username, password and forgot-password rows and hides the phone
        // and code rows; SMS mode does the reverse.
        if(type==1){
            reNotPwd.setVisibility(View.VISIBLE);
            reUserName.setVisibility(View.VISIBLE);
            reUserPassWord.setVisibility(View.VISIBLE);
            lnPhone.setVisibility(View.GONE);
            reYzm.setVisibility(View.GONE);
        }else if(type==2){
            reNotPwd.setVisibility(View.GONE);
            lnPhone.setVisibility(View.VISIBLE);
            reYzm.setVisibility(View.VISIBLE);
            reUserName.setVisibility(View.GONE);
            reUserPassWord.setVisibility(View.GONE);
        }
        topTextView.setTextSize(24);
        topTextView.setTextColor(getResources().getColor(R.color.c3));
    }
    //拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go to the double-press exit logic; the method returns false for every key,
        // including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();      /*调用双击退出函数*/
        }
        return false;
    }

    /**
     * This flag is static, so it is shared by every LoginActivity instance and lasts as long as
     * the process.
     */
    private static Boolean isExit = false;

    private void exitBy2Click() {
        Timer timer;
        // The first press arms the flag and schedules a TimerTask that clears it after 2000 ms. A
        // second press within that window takes the else branch.
        if (!isExit) {
            isExit = true; // 准备退出
            ToastUtils.show("再按一次退出儿康保");
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2000ms内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {
            Log.e("执行了", "1111111");
            // The exit path finishes every tracked activity and then ends the process with
            // System.exit(0).
            APP.getApp().clearRegisterClass();
            ActivityCollector.finishAll();
            System.exit(0);
        }
    }

    /**
     * Handles the result of setting the push alias: 0 is logged as success, 6002 (logged as a
     * timeout) is retried after 60 seconds, and any other code is logged as an error.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success极光推送别名设置成功";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    // 延迟 60 秒来调用 Handler 设置别名
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试";
                    Log.i(TAG, logs);
                    // The alias rides in the message's obj field. The what value 1001 is not
                    // checked by mHandler1.
                    mHandler1.sendMessageDelayed(mHandler1.obtainMessage(1001, alias), 1000 * 60);
                    break;
                default:
                    logs = "极光推送设置失败，Failed with errorCode = " + code;
                    Log.e(TAG, logs);
                    break;
            }
        }
    };
    /**
     * Reapplies the alias with no tags and the same callback, so each further timeout schedules
     * another retry 60 seconds later.
     */
    private final Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d(TAG, "设置激光推送的别名-mHandler1");
            JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
        }
    };

}
