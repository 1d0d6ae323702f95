/*
 * Rebinds all rows of the adapter when the manager reports a selection change with event code 1 or
 * 3. Other codes are ignored, and so is the list passed in.
 */
package com.baidu.chengpian.bdreader.documentset.adapter;

import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import java.util.List;

public class SelectedBookListener implements DocumentSetManager.OnSelectedBookChangeListener {
    private final DocumentSetAdapter adapter;

    public SelectedBookListener(DocumentSetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSelectedBookChange(int event, List<WenkuBook> data) {
        // Single-row toggles need no help here, because the adapter's own checkbox handler already
        // calls notifyItemChanged.
        if (event == 1 || event == 3) {
            adapter.notifyDataSetChanged();
        }
    }
}
