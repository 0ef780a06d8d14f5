/*
 * Turns a TagAliasBean into one JPush call: the bean's isAliasAction flag picks alias or tags, and
 * its action picks set or delete. A single shared instance comes from getInstance, which is
 * synchronized so concurrent first calls create only one. The set calls report through a callback
 * that only logs the result with the caller's sequence. No state is kept between calls.
 */
package com.android.ybc.parent.util;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * 极光推送别名、标签的设置和删除
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "JPush_TagAlias";

    //与 JPushSetUtil 中的 action 值一致
    static final int ACTION_SET = 2;
    static final int ACTION_DELETE = 3;

    private static TagAliasOperatorHelper sInstance;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TagAliasOperatorHelper();
        }
        return sInstance;
    }

    /**
     * 按 bean 中的 action 设置或删除别名/标签；alias、tags 为null（不合法）时不发请求
     */
    public void handleAction(Context context, final int sequence, TagAliasBean tagAliasBean) {
        // No context or no bean means no request and no log.
        if (context == null || tagAliasBean == null) {
            return;
        }
        TagAliasCallback callback = new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                Log.e(TAG, "sequence:" + sequence + " code:" + code + " alias:" + alias + " tags:" + tags);
            }
        };
        // An action other than ACTION_SET or ACTION_DELETE sends nothing on either branch.
        if (tagAliasBean.isAliasAction) {
            if (tagAliasBean.action == ACTION_DELETE) {
                // Deleting the alias passes only the sequence and not the local callback, so its
                // result is not logged here.
                JPushInterface.deleteAlias(context, sequence);
            } else if (tagAliasBean.action == ACTION_SET && tagAliasBean.alias != null) {
                // 标签传null表示不修改标签
                JPushInterface.setAliasAndTags(context, tagAliasBean.alias, null, callback);
            }
        } else {
            if (tagAliasBean.action == ACTION_DELETE) {
                // 空集合表示清除全部标签，别名传null表示不修改别名
                JPushInterface.setAliasAndTags(context, null, new LinkedHashSet<String>(), callback);
            } else if (tagAliasBean.action == ACTION_SET && tagAliasBean.tags != null) {
                JPushInterface.setAliasAndTags(context, null, tagAliasBean.tags, callback);
            }
        }
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;

        public TagAliasBean() {
        }
    }
}
