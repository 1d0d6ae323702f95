/*
 * Handler for the guide's start button: it logs the start event to two statistics services, turns
 * off the show_guide_activity preference, and closes GuideActivity with a fade.
 */
package com.baidu.chengpian.splash.view.activity;

import android.view.View;

import com.baidu.chengpian.R;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import app.stat2.StatisticsApi;

import app.util5.PrefsStore;

public class StartClickListener implements View.OnClickListener {

    private final GuideActivity activity;

    public StartClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsApi.logEventId("guide_page_start",R.string.stat_guide_page_start);
        BdStatisticsService.getInstance().sendEvent("guide_page_start", "act_id", 5181);
        // The flag is committed before finish, so a later launch reads false even though this
        // activity is closing.
        PrefsStore.getInstance(WKApplication.instance()).commitBoolean("show_guide_activity", false);
        GuideActivity.completeGuide(activity);
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
