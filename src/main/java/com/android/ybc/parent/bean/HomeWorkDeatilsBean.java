/*
 * Models the reply for one homework task: a code and message, then rows carrying the task text,
 * the teacher's review and two resource lists. ResourceListBean lists what the teacher attached
 * and CompletionResourceListBean what the child submitted. Both can carry a GameDataBean, the
 * second by reusing the nested ResourceListBean type. Every getter returns its field as stored, so
 * no value is checked or defaulted here.
 */
package com.android.ybc.parent.bean;

import java.util.List;

/**
 * Reply of one homework task (ybk-user-task-student/resourceCompletion/{id}/{uuid}); data[0] is
 * shown.
 */
public class HomeWorkDeatilsBean {

    private String code;
    /**
     * Reply text; null when the key is absent.
     */
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String resourceName;
        private String createTime;
        private String resourceTypeLabel;
        /**
         * "待提交" or "已提交"; must not be null.
         */
        private String completionStatusLabel;
        private String teacherFace;
        private String teacherName;
        private String organName;
        /**
         * "YES" once the teacher has reviewed it.
         */
        private String approved;
        /**
         * Review text; nothing here ties it to approved, so it may be set or null whatever
         * approved holds.
         */
        private String approveDetail;
        /**
         * HTML.
         */
        private String taskContent;
        private String taskDetail;
        /**
         * Both resource lists are null, not empty, when their key is absent, so iterate only after
         * a null check.
         */
        private List<ResourceListBean> resourceList;
        private List<CompletionResourceListBean> completionResourceList;

        public String getResourceName() {
            return resourceName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getResourceTypeLabel() {
            return resourceTypeLabel;
        }

        public String getCompletionStatusLabel() {
            return completionStatusLabel;
        }

        public String getTeacherFace() {
            return teacherFace;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getOrganName() {
            return organName;
        }

        public String getApproved() {
            return approved;
        }

        public String getApproveDetail() {
            return approveDetail;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public String getTaskDetail() {
            return taskDetail;
        }

        public List<ResourceListBean> getResourceList() {
            return resourceList;
        }

        public List<CompletionResourceListBean> getCompletionResourceList() {
            return completionResourceList;
        }

        /**
         * One resource the teacher attached to the task.
         */
        public static class ResourceListBean {

            /**
             * "picture", "audio", "video", "game", "file", "other" or "text".
             */
            private String type;
            /**
             * A display text kept apart from type; only type holds the lowercase codes listed
             * above.
             */
            private String typeLabel;
            private String address;
            /**
             * Held as an object of its own; null when the row has no gameData key.
             */
            private GameDataBean gameData;

            public String getType() {
                return type;
            }

            public String getTypeLabel() {
                return typeLabel;
            }

            public String getAddress() {
                return address;
            }

            public GameDataBean getGameData() {
                return gameData;
            }

            public static class GameDataBean {

                /**
                 * An int, so a missing key reads as 0, which cannot be told apart from a real id
                 * of 0.
                 */
                private int id;
                /**
                 * packName and className are stored as plain text; nothing here checks that they
                 * name an installed package or class.
                 */
                private String packName;
                private String className;
                private String gameName;
                private String gameUrl;

                public int getId() {
                    return id;
                }

                public String getPackName() {
                    return packName;
                }

                public String getClassName() {
                    return className;
                }

                public String getGameName() {
                    return gameName;
                }

                public String getGameUrl() {
                    return gameUrl;
                }
            }
        }

        /**
         * One resource the child submitted.
         */
        public static class CompletionResourceListBean {

            /**
             * "PICTURE", "AUDIO", "VIDEO", "GAME", "FILE" or "OTHER".
             */
            private String resourceType;
            /**
             * Same shape as ResourceListBean's address and gameData, but the type codes above are
             * upper case, so a comparison written for one list, such as "video".equals(type),
             * misses "VIDEO" in the other unless case is ignored.
             */
            private String address;
            /**
             * Reuses the teacher-side GameDataBean, so a change to that class changes both lists.
             */
            private ResourceListBean.GameDataBean gameData;

            public String getResourceType() {
                return resourceType;
            }

            public String getAddress() {
                return address;
            }

            public ResourceListBean.GameDataBean getGameData() {
                return gameData;
            }
        }
    }
}
