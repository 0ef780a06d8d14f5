/*
 * Sells a VIP membership: the user picks a term (month, quarter or year) and a payment method, and
 * the screen starts either an Alipay or a WeChat payment. initData fetches the prices, and handler
 * fills the labels; the pay button posts an open-VIP order whose reply, message what 2, carries a
 * payment map. For Alipay, aliPay runs the SDK on a background thread and sends the raw result
 * back as what 3. For WeChat, the map's fields go to WeChatService and the outcome arrives as a
 * WeChatCode event on the default EventBus. Both paths toast the outcome and close the screen only
 * on success.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.PayResult;
import com.android.ybc.parent.bean.VipBaseBean;
import com.android.ybc.parent.bean.WeChatCode;
import com.android.ybc.parent.bean.WeChatPayBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.util.WeChatService;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VipBaseActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout reAliPay;
    RelativeLayout reWeChatPay;
    ImageView imgAliPay;
    ImageView imgWeChatPay;

    TextView tvToPay;

    TextView tvTitle;
    ImageView imgBack;

    TextView tvMonthPrice;
    TextView tvQuarterPrice;
    TextView tvYearPrice;

    TextView tvMonthDiscountPrice;
    TextView tvQuarterDiscountPrice;
    TextView tvYearDiscountPrice;

    LinearLayout lnMonth;
    LinearLayout lnQuality;
    LinearLayout lnYear;

    /**
     * Selected membership term, one of MONTH, QUARTER or YEAR; it starts as MONTH and is sent with
     * every order.
     */
    String ageingExpireTime = "MONTH";
    /**
     * Selected payment method, 1 for Alipay and 0 for WeChat, as onClick sets it; it starts as
     * Alipay.
     */
    int type = 1;
    /**
     * Last code received from a WeChat payment event.
     */
    String weChatCode = "";

    public static void toActivity(Activity activity) {
        Intent intent = new Intent(activity, VipBaseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so WeChat results reach onMessageEvent
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; only the code "0" counts as success and closes the screen, and
     * every other code, "-2" included, shows a failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatCode code) {
        weChatCode = code.getCode();
        if (weChatCode.equals("0")) {
            ToastUtils.show("支付成功");
            finish();
        } else if (weChatCode.equals("-2")) {
            ToastUtils.show("支付失败");
        } else {
            ToastUtils.show("支付失败");
        }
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

        tvTitle.setText("开通会员");

        reAliPay = findViewById(R.id.reAliPay);
        reWeChatPay = findViewById(R.id.reWeChatPay);
        imgAliPay = findViewById(R.id.imgAliPay);
        imgWeChatPay = findViewById(R.id.imgWeChatPay);

        tvToPay = findViewById(R.id.tvToPay);

        tvMonthPrice = findViewById(R.id.tvMonthPrice);
        tvQuarterPrice = findViewById(R.id.tvQuarterPrice);
        tvYearPrice = findViewById(R.id.tvYearPrice);

        tvMonthDiscountPrice = findViewById(R.id.tvMonthDiscountPrice);
        tvQuarterDiscountPrice = findViewById(R.id.tvQuarterDiscountPrice);
        tvYearDiscountPrice = findViewById(R.id.tvYearDiscountPrice);

        lnMonth = findViewById(R.id.lnMonth);
        lnQuality = findViewById(R.id.lnQuality);
        lnYear = findViewById(R.id.lnYear);

        reAliPay.setOnClickListener(this);
        reWeChatPay.setOnClickListener(this);

        lnMonth.setOnClickListener(this);
        lnQuality.setOnClickListener(this);
        lnYear.setOnClickListener(this);
        tvToPay.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Fetches the price list with the stored token; the reply goes to handler as what 0.
        String url = Url.http + "ybk-user-vip-member/getVip";
        OkHttp.getInstance().runGet(this, url, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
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
     * Bound to the thread that creates the activity, so replies from network callbacks and the
     * payment thread are handled there. It dispatches on what: 0 fills prices, 2 starts a payment,
     * 3 reports the Alipay result and 1 posts an open-VIP order.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String str = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0:
                    VipBaseBean bean = gson.fromJson(str, VipBaseBean.class);
                    // Prices come only from the first data entry; a non-success code or empty data
                    // leaves the labels as they were.
                    if (bean.getCode().equals("A00000") && bean.getData().size() != 0) {
                        tvMonthPrice.setText(bean.getData().get(0).getMonthPrice() + "");
                        tvQuarterPrice.setText(bean.getData().get(0).getQuarterPrice() + "");
                        tvYearPrice.setText(bean.getData().get(0).getYearPrice() + "");

                        // The discount-price labels are drawn struck through and prefixed with ￥,
                        // while the plain price labels show bare numbers.
                        tvMonthDiscountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvQuarterDiscountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvYearDiscountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        tvMonthDiscountPrice.setText("￥" + bean.getData().get(0).getMonthDiscountPrice());
                        tvQuarterDiscountPrice.setText("￥" + bean.getData().get(0).getQuarterDiscountPrice());
                        tvYearDiscountPrice.setText("￥" + bean.getData().get(0).getYearDiscountPrice());
                    }
                    break;
                case 2:
                    WeChatPayBean bean1 = gson.fromJson(str, WeChatPayBean.class);
                    // Both methods need the payment map; without it nothing happens and no toast
                    // is shown.
                    if (bean1.getCode().equals("A00000") && bean1.getData().size() != 0 && bean1.getData().get(0).getPayMap() != null) {
                        // type is read when the reply arrives, not when the order was sent.
                        if (type == 1) {
                            String str1 = bean1.getData().get(0).getPayMap().getOrderInfo();
                            aliPay(str1);
                        } else {
                            String appId = bean1.getData().get(0).getPayMap().getAppid();
                            String partnerId = bean1.getData().get(0).getPayMap().getPartnerid();
                            String prePayId = bean1.getData().get(0).getPayMap().getPrepayid();
                            String nonceStr = bean1.getData().get(0).getPayMap().getNoncestr();
                            String timeStamp = bean1.getData().get(0).getPayMap().getTimestamp();
                            String sign = bean1.getData().get(0).getPayMap().getSign();
                            // Hands the six signed fields to WeChatService; the result comes back
                            // later through onMessageEvent, not through this handler.
                            WeChatService.GetInstance(VipBaseActivity.this).openWeChatPay(appId, partnerId, prePayId, nonceStr, timeStamp, sign);
                        }
                    }
                    break;
                // Parses the raw string from PayTask.pay; a status that is neither of the two
                // checked below shows a failure toast and keeps the screen open.
                case 3:
                    // 支付宝返回
                    PayResult aliResult = new PayResult((String) msg.obj);
                    // 获取支付状态
                    String resultStatus = aliResult.getResultStatus();
                    // 支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功");
                        finish();
                    } else {
                        // 判断是否为8000
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.show("支付结果确认中");
                        } else {
                            ToastUtils.show("支付失败");
                        }
                    }
                    break;
                case 1:
                    // Posts an order with a fixed openId; its reply re-enters as what 2, like an
                    // order from the pay button.
                    postOpenVip("124");
                    break;
            }
        }
    };

    /**
     * PayTask.pay blocks until the Alipay flow finishes, so it runs on a new thread, and the
     * result string is posted back to handler as what 3.
     */
    private void aliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipBaseActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = 3;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds an order with the given openId, a count of "1", the selected term and the user id as
     * a string, then posts it to the same openVip endpoint as getPayMap, and the reply is treated
     * as a payment map. If a put throws, the partial object is still sent.
     */
    private void postOpenVip(String id) {
        JSONObject object = new JSONObject();
        try {
            object.put("openId", id);
            object.put("number", "1");
            object.put("ageingExpireTime", ageingExpireTime);
            object.put("orgStudentId", SharedPreferencesUtils.getUserId() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = Url.http + "ybk-user-parents/openVip";
        OkHttp.getInstance().postDataAsyn(this, url, object, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Message message = new Message();
                message.what = 2;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_vip_base;
    }

    /**
     * Method rows reset both icons, mark one and set type; term rows reset all three backgrounds,
     * mark one and set ageingExpireTime; the pay button sends an order with whatever both fields
     * hold at that moment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reAliPay:
                clearIcon();
                type = 1;
                imgAliPay.setImageResource(R.drawable.mine_icon_pay_selected);
                break;
            case R.id.reWeChatPay:
                clearIcon();
                type = 0;
                imgWeChatPay.setImageResource(R.drawable.mine_icon_pay_selected);
                break;
            case R.id.tvToPay:
                getPayMap();
                break;
            case R.id.lnMonth:
                clearBg();
                ageingExpireTime = "MONTH";
                lnMonth.setBackground(getResources().getDrawable(R.drawable.vip_checked_shape));
                break;
            case R.id.lnQuality:
                clearBg();
                ageingExpireTime = "QUARTER";
                lnQuality.setBackground(getResources().getDrawable(R.drawable.vip_checked_shape));
                break;
            case R.id.lnYear:
                clearBg();
                ageingExpireTime = "YEAR";
                lnYear.setBackground(getResources().getDrawable(R.drawable.vip_checked_shape));
                break;
        }
    }

    /**
     * Builds the pay-button order: the term, a count of "1", payType ALIAPP for Alipay or APP for
     * WeChat, and the user id. With the year row and WeChat selected it sends YEAR and APP, and
     * the reply starts the WeChat flow in handler.
     */
    private void getPayMap() {
        JSONObject object = new JSONObject();
        try {
            object.put("ageingExpireTime", ageingExpireTime);
            object.put("number", "1");
            if (type == 1) {
                object.put("payType", "ALIAPP");
            } else {
                object.put("payType", "APP");
            }
            object.put("orgStudentId", SharedPreferencesUtils.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = Url.http + "ybk-user-parents/openVip";
        OkHttp.getInstance().postDataAsyn(this, url, object, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
                Log.e("打印返回数据", response);
                Message message = new Message();
                message.what = 2;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Resets both payment icons so only the one marked afterwards looks selected.
     */
    private void clearIcon() {
        imgAliPay.setImageResource(R.drawable.mine_icon_pay_normal);
        imgWeChatPay.setImageResource(R.drawable.mine_icon_pay_normal);
    }

    /**
     * Resets all three term backgrounds before onClick marks the chosen one.
     */
    private void clearBg() {
        lnMonth.setBackground(getResources().getDrawable(R.drawable.vip_check_shape));
        lnQuality.setBackground(getResources().getDrawable(R.drawable.vip_check_shape));
        lnYear.setBackground(getResources().getDrawable(R.drawable.vip_check_shape));
    }
}
