package com.android.ybc.parent.bean;

/**
 * EventBus event from the WeChat callbacks: the auth code of a login, or the error code of a share
 * or payment ("0" is success).
 */
public class WeChatCode {

    private String code;

    public WeChatCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
