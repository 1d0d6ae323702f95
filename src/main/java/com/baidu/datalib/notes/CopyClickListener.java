/*
 * Handles taps on the notes screen's copy button. Rapid repeat taps are ignored. Otherwise it asks
 * the activity to copy the selected notes and sends a statistics event tagged with whether the
 * current user is VIP.
 */
package com.baidu.datalib.notes;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

public class CopyClickListener implements View.OnClickListener {
    public final WKDataLibNotesActivity activity;

    public CopyClickListener(WKDataLibNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!ClickUtils3.isQuickDoubleTap()) {
            this.activity.copySelected();
            BdStatisticsService.getInstance().sendEvent("7510", "act_id", "7510", "type", WKConfig.getInstance().isVip() ? "vip" : "nvip");
        }
    }
}
