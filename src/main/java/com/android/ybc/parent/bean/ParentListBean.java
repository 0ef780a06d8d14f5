/*
 * Holds one page of parenting articles: a code, the total page count and rows with link, title,
 * visit count and image.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of a page of parenting articles (ybk-user-parenting-information/page/...).
 */
public class ParentListBean {

    private String code;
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

        /**
         * The row's own link text, returned as stored with no check that it is a valid URL.
         */
        private String linkUrl;
        private String title;
        private int visitNumber;
        private String image;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getVisitNumber() {
            return visitNumber;
        }

        public String getImage() {
            return image;
        }
    }
}
