/*
 * Mutable holder for one path string, null until setPath is called.
 */
package com.android.ybc.parent.bean;

public class BannerInfo {
    String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
