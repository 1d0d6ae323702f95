/*
 * Handles a tap on the camera permission rationale dialog: it closes the dialog, marks the
 * rationale as shown on the activity, and then asks the system for the camera permission.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.Manifest;
import android.view.View;

import com.baidu.sapi2.views.ViewUtility;
import com.baidu.pass.biometrics.face.liveness.dialog.PermissionDialog;
import com.baidu.sapi2.utils.Log;

public class CameraPermissionRequestListener implements View.OnClickListener {

    private final PassLivenessRecogActivity activity;
    private final PermissionDialog dialog;

    public CameraPermissionRequestListener(PassLivenessRecogActivity activity, PermissionDialog dialog) {this.activity = activity;this.dialog = dialog;}

    @Override
    public void onClick(View view) {
        ViewUtility.dismissDialog(activity, dialog);
        PassLivenessRecogActivity.setRationaleShown(activity,true);
        Log.d("LivenessRecogActivity", new Object[]{"requestCameraPermission: shouldShowRequestPermissionRationale-go"});
        // Android passes request code 2002 back with the permission result to the activity, not to
        // this listener.
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA},
                2002);
    }
}
