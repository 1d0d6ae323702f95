/*
 * Runs once after the header's first layout to fix the bounds the collapse works between, removing
 * itself first so later layouts leave them unchanged.
 */
package com.baidu.chengpian.documentreader.view.widget;

import android.view.ViewTreeObserver;

import com.baidu.chengpian.documentreader.R;

/**
 * OnGlobalLayout回调,在布局完成或可见性更改等时调用
 * 这里主要用于取得标题栏相关高度
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DocumentReaderHeaderView headerView;

    public GlobalLayoutListener(DocumentReaderHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onGlobalLayout() {
        headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DocumentReaderHeaderView.setCardRight(headerView, DocumentReaderHeaderView.getCard(headerView).getRight());
        // The first measured height becomes the maximum; the minimum is the title-bar dimension
        // plus the status bar height, matching the header's top padding.
        DocumentReaderHeaderView.setMaxHeight(headerView, headerView.getMeasuredHeight());
        DocumentReaderHeaderView.setMinHeight(headerView, headerView.getResources().getDimensionPixelSize(R.dimen.common_title_height) + DocumentReaderHeaderView.getStatusBarHeight(headerView));
        // Max and min must be stored before mid and range, which read them: max 600 and min 200
        // give mid 400 and range 400.
        DocumentReaderHeaderView.setMidHeight(headerView, (DocumentReaderHeaderView.getMaxHeight(headerView)+ DocumentReaderHeaderView.getMinHeight(headerView))/2);
        DocumentReaderHeaderView.setRange(headerView, DocumentReaderHeaderView.getMaxHeight(headerView)- DocumentReaderHeaderView.getMinHeight(headerView));
    }
}
