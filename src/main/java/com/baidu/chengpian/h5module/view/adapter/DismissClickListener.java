/*
 * Removes the adapter's top item on click and then records a statistics action; unlike the
 * continue-read click, it opens nothing.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class DismissClickListener implements View.OnClickListener {

    private final OnlineSearchAdapter adapter;

    public DismissClickListener(final OnlineSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        OnlineSearchAdapter.removeTopItem(adapter);
        BdStatisticsService.getInstance().trackAction("6997");
    }
}
