// Stand-in for Qiniu's UploadManager (com.qiniu.android.storage), which no registry here serves in the called form: form upload (multipart POST) to Configuration.uploadHost.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 表单字段：token、key（为 null 时不传，由服务端命名）、file。结果在主线程回调
     */
    public void put(String filePath, final String key, String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            // A missing file gives status -1 here, the same code used for network failures. Qiniu
            // reports file errors with their own negative codes.
            complete(handler, key, new ResponseInfo(-1, "file not found: " + filePath), null);
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token);
        if (key != null) {
            body.addFormDataPart("key", key);
        }
        body.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // Always one multipart POST to uploadHost. Qiniu picks the host from the token's zone and
        // switches to block upload for large files.
        Request request = new Request.Builder().url(Configuration.uploadHost).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(handler, key, new ResponseInfo(-1, e.toString()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                JSONObject json = null;
                try {
                    json = new JSONObject(text);
                } catch (JSONException ignored) {
                    // 非 JSON 回复：response 为 null
                }
                String error;
                if (json == null) {
                    error = "reply is not JSON: " + text;
                } else {
                    error = response.code() == 200 ? null : json.optString("error", text);
                }
                complete(handler, key, new ResponseInfo(response.code(), error), json);
            }
        });
    }

    private void complete(final UpCompletionHandler handler, final String key, final ResponseInfo info,
                          final JSONObject json) {
        mainHandler.post(() -> handler.complete(key, info, json));
    }
}
