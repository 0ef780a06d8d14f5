/*
 * Holds the parent's feedback reply: a code, a message and records. Each record has its creation
 * time, the remark text, the follow-up status and the reply content.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the parent's feedback records.
 */
public class FeedBackBean {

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

        /**
         * The time and the remark are strings taken as sent.
         */
        private String createTime;
        private String remark;
        /**
         * "已跟进" once followed up; must not be null.
         */
        private String feedbackStatus;
        /**
         * The reply text is held apart from feedbackStatus, and no method here links the two.
         */
        private String replyContent;

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getFeedbackStatus() {
            return feedbackStatus;
        }

        public String getReplyContent() {
            return replyContent;
        }
    }
}
