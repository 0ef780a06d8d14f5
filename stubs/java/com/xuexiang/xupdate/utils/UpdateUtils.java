// Stand-in for XUpdate's UpdateUtils (com.xuexiang.xupdate.utils), which no registry here serves: reads the installed version code.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class UpdateUtils {

    private UpdateUtils() {
    }

    /**
     * 读取失败时返回 -1
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
