// Stand-in for JPush's TagAliasCallback (cn.jpush.android.api), which no registry here serves: result of setAliasAndTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /**
     * code 0 表示成功
     */
    void gotResult(int code, String alias, Set<String> tags);
}
