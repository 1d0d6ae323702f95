/*
 * Sets the spacing around each card in a staggered grid that is laid out as two columns. Cards
 * that span the full width keep the default offsets. Every other card gets a full gap on its outer
 * side, half a gap on the side facing the other column, and a double gap above it.
 */
package com.baidu.cpcommunity.tab.community.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * des : 瀑布流item间距
 **/
public class CommunityWaterFallLayoutItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;

    public CommunityWaterFallLayoutItemDecoration(int spacing) {
        // The column count is fixed at 2 and is not read from the layout manager. The offsets
        // below only tell span 0 apart from any other span.
        this.spanCount = 2;
        this.spacing = spacing;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        try {
            // This cast needs a StaggeredGridLayoutManager. Any other params type throws, the
            // catch below swallows it, and outRect is left unchanged.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            boolean isFullSpan = layoutParams.isFullSpan();
            int spanIndex = layoutParams.getSpanIndex();
            int position = parent.getChildAdapterPosition(view);
            // Used only in the log. For example, position 5 gives row 2.
            int rowIndex = position / 2;

            LogUtils2.log("isFullSpan=" + isFullSpan + "\t spanIndex=" + spanIndex + "\t position=" + position + "\t rowIndex=" + rowIndex);

            if (isFullSpan) {
                super.getItemOffsets(outRect, view, parent, state);
            } else {
                boolean isLeft = spanIndex == 0;
                // With spacing 20, the left column gets left 20 and right 10, and the right column
                // gets left 10 and right 20. The two inner halves add up to a 20 gap between the
                // columns, and the top is 40. With an odd spacing such as 15, the integer halves
                // make a middle gap of only 14.
                outRect.left = isLeft ? spacing : spacing / 2;
                outRect.right = isLeft ? spacing / 2 : spacing;
                outRect.top = spacing * 2;
                outRect.bottom = 0;
            }
        } catch (Exception e) {
        }
    }
}
