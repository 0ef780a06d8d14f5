// Stand-in for XUpdate's UpdateError (com.xuexiang.xupdate.entity), which no registry here serves: why a check or download ended without an update.
package com.xuexiang.xupdate.entity;

public class UpdateError {

    /** 未初始化（没有 IUpdateHttpService 或 IUpdateParser） */
    public static final int CHECK_NOT_INIT = 2000;
    /** 未给出检查地址 */
    public static final int CHECK_NO_URL = 2001;
    /** 检查请求失败 */
    public static final int CHECK_REQUEST_FAILED = 2002;
    /** 回复无法解析 */
    public static final int CHECK_PARSE_FAILED = 2003;
    /** 没有新版本 */
    public static final int CHECK_NO_NEW_VERSION = 2004;
    /** 下载失败 */
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;
    private final String message;

    public UpdateError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "[" + code + "]" + message;
    }
}
