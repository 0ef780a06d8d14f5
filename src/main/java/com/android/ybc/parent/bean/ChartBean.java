package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the growth chart; data[0] holds one list of points per kind (course, game, task).
 */
public class ChartBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<PointBean> cOURSE;
        private List<PointBean> gAME;
        private List<PointBean> tASK;

        public List<PointBean> getCOURSE() {
            return cOURSE;
        }

        public List<PointBean> getGAME() {
            return gAME;
        }

        public List<PointBean> getTASK() {
            return tASK;
        }

        /**
         * One chart point: the count of a period and its date label.
         */
        public static class PointBean {

            private int count;
            private String date;

            public int getCount() {
                return count;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
