package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the goods of a game read for payment (ybk-user-goods/...); data[0] gives the price.
 */
public class GamePayInfoBean {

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
        private String goodsName;
        private double goodsPrice;

        public String getImage() {
            return image;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }
    }
}
