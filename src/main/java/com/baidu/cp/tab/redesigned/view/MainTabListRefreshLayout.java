/*
 * Extends SmartRefreshLayout to answer whether the list is at its top. While refreshing or just
 * released, the header must be fully pulled out; otherwise the content decides. Both visibility
 * checks compare the inherited pull offset mSpinner with mHeaderHeight.
 */
package com.baidu.cp.tab.redesigned.view;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.SmartRefreshLayout;
import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.constant.RefreshState;

import app.refresh.RefreshHeader;

public class MainTabListRefreshLayout extends SmartRefreshLayout {

    public MainTabListRefreshLayout(Context context) {
        super(context);
    }

    public MainTabListRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAtTop() {
        return isRefreshingOrReleased(getState())
                ? isHeaderFullyVisible()
                : mRefreshContent.isContentAtTop();
    }

    public boolean isRefreshHeaderVisible() {
        // Any positive pull offset counts as visible, even when only part of the header shows.
        return mSpinner > 0;
    }

    public final boolean isHeaderFullyVisible() {
        RefreshHeader header = getRefreshHeader();
        if (header == null) {
            return false;
        }
        // A zero header height returns false, so an unmeasured header never counts as fully
        // visible. For example, height 120 needs mSpinner of at least 120.
        return mHeaderHeight > 0 && mSpinner >= mHeaderHeight;
    }

    public final boolean isRefreshingOrReleased(RefreshState state) {
        return state == RefreshState.Refreshing
                || state == RefreshState.RefreshReleased;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After each measure, the existing footer is set on the kernel again when both exist.
        if (mKernel != null && mRefreshFooter != null) {
            mKernel.setRefreshFooter(mRefreshFooter);
        }
    }
}
