package com.android.ybc.parent.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text size, down to MIN_TEXT_SIZE sp, until the text fits in its width
 * times its maxLines. Without maxLines it wraps like a plain TextView.
 */
public class FitTextView extends TextView {
    private static final float MIN_TEXT_SIZE = 10;
    // The size from the layout; the text never grows past it.
    private float maxTextSize;

    public FitTextView(Context context) {
        this(context, null);
    }

    public FitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            fitText(w);
        }
    }

    private void fitText(int width) {
        // onTextChanged also runs inside TextView's constructor, before maxTextSize is set.
        int lines = getMaxLines();
        int available = width - getPaddingLeft() - getPaddingRight();
        if (maxTextSize == 0 || lines <= 0 || lines == Integer.MAX_VALUE || available <= 0) {
            return;
        }
        String text = getText().toString();
        float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE, getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > min && paint.measureText(text) > (float) available * lines) {
            size -= 1;
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
