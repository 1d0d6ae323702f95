/*
 * Adds spacing around list rows: 13dp above the row at position 2, 10dp above each row after it,
 * and 10dp on both sides of each decorated row.
 */
package com.baidu.wkcircle.dynamiccollect.view.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final CircleDynamicCollectFragment fragment;

    public SpacingItemDecoration(CircleDynamicCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // A view not yet bound returns RecyclerView.NO_POSITION (-1), which the check below also
        // skips.
        int position = parent.getChildAdapterPosition(view);
        // the first two positions get no spacing
        if (position < 2)
            return;

        // For example, position 2 gets 13dp above it and position 5 gets 10dp, and both get 10dp
        // on the left and right.
        int spaceForHeader = DensityUtils2.dp2px(13.0F);
        int spaceForItem = DensityUtils2.dp2px(10.0F);

        if (position == 2)
            outRect.top = spaceForHeader;
        else if (position > 2)
            outRect.top = spaceForItem;
        else
            outRect.top = 0;
        outRect.left = spaceForItem;
        outRect.right = spaceForItem;
    }
}
