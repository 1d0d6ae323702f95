/*
 * No-op item-view callback that the page adapter hands out when no callback has been set, so
 * callers always get a non-null callback.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.view.View;

public class EmptyItemViewCallback implements PageSelectAdapter.ItemViewCallback {
    private final PageSelectAdapter adapter;

    public EmptyItemViewCallback(PageSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemViewReady(int position, View itemView) {

    }
}
