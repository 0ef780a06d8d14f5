// Stand-in for Qiniu's ResponseInfo (com.qiniu.android.http), which no registry here serves in the called form: status of one upload.
package com.qiniu.android.http;

public final class ResponseInfo {

    /**
     * HTTP 状态码；请求未完成（文件不存在、网络错误）时为 -1
     */
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: statusCode:" + statusCode + ", error:" + error + "}";
    }
}
