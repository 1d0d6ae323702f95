// Stands in for the face-check callback of the maker's face-check SDK (pass biometrics), which no registry serves: the face-check forms hand on to the general ones.
package com.baidu.pass.biometrics.face.liveness.callback;

import com.baidu.pass.biometrics.base.result.PassBiometricResult;
import com.baidu.pass.biometrics.face.liveness.result.PassFaceRecogResult;

public abstract class PassFaceRecogCallback {
    public void onSuccess(PassFaceRecogResult result) {
        onSuccess((PassBiometricResult) result);
    }

    public void onFailure(PassFaceRecogResult result) {
        onFailure((PassBiometricResult) result);
    }

    public void onSuccess(PassBiometricResult result) {
    }

    public void onFailure(PassBiometricResult result) {
    }
}
