/*
 * Holds the reply for one training game: a code and records. A record has the game's id, uuid,
 * names and image, its price and discount price, YES/NO flags for VIP-free and bought, three
 * training texts, a package name and a class name, the APK address, and a linked goods id and
 * uuid.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of one training game (ybk-user-game/{id}/{uuid}); data[0] is shown.
 */
public class GameDetailsBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String uuid;
        private String name;
        private String gameName;
        private String gameImg;
        /**
         * Both prices are strings, so any comparison of them is textual.
         */
        private String gamePrice;
        private String gameDiscountPrice;
        /**
         * "YES" or "NO".
         */
        private String vipFree;
        /**
         * "YES" or "NO".
         */
        private String bought;
        /**
         * The three training texts are taken as sent.
         */
        private String trainIntended;
        private String trainProgram;
        private String trainPurpose;
        /**
         * Two strings taken as sent; this class does not check them.
         */
        private String packName;
        private String className;
        /**
         * Download address of the game's APK.
         */
        private String gameUrl;
        /**
         * A second id and uuid pair, separate from the game's own id and uuid; goodsId reads 0
         * when it is missing.
         */
        private int goodsId;
        private String goodsUuid;

        public int getId() {
            return id;
        }

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameImg() {
            return gameImg;
        }

        public String getGamePrice() {
            return gamePrice;
        }

        public String getGameDiscountPrice() {
            return gameDiscountPrice;
        }

        public String getVipFree() {
            return vipFree;
        }

        public String getBought() {
            return bought;
        }

        public String getTrainIntended() {
            return trainIntended;
        }

        public String getTrainProgram() {
            return trainProgram;
        }

        public String getTrainPurpose() {
            return trainPurpose;
        }

        public String getPackName() {
            return packName;
        }

        public String getClassName() {
            return className;
        }

        public String getGameUrl() {
            return gameUrl;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsUuid() {
            return goodsUuid;
        }
    }
}
