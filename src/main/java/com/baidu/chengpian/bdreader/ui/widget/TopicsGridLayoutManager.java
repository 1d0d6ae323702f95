/*
 * Grid layout manager for the popular-topics grid; its only change from GridLayoutManager is that
 * it reports it cannot scroll vertically.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * @Title TopicsGridLayoutManager
 * @Description GridLayoutManager定制
 * ----------------------------------
 */
public class TopicsGridLayoutManager extends GridLayoutManager {

    private final ReaderBottomFeaturedPopularTopicsView featuredView;

    public TopicsGridLayoutManager(ReaderBottomFeaturedPopularTopicsView featuredView, Context context, int spanCount) {
        super(context, spanCount);
        this.featuredView = featuredView;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false means the RecyclerView never scrolls its items vertically.
        return false;
    }
}
