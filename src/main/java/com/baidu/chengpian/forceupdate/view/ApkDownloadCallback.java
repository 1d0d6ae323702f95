/*
 * Receives download results for the force-update APK and reflects them on ForceUpdateActivity's
 * bottom button and progress bar. Success starts installation at once and turns the button into a
 * retry-install control, failure re-enables the button for another download, and progress moves
 * the bar in whole percent.
 */
package com.baidu.chengpian.forceupdate.view;

import android.graphics.Color;

import app.download.BaseCallback2;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;

import java.io.File;

public class ApkDownloadCallback extends BaseCallback2 {
    /**
     * Last percent shown, used only to skip redundant setProgress calls.
     */
    public int lastProgress = 0;
    final ForceUpdateActivity activity;

    public ApkDownloadCallback(ForceUpdateActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(String filePath) {
        if (filePath != null) {
            File dest = new File(filePath);
            if (dest.exists()) {
                ApkInstallHelper.installApkOrFallback(this.activity, dest.getAbsolutePath(), this.activity.fileMd5);
            }
        }

        // The button is re-enabled even when the path is null or the file is missing, leaving
        // installation to a later click.
        this.activity.bottomButton.setClickable(true);
        this.activity.bottomButton.setText("\u7acb\u5373\u5b89\u88c5");
        this.activity.bottomButton.setTextColor(Color.parseColor("#FFFFFF"));
        this.activity.bottomButton.setBackgroundResource(R.drawable.shape_rect_ff7733_8);
        // InstallClickListener repeats the same install call with the same path, so each click
        // retries the install.
        this.activity.bottomButton.setOnClickListener(new InstallClickListener(this, filePath));
    }

    /**
     * Only the appearance changes; the existing listener, normally DownloadClickListener, stays,
     * so the next click downloads again.
     */
    public void onFailure(int code, String msg) {
        this.activity.bottomButton.setClickable(true);
        this.activity.bottomButton.setText("\u91cd\u65b0\u4e0b\u8f7d");
        this.activity.bottomButton.setTextColor(Color.parseColor("#FFFFFF"));
        this.activity.bottomButton.setBackgroundResource(R.drawable.shape_rect_ff7733_8);
    }

    public void onProgress(long finishedSize, long totalSize) {
        // Truncates to whole percent: 512 of 2048 bytes gives 25. A totalSize of 0 yields NaN or
        // Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
        int progress = (int)((double)finishedSize * 1.0D / (double)totalSize * 100.0D);
        if (this.lastProgress != progress) {
            this.activity.progressBar.setProgress(progress);
        }

        this.lastProgress = progress;
    }
}
