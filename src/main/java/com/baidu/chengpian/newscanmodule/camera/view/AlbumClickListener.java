/*
 * Handles taps on the album icon: it records a statistics event, checks write access to external
 * storage, and passes the tap to the layout's operate listener only when access is present.
 */
package com.baidu.chengpian.newscanmodule.camera.view;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

public class AlbumClickListener implements View.OnClickListener {
    public final CameraLayout cameraLayout;

    public AlbumClickListener(CameraLayout cameraLayout) {
        this.cameraLayout = cameraLayout;
    }

    @Override
    public void onClick(View v) {

        // The event is sent before the permission check, so a tap that only triggers a permission
        // request is still counted.
        BdStatisticsService.getInstance()
                .sendEvent("ps_album_click", "act_id", 6031);

        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp("android.permission.WRITE_EXTERNAL_STORAGE",
                AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE)) {
            PermissionsChecker.getInstance()
                    .requestPermissionsDefault((Activity) cameraLayout.getContext(), null,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Nothing is retried after the request, so the user has to tap again once access is
            // granted.
            return;
        }

        if (CameraLayout.getOperateListener(cameraLayout) != null) {
            CameraLayout.getOperateListener(cameraLayout).onAlbumClick();
        }
    }
}
