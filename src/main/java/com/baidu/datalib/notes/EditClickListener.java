/*
 * Attached to the export wrapper, this handler ignores rapid repeat taps. Otherwise it enters edit
 * mode, selects every note and records a statistics action.
 */
package com.baidu.datalib.notes;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

public class EditClickListener implements View.OnClickListener {
    public final WKDataLibNotesActivity activity;

    public EditClickListener(WKDataLibNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        activity.setEditing(true);
        // Set after setEditing(true) has already redrawn the views, so this one-shot flag is
        // consumed by the next updateActionButtons call, which then hides the delete and edit
        // buttons.
        activity.isButtonsHidden = true;
        activity.presenter.selectAll();
        BdStatisticsService.getInstance().trackAction("7554");
    }
}
