/*
 * Click handler for one row of the bundle-sales document list: on click it reads the row's current
 * position from its holder and passes the matching document to the adapter.
 */
package com.baidu.datalib.bundlesales.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DocClickListener implements View.OnClickListener {
    private final WKBundleSalesDocsAdapter adapter;
    private final RecyclerView.ViewHolder holder;

    public DocClickListener(WKBundleSalesDocsAdapter bundleSalesDocsAdapter, RecyclerView.ViewHolder holder) {
        adapter = bundleSalesDocsAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int adapterPosition = holder.getAdapterPosition();
        // NO_POSITION appears while a row is being removed or the data was just changed; the click
        // is then dropped so docs.get never sees -1.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            adapter.onDocClicked(adapter.docs.get(adapterPosition));
        }
    }
}
