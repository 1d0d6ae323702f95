/*
 * Handles the buttons of the font-delete confirmation dialog. A click on the positive button asks
 * FontDownloadManager to delete the row's font and logs a statistics event.
 */
package com.baidu.chengpian.font.ui;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;

import manager.FontDownloadManager;

import dialog.ConfirmDialog;

public class DeleteConfirmListener implements View.OnClickListener {
    private final FontListItemView itemView;
    private final ConfirmDialog dialog;

    public DeleteConfirmListener(FontListItemView itemView, ConfirmDialog dialog) {
        this.itemView = itemView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.positive) {
            FontDownloadManager.getInstance().deleteFont(FontListItemView.getFontEntity(itemView), null);
            BdStatisticsService.getInstance().addAct("delete_font", "act_id", 1270);
        }
        // This runs for every button, so any other button only closes the dialog.
        dialog.dismiss();
    }
}
