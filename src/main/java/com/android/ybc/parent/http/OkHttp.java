/*
 * Wraps one OkHttpClient behind a lazily created, double-checked singleton. runGet, postDataAsyn
 * and both put overloads build a request and pass it to enqueue, which adds the token header when
 * the token is non-empty and runs the call asynchronously. Each call reaches one NetCall method:
 * failed for a transport error or an unreadable body, and success with the body text otherwise,
 * whatever the HTTP status.
 */
package com.android.ybc.parent.http;

import android.app.Activity;
import android.text.TextUtils;

import com.android.ybc.parent.util.SharedPreferencesUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 全局唯一的网络请求封装。回调运行在OkHttp的线程上，由调用方自己切回主线程（Handler）。
 * 登录令牌放在请求头 X-APP-TOKEN 中。
 */
public class OkHttp {

    /**
     * The JSON body type with UTF-8, used for every POST and PUT body, including empty ones.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String TOKEN_HEADER = "X-APP-TOKEN";

    /** 请求失败（连不上、超时）时给用户的提示 */
    public static final String NETWORK_ERROR = "网络异常，请稍后重试";

    /**
     * volatile makes a thread that sees a non-null instance also see its fully built client, which
     * double-checked locking needs.
     */
    private static volatile OkHttp instance;
    private final OkHttpClient client;

    private OkHttp() {
        // Connect waits up to 10 seconds and read and write up to 20 each; a timeout arrives
        // through onFailure as an IOException.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttp getInstance() {
        // The check is repeated inside the lock so that two threads racing here build only one
        // client.
        if (instance == null) {
            synchronized (OkHttp.class) {
                if (instance == null) {
                    instance = new OkHttp();
                }
            }
        }
        return instance;
    }

    /**
     * GET请求，令牌由调用方传入
     */
    public void runGet(Activity activity, String url, String token, NetCall netCall) {
        Request.Builder builder = new Request.Builder().url(url).get();
        enqueue(builder, token, netCall);
    }

    /**
     * POST请求，JSON请求体（为null时发送空的请求体），令牌取本地保存的
     */
    public void postDataAsyn(Activity activity, String url, JSONObject json, NetCall netCall) {
        // The POST token comes from SharedPreferencesUtils at call time, not from the caller,
        // unlike runGet.
        Request.Builder builder = new Request.Builder().url(url).post(jsonBody(json));
        enqueue(builder, SharedPreferencesUtils.getToken(), netCall);
    }

    /**
     * PUT请求，JSON请求体（可为null），令牌取本地保存的
     */
    public void put(Activity activity, String url, JSONObject json, NetCall netCall) {
        Request.Builder builder = new Request.Builder().url(url).put(jsonBody(json));
        enqueue(builder, SharedPreferencesUtils.getToken(), netCall);
    }

    /**
     * 不带请求体的PUT请求
     */
    public void put(String url, NetCall netCall) {
        put(null, url, null, netCall);
    }

    private RequestBody jsonBody(JSONObject json) {
        // OkHttp requires a body for POST and PUT, so a null JSON object becomes a zero-length
        // body that still has the JSON content type.
        return RequestBody.create(JSON, json == null ? "" : json.toString());
    }

    private void enqueue(Request.Builder builder, String token, final NetCall netCall) {
        // A null or empty token means the header is left off and the request goes out without it.
        if (!TextUtils.isEmpty(token)) {
            builder.header(TOKEN_HEADER, token);
        }
        // Callbacks run on an OkHttp worker thread, so NetCall code must not touch views directly.
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                netCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 服务端的结果码在返回的JSON里（code），所以有响应体就交给调用方解析
                String body;
                // Try-with-resources closes the body after string() reads it in full, which frees
                // the connection for reuse.
                try (ResponseBody responseBody = response.body()) {
                    // A missing body reaches success as "", so a caller's JSON parse then fails on
                    // empty text.
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    netCall.failed(call, e);
                    return;
                }
                // success is called outside the try, so an IOException it throws leaves onResponse
                // instead of being reported again as failed.
                netCall.success(call, body);
            }
        });
    }

    public interface NetCall {
        void success(Call call, String response) throws IOException;

        void failed(Call call, IOException e);
    }
}
