/*
 * Toggles the camera light on each tap. The selected state of the light icon is the only record of
 * whether the light is on.
 */
package com.baidu.chengpian.newscanmodule.camera.view;

import static android.content.pm.PackageManager.FEATURE_CAMERA_FLASH;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import component.toolkit.utils.toast.WenkuToast;

public class FlashlightClickListener implements View.OnClickListener {
    public final CameraLayout cameraLayout;

    public FlashlightClickListener(CameraLayout cameraLayout) {
        this.cameraLayout = cameraLayout;
    }

    @Override
    public void onClick(View v) {

        BdStatisticsService.getInstance()
                .sendEvent("ps_flashlight_click", "act_id", 6029);

        boolean isSupport = cameraLayout.getContext().getPackageManager().hasSystemFeature(FEATURE_CAMERA_FLASH);
        if (!isSupport) {
            WenkuToast.showLong(cameraLayout.getContext(), "不支持手电筒");
        }
        // Unselected means off, so this tap turns the light on. The icon's flag is then flipped to
        // match: off and unselected becomes on and selected, and the next tap reverses it.
        if (!CameraLayout.getLightView(cameraLayout).isSelected()) {
            CameraLayout.getPreView(cameraLayout).openLight();
        } else {
            CameraLayout.getPreView(cameraLayout).closeLight();
        }
        CameraLayout.getLightView(cameraLayout).setSelected(!CameraLayout.getLightView(cameraLayout).isSelected());
    }
}
