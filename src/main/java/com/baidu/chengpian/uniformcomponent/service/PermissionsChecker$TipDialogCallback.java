/*
 * Handles the two buttons of the first-time rationale dialog built by showRationaleDialog, and
 * holds everything needed to send the request again. Closing only notifies the optional listener.
 * Confirming stores under the dialog title that the rationale has been seen, then calls
 * requestPermissionsWithRationale with a null title so the system request is sent directly.
 */
package com.baidu.chengpian.uniformcomponent.service;

import android.app.Activity;

import com.baidu.chengpian.base.view.widget.MessageDialog;

import component.toolkit.utils.App;

import app.util5.PrefsStore;

/**
 * 提示弹窗监听
 */
public class PermissionsChecker$TipDialogCallback implements MessageDialog.MsgDialogAllCallBack {
    private final PermissionsChecker checker;
    private final PermissionsChecker.OnPermissionTipBtnClickListener listener;
    private final String permission;
    private final Activity activity;
    private final int requestCode;
    private final String[] permissions;

    public PermissionsChecker$TipDialogCallback(PermissionsChecker checker, PermissionsChecker.OnPermissionTipBtnClickListener listener,
                String permission, Activity activity, int requestCode, String[] permissions) {
        this.checker = checker;
        this.listener = listener;
        this.permission = permission;
        this.activity = activity;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    /**
     * 拒绝时，回调监听
     */
    @Override
    public void onNegativeClick() {
        if (listener != null) {
            listener.onTipButtonClick();
        }
    }

    /**
     * 确认时，弹出权限申请弹窗
     */
    @Override
    public void onPositiveClick() {
        // Writing false under the title key makes showRationaleDialog skip this dialog on later
        // calls that use the same title.
        PrefsStore.getInstance(App.getInstance().app).putBoolean(permission, false);
        checker.requestPermissionsWithRationale(activity, null, requestCode, listener, permissions);
    }

}
