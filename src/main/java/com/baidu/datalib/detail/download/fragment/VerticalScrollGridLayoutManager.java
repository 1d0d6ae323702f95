/*
 * Grid layout manager whose canScrollVertically always returns false, so a RecyclerView using it
 * never scrolls vertically on its own, however many rows it holds.
 */
package com.baidu.datalib.detail.download.fragment;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class VerticalScrollGridLayoutManager extends GridLayoutManager {
    public final MyDownloadTabFragment fragment;

    public VerticalScrollGridLayoutManager(MyDownloadTabFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
