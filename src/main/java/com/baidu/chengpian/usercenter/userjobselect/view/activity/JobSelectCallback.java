/*
 * Receives the adapter's job pick and stores its name, id and category on the activity for the
 * submit handler to read. It then enables the submit button and records an item-click action.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.activity;

import com.baidu.chengpian.usercenter.userjobselect.view.adapter.JobSelectAdapter;

import stats2.ProtocolManager;

/**
 * @description 选择回调
 */
public class JobSelectCallback implements JobSelectAdapter.JobSelectListener {

    private final UserJobSelectActivity activity;

    public JobSelectCallback(UserJobSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJobSelected(String jobName, String id, String jobCategory) {
        activity.setSelectedJobName(jobName);
        activity.setSelectedJobId(id);
        activity.setSelectedJobCategory(jobCategory);
        // Submit starts disabled in initViews, so a first pick is what makes it clickable.
        activity.getSubmitButton().setEnabled(true);

        ProtocolManager.getInstance().getLogger().addAct("user_job_page_item_click", "act_id", 5723, "type", 1);
    }
}
