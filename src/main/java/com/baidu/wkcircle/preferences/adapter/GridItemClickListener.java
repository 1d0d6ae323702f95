/*
 * Forwards a tap on a grid cell to the adapter's item listener, passing the adapter's grid type
 * and the holder's current position. If no listener is set, the tap is ignored.
 */
package com.baidu.wkcircle.preferences.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemClickListener implements View.OnClickListener {

    public final SectionAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public GridItemClickListener(SectionAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (SectionAdapter.getItemClickListener(adapter) != null) {
            // The position is read when the tap happens, not at bind time, so it follows later
            // moves. NO_POSITION, returned while a change is pending or the holder is removed,
            // drops the tap.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            SectionAdapter.getItemClickListener(adapter).onItemClick(SectionAdapter.getGridType(adapter), position);
        }
    }
}
