/*
 * Passes a tap on a folder row to the same onItemSelected callback that book rows use, so only the
 * position tells the receiver which entry, folder or book, was tapped.
 */
package com.baidu.chengpian.mydocument.offline.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class FolderClickListener implements View.OnClickListener{
    
    private final OfflineRecyclerAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    public FolderClickListener(OfflineRecyclerAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getPosition();
        adapter.getItemClickListener().onItemSelected(holder.itemView, position);
    }
}
