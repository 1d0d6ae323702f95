/*
 * Handles a click on a continue-reading entry. It opens the item's stored continue-read router,
 * removes the adapter's top item, and then records a statistics action.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.SearchItem;

import app.account.ServiceRegistry;

/**
 * 继续阅读点击监听器
 */
public class ContinueReadClickListener implements View.OnClickListener {
    private final OnlineSearchAdapter adapter;
    private final SearchItem item;

    public ContinueReadClickListener(final OnlineSearchAdapter adapter, final SearchItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is cast to Activity, so the adapter must hold an Activity context
        // or this click throws ClassCastException.
        ServiceRegistry.getInstance().getShelfManager().openRouter((Activity) adapter.context, item.simpleDocInfo.mContinueReadRouter);
        OnlineSearchAdapter.removeTopItem(adapter);
        BdStatisticsService.getInstance().trackAction("6996");
    }
}
