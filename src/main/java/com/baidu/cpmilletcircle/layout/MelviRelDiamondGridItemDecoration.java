/*
 * Computes per-item offsets for a RecyclerView grid of spanCount columns, lining each cell's
 * content up edge to edge across the padded width. Horizontal insets come from the item's column
 * and the parent's measured width, and a proportional columnSpacing split is used when that width
 * is unknown. Every item after the first row gets rowSpacing on top.
 */
package com.baidu.cpmilletcircle.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 菱形九宫格间隙
 * <p>
 * 0 ; 1 ; 2
 * <p>
 * 3 ; 4 ; 5
 * <p>
 * 6 ; 7 ; 8
 */
public class MelviRelDiamondGridItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int columnSpacing;
    public int rowSpacing;
    public int itemSpacing;

    public MelviRelDiamondGridItemDecoration(int spanCount, int itemSpacing, int columnSpacing, int rowSpacing) {
        this.spanCount = spanCount;
        this.itemSpacing = itemSpacing;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (spanCount <= 0) {
            return;
        }

        //获取outRect.左右-----------------------------------------------
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        int parentWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Without a measured width, or with one column (which would make spanCount - 1 zero),
        // columnSpacing is shared out by column. With one column, both sides get 0.
        if (parentWidth <= 0 || spanCount == 1) {
            int maxItemWidth = columnSpacing * column / spanCount;
            outRect.left = maxItemWidth;
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        } else {
            float gridViewWidth = parentWidth / (float) spanCount;
            float standingWidth = gridViewWidth - itemSpacing;
            // This is the target left edge of the content: the first column touches the left
            // padding and the last column ends at the right padding. For example, width 300, 3
            // columns and itemSpacing 60 give 0, 120 and 240.
            float leftOffset = ((float) column * (parentWidth - itemSpacing)) / (spanCount - 1);

            float left = leftOffset - column * gridViewWidth;
            float centerX = itemSpacing / 2f + left - gridViewWidth / 2f;

            float newWidth = standingWidth + centerX * 2f;
            int leftSpace = Math.round(newWidth / 2f);
            // Left and right always add up to standingWidth, which leaves itemSpacing as the
            // content width. In the example, left is 0, 20, 40 and right is 40, 20, 0.
            int rightSpace = Math.round(standingWidth) - leftSpace;
            outRect.left = Math.max(leftSpace, 0);
            outRect.right = Math.max(rightSpace, 0);
        }
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
        //获取outRect.左右-----------------------------------------------
    }
}
