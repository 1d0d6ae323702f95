/*
 * Click listener for the submit button that saves the chosen job, category and sub-job ids through
 * the presenter. It reports the selection, logs a submit action and closes the screen.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.activity;

import android.text.TextUtils;
import android.view.View;

import stats2.ProtocolManager;

public class SubmitClickHandler implements View.OnClickListener {
    private final MyJobSelectActivity activity;

    public SubmitClickHandler(MyJobSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no job id chosen the tap is ignored and the screen stays open.
        if (!TextUtils.isEmpty(MyJobSelectActivity.getSelectedJobId(activity))) {
            if (MyJobSelectActivity.getManager(activity) != null) {
                MyJobSelectActivity.getManager(activity).saveDefaultJob(MyJobSelectActivity.getSelectedJobId(activity));
                MyJobSelectActivity.getManager(activity).saveDefaultId(MyJobSelectActivity.getSelectedCategoryId(activity));
                // The sub-job id is stored through saveDefaultName.
                MyJobSelectActivity.getManager(activity).saveDefaultName(MyJobSelectActivity.getSelectedSubJobId(activity));
                MyJobSelectActivity.getManager(activity).trackSelection(MyJobSelectActivity.getSelectedCategoryId(activity), MyJobSelectActivity.getSelectedJobId(activity));
            }
            // Logging and finishing happen even when there is no presenter to save through.
            ProtocolManager.getInstance().getLogger().addAct("my_job_submit_click", "act_id", 5725);
            activity.finish();
        }
    }
}
