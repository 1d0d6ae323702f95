/*
 * Passes a tap on a book row to the adapter's item click listener through onItemSelected, with the
 * row's root view and the holder position read at click time rather than at bind time.
 */
package com.baidu.chengpian.mydocument.offline.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class BookClickListener implements View.OnClickListener{
    private final OfflineRecyclerAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    public BookClickListener(OfflineRecyclerAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getPosition();
        adapter.getItemClickListener().onItemSelected(holder.itemView, position);
    }
}
