/*
 * Shows the progress ring's tick mark while progress is below completion, and hides it once
 * progress reaches exactly 100.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import com.baidu.pass.biometrics.face.liveness.view.face.CircleProgressView;

public class CircleProgressTickListener implements CircleProgressView.ProgressTickListener {

    private final PassLivenessRecogActivity activity;

    public CircleProgressTickListener(PassLivenessRecogActivity activity) {this.activity = activity;}

    @Override
    public void onProgressTick(float progress, float intervalAngle) {
        // This is an exact float comparison, so only 100f hides the tick and 99.9 keeps it shown;
        // intervalAngle is not used.
        if (progress == 100f) {
            PassLivenessRecogActivity.getCircleProgressView(activity).setShowTick(false);
            return;
        }
        PassLivenessRecogActivity.getCircleProgressView(activity).setShowTick(true);
    }
}
