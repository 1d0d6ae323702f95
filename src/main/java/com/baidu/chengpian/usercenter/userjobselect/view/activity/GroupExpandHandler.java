/*
 * Group expand listener that gives the job list accordion behaviour. Whenever a group opens, every
 * other group is collapsed, so at most one category stays open.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.activity;

import android.widget.ExpandableListView;

public class GroupExpandHandler implements ExpandableListView.OnGroupExpandListener {
    private final MyJobSelectActivity activity;

    public GroupExpandHandler(MyJobSelectActivity activity) {
        this.activity = activity;
    }

    // Keeps only the newly expanded group open.
    @Override
    public void onGroupExpand(int i) {
        // For example, with three groups, expanding group 1 collapses groups 0 and 2. The adapter
        // is not null-checked here because groups can only expand after getJobSelectData has set
        // it.
        for (int index = 0; index < MyJobSelectActivity.getAdapter(activity).getGroupCount(); index++) {
            if (i != index) {
                MyJobSelectActivity.getListView(activity).collapseGroup(index);
            }
        }
    }
}
