// Stand-in for JPushInterface (cn.jpush.android.api), which no registry here serves: no push service, only its state (init, stopped, alias, tags).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;
import java.util.UUID;

/**
 * Keeps JPush's state without any push service. init makes a random registration id and keeps it
 * in SharedPreferences, stopPush and resumePush only flip a stored flag, and alias and tags sit in
 * static fields.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";

    private static boolean sDebugMode;
    private static boolean sInitialized;
    private static String sAlias;
    private static Set<String> sTags;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * 首次初始化时生成注册码并保存
     */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (!sp.contains("registrationId")) {
            sp.edit().putString("registrationId", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        sInitialized = true;
        log("init");
    }

    /**
     * 未初始化时返回空字符串
     */
    public static String getRegistrationID(Context context) {
        if (!sInitialized) {
            return "";
        }
        return prefs(context).getString("registrationId", "");
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
        log("stopPush");
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
        log("resumePush");
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    /**
     * 保存别名和标签，并在主线程回调 gotResult(0, alias, tags)
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        sAlias = alias;
        sTags = tags;
        log("setAliasAndTags " + alias + " " + tags);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
        log("deleteAlias " + sequence);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String msg) {
        if (sDebugMode) {
            Log.d(TAG, msg);
        }
    }
}
