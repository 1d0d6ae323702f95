/*
 * Handles the permission dialog's confirm button by stopping detection, recording permission type
 * 1 and closing the dialog, and the activity keeps running.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.view.View;

import com.baidu.pass.biometrics.face.liveness.dialog.PermissionDialog;

public class PermissionDialogConfirmListener implements View.OnClickListener {

    private final PassLivenessRecogActivity activity;
    private final PermissionDialog dialog;

    public PermissionDialogConfirmListener(PassLivenessRecogActivity activity, PermissionDialog dialog) {this.activity = activity;this.dialog = dialog;}

    @Override
    public void onClick(View view) {
        PassLivenessRecogActivity.stopDetection(activity);
        // Type 1 marks a confirm here, while the permission cancel listener writes type 2.
        PassLivenessRecogActivity.getRecord(activity).permissionType = 1;
        dialog.dismiss();
    }
}
