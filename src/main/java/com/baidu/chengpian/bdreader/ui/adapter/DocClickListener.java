/*
 * Forwards a click on an item view to the adapter's item click listener, passing the holder's
 * position read at click time.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DocClickListener implements View.OnClickListener {
    private final ReaderBundleSalesDocAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    public DocClickListener(ReaderBundleSalesDocAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION means the holder is detached or awaiting layout, so the click is dropped.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(position);
        }
    }
}
