package com.android.ybc.parent.bean;

/**
 * Placeholder row of the video and training report lists.
 */
public class HomeBean {

    private int num;

    public void setNum(int num) {
        this.num = num;
    }
}
