/*
 * Receives the response to the plain liveness request on the given looper. It records the status
 * code and elapsed time in the activity's record, then either passes the body to handleSuccess or
 * reports error -206.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.os.Looper;

import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.pass.biometrics.base.result.PassBiometricResult;

public class LivenessHttpHandler extends HttpHandlerWrap {
    private final PassLivenessRecogActivity activity;
    /**
     * This must come from System.currentTimeMillis, because serverCostTime subtracts it from that
     * clock.
     */
    private final long startTime;

    public LivenessHttpHandler(PassLivenessRecogActivity activity, Looper looper, long startTime) {
        super(looper);
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        PassLivenessRecogActivity.getRecord(activity).serverCode = statusCode;
        PassLivenessRecogActivity.getRecord(activity).serverCostTime = System.currentTimeMillis() - startTime;
        PassLivenessRecogActivity.handleSuccess(activity,content);
    }

    @Override
    public void onFailure(Throwable error, int statusCode, String content) {
        PassLivenessRecogActivity.getRecord(activity).serverCode = statusCode;
        PassLivenessRecogActivity.getRecord(activity).serverCostTime = System.currentTimeMillis() - startTime;
        // D-206 marks this path, while the certificate handler uses M-206 for the same error code.
        PassLivenessRecogActivity.setErrorResult(activity, -206, PassBiometricResult.ERROR_MSG_SERVER_ERROR + "(D-206)");
    }
}
