/*
 * Runnable posted on the countdown view; each run calls the activity's countdown update, which
 * cancels and reposts it while playback is active.
 */
package com.baidu.chengpian.adscomponent.business.video;

public class CountDownTask implements Runnable {

    private final VideoAdsActivity activity;

    public CountDownTask(VideoAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VideoAdsActivity.callUpdateCountDown(activity);
    }
}
