/*
 * Holds one page of orders with a code, a total page count and order rows; every value is returned
 * as stored.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of a page of orders (ybk-user-order/page/...).
 */
public class OrderInfoBean {

    private String code;
    private int pageCount;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String orderConent;
        private String createTime;
        /**
         * A number in text, read with Double.valueOf.
         */
        private String payAmount;
        private String orderNumber;
        /**
         * Plain text; no set of status values is fixed in this class.
         */
        private String orderStatus;

        public String getOrderConent() {
            return orderConent;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Returns the raw text unparsed; Double.valueOf("12.50") gives 12.5, while a null amount
         * throws NullPointerException and non-numeric text throws NumberFormatException.
         */
        public String getPayAmount() {
            return payAmount;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderStatus() {
            return orderStatus;
        }
    }
}
