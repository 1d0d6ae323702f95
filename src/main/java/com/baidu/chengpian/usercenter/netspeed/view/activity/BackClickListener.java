/*
 * Closes the speed-check screen when its back control is tapped, by finishing the activity passed
 * to the constructor.
 */
package com.baidu.chengpian.usercenter.netspeed.view.activity;

import android.view.View;

public class BackClickListener implements View.OnClickListener{

    private final NetSpeedCheckActivity activity;

    public BackClickListener(NetSpeedCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
