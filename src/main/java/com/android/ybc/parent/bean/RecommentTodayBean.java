/*
 * Holds today's recommended courses as a code and rows of a numeric id and a curTrainHome text.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of today's recommended courses (api/plan/sensoryType).
 */
public class RecommentTodayBean {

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
         * A flat list, unlike RecommentBean, whose rows nest a course list.
         */
        private int id;
        private String curTrainHome;

        public int getId() {
            return id;
        }

        public String getCurTrainHome() {
            return curTrainHome;
        }
    }
}
