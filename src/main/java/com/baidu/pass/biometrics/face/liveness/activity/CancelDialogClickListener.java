/*
 * Ends recognition as a user cancellation when a liveness dialog's cancel button is tapped. The
 * dialog closes, and a registered callback gets a failure result with code -204. The activity's
 * record then notes the cancel, and the activity finishes with RESULT_CANCELED.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.app.Activity;
import android.view.View;

import com.baidu.pass.biometrics.base.result.PassBiometricResult;
import com.baidu.pass.biometrics.face.liveness.dialog.LivenessDialog;
import com.baidu.pass.biometrics.face.liveness.result.PassFaceRecogResult;

public class CancelDialogClickListener implements View.OnClickListener {

    private final PassLivenessRecogActivity activity;
    private final LivenessDialog dialog;

    public CancelDialogClickListener(PassLivenessRecogActivity activity, LivenessDialog dialog) {this.activity = activity;this.dialog = dialog;}

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        // The callback may be absent, and then only the record and the activity result carry the
        // cancellation.
        if (PassLivenessRecogActivity.getCallback(activity) != null) {
            PassFaceRecogResult result = new PassFaceRecogResult();
            PassLivenessRecogActivity.setFailureResult(activity, result, -204, PassBiometricResult.ERROR_MSG_USER_CANCEL);
            PassLivenessRecogActivity.getCallback(activity).onFailure(result);
        }
        // The cancel click, exit type and finish type are written as numeric codes before the
        // activity finishes.
        PassLivenessRecogActivity.getRecord(activity).cancelClicked = 1;
        PassLivenessRecogActivity.getRecord(activity).exitType = 2;
        PassLivenessRecogActivity.getRecord(activity).finishType = 3;
        activity.setActivityResult(Activity.RESULT_CANCELED);
        PassLivenessRecogActivity.finishActivity(activity);
    }
}
