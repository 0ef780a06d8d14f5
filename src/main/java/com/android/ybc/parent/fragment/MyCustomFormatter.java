/*
 * Turns a chart axis value into the label stored at that index in the list given to the
 * constructor.
 */
package com.android.ybc.parent.fragment;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class MyCustomFormatter implements IAxisValueFormatter {
    List<String> mStringList = new ArrayList<>();
    public MyCustomFormatter(List<String> x, FragmentActivity mainActivity) {
        mStringList=x;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // -1 and a value equal to the list size get an empty label. Other values are truncated to
        // an index, so 2.7 reads entry 2.
        if (value==-1||mStringList.size()==value){
            return "";
        }else {
            return mStringList.get((int) value);
        }
    }
}
