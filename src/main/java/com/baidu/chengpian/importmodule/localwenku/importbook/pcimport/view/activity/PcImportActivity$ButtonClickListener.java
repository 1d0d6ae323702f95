/*
 * Handles clicks for the title-bar back button and the refresh view, which share this one
 * listener. It picks the action by view id and hands it to the activity's presenter; any other id
 * does nothing.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.activity;

import android.view.View;

import com.baidu.chengpian.importmodule.R;

public class PcImportActivity$ButtonClickListener implements View.OnClickListener {
    public final PcImportActivity activity;

    public PcImportActivity$ButtonClickListener(PcImportActivity importActivity) {
        this.activity = importActivity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backbutton) {
            activity.bookManager.onBackClick();
        } else if (id == R.id.tv_refresh) {
            activity.bookManager.refresh();
        }

    }
}
