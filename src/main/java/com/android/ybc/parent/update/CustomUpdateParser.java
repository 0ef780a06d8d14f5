/*
 * Turns the version-check reply into an XUpdate UpdateEntity. Only the first element of data is
 * read, and whether an update exists is decided by comparing its versionCode with the installed
 * one.
 */
package com.android.ybc.parent.update;

import com.android.ybc.parent.base.APP;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析版本检查接口 open/ybk-common/byAppName 的返回：
 * {"code":"A00000","message":..,"data":[{"versionCode":int,"versionName":..,"updateContent":..,"downloadUrl":..,"forceUpdate":"YES/NO"}]}
 * data 为空或版本号不大于当前应用的版本号时没有更新。
 */
public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        JSONObject reply = new JSONObject(json);
        // Any code other than A00000 throws, and the server's message becomes the exception text
        // for the caller.
        if (!"A00000".equals(reply.optString("code"))) {
            throw new Exception(reply.optString("message"));
        }
        JSONArray data = reply.optJSONArray("data");
        if (data == null || data.length() == 0) {
            return new UpdateEntity().setHasUpdate(false);
        }
        JSONObject version = data.getJSONObject(0);
        // If versionCode is missing or not a number, optInt yields 0, which is never greater than
        // an installed version code. For example, server 12 against installed 11 gives hasUpdate
        // true, and 11 against 11 gives false.
        int versionCode = version.optInt("versionCode");
        // Only the exact string "YES" forces the update; "yes", "NO" or a missing field give
        // false.
        return new UpdateEntity()
                .setHasUpdate(versionCode > UpdateUtils.getVersionCode(APP.getApp()))
                .setForce("YES".equals(version.optString("forceUpdate")))
                .setVersionCode(versionCode)
                .setVersionName(version.optString("versionName"))
                .setUpdateContent(version.optString("updateContent"))
                .setDownloadUrl(version.optString("downloadUrl"));
    }
}
