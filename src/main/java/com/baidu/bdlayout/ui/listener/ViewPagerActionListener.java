package com.baidu.bdlayout.ui.listener;

import android.view.View;

/**
 * Pager operations exposed to listeners; setAdapterData takes a plain Object, so implementations
 * must cast it to their own adapter type.
 */
public interface ViewPagerActionListener {
    void layoutChildren();

    void setDisallowIntercept(boolean disallowIntercept);

    void setCurrentItem2(int index);

    void notifyDataChanged();

    int getCurrentItem2();

    int getAllChildCount();

    void resetState();

    void onScrollStarted();

    void onScrollFinished();

    boolean isDragging();

    void setViewScrollEnabled(boolean enabled);

    void setNeedIntercept(boolean needIntercept);

    boolean isAtStart();

    boolean isAtEnd();

    void setScrollPosition(int x, int y);

    void resetScroll();

    void recycleChildren();

    View getFirstVisibleItem();

    int getTouchedChildIndex(float x, float y);

    View getChildAt2(int index);

    void setAdapterData(Object pagerAdapter);

    /** Applies the zoom scale set on the pager to its pages; pagers without zoom ignore it. */
    default void applyScale() {
    }

    /** Stops any scroll in progress and drops the page listeners before the pager is let go. */
    void release();
}
