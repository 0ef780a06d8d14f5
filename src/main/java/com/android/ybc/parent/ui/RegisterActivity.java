/*
 * Handles the first step of phone verification. The user enters a phone number and requests an SMS
 * code, then types the six-digit code, which the server checks before RegisterPsdActivity opens
 * with the phone, code and type. Both requests go through OkHttp.postDataAsyn, and their success
 * callbacks post the raw response to handler with what set to 0 (send) or 1 (check). handleMessage
 * parses the JSON and acts only when its code field equals A00000. A successful send starts a
 * 60-second countdown on the get-code button.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.APP;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    TextView tvPassWord;
    EditText edPhone;
    EditText edYzm;
    TextView tvGetYzm;
    ImageView imgBack;
    TextView tvNext;
    /**
     * Read from the intent with a default of 0. The values 1 and 2 pick the heading text, and the
     * value is passed on unchanged to RegisterPsdActivity.
     */
    int type=0;
    public static void toActivity(Activity activity,int type){
        Intent intent = new Intent(activity,RegisterActivity.class);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance with the app-wide APP object through addRegisterActivity.
        APP.getApp().addRegisterActivity(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        edPhone=findViewById(R.id.edPhone);
        tvPassWord=findViewById(R.id.tvPassWord);
        edYzm=findViewById(R.id.edYzm);
        tvGetYzm=findViewById(R.id.tvGetYzm);
        imgBack=findViewById(R.id.imgBack);
        tvNext=findViewById(R.id.tvNext);
        // Any type other than 1 or 2 keeps the heading text from the layout.
        if (type==1){
            tvPassWord.setText(getResources().getString(R.string.register_i_psd));
        }else if (type==2){
            tvPassWord.setText(getResources().getString(R.string.register));
        }
        tvNext.setOnClickListener(this);
        tvGetYzm.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvGetYzm:
                // checkPhone decides whether the input is sent. An invalid number only shows a
                // toast and makes no request.
                if (checkPhone(edPhone.getText().toString())){
                    postPhoneNumber(edPhone.getText().toString());
                }else {
                    ToastUtils.show("请输入正确的电话号码");
                }
                break;
            case R.id.tvNext:
                // Only the length is checked here, so any six characters, such as "123abc", are
                // sent on to the server check.
                if (edYzm.getText().toString().length()==6){
                    chenkCode(edPhone.getText().toString(),edYzm.getText().toString());
                }else {
                    ToastUtils.show("请输入正确的验证码");
                }

                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }
    /**
     * Created as a field while the activity is constructed on the main thread, so the no-argument
     * Handler is bound to the main looper and handleMessage can update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both message kinds carry the raw response body as a String in obj.
            String object = (String) msg.obj;
            switch (msg.what) {
                case 0:
                    try {
                        JSONObject mainObject = new JSONObject(object);
                        // Only the exact code A00000 counts as success, and any other code shows
                        // the resend toast. Unparsable JSON or a missing code throws
                        // JSONException, which is only printed here.
                        if (mainObject.getString("code")!=null){
                            if (mainObject.getString("code").equals("A00000")){
                                // The countdown starts only after the server has accepted the send
                                // request.
                                getYzm(tvGetYzm);
                            }else {
                                ToastUtils.show("发送失败，请重新发送");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 1:
                    try {
                        JSONObject mainObject = new JSONObject(object);
                        if (mainObject.getString("code")!=null){
                            if (mainObject.getString("code").equals("A00000")){
                                // Phone and code are read from the fields when the response
                                // arrives, so they reflect any edits made while the check was
                                // pending.
                                RegisterPsdActivity.toActivity(RegisterActivity.this,type,edPhone.getText().toString(),edYzm.getText().toString());
                            }else {
                                ToastUtils.show("发送失败，请重新发送");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * 发送手机号获取验证码
     *
     * @param phone 手机号
     */
    private void postPhoneNumber(String phone) {
        // The phone number is appended as a path segment and no request body is sent.
        OkHttp.getInstance().postDataAsyn(this, Url.http+"/open/ybk-sms/send/"+phone, null,
                new OkHttp.NetCall() {
                    @Override
                    public void success(Call call, String response) throws IOException {
                        Log.e("打印数据",response);
                        // Tagging the response with what 0 routes it to the send-result case in
                        // handleMessage.
                        Message message = new Message();
                        message.obj = response;
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                    @Override
                    public void failed(Call call, IOException e) {
                    }
                });
    }
    /**
     * 验证验证码
     *
     * @param phone 手机号
     * @param checkCode 验证码
     */
    private void chenkCode(String phone,String checkCode) {
        // The phone and the code are appended as two consecutive path segments.
        OkHttp.getInstance().postDataAsyn(this, Url.http+"/open/ybk-sms/phoneCheckCode/"+phone+"/"+checkCode, null,
                new OkHttp.NetCall() {
                    @Override
                    public void success(Call call, String response) throws IOException {
                        Message message = new Message();
                        message.obj = response;
                        // Tagging with what 1 routes the response to the check-result case, which
                        // opens RegisterPsdActivity.
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                    @Override
                    public void failed(Call call, IOException e) {
                    }
                });
    }
    /**
     * Counts down 60 seconds in 1-second ticks. Each tick disables the button and shows the whole
     * seconds left, so 45300 ms remaining becomes 45 and then "45s". onFinish re-enables the
     * button and restores its label, so no new code can be requested from it while counting.
     */
    private void getYzm(TextView tvYzm) {
        new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long num = millisUntilFinished / 1000;
                tvYzm.setEnabled(false);
                tvYzm.setText(num + "s");
            }

            @Override
            public void onFinish() {
                tvYzm.setEnabled(true);
                tvYzm.setText("获取验证码");
            }
        }.start();
    }
}
