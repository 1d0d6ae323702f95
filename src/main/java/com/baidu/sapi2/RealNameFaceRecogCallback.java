/*
 * Turns the liveness library's face-recognition outcome into a RealNameFaceIDResult for the
 * real-name verification caller. Both library callbacks cast their argument to PassFaceRecogResult
 * and delegate to a handler. The handler copies code and message into the shared result object
 * before notifying verifyCallback.
 */
package com.baidu.sapi2;

import com.baidu.pass.biometrics.base.result.PassBiometricResult;
import com.baidu.pass.biometrics.face.liveness.callback.PassFaceRecogCallback;
import com.baidu.pass.biometrics.face.liveness.result.PassFaceRecogResult;
import com.baidu.sapi2.callback.VerifyUserFaceIDCallback;
import com.baidu.sapi2.result.RealNameFaceIDResult;

/**
 * 用户实名验证人脸识别callback
 */
public class RealNameFaceRecogCallback extends PassFaceRecogCallback {

    private final CoreViewRouter coreViewRouter;
    private final RealNameFaceIDResult faceIdResult;
    private final VerifyUserFaceIDCallback verifyCallback;

    public RealNameFaceRecogCallback(CoreViewRouter coreViewRouter,
                                     RealNameFaceIDResult faceIdResult,
                                     VerifyUserFaceIDCallback verifyCallback) {
        this.coreViewRouter = coreViewRouter;
        this.faceIdResult = faceIdResult;
        this.verifyCallback = verifyCallback;
    }

    @Override
    public void onSuccess(PassBiometricResult passFaceRecogResult) {
        // The cast relies on the library delivering a PassFaceRecogResult; any other subtype would
        // throw ClassCastException here, and the same holds in onFailure.
        handleFaceRecogSuccess((PassFaceRecogResult) passFaceRecogResult);
    }

    @Override
    public void onFailure(PassBiometricResult passFaceRecogResult) {
        handleFaceRecogFailure((PassFaceRecogResult) passFaceRecogResult);
    }

    public void handleFaceRecogSuccess(PassFaceRecogResult result) {
        faceIdResult.setResultCode(result.getResultCode());
        faceIdResult.setResultMsg(result.getResultMsg());
        // authSid and callbackkey are copied only on success; a failure leaves whatever values the
        // result already held.
        faceIdResult.authSid = result.authSid;
        faceIdResult.callBackKey = result.callbackkey;
        // Replaces the library's code copied above, so onSuccess always sees code 0, while the
        // message stays the library's.
        faceIdResult.setResultCode(0);
        verifyCallback.onSuccess(faceIdResult);
    }

    public void handleFaceRecogFailure(PassFaceRecogResult result) {
        faceIdResult.setResultCode(result.getResultCode());
        faceIdResult.setResultMsg(result.getResultMsg());
        verifyCallback.onFailure(faceIdResult);
    }

}
