/*
 * One-shot layout callback: once the content layout has been measured, it sets the fragment's
 * scroll range to the content height minus the last recorded sticky scroll view height.
 */
package com.baidu.cp.tab.creative.fragment;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class ContentHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ContentLayoutListener layoutListener;

    public ContentHeightListener(ContentLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onGlobalLayout() {
        LinearLayout sticky = layoutListener.fragment.getContentLayout();
        // Removed first so it runs once per registration; ContentLayoutListener adds a fresh
        // instance each time the sticky height changes.
        sticky.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int contentHeight = layoutListener.fragment.getContentLayout().getHeight();
        ValdeNorFragment contentFragment = layoutListener.fragment;
        int scrollHeight = layoutListener.fragment.getLastHeight();
        // Content 2800 px tall with a last height of 2000 gives a range of 800.
        contentFragment.setScrollRange(contentHeight - scrollHeight);
    }
}
