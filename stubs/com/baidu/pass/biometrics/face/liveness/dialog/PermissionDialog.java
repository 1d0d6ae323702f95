// Stands in for the camera-permission dialog of the maker's face-check SDK (pass biometrics), which no registry serves.
package com.baidu.pass.biometrics.face.liveness.dialog;

import android.app.Dialog;
import android.content.Context;

public class PermissionDialog extends Dialog {
    public PermissionDialog(Context context) {
        super(context);
    }
}
