/*
 * Leaves only the newly expanded group open by collapsing every other group in the activity's
 * list.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.activity;

import android.widget.ExpandableListView;

/**
 * @description 列表展开事件
 */
public class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    private final UserJobSelectActivity activity;

    public GroupExpandListener(UserJobSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // For example, with four groups and group 2 expanding, groups 0, 1 and 3 are collapsed.
        for (int i = 0; i < activity.getJobAdapter().getGroupCount(); i++) {
            if (!(groupPosition == i)) {
                activity.getJobListView().collapseGroup(i);
            }
        }
    }
}
