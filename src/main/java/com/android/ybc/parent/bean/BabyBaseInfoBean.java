/*
 * Holds the reply to a child's profile request: a status code and a list of records. Each record
 * carries the child's avatar, name, age, sex, birthday, address and growth type names, plus the
 * parent's name, age and mobile number. Only getters are declared, so no code in this class
 * changes a field.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of a child's base information (ybk-user-student/information/{userId}/{uuid}); data[0] is
 * shown.
 */
public class BabyBaseInfoBean {

    private String code;
    /**
     * May be null or empty, and taking the first record then throws, so callers check it before
     * calling get(0).
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null; the first name is shown as the growth label.
         */
        private List<String> growthTypeNames;
        private String avatarUrl;
        private String realName;
        /**
         * Age is held as text and is never parsed here; parentAge is the same.
         */
        private String age;
        private String sexLabel;
        /**
         * "woman" or "man"; must not be null.
         */
        private String sex;
        private String birthday;
        private String address;
        private String parentName;
        private String parentAge;
        /**
         * The mobile number is a string, so leading zeros and any prefix come through unchanged.
         */
        private String parentMobile;

        public List<String> getGrowthTypeNames() {
            return growthTypeNames;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getRealName() {
            return realName;
        }

        public String getAge() {
            return age;
        }

        public String getSexLabel() {
            return sexLabel;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }

        public String getParentName() {
            return parentName;
        }

        public String getParentAge() {
            return parentAge;
        }

        public String getParentMobile() {
            return parentMobile;
        }
    }
}
