/*
 * Pads every RecyclerView item equally on all four sides, so two neighbouring paddings add up to
 * the gap between the items.
 */
package com.android.ybc.parent.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView条目间距（像素），每个条目四周各留 space/2，相邻条目之间即为 space
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer division: space 9 gives 4 per side, so items sit 8 apart and the list edges get
        // 4.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
