/*
 * Forwards a tap on a recent corpus row to the adapter's item listener, with the row position kept
 * in the row view's tag. If no listener is set, the tap does nothing.
 */
package com.baidu.chengpian.mydocument.online.view.adapter;

import android.view.View;

public class CorpusItemClickListener implements View.OnClickListener {
    public final RecentCorpusListAdapter adapter;
    public final RecentCorpusListAdapter.CorpusViewHolder viewHolder;
    public CorpusItemClickListener(RecentCorpusListAdapter adapter, RecentCorpusListAdapter.CorpusViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View view) {
        if (adapter.onItemClickListener != null) {
            // The tag is read when the tap happens, so it holds the position from the row's latest
            // bind.
            adapter.onItemClickListener.onItemSelected(view,(Integer)viewHolder.itemView.getTag());
        }
    }
}
