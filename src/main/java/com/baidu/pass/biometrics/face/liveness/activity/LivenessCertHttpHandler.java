/*
 * Receives the response to the liveness request made with a certificate, on the looper it was
 * given. Both outcomes first store the HTTP status and the time elapsed since startTime in the
 * activity's record. Success then passes the body to the activity's certificate success handling,
 * while failure reports error -206.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.os.Looper;

import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.pass.biometrics.base.result.PassBiometricResult;
import com.baidu.sapi2.utils.Log;

public class LivenessCertHttpHandler extends HttpHandlerWrap {

    private final PassLivenessRecogActivity activity;
    /**
     * These are wall-clock milliseconds from request start, and cost time is the current time
     * minus this value: a start of 1000 and a response at 1350 give 350.
     */
    private final long startTime;

    public LivenessCertHttpHandler(PassLivenessRecogActivity activity, Looper looper, long startTime) {
        super(looper);
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        PassLivenessRecogActivity.getRecord(activity).certServerCode = statusCode;
        PassLivenessRecogActivity.getRecord(activity).certCostTime = System.currentTimeMillis() - startTime;
        PassLivenessRecogActivity.handleCertSuccess(activity,content);
    }

    @Override
    public void onFailure(Throwable error, int statusCode, String content) {
        Log.d("LivenessRecogActivity", new Object[]{"livenessWithCert onFailure: " + statusCode});
        PassLivenessRecogActivity.getRecord(activity).certServerCode = statusCode;
        PassLivenessRecogActivity.getRecord(activity).certCostTime = System.currentTimeMillis() - startTime;
        // The M-206 suffix tells this failure apart from the D-206 used by the plain liveness
        // handler.
        PassLivenessRecogActivity.setErrorResult(activity, -206, PassBiometricResult.ERROR_MSG_SERVER_ERROR + "(M-206)");
    }
}
