// Stand-in for PickerView's OnTimeSelectChangeListener (com.bigkoo.pickerview.listener), which no registry here serves: the date while it is being picked.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
