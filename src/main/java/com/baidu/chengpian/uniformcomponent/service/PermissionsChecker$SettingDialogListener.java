/*
 * Positive-button handler for the dialog from showPermissionDialogWithCallback. It opens the
 * permission settings page through the checker, while the caller's callback is run separately by
 * the dismiss listener.
 */
package com.baidu.chengpian.uniformcomponent.service;

import android.app.Activity;

import com.baidu.chengpian.base.view.widget.MessageDialog;

/**
 * 重新获取权限
 */
public class PermissionsChecker$SettingDialogListener implements MessageDialog.MessageDialogCallBack {
    private final PermissionsChecker checker;
    private final Activity activity;

    public PermissionsChecker$SettingDialogListener(PermissionsChecker checker, Activity activity) {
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
