package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the user's organisations (ybk-user-organ/myOrgan/{userId}); only whether data is empty
 * is read.
 */
public class MyOrganBean {

    private String code;
    private List<?> data;

    public String getCode() {
        return code;
    }

    public List<?> getData() {
        return data;
    }
}
