// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), which no registry here serves: a y axis (range and whether it is drawn).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT,
        RIGHT
    }
}
