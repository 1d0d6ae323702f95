// Stands in for the prompt dialog of the maker's face-check SDK (pass biometrics), which no registry serves.
package com.baidu.pass.biometrics.face.liveness.dialog;

import android.app.Dialog;
import android.content.Context;

public class LivenessDialog extends Dialog {
    public LivenessDialog(Context context) {
        super(context);
    }
}
