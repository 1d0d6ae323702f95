/*
 * GridLayoutManager with the given span count whose canScrollVertically is fixed to true whatever
 * the content size; it also holds the owning fragment.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class FixedGridLayoutManager extends GridLayoutManager {

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    public final FindDocH5Fragment fragment;

    public FixedGridLayoutManager(FindDocH5Fragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }
}
