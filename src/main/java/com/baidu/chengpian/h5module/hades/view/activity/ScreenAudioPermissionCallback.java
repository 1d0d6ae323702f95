/*
 * Handles the single storage request made in screenshot mode. Either kind of denial reports code 1
 * to the page.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import androidx.annotation.NonNull;

import app.permission.PermissionCallback;

import com.baidu.common.tools.ScreenRecordUtil;

import java.util.List;

public class ScreenAudioPermissionCallback extends PermissionCallback {
    private final ARHadesH5Activity host;

    public ScreenAudioPermissionCallback(ARHadesH5Activity host) {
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
        // canCapture decides the screenshot route and is stored for stopScreenCapture and
        // RecordResultRunnable. When true, the page gets status 0 right away. Otherwise the
        // recorder's permission flow is launched, and the page hears back through
        // RecordStateHandler.
        boolean screenAudioEnabled = ScreenRecordUtil.getInstance().canCapture();
        host.screenAudioEnabled = screenAudioEnabled;
        if (screenAudioEnabled) {
            host.notifyStatusWithKey(0, null);
        } else {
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
