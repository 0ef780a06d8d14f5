package com.android.ybc.parent.bean;

/**
 * Reply of the WeChat login (open/auth-user/weChatLogin); extras is null when the WeChat account is
 * not bound.
 */
public class WeChatLoginBean {

    private String code;
    private ExtrasBean extras;

    public String getCode() {
        return code;
    }

    public ExtrasBean getExtras() {
        return extras;
    }

    public static class ExtrasBean {

        /**
         * The login token, sent back in the X-APP-TOKEN header.
         */
        private String xAPPTOKEN;

        public String getXAPPTOKEN() {
            return xAPPTOKEN;
        }
    }
}
