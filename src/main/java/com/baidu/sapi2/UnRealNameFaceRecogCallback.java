/*
 * Maps the liveness library's outcome into an UnRealNameFaceIDResult for a user without real-name
 * verification. On the success path the result is decided by the callback key, not by the library:
 * a result without a callbackkey becomes a failure with code -205, and one with a key becomes code
 * 0. For the "faceDetect" type, the library's extra JSON is also kept as a string in
 * registerResult.
 */
package com.baidu.sapi2;

import android.text.TextUtils;

import com.baidu.pass.biometrics.base.result.PassBiometricResult;
import com.baidu.pass.biometrics.face.liveness.callback.PassFaceRecogCallback;
import com.baidu.pass.biometrics.face.liveness.result.PassFaceRecogResult;
import com.baidu.sapi2.callback.FaceIDCallback;
import com.baidu.sapi2.result.UnRealNameFaceIDResult;

/**
 * 用户未实名人脸识别callback
 */
public class UnRealNameFaceRecogCallback extends PassFaceRecogCallback {

    private final CoreViewRouter coreViewRouter;
    private final UnRealNameFaceIDResult faceIdResult;
    /**
     * Compared with "faceDetect" on success; it must be non-null, since equals is called on it.
     */
    private final String faceType;
    private final FaceIDCallback faceIdCallback;

    public UnRealNameFaceRecogCallback(CoreViewRouter coreViewRouter,
                                       UnRealNameFaceIDResult faceIdResult,
                                       String faceType,
                                       FaceIDCallback faceIdCallback) {
        this.coreViewRouter = coreViewRouter;
        this.faceIdResult = faceIdResult;
        this.faceType = faceType;
        this.faceIdCallback = faceIdCallback;
    }

    @Override
    public void onSuccess(PassBiometricResult passFaceRecogResult) {
        handleFaceRecogSuccess((PassFaceRecogResult) passFaceRecogResult);
    }

    @Override
    public void onFailure(PassBiometricResult passFaceRecogResult) {
        handleFaceRecogFailure((PassFaceRecogResult) passFaceRecogResult);
    }

    public void handleFaceRecogSuccess(PassFaceRecogResult result) {
        faceIdResult.setResultMsg(result.getResultMsg());

        // Other face types leave registerResult untouched, and so does a null extraJson.
        if (faceType.equals("faceDetect")) {
            if (result.extraJson != null) {
                faceIdResult.registerResult = result.extraJson.toString();
            }
        }

        faceIdResult.callBackKey = result.callbackkey;
        // An empty or null key fails even though the library reported success; the message copied
        // above is kept either way.
        if (TextUtils.isEmpty(faceIdResult.callBackKey)) {
            faceIdResult.setResultCode(-205);
            faceIdCallback.onFailure(faceIdResult);
        } else {
            faceIdResult.setResultCode(0);
            faceIdCallback.onSuccess(faceIdResult);
        }

    }

    /**
     * Only the code is copied on failure, so the message keeps whatever value it held before.
     */
    public void handleFaceRecogFailure(PassFaceRecogResult result) {
        faceIdResult.setResultCode(result.getResultCode());
        faceIdCallback.onFailure(faceIdResult);
    }

}
