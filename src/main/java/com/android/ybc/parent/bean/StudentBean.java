/*
 * Models a day's class schedule: a code and rows, one per class, with its ids, the student ids,
 * times, teacher names and the class and student status. Each status comes as a code plus a
 * separate Label text for display. Getters return fields as stored.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the class schedule of a day (ybk-user-schedule/page/...).
 */
public class StudentBean {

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
         * id, curriculumId and orgId are ints and read 0 when their keys are missing.
         */
        private int id;
        private int curriculumId;
        private int orgId;
        /**
         * Student ids are strings here while the other ids are ints, so a match against an int id
         * needs a conversion, e.g. String.valueOf(5) equals "5".
         */
        private List<String> studentIds;
        private String className;
        /**
         * Start and end times are text; nothing here parses or orders them.
         */
        private String classStartTime;
        private String classEndTime;
        private String teacherNames;
        private String status;
        private String statusLabel;
        private String studentStatus;
        /**
         * Must not be null.
         */
        private String studentLeaveStatus;
        private String studentLeaveStatusLabel;

        public int getId() {
            return id;
        }

        public int getCurriculumId() {
            return curriculumId;
        }

        public int getOrgId() {
            return orgId;
        }

        public List<String> getStudentIds() {
            return studentIds;
        }

        public String getClassName() {
            return className;
        }

        public String getClassStartTime() {
            return classStartTime;
        }

        public String getClassEndTime() {
            return classEndTime;
        }

        public String getTeacherNames() {
            return teacherNames;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getStudentStatus() {
            return studentStatus;
        }

        public String getStudentLeaveStatus() {
            return studentLeaveStatus;
        }

        public String getStudentLeaveStatusLabel() {
            return studentLeaveStatusLabel;
        }
    }
}
