/*
 * Runnable posted by the activity's view setup with a 1200 ms delay to slide the bottom ad card
 * into view.
 */
package com.baidu.chengpian.adscomponent.business.video;

public class ShowBottomTask implements Runnable {

    private final VideoAdsActivity activity;

    public ShowBottomTask(VideoAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoAdsActivity.callShowBottomLayout(activity);
    }
}
