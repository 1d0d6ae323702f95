/*
 * Handles the camera-permission explanation dialog: closing finishes CameraActivity, and
 * continuing starts the permission request.
 */
package com.baidu.chengpian.newscanmodule.camera;

import com.baidu.chengpian.base.view.widget.MessageDialog;

import component.toolkit.utils.App;

import app.util5.PrefsStore;

/**
 * 权限弹窗的回调
 */
public class PermissionDialogCallback implements MessageDialog.MsgDialogAllCallBack {

    private final CameraActivity activity;

    public PermissionDialogCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClick() {
        activity.finish();
    }

    @Override
    public void onPositiveClick() {
        // Storing false under the dialog-title key makes CameraActivity.show skip the dialog next
        // time and request the permission directly.
        PrefsStore.getInstance(App.getInstance().app).saveBoolean("捣谷APP将使用“摄像头”", false);
        CameraActivity.triggerPermissionRequest(activity);
    }
}
