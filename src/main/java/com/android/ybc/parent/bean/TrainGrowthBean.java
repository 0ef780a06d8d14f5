/*
 * Holds one day's training reply: a code plus a data list whose first element has progress
 * counters and four lists, for tasks, games, rehabilitation records and courses. The counters are
 * ints except the total game time, which stays text as sent. RecordVOListBean implements
 * Serializable so that a whole record, with its three resource lists, can be written into an
 * Intent. Every element type those lists hold must then be Serializable too, as
 * TrainResourceListBean is, or writing the record fails.
 */
package com.android.ybc.parent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the training of a day (ybk-user-home/todayTrain/more/{userId}); data[0] holds the four
 * lists.
 */
public class TrainGrowthBean {

    /**
     * Result code as text; "A00000" is the success value checked elsewhere in this document.
     */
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
         * Four int counters, read in pairs as done against total; a counter the reply omits reads
         * as 0.
         */
        private int taskCompleted;
        private int taskCount;
        private int courseTrained;
        private int courseTotal;
        /**
         * Kept as the server's text, unlike GameVOListBean.timeCounts, which is an int; this class
         * never computes it from the game items.
         */
        private String gameTimeTotal;
        /**
         * Each list stays null when the reply omits it, because nothing here assigns it a default.
         */
        private List<TaskVOListBean> taskVOList;
        private List<GameVOListBean> gameVOList;
        private List<RecordVOListBean> recordVOList;
        private List<CourseVOListBean> courseVOList;

        public int getTaskCompleted() {
            return taskCompleted;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public int getCourseTrained() {
            return courseTrained;
        }

        public int getCourseTotal() {
            return courseTotal;
        }

        public String getGameTimeTotal() {
            return gameTimeTotal;
        }

        public List<TaskVOListBean> getTaskVOList() {
            return taskVOList;
        }

        public List<GameVOListBean> getGameVOList() {
            return gameVOList;
        }

        public List<RecordVOListBean> getRecordVOList() {
            return recordVOList;
        }

        public List<CourseVOListBean> getCourseVOList() {
            return courseVOList;
        }

        /**
         * Has the same fields as TrainCourseBean's TaskListBean except resourceList, so the two
         * cannot be shared without mapping.
         */
        public static class TaskVOListBean {

            private String resourceName;
            private String teacherName;
            private String organName;
            private String resourceTypeLabel;
            private String createTime;
            private String taskLogo;
            private String teacherFace;
            /**
             * The id and uuid pair that EditWorkActivity needs to address this task's completion
             * record when work is submitted.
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

        public static class GameVOListBean {

            /**
             * Text fields of one game played that day; only timeCounts is numeric.
             */
            private String gameImg;
            private String curTrainGame;
            private String trainPurpose;
            private String organName;
            /**
             * Seconds.
             */
            private int timeCounts;

            public String getGameImg() {
                return gameImg;
            }

            public String getCurTrainGame() {
                return curTrainGame;
            }

            public String getTrainPurpose() {
                return trainPurpose;
            }

            public String getOrganName() {
                return organName;
            }

            /**
             * A raw second count; for example, 150 becomes 2 minutes 30 seconds only if the caller
             * converts it.
             */
            public int getTimeCounts() {
                return timeCounts;
            }
        }

        /**
         * One rehabilitation record. Serializable because it is passed to RecoveryDetailsActivity
         * in an Intent.
         */
        public static class RecordVOListBean implements Serializable {

            /**
             * Plain strings, which serialize with the record as they are.
             */
            private String teacherName;
            private String organName;
            private String teacherFace;
            private String createTime;
            private String trainCourseName;
            /**
             * HTML.
             */
            private String completeContent;
            /**
             * HTML.
             */
            private String trainContent;
            /**
             * HTML.
             */
            private String otherContent;
            /**
             * "" when there is no audio; must not be null.
             */
            private String completeAudioAddress;
            /**
             * "" when there is no audio; must not be null.
             */
            private String trainAudioAddress;
            /**
             * "" when there is no audio; must not be null.
             */
            private String otherAudioAddress;
            /**
             * These lists are written into the Intent along with the record, so the list objects
             * and each element in them must be serializable, or writing the extra throws.
             */
            private List<CompleteResourceListBean> completeResourceList;
            private List<TrainResourceListBean> trainResourceList;
            private List<OtherResourceListBean> otherResourceList;

            public String getTeacherName() {
                return teacherName;
            }

            public String getOrganName() {
                return organName;
            }

            public String getTeacherFace() {
                return teacherFace;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTrainCourseName() {
                return trainCourseName;
            }

            public String getCompleteContent() {
                return completeContent;
            }

            public String getTrainContent() {
                return trainContent;
            }

            public String getOtherContent() {
                return otherContent;
            }

            public String getCompleteAudioAddress() {
                return completeAudioAddress;
            }

            public String getTrainAudioAddress() {
                return trainAudioAddress;
            }

            public String getOtherAudioAddress() {
                return otherAudioAddress;
            }

            public List<CompleteResourceListBean> getCompleteResourceList() {
                return completeResourceList;
            }

            public List<TrainResourceListBean> getTrainResourceList() {
                return trainResourceList;
            }

            public List<OtherResourceListBean> getOtherResourceList() {
                return otherResourceList;
            }
        }

        /**
         * Unlike the game items, this timeCounts is a String and is null until the course has been
         * trained.
         */
        public static class CourseVOListBean {

            /**
             * An int id, so a missing id reads as 0.
             */
            private int id;
            private String curTrainHome;
            /**
             * An int count of trainings, 0 when the reply omits it, while timeCounts beside it is
             * then null.
             */
            private int trainTimes;
            /**
             * Null when not trained yet.
             */
            private String timeCounts;

            public int getId() {
                return id;
            }

            public String getCurTrainHome() {
                return curTrainHome;
            }

            public int getTrainTimes() {
                return trainTimes;
            }

            public String getTimeCounts() {
                return timeCounts;
            }
        }
    }
}
