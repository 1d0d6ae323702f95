/*
 * Handles the buttons of the mobile-data confirmation dialog built by DownloadStartListener.
 * Confirming opens WebUpdateActivity with the download URL, and cancelling does nothing.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.view.activity.WebUpdateActivity;

/**
 *
 * @Description:4g回调
 */
public class DownloadConfirmCallback implements MessageDialog.MsgDialogAllCallBack {
    private final DownloadStartListener listener;
    private final String url;

    public DownloadConfirmCallback(DownloadStartListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick() {
        // The reading-entry flag decides whether the click is reported, and its negation is passed
        // as the third argument of WebUpdateActivity.start.
        if (listener.activity.fromYuedu) {
            BdStatisticsService.getInstance().sendEvent("yuedu_4g_dialog_click",
                    "act_id", 5772);
        }
        WebUpdateActivity.start(listener.activity, url,
                !listener.activity.fromYuedu);
    }
}
