package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the candy and gold coin totals; data[0] holds both counts.
 */
public class CandyCountBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int candyNumCount;
        private int goldCoinNumCount;

        public int getCandyNumCount() {
            return candyNumCount;
        }

        public int getGoldCoinNumCount() {
            return goldCoinNumCount;
        }
    }
}
