/*
 * Labels each axis value with its plain float text, so 3 reads as 3.0.
 */
package com.android.ybc.parent.fragment;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class MyXAxisFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        return value+"";
    }
}
