/*
 * Dismiss listener that reports to an optional callback: once the settings dialog closes, however
 * it closes, the callback gets onSuccess(0, 0) so the caller can continue its flow.
 */
package com.baidu.chengpian.uniformcomponent.service;

import android.content.DialogInterface;

import app.base.AiCheckBase;

/**
 * 取消监听
 */
public class PermissionsChecker$DismissCallbackListener implements DialogInterface.OnDismissListener {
    private final PermissionsChecker checker;
    private final AiCheckBase callback;

    public PermissionsChecker$DismissCallbackListener(PermissionsChecker checker, AiCheckBase callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A null callback, as passed by showPermissionDialog, makes closing the dialog report
        // nothing.
        if (callback != null) {
            callback.onSuccess(0, 0);
        }
    }
}
