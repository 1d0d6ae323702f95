/*
 * Sets only left and right offsets for RecyclerView items: the first item is inset from the left
 * by firstItemOffset, each later item gets itemSpacing on its left, and the last item also gets
 * lastItemOffset on its right.
 */
package com.baidu.cp.tab.creative.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

public class TopExpandItemDecoration extends RecyclerView.ItemDecoration {

    public static final float FUNC_SPACE_MARGIN = 6.96f;

    public int firstItemOffset;
    public int lastItemOffset;
    public int itemSpacing;

    public TopExpandItemDecoration() {
        this(DeviceUtils2.dpToPxGlobal(11.3f));
    }

    /**
     * start sets both outer insets, so the row is padded equally at both ends; the no-argument
     * constructor passes dpToPxGlobal(11.3f).
     */
    public TopExpandItemDecoration(int start) {
        firstItemOffset = start;
        itemSpacing = DeviceUtils2.dpToPxGlobal(FUNC_SPACE_MARGIN);
        lastItemOffset = firstItemOffset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int itemPosition = parent.getChildAdapterPosition(view); // 当前item的位置
        int itemCount = state.getItemCount(); // 总item的数量

        // A single item matches this branch first, so it gets no right inset.
        if (itemPosition == 0) {
            outRect.left = firstItemOffset;
        } else if (itemPosition == itemCount - 1) {
            outRect.left = itemSpacing;
            outRect.right = lastItemOffset;
        } else {
            outRect.left = itemSpacing;
        }
    }

}
