/*
 * Handles taps on the download dialog's button. Once an APK path is recorded, it either launches
 * the already installed app or starts installation, depending on the label the dialog currently
 * shows.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.text.TextUtils;
import android.view.View;

import component.toolkit.utils.AppUtils;

public class DownloadClickListener implements View.OnClickListener {

    private final WKAdDLDialog dialog;
    public DownloadClickListener(WKAdDLDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // The path stays empty until downloadSuccess runs, so taps made during the download do
        // nothing.
        if (TextUtils.isEmpty(WKAdDLDialog.getApkPath(dialog))) {
            return;
        }
        if ("立即打开".equals(WKAdDLDialog.getActionText(dialog).getText())) {
            String packageName = WKAdDLDialog.getPackageNameOf(dialog,WKAdDLDialog.getApkPath(dialog));
            if (!TextUtils.isEmpty(packageName)) {
                AppUtils.launchApp(packageName);
            }
        } else {
            WKAdDLDialog.triggerInstall(dialog,WKAdDLDialog.getApkPath(dialog));
        }
    }
}
