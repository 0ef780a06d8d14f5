/*
 * Models the login reply: a code and message, a list of account rows with numeric and uuid ids,
 * and an extras object that carries the session token. Every getter returns its field as stored.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the password or SMS code login (open/auth-user/login/APP).
 */
public class LoginBean {

    private String code;
    private String message;
    private List<DataBean> data;
    private ExtrasBean extras;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public ExtrasBean getExtras() {
        return extras;
    }

    public static class DataBean {

        /**
         * id and userId are separate numbers, as are uuid and userUuid; the int fields read 0 when
         * absent.
         */
        private int id;
        private int userId;
        private String uuid;
        private String userUuid;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUuid() {
            return uuid;
        }

        public String getUserUuid() {
            return userUuid;
        }
    }

    /**
     * Kept apart from data, so a reply whose extras key is missing yields null from getExtras even
     * when data is filled.
     */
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
