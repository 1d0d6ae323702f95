/*
 * Vertical pull-to-refresh container whose refreshable child is a web view. isReadyForPullStart
 * and isReadyForPullEnd compare the web view's scroll position with its scaled content height.
 * Every constructor installs the shared RefreshListener, so a pull down reloads the page. The
 * inner ScrollableWebView passes each over-scroll, together with this container, to
 * OverscrollHelper. Vertical scroll changes of this container are forwarded to an optional
 * onScrollChangedListener.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.OverscrollHelper;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pull-to-refresh container wrapping a {@link HadesWebview}.
 */
public class PullToRefreshhadesWebView extends PullToRefreshBase<HadesWebview> {


    //=============================================================
    // Private Members
    //=============================================================
    public static final PullToRefreshBase.OnPullRefreshListener<HadesWebview> refreshListener = new RefreshListener();
    /**
     * Optional; while it is null, onScrollChanged forwards nothing.
     */
    public onScrollChangedListener scrollListener;
    //=============================================================
    // Contructor
    //=============================================================

    public PullToRefreshhadesWebView(Context context) {
        super(context);
        // All instances share one RefreshListener, which has no fields and acts only on the
        // refreshView passed to it.
        setOnRefreshListener(refreshListener);
    }

    public PullToRefreshhadesWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(refreshListener);
    }

    public PullToRefreshhadesWebView(Context context, Mode mode) {
        super(context, mode);
        setOnRefreshListener(refreshListener);
    }

    public PullToRefreshhadesWebView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        setOnRefreshListener(refreshListener);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    public boolean isReadyForPullEnd() {
        // getContentHeight is multiplied by getScale and floored to give the content height in
        // view pixels; for example, 1000 × 1.5 gives 1500.
        float exactContentHeight = (float) Math.floor(mRefreshableView.getContentHeight()
                * mRefreshableView.getScale());
        // Ready once the bottom edge is reached: with 1500 px of content and an 800 px tall view,
        // scrollY must be at least 700.
        return mRefreshableView.getScrollY() >= (exactContentHeight - mRefreshableView.getHeight());
    }

    @Override
    public boolean isReadyForPullStart() {
        // Only an exact top scroll of 0 allows a pull down to start.
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    public void onPtrRestoreInstanceState(Bundle savedInstanceState) {
        super.onPtrRestoreInstanceState(savedInstanceState);
        // The container restores its own state first, then the web view restores its page history
        // from the same bundle.
        mRefreshableView.restoreState(savedInstanceState);
    }

    @Override
    public void onPtrSaveInstanceState(Bundle saveState) {
        super.onPtrSaveInstanceState(saveState);
        // Both states go into one bundle, in the same order as the restore.
        mRefreshableView.saveState(saveState);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the new top offset t is passed on; the horizontal values and the old offsets
            // are dropped.
            scrollListener.changed(t);
        }
    }

    public void setOnScrollChangedListener(onScrollChangedListener changedListener) {
        this.scrollListener = changedListener;
    }

    /**
     * Returns the created refreshable View, a {@link HadesWebview} that
     * forwards its over-scroll to this container.
     *
     * @param context - Context to create view with
     * @param attrs   - AttributeSet from wrapped class
     * @return New instance of the Refreshable
     */
    @Override
    public HadesWebview createRefreshableView(Context context, AttributeSet attrs) {
        HadesWebview webView;
        // A ScrollableWebView is created instead of a plain HadesWebview so that over-scrolls
        // reach this container; attrs are not passed to it.
        webView = new ScrollableWebView(context);
        webView.setId(R.id.webview);
        return webView;
    }

    @Override
    public void registerScrollLyoutTag(final OnScrollLayoutListener onScrollLayoutListener) {
    }

    /**
     * The flinger is always treated as reset.
     */
    @Override
    public boolean isFlingerReset() {
        // Always true, whatever the web view is doing.
        return true;
    }

    public interface onScrollChangedListener {
        void changed(float y);
    }

    public final class ScrollableWebView extends HadesWebview {
        public ScrollableWebView(Context context) {
            super(context);
        }

        public final int getOverScrollRange() {
            // Distance the content can scroll past the viewport, found by subtracting the padded
            // inner height from the scaled content height and clamping at 0. For example, 1500 px
            // of content in an 800 px view with 20 px top and bottom padding gives 1500 − 760 =
            // 740.
            return (int) Math.max(0, Math.floor(PullToRefreshhadesWebView.this.mRefreshableView.getContentHeight()
                    * PullToRefreshhadesWebView.this.mRefreshableView.getScale()) - (getHeight() - getPaddingBottom() - getPaddingTop()));
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                boolean isTouchEvent) {
            // The web view's own scroll handling runs first, and its result is returned unchanged.
            boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                    scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            // The range is recomputed on every call, so zoom and content-height changes are picked
            // up; the x and y values are reordered into the helper's parameter order.
            OverscrollHelper.overScrollBy(PullToRefreshhadesWebView.this, deltaX, scrollX, deltaY, scrollY, getOverScrollRange(),
                    2, 1.5f, isTouchEvent);
            return returnValue;
        }


    }
}
