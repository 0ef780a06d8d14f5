// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts), which no registry here serves: keeps the data and settings and draws each data set as a plain polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Draws each LineDataSet as straight segments with circles, scaled into a plot area that
 * computeBounds derives from the data, the left axis limits and the extra offsets. onTouchEvent
 * reuses that mapping to pick the nearest entry for the marker. No legend is drawn, unlike
 * MPAndroidChart's default.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private LineData data;
    private IMarker marker;
    private Highlight highlight;
    private Entry highlightEntry;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    /**
     * Dragging, scaling and deceleration are only stored; this stub never pans or zooms, unlike
     * MPAndroidChart.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean dragDecelerationEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private final float[] extraOffsets = new float[4];
    private int animationDurationY;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    // 最近一次绘制的绘图区与数值范围，点击时用来换算
    private final RectF content = new RectF();
    private float minX, maxX, minY, maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    /**
     * 只记录时长，不做动画
     */
    public void animateY(int durationMillis) {
        animationDurationY = durationMillis;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlightEntry = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /**
     * 绘图区四周额外留出的距离，单位 dp
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeBounds();
        drawXAxis(canvas);
        // Only the left axis labels are drawn, with no horizontal grid lines; MPAndroidChart by
        // default also draws the right axis and Y grid lines.
        drawYLabels(canvas);
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        if (description.isEnabled() && description.getText() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 4 * density, getHeight() - 4 * density, paint);
        }
        if (marker != null && highlightEntry != null) {
            marker.draw(canvas, pixelX(highlightEntry.getX()), pixelY(highlightEntry.getY()));
        }
    }

    private void computeBounds() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        float dataMinY = Float.MAX_VALUE;
        float dataMaxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                dataMinY = Math.min(dataMinY, e.getY());
                dataMaxY = Math.max(dataMaxY, e.getY());
            }
        }
        // Only the left axis limits set the range. Without them the range runs from the lower of
        // zero and the data minimum to the data maximum, with no extra space, whereas
        // MPAndroidChart pads the data range by default.
        minY = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0, dataMinY);
        maxY = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : dataMaxY;
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        float textHeight = paint.getFontSpacing();
        float left = extraOffsets[0] * density + 8 * density;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            left += paint.measureText(formatY(maxY)) + 4 * density;
        }
        float bottom = extraOffsets[3] * density + 8 * density;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            bottom += textHeight;
        }
        content.set(left, extraOffsets[1] * density + 8 * density,
                getWidth() - extraOffsets[2] * density - 8 * density, getHeight() - bottom);
    }

    private float pixelX(float x) {
        if (maxX == minX) {
            return content.centerX();
        }
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    private float pixelY(float y) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        // The axis line and labels always sit below the plot here; MPAndroidChart places the X
        // axis on top unless its position is changed.
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(xAxis.getAxisLineColor());
            paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
            float[] dash = xAxis.getAxisLineDash();
            if (dash != null) {
                paint.setPathEffect(new DashPathEffect(new float[]{dash[0] * density, dash[1] * density}, dash[2]));
            }
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            paint.setPathEffect(null);
        }
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        for (float x = (float) Math.ceil(minX / step) * step; x <= maxX; x += step) {
            float px = pixelX(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(xAxis.getGridColor());
                paint.setStrokeWidth(xAxis.getGridLineWidth() * density);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                String label = xAxis.getValueFormatter() != null
                        ? xAxis.getValueFormatter().getFormattedValue(x, xAxis) : formatValue(x);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                paint.setTextAlign(Paint.Align.CENTER);
                if (xAxis.isAvoidFirstLastClippingEnabled()) {
                    float half = paint.measureText(label) / 2;
                    px = Math.max(half, Math.min(px, getWidth() - half));
                }
                canvas.drawText(label, px, content.bottom + paint.getFontSpacing(), paint);
            }
        }
    }

    // 左轴：从最小值到最大值的 5 个刻度
    private void drawYLabels(Canvas canvas) {
        if (!axisLeft.isEnabled() || !axisLeft.isDrawLabelsEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axisLeft.getTextColor());
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= 4; i++) {
            float y = minY + (maxY - minY) * i / 4;
            canvas.drawText(formatY(y), content.left - 4 * density, pixelY(y) + paint.getTextSize() / 3, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * density);
        for (int i = 1; i < entries.size(); i++) {
            Entry a = entries.get(i - 1);
            Entry b = entries.get(i);
            canvas.drawLine(pixelX(a.getX()), pixelY(a.getY()), pixelX(b.getX()), pixelY(b.getY()), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getCircleColor());
        for (Entry e : entries) {
            canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY()), set.getCircleRadius() * density, paint);
        }
    }

    private String formatY(float value) {
        AxisBase axis = axisLeft;
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis) : formatValue(value);
    }

    private static String formatValue(float value) {
        return value == Math.rint(value) ? String.valueOf((int) value) : String.valueOf(value);
    }

    /**
     * 点击时选中最近的点，交给 marker 显示
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        // A tap picks the entry closest in pixels across all sets, however far away. Only the
        // marker shows it, with none of the highlight lines MPAndroidChart draws by default.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && hasEntries()) {
            computeBounds();
            Entry nearest = null;
            int nearestSet = -1;
            float best = Float.MAX_VALUE;
            List<LineDataSet> sets = data.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                for (Entry e : sets.get(i).getEntries()) {
                    float distance = (float) Math.hypot(pixelX(e.getX()) - event.getX(), pixelY(e.getY()) - event.getY());
                    if (distance < best) {
                        best = distance;
                        nearest = e;
                        nearestSet = i;
                    }
                }
            }
            highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            highlightEntry = nearest;
            if (marker != null) {
                marker.refreshContent(nearest, highlight);
            }
            invalidate();
            performClick();
        }
        return true;
    }
}
