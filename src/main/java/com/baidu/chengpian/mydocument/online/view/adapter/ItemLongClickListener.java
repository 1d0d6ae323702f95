/*
 * Reports a long press on a row to the adapter's item listener with the position stored in the
 * row's tag, and always returns true so the press counts as consumed and no ordinary click
 * follows.
 */
package com.baidu.chengpian.mydocument.online.view.adapter;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final RecentDocListAdapter adapter;
    public final RecentDocListAdapter.DocViewHolder viewHolder;

    public ItemLongClickListener(RecentDocListAdapter adapter, RecentDocListAdapter.DocViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        if (RecentDocListAdapter.getItemClickListener(adapter) != null) {
            RecentDocListAdapter.getItemClickListener(adapter).onItemLongClick(v, (Integer) viewHolder.itemView.getTag());
        }
        return true;
    }
}
