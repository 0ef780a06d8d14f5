/*
 * Holds one page of messages: a code, the total page count and rows of title, content and creation
 * time, each returned unchanged.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of a page of messages (ybk-message-notification/page/...).
 */
public class MessageBean {

    private String code;
    /**
     * Compare a requested page number with it to know whether more pages exist; a missing key
     * reads 0.
     */
    private int pageCount;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
