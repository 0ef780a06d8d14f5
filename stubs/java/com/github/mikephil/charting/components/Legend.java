// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), which no registry here serves: only the legend form (no legend is drawn).
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm {
        NONE
    }
}
