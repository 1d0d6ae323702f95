/*
 * Closes the camera screen with a fade-out and requests portrait orientation on the closing
 * activity.
 */
package com.baidu.chengpian.newscanmodule.camera;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;

/**
 * 关闭按钮的操作
 */
public class CloseButtonListener implements View.OnClickListener {

    private final CameraActivity activity;

    public CloseButtonListener(CameraActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View v) {
        activity.finish();
        // Zero means no enter animation for the screen underneath; only the exiting camera screen
        // fades out.
        activity.overridePendingTransition(0, R.anim.fade_out_long);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
