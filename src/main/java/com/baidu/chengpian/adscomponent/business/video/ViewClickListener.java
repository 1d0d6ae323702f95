/*
 * One click handler shared by the activity's buttons and cards, dispatching on view id. The mute
 * switch toggles volume and icon, the close button runs the activity's exit path, and both cards
 * report a click and open the ad link.
 */
package com.baidu.chengpian.adscomponent.business.video;

import android.view.View;

import com.baidu.chengpian.adscomponent.R;

import adreport.MultiPlayer;

public class ViewClickListener implements View.OnClickListener {

    private final VideoAdsActivity activity;

    public ViewClickListener(VideoAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ad_video_silence_switch) {
            // Volume and icon follow the current mute flag, and the flag is flipped afterwards, so
            // a muted player is switched to full volume.
            if (VideoAdsActivity.isMuted(activity)) {
                VideoAdsActivity.getPlayer(activity).setVolume(1.0f);
                VideoAdsActivity.getSilenceSwitch(activity).setImageResource(R.drawable.icon_video_silence_open);
            } else {
                VideoAdsActivity.getPlayer(activity).setVolume(0f);
                VideoAdsActivity.getSilenceSwitch(activity).setImageResource(R.drawable.icon_video_silence_close);
            }
            VideoAdsActivity.setMuted(activity, !VideoAdsActivity.isMuted(activity));
        } else if (id == R.id.ad_video_close) {
            VideoAdsActivity.callExitAd(activity);
        } else if (id == R.id.ad_video_ad_detail_container) {
            // The flag is shared by the bottom card and the tail card, so only the first click on
            // either is reported as a first click; later ones are plain clicks.
            if (!VideoAdsActivity.isCardClickable(activity)) {
                MultiPlayer.reportClick(VideoAdsActivity.getAdData(activity), "NAVIDEO");
            } else {
                VideoAdsActivity.setCardClickable(activity, false);
                MultiPlayer.reportFirstClick(VideoAdsActivity.getAdData(activity), "NAVIDEO", "card");
            }
            VideoAdsActivity.callJumpToAdPage(activity);
        } else if (id == R.id.ll_center_layout) {
            if (!VideoAdsActivity.isCardClickable(activity)) {
                MultiPlayer.reportClick(VideoAdsActivity.getAdData(activity), "NAVIDEO_TAIL");
            } else {
                VideoAdsActivity.setCardClickable(activity, false);
                MultiPlayer.reportFirstClick(VideoAdsActivity.getAdData(activity), "NAVIDEO_TAIL", "tail_card");
            }
            VideoAdsActivity.callJumpToAdPage(activity);
        }
    }
}
