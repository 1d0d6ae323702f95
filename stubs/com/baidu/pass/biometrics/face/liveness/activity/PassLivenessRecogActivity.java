// Stands in for the face-check screen of the maker's face-check SDK (pass biometrics), which no registry serves.
// It runs no camera detection: the screen's state and the accessors its listeners use, nothing more.
package com.baidu.pass.biometrics.face.liveness.activity;

import android.app.Activity;

import com.baidu.pass.biometrics.base.result.PassBiometricResult;
import com.baidu.pass.biometrics.face.liveness.callback.PassFaceRecogCallback;
import com.baidu.pass.biometrics.face.liveness.result.PassFaceRecogResult;
import com.baidu.pass.biometrics.face.liveness.view.face.CircleProgressView;

public class PassLivenessRecogActivity extends Activity {
    private final Record record = new Record();
    private PassFaceRecogCallback callback;
    private CircleProgressView circleProgressView;
    private PassFaceRecogResult errorResult;
    private boolean rationaleShown;
    private int cancelCode;
    private float progress;
    private String lastResponse;

    public static Record getRecord(PassLivenessRecogActivity activity) {
        return activity.record;
    }

    public static PassFaceRecogCallback getCallback(PassLivenessRecogActivity activity) {
        return activity.callback;
    }

    public static CircleProgressView getCircleProgressView(PassLivenessRecogActivity activity) {
        if (activity.circleProgressView == null) {
            activity.circleProgressView = new CircleProgressView(activity);
        }
        return activity.circleProgressView;
    }

    public static void finishActivity(PassLivenessRecogActivity activity) {
        activity.finish();
    }

    public static void setRationaleShown(PassLivenessRecogActivity activity, boolean shown) {
        activity.rationaleShown = shown;
    }

    public static void setCancelCode(PassLivenessRecogActivity activity, int code) {
        activity.cancelCode = code;
    }

    public static void setFailureResult(PassLivenessRecogActivity activity, PassBiometricResult result, int code, String msg) {
        result.setResultCode(code);
        result.setResultMsg(msg);
    }

    public static void setErrorResult(PassLivenessRecogActivity activity, int code, String msg) {
        PassFaceRecogResult result = new PassFaceRecogResult();
        setFailureResult(activity, result, code, msg);
        activity.errorResult = result;
    }

    public static void stopDetection(PassLivenessRecogActivity activity) {
    }

    public static void updateProgress(PassLivenessRecogActivity activity, float progress) {
        activity.progress = progress;
    }

    public static void handleSuccess(PassLivenessRecogActivity activity, String content) {
        activity.lastResponse = content;
    }

    public static void handleCertSuccess(PassLivenessRecogActivity activity, String content) {
        activity.lastResponse = content;
    }

    public void setActivityResult(int resultCode) {
        setResult(resultCode);
    }

    public static class Record {
        public int cancelClicked;
        public int confirmClicked;
        public int timeoutClicked;
        public int exitType;
        public int finishType;
        public int recogType;
        public int permissionType;
        public int serverCode;
        public long serverCostTime;
        public int certServerCode;
        public long certCostTime;
    }
}
