/*
 * Handles a tap on the first of the four job options in one child row: it stores the choice in the
 * adapter, tells the adapter's listener which job was picked, and redraws the list so the new
 * highlight shows.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.adapter;

import android.view.View;

import com.baidu.chengpian.usercenter.userjobselect.model.data.JobSelectGrid;

/**
 * 第一个选项的点击事件
 */
public class FirstChildClickListener implements View.OnClickListener {

    public final int groupPosition;
    public final int childPosition;
    public final JobSelectGrid.JobSelectRow row;
    public final String groupName;
    public final JobSelectAdapter adapter;

    public FirstChildClickListener(JobSelectAdapter adapter, int groupPosition, int childPosition, JobSelectGrid.JobSelectRow row, String groupName) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.row = row;
        this.groupName = groupName;
    }

    @Override
    public void onClick(View v) {
        // Column 0 packs to childPosition * 4, so row 2 gives 8. A repeat tap on the option
        // already selected returns before any callback or redraw.
        if (adapter.updateSelection(groupPosition, childPosition * 4)) {
            return; // 重复的选项
        }
        if (JobSelectAdapter.getListener(adapter) != null) {
            // The name sent is the group name, a dash, then the option's name; the listener is
            // read at tap time, so it may be set after binding.
            JobSelectAdapter.getListener(adapter).onJobSelected(row.firstJobId, groupName + "-" + row.firstJobName, row.firstJobFullName);
        }
        adapter.notifyDataSetChanged();
    }
}
