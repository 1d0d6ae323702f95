/*
 * An animator update listener that passes every frame's ValueAnimator, together with the activity,
 * to the activity's static mask-color update method.
 */
package syvirio.callbacks;

import android.animation.ValueAnimator;

import com.baidu.datalib.syvirio.WKPPTEditActivity;

public final class PptAnimatorCallback implements ValueAnimator.AnimatorUpdateListener {
    public final WKPPTEditActivity activity;

    public PptAnimatorCallback(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        WKPPTEditActivity.forwardMaskColorUpdate(this.activity, animation);
    }
}
