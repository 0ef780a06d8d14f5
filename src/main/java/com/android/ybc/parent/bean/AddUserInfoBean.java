package com.android.ybc.parent.bean;

/**
 * Reply of adding a child (POST ybk-user-student); only the status code is read.
 */
public class AddUserInfoBean {

    private String code;

    public String getCode() {
        return code;
    }
}
