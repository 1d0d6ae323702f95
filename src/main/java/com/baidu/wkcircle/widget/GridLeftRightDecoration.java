/*
 * Item decoration that splits a fixed spacing across items cycling through spanCount columns. Edge
 * items get no outer gap, every inner gap adds up to spacing, and items after the first spanCount
 * also get verticalSpacing above them.
 */
package com.baidu.wkcircle.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridLeftRightDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public int verticalSpacing;

    public GridLeftRightDecoration(int spanCount, int spacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int column = itemPosition % spanCount;

        // Example with spacing 44 and spanCount 5: column 0 gets left 0 and right 36, column 1
        // gets left 8 and right 27, so their gap is 44; column 4 ends with right 0.
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - ((column + 1) * spacing / spanCount);

        if (itemPosition >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
