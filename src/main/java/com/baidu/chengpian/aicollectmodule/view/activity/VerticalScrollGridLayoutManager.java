/*
 * Grid layout manager with a fixed span count that always reports vertical scrolling as allowed;
 * the given activity is stored with it.
 */
package com.baidu.chengpian.aicollectmodule.view.activity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class VerticalScrollGridLayoutManager extends GridLayoutManager {

    private final AiPageActivity activity;

    public VerticalScrollGridLayoutManager(AiPageActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
