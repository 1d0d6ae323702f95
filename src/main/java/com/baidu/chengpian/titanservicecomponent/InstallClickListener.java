/*
 * Handles the install button by handing a fixed patch file path inside the download directory to
 * HotfixManager.
 */
package com.baidu.chengpian.titanservicecomponent;

import android.text.TextUtils;
import android.view.View;

import hotfix.HotfixManager;

/**
 * 安装补丁的按钮
 */
public class InstallClickListener implements View.OnClickListener {
    private HotFixTestActivity activity;

    public InstallClickListener(HotFixTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Skips the install when downloadDir is null or empty; otherwise a dir of /x/Download
        // gives /x/Download/titan-signed-patch.apk.
        if (!TextUtils.isEmpty(HotFixTestActivity.getDownloadDir())) {
            HotfixManager.getInstance().installPatch2(
                    HotFixTestActivity.getDownloadDir() + "/titan" + "-signed-patch.apk");
        }
    }


}
