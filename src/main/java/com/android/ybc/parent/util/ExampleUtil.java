/*
 * Accepts a push alias or tag only if it is non-empty and every character is in the allowed set.
 */
package com.android.ybc.parent.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 极光推送别名、标签的合法性校验
 */
public class ExampleUtil {

    //只能是数字、英文字母、中文和 _!@#$&*+=.|
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * For example, "child_01" passes, "a b" fails because of the space, and null or "" return
     * false.
     */
    public static boolean isValidTagAndAlias(String s) {
        return !TextUtils.isEmpty(s) && TAG_ALIAS.matcher(s).matches();
    }
}
