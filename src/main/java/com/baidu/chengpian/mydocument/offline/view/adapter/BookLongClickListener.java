/*
 * Passes a long press on a book row to the adapter's onItemLongClick with the row's root view and
 * current holder position, then returns true so the press counts as consumed and no plain click
 * follows.
 */
package com.baidu.chengpian.mydocument.offline.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class BookLongClickListener implements View.OnLongClickListener{
    private final OfflineRecyclerAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    public BookLongClickListener(OfflineRecyclerAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = holder.getPosition();
        adapter.getItemClickListener().onItemLongClick(holder.itemView, position);
        return true;
    }
}
