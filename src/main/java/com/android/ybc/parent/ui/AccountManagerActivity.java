/*
 * Shows the signed-in user's nickname, phone and WeChat binding on an account screen, and lets the
 * user change them. initData fetches the current user with the stored id and token. Every network
 * callback wraps the raw response body in a Message for the shared handler, which parses it with
 * Gson, updates the views and sets isWechat. Tapping the WeChat row asks for confirmation and
 * opens WeChat login. The auth code then comes back as an EventBus WeChatCode event, and isWechat
 * decides whether that code unbinds or binds the account. After a successful bind or unbind the
 * user info is fetched again, which refreshes the row and the flag.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.LoginUserInfoBean;
import com.android.ybc.parent.bean.UtilsBean;
import com.android.ybc.parent.bean.WeChatCode;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.util.WeChatService;
import com.android.ybc.parent.view.ChangePhoneDialog;
import com.android.ybc.parent.view.DialogShow;
import com.android.ybc.parent.view.EditDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountManagerActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout reAccountName, rePhone,reWeChatBind;
    ImageView imgBack;
    TextView tvTitle, tvPhone, tvName,tvWeChatName;
    /**
     * Last auth code delivered by EventBus; bindAccountWeChat reads this field rather than taking
     * the code as a parameter.
     */
    String weChatCode = "";
    /**
     * Set only by the handler's user-info case, so it stays false until the first fetch succeeds;
     * a code arriving before then is routed to binding.
     */
    boolean isWechat = false;

    public static void toActivity(Activity ac) {
        Intent intent = new Intent(ac, AccountManagerActivity.class);
        ac.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Registration is what lets onMessageEvent receive the WeChatCode posted after the WeChat
       // login returns.
       EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
      // Unregistering stops EventBus from delivering codes to a destroyed activity.
      EventBus.getDefault().unregister(this);
    }

    // WeChat auth code received: unbind if already bound, otherwise bind
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatCode event) {
        // Stored before routing so that bindAccountWeChat can later send the same code.
        weChatCode = event.getCode();
        // The route depends on isWechat at the moment the code arrives, not when the row was
        // tapped.
        if (isWechat){
            cancelBind(weChatCode);
        }else {
            bindWechats(weChatCode);
        }
    }

    /**
     * Sends the auth code to the cancelWechat endpoint; the reply reaches the handler as what 7,
     * which shows a toast and refetches on success.
     */
    private void cancelBind(String code) {
        JSONObject object = new JSONObject();
        try {
            object.put("authCode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttp.getInstance().postDataAsyn(this, Url.http + "ybk-user-parents/cancelWechat", object, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String bean) throws IOException {
                // The handler was created with the activity, so parsing and view updates run on
                // the main thread rather than in this callback.
                Message message = new Message();
                message.what = 7;
                message.obj = bean;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                // Failures only show a toast; isWechat and the labels keep their old values.
                handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
            }
        });
    }

    /**
     * Posts the stored code together with a nickname to the same wechat endpoint as bindWechats;
     * its reply is tagged as what 6.
     */
    private void bindAccountWeChat(String nikeName) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", weChatCode);
            object.put("nickname", nikeName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttp.getInstance().postDataAsyn(this, Url.http + "ybk-user-parents/wechat", object, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String bean) throws IOException {
                Message message = new Message();
                message.what = 6;
                message.obj = bean;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
            }
        });
    }

    /**
     * Binds by sending the auth code to the wechat endpoint; the reply is tagged as what 8 for the
     * handler.
     */
    private void bindWechats(String code) {
        JSONObject object = new JSONObject();
        try {
            object.put("authCode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttp.getInstance().postDataAsyn(this, Url.http + "ybk-user-parents/wechat", object, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String bean) throws IOException {
                Message message = new Message();
                message.what = 8;
                message.obj = bean;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected void initView() {
        reAccountName = findViewById(R.id.reAccountName);
        rePhone = findViewById(R.id.rePhone);
        tvWeChatName = findViewById(R.id.tvWeChatName);
        reAccountName.setOnClickListener(this);
        rePhone.setOnClickListener(this);

        tvName = findViewById(R.id.tvName);
        tvPhone = findViewById(R.id.tvPhone);

        imgBack = findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.tvTitle);
        reWeChatBind = findViewById(R.id.reWeChatBind);

        tvTitle.setText("账号管理");

        // The back arrow just closes the screen; no pending request is cancelled.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The WeChat row shares the activity's onClick, where the id switch picks the bind or
        // unbind prompt.
        reWeChatBind.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Fetches the current user, passing the stored user id in the query and the token separately;
     * the reply is handled as what 0. Called at init and again after each successful bind or
     * unbind.
     */
    private void getData() {
        OkHttp.getInstance().runGet(AccountManagerActivity.this, Url.http + "ybk-vip-user/current?id=" + SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String bean) throws IOException {
                Message message = new Message();
                message.what = 0;
                message.obj = bean;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped row's id; only the three rows registered in initView reach
        // here.
        switch (view.getId()) {
            case R.id.reAccountName:
                EditDialog dialog = new EditDialog(AccountManagerActivity.this);
                // The dialog opens prefilled with the name currently shown; confirming only
                // replaces the label and sends no request from this activity.
                dialog.changeText(tvName.getText().toString());
                dialog.settype(1);
                dialog.show();
                dialog.setOnPosNegClickListener(new EditDialog.OnPosNegClickListener() {
                    @Override
                    public void posClickListener(String text) {
                        tvName.setText(text);
                    }

                    @Override
                    public void negCliclListener(String text) {
                    }
                });
                break;
            case R.id.rePhone:
                ChangePhoneDialog phoneDialog = new ChangePhoneDialog(AccountManagerActivity.this);
                // Confirming the phone dialog only copies the returned phone into the label.
                phoneDialog.show();
                phoneDialog.setOnPosNegClickListener(new ChangePhoneDialog.OnPosNegClickListener() {
                    @Override
                    public void posClickListener(String phone) {
                       tvPhone.setText(phone);
                    }

                    @Override
                    public void negCliclListener(String text) {
                    }
                });
                break;
            case R.id.reWeChatBind:
                // Both branches open the same WeChat login; only the prompt text differs, and the
                // real choice is made in onMessageEvent from isWechat.
                if (isWechat) {
                    DialogShow dialogShow = new DialogShow(this);
                    dialogShow.changeText("解绑后不能使用微信一键登录，确认解绑？");
                    dialogShow.show();
                    dialogShow.setOnPosNegClickListener(new DialogShow.OnPosNegClickListener() {
                        @Override
                        public void posClickListener() {
                            cancelBindWeChat();
                        }

                        @Override
                        public void negCliclListener() {
                        }
                    });
                } else {
                    DialogShow dialogShow = new DialogShow(this);
                    dialogShow.changeText("绑定微信后可微信一键登录，确认绑定？");
                    dialogShow.show();
                    dialogShow.setOnPosNegClickListener(new DialogShow.OnPosNegClickListener() {
                        @Override
                        public void posClickListener() {
                            bindWeChat();
                        }

                        @Override
                        public void negCliclListener() {
                        }
                    });
                }
                break;
        }
    }

    private void cancelBindWeChat(){
        // Starts WeChat login; the resulting code is expected back through the WeChatCode event.
        WeChatService.GetInstance(this).openWeChatLogin();
    }

    private void bindWeChat() {
        // Same call as cancelBindWeChat, since bind and unbind both need a fresh auth code.
        WeChatService.GetInstance(this).openWeChatLogin();
    }

    // 0: user info, 7: unbind result, 8: bind result
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every sender puts the raw response body string in obj, so this cast holds for each
            // case handled here.
            String string = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0:
                    LoginUserInfoBean bean = gson.fromJson(string, LoginUserInfoBean.class);
                    // Only the code "A00000" counts as success; any other code is ignored without
                    // a message.
                    if (bean.getCode().equals("A00000")) {
                        // Reads only the first element of the data list; for example, data
                        // [{nickname:"Li", phone:"138…"}] fills the name with Li.
                        tvName.setText(bean.getData().get(0).getNickname());
                        tvPhone.setText(bean.getData().get(0).getPhone());
                        // The flag comes from the wechat field: "YES" sets it true and shows the
                        // WeChat name, while any other value sets it false and shows the unbound
                        // text.
                        if (bean.getData().get(0).getWechat().equals("YES")){
                            isWechat = true;
                            tvWeChatName.setText(bean.getData().get(0).getWechatName());
                        }else {
                            isWechat = false;
                            tvWeChatName.setText("未绑定");
                        }
                    }
                    break;
                case 7:
                    UtilsBean unbindBean = gson.fromJson(string, UtilsBean.class);
                    if (unbindBean.getCode().equals("A00000")) {
                        ToastUtils.show("解绑成功");
                        // Refetching the user info is what turns isWechat back to false and
                        // updates the WeChat label after an unbind.
                        getData();
                    }
                    break;
                case 8:
                    UtilsBean bindBean = gson.fromJson(string, UtilsBean.class);
                    if (bindBean.getCode().equals("A00000")) {
                        ToastUtils.show("绑定成功");
                        // Refetching here sets isWechat true from the server, so the next code
                        // received will unbind.
                        getData();
                    }
                    break;
            }
        }
    };

}
