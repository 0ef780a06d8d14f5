package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the parent's children read on the user tab (ybk-user-student).
 */
public class UserInfoBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String realName;
        /**
         * "man" or "woman"; must not be null.
         */
        private String sex;
        private String avatarUrl;

        public int getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
