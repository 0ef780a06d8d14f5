package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of a game's signed download address (ybk-user-common/getOssAuthUrl).
 */
public class ToGameBean {

    private String code;
    private List<?> data;

    public String getCode() {
        return code;
    }

    public List<?> getData() {
        return data;
    }
}
