// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry here serves: keeps the global update settings; checks run through UpdateManager.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.LinkedHashMap;
import java.util.Map;

public class XUpdate {

    static final String TAG = "XUpdate";

    private static XUpdate sInstance;

    Application context;
    boolean debug;
    boolean wifiOnly;
    boolean isGet;
    boolean autoMode;
    boolean silentInstall;
    final Map<String, Object> params = new LinkedHashMap<>();
    IUpdateParser updateParser;
    IUpdateHttpService updateHttpService;
    OnUpdateFailureListener failureListener;

    private XUpdate() {
    }

    public static synchronized XUpdate get() {
        if (sInstance == null) {
            sInstance = new XUpdate();
        }
        return sInstance;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * 只保存：不检查网络类型
     */
    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    /**
     * false 时检查请求走 asyncPost
     */
    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    /**
     * 只保存：发现新版本时总是交给 IUpdatePrompter
     */
    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    /**
     * 每次检查都带上的公共参数
     */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setIUpdateParser(IUpdateParser parser) {
        updateParser = parser;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    /**
     * 只保存：这里不安装
     */
    public XUpdate supportSilentInstall(boolean silentInstall) {
        this.silentInstall = silentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        updateHttpService = service;
        return this;
    }

    public void init(Application application) {
        context = application;
    }

    void onUpdateError(UpdateError error) {
        log("update error " + error);
        if (failureListener != null) {
            failureListener.onFailure(error);
        }
    }

    void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
