/*
 * Selection listener that copies the chosen category, job and sub-job ids into the activity when
 * the adapter reports a pick. It then enables submitting and records an analytics event.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.activity;

import com.baidu.chengpian.usercenter.userjobselect.view.adapter.JobSelectAdapter;

import stats2.ProtocolManager;

public class JobSelectChangeHandler implements JobSelectAdapter.JobSelectListener {
    private final MyJobSelectActivity activity;

    public JobSelectChangeHandler(MyJobSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJobSelected(String id, String jobId, String subJobId) {
        MyJobSelectActivity.setSelectedCategoryId(activity, id);
        MyJobSelectActivity.setSelectedJobId(activity, jobId);
        MyJobSelectActivity.setSelectedSubJobId(activity, subJobId);
        // A complete selection now exists, so the submit button, which starts disabled, becomes
        // usable.
        MyJobSelectActivity.getSubmitButton(activity).setEnabled(true);

        // Records an item-click analytics action with the activity's logger.
        ProtocolManager.getInstance().getLogger().addAct("user_job_page_item_click", "act_id", 5723, "type", 2);
    }
}
