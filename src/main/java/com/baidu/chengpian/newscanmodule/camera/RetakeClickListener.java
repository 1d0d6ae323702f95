/*
 * Handles the retake button: logs a statistics event, opens the camera screen and finishes the
 * crop screen, as onBackPressed does but with the event.
 */
package com.baidu.chengpian.newscanmodule.camera;

import android.content.Intent;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class RetakeClickListener implements View.OnClickListener {
    public final ClipActivity activity;

    public RetakeClickListener(ClipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BdStatisticsService.getInstance().sendEvent("ps_capture_retake", "act_id", 6033);
        final Intent intent = new Intent(activity, CameraActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
