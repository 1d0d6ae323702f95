/*
 * Handles a tap on the fourth and last job option in a child row: it records the choice in the
 * adapter, reports the fourth job to the adapter's listener, and redraws the list.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.adapter;

import android.view.View;

import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectGrid;

/**
 * 第四个选项的点击事件
 */
public class FourthChildClickListener implements View.OnClickListener {

    public final int groupPosition;
    public final int childPosition;
    public final JobSelectGrid.JobSelectRow row;
    public final String groupName;
    public final JobSelectAdapter adapter;

    public FourthChildClickListener(JobSelectAdapter adapter, int groupPosition, int childPosition, JobSelectGrid.JobSelectRow row, String groupName) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.row = row;
        this.groupName = groupName;
    }

    @Override
    public void onClick(View v) {
        // Column 3 packs to childPosition * 4 + 3, so row 1 gives 7. This must match the offset
        // getChildView checks, or the tapped option would not turn green.
        if (adapter.updateSelection(groupPosition, childPosition * 4 + 3)) {
            return; // 重复选项
        }
        if (JobSelectAdapter.getListener(adapter) != null) {
            // Reports the fourth job's id and full name, with the group name and a dash before its
            // short name.
            JobSelectAdapter.getListener(adapter).onJobSelected(row.fourthJobId, groupName + "-" + row.fourthJobName, row.fourthJobFullName);
        }
        adapter.notifyDataSetChanged();
    }
}
