/*
 * Handles a tap on one search row: it maps the holder to a data index through the adapter, routes
 * that item, then tells the adapter's listener.
 */
package com.baidu.datalib.search.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.titan.sdk.runtime.FieldHolder;

public class ItemClickListener implements  View.OnClickListener {
    public transient FieldHolder $fh;
    private final WKSearchAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    public ItemClickListener(WKSearchAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = adapter.computeDataPosition(holder);
        // -1 marks a header row or an unbound holder. Routing runs before the external listener,
        // which must already be set.
        if (position != -1) {
            adapter.dispatchEntity(adapter.items.get(position));
            adapter.itemClickListener.onItemClick(position, adapter.items.get(position));
        }
    }
}
