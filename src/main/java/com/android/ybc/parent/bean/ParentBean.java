/*
 * Models the reply for one parenting article: rows with the title, visit count, favourite status,
 * image, HTML body and a nested share block.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of one parenting article (ybk-user-parenting-information/{id}/{uuid}); data[0] is shown.
 */
public class ParentBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * An int, so a missing key reads as 0 visits.
         */
        private int visitNumber;
        /**
         * "NOTCOLLECT" when the article is not a favourite; must not be null.
         */
        private String collectStatus;
        private String image;
        /**
         * HTML.
         */
        private String description;
        /**
         * Null when the row has no share key; check before reading the share text or URL.
         */
        private ShareBean share;

        public String getTitle() {
            return title;
        }

        public int getVisitNumber() {
            return visitNumber;
        }

        public String getCollectStatus() {
            return collectStatus;
        }

        public String getImage() {
            return image;
        }

        public String getDescription() {
            return description;
        }

        public ShareBean getShare() {
            return share;
        }

        /**
         * Share text and URL kept together; both are plain strings, and neither is checked here.
         */
        public static class ShareBean {

            private String shareDescription;
            private String shareUrl;

            public String getShareDescription() {
                return shareDescription;
            }

            public String getShareUrl() {
                return shareUrl;
            }
        }
    }
}
