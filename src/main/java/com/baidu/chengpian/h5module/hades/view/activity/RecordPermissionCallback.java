/*
 * Listener for the RECORD_AUDIO request started by RoleChatH5Activity.checkRecordPermissionThen.
 * Every override only calls its superclass, so finished, granted, denied and intercept results
 * keep the default PermissionCallback handling. Nothing in this class runs the action that waited
 * for the permission.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import androidx.annotation.NonNull;

import app.permission.PermissionCallback;

import java.util.List;

public class RecordPermissionCallback extends PermissionCallback {
    private final RoleChatH5Activity activity;

    public RecordPermissionCallback(RoleChatH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
    }

    @Override
    public void onGranted(int requestCode) {
        super.onGranted(requestCode);
    }

    @Override
    public void onDenied(int requestCode, @NonNull List<String> deniedPermissions) {
        super.onDenied(requestCode, deniedPermissions);
    }

    @Override
    public boolean interceptDenied(int requestCode, @NonNull List<String> deniedPermissions) {
        return super.interceptDenied(requestCode, deniedPermissions);
    }
}
