/*
 * Handles taps on the delete button. Unless the tap follows another too quickly, it opens the
 * confirmation dialog, which does nothing itself when no note is selected.
 */
package com.baidu.datalib.notes;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

public class DeleteClickListener implements View.OnClickListener {
    public final WKDataLibNotesActivity activity;

    public DeleteClickListener(WKDataLibNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!ClickUtils3.isQuickDoubleTap()) {
            this.activity.showDeleteDialog();
        }
    }
}
