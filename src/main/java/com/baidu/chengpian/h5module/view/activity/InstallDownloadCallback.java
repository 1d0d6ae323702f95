/*
 * Receives the download events for WebUpdateActivity and reads its state through the activity's
 * static accessors. Progress callbacks update the bar and, for cancelable launches, the title
 * text. Success tries to install the file, and failure hands the URL to ApkInstallHelper.openUrl.
 * Both ends send a statistics event, set RESULT_OK and close the activity.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.app.Activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;

import app.download.BaseCallback2;
import app.httpclient.HttpClientManager2;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;

public class InstallDownloadCallback extends BaseCallback2 {

    public final WebUpdateActivity activity;
    /**
     * Last rate shown, in percent; it lets onProgress skip setProgress calls that would not change
     * the bar.
     */
    public int progress = 0;

    public InstallDownloadCallback(WebUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
        // The division is done in double, so the multiply cannot overflow long; for example, 512
        // of 2048 bytes gives 0.25 * 100 = 25.
        int rate = (int) (currentSize * 1.0d / totalSize * 100.0);

        if (progress != rate) {
            WebUpdateActivity.getProgressBar(activity).setProgress(rate);
        }

        // The title shows the percentage only when cancelable; non-cancelable launches keep their
        // longer contentStr text.
        if (WebUpdateActivity.isCancelable(activity)) {
            WebUpdateActivity.getTitleView(activity).setText("下载进度：" + rate + "%");
        }

        progress = rate;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        // type is 1 only for launches made through startFromExit, which sets the exit extra.
        int type = WebUpdateActivity.isExit(activity) ? 1 : 0;
        BdStatisticsService.getInstance().sendEvent("APK_INSTALL_FAIL", "act_id", 5836, "type", type, "type1", 0);
        WenkuToast.showShort(activity, "下载失败");
        // Falls back to opening loadUrl directly, the same fallback used when storage permission
        // is denied.
        ApkInstallHelper.openUrl(activity, WebUpdateActivity.getLoadUrl(activity));
        activity.setResult(Activity.RESULT_OK);
        // An explicit cancel is needed because finish() cancels the tagged request only when
        // cancelable is true.
        HttpClientManager2.getInstance().cancelByTag("WebUpdateActivity");
        activity.finish();
    }

    @Override
    public void onSuccess(String filePath) {
        boolean success = false;
        // Reason 1 survives only when filePath is null or the file does not exist, so those
        // failures report type1 = 1.
        int reason = 1;
        if (filePath != null) {
            File apkFile = new File(filePath);
            if (apkFile.exists()) {
                // install result 2 counts as success, 0 and 1 are reported as reasons 2 and 3
                int value = ApkInstallHelper.installSupportedApk(activity, apkFile.getAbsolutePath(), WebUpdateActivity.getLoadUrl(activity));
                if (value == 2) {
                    success = true;
                    reason = -1;
                } else if (value == 0) {
                    success = false;
                    reason = 2;
                } else if (value == 1) {
                    success = false;
                    reason = 3;
                } else {
                    success = false;
                    reason = -1;
                }
            } else {
                WenkuToast.showShort(activity, "安装失败");
            }
        } else {
            WenkuToast.showShort(activity, "安装失败");
        }

        int type = WebUpdateActivity.isExit(activity) ? 1 : 0;

        if (success) {
            BdStatisticsService.getInstance().sendEvent("APK_INSTALL_SUC", "act_id", 5835, "type", type);
        } else {
            BdStatisticsService.getInstance().sendEvent("APK_INSTALL_FAIL", "act_id", 5836, "type", type, "type1", reason);
        }
        // Every path, success or not, ends with RESULT_OK and finish(), so the caller cannot tell
        // the outcome from the result code.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }
}
