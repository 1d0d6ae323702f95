/*
 * Tab click handler that moves the adapter's pager to this tab's position; the resulting
 * page-selected event, not this click, updates the highlighted tab.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;

public class PageItemClickListener implements View.OnClickListener {
    private final PageSelectAdapter adapter;
    private final int position;

    public PageItemClickListener(PageSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing when the adapter disallows selection or when they arrive as a quick
        // double tap.
        if (adapter.canSelect()) {
            if (ClickThrottle.isQuickDoubleTap()) {
                // 快速点击不做处理
                return;
            }
            if (PageSelectAdapter.getViewPager(adapter) != null) {
                PageSelectAdapter.getViewPager(adapter).setCurrentItem(position);
            }
        }
    }
}
