/*
 * Handles the exit confirmation dialog's two buttons: one reports playback end and closes the ad,
 * the other resumes the video that showExitDialog paused.
 */
package com.baidu.chengpian.adscomponent.business.video;

import com.baidu.chengpian.base.view.widget.MessageDialog;

public class ExitDialogCallback implements MessageDialog.MsgDialogAllCallBack {

    private final VideoAdsActivity activity;

    public ExitDialogCallback(VideoAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClick() {
        // Set before finishing so that a player error arriving afterwards does not send the close
        // event or finish again.
        VideoAdsActivity.setExitDialogConfirmed(activity, true);
        VideoAdsActivity.callSendReportPlayEnd(activity);
        activity.finish();
    }

    @Override
    public void onPositiveClick() {
        if (VideoAdsActivity.getPlayer(activity) != null) {
            VideoAdsActivity.getPlayer(activity).setPlayWhenReady(true);
        }
    }
}
