/*
 * Holds the reply for one scheduled lesson: a code and a list of lesson records. A record has the
 * class and organisation names, the student, start and end times, the teachers, hours, remaining
 * time and cancellation time. It also has the student's and the lesson's status with their labels,
 * the leave status with its label, the leave time and reason, an HTML introduction and the
 * organisation id. The status fields come in pairs of a value string and a label string.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of one scheduled lesson (ybk-user-schedule/courseDetails/...); data[0] is shown.
 */
public class CourseDetailesBean {

    private String code;
    /**
     * May be null or empty, so callers check it before reading the first record.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String className;
        private String orgName;
        private String studentName;
        private String classStartTime;
        private String classEndTime;
        /**
         * May be null or empty; each entry gives one teacher's face image address and name.
         */
        private List<OrgTeachersBean> orgTeachers;
        /**
         * Hours, remaining time and cancellation time are text, so no unit conversion or time
         * parsing happens here.
         */
        private String classHours;
        private String remainingTime;
        private String classCancellationTime;
        /**
         * studentStatus and status are raw strings; their Label siblings carry separate text.
         */
        private String studentStatus;
        private String studentStatusLabel;
        /**
         * HTML.
         */
        private String introduction;
        private String status;
        private String statusLabel;
        private String studentLeaveStatus;
        private String studentLeaveStatusLabel;
        /**
         * The leave time and reason sit beside studentLeaveStatus; all three are strings taken as
         * sent.
         */
        private String leaveTime;
        private String leaveReason;
        /**
         * Reads 0 when the reply leaves it out, so a missing id cannot be told apart from an id of
         * 0.
         */
        private int orgId;

        public String getClassName() {
            return className;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getClassStartTime() {
            return classStartTime;
        }

        public String getClassEndTime() {
            return classEndTime;
        }

        public List<OrgTeachersBean> getOrgTeachers() {
            return orgTeachers;
        }

        public String getClassHours() {
            return classHours;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public String getClassCancellationTime() {
            return classCancellationTime;
        }

        public String getStudentStatus() {
            return studentStatus;
        }

        public String getStudentStatusLabel() {
            return studentStatusLabel;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getStudentLeaveStatus() {
            return studentLeaveStatus;
        }

        public String getStudentLeaveStatusLabel() {
            return studentLeaveStatusLabel;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public String getLeaveReason() {
            return leaveReason;
        }

        public int getOrgId() {
            return orgId;
        }

        public static class OrgTeachersBean {

            private String teacherFace;
            private String teacherName;

            public String getTeacherFace() {
                return teacherFace;
            }

            public String getTeacherName() {
                return teacherName;
            }
        }
    }
}
