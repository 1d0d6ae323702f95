/*
 * Adds gutters to a staggered grid. Full-span items get the base class's zero offsets. Each other
 * item gets spacing on its outer side and half spacing on its inner side, so the two halves meet
 * as one full gap between columns. Items also get no top gap and a bottom gap of
 * dpToPxGlobal(11f). Views whose params are not StaggeredGridLayoutManager.LayoutParams get no
 * offsets set.
 */
package com.baidu.cp.tab.creative.layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

public class ValdeNorItemDecoration extends RecyclerView.ItemDecoration {

    // 瀑布流的行数
    public int spanCount = 2;
    // 放置间距
    public int spacing;

    public ValdeNorItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Any exception here is caught and ignored, leaving outRect as it was passed in.
        try {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                boolean fullSpan = params.isFullSpan();
                int spanIndex = params.getSpanIndex();
                int position = parent.getChildAdapterPosition(view);
                LogUtils2.log("isFullSpan=" + fullSpan + "\t spanIndex=" + spanIndex
                        + "\t position=" + position + "\t rowIndex=" + position / 2);
                if (fullSpan) {
                    super.getItemOffsets(outRect, view, parent, state);
                } else {
                    // 可以直接强转成StaggeredGrid+Manager.LayoutParams参数，通过params.getSpanIndex()来获取当前item在整行中的位置index
                    boolean isLeft = spanIndex == 0 ? true : false;
                    outRect.left = isLeft ? spacing : spacing / 2;
                    outRect.right = isLeft ? spacing / 2 : spacing;
                    outRect.top = 0;
                    outRect.bottom = DeviceUtils2.dpToPxGlobal(11f);
                }
            }
        } catch (Exception ignored) {
        }
    }

}
