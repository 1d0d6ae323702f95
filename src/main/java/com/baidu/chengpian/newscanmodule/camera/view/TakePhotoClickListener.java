/*
 * Starts a capture when the shutter is tapped, but only when write access to external storage is
 * present; otherwise it asks for that permission and stops.
 */
package com.baidu.chengpian.newscanmodule.camera.view;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

public class TakePhotoClickListener implements View.OnClickListener {
    public final CameraLayout cameraLayout;

    public TakePhotoClickListener(CameraLayout cameraLayout) {
        this.cameraLayout = cameraLayout;
    }

    @Override
    public void onClick(View v) {

        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp("android.permission.WRITE_EXTERNAL_STORAGE",
                AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE)) {
            // The cast requires the layout to have been inflated with an Activity context.
            PermissionsChecker.getInstance()
                    .requestPermissionsDefault((Activity) cameraLayout.getContext(), null,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }

        // Unlike the album tap, this event is sent only after the permission check passes. Each
        // capture gets a new callback bound to this listener.
        BdStatisticsService.getInstance()
                .sendEvent("ps_capture_confirm_click", "act_id", 6030);
        CameraLayout.getPreView(cameraLayout).takePhoto(new TakePhotoCallback(this));
    }
}
