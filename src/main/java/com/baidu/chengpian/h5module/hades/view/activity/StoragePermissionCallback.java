/*
 * Handles the storage half of the paired video-mode requests. It mirrors AudioPermissionCallback
 * with the roles of the two flags swapped, and either kind of denial reports code 1.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import androidx.annotation.NonNull;

import app.permission.PermissionCallback;

import com.baidu.common.tools.ScreenRecordUtil;

import java.util.List;

public class StoragePermissionCallback extends PermissionCallback {
    private final ARHadesH5Activity host;

    public StoragePermissionCallback(ARHadesH5Activity host) {
        this.host = host;
    }

    @Override
    public boolean onPermanentlyDenied(int requestCode, @NonNull List<String> rejectedPerms) {
        host.notifyStatus(1);
        return super.onPermanentlyDenied(requestCode, rejectedPerms);
    }

    @Override
    public void onGranted(int requestCode) {
        super.onGranted(requestCode);
        host.storageGranted = true;
        // The recorder flow starts here only if audio was already granted; otherwise
        // AudioPermissionCallback launches it when its grant arrives, so it starts once both are
        // in.
        if (host.audioGranted) {
            ScreenRecordUtil.getInstance().setAudioSource(2);
            ScreenRecordUtil.getInstance().launchPermissionFlow(host,
                    ARHadesH5Activity.PERMISSION_SDCARD, host.recordType);
        }
    }

    @Override
    public void onDenied(int requestCode, @NonNull List<String> rejectedPerms) {
        super.onDenied(requestCode, rejectedPerms);
        host.notifyStatus(1);
    }
}
