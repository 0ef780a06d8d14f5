package com.android.ybc.parent.bean;

/**
 * Reply of leaving an organisation or cancelling a favourite: status code and message.
 */
public class ExitOrganBean {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
