/*
 * A staggered grid layout manager that reduces the base class's per-span position arrays to single
 * positions. Both helpers scan an array the base class fills, one entry per span. One returns the
 * smallest first completely visible position and the other the largest last visible position.
 */
package com.baidu.cpcommunity.tab.community.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * des : 社区瀑布流布局管理
 **/
public class CommunityWaterFallLayoutManager extends StaggeredGridLayoutManager {
    public CommunityWaterFallLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CommunityWaterFallLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }


    /**
     * Returns 0 for a null or empty array, so callers cannot tell that case apart from a real
     * position 0.
     */
    public final int maxOf(int[] array) {
        if (array != null && array.length > 0) {
            int maxValue = array[0];
            for (int value : array) {
                if (value > maxValue) {
                    maxValue = value;
                }
            }
            return maxValue;
        }

        return 0;
    }

    /**
     * Same contract as maxOf: a null or empty array yields 0.
     */
    public final int minOf(int[] array) {
        if (array != null && array.length > 0) {
            int minValue = array[0];
            for (int value : array) {
                if (value < minValue) {
                    minValue = value;
                }
            }
            return minValue;
        }

        return 0;
    }

    public int getFirstCompletelyVisibleItemPosition() {
        // Passing null makes the base class allocate an array sized to the span count. A span with
        // no completely visible item reports RecyclerView.NO_POSITION, which makes the minimum -1.
        return minOf(findFirstCompletelyVisibleItemPositions(null));
    }

    public int getLastVisibleItemPosition() {

        // Columns end at different heights, so the largest entry is taken. For example, {8, 9}
        // gives 9.
        return maxOf(findLastVisibleItemPositions(null));
    }
}
