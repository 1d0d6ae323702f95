/*
 * Handles the CAMERA request made by requestCameraPermission. Only a grant does anything here: it
 * clears cameraPending, so onResume won't load the page a second time, and then loads the page.
 * Denial, permanent denial and cancel keep the base behaviour and send nothing to the page.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import androidx.annotation.NonNull;

import app.permission.PermissionCallback;

import java.util.List;

public class CameraPermissionCallback extends PermissionCallback {
    private final ARHadesH5Activity host;

    public CameraPermissionCallback(ARHadesH5Activity host) {
        this.host = host;
    }

    @Override
    public boolean onPermanentlyDenied(int requestCode, @NonNull List<String> rejectedPerms) {
        return super.onPermanentlyDenied(requestCode, rejectedPerms);
    }

    @Override
    public void onGranted(int requestCode) {
        super.onGranted(requestCode);
        host.cameraPending = false;
        host.loadNormalPage();
    }

    @Override
    public void onDenied(int requestCode, @NonNull List<String> rejectedPerms) {
        super.onDenied(requestCode, rejectedPerms);
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }
}
