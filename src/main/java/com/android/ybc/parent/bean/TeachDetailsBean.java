/*
 * Models the reply for one teacher: rows with name, face image, sex, organisation name and
 * introduction.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of one teacher (ybk-user-parents/teacherDetail/...); data[0] is shown.
 */
public class TeachDetailsBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String teacherName;
        private String teacherFace;
        /**
         * "woman" or "man"; must not be null.
         */
        private String sex;
        /**
         * Named orgName here but organName in OrganInfoBean and HomeWorkBean, so the same kind of
         * value has two field names across these beans.
         */
        private String orgName;
        private String introduction;

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherFace() {
            return teacherFace;
        }

        public String getSex() {
            return sex;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
