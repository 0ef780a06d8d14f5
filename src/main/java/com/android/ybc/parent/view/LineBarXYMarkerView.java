package com.android.ybc.parent.view;

import android.content.Context;
import android.widget.TextView;

import com.android.ybc.parent.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Marker of the growth chart (custom_linemarker_view): for the touched x index it shows the date
 * and the course, game and task counts of that index.
 */
public class LineBarXYMarkerView extends MarkerView {
    private final LineChart chart;
    private final IAxisValueFormatter xAxisValueFormatter;
    private final List<Entry> course, game, task;
    private final TextView tvOne, tvTwo, tvThree;

    public LineBarXYMarkerView(Context context, LineChart chart, IAxisValueFormatter xAxisValueFormatter,
                               List<Entry> course, List<Entry> game, List<Entry> task) {
        super(context, R.layout.custom_linemarker_view);
        this.chart = chart;
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.course = course;
        this.game = game;
        this.task = task;
        tvOne = findViewById(R.id.tvOne);
        tvTwo = findViewById(R.id.tvTwo);
        tvThree = findViewById(R.id.tvThree);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) e.getX();
        tvOne.setText(xAxisValueFormatter.getFormattedValue(e.getX(), chart.getXAxis()) + "  课程：" + count(course, index));
        tvTwo.setText("游戏：" + count(game, index));
        tvThree.setText("任务：" + count(task, index));
        super.refreshContent(e, highlight);
    }

    // A series the server left out has no entries; it counts as 0.
    private static int count(List<Entry> values, int index) {
        return index >= 0 && index < values.size() ? (int) values.get(index).getY() : 0;
    }
}
