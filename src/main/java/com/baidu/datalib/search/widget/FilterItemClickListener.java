/*
 * Runs when the presenter reports that a filter option was picked: it records that option as the
 * bar's last item and collapses the bar, which redraws all three tabs.
 */
package com.baidu.datalib.search.widget;

import androidx.annotation.NonNull;

import filter.FilterItem;

import com.baidu.datalib.search.presenter.WKSearchFilterPresenter;

public class FilterItemClickListener implements WKSearchFilterPresenter.OnFilterItemClickListener {
    private final WKSearchFilterBarView filterBarView;

    public FilterItemClickListener(WKSearchFilterBarView filterBarView) {
        this.filterBarView = filterBarView;
    }

    @Override
    public void onFilterItemClick(@NonNull FilterItem item) {
        WKSearchFilterBarView.setPreviousItem(filterBarView, item);
        WKSearchFilterBarView.collapseView(filterBarView, true);
    }
}
