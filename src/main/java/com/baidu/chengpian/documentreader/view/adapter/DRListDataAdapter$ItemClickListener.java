/*
 * Handles a tap on a document row by reading the row position from the view's tag, looking up that
 * book in the adapter's items, opening it through the reader service, and then logging a click
 * event with the adapter mode and the book's id. It reads the adapter's items, mode and activity
 * fields directly, and it relies on onBindViewHolder having stored the position as the tag.
 */
package com.baidu.chengpian.documentreader.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.documentreader.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import services.ServiceLocator;

public class DRListDataAdapter$ItemClickListener implements View.OnClickListener {

    private final DRListDataAdapter adapter;

    public DRListDataAdapter$ItemClickListener(DRListDataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (adapter.items != null
            && adapter.items.size() > 0) {
            if (id == R.id.dr_item_root) {
                // The tag holds the position captured when the row was bound.
                int position = (int) v.getTag();
                // The position is checked against the current list because the list may have been
                // replaced since binding.
                if (position <= adapter.items.size() - 1 && position >= 0) {
                    WenkuBookItem wenkuBookItem = adapter.items.get(position);
                    if (wenkuBookItem != null && wenkuBookItem.mBook != null) {
                        // Mode 3 opens the document with false as the last argument and the other
                        // modes pass true.
                        if (adapter.mode == 3) {
                            // For a txt extension or an empty path, the path is reset to an empty
                            // string before opening.
                            if (wenkuBookItem.mBook.getExtension().equals("txt")
                                || TextUtils.isEmpty(wenkuBookItem.mBook.mPath)) {
                                wenkuBookItem.mBook.mPath = "";
                            }
                            ServiceLocator.getInstance().getReaderService().openDocument(adapter.activity, wenkuBookItem.mBook, false);
                        } else {
                            ServiceLocator.getInstance().getReaderService().openDocument(adapter.activity, wenkuBookItem.mBook, true);
                        }

                        BdStatisticsService.getInstance().logEvent("dr_doc_click",
                                                  "act_id", 5518,
                                                  "type", adapter.mode,
                                                  "type1", wenkuBookItem.mBook.mWkId);
                    }
                }
            }
        }
    }
}
