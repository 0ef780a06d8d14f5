/*
 * Keeps a static list of live activities so that all of them can be finished at once. Activities
 * add and remove themselves, and finishAll finishes each one not already finishing and then
 * empties the list. The list is a plain ArrayList with no locking.
 */
package com.android.ybc.parent.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录所有已创建的BaseActivity，用于退出登录或退出应用时一次关闭
 */
public class ActivityCollector {

    /**
     * Holds strong references, so an activity that never calls removeActivity stays reachable
     * until finishAll clears the list.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        // Removes by equals; an activity that is not in the list is ignored.
        activities.remove(activity);
    }

    /**
     * 关闭所有记录的Activity并清空集合
     */
    public static void finishAll() {
        // A copy is walked, so onDestroy removing entries cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Activities already finishing are skipped so that finish is not called on them twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared right away because finish takes effect later, and removals from a
        // later onDestroy then find nothing.
        activities.clear();
    }
}
