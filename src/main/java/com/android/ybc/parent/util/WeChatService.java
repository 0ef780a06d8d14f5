/*
 * Wraps one registered IWXAPI for login, web page sharing and payment requests. GetInstance keeps
 * a single instance per application context and rebuilds it if a different application context is
 * passed. Each request first goes through checkInstalled, which shows a toast and stops when the
 * client app is missing. Otherwise the request object is filled in and passed to sendReq, and the
 * method returns without waiting for a result.
 */
package com.android.ybc.parent.util;

import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录、分享、支付请求。结果由微信回调 wxapi.WXEntryActivity / WXPayEntryActivity，
 * 再通过EventBus（WeChatCode）发给页面。未安装微信时只提示用户，不发出请求。
 */
public class WeChatService {

    //与 wxapi 下两个回调Activity使用的AppID一致
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Shared through GetInstance and replaced only under its synchronized lock.
     */
    private static WeChatService instance;

    private final Context context;
    private final IWXAPI api;

    private WeChatService(Context context) {
        this.context = context;
        // The API is registered with APP_ID once, here at construction, before any sendReq call.
        api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
    }

    public static synchronized WeChatService GetInstance(Context context) {
        // Keeping only the application context means the service does not hold on to the activity
        // that first asked for it.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new WeChatService(app);
        }
        return instance;
    }

    private boolean checkInstalled() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * 微信授权登录，授权code由 WXEntryActivity 发出
     */
    public void openWeChatLogin() {
        if (!checkInstalled()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state is echoed back in the auth response, so the callback can tell this request apart.
        req.state = "ybc_parent_login";
        api.sendReq(req);
    }

    /**
     * 分享网页，scene 为 "Session"（好友）或 "Timeline"（朋友圈）
     */
    public void openWeChatShare(String title, String description, String scene, String url) {
        if (!checkInstalled()) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The suffix of current milliseconds gives each share its own transaction id, e.g.
        // "webpage" followed by the current millisecond count.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any scene other than exactly "Timeline", null included, shares to a chat.
        req.scene = "Timeline".equals(scene) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 调起微信支付，参数来自服务端下单返回的payMap，结果由 WXPayEntryActivity 发出
     */
    public void openWeChatPay(String appId, String partnerId, String prepayId,
                              String nonceStr, String timeStamp, String sign) {
        if (!checkInstalled()) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // packageValue is a fixed string, not taken from the server's payMap.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        api.sendReq(req);
    }
}
