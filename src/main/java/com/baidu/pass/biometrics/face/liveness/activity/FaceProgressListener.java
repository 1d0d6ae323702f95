/*
 * Forwards each progress value from the face progress callbacks straight to the activity's
 * updateProgress, with no state or filtering of its own.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import com.baidu.pass.biometrics.face.liveness.callback.ProgressCallbacks;

public class FaceProgressListener implements ProgressCallbacks.ProgressListener {

    private final PassLivenessRecogActivity activity;

    public FaceProgressListener(PassLivenessRecogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float progress) {
        PassLivenessRecogActivity.updateProgress(activity, progress);
    }
}
