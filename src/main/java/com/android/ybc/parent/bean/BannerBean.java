package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the banner list (ybk-user-banner); each row gives one image address.
 */
public class BannerBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
