/*
 * Group click listener that marks the tapped group as selected in the activity's adapter. It then
 * lets the list carry out its normal expand or collapse.
 */
package com.baidu.chengpian.usercenter.userjobselect.view.activity;

import android.view.View;
import android.widget.ExpandableListView;

public class GroupClickHandler implements ExpandableListView.OnGroupClickListener {
    private final MyJobSelectActivity activity;

    public GroupClickHandler(MyJobSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // The adapter is only created once job data has arrived, so taps before that are skipped.
        if (MyJobSelectActivity.getAdapter(activity) != null) {
            MyJobSelectActivity.getAdapter(activity).selectGroup(groupPosition);
        }
        // Returning false leaves the click unconsumed, so the list still expands or collapses the
        // group; an expand then reaches GroupExpandHandler.
        return false;
    }
}
