/*
 * Wraps one SharedPreferences file per instance: init stores the application context, setSPName
 * opens the file, and the get and put methods use it. setSPName must be called first, because sp
 * stays null until then.
 */
package com.android.ybc.parent.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences读写，先用 setSPName 选定文件。
 * 崩溃记录写完后进程会被结束，所以这里同步提交（commit）。
 */
public class SPUtils {

    private final Context mContext;
    private SharedPreferences sp;

    private SPUtils(Context context) {
        // The application context is kept so that an instance never holds on to an Activity.
        mContext = context.getApplicationContext();
    }

    public static SPUtils init(Context context) {
        return new SPUtils(context);
    }

    public SPUtils setSPName(String spName) {
        sp = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
        return this;
    }

    public String getString(String key) {
        // A missing key reads as "".
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }
}
