/*
 * Receives WeChat SDK callbacks for share and login-auth results, relays each as a WeChatCode
 * event on the default EventBus, and then closes. onCreate builds an IWXAPI with the app id and
 * passes the launching Intent to handleIntent, which calls back onReq or onResp here. A share
 * result carries the numeric errCode as text, while an auth result carries the authorization code,
 * which is also saved through SharedPreferencesUtils.
 */
package com.android.ybc.parent.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.android.ybc.parent.bean.WeChatCode;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.util.WeChatService;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 *  微信授权操作的Activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建微信API并处理回调Intent
        iwxapi = WXAPIFactory.createWXAPI(this, WeChatService.APP_ID);
        iwxapi.handleIntent(getIntent(),this);
    }

    @Override
    public void onReq(BaseReq req) {
        req.getType();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String code;

        // Any other response type posts nothing but still reaches finish().
        switch (baseResp.getType()){
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                //微信分享
                code = String.valueOf(baseResp.errCode);
                EventBus.getDefault ().post (new WeChatCode (code));
                break;

            case ConstantsAPI.COMMAND_SENDAUTH:
                //得到微信登录的Code
                code = ((SendAuth.Resp) baseResp).code;
                EventBus.getDefault ().post (new WeChatCode (code));
                //保存微信code到本地
                SharedPreferencesUtils.putCode (code);
                break;
        }
        // Runs on every path, so the activity closes once any response is handled.
        finish ();
    }
}
