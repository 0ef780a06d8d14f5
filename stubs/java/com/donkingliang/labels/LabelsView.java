// Stand-in for LabelsView (com.donkingliang.labels), which no registry here serves: TextView labels wrapped into rows, with single selection and click / selection-change callbacks.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one TextView per string, wrapped left to right into rows by onMeasure and onLayout. A
 * click first calls the click listener; in SINGLE mode it then toggles the clicked label and
 * clears any other, reporting each change to the select-change listener.
 */
public class LabelsView extends ViewGroup {

    /**
     * Only NONE and SINGLE exist in this stub; LabelsView also offers multiple-selection types.
     */
    public enum SelectType {
        /** 不可选中 */
        NONE,
        /** 单选，再点一次取消 */
        SINGLE
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final List<String> labels = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;
    /**
     * One fixed 8dp gap is used between labels and between rows, unlike LabelsView, where word and
     * line margins come from attributes.
     */
    private final int spacing;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    public void setLabels(List<String> list) {
        removeAllViews();
        labels.clear();
        if (list != null) {
            labels.addAll(list);
        }
        for (int i = 0; i < labels.size(); i++) {
            addView(createLabel(labels.get(i), i));
        }
    }

    /**
     * 切换类型时清除已选中的标签
     */
    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    private TextView createLabel(String text, final int position) {
        final TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setGravity(Gravity.CENTER);
        label.setPadding(dp(12), dp(6), dp(12), dp(6));
        // Text size, padding, colours and border are fixed in this stub, whereas LabelsView takes
        // them from attributes.
        label.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#1890FF"), Color.parseColor("#666666")}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, roundRect(Color.parseColor("#1890FF")));
        background.addState(new int[]{}, roundRect(Color.parseColor("#DDDDDD")));
        label.setBackground(background);
        label.setOnClickListener(v -> onLabelClicked(label, position));
        return label;
    }

    private void onLabelClicked(TextView label, int position) {
        if (clickListener != null) {
            clickListener.onLabelClick(label, labels.get(position), position);
        }
        if (selectType != SelectType.SINGLE) {
            return;
        }
        if (label.isSelected()) {
            setLabelSelected(label, position, false);
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (i != position && getChildAt(i).isSelected()) {
                setLabelSelected((TextView) getChildAt(i), i, false);
            }
        }
        setLabelSelected(label, position, true);
    }

    private void setLabelSelected(TextView label, int position, boolean selected) {
        label.setSelected(selected);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, labels.get(position), selected, position);
        }
    }

    // 按行排列，放不下时换行
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && !unbounded && lineWidth + spacing + w > maxWidth) {
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private GradientDrawable roundRect(int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(4));
        drawable.setStroke(dp(1), strokeColor);
        drawable.setColor(Color.WHITE);
        return drawable;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
