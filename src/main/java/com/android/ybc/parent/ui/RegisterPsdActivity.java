/*
 * Final step of phone sign-up or password reset: it takes a password typed twice, posts it with
 * the phone and code passed in the intent, then logs in with the same credentials and routes the
 * user by their student list. Each network callback wraps its reply in a Message whose what code
 * (0 register, 2 login, 3 student list, 4 membership) selects a branch in the shared handler.
 * Register success triggers login, login success stores the token and queries students, and the
 * student reply picks the next screen. The loading view shown at submit stays up across register
 * and login, and is cleared by a failure or by the login reply.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.APP;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.LoginBean;
import com.android.ybc.parent.bean.StudyInfoBean;
import com.android.ybc.parent.bean.UserVipBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPsdActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Flow selector read from the intent in initView: 2 means registration, and any other value
     * means forgotten password, including the 0 default when the extra is absent.
     */
    int type = 1;
    String phone = "";
    String code = "";
    /**
     * Password captured when the register request is built, so the handler can pass the same value
     * to the follow-up login.
     */
    String psd = "";
    TextView tvDes,tvPassWord;
    ImageView imgBack;
    EditText edPsd,edNewPwd;
    RelativeLayout reCommit;

    /**
     * Starts this screen with the flow type, phone and code from the previous step; initView reads
     * all three back under the same keys.
     */
    public static void toActivity(Activity activity,int type,String phone,String code){
        Intent intent = new Intent(activity,RegisterPsdActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("phone",phone);
        intent.putExtra("code",code);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the application object; after a login that finds an existing
        // student, the handler calls clearRegisterClass on the same object.
        APP.getApp().addRegisterActivity(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_register_psd;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type",0);
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        tvDes = findViewById(R.id.tvDes);
        imgBack = findViewById(R.id.imgBack);
        edPsd = findViewById(R.id.edPsd);
        edNewPwd = findViewById(R.id.edNewPwd);
        reCommit = findViewById(R.id.reCommit);
        tvPassWord = findViewById(R.id.tvPassWord);

        imgBack.setOnClickListener(this);
        reCommit.setOnClickListener(this);

        // Only the label changes between flows here; registerAccount chooses the request path
        // separately, using the same type.
        if(type == 2){
            tvPassWord.setText(getResources().getString(R.string.register_input_psd));
        }else{
            tvPassWord.setText(getResources().getString(R.string.register_input_new_psd));
        }
        initSpan();

    }

    /**
     * Builds the consent sentence with two green, tappable agreement titles and puts it in tvDes.
     */
    private void initSpan(){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("点击「保存并登录」按钮，即表示你已阅读并同意");
        spannableStringBuilder.append("《软件许可及服务协议》", new ForegroundColorSpan(Color.GREEN),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("和");
        spannableStringBuilder.append("《隐私政策》", new ForegroundColorSpan(Color.GREEN),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //开始响应点击事件
                ToastUtils.show("点击了服务协议");
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //开始响应点击事件
                ToastUtils.show("点击了隐私政策");
            }
        };

        //为《软件许可及服务协议》和《隐私政策》两段文字添加点击事件
        spannableStringBuilder.setSpan(serviceSpan, 22, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The offsets count characters of the appended text. The lead sentence is 22 characters
        // (0–21), the first title is 11 (22–32, exclusive end 33), "和" sits at 33, and the second
        // title is 6 (34–39, exclusive end 40). Editing any appended string shifts these ranges,
        // so the tap areas would no longer match the green text.
        spannableStringBuilder.setSpan(privacySpan, 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDes.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpan ranges, so neither
        // toast would ever show.
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgBack:
                finish();
                break;
            case R.id.reCommit:
                // Submit goes ahead only when both fields hold exactly the same text; two empty
                // fields also match, so an empty password is sent.
                if(check()){
                    registerAccount(type);
                }else{
                    ToastUtils.show("两次输入的密码不一致，请检查！");
                }

                break;

        }
    }

    /**
     * Builds the JSON body from the intent's phone and code and the first password field, picks
     * the endpoint by type, and posts it. The reply comes back to the handler as what 0; a network
     * failure hides the loading view and shows the shared error text on the handler's thread.
     */
    private void registerAccount(int type){
        showLoading();
        JSONObject jsonObject = new JSONObject();
        String path = "";
        try {
            jsonObject.put("phone",phone);
            jsonObject.put("password",edPsd.getText().toString());
            jsonObject.put("code",code);
            //2为注册
            if(type == 2){
                path = "open/auth-user/register/APP";
            }//其余为忘记密码
            else{
                path = "/open/auth-user/forgetPassword/APP";
            }
            psd = edPsd.getText().toString();
        }catch (JSONException e){
            e.printStackTrace();
        }

        OkHttp.getInstance().postDataAsyn(this, Url.http + path, jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                // The reply is relayed through the handler so that parsing and UI changes run on
                // the main looper, whichever thread delivers this callback.
                Message message = new Message();
                message.what  = 0;
                message.obj = response;
                handler.sendMessage(message);
            }
            @Override
            public void failed(Call call, IOException e) {
                handler.post(() -> {
                    clearLoading();
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                });
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper; every request in this screen feeds it, and msg.what selects the stage.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what){
                case 0:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only the "A00000" code counts as success; the loading view is left
                        // showing because toLogin continues the same sequence and case 2 clears
                        // it.
                        if(jsonObject.getString("code") != null && jsonObject.getString("code").equals("A00000")){
                            toLogin(phone, psd,code);
                        }else{
                            clearLoading();
                            ToastUtils.show("发送失败，请重新发送");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Login reply: the loading view is cleared first, and on success the raw bean,
                    // the first account's id and uuid, and the token from extras are saved.
                    LoginBean loginBean = gson.fromJson(response,LoginBean.class);
                    clearLoading();
                    if(loginBean.getCode().equals("A00000")){
                        SharedPreferencesUtils.putLoginBean(response);
                        SharedPreferencesUtils.putUserId(""+loginBean.getData().get(0).getId());
                        SharedPreferencesUtils.putUuid(loginBean.getData().get(0).getUuid());
                        SharedPreferencesUtils.putToken(loginBean.getExtras().getXAPPTOKEN());
                        // queryStudyInfo reads the token saved just above, so these writes must
                        // come before it.
                        queryStudyInfo();
                    }else{
                        ToastUtils.show(loginBean.getMessage());
                    }
                    break;

                case 3:
                    StudyInfoBean studyInfoBean = gson.fromJson(response,StudyInfoBean.class);
                    if(studyInfoBean.getCode().equals("A00000")){
                        SharedPreferencesUtils.putStudyInfoBean(response);
                        // With at least one student, the saved user id and uuid are replaced by
                        // the first student's, the main screen opens and the registration screens
                        // are cleared; with none, the user goes on to enter student details. A
                        // non-success code does nothing here.
                        if(studyInfoBean.getData().size() > 0){
                            SharedPreferencesUtils.putUserId(""+studyInfoBean.getData().get(0).getId());
                            SharedPreferencesUtils.putUuid(""+studyInfoBean.getData().get(0).getUuid());
                            MainActivity.toActivity(RegisterPsdActivity.this);
                            APP.getApp().clearRegisterClass();
                        }else{
                            AddUserInfoActivity.toactivity(RegisterPsdActivity.this);
                        }
                    }
                    break;

                // Membership reply, posted by queryStudyVip: success opens the main screen,
                // otherwise the server's message is shown.
                case 4:
                    UserVipBean userVipBean = gson.fromJson(response,UserVipBean.class);
                    if(userVipBean.getCode().equals("A00000")){
                        MainActivity.toActivity(RegisterPsdActivity.this);
                    }else{
                        ToastUtils.show(userVipBean.getMessage());
                    }
                    break;
            }
        }
    };

    /**
     * GETs the current membership with the saved token and relays the reply as what 4; a network
     * failure has no effect.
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

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * GETs the student list using the token saved by the login step and relays it as what 3; a
     * network failure has no effect.
     */
    private void queryStudyInfo(){
        OkHttp.getInstance().runGet(this, Url.http + "ybk-user-student", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Log.e("打印",response);
                Message message = new Message();
                message.what  = 3;
                message.obj = response;
                handler.sendMessage(message);
            }
            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Logs in with the same phone, password and code sent to registration; the reply arrives as
     * what 2, and a network failure clears the loading view and shows the error.
     */
    private void toLogin(String phone,String password,String code){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone",phone);
            jsonObject.put("password",password);
            jsonObject.put("code",code);
        }catch (JSONException e){
            e.printStackTrace();
        }
        OkHttp.getInstance().postDataAsyn(this, Url.http + "/open/auth-user/login/APP", jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what  = 2;
                message.obj = response;
                handler.sendMessage(message);
            }
            @Override
            public void failed(Call call, IOException e) {
                handler.post(() -> {
                    clearLoading();
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                });
            }
        });
    }


    /**
     * Compares the two fields as exact text, so any difference, including spaces, counts as a
     * mismatch.
     */
    private boolean check(){
        return edPsd.getText().toString().equals(edNewPwd.getText().toString());
    }
}
