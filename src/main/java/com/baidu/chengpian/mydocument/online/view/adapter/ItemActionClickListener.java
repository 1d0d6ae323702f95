/*
 * Forwards a tap on a row's right-hand button to the adapter's item listener. It passes the bound
 * book item, the tapped view and the row position read from the row's tag. When no listener has
 * been set, the tap does nothing.
 */
package com.baidu.chengpian.mydocument.online.view.adapter;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

public class ItemActionClickListener implements View.OnClickListener {
    public final RecentDocListAdapter adapter;
    public final WenkuBookItem bookItem;
    public final RecentDocListAdapter.DocViewHolder viewHolder;

    public ItemActionClickListener(RecentDocListAdapter adapter, WenkuBookItem bookItem, RecentDocListAdapter.DocViewHolder viewHolder) {
        this.adapter = adapter;
        this.bookItem = bookItem;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (RecentDocListAdapter.getItemClickListener(adapter) != null) {
            RecentDocListAdapter.getItemClickListener(adapter).onBookItemClick(bookItem, v, (Integer) viewHolder.itemView.getTag());
        }
    }
}
