package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the growth labels a child can be given (ybk-user-label).
 */
public class StudyStatusBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String labelName;

        public int getId() {
            return id;
        }

        public String getLabelName() {
            return labelName;
        }
    }
}
