/*
 * Receives WeChat SDK payment callbacks, posts the result on the default EventBus as a WeChatCode
 * event, and then closes. onCreate creates the IWXAPI and passes the Intent to handleIntent, which
 * calls back onResp.
 */
package com.android.ybc.parent.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.android.ybc.parent.bean.WeChatCode;
import com.android.ybc.parent.util.WeChatService;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Other response types post nothing and only finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            //微信支付请求回调
            String code = String.valueOf(baseResp.errCode);
            EventBus.getDefault ().post (new WeChatCode (code));
        }
        finish();
    }

}
