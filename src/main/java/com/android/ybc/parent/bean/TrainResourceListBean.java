package com.android.ybc.parent.bean;

import java.io.Serializable;

/**
 * One picture or video of a record's training content. Serializable because the record is passed in
 * an Intent.
 */
public class TrainResourceListBean implements Serializable {

    /**
     * "picture" or "video".
     */
    private String resourceType;
    private String address;

    public String getResourceType() {
        return resourceType;
    }

    public String getAddress() {
        return address;
    }
}
