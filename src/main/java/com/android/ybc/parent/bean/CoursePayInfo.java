/*
 * Holds a course reply read for payment: a code and records with the cover image, the title and
 * the regular and VIP prices.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of a course read for payment (ybk-class-show/{id}); data[0] gives the prices.
 */
public class CoursePayInfo {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String coverImg;
        private String title;
        /**
         * Unlike CourseBean, the prices here are doubles, so 19.9 prints as "19.9", not "19.90";
         * format the value before showing it.
         */
        private double coursePrice;
        private double courseVipPrice;

        public String getCoverImg() {
            return coverImg;
        }

        public String getTitle() {
            return title;
        }

        public double getCoursePrice() {
            return coursePrice;
        }

        public double getCourseVipPrice() {
            return courseVipPrice;
        }
    }
}
