/*
 * Handles a liveness dialog's confirm button: it records exit type 1 and the confirm click in the
 * activity's record, stops detection, and then closes the dialog.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.view.View;

import com.baidu.pass.biometrics.face.liveness.dialog.LivenessDialog;

public class ConfirmDialogClickListener implements View.OnClickListener {

    private final PassLivenessRecogActivity activity;
    private final LivenessDialog dialog;

    public ConfirmDialogClickListener(PassLivenessRecogActivity activity, LivenessDialog dialog) {this.activity = activity;this.dialog = dialog;}

    @Override
    public void onClick(View view) {
        PassLivenessRecogActivity.getRecord(activity).exitType = 1;
        PassLivenessRecogActivity.getRecord(activity).confirmClicked = 1;
        // Detection stops before the dialog is dismissed, and this listener never finishes the
        // activity.
        PassLivenessRecogActivity.stopDetection(activity);
        dialog.dismiss();
    }
}
