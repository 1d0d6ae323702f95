/*
 * Grid layout manager for the hot list, taking its span count from the caller and reporting
 * vertical scrolling as disabled, so the RecyclerView itself never scrolls.
 */
package com.baidu.wkcircle.index.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 热榜的列表管理，设置为不可滑动
 */
public class HotListLayoutManager extends GridLayoutManager {
    private final IndexHotListView owner;

    public HotListLayoutManager(IndexHotListView owner, Context context, int spanCount) {
        super(context, spanCount);
        this.owner = owner;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
