// Stand-in for PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener), which no registry here serves: the confirmed date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * v 为 null
     */
    void onTimeSelect(Date date, View v);
}
