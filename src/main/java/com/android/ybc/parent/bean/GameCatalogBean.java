/*
 * Holds the game catalog reply as a tree. Top-level entries carry a name and children, and each
 * ChildrenBean node carries an id, a uuid, two names, two images and children of its own type, so
 * the tree can nest to any depth. CrossTrainContentAdapter shows a top-level entry's name above a
 * grid of its children.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of the game catalog (ybk-user-game/getGameCatalog).
 */
public class GameCatalogBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * May be null; CrossTrainContentAdapter then shows an empty grid.
         */
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * One sub-catalog or game of a catalog entry.
         */
        public static class ChildrenBean {

            private int id;
            private String uuid;
            private String name;
            /**
             * One node type serves both sub-catalogs and games, so it has both name and gameName,
             * and both image and gameImg; a reader picks the pair that the node fills.
             */
            private String gameName;
            private String image;
            private String gameImg;
            /**
             * The same type again, so a node nests inside a node; it is null or empty where the
             * tree ends.
             */
            private List<ChildrenBean> children;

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

            public String getImage() {
                return image;
            }

            public String getGameImg() {
                return gameImg;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }
        }
    }
}
