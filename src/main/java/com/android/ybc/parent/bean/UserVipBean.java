package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of ybk-vip-user/current read as the membership state; data[0] is read.
 */
public class UserVipBean {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * "YES" for a member; must not be null.
         */
        private String vipUser;
        private String vipExpireTime;

        public String getVipUser() {
            return vipUser;
        }

        public String getVipExpireTime() {
            return vipExpireTime;
        }
    }
}
