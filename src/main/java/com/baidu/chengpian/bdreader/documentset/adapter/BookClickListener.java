/*
 * Routes a tap on a document-set row to the adapter. In editing mode it toggles the row's
 * selection through the adapter. Otherwise it passes the row's position to the adapter's item
 * click callback, if one is set.
 */
package com.baidu.chengpian.bdreader.documentset.adapter;

import android.view.View;

import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

public class BookClickListener implements View.OnClickListener {
    private final DocumentSetAdapter.DocumentSetItemViewHolder holder;
    private final WenkuBook book;
    private final DocumentSetAdapter adapter;

    public BookClickListener(DocumentSetAdapter adapter, DocumentSetAdapter.DocumentSetItemViewHolder holder, WenkuBook book) {
        this.adapter = adapter;
        this.holder = holder;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the tap happens, not when the row is bound, so it matches
        // where the recycled holder sits now; RecyclerView gives -1 (NO_POSITION) for a holder
        // that is no longer laid out.
        int adapterPosition = holder.getAdapterPosition();
        if (DocumentSetManager.getInstance().isEditing()) {
            DocumentSetAdapter.performCheckBoxClick(adapter, book, adapterPosition);
        } else {
            if (DocumentSetAdapter.getItemClickListener(adapter) != null) {
                DocumentSetAdapter.getItemClickListener(adapter).onItemClick(adapterPosition);
            }
        }
    }
}
