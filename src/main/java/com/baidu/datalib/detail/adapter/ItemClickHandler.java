/*
 * A click listener that DataLibFolderDetailToolAdapter attaches to each tool row. It reads the
 * adapter's listener at click time, so a listener set after binding still receives the call. It
 * forwards the bound state's position, and does nothing if the listener or the state is null.
 */
package com.baidu.datalib.detail.adapter;

import android.view.View;

import app.folderdetail.FolderDetailState;

public class ItemClickHandler implements View.OnClickListener {
    private final DataLibFolderDetailToolAdapter adapter;
    private final FolderDetailState state;

    public ItemClickHandler(DataLibFolderDetailToolAdapter adapter, FolderDetailState bean) {
        this.adapter = adapter;
        this.state = bean;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null && state != null) {
            adapter.itemClickListener.onItemClick(state.position);
        }
    }
}
