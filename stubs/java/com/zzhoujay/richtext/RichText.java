// Stand-in for RichText (com.zzhoujay.richtext), which no registry here serves: sets Html.fromHtml(html) on the TextView.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

public class RichText {

    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    /**
     * 不缓存图片，无需目录
     */
    public static void initCacheDir(Context context) {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText bind(Object tag) {
        return this;
    }

    public RichText showBorder(boolean showBorder) {
        return this;
    }

    public RichText size(int width, int height) {
        return this;
    }

    /**
     * html 为 null 时显示空文本
     */
    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html == null ? "" : html));
    }
}
