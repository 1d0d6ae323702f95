/*
 * Saves the current selection through the activity's presenter and closes the screen. A tap does
 * nothing while no job id is set.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.activity;

import android.text.TextUtils;
import android.view.View;

import stats2.ProtocolManager;

/**
 * @description 提交点击事件
 */

public class SubmitClickListener implements View.OnClickListener {

    private final UserJobSelectActivity activity;

    public SubmitClickListener(UserJobSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

        // The id can be non-empty before any pick because initViews seeds it from the presenter's
        // stored default. An empty or null id makes the click a no-op.
        if (!TextUtils.isEmpty(activity.getSelectedJobId())) {

            if (activity.getJobHelper() != null) {
                activity.getJobHelper().saveDefaultJob(activity.getSelectedJobId());
                activity.getJobHelper().saveDefaultId(activity.getSelectedJobName());
                activity.getJobHelper().saveDefaultName(activity.getSelectedJobCategory());
                // initViews reads these back with getDefaultJob for the id and getDefaultId for
                // the name, so save and read calls must stay paired.
                activity.getJobHelper().trackSelection(activity.getSelectedJobName(), activity.getSelectedJobId());
            }

            ProtocolManager.getInstance().getLogger().addAct("user_job_page_goto_wenku_click", "act_id", 5722);

            activity.finish();
        }
    }
}
