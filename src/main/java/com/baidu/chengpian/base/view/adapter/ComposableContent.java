package com.baidu.chengpian.base.view.adapter;

import android.view.View;

/**
 * Passes a click on the whole item view to the holder's notifyClick.
 */
public final class ComposableContent implements View.OnClickListener {
    public final BaseRecyclerViewHolder holder;
    public final ItemClickCallback callback;

    public ComposableContent(BaseRecyclerViewHolder holder, ItemClickCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        BaseRecyclerViewHolder.dispatchClick(this.holder, this.callback, view);
    }
}
