/*
 * Records the tab picked in the new-style filter head on the activity and hides the filter panels
 * that do not belong to that tab; the isActive flag is never read.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.h5module.view.widget.SearchFilterHeadNew;

public class FilterHeadSelectListener implements SearchFilterHeadNew.FilterHeadClickListener {
    public final OnlineH5Activity owner;
    public FilterHeadSelectListener(OnlineH5Activity onlineH5Activity) {
        this.owner = onlineH5Activity;
    }

    @Override
    public void onFilterChanged(int tabIndex, boolean isActive) {
        // The tab index is stored even for values outside 1 to 3, where no panel changes.
        OnlineH5Activity.setFilterTabIndex(this.owner, tabIndex);
        // Tabs 1 to 3 each hide the other two panels; the chosen panel's own
        // visibility is untouched, and other indexes hide nothing.
        if (tabIndex == 1) {
            // Tab 1 pairs with the first panel, tab 2 with the second and tab 3 with the third.
            OnlineH5Activity.getSecondFilterPanel(this.owner).setVisibility(View.GONE);
            OnlineH5Activity.getThirdFilterPanel(this.owner).setVisibility(View.GONE);
        } else if (tabIndex == 2) {
            OnlineH5Activity.getFirstFilterPanel(this.owner).setVisibility(View.GONE);
            OnlineH5Activity.getThirdFilterPanel(this.owner).setVisibility(View.GONE);
        } else if (tabIndex == 3) {
            OnlineH5Activity.getFirstFilterPanel(this.owner).setVisibility(View.GONE);
            OnlineH5Activity.getSecondFilterPanel(this.owner).setVisibility(View.GONE);
        }
    }
}
