/*
 * Static getters and setters for the saved session and settings, each reading or writing one fixed
 * key of the same file. Strings are written with apply, so following reads see the new value at
 * once while the disk write finishes in the background. Missing strings read as "", except the
 * upload token, which reads as null.
 */
package com.android.ybc.parent.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.ybc.parent.base.APP;

/**
 * 本地保存的登录信息和设置，全部放在同一个SharedPreferences文件中。
 * 使用APP的实例作为Context，APP.onCreate 设置实例后即可使用。
 */
public class SharedPreferencesUtils {

    /**
     * Renaming the file or any key below leaves values saved under the old name unread.
     */
    private static final String FILE_NAME = "ybc_parent";

    private static final String TOKEN = "token";
    private static final String USER_ID = "userId";
    private static final String UUID = "uuid";
    private static final String USER_UUID = "userUuid";
    private static final String STUDY_INFO_BEAN = "studyInfoBean";
    private static final String LOGIN_BEAN = "loginBean";
    private static final String VIP = "vip";
    private static final String QI_NIU_TOKEN = "qiNiuToken";
    private static final String CODE = "code";
    private static final String ACCESS_CONTENT = "accessContent";

    private static SharedPreferences sp() {
        // Within a process, getSharedPreferences returns the same cached instance for a name, so
        // looking it up on every call is cheap.
        return APP.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    private static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    //登录令牌，未登录或退出登录时为""
    public static String getToken() {
        return getString(TOKEN, "");
    }

    public static void putToken(String token) {
        putString(TOKEN, token);
    }

    //当前孩子的id
    public static String getUserId() {
        return getString(USER_ID, "");
    }

    public static void putUserId(String userId) {
        putString(USER_ID, userId);
    }

    public static String getUuid() {
        return getString(UUID, "");
    }

    public static void putUuid(String uuid) {
        putString(UUID, uuid);
    }

    public static String getUserUuid() {
        return getString(USER_UUID, "");
    }

    public static void putUserUuid(String userUuid) {
        putString(USER_UUID, userUuid);
    }

    //孩子信息接口返回的JSON
    public static String getstudyInfoBean() {
        return getString(STUDY_INFO_BEAN, "");
    }

    public static void putStudyInfoBean(String json) {
        putString(STUDY_INFO_BEAN, json);
    }

    //登录接口返回的JSON
    public static void putLoginBean(String json) {
        putString(LOGIN_BEAN, json);
    }

    //会员状态（YES/NO），未保存时为""
    public static String getVip() {
        return getString(VIP, "");
    }

    public static void putVip(String vip) {
        putString(VIP, vip);
    }

    //七牛云上传令牌，未获取时为null
    public static String getQiNiuYunToken() {
        // The default is null rather than "", so callers should check for null. A stored empty
        // string still reads as "".
        return getString(QI_NIU_TOKEN, null);
    }

    public static void putQiNiuToken(String token) {
        putString(QI_NIU_TOKEN, token);
    }

    //微信授权返回的code
    public static void putCode(String code) {
        putString(CODE, code);
    }

    //是否已同意隐私政策
    public static boolean getAccessContent() {
        // This reads false until putAccessContent(true) has been called.
        return sp().getBoolean(ACCESS_CONTENT, false);
    }

    public static void putAccessContent(boolean access) {
        sp().edit().putBoolean(ACCESS_CONTENT, access).apply();
    }
}
