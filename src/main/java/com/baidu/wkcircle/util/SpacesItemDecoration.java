/*
 * Item decoration that puts half of spacing on each side of every item, so neighbouring items sit
 * a full spacing apart. The first item's left edge and the last item's right edge get a fixed 10dp
 * instead.
 */
package com.baidu.wkcircle.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import component.toolkit.utils.DensityUtils;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;

        // A single item is both first and last; this branch wins, so its right edge keeps spacing
        // / 2.
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.left=DensityUtils.dp2px(parent.getContext(), 10);
        }else if(parent.getAdapter() != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount()-1){
            outRect.right=DensityUtils.dp2px(parent.getContext(), 10);
        }
    }

}
