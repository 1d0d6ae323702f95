/*
 * Closes the job-selection screen when its close view is tapped. It records a click action, then
 * finishes the activity with a fade transition.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.activity;

import android.view.View;

import stats2.ProtocolManager;

/**
 * @description 关闭点击事件
 */

public class CloseClickListener implements View.OnClickListener {

    private final UserJobSelectActivity activity;

    public CloseClickListener(UserJobSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProtocolManager.getInstance().getLogger().addAct("user_job_page_jump_click", "act_id", 5721);

        activity.finish();
        // Called right after finish so the fade replaces the default exit animation.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
