/*
 * Click handler that closes the search page: it logs a statistics action, hides the search view's
 * keyboard, then finishes the owning activity.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class CloseClickListener implements View.OnClickListener {
    private final OnlineH5Activity owner;

    public CloseClickListener(OnlineH5Activity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        BdStatisticsService.getInstance().trackAction("6879");
        owner.getSearchView().hideInputMethod();
        owner.finish();
    }
}
