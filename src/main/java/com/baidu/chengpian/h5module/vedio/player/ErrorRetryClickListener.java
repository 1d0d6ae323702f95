/*
 * Handles a click on the error view that onError places in businessLayout. It clears that view,
 * asks the controller to retry, and turns back on the share view, change view and top background
 * that onError switched off.
 */
package com.baidu.chengpian.h5module.vedio.player;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import stats2.ProtocolManager;

public class ErrorRetryClickListener implements View.OnClickListener {
    private final RealVideoPlayer owner;

    public ErrorRetryClickListener(RealVideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.businessLayout.removeAllViews();
        if (owner.mPlayerController != null) {
            owner.mPlayerController.retry();
            owner.setShareVisiable(true);
            owner.setChangeViewVisiable(true);
            owner.showOrHideTopBg(true);
        }

        // The statistics event is sent on every click, even when there is no controller to retry.
        BdStatisticsService.getInstance().sendEvent("8636",
                "act_id", "8636",
                "is_wifi", NetworkUtils2.isWifiConnected(ProtocolManager.getInstance().getHostProvider().getAppContext()),
                "is_play", "error",
                "position", "bfcw-cxbf",
                "istag", "\u8fde\u73af\u753b");
    }
}
