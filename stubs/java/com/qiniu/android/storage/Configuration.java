// Stand-in for Qiniu's Configuration (com.qiniu.android.storage), which no registry here serves in the called form: upload settings.
package com.qiniu.android.storage;

public final class Configuration {

    /**
     * 上传地址（表单上传 POST 到此地址），运行和测试时指向本地服务
     */
    public static String uploadHost = "http://127.0.0.1/";

    final int connectTimeout;
    final int responseTimeout;
    final boolean useHttps;
    final boolean useConcurrentResumeUpload;
    final int concurrentTaskCount;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
        useHttps = builder.useHttps;
        useConcurrentResumeUpload = builder.useConcurrentResumeUpload;
        concurrentTaskCount = builder.concurrentTaskCount;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private boolean useHttps = true;
        private boolean useConcurrentResumeUpload;
        private int concurrentTaskCount = 3;

        /**
         * 单位 s
         */
        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        /**
         * 单位 s
         */
        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        /**
         * 只保存；上传地址由 uploadHost 决定
         */
        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        /**
         * Stored, but this stub's UploadManager never reads it and always sends one form upload.
         * The real library can upload blocks concurrently.
         */
        public Builder useConcurrentResumeUpload(boolean use) {
            useConcurrentResumeUpload = use;
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            concurrentTaskCount = count;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
