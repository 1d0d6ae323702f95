/*
 * Grid layout manager for the prompt menu; it takes its span count from the caller and always
 * reports that it can scroll vertically.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class MenuGridLayoutManager extends GridLayoutManager {
    private final DocEditCenterFuncViewNewMenuFragment fragment;

    public MenuGridLayoutManager(DocEditCenterFuncViewNewMenuFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
