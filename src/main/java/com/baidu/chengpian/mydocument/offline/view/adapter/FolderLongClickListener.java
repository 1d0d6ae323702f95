/*
 * Passes a long press on a folder row to the same onItemLongClick callback that book rows use,
 * with the current holder position, and returns true so no plain click follows the press.
 */
package com.baidu.chengpian.mydocument.offline.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class FolderLongClickListener implements View.OnLongClickListener{

    private final OfflineRecyclerAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    public FolderLongClickListener(OfflineRecyclerAdapter adapter, RecyclerView.ViewHolder holder) {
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
