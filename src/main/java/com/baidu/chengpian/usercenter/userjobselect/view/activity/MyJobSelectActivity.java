/*
 * Screen for picking the user's job from a two-level expandable list of categories and jobs.
 * initViews wires the views and creates the presenter. It preselects the stored default job and
 * asks the presenter to load data, which comes back through getJobSelectData. That callback builds
 * the adapter, restores the highlighted item and expands its group. The separate handler classes
 * reach this activity's state through static accessors and setters and write the user's picks back
 * into the selected-id fields. SubmitClickHandler later reads those fields to persist the choice.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.activity;

import app.jobselect.JobSelectCallback;

import android.view.View;
import android.widget.ExpandableListView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectGrid;
import com.baidu.chengpian.usercenter.userjobselect.view.adapter.JobSelectAdapter;

import java.util.List;

import stats2.ProtocolManager;
import usercenter.jobselect.JobSelectPresenter;

public class MyJobSelectActivity extends BaseActivity implements JobSelectCallback {
    public JobSelectPresenter manager;
    public JobSelectAdapter adapter;
    public WKTextView titleView;
    public View backButton;
    public ExpandableListView jobListView;
    public WKTextView submitButton;

    /**
     * The selected ids start empty, so a submit tap does nothing until a default or a user pick
     * fills in selectedJobId.
     */
    public String selectedJobId = "";
    public String selectedCategoryId = "";
    public String selectedSubJobId = "";

    /**
     * Adapter listener that routes item picks into the selected-id fields.
     */
    public JobSelectAdapter.JobSelectListener jobSelectListener = new JobSelectChangeHandler(this);

    /**
     * Static accessors and setters used by the handler classes to read and change this activity's
     * fields.
     */
    public static JobSelectAdapter getAdapter(MyJobSelectActivity activity) {
        return activity.adapter;
    }

    public static ExpandableListView getListView(MyJobSelectActivity activity) {
        return activity.jobListView;
    }

    public static JobSelectPresenter getManager(MyJobSelectActivity activity) {
        return activity.manager;
    }

    public static String getSelectedSubJobId(MyJobSelectActivity activity) {
        return activity.selectedSubJobId;
    }

    public static String getSelectedCategoryId(MyJobSelectActivity activity) {
        return activity.selectedCategoryId;
    }

    public static String getSelectedJobId(MyJobSelectActivity activity) {
        return activity.selectedJobId;
    }

    public static WKTextView getSubmitButton(MyJobSelectActivity activity) {
        return activity.submitButton;
    }

    public static void setSelectedSubJobId(MyJobSelectActivity activity, String subJobId) {
        activity.selectedSubJobId = subJobId;
    }

    public static void setSelectedCategoryId(MyJobSelectActivity activity, String categoryId) {
        activity.selectedCategoryId = categoryId;
    }

    public static void setSelectedJobId(MyJobSelectActivity activity, String jobId) {
        activity.selectedJobId = jobId;
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.backbutton);
        backButton.setOnClickListener(new BackClickHandler(this));

        titleView = (WKTextView) findViewById(R.id.title);
        titleView.setText("我的职业");

        jobListView = (ExpandableListView) findViewById(R.id.my_job_list);
        submitButton = (WKTextView) findViewById(R.id.my_job_submit);
        submitButton.setOnClickListener(new SubmitClickHandler(this));
        // Submit stays disabled until a selection is known, either restored from the default or
        // picked by the user.
        submitButton.setEnabled(false);

        manager = new JobSelectPresenter(this);
        // Preloads the previously saved job and category, so the list can highlight them once data
        // arrives.
        selectedJobId = manager.getDefaultJob();
        selectedCategoryId = manager.getDefaultId();
        manager.loadJobSelectData();

        ProtocolManager.getInstance().getLogger().addAct("user_job_page_show", "act_id", 5720, "type", 2);
    }

    @Override
    public void getJobSelectData(List<JobSelectGrid> jobs) {
        // Ignores results that arrive without views or without data, leaving the list empty and
        // submit unchanged.
        if (jobListView == null || jobs == null) {
            return;
        }
        adapter = new JobSelectAdapter(jobs, this);
        // The result holds a group index and a child index, and the code treats -1 in the group
        // slot as no match for the saved job.
        int[] selected = manager.findSelectionIndices(jobs, selectedJobId);
        adapter.setSelection(selected[0], selected[1]);
        // A matched saved job counts as a valid selection, so submit is enabled without a new tap.
        if (selected[0] != -1) {
            submitButton.setEnabled(true);
        }
        adapter.setListener(jobSelectListener);
        jobListView.setAdapter(adapter);
        jobListView.setGroupIndicator(null);
        jobListView.setOnGroupClickListener(new GroupClickHandler(this));
        jobListView.setOnGroupExpandListener(new GroupExpandHandler(this));
        // Expands only when both indices are valid and the group is in range. For example, indices
        // 2 and 0 with three groups open group 2, while -1 or a group index of 5 leaves everything
        // collapsed.
        if (selected[0] > -1 && selected[0] < adapter.getGroupCount() && selected[1] > -1) {
            jobListView.expandGroup(selected[0]);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_my_job_select;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter so the presenter no longer holds it as its
        // callback.
        manager.setCallback(null);
    }
}
