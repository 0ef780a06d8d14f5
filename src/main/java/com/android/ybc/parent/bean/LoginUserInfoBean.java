package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of ybk-vip-user/current read as the parent's account: name, phone and WeChat binding.
 */
public class LoginUserInfoBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private String phone;
        /**
         * "YES" when a WeChat account is bound; must not be null.
         */
        private String wechat;
        private String wechatName;

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getWechat() {
            return wechat;
        }

        public String getWechatName() {
            return wechatName;
        }
    }
}
