/*
 * Tells the activity's adapter which group was tapped before the list handles the tap itself.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.activity;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * @description 打开/关闭选项事件
 */
public class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    private final UserJobSelectActivity activity;

    public GroupClickListener(UserJobSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if (activity.getJobAdapter() != null) {
            activity.getJobAdapter().selectGroup(groupPosition);
        }
        // Returning false leaves the click unconsumed, so the list still expands or collapses the
        // group; returning true would block that.
        return false;
    }
}
