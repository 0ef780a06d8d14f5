/*
 * Models the reply for one organisation: a code and message, then rows with the organisation's
 * name, HTML description, images, hours, contact fields and a list of its teachers.
 * OrgTeachersBean is the nested row for each teacher. Getters hand back fields as stored, lists
 * included, so a missing list is null rather than empty.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of one organisation (ybk-user-organ/userFindVO/...); data[0] is shown.
 */
public class OrganInfoBean {

    private String code;
    /**
     * Reply text; null when the key is absent.
     */
    private String message;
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

        private String organName;
        /**
         * HTML.
         */
        private String description;
        /**
         * Several images as strings, separate from the single logo string.
         */
        private List<String> organImage;
        private String logo;
        /**
         * schoolTime and homeTime are texts, not parsed times; nothing here checks their format.
         */
        private String schoolTime;
        private String homeTime;
        private String principal;
        private String mobile;
        private String address;
        /**
         * Null, not empty, when the reply has no orgTeachers key, so check before iterating.
         */
        private List<OrgTeachersBean> orgTeachers;

        public String getOrganName() {
            return organName;
        }

        public String getDescription() {
            return description;
        }

        public List<String> getOrganImage() {
            return organImage;
        }

        public String getLogo() {
            return logo;
        }

        public String getSchoolTime() {
            return schoolTime;
        }

        public String getHomeTime() {
            return homeTime;
        }

        public String getPrincipal() {
            return principal;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public List<OrgTeachersBean> getOrgTeachers() {
            return orgTeachers;
        }

        /**
         * Teacher row with name, introduction and face image text; it has no id or uuid, so these
         * rows cannot be matched to TeacherListBean entries by this class alone.
         */
        public static class OrgTeachersBean {

            private String teacherName;
            private String introduction;
            private String teacherFace;

            public String getTeacherName() {
                return teacherName;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getTeacherFace() {
                return teacherFace;
            }
        }
    }
}
