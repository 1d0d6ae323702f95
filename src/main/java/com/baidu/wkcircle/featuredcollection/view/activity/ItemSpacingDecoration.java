/*
 * Spaces cells of a two-column grid. Adapter positions 0 and 1 and the last position get no
 * offsets. Cells from position 4 on get a 10dp top gap, and each cell gets 10dp on its outer side
 * and 4dp on its inner side.
 */
package com.baidu.wkcircle.featuredcollection.view.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import component.toolkit.utils.DensityUtils;

/**
 * Item 之间的间距
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {


    public final WKCircleFeaturedCollectionActivity activity;

    public ItemSpacingDecoration(WKCircleFeaturedCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position >= 2 && position < parent.getAdapter().getItemCount() - 1) {
            int top = DensityUtils.dp2px(10f);
            int interval = DensityUtils.dp2px(4f);
            if (position >= 4) {
                outRect.top = top;
            } else {
                outRect.top = 0;
            }
            // Position 2 gives (2-2)%2 == 0, so it is the left column (left 10dp, right 4dp).
            // Position 3 is the right column (left 4dp, right 10dp).
            if ((position - 2) % 2 == 0) {
                outRect.left = top;
                outRect.right = interval;
            } else {
                outRect.left = interval;
                outRect.right = top;
            }
        }
    }
}
