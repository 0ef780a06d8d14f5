/*
 * Application subclass that, when the process starts, stores itself in a static field and
 * initialises toasts and an activity list. Only if SharedPreferencesUtils.getAccessContent()
 * returns true does it run startSDK, which starts push, update checking and crash collection.
 * startSDK reads the static instance, so it works only after onCreate has set it. Activities are
 * recorded through addRegisterActivity, and clearRegisterClass finishes every recorded one except
 * the main screen and then empties the list.
 */
package com.android.ybc.parent.base;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.android.ybc.parent.update.CustomUpdateParser;
import com.android.ybc.parent.update.OKHttpUpdateHttpService;
import com.android.ybc.parent.util.CollectCrashHandler;
import com.android.ybc.parent.util.JPushSetUtil;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.hjq.toast.ToastUtils;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.X509TrustManager;

public class APP extends Application {
    /**
     * Set in onCreate and read by startSDK and getApp; static code reaches the Context through
     * this field.
     */
    private static APP instance;

    /**
     * 记录已开启的Activity
     */
    private List<Activity> registerActivityList;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("执行了","2222");
        instance = this;
        ToastUtils.init(this);
        registerActivityList = new LinkedList<>();
        if (SharedPreferencesUtils.getAccessContent()){
            startSDK();
        }
    }


    /**
     * Public and static, so it can also run outside onCreate, for example once the access flag
     * becomes true; it depends on instance already being set.
     */
    public static void startSDK(){
        JPushSetUtil.getInstance().init(instance);
        // Configures the update library with debug logging, checks on any network, POST requests
        // in manual mode, versionCode and appName sent with each check, the custom parser and an
        // OkHttp-backed service.
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)               //不限于wifi下检查版本更新
                .isGet(false)                     //使用post请求检查版本
                .isAutoMode(false)               //默认设置非自动模式，可根据具体使用配置
                .param("versionCode", UpdateUtils.getVersionCode(instance))          //设置默认公共请求参数
                .param("appName", "医佰康家长端")
                .setIUpdateParser(new CustomUpdateParser())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        //没有新版本(2004)时不提示
                        if(error.getCode() != 2004) {
                            ToastUtils.show(error.toString());
                        }
                    }
                })
                .supportSilentInstall(true)
                .setIUpdateHttpService(new OKHttpUpdateHttpService(true))
                .init(instance);
        //各种手机的兼容性问题收集
        CollectCrashHandler.newInstance(instance);
    }

    /**
     * 添加activity到集合
     * @param activity
     */
    public void addRegisterActivity(Activity activity) {
        registerActivityList.add(activity);
        Log.e("当前activity开启数量：",""+registerActivityList.size());
    }


    /**
     * 清除集合并关闭除主页外的Activity
     */
    public void clearRegisterClass(){
        for (Activity activity : registerActivityList) {
            if (activity == null)
                continue;
            // getLocalClassName is relative to the package, so package com.android.ybc.parent plus
            // ui.MainActivity rebuilds the full name compared below; any other activity is
            // finished.
            String activityName=activity.getPackageName()+"."+activity.getLocalClassName();
            if (!activityName.equals("com.android.ybc.parent.ui.MainActivity")) {
                activity.finish();
            }
        }
        // The list is emptied only after the loop, which also drops the main activity's entry,
        // because removing entries inside the for-each would break its iterator.
        registerActivityList.clear();
    }

    //实例化Application
    public static APP getApp() {
        // Returns the instance stored by onCreate. Only if it is still null does it build one
        // under the class lock and call onCreate on it, and the second null check stops two
        // threads from both doing so.
        if (instance == null) {
            synchronized (APP.class) {
                if (instance == null) {
                    instance = new APP();
                    instance.onCreate();
                }
            }
        }
        return instance;
    }
    class TrustAllCerts implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }


}
