package com.baidu.cp.tab.redesigned.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * 瀑布流
 */
public class MainTabCommunityWaterFallLayoutItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converted from dp once, when the class loads. At density 2.0 this gives 10 px horizontally
     * and 12 px on top.
     */
    public static int horizontalSpacing = DensityUtils2.dpToPxGlobal(5.0F);
    public static int topSpacing = DensityUtils2.dpToPxGlobal(6.0F);

    /**
     * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
     * the number of pixels that the item view should be inset by, similar to padding or margin.
     * The default implementation sets the bounds of outRect to 0 and returns.
     * <p>
     * <p>
     * If this ItemDecoration does not affect the positioning of item views, it should set
     * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
     * before returning.
     * <p>
     * <p>
     * If you need to access Adapter for additional data, you can call
     * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
     * View.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        try {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            final boolean isFullSpan = layoutParams.isFullSpan();
            final int spanIndex = layoutParams.getSpanIndex();
            final int position = parent.getChildAdapterPosition(view);
            LogUtils2.log("isFullSpan=" + isFullSpan + "\t spanIndex=" + spanIndex + "\t position=" + position + "\t rowIndex=" + position / 2);

            // Full-span items get the default zero insets, so they sit edge to edge.
            if (isFullSpan) {
                super.getItemOffsets(outRect, view, parent, state);
                return;
            }

            // Only span 0 counts as left, and any other span gets right-edge insets. With 10 px
            // spacing the left item has 10/5 and the right item 5/10, so the middle gap equals
            // each outer margin.
            final boolean isLeft = spanIndex == 0;
            if (isLeft) {
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing / 2;
            } else {
                outRect.left = horizontalSpacing / 2;
                outRect.right = horizontalSpacing;
            }
            // Only the top is inset, so the gap between stacked items in a column is topSpacing.
            outRect.top = topSpacing;
            outRect.bottom = 0;

        } catch (Exception e) {

        }
    }
}
