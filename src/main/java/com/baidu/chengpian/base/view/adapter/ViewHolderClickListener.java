/*
 * Click listener for one child view of an item that forwards its holder, callback and child view
 * id to dispatchChildClick. The field named position holds the view id given to the constructor,
 * not an item position.
 */
package com.baidu.chengpian.base.view.adapter;

import android.view.View;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final BaseRecyclerViewHolder holder;
    public final ItemClickCallback callback;
    public final int position;

    public ViewHolderClickListener(BaseRecyclerViewHolder holder, ItemClickCallback callback, int viewId) {
        this.holder = holder;
        this.callback = callback;
        this.position = viewId;
    }

    @Override
    public final void onClick(View view) {
        BaseRecyclerViewHolder.dispatchChildClick(this.holder, this.callback, this.position, view);
    }
}
