/*
 * Forwards a tap on a transfer-list row to the presenter, together with the book at that row and
 * the activity as context.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

public class PcImportActivity$ItemClickListener implements AdapterView.OnItemClickListener {

    public final PcImportActivity activity;

    public PcImportActivity$ItemClickListener(PcImportActivity importActivity) {
        this.activity = importActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header views are added to this list, so the click position maps straight to the
        // adapter index.
        WenkuBook item = activity.transferAdapter.getItem(position);
        activity.bookManager.onItemClick(activity, item);
    }
}
