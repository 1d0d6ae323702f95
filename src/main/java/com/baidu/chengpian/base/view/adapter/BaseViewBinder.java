/*
 * Base ListItemDelegate that saves the view and context passed to initView for subclasses to use;
 * release and bindAdapter do nothing unless they are overridden.
 */
package com.baidu.chengpian.base.view.adapter;

import android.content.Context;
import android.view.View;

import app.forum.adapter.ListItemDelegate;
import com.baidu.common.adapter.CommonRcvAdapter;

public abstract class BaseViewBinder<T> implements ListItemDelegate<T> {

    public View view;
    public Context context;

    @Override
    public void release() {
    }

    @Override
    public void bindAdapter(CommonRcvAdapter<T> adapter, final int position) {

    }

    @Override
    public void initView(View view, Context context) {
        this.view = view;
        this.context = context;
    }
}
