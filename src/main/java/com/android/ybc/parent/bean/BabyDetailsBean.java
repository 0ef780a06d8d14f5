/*
 * Holds the archive reply: a status code and a list of archive rows. Each row gives the archive's
 * name, its creation time and the teacher's name, all as plain text.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of a child's archive (ybk-org-archive-student/list/{userId}); data[0] is shown.
 */
public class BabyDetailsBean {

    private String code;
    /**
     * May be null or empty, so callers check it before reading the first row.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String archiveName;
        /**
         * The time is kept as the string the server sent and is not parsed.
         */
        private String createTime;
        private String teacherName;

        public String getArchiveName() {
            return archiveName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTeacherName() {
            return teacherName;
        }
    }
}
