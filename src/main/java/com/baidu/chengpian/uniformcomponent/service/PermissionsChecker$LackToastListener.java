/*
 * Single-button handler for the dialog built in showPermissionLackDialog: pressing the positive
 * button opens the app's permission settings page through the shared checker.
 */
package com.baidu.chengpian.uniformcomponent.service;

import android.app.Activity;

import com.baidu.chengpian.base.view.widget.MessageDialog;

/**
 * 重新获取权限
 */
public class PermissionsChecker$LackToastListener implements MessageDialog.MessageDialogCallBack {
    private final PermissionsChecker checker;
    private final Activity activity;

    public PermissionsChecker$LackToastListener(PermissionsChecker checker, Activity activity) {
        this.checker = checker;
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        // The activity only gates the call, because openPermissionSetting itself uses the host's
        // application context.
        if (activity != null) {
            checker.openPermissionSetting();
        }
    }
}
