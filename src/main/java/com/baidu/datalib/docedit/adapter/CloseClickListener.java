/*
 * Handles a tap on a history row's close icon by passing the row's current index and item to the
 * history adapter's listener as a removal.
 */
package com.baidu.datalib.docedit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class CloseClickListener implements View.OnClickListener {

    private final DocEditorHistoryAdapter adapter;
    private final DocEditorHistoryAdapter.HistoryItemViewHolder holder;

    public CloseClickListener(DocEditorHistoryAdapter adapter, DocEditorHistoryAdapter.HistoryItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the tap happens, so it matches the current data. NO_POSITION
        // marks a row that is being removed or is waiting for layout.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.listener.onItemRemove(position, adapter.items.get(position));
        }
    }
}
