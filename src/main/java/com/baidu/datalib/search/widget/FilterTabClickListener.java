/*
 * Handles taps on the three filter tabs. For the tapped tab it reads the presenter's current
 * selection and logs a statistics event. It then lets the bar switch or toggle the open tab, and
 * tells the presenter which tab was tapped.
 */
package com.baidu.datalib.search.widget;

import android.view.View;

import filter.FilterItem;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.datalib.R;

public class FilterTabClickListener implements View.OnClickListener {
    private final WKSearchFilterBarView filterBarView;

    public FilterTabClickListener(WKSearchFilterBarView filterBarView) {
        this.filterBarView = filterBarView;
    }

    @Override
    public void onClick(View v) {
        // Drops a second tap that comes too quickly, so one gesture cannot open and then shut the
        // bar.
        if (ClickThrottle.isQuickDoubleTap()) {
            return;
        }
        // Before a presenter is attached there is no selection to read, so the tap does nothing.
        if (WKSearchFilterBarView.getPresenter(filterBarView) == null) {
            return;
        }
        FilterItem item = null;
        int id = v.getId();
        if (id == R.id.wtv_filter_time) {
            item = WKSearchFilterBarView.getPresenter(filterBarView).getSelectedTime();
            BdStatisticsService.getInstance().sendEvent(
                    "8084", "act_id", "8084");
        } else if (id == R.id.wtv_filter_format) {
            item = WKSearchFilterBarView.getPresenter(filterBarView).getSelectedFormat();
            BdStatisticsService.getInstance().sendEvent(
                    "8086", "act_id", "8086");

        } else if (id == R.id.wtv_filter_position) {
            item = WKSearchFilterBarView.getPresenter(filterBarView).getSelectedPosition();
            BdStatisticsService.getInstance().sendEvent(
                    "8088", "act_id", "8088");
        }
        // A view id other than the three tabs leaves item null and skips both steps.
        if (item != null) {
            WKSearchFilterBarView.applyPreviousSelectedFilterItem(filterBarView, item);
            WKSearchFilterBarView.getPresenter(filterBarView).notifyFilterBarClick(item);
        }
    }
}
