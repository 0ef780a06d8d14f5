/*
 * Holds the home tab's reply for today's tasks and courses, parsed from JSON into private fields
 * that have only getters, so the field names must match the reply's keys. The first element of the
 * data list carries a completed count, a total count, a task list and a course list. Each nested
 * type maps one JSON object and is read through its getters alone.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of today's tasks and courses on the home tab (ybk-train-course/home/{userId}); data[0]
 * holds both lists.
 */
public class TrainCourseBean {

    /**
     * The server's result code as text; the replies checked elsewhere in this document treat
     * "A00000" as success.
     */
    private String code;
    private String message;
    /**
     * Nothing in this class assigns the list, so it stays null when the reply has no data array,
     * and reading element 0 needs a non-empty list.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * taskCompleted and taskTotal are ints, so a count missing from the reply reads as 0 and
         * an absent pair shows as 0 of 0.
         */
        private int taskCompleted;
        private int taskTotal;
        private List<TaskListBean> taskList;
        private List<CourseListBean> courseList;

        public int getTaskCompleted() {
            return taskCompleted;
        }

        public int getTaskTotal() {
            return taskTotal;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public static class TaskListBean {

            private String resourceName;
            private String teacherName;
            private String organName;
            /**
             * The element type is left open, so each item is whatever the parser builds for
             * untyped JSON, not a typed bean.
             */
            private List<?> resourceList;
            private String resourceTypeLabel;
            private String createTime;
            private String taskLogo;
            private String teacherFace;
            /**
             * The id and uuid together name one completion record; EditWorkActivity.toActivity
             * takes this pair, and its submit puts both into the PUT path and into the body.
             */
            private int resourceCompletionId;
            private String resourceCompletionUuid;
            /**
             * "已完成" when done; must not be null.
             */
            private String doneStatusLable;

            public String getResourceName() {
                return resourceName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getOrganName() {
                return organName;
            }

            public List<?> getResourceList() {
                return resourceList;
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

            public int getResourceCompletionId() {
                return resourceCompletionId;
            }

            public String getResourceCompletionUuid() {
                return resourceCompletionUuid;
            }

            public String getDoneStatusLable() {
                return doneStatusLable;
            }
        }

        public static class CourseListBean {

            /**
             * courseId is an int, so a course sent without an id reads as 0.
             */
            private int courseId;
            private String courseName;
            private String organName;
            /**
             * Null when not trained yet.
             */
            private String times;
            /**
             * Null when not trained yet.
             */
            private String duration;

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getOrganName() {
                return organName;
            }

            public String getTimes() {
                return times;
            }

            public String getDuration() {
                return duration;
            }
        }

        /**
         * Maps an item with a title, a visit count and an image address; visitNumber reads 0 when
         * the reply omits it.
         */
        public static class ParentingListBean {

            private String title;
            private int visitNumber;
            private String image;

            public String getTitle() {
                return title;
            }

            public int getVisitNumber() {
                return visitNumber;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
