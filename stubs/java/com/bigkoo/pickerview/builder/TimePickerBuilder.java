// Stand-in for PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder), which no registry here serves: settings for the date picker dialog.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Collects settings for TimePickerView, which reads only the context, both listeners, the title
 * and the button texts; the colour, column types and line spacing are kept but never read.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener selectListener;
    public OnTimeSelectChangeListener changeListener;
    public String cancelText = "取消";
    public String submitText = "确定";
    public String titleText = "";
    /** 只保存：使用系统日期选择框 */
    public int titleBgColor;
    /** 只保存：年月日时分秒，系统日期选择框只选年月日 */
    public boolean[] type;
    /** 只保存 */
    public float lineSpacingMultiplier;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
