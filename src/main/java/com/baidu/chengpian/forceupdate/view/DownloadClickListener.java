/*
 * Starts the forced-update APK download when ForceUpdateActivity's bottom button is tapped. It
 * records a statistics action, disables and restyles the button and shows the progress bar, then
 * hands the activity's URL and downloadCallback to an async HTTP download whose callbacks
 * re-enable the button.
 */
package com.baidu.chengpian.forceupdate.view;

import android.graphics.Color;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import service.appupgrade.R;

import app.httpclient.HttpClientManager2;

public class DownloadClickListener implements View.OnClickListener {
    final ForceUpdateActivity activity;

    public DownloadClickListener(ForceUpdateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Clicks from any other view id are ignored.
        if (v.getId() == R.id.tv_bottom_btn) {
            BdStatisticsService.getInstance().trackAction("10006");
            if (this.activity.bottomButton != null) {
                // Disabling blocks a second download while one is running; ApkDownloadCallback
                // re-enables the button on success or failure.
                this.activity.bottomButton.setClickable(false);
                this.activity.bottomButton.setText("\u4e0b\u8f7d\u4e2d");
                this.activity.bottomButton.setTextColor(Color.parseColor("#D4845D"));
                this.activity.bottomButton.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_rect_ffe0d0_11);
            }

            if (this.activity.progressBar != null) {
                this.activity.progressBar.setVisibility(View.VISIBLE);
            }

            // Every attempt saves under this one file name in ReaderSettings.updateDir.
            String saveName = "chengpian-force.apk";
            String saveDir = ReaderSettings.updateDir;
            // Results arrive at the activity's ApkDownloadCallback, which updates progress and
            // installs the saved file.
            HttpClientManager2.getInstance().getAsync(this.activity.downloadUrl, saveDir, saveName, false, this.activity.downloadCallback);
        }

    }
}
