/*
 * Models a day's recommended courses as a code and rows, each row wrapping its own course list, so
 * the courses sit two lists deep: data, then courseVOList.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the recommended courses of a day (ybk-user-home/more/{userId}); data[0] holds the list.
 */
public class RecommentBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<CourseVOListBean> courseVOList;

        public List<CourseVOListBean> getCourseVOList() {
            return courseVOList;
        }

        public static class CourseVOListBean {

            private int id;
            private String curTrainHome;
            /**
             * Text, not a number; parse it before any arithmetic, since nothing here converts it.
             */
            private String timeCounts;

            public int getId() {
                return id;
            }

            public String getCurTrainHome() {
                return curTrainHome;
            }

            public String getTimeCounts() {
                return timeCounts;
            }
        }
    }
}
