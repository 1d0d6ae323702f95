/*
 * Handles a tap on the third of the four job options in a child row: it records the choice in the
 * adapter, reports the third job to the adapter's listener, and redraws the list.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.adapter;

import android.view.View;

import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectGrid;

/**
 * 第三个选项的点击事件
 */
public class ThirdChildClickListener implements View.OnClickListener {

    public final int groupPosition;
    public final int childPosition;
    public final JobSelectGrid.JobSelectRow row;
    public final String groupName;
    public final JobSelectAdapter adapter;

    public ThirdChildClickListener(JobSelectAdapter adapter, int groupPosition, int childPosition, JobSelectGrid.JobSelectRow row, String groupName) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.row = row;
        this.groupName = groupName;
    }

    @Override
    public void onClick(View v) {
        // Column 2 packs to childPosition * 4 + 2, so row 0 gives 2. A repeat tap on the selected
        // option returns before any callback or redraw.
        if (adapter.updateSelection(groupPosition, childPosition * 4 + 2)) {
            return; // 重复选项
        }
        if (JobSelectAdapter.getListener(adapter) != null) {
            // Reports the third job's id and full name, with the group name and a dash before its
            // short name.
            JobSelectAdapter.getListener(adapter).onJobSelected(row.thirdJobId, groupName + "-" + row.thirdJobName, row.thirdJobFullName);
        }
        adapter.notifyDataSetChanged();
    }
}
