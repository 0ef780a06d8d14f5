/*
 * Holds the favourites reply: a status code and a list of items. Each item has an image, a display
 * name, a view count, a type string and the content's numeric id and uuid. The type string also
 * serves as the path part of a cancel request, as its field comment notes.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the favourites list.
 */
public class CollectBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String image;
        private String showName;
        private int viewCount;
        /**
         * Also the last path part of the cancel request, e.g. "HOMECOURSE".
         */
        private String collectsType;
        /**
         * contentId and contentUuid together name the favourite content; contentId reads 0 when it
         * is missing.
         */
        private int contentId;
        private String contentUuid;

        public String getImage() {
            return image;
        }

        public String getShowName() {
            return showName;
        }

        public int getViewCount() {
            return viewCount;
        }

        public String getCollectsType() {
            return collectsType;
        }

        public int getContentId() {
            return contentId;
        }

        public String getContentUuid() {
            return contentUuid;
        }
    }
}
