/*
 * Holds the candy and gold coin log: a status code and one row per game record. Each row names the
 * game, its end time and the candy and coin counts it records.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the candy and gold coin log, one row per game record.
 */
public class CandyListBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String curTrainGame;
        private String endTime;
        /**
         * Primitive ints read 0 when the reply leaves them out, so a missing count and a zero
         * count look the same.
         */
        private int candyNum;
        private int goldCoinNum;

        public String getCurTrainGame() {
            return curTrainGame;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getCandyNum() {
            return candyNum;
        }

        public int getGoldCoinNum() {
            return goldCoinNum;
        }
    }
}
