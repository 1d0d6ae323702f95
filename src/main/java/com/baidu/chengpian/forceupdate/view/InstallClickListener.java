/*
 * Retries installation of an already downloaded APK when the bottom button is clicked after a
 * successful download.
 */
package com.baidu.chengpian.forceupdate.view;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.ApkInstallHelper;

import java.io.File;

public class InstallClickListener implements View.OnClickListener {
    private final ApkDownloadCallback callback;
    private final String apkPath;

    public InstallClickListener(ApkDownloadCallback callback, String apkPath) {
        this.callback = callback;
        this.apkPath = apkPath;
    }

    public void onClick(View v) {
        // Does nothing if the path is null or the file has since been deleted; the activity and
        // its expected MD5 are reached through the callback.
        if (this.apkPath != null) {
            File dest = new File(this.apkPath);
            if (dest.exists()) {
                ApkInstallHelper.installApkOrFallback(this.callback.activity, dest.getAbsolutePath(), this.callback.activity.fileMd5);
            }
        }

    }
}
