package com.android.ybc.parent.bean;

/**
 * Reply of a plan course (api/planCourse/detail); data is one object, not a list.
 */
public class VideoDetailsBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * JSON array text; the url of its first element is played.
         */
        private String video;
        private String trainPurpose;
        private String trainProgram;
        private String trainIntended;

        public String getVideo() {
            return video;
        }

        public String getTrainPurpose() {
            return trainPurpose;
        }

        public String getTrainProgram() {
            return trainProgram;
        }

        public String getTrainIntended() {
            return trainIntended;
        }
    }
}
