/*
 * Closes TakePhotoActivity when the user presses the button on the camera-permission rationale
 * shown by checkCameraPermission.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

class PermissionTipClickListener implements PermissionsChecker.OnPermissionTipBtnClickListener {
    private final TakePhotoActivity owner;

    public PermissionTipClickListener(TakePhotoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onTipButtonClick() {
        owner.finish();
    }
}
