/*
 * Tip-button listener passed by ensureSaveStoragePermission. When the user dismisses the storage
 * rationale, it shows the share-failure toast and reports a failed share action under id 8691 with
 * a missing-storage reason.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;

import component.toolkit.utils.toast.WenkuToast;

/**
 * 申请本地存储权限--被拒绝
 */
public class StoragePermissionDeniedListener implements PermissionsChecker.OnPermissionTipBtnClickListener {
    private final VideoShareActivity activity;

    public StoragePermissionDeniedListener(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTipButtonClick() {
        WenkuToast.show(R.string.share_fail_tips);
        AnalyticsReporter.getInstance().reportAct("8691", "分享失败", 0L, null, null, "小红书分享：无存储权限");
    }
}
