/*
 * Handles a tap on a whole history row by passing the row's current index and item to the history
 * adapter's listener as a selection.
 */
package com.baidu.datalib.docedit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 历史编辑记录点击监听
 */
final class ItemClickListener implements View.OnClickListener {

    private final DocEditorHistoryAdapter adapter;
    private final DocEditorHistoryAdapter.HistoryItemViewHolder holder;

    public ItemClickListener(DocEditorHistoryAdapter adapter, DocEditorHistoryAdapter.HistoryItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // The listener is the one given to the adapter's constructor. The item is read from
            // the adapter's list as it stands when the tap happens.
            adapter.listener.onItemSelect(position, adapter.items.get(position));
        }
    }
}
