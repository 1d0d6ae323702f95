/*
 * Uses the same offset scheme as the expand decoration, except that the first item sits flush with
 * a zero left offset. The spacing values come from field initializers rather than a constructor.
 */
package com.baidu.cp.tab.creative.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

public class TopShrinkItemDecoration extends RecyclerView.ItemDecoration {

    public int itemSpacing = DeviceUtils2.dpToPxGlobal(6.96f);
    public int edgeSpacing = DeviceUtils2.dpToPxGlobal(11.3f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int itemPosition = parent.getChildAdapterPosition(view); // 当前item的位置
        int itemCount = state.getItemCount(); // 总item的数量

        if (itemPosition == 0) {
            outRect.left = 0;
        } else if (itemPosition == itemCount - 1) {
            outRect.left = itemSpacing;
            outRect.right = edgeSpacing;
        } else {
            outRect.left = itemSpacing;
        }
    }

}
