/*
 * Layout listener attached to each newly inflated page tab; whenever the tab at the adapter's
 * selected index is laid out, it snaps the linked pager to that page without animation and passes
 * the tab view to the adapter's item-view callback.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final PageSelectAdapter adapter;
    private final int position;
    private final ViewGroup parent;

    public GlobalLayoutListener(PageSelectAdapter adapter, int position, ViewGroup parent) {
        this.adapter = adapter;
        this.position = position;
        this.parent = parent;
    }

    @Override
    public void onGlobalLayout() {
        if (adapter.getItemViewCallback() == null) {
            return;
        }
        if (position == PageSelectAdapter.getSelectedIndex(adapter)) {
            if (PageSelectAdapter.getViewPager(adapter) != null) {
                PageSelectAdapter.getViewPager(adapter).setCurrentItem(position, false);
            }
            // The adapter position is used directly as the child index within the parent.
            adapter.getItemViewCallback().onItemViewReady(position, parent.getChildAt(position));
        }
    }
}
