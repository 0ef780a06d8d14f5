/*
 * Holds the list of a user's organisations, one row per organisation with ids, cover image, name
 * and HTML description.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the user's organisations (ybk-user-organ/myOrgan/{userId}).
 */
public class OrganListBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id reads 0 and uuid null when missing; the same endpoint is also read into MyOrganBean,
         * where only whether data is empty matters.
         */
        private int id;
        private String uuid;
        private String coverImage;
        private String organName;
        /**
         * HTML, may be null.
         */
        private String description;

        public int getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getOrganName() {
            return organName;
        }

        public String getDescription() {
            return description;
        }
    }
}
