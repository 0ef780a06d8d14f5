/*
 * Lets the user enter a new phone number, request an SMS code for it and submit the code for a
 * server check. Tapping the get-code text validates the number and posts it. The positive button
 * posts the number together with the code. Each network success forwards the raw JSON to handler
 * as message 0 or 1. Handler then either starts a 60-second countdown on the get-code text or
 * reports the number through posClickListener. Construction follows the same inflate, find, size
 * and wire order as the other dialogs in this package.
 */
package com.android.ybc.parent.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneDialog extends Dialog implements View.OnClickListener {
    private LinearLayout mBgLl;
    private TextView mTitleTv;
    private Button mNegBtn;
    private Button mPosBtn;

    private View mView;
    private Context mContext;
    private OnPosNegClickListener onPosNegClickListener;
    LinearLayout lnPhone;
    EditText edPhone, edYzm;
    TextView tvGetYzm;
    public ChangePhoneDialog(Context context) {
        this(context, 0, null);
    }

    public ChangePhoneDialog(Context context, int theme, View view) {
        super(context, theme == 0 ? R.style.MyDialogStyle : theme);
        mView = view;
        mContext = context;
        if (mView == null) {
            mView = View.inflate(context, R.layout.change_phone_dialog, null);
        }
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        this.setContentView(mView);
    }

    private void initView() {
        mBgLl = mView.findViewById(R.id.lLayout_bg);
        mTitleTv = mView.findViewById(R.id.txt_title);
        mNegBtn = mView.findViewById(R.id.btn_neg);
        mPosBtn = mView.findViewById(R.id.btn_pos);
        lnPhone = mView.findViewById(R.id.lnPhone);
        edPhone = mView.findViewById(R.id.edPhone);
        tvGetYzm = mView.findViewById(R.id.tvGetYzm);
        edYzm = mView.findViewById(R.id.edYzm);
        tvGetYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validating first means no request is sent for a malformed number; a failed check
                // only shows a toast.
                if (checkPhone(edPhone.getText().toString())) {
                    postPhoneNumber(edPhone.getText().toString());
                } else {
                    ToastUtils.show("请输入正确的电话号码");
                }

            }
        });
    }

    // what 0: SMS send result, what 1: code check result
    private Handler handler = new Handler() {
        // Network callbacks post here, so the toasts and the countdown run on the thread that
        // built the dialog.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String obj = (String) msg.obj;
            switch (msg.what) {
                case 0:
                    // Only a reply whose "code" equals "A00000" starts the countdown; any other
                    // code shows a resend toast. A body that is not JSON, or that lacks "code",
                    // throws JSONException, which is only printed, so the user sees nothing.
                    try {
                        JSONObject jsonObject = new JSONObject(obj);
                        if (jsonObject.getString("code") != null && jsonObject.getString("code").equals("A00000")) {
                            getYzm(tvGetYzm);

                        } else {
                            ToastUtils.show("发送失败，请重新发送");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(obj);
                        if (jsonObject.getString("code") != null && jsonObject.getString("code").equals("A00000")) {
                            // No null check is done here; it relies on onClick, which only starts
                            // chenkCode when a listener is set. This can run after the dialog has
                            // been dismissed, and it still reads the number from edPhone.
                            onPosNegClickListener.posClickListener(edPhone.getText().toString());
                        } else {
                            ToastUtils.show("发送失败，请重新发送");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };

    private void postPhoneNumber(String phone) {
        // The number is appended as a path segment and no body is sent. The reply is handed to
        // handler as message 0 rather than parsed here.
        OkHttp.getInstance().postDataAsyn((Activity) mContext, Url.http + "/open/ybk-sms/send/" + phone, null, new OkHttp.NetCall() {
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
                // Posting to handler shows the toast on the handler's thread.
                handler.post(() -> {
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                });
            }
        });

    }

    private void chenkCode(String phone, String code) {
        // Phone and code both become path segments, for example
        // ".../checkCode/13812345678/123456".
        OkHttp.getInstance().postDataAsyn((Activity) mContext, Url.http + "/open/ybk-sms/checkCode/" + phone + "/" + code, null, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 1;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                handler.post(() -> {
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                });
            }
        });

    }

    private void getYzm(TextView textView) {
        // Runs for 60,000 ms with a tick every 1,000 ms. Each tick shows the whole seconds left:
        // 42,300 ms gives "42s". The text stays disabled until onFinish restores the prompt, so it
        // cannot start a second request mid-countdown.
        new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                textView.setEnabled(false);
                textView.setText(s + "s");

            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("获取验证码");
            }
        }.start();
    }

    private void initData() {
        // The width is 95% of the screen, so 1080 px gives 1026.
        mBgLl.setLayoutParams(new FrameLayout.LayoutParams((int) (getMobileWidth(mContext) * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void initListener() {
        mNegBtn.setOnClickListener(this);
        mPosBtn.setOnClickListener(this);
    }

    public boolean checkPhone(String phone) {
        // matches() must cover the whole string: a three-digit prefix from the listed groups
        // followed by exactly 8 digits, 11 in all. "13812345678" passes. "12812345678" fails on
        // its prefix, and a 10-digit number fails on length.
        String checkPhone = "^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}";
        Pattern p = Pattern.compile(checkPhone);
        Matcher matcher = p.matcher(phone);
        return matcher.matches();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_neg:
                // The negative button only closes the dialog; negCliclListener is not called.
                dismiss();
                break;
            case R.id.btn_pos:
                if (onPosNegClickListener != null) {
                    // With no listener, or with a blank code, nothing is sent. The dialog closes
                    // right after the request starts, so the result arrives through handler once
                    // it is gone.
                    if (!edYzm.getText().toString().trim().isEmpty()){
                        chenkCode(edPhone.getText().toString(), edYzm.getText().toString());
                    }
                }
                dismiss();
                break;
        }
    }

    public void setOnPosNegClickListener(OnPosNegClickListener listener) {
        this.onPosNegClickListener = listener;
    }

    public interface OnPosNegClickListener {
        void posClickListener(String phone);

        void negCliclListener(String phone);
    }

    public void changeTitle(String title) {
        mTitleTv.setText(title);
    }

    /**
     * The context passed to the constructor must be an Activity, or this cast throws
     * ClassCastException.
     */
    public static int getMobileWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
