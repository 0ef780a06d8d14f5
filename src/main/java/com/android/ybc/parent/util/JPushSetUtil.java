/*
 * Wraps JPush set-up, registration lookup, turning push on and off, and alias and tag changes
 * behind one lazily created shared instance. init must run first, because every call passes the
 * stored context to JPush. Alias and tag changes are turned into a bean and handed to
 * TagAliasOperatorHelper with a fresh sequence number.
 */
package com.android.ybc.parent.util;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushSetUtil {
    /**
     * Raised before each use, so the first action gets 2 and each later action gets the next
     * number.
     */
    private int sequence = 1;
    private Context mContext;
    private static JPushSetUtil sInstance;

    /**
     * Synchronized so concurrent first calls create one instance; that instance outlives callers
     * and keeps the context given to init.
     */
    public static synchronized JPushSetUtil getInstance() {
        if (sInstance == null) {
            sInstance = new JPushSetUtil();
        }
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
    }

    /**
     * 注册码
     */
    public String getRegistrationID() {
        return JPushInterface.getRegistrationID(mContext);
    }

    /**
     * 设置别名
     */
    public void setAlias(String alias) {
        onTagAliasAction(alias, true, TagAliasOperatorHelper.ACTION_SET);
    }

    /**
     * 设置标签
     */
    public void setTags(String tags) {
        onTagAliasAction(tags, false, TagAliasOperatorHelper.ACTION_SET);
    }

    /**
     * 删除别名
     */
    public void deleteAlias(String alias) {
        onTagAliasAction(alias, true, TagAliasOperatorHelper.ACTION_DELETE);
    }

    /**
     * 删除标签
     */
    public void deleteTags(String tags) {
        onTagAliasAction(tags, false, TagAliasOperatorHelper.ACTION_DELETE);
    }

    private void onTagAliasAction(String value, boolean isAliasAction, int action) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        if (isAliasAction) {
            // An empty or invalid alias becomes null, and the bean is still handed on.
            tagAliasBean.alias = getAlias(value);
        } else {
            tagAliasBean.tags = getTags(value);
        }
        tagAliasBean.isAliasAction = isAliasAction;
        tagAliasBean.action = action;
        sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(mContext, sequence, tagAliasBean);
    }

    private String getAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return null;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            return null;
        }
        return alias;
    }

    private Set<String> getTags(String tagString) {
        if (TextUtils.isEmpty(tagString)) {
            return null;
        }

        Set<String> tags;
        // For "a|b|a" with every part valid, the set holds a and b in first-seen order; one
        // invalid part makes the whole result null.
        if (tagString.contains("|")) {
            // split drops trailing empty parts, so "a|" gives just a and "|" gives no parts at
            // all.
            String[] tagStrings = tagString.split("\\|");
            tags = new LinkedHashSet<String>();
            for (String tmp : tagStrings) {
                if (!ExampleUtil.isValidTagAndAlias(tmp)) {
                    return null;
                }
                tags.add(tmp);
            }
        } else {
            if (!ExampleUtil.isValidTagAndAlias(tagString)) {
                return null;
            }
            tags = new LinkedHashSet<String>();
            tags.add(tagString);
        }
        // Reached with an empty set when the input splits to nothing, such as "|".
        if (tags.isEmpty()) {
            return null;
        }
        return tags;
    }

    /**
     * 启用或停止极光消息推送
     */
    public void setPushMessage(boolean checked) {
        // true resumes a stopped push service, false stops it.
        if (checked) {
            JPushInterface.resumePush(mContext);
        } else {
            JPushInterface.stopPush(mContext);
        }
    }

    /**
     * 极光消息推送是否已停止
     */
    public boolean isPushStopped() {
        return JPushInterface.isPushStopped(mContext);
    }
}
