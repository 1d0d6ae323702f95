/*
 * Opens a fixed operation router on click, then sends a statistics event with the VIP state and
 * the clicked item's task status.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.SearchItem;

import app.account.ServiceRegistry;

public class ShopTaskClickListener implements View.OnClickListener {

    private final OnlineSearchAdapter adapter;
    private final SearchItem item;

    public ShopTaskClickListener(final OnlineSearchAdapter adapter, final SearchItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The router is a constant, so the item only feeds the event's taskStatus. The cast needs
        // the adapter's context to be an Activity.
        ServiceRegistry.getInstance().getShelfManager().openRouter((Activity) adapter.context, "bdchengpian://chengpian/operation?type=136&tab=shop_new&index=1");
        //统计
        BdStatisticsService.getInstance().sendEvent("7609", "act_id", "7609", "isVip", WKConfig.getInstance().isVip() ? "1" : "0", "taskStatus", item.searchTaskInfo.taskStatus);
    }
}
