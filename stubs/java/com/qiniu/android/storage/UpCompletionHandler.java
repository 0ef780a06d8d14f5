// Stand-in for Qiniu's UpCompletionHandler (com.qiniu.android.storage), which no registry here serves in the called form: upload result callback.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    /**
     * 在主线程调用；response 为服务端返回的 JSON，无法解析时为 null
     */
    void complete(String key, ResponseInfo info, JSONObject response);
}
