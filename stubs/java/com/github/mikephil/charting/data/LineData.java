// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data), which no registry here serves: the chart's data sets.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<LineDataSet> dataSets = new ArrayList<>();

    /**
     * null 被忽略
     */
    public void addDataSet(LineDataSet dataSet) {
        if (dataSet != null) {
            dataSets.add(dataSet);
        }
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
