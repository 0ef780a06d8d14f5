// Stand-in for PickerView's TimePickerView (com.bigkoo.pickerview.view), which no registry here serves: opens the framework's DatePickerDialog and reports the chosen date.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows the framework DatePickerDialog with the builder's texts and reports each date as local
 * midnight. The change listener fires on every picker change through DatePicker.init.
 */
public class TimePickerView {

    private final TimePickerBuilder builder;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    /**
     * 打开日期选择框（默认今天），确认后回调 onTimeSelect(date, null)，date 为所选日期 0 点
     */
    public void show() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(builder.context, (picker, year, month, day) -> {
            if (builder.selectListener != null) {
                builder.selectListener.onTimeSelect(toDate(year, month, day), null);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(builder.titleText);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, builder.submitText, dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, builder.cancelText, dialog);
        if (builder.changeListener != null) {
            dialog.getDatePicker().init(now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH), (picker, year, month, day) ->
                            builder.changeListener.onTimeSelectChanged(toDate(year, month, day)));
        }
        dialog.show();
    }

    private static Date toDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }
}
