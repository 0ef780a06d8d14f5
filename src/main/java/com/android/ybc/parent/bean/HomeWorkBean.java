/*
 * Holds one page of homework tasks as a reply code plus a list of task rows; each getter returns
 * its field unchanged, and nothing in this class parses, checks or defaults a value.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of a page of homework tasks (ybk-user-task-student/resourceCompletion/page/...).
 */
public class HomeWorkBean {

    /**
     * Reply status text; nothing here compares it, so any success check is left to the code that
     * reads the bean.
     */
    private String code;
    /**
     * Null, not an empty list, when the reply has no data key, so check for null before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One task row; resourceCompletionId and resourceCompletionUuid together match the {id}/{uuid}
     * path of HomeWorkDeatilsBean's reply, and the id reads 0 if its key is absent, since an int
     * field defaults to 0.
     */
    public static class DataBean {

        private String resourceName;
        private String teacherName;
        private String organName;
        private String resourceTypeLabel;
        private String createTime;
        private String taskLogo;
        private String teacherFace;
        /**
         * "已完成" when done; must not be null.
         */
        private String doneStatusLable;
        private int resourceCompletionId;
        private String resourceCompletionUuid;

        public String getResourceName() {
            return resourceName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getOrganName() {
            return organName;
        }

        public String getResourceTypeLabel() {
            return resourceTypeLabel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTaskLogo() {
            return taskLogo;
        }

        public String getTeacherFace() {
            return teacherFace;
        }

        public String getDoneStatusLable() {
            return doneStatusLable;
        }

        public int getResourceCompletionId() {
            return resourceCompletionId;
        }

        public String getResourceCompletionUuid() {
            return resourceCompletionUuid;
        }
    }
}
