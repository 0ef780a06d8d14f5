package com.android.ybc.parent.bean;

/**
 * Reply that only carries a status code and a message.
 */
public class UtilsBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
