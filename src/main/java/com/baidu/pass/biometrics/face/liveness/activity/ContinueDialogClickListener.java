/*
 * Handles a liveness dialog's continue button by stopping detection, setting the record's
 * recognition type to 2 and closing the dialog, without finishing the activity.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.view.View;

import com.baidu.pass.biometrics.face.liveness.dialog.LivenessDialog;

public class ContinueDialogClickListener implements View.OnClickListener {

    private final PassLivenessRecogActivity activity;
    private final LivenessDialog dialog;

    public ContinueDialogClickListener(PassLivenessRecogActivity activity, LivenessDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PassLivenessRecogActivity.stopDetection(activity);
        // The timeout listener writes recognition type 1 instead of this 2.
        PassLivenessRecogActivity.getRecord(activity).recogType = 2;
        dialog.dismiss();
    }
}
