/*
 * Handles the buttons of the download confirmation dialog that the row shows when not on Wi-Fi.
 * The positive button starts the row's font download, sets the entity to download state 1 and
 * switches the row to its progress label.
 */
package com.baidu.chengpian.font.ui;

import android.view.View;

import com.baidu.chengpian.readermodule.R;

import manager.FontDownloadManager;

import dialog.ConfirmDialog;

public class DownloadConfirmListener implements View.OnClickListener {
    private final FontListItemView itemView;
    private final ConfirmDialog dialog;

    public DownloadConfirmListener(FontListItemView itemView,
            ConfirmDialog dialog) {
        this.itemView = itemView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.positive) {
            FontDownloadManager.getInstance().startDownload(FontListItemView.getFontEntity(itemView));
            // This updates the entity itself, so a later reSetData with it also shows the progress
            // label.
            FontListItemView.getFontEntity(itemView).mLocalDownloadState = 1;
            FontListItemView.setButtonState(itemView,
                    102);
        }
        dialog.dismiss();
    }
}
