/*
 * A staggered grid layout manager that collapses the per-span position arrays of
 * StaggeredGridLayoutManager into single positions. Passing null lets the base class allocate one
 * entry per span. The smallest first-completely-visible position and the largest last-visible
 * position are then picked with linear scans.
 */
package com.baidu.cpmilletcircle.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流布局管理器
 */
public class MelviRelWaterFallLayoutManager extends StaggeredGridLayoutManager {

    public MelviRelWaterFallLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }


    public MelviRelWaterFallLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * 获取最大值
     *
     * @param array 数组
     * @return 最大值
     */
    private int findMaxValue(int[] array) {
        int maxValue = 0;
        if (array == null || array.length <= 0) {
            return maxValue;
        }
        // Seeding from the first element rather than 0 keeps all-negative arrays correct, such as
        // when every span reports -1.
        maxValue = array[0];
        for (int num : array) {
            if (num > maxValue) {
                maxValue = num;
            }
        }
        return maxValue;
    }

    /**
     * 获取最小值
     *
     * @param array 数组
     * @return 最小值
     */
    private int findMinValue(int[] array) {
        int minValue = 0;
        if (array == null || array.length <= 0) {
            return minValue;
        }
        minValue = array[0];
        for (int num : array) {
            if (num < minValue) {
                minValue = num;
            }
        }
        return minValue;
    }

    public int getFirstCompletelyVisibleItemPosition() {
        // A span with no completely visible item reports RecyclerView.NO_POSITION (-1), which then
        // becomes the minimum.
        return findMinValue(findFirstCompletelyVisibleItemPositions(null));
    }

    public int getLastVisibleItemPosition() {
        return findMaxValue(findLastVisibleItemPositions(null));
    }
}
