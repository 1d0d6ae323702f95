/*
 * Click listener for the root area that finishes the given AccessActivity, so a tap outside closes
 * the dialog through finish().
 */
package com.baidu.chengpian.h5module.view.activity;

import android.view.View;

public class CloseRootListener implements View.OnClickListener {
    public final AccessActivity activity;

    public CloseRootListener(AccessActivity accessActivity) {
        activity = accessActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
