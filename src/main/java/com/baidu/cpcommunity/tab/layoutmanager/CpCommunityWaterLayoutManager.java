/*
 * Staggered-grid layout manager for the waterfall list; both constructors only pass their
 * arguments to StaggeredGridLayoutManager, so it behaves exactly like its parent.
 */
package com.baidu.cpcommunity.tab.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流式布局
 */
public class CpCommunityWaterLayoutManager extends StaggeredGridLayoutManager {

    public CpCommunityWaterLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public CpCommunityWaterLayoutManager(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
