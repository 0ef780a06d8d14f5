/*
 * Holds the child's teachers as a code and one row per teacher with id, uuid, name, organisation,
 * introduction and face image.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the child's teachers (ybk-user-parents/getTeacher/{userId}).
 */
public class TeacherListBean {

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
         * id reads 0 when missing; TeachDetailsBean's rows carry neither id nor uuid, so these
         * list rows are where both are found.
         */
        private int id;
        private String uuid;
        private String teacherName;
        private String orgName;
        private String introduction;
        private String teacherFace;

        public int getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getTeacherFace() {
            return teacherFace;
        }
    }
}
