/*
 * Handles the timeout dialog's button. It closes the dialog, records the timeout click and
 * recognition type 1, and sets RESULT_OK. It then reports a -301 timeout failure to any registered
 * callback and finishes the activity.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.app.Activity;
import android.view.View;

import com.baidu.pass.biometrics.face.liveness.dialog.LivenessDialog;
import com.baidu.pass.biometrics.face.liveness.result.PassFaceRecogResult;

public class TimeoutDialogClickListener implements View.OnClickListener {

    private final PassLivenessRecogActivity activity;
    private final LivenessDialog dialog;

    public TimeoutDialogClickListener(PassLivenessRecogActivity activity, LivenessDialog dialog) {this.activity = activity;this.dialog = dialog;}

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        PassLivenessRecogActivity.getRecord(activity).timeoutClicked = 1;
        PassLivenessRecogActivity.getRecord(activity).recogType = 1;
        // The activity result is RESULT_OK even though the callback receives a failure, while the
        // cancel listeners set RESULT_CANCELED.
        activity.setActivityResult(Activity.RESULT_OK);

        if (PassLivenessRecogActivity.getCallback(activity) != null) {
            PassFaceRecogResult result = new PassFaceRecogResult();
            PassLivenessRecogActivity.setFailureResult(activity, result, -301, PassFaceRecogResult.ERROR_MSG_LIVENESS_RECOGNIZE_TIME_OUT);
            PassLivenessRecogActivity.getCallback(activity).onFailure(result);
        }

        // The activity finishes whether or not a callback exists.
        PassLivenessRecogActivity.finishActivity(activity);
    }
}
