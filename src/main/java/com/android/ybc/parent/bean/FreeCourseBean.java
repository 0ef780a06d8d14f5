/*
 * Holds one page of course listings: a code, the total page count and course rows. Each row has an
 * id, a cover image, a title, a learner count, the teacher's name, a VIP-free flag and three price
 * strings. Both listing kinds named in the class comment use this one shape.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of a page of welfare or high-quality courses (ybk-class-show/...).
 */
public class FreeCourseBean {

    private String code;
    /**
     * The total number of pages for the request, so a caller can tell whether another page exists.
     */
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

        /**
         * Reads 0 when the reply leaves it out.
         */
        private int id;
        private String coverImg;
        private String title;
        private int learnCount;
        private String teacherName;
        /**
         * "YES" or "NO".
         */
        private String vipFree;
        /**
         * The prices are strings, so "0.00" and "0" do not compare as equal.
         */
        private String coursePrice;
        private String courseVipPrice;
        private String courseOriginalPrice;

        public int getId() {
            return id;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getTitle() {
            return title;
        }

        public int getLearnCount() {
            return learnCount;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getVipFree() {
            return vipFree;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public String getCourseVipPrice() {
            return courseVipPrice;
        }

        public String getCourseOriginalPrice() {
            return courseOriginalPrice;
        }
    }
}
