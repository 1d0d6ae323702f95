/*
 * Insets the items of a two-column staggered grid and ignores any view whose layout params are not
 * StaggeredGridLayoutManager's. Full-span items keep the default offsets. Other items get
 * 3*spacing on their outer side and spacing on their inner side, so the columns sit 2*spacing
 * apart. Each call logs its values, and any exception is swallowed, leaving outRect as it was.
 */
package com.baidu.cpmilletcircle.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * 瀑布流布局Item间隔
 */
public class MelviRelWaterFallLayoutItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount = 2;
    public int spacing;

    public MelviRelWaterFallLayoutItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        try {
            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                //瀑布流布局
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                //是否是满跨
                boolean isFullSpan = (layoutParams).isFullSpan();
                // 所属的列 0或1
                int spanIndex = layoutParams.getSpanIndex();
                // item position
                int position = parent.getChildAdapterPosition(view);
                //是第几行
                int rowIndex = position / 2;
                // Runs on every offset pass for every item.
                LogUtils2.log("isFullSpan=" + isFullSpan + "\t spanIndex=" + spanIndex + "\t position=" + position + "\t rowIndex=" + rowIndex);
                boolean isLeftColumn = (spanIndex == 0);
                if (isFullSpan) {
                    //头部和底部未做处理：全屏Item
                    super.getItemOffsets(outRect, view, parent, state);
                } else {
                    //左列距离左侧为3*spacing，右侧为spacing；否则距离左侧为spacing，右侧距离为3*spacing
                    int leftSpaces = isLeftColumn ? spacing * 3 : spacing;
                    outRect.left = leftSpaces;
                    int rightSpaces = isLeftColumn ? spacing : spacing * 3;
                    outRect.right = rightSpaces;
                    //第二行顶部距离为2*spacing-1，其余为3*spacing-1；底部距离为0
                    outRect.top = ((rowIndex == 1) ? spacing * 2 : spacing * 3) - 1;
                    outRect.bottom = 0;
                }
            }
        } catch (Exception e) {
        }
    }

}
