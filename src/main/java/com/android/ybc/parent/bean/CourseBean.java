/*
 * Holds one course reply: a code, a message and a list whose records describe the course. A record
 * has its id and uuid, its title, YES/NO flags for VIP-free, bought and free, three price strings,
 * a learner count, the teacher's profile, an HTML description, its favourite state, a list of
 * course resources and a share block. Prices are strings, so a comparison with "0.00" is textual:
 * a price sent as "0" or "0.0" would not match.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of one video course (ybk-class-show/{id}); data[0] is shown.
 */
public class CourseBean {

    private String code;
    private String message;
    /**
     * May be null or empty, so callers check it before reading the first record.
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

        private int id;
        private String uuid;
        private String title;
        /**
         * "YES" or "NO".
         */
        private String vipFree;
        /**
         * "YES" or "NO".
         */
        private String bought;
        /**
         * "YES" or "NO".
         */
        private String free;
        /**
         * Compared with "0.00" to tell a free course.
         */
        private String coursePrice;
        /**
         * The VIP and original prices are text as well; no arithmetic happens here, so any
         * formatting comes from the server.
         */
        private String courseVipPrice;
        private String courseOriginalPrice;
        /**
         * Reads 0 when the reply leaves it out.
         */
        private int learnCount;
        private String teacherFace;
        private String teacherName;
        private String teacherDesc;
        /**
         * HTML.
         */
        private String describable;
        /**
         * "NOTCOLLECT" when the course is not a favourite.
         */
        private String collectStatusType;
        /**
         * May be null or empty; each entry carries only a resource address.
         */
        private List<ClassShowCourseListBean> classShowCourseList;
        /**
         * Null when the reply has no share block, and the share getters cannot be reached then.
         */
        private ShareBean share;

        public int getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }

        public String getTitle() {
            return title;
        }

        public String getVipFree() {
            return vipFree;
        }

        public String getBought() {
            return bought;
        }

        public String getFree() {
            return free;
        }

        public String getCoursePrice() {
            return coursePrice;
        }

        public String getCourseVipPrice() {
            return courseVipPrice;
        }

        public String getCourseOriginalPrice() {
            return courseOriginalPrice;
        }

        public int getLearnCount() {
            return learnCount;
        }

        public String getTeacherFace() {
            return teacherFace;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherDesc() {
            return teacherDesc;
        }

        public String getDescribable() {
            return describable;
        }

        public String getCollectStatusType() {
            return collectStatusType;
        }

        public List<ClassShowCourseListBean> getClassShowCourseList() {
            return classShowCourseList;
        }

        public ShareBean getShare() {
            return share;
        }

        public static class ClassShowCourseListBean {

            /**
             * The address is kept as the server sent it and is not parsed here.
             */
            private String resourceUrl;

            public String getResourceUrl() {
                return resourceUrl;
            }
        }

        public static class ShareBean {

            /**
             * The three strings give a share its title, its description and its link.
             */
            private String shareTitle;
            private String shareDescription;
            private String shareUrl;

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareDescription() {
                return shareDescription;
            }

            public String getShareUrl() {
                return shareUrl;
            }
        }
    }
}
