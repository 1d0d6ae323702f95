/*
 * Forwards a long press on a recent corpus row to the adapter's item listener, with the row
 * position taken from the row view's tag.
 */
package com.baidu.chengpian.mydocument.online.view.adapter;

import android.view.View;

public class CorpusItemLongClickListener implements View.OnLongClickListener {
    public final RecentCorpusListAdapter adapter;
    public final RecentCorpusListAdapter.CorpusViewHolder viewHolder;
    public CorpusItemLongClickListener(RecentCorpusListAdapter adapter, RecentCorpusListAdapter.CorpusViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
    @Override
    public boolean onLongClick(View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemLongClick(view,(Integer)viewHolder.itemView.getTag());
        }
        // Returns true even when no listener is set, so the long press is always consumed and
        // Android does not also fire a normal click for it.
        return true;
    }
}
