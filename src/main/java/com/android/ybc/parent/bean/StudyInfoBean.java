/*
 * Holds the parent's children as a code and one row per child with numeric id, uuid, real name and
 * avatar.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the parent's children (ybk-user-student); an empty list means no child is added yet.
 */
public class StudyInfoBean {

    private String code;
    /**
     * Null when the key is absent, which differs from an empty list; check for null before calling
     * isEmpty.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String uuid;
        private String realName;
        private String avatarUrl;

        public int getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }

        public String getRealName() {
            return realName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
