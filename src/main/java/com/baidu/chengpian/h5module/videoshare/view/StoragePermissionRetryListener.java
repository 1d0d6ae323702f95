/*
 * Tip-button listener passed by ensureStoragePermission. Its click posts, through TaskExecutor2, a
 * switch to stage 5 (the failure view with a retry button) and reports that failure status for the
 * document.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

import app.util4.ShareStatistics;

import app.util5.TaskExecutor2;

/**
 * 申请本地存储权限
 */
public class StoragePermissionRetryListener implements PermissionsChecker.OnPermissionTipBtnClickListener {
    private final VideoShareActivity activity;

    public StoragePermissionRetryListener(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTipButtonClick() {
        TaskExecutor2.post(() -> applyRetryStage());
    }

    public final void applyRetryStage() {
        // pendingGenerate was set before the permission check, so the retry button then asks for
        // permission again instead of restarting startVideoFlow.
        activity.updateStageView(5);
        ShareStatistics.reportStatusDes(false, activity.docId, activity.shareFrom, 5);
    }
}
