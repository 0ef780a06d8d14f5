/*
 * Plain mutable holder for a paged report result: a status code and message, paging counters, an
 * extras object and a list of entries. Nothing is validated or initialised, so every object field
 * starts null and every int starts at 0 until a setter runs. Callers reach the entries through
 * getData and then read them with the nested DataBean getters. Neither class calls the other's
 * methods.
 */
package com.android.ybc.parent.bean;

import java.util.List;

public class TodayReportBean {

    private String code;
    private String message;
    /**
     * The three counters are independent ints, and no method keeps rowCount, pageCount and
     * totalCount consistent with each other or with the size of data.
     */
    private int rowCount;
    private int pageCount;
    private int totalCount;
    private String xid;
    private String exception;
    private ExtrasBean extras;
    /**
     * setData stores the list reference as given, and getData returns that same reference, so it
     * is null when setData was never called.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public ExtrasBean getExtras() {
        return extras;
    }

    public void setExtras(ExtrasBean extras) {
        this.extras = extras;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Empty nested type, so an extras value can only be null or an object with no readable
     * content.
     */
    public static class ExtrasBean {
    }

    /**
     * One report entry, split into course, game, recovery and task parts. Each of the first three
     * has content text, an int count and a times string, while the task part has content, times
     * and a status but no count.
     */
    public static class DataBean {

        private String courseContent;
        private int courseCount;
        /**
         * Times values are kept as strings, so nothing here parses or checks their format.
         */
        private String courseTimes;
        private String gameContent;
        private int gameCount;
        private String gameTimes;
        private String recoveryContent;
        private int recoveryCount;
        private String recoveryTimes;
        private String taskContent;
        private String taskTimes;
        /**
         * "YES" when today's tasks are done.
         */
        private String taskStatus;

        public String getCourseContent() {
            return courseContent;
        }

        public void setCourseContent(String courseContent) {
            this.courseContent = courseContent;
        }

        public int getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(int courseCount) {
            this.courseCount = courseCount;
        }

        public String getCourseTimes() {
            return courseTimes;
        }

        public void setCourseTimes(String courseTimes) {
            this.courseTimes = courseTimes;
        }

        public String getGameContent() {
            return gameContent;
        }

        public void setGameContent(String gameContent) {
            this.gameContent = gameContent;
        }

        public int getGameCount() {
            return gameCount;
        }

        public void setGameCount(int gameCount) {
            this.gameCount = gameCount;
        }

        public String getGameTimes() {
            return gameTimes;
        }

        public void setGameTimes(String gameTimes) {
            this.gameTimes = gameTimes;
        }

        public String getRecoveryContent() {
            return recoveryContent;
        }

        public void setRecoveryContent(String recoveryContent) {
            this.recoveryContent = recoveryContent;
        }

        public int getRecoveryCount() {
            return recoveryCount;
        }

        public void setRecoveryCount(int recoveryCount) {
            this.recoveryCount = recoveryCount;
        }

        public String getRecoveryTimes() {
            return recoveryTimes;
        }

        public void setRecoveryTimes(String recoveryTimes) {
            this.recoveryTimes = recoveryTimes;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public String getTaskTimes() {
            return taskTimes;
        }

        public void setTaskTimes(String taskTimes) {
            this.taskTimes = taskTimes;
        }

        /**
         * Returns the raw status string, so compare it with equals rather than ==, and expect null
         * when setTaskStatus was never called.
         */
        public String getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(String taskStatus) {
            this.taskStatus = taskStatus;
        }
    }
}
