package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the Qiniu upload token (qinniuyun/getUpToken); data[0] holds the token and the file
 * host.
 */
public class QiNiuYunTokenBean {

    private String code;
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

        private String buckethostname;
        private String token;

        public String getBuckethostname() {
            return buckethostname;
        }

        public String getToken() {
            return token;
        }
    }
}
