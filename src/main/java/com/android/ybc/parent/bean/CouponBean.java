/*
 * Holds one page of coupons: a status code, a message, the total page count and the coupons on
 * this page. Each coupon has an id, a status, a name, start and end times, instructions and a
 * discount.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of a page of coupons (ybk-user-coupon-user/page/...).
 */
public class CouponBean {

    private String code;
    private String message;
    /**
     * The total number of pages, so a caller can tell whether another page exists.
     */
    private int pageCount;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * "UNUSED", "USED" or "EXPIRE"; must not be null.
         */
        private String status;
        private String name;
        /**
         * The validity window is held as two strings and nothing here compares them.
         */
        private String startTime;
        private String endTime;
        private String instructions;
        /**
         * The discount is text, so it is shown exactly as sent, with no rounding.
         */
        private String discount;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getDiscount() {
            return discount;
        }
    }
}
