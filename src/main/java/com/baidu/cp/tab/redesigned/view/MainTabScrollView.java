package com.baidu.cp.tab.redesigned.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.cp.tab.creative.widget.StickyNestedScrollView;

/**
 * The scrolling body of the main tab page. The pull-to-refresh layout around it may only start a
 * refresh while this view is scrolled to its top.
 */
public class MainTabScrollView extends StickyNestedScrollView {
    @Nullable
    private MainTabListRefreshLayout refreshLayout;

    public MainTabScrollView(@NonNull Context context) {
        super(context);
    }

    public MainTabScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainTabScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRefreshLayout(@Nullable MainTabListRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        updateRefreshEnabled(getScrollY());
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateRefreshEnabled(t);
    }

    private void updateRefreshEnabled(int scrollY) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(scrollY <= 0);
        }
    }
}
