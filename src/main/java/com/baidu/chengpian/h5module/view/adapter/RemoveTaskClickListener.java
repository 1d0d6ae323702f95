/*
 * Removes the adapter's search task item on click, then sends a statistics event with the user's
 * VIP state as "1" or "0" and the clicked item's task status.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.SearchItem;

public class RemoveTaskClickListener implements View.OnClickListener {

    private final OnlineSearchAdapter adapter;
    private final SearchItem item;

    public RemoveTaskClickListener(final OnlineSearchAdapter adapter, final SearchItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View it) {
        adapter.removeSearchTaskItem();
        // item.searchTaskInfo must be non-null, because its taskStatus is read after the removal.
        BdStatisticsService.getInstance().sendEvent("7635", "act_id", "7635", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "taskStatus", item.searchTaskInfo.taskStatus);
    }
}
