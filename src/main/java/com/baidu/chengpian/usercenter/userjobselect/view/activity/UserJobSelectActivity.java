/*
 * Shows an expandable list of job groups from which the user picks one job to save as their
 * default. initViews wires the close and submit handlers, reads stored defaults from the presenter
 * and starts loading. The presenter later calls getJobSelectData, which builds the adapter and
 * attaches the group listeners. The helper listener classes share selection state through this
 * activity's package-private getters and setters.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.activity;


import android.view.View;
import android.widget.ExpandableListView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectGrid;
import com.baidu.chengpian.usercenter.userjobselect.view.adapter.JobSelectAdapter;
import usercenter.jobselect.JobSelectPresenter;

import java.util.List;

import stats2.ProtocolManager;

/**
 * @description 用户职业选择界面
 */
public class UserJobSelectActivity extends BaseActivity implements app.jobselect.JobSelectCallback {


    private View closeButton;
    private ExpandableListView jobListView;
    private JobSelectAdapter jobAdapter;
    private WKTextView submitButton;

    /**
     * Empty strings rather than null give the listeners and the TextUtils.isEmpty check a defined
     * value before any selection.
     */
    private String selectedJobCategory = "";
    private String selectedJobName = "";
    private String selectedJobId = "";

    private JobSelectPresenter jobHelper;

    /**
     * Get layout res id for activity view
     */
    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_user_job_select;
    }

    /**
     * Init views
     */
    @Override
    public void initViews() {
        closeButton = findViewById(R.id.user_job_select_close);
        closeButton.setOnClickListener(new CloseClickListener(this));

        jobListView = (ExpandableListView) findViewById(R.id.user_job_list);

        submitButton = (WKTextView) findViewById(R.id.user_job_submit);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        // Stays disabled until JobSelectCallback reports a pick, even when a default id is
        // restored below.
        submitButton.setEnabled(false);

        jobHelper = new JobSelectPresenter(this);
        selectedJobId = jobHelper.getDefaultJob();
        selectedJobName = jobHelper.getDefaultId();
        // Data arrives through getJobSelectData, and until then jobAdapter stays null, which
        // GroupClickListener checks for.
        jobHelper.loadJobSelectData();

        ProtocolManager.getInstance().getLogger().addAct("user_job_page_show", "act_id", 5720, "type", 1);
    }

    /**
     * 填充数据
     * @param gridList
     */
    @Override
    public void getJobSelectData(List<JobSelectGrid> gridList) {
        // Returns early if the list view is not set up or loading gave no list, leaving any
        // earlier adapter in place.
        if (jobListView == null || gridList == null) {
            return;
        }

        jobAdapter = new JobSelectAdapter(gridList, this);
        jobAdapter.setListener(jobSelectListener);
        jobListView.setAdapter(jobAdapter);
        // Null hides the default expand arrow next to each group.
        jobListView.setGroupIndicator(null);

        jobListView.setOnGroupClickListener(new GroupClickListener(this));
        jobListView.setOnGroupExpandListener(new GroupExpandListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and relies on initViews having created jobHelper.
        jobHelper.setCallback(null);
    }

    /**
     * Created once with the activity, so the same listener is attached to every adapter that
     * getJobSelectData builds.
     */
    private JobSelectAdapter.JobSelectListener jobSelectListener = new JobSelectCallback(this);

    JobSelectAdapter getJobAdapter() {
        return jobAdapter;
    }

    ExpandableListView getJobListView() {
        return jobListView;
    }

    JobSelectPresenter getJobHelper() {
        return jobHelper;
    }

    String getSelectedJobCategory() {
        return selectedJobCategory;
    }

    String getSelectedJobName() {
        return selectedJobName;
    }

    String getSelectedJobId() {
        return selectedJobId;
    }

    WKTextView getSubmitButton() {
        return submitButton;
    }

    void setSelectedJobCategory(String selectedJobCategory) {
        this.selectedJobCategory = selectedJobCategory;
    }

    void setSelectedJobName(String selectedJobName) {
        this.selectedJobName = selectedJobName;
    }

    void setSelectedJobId(String selectedJobId) {
        this.selectedJobId = selectedJobId;
    }

}
