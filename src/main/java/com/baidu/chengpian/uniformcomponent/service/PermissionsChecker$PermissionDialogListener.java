/*
 * Positive-button handler for the tip dialog from showPermissionTip. It opens the permission
 * settings page through the checker when an activity was supplied, and does nothing when the
 * activity is null.
 */
package com.baidu.chengpian.uniformcomponent.service;

import android.app.Activity;

import com.baidu.chengpian.base.view.widget.MessageDialog;

/**
 * 确认弹窗
 */
public class PermissionsChecker$PermissionDialogListener implements MessageDialog.MessageDialogCallBack {
    private final PermissionsChecker checker;
    private final Activity activity;

    public PermissionsChecker$PermissionDialogListener(PermissionsChecker checker, Activity activity) {
        this.checker = checker;
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        if (activity != null) {
            checker.openPermissionSetting();
        }
    }
}
