/*
 * Long-click listener for a whole item that forwards to dispatchLongClick. Its result is whatever
 * notifyLongClick returns, which is false, so the long press is reported as not consumed.
 */
package com.baidu.chengpian.base.view.adapter;

import android.view.View;

public final class ViewHolderLongClickListener implements View.OnLongClickListener {
    public final BaseRecyclerViewHolder holder;
    public final ItemClickCallback callback;

    public ViewHolderLongClickListener(BaseRecyclerViewHolder holder, ItemClickCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final boolean onLongClick(View view) {
        return BaseRecyclerViewHolder.dispatchLongClick(this.holder, this.callback, view);
    }
}
