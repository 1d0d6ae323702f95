/*
 * Finishes the scan activity it was built with whenever the permission tip's button is clicked. No
 * other action is taken, and no permission state is checked.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

public class PermissionTipCancelListener implements PermissionsChecker.OnPermissionTipBtnClickListener {
    private final NewScanActivity activity;

    public PermissionTipCancelListener(NewScanActivity newScanActivity) {
        this.activity = newScanActivity;
    }

    @Override // com.baidu.chengpian.uniformcomponent.service.PermissionsChecker.OnPermissionTipBtnClickListener
    public void onTipButtonClick() {
        this.activity.finish();
    }
}
