// Stand-in for MPAndroidChart's IMarker (com.github.mikephil.charting.components), which no registry here serves: what the chart shows at a tapped point.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {

    void refreshContent(Entry e, Highlight highlight);

    /**
     * (posX, posY) 为被点中的点在图表中的像素位置
     */
    void draw(Canvas canvas, float posX, float posY);
}
