/*
 * Holds assessment reports as a code and rows with the assessment name, times, English name,
 * organisation, creation time, type and report id.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the assessment reports; evalType picks the report page.
 */
public class TestReportBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String evalName;
        /**
         * An int count; a missing key reads 0.
         */
        private int times;
        private String englishName;
        private String organName;
        private String createTime;
        /**
         * evalType and reportId are ints; a missing key reads 0, so a type of 0 cannot be told
         * apart from an absent one.
         */
        private int evalType;
        private int reportId;

        public String getEvalName() {
            return evalName;
        }

        public int getTimes() {
            return times;
        }

        public String getEnglishName() {
            return englishName;
        }

        public String getOrganName() {
            return organName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getEvalType() {
            return evalType;
        }

        public int getReportId() {
            return reportId;
        }
    }
}
