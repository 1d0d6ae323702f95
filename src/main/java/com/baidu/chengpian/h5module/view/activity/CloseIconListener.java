/*
 * Click listener that finishes the given AccessActivity, so closing goes through its finish()
 * logic for the event and the animation.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

public class CloseIconListener implements View.OnClickListener {
    public final AccessActivity activity;

    public CloseIconListener(AccessActivity accessActivity) {
        activity = accessActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
