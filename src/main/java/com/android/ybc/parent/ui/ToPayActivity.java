/*
 * Shows an order screen for either a goods item or a course, loads its price and the user's unused
 * coupons, and submits the order through Alipay or WeChat Pay. Each network success callback only
 * posts its raw JSON to the shared handler with its own what code (0 goods info, 1 course info, 2
 * VIP status, 3 coupons, 4 order confirmation), and the Alipay thread posts its result as 5; the
 * handler parses the message and updates the screen. For courses the price comes in two steps:
 * course info arrives first, then the VIP lookup picks the member or regular price from it. The
 * fields price and lastPrice hold the payable and pre-coupon amounts, which the coupon result, the
 * submit button and the order requests all share.
 */
package com.android.ybc.parent.ui;

import android.app.Activity;
import android.content.Intent;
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

import com.alipay.sdk.app.PayTask;
import com.android.ybc.parent.R;
import com.android.ybc.parent.base.BaseActivity;
import com.android.ybc.parent.bean.CouponBean;
import com.android.ybc.parent.bean.CoursePayInfo;
import com.android.ybc.parent.bean.GamePayInfoBean;
import com.android.ybc.parent.bean.PayResult;
import com.android.ybc.parent.bean.UserVipBean;
import com.android.ybc.parent.bean.WeChatCode;
import com.android.ybc.parent.bean.WeChatPayBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.util.WeChatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ToPayActivity extends BaseActivity implements View.OnClickListener {

    ImageView imgBack;
    TextView tvTitle;
    LinearLayout lnCoupon;
    RelativeLayout reAliPay;
    RelativeLayout reWeChatPay;
    ImageView gameImage;
    TextView tvGameName;
    TextView tvPrice;
    TextView tvPayPrice;
    TextView tvCommit;
    TextView tvToVip;
    TextView tvCoupon;

    /**
     * Course id used in the course detail path and as courseId in the course order; initData also
     * reads it from the intent in the goods flow.
     */
    int id;
    /**
     * False selects the goods flow and true the course flow; it decides both which info request
     * initData sends and which order method the submit button calls.
     */
    boolean type;
    int goodsId;
    String goodsUuid;
    String uuid;

    ImageView imgAliPay;
    ImageView imgWeChatPay;

    /**
     * Defaults to Alipay. It is read again when the confirmation response arrives, so the branch
     * taken there follows the selection at that moment.
     */
    int payType = 1;//1.支付宝 0.微信

    /**
     * Payment channel path segment for the confirm request: ALIAPP for Alipay and APP otherwise,
     * set just before each order is posted.
     */
    String status;

    /**
     * Id of the chosen coupon as text, set from the coupon picker result and cleared by initData;
     * the order body appends it with + "", so while it is unset the body carries the text "null".
     */
    String couponId;

    /**
     * Course record from the course response; the VIP handler reads its two prices from it, so it
     * must be set before message 2 is handled, which the call order in case 1 ensures.
     */
    private CoursePayInfo.DataBean dataBean;

    /**
     * Amount to be paid: null until the goods or VIP response sets it, then reduced by a chosen
     * coupon and floored at zero.
     */
    private Double price;

    /**
     * Price before any coupon. Each coupon choice subtracts from this rather than from price, so a
     * second pick replaces the first discount instead of stacking: base 30.0, pick a 5 coupon and
     * then a 10 coupon, and price ends at 20.0, not 15.0.
     */
    Double lastPrice;

    /**
     * Count of unused coupons from the last coupon response; zero blocks opening the coupon
     * picker.
     */
    int couponSize = 0;

    /**
     * Starts the screen with the extras initData reads back: type picks the flow, goodsId and
     * goodsUuid build the goods info path, and id is the course id.
     */
    public static void toActivity(Activity activity,boolean type,int id, String uuid,int goodsId, String goodsUuid){
        Intent goGame = new Intent(activity, ToPayActivity.class);
        goGame.putExtra("type",type);
        goGame.putExtra("id",id);
        goGame.putExtra("uuid",uuid);
        goGame.putExtra("goodsId",goodsId);
        goGame.putExtra("goodsUuid",goodsUuid);
        activity.startActivity(goGame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive WeChat pay result events, and the unregister in
        // onDestroy ends it when the screen goes away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the activity
     * and runs every case there. This lets the cases update views even when the sender ran on
     * another thread, as the Alipay thread does.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String backData = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0:
                    // The view work below, including Glide bound to this activity, is skipped once
                    // the screen is closing.
                    if (isFinishing() || isDestroyed()) return;
                    GamePayInfoBean gamePayInfoBean = gson.fromJson(backData, GamePayInfoBean.class);
                    if (gamePayInfoBean.getCode().equals("A00000")) {
                        // Only the first element of the data list is used.
                        GamePayInfoBean.DataBean goodsBean = gamePayInfoBean.getData().get(0);

                        Glide.with(ToPayActivity.this)
                                .load(goodsBean.getImage())
                                .apply(new RequestOptions()
                                        .centerCrop()
                                        .transform(new RoundBitmapTransformation(20, 20, 20, 20)))
                                .into(gameImage);

                        tvGameName.setText(goodsBean.getGoodsName());

                        // The goods flow sets price and lastPrice to the same value, so no coupon
                        // applies yet.
                        price = goodsBean.getGoodsPrice();

                        lastPrice = price;

                        // The payable text is rounded to one decimal and shown as 0 when negative:
                        // 12.0 formats to "12.0", while a tiny negative such as -0.04 formats to
                        // "-0.0" and still shows as 0.
                        String value = doubleToString(String.valueOf(price));
                        if (value.startsWith("-")){
                            tvPayPrice.setText("￥" + 0);
                        }else {
                            tvPayPrice.setText("￥" + value);
                        }

                        // The list price label shows the raw Double text without rounding, so 12.5
                        // appears as ￥12.5.
                        tvPrice.setText("￥" + String.valueOf(price));
                    }
                    break;
                case 1:
                    if (isFinishing() || isDestroyed()) return;
                    CoursePayInfo coursePayInfo = gson.fromJson(backData, CoursePayInfo.class);
                    if (coursePayInfo.getCode().equals("A00000")) {
                        if (coursePayInfo.getData().size() != 0) {
                            dataBean = coursePayInfo.getData().get(0);

                            // The VIP lookup is sent only after dataBean is set, because its
                            // handler picks the price from this record.
                            getVipInfo();

                            Glide.with(ToPayActivity.this)
                                    .load(dataBean.getCoverImg())
                                    .apply(new RequestOptions()
                                            .centerCrop()
                                            .transform(new RoundBitmapTransformation(20, 20, 20, 20)))
                                    .into(gameImage);

                            tvGameName.setText(dataBean.getTitle());
                        }
                    }
                    break;
                case 2:
                    UserVipBean userVipBean = gson.fromJson(backData,UserVipBean.class);
                    if (userVipBean.getCode().equals("A00000")){

                        // Only the exact text YES counts as a member; any other value selects the
                        // regular course price.
                        boolean isVip = userVipBean.getData().get(0).getVipUser().equals("YES");

                        price = isVip?dataBean.getCourseVipPrice():dataBean.getCoursePrice();

                        lastPrice = price;

                        String value = doubleToString(String.valueOf(lastPrice));
                        if (value.startsWith("-")){
                            tvPayPrice.setText("￥" + 0);
                        }else {
                            tvPayPrice.setText("￥" + value);
                        }

                        tvPrice.setText("￥" + lastPrice);
                    }
                    break;
                case 3:
                    CouponBean couponBean = gson.fromJson(backData,CouponBean.class);
                    if (couponBean.getCode().equals("A00000")){
                        couponSize = couponBean.getData().size();
                        tvCoupon.setText(couponBean.getData().size()+"张优惠券可用");
                    }
                    break;
                case 4:
                    WeChatPayBean weChatPayBean = gson.fromJson(backData, WeChatPayBean.class);
                    if (weChatPayBean.getCode().equals("A00000")) {

                        // An empty data list or a missing pay map ends handling silently, with no
                        // toast.
                        if (weChatPayBean.getData().size() == 0) {
                            return;
                        }else {
                            if (weChatPayBean.getData().get(0).getPayMap() == null){
                                return;
                            }
                        }

                        // The branch follows payType at the time the response arrives, not when
                        // the order was sent.
                        if (payType == 1) {//支付宝
                            aliPay(weChatPayBean.getData().get(0).getPayMap().getOrderInfo());
                        } else {
                            // The six pay map fields go straight to the WeChat service; the
                            // outcome comes back later as a WeChatCode event, not through this
                            // handler.
                            String appId = weChatPayBean.getData().get(0).getPayMap().getAppid();
                            String partnerId = weChatPayBean.getData().get(0).getPayMap().getPartnerid();
                            String prepayId = weChatPayBean.getData().get(0).getPayMap().getPrepayid();
                            String nonceStr = weChatPayBean.getData().get(0).getPayMap().getNoncestr();
                            String timeStamp = weChatPayBean.getData().get(0).getPayMap().getTimestamp();
                            String sign = weChatPayBean.getData().get(0).getPayMap().getSign();
                            WeChatService.GetInstance(ToPayActivity.this)
                                    .openWeChatPay(appId,partnerId,prepayId,
                                            nonceStr,timeStamp,sign);
                        }
                    }else {
                        ToastUtils.show(weChatPayBean.getMessage());
                    }
                    break;
                case 5:
                    // Here msg.obj is the raw string that PayTask.pay returned on the payment
                    // thread.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.show("支付成功");
                        finish();
                    } else {
                        // “8000”表示支付结果还在等待确认
                        if (TextUtils.equals(resultInfo, "8000")) {
                            ToastUtils.show("支付结果确认中");
                        } else {
                            // 其他值就判断为支付失败
                            ToastUtils.show("支付失败");
                            // Reloading clears couponId and fetches the prices from the server
                            // again, so a retry starts with no coupon chosen.
                            initData();
                        }
                    }
                    break;
            }

        }
    };

    @Override
    protected void initView() {

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("订单详情");

        lnCoupon = findViewById(R.id.lnCoupon);
        // The activity is the click listener for the coupon row, both payment rows and the two
        // buttons; onClick dispatches by view id.
        lnCoupon.setOnClickListener(this);

        reAliPay = findViewById(R.id.reAliPay);
        reWeChatPay = findViewById(R.id.reWeChatPay);

        imgAliPay = findViewById(R.id.imgAliPay);
        imgWeChatPay = findViewById(R.id.imgWeChatPay);

        reAliPay.setOnClickListener(this);
        reWeChatPay.setOnClickListener(this);

        tvPayPrice = findViewById(R.id.tvPayPrice);
        tvCoupon = findViewById(R.id.tvCoupon);

        gameImage = findViewById(R.id.gameImage);
        tvGameName = findViewById(R.id.tvGameName);
        tvPrice = findViewById(R.id.tvPrice);
        tvCommit = findViewById(R.id.tvCommit);
        tvToVip = findViewById(R.id.tvToVip);

        tvCommit.setOnClickListener(this);
        tvToVip.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        couponId = null;//重新加载时价格和优惠券都回到未选状态
        // The flow flag is read from the intent on every load and defaults to goods when absent.
        type = getIntent().getBooleanExtra("type",false);
        if (!type){
            id = getIntent().getIntExtra("id",0);
            goodsId = getIntent().getIntExtra("goodsId",0);
            uuid = getIntent().getStringExtra("uuid");
            goodsUuid = getIntent().getStringExtra("goodsUuid");

            // The goods info path is built from goodsId and goodsUuid, and the body is handed to
            // the handler as message 0. Failures are ignored, leaving price null, so the submit
            // button does nothing.
            OkHttp.getInstance().runGet(ToPayActivity.this, Url.http + "/ybk-user-goods/"+ goodsId +"/" + goodsUuid, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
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
        }else {
            id = getIntent().getIntExtra("id",0);
            // Course info is fetched by id; its handler then starts the VIP lookup, which is what
            // sets the price.
            OkHttp.getInstance().runGet(ToPayActivity.this, Url.http + "/ybk-class-show/"+ id, SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
                @Override
                public void success(Call call, String response) throws IOException {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = response;
                    handler.sendMessage(message);
                }

                @Override
                public void failed(Call call, IOException e) {

                }
            });
        }

        // Coupons are requested alongside the item info on every load, including reloads after a
        // failed payment.
        getCoupons();
    }

    private void getCoupons(){
        // Asks for coupons with status UNUSED; the response arrives as message 3.
        OkHttp.getInstance().runGet(ToPayActivity.this, Url.http + "/ybk-user-coupon-user/page/1/100?status=UNUSED",
                SharedPreferencesUtils.getToken(),
                new OkHttp.NetCall() {
                    @Override
                    public void success(Call call, String response) throws IOException {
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
     * PayTask.pay runs on a new thread because it waits for the Alipay flow to finish; its result
     * string is then posted as message 5 to the handler.
     */
    private void aliPay(String value){
        final String orderInfo = value;   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ToPayActivity.this);
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = 5;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Formats to two decimals, so "25.0" becomes "25.00"; used for the goods payAmount and to
     * round price after a coupon.
     */
    public String doubleToString2(String num) {
        String digit = String.format("%.2f", Double.valueOf(num));
        System.out.println(digit);
        return digit;
    }

    /**
     * Formats to one decimal, so "12.34" becomes "12.3"; a negative value keeps its minus sign,
     * which callers test to show 0.
     */
    public String doubleToString(String num) {
        String digit = String.format("%.1f", Double.valueOf(num));
        System.out.println(digit);
        return digit;
    }

    /**
     * Fetches the current user's VIP status as message 2; only the course info handler calls it,
     * after dataBean is set.
     */
    private void getVipInfo(){
        OkHttp.getInstance().runGet(ToPayActivity.this,Url.http+"ybk-vip-user/current" ,SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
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

    /**
     * Resets both payment icons to unselected so the caller can then mark exactly one.
     */
    private void clearIcon() {
        imgAliPay.setImageResource(R.drawable.mine_icon_pay_normal);
        imgWeChatPay.setImageResource(R.drawable.mine_icon_pay_normal);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvToVip:
                VipBaseActivity.toActivity(ToPayActivity.this);
                break;
            case R.id.tvCommit:
                // Submitting is ignored until a price has been loaded.
                if (price == null) return;
                if (!type){
                    gamePay();
                }else {
                    coursePay();
                }
                break;
            case R.id.reAliPay:
                clearIcon();
                payType = 1;
                imgAliPay.setImageResource(R.drawable.mine_icon_pay_selected);
                break;
            case R.id.reWeChatPay:
                clearIcon();
                payType = 0;
                imgWeChatPay.setImageResource(R.drawable.mine_icon_pay_selected);
                break;
            case R.id.lnCoupon:
                // The picker opens only when the last coupon response reported at least one
                // coupon; its choice comes back through onActivityResult.
                if (couponSize == 0){
                    ToastUtils.show("暂无优惠券可使用");
                    return;
                }
                Intent goCoupon = new Intent(ToPayActivity.this, UserCouponActivity.class);
                startActivityForResult(goCoupon,1);
                break;
        }
    }

    /**
     * Builds the course order body and posts it to the confirm endpoint for the selected channel;
     * the response is handled as message 4, which starts the payment.
     */
    private void coursePay() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("courseId", id);
            // The Double is unboxed for this comparison: a zero amount is sent as the number 0,
            // any other amount as text such as "25.0".
            if (price == 0){
                jsonObject.put("payAmount", 0);
            }else {
                jsonObject.put("payAmount", price + "");
            }
            jsonObject.put("couponId", couponId + "");
            jsonObject.put("orgStudentId", SharedPreferencesUtils.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
       if (payType == 1){
           status = "ALIAPP";
       }else {
           status = "APP";
       }
        OkHttp.getInstance().postDataAsyn(ToPayActivity.this, Url.http + "ybk-user-order/confirm/" + status, jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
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
     * Last code received from a WeChat pay event; it starts empty.
     */
    String weChatCode = "";

    /**
     * Delivered on the main thread. Code "0" closes the screen as paid, and every other code, "-2"
     * included, reports failure and reloads, which clears the chosen coupon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeChatCode event) {
        weChatCode = event.getCode();
        if (weChatCode.equals("0")) {
            ToastUtils.show("支付成功");
            finish();
        } else if (weChatCode.equals("-2")) {
            ToastUtils.show("支付失败");
            initData();
        }else {
            ToastUtils.show("支付失败");
            initData();
        }
    }

    /**
     * Builds the goods order for one unit, with payAmount as two-decimal text (25.0 is sent as
     * "25.00"); channel choice and posting match coursePay.
     */
    private void gamePay() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("number", 1);
            jsonObject.put("payAmount", doubleToString2(String.valueOf(price)));
            jsonObject.put("couponId", couponId + "");
            jsonObject.put("orgStudentId", SharedPreferencesUtils.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (payType == 1){
            status = "ALIAPP";
        }else {
            status = "APP";
        }
        OkHttp.getInstance().postDataAsyn(ToPayActivity.this, Url.http + "ybk-user-order/confirm/" + status, jsonObject, new OkHttp.NetCall() {
            @Override
            public void success(Call call, String response) throws IOException {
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
     * Applies a coupon picked in UserCouponActivity. The request and result codes are not checked;
     * it only requires extras to exist and a base price to have loaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && data.getExtras() != null && lastPrice != null) {
            tvCoupon.setText(data.getExtras().getString("name") + "");
            String value = data.getExtras().getString("result");
            // The coupon id arrives as an int extra and is stored as text; when absent it becomes
            // "0".
            couponId = data.getExtras().getInt("couponId", 0) + "";

            Log.i(TAG, value);

            // The discount is the integer parsed from the result extra, taken from lastPrice. For
            // lastPrice 30.0, result "5" gives 25.0, shown as 25.0 and stored as 25.0 after the
            // two-decimal round; result "40" gives -10.0, so price becomes 0.
            price = lastPrice - Integer.valueOf(value);
            String sum = doubleToString(String.valueOf(price));
            if (sum.startsWith("-")){
                price = Double.valueOf(0);
                tvPayPrice.setText("￥" + 0);
            }else {
                price = Double.valueOf(doubleToString2(String.valueOf(price)));
                tvPayPrice.setText("￥" + sum);
            }


        }
    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_to_pay;
    }
}
