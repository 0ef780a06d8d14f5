/*
 * Holds the membership price reply: a code and a data list whose first element carries a regular
 * price and a discount price for each of month, quarter and year.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the membership prices (ybk-user-vip-member/getVip); data[0] is shown.
 */
public class VipBaseBean {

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
         * All six prices are strings kept exactly as sent, so a price must be parsed before any
         * arithmetic or comparison.
         */
        private String monthPrice;
        private String quarterPrice;
        private String yearPrice;
        private String monthDiscountPrice;
        private String quarterDiscountPrice;
        private String yearDiscountPrice;

        public String getMonthPrice() {
            return monthPrice;
        }

        public String getQuarterPrice() {
            return quarterPrice;
        }

        public String getYearPrice() {
            return yearPrice;
        }

        public String getMonthDiscountPrice() {
            return monthDiscountPrice;
        }

        public String getQuarterDiscountPrice() {
            return quarterDiscountPrice;
        }

        public String getYearDiscountPrice() {
            return yearDiscountPrice;
        }
    }
}
