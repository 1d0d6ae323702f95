/*
 * Spaces items in a grid-style RecyclerView and paints the gaps with a solid colour.
 * getItemOffsets reserves space around each cell using the span count and the last-row and
 * last-column tests. onDraw paints strips below and to the right of each attached child. Every
 * helper reads the span count through getSpanCount2, which supports only GridLayoutManager and
 * StaggeredGridLayoutManager.
 */
package com.baidu.chengpian.aicollectmodule.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap size in pixels, used both for the reserved offsets and for the thickness of the painted
     * strips.
     */
    public int spacing;
    public Paint dividerPaint;

    public DividerGridItemDecoration(int spacing, @ColorInt int spacingColor) {
        this.spacing = spacing;
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(spacingColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The layout position is used, not the adapter position, so offsets follow where the view
        // currently sits.
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount2(parent);
        int childCount = parent.getAdapter().getItemCount();

        boolean isLastRow = isLastRow(parent, itemPosition, childCount);
        isFirstRow(parent, itemPosition, childCount);
        boolean isLastCol = isLastColumn(parent, itemPosition, childCount);

        // 将间隔平均分配到各列，使每个条目宽度相同
        int columnGap = (spanCount - 1) * spacing / spanCount;
        int columnLeft = spacing - columnGap;
        int columnRight = columnGap;

        int outTop = 0;
        // The column index comes from itemPosition % spanCount, which assumes each item takes one
        // span. With spanCount 3 and spacing 30, columnGap is 20, so columnLeft is 10 and
        // columnRight is 20. Column 0 gets left 0 and right 20, column 1 gets 10 and 10, and
        // column 2 gets 20 and 0. Every cell loses 20 px, and neighbours sit 30 px apart.
        int outLeft = columnLeft * (itemPosition % spanCount);
        int outRight = columnRight - outLeft;
        // Every row except the last reserves spacing below itself; there is no top offset, so the
        // first row sits flush with the top.
        int outBottom = spacing;

        // Integer division can leave the computed right offset nonzero here. Spacing 10 and
        // spanCount 3 give columnGap 6 and columnLeft 4, so the third column computes left 8 and
        // right -2, which this resets to 0.
        if (isLastCol) {
            outRight = 0;
        }

        if (isLastRow) {
            outBottom = 0;
        }

        outRect.set(outLeft, outTop, outRight, outBottom);
    }

    /**
     * 判断是否最后一行
     * @param parent 列表
     * @param position 位置
     * @param childCount 条目总数
     */
    public final boolean isLastRow(RecyclerView parent, int position, int childCount) {
        boolean isLastRow = false;

        try {

            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int spanCount = getSpanCount2(parent);

            if (layoutManager instanceof GridLayoutManager) {
                // Rows are counted by ceiling division. Seven items in 3 spans make 3 rows, and
                // only position 6 falls in row 3.
                int totalRow = childCount % spanCount == 0 ? childCount / spanCount : childCount / spanCount + 1;
                int currentRow = position / spanCount + 1;
                isLastRow = totalRow == currentRow;

            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {

                    // In vertical staggered grids, the items after the last full row count as the
                    // last row. With 7 items and 3 spans, the threshold is 6.
                    if (position >= childCount - childCount % spanCount) {
                        isLastRow = true;//如果是最后一行，则不需要绘制底部
                    }

                } else {
                    // In horizontal staggered grids the spans run down each column, so the last
                    // item of each group of spanCount is treated as the last row.
                    if ((position + 1) % spanCount == 0) {
                        isLastRow = true;//如果是最后一行，则不需要绘制底部
                    }
                }

            }

        } catch (Throwable e) {
            // Any throwable here is printed and the method returns false, so the bottom offset is
            // kept.
            e.printStackTrace();
        }

        return isLastRow;
    }

    /**
     * 判断是否第一行
     * @param parent 列表
     * @param position 位置
     * @param childCount 条目总数
     */
    public final boolean isFirstRow(RecyclerView parent, int position, int childCount) {

        boolean isFirstRow = false;

        try {

            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            int spanCount = getSpanCount2(parent);

            if (layoutManager instanceof GridLayoutManager) {
                // True for positions 0 through spanCount - 1.
                isFirstRow = position / spanCount + 1 == 1;


            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {

                    if (position >= childCount - childCount % spanCount) {
                        isFirstRow = true;
                    }

                } else {
                    if ((position + 1) % spanCount == 0) {
                        isFirstRow = true;
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isFirstRow;
    }

    /**
     * 判断是否最后一列
     * @param parent 列表
     * @param position 位置
     * @param childCount 条目总数
     */
    public final boolean isLastColumn(RecyclerView parent, int position, int childCount) {
        boolean isLastColumn = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        int spanCount = getSpanCount2(parent);
        if (layoutManager instanceof GridLayoutManager) {
            // A grid cell ends a row when its 1-based position is a multiple of spanCount; with 3
            // spans that is positions 2, 5 and 8.
            if ((position + 1) % spanCount == 0) {
                isLastColumn = true;//如果是最后一列,则不需要绘制右边
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((position + 1) % spanCount == 0) {
                    isLastColumn = true;
                }
            } else {
                // Horizontal staggered grids fill columns across spans, so the trailing partial
                // group counts as the last column.
                if (position >= childCount - childCount % spanCount) {
                    isLastColumn = true;
                }
            }
        }
        return isLastColumn;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // ItemDecoration.onDraw paints before the children, so the strips show only in the gaps
        // reserved by getItemOffsets unless the items are transparent.
        drawDividers(c, parent);
    }

    /**
     * 绘制分割线
     */
    public final void drawDividers(Canvas c, RecyclerView parent) {
        // Only attached children are visited, so offscreen items get no strips until they are laid
        // out.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getLeft();
            final int right = child.getRight();
            // The horizontal strip starts past the child's bottom margin, spans the child's width
            // and is spacing tall.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + spacing;
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }

            final int top2 = child.getTop();
            // The vertical strip extends spacing below the child's bottom, so it also fills the
            // corner where the two strips meet.
            final int bottom2 = child.getBottom() + spacing;
            final int left2 = child.getRight() + params.rightMargin;
            final int right2 = left2 + spacing;
            if (dividerPaint != null) {
                c.drawRect(left2, top2, right2, bottom2, dividerPaint);
            }
        }
    }

    /**
     * 获取网格数量
     * @param parent 列表
     * @return num
     */
    public final int getSpanCount2(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        // Returns -1 for any other layout manager, or when none is set; callers divide and take
        // remainders by this value.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

}
