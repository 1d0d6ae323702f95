/*
 * Grid layout manager for the edit-mode tool grid; it refuses vertical scrolling, so tool cells
 * never scroll.
 */
package com.baidu.datalib.tab.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class ToolGridLayoutManager extends GridLayoutManager {

    private final WkDataLibEditBottomView bottomView;

    public ToolGridLayoutManager(WkDataLibEditBottomView bottomView, Context context, int spanCount) {
        super(context, spanCount);
        this.bottomView = bottomView;
    }

    /**
     * The RecyclerView cannot scroll vertically, whatever its height.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
