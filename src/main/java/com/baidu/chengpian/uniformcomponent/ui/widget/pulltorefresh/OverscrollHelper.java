package com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh;

import android.view.View;

/**
 * Turns the over-scroll of a refreshable view (a web view scrolled past its top or bottom) into
 * a pull of its {@link PullToRefreshBase} container, and springs the container back when the
 * touch ends.
 */
public final class OverscrollHelper {

    private OverscrollHelper() {
    }

    /**
     * Call from the refreshable view's overScrollBy, after the view's own scroll.
     *
     * @param fuzzyThreshold  how close (in pixels) to an edge still counts as at the edge
     * @param scaleFactor     how much of the over-scroll the container follows
     */
    public static void overScrollBy(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY,
            int scrollY, int scrollRange, int fuzzyThreshold, float scaleFactor, boolean isTouchEvent) {
        if (view == null || view.getRefreshableView() == null) {
            return;
        }
        final int deltaValue;
        final int currentScrollValue;
        final int scrollValue;
        if (view.getPullToRefreshScrollDirection() == PullToRefreshBase.Orientation.HORIZONTAL) {
            deltaValue = deltaX;
            scrollValue = scrollX;
            currentScrollValue = view.getScrollX();
        } else {
            deltaValue = deltaY;
            scrollValue = scrollY;
            currentScrollValue = view.getScrollY();
        }
        if (!view.isPullToRefreshOverScrollEnabled() || view.isRefreshing()) {
            return;
        }
        PullToRefreshBase.Mode mode = view.getMode();
        if (!mode.permitsPullToRefresh() || isTouchEvent || deltaValue == 0) {
            if (isTouchEvent && view.getState() == PullToRefreshBase.State.OVERSCROLLING) {
                view.setState(PullToRefreshBase.State.RESET);
            }
            return;
        }
        final int newScrollValue = deltaValue + scrollValue;
        if (newScrollValue < -fuzzyThreshold) {
            if (mode.showHeaderLoadingLayout()) {
                if (currentScrollValue == 0) {
                    view.setState(PullToRefreshBase.State.OVERSCROLLING);
                }
                view.setHeaderScroll((int) (scaleFactor * (currentScrollValue + newScrollValue)));
            }
        } else if (newScrollValue > scrollRange + fuzzyThreshold) {
            if (mode.showFooterLoadingLayout()) {
                if (currentScrollValue == 0) {
                    view.setState(PullToRefreshBase.State.OVERSCROLLING);
                }
                view.setHeaderScroll((int) (scaleFactor * (currentScrollValue + newScrollValue - scrollRange)));
            }
        } else if (Math.abs(newScrollValue) <= fuzzyThreshold
                || Math.abs(newScrollValue - scrollRange) <= fuzzyThreshold) {
            view.setState(PullToRefreshBase.State.RESET);
        }
    }

    static boolean isAndroidOverScrollEnabled(View view) {
        return view.getOverScrollMode() != View.OVER_SCROLL_NEVER;
    }
}
