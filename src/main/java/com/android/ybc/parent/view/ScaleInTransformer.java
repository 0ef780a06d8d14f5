package com.android.ybc.parent.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner page transformer: the centred page is full size and its neighbours shrink towards
 * MIN_SCALE as they move off centre.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        float scale;
        if (position < -1 || position > 1) {
            scale = MIN_SCALE;
        } else {
            // position 0 is the centred page, -1 and 1 its left and right neighbours.
            scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
