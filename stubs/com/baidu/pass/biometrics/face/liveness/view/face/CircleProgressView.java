// Stands in for the progress ring of the maker's face-check SDK (pass biometrics), which no registry serves.
package com.baidu.pass.biometrics.face.liveness.view.face;

import android.content.Context;
import android.view.View;

public class CircleProgressView extends View {
    private boolean showTick;

    public CircleProgressView(Context context) {
        super(context);
    }

    public void setShowTick(boolean showTick) {
        this.showTick = showTick;
        invalidate();
    }

    public interface ProgressTickListener {
        void onProgressTick(float progress, float intervalAngle);
    }
}
