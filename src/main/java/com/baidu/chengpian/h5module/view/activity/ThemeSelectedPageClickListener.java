/*
 * Binds one adapter position to a View.OnClickListener. The position is fixed at construction, so
 * each click reports that index and the clicked view to SmallViewPageAdapter.dispatchItemClick.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

/**
 * Lambda class
 */
public final class ThemeSelectedPageClickListener implements View.OnClickListener {

    public final ThemeSelectedActivity.SmallViewPageAdapter adapter;
    public final int position;

    public ThemeSelectedPageClickListener(ThemeSelectedActivity.SmallViewPageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.dispatchItemClick(position, view);
    }
}
