/*
 * Holds a list of games with ids, names, purpose, image, VIP flag and prices; each getter returns
 * its field unchanged.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the recommended games or of the games of a catalog (ybk-user-game/...).
 */
public class RecommentGameBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id reads 0 and uuid null when their keys are missing.
         */
        private int id;
        private String uuid;
        private String gameName;
        private String trainPurpose;
        private String name;
        private String gameImg;
        /**
         * "YES" or "NO".
         */
        private String vipFree;
        /**
         * Both prices are strings, not numbers, so they must be parsed before comparing; for
         * example Double.valueOf("9.9") gives 9.9, and a null price throws.
         */
        private String gameDiscountPrice;
        private String gamePrice;

        public int getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }

        public String getGameName() {
            return gameName;
        }

        public String getTrainPurpose() {
            return trainPurpose;
        }

        public String getName() {
            return name;
        }

        public String getGameImg() {
            return gameImg;
        }

        public String getVipFree() {
            return vipFree;
        }

        public String getGameDiscountPrice() {
            return gameDiscountPrice;
        }

        public String getGamePrice() {
            return gamePrice;
        }
    }
}
