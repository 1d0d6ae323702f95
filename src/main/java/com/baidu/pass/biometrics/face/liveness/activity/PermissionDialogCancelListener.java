/*
 * Handles the permission dialog's cancel button. It closes the dialog, hands the cancel code to
 * the activity and records permission type 2. It then reports a -204 user-cancel failure to the
 * callback if one is set, and finishes the activity with RESULT_CANCELED.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.app.Activity;
import android.view.View;

import com.baidu.pass.biometrics.base.result.PassBiometricResult;
import com.baidu.pass.biometrics.face.liveness.dialog.PermissionDialog;
import com.baidu.pass.biometrics.face.liveness.result.PassFaceRecogResult;

public class PermissionDialogCancelListener implements View.OnClickListener {

    private final PassLivenessRecogActivity activity;
    private final PermissionDialog dialog;
    /**
     * The creator of this listener chooses this value, and it is given to the activity through
     * setCancelCode on each click.
     */
    private final int cancelCode;

    public PermissionDialogCancelListener(PassLivenessRecogActivity activity, PermissionDialog dialog, int cancelCode) {
        this.activity = activity;
        this.dialog = dialog;
        this.cancelCode = cancelCode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        PassLivenessRecogActivity.setCancelCode(activity, cancelCode);
        PassLivenessRecogActivity.getRecord(activity).permissionType = 2;

        // Without a callback, only the activity result reports the cancellation.
        if (PassLivenessRecogActivity.getCallback(activity) != null) {
            PassFaceRecogResult result = new PassFaceRecogResult();
            PassLivenessRecogActivity.setFailureResult(activity, result, -204, PassBiometricResult.ERROR_MSG_USER_CANCEL);
            PassLivenessRecogActivity.getCallback(activity).onFailure(result);
        }
        activity.setActivityResult(Activity.RESULT_CANCELED);
        PassLivenessRecogActivity.finishActivity(activity);
    }
}
