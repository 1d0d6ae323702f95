/*
 * Wraps the caller's listener for a SnapshotSlider slide: on end it clears the slider's busy flag,
 * moves the snapshot view back and hides it, releases the bitmap, then forwards the event; start
 * and repeat are only forwarded. A null delegate is allowed.
 */
package ui.slideout;

import android.view.View;
import android.view.animation.Animation;

public class SlideOutListener implements Animation.AnimationListener {

    public final SnapshotSlider slider;
    public final Animation.AnimationListener delegate;

    public SlideOutListener(SnapshotSlider slider, Animation.AnimationListener delegate) {
        this.slider = slider;
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared before the delegate runs, so a slideOut started from the delegate's end callback
        // is not refused as busy.
        slider.animating = false;
        if (slider.snapshotView != null) {
            slider.snapshotView.setTranslationX(0f);
        }
        if (slider.snapshotView != null) {
            slider.snapshotView.setVisibility(View.GONE);
        }
        slider.recycleSnapshot();
        if (delegate != null) {
            delegate.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        if (delegate != null) {
            delegate.onAnimationRepeat(animation);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (delegate != null) {
            delegate.onAnimationStart(animation);
        }
    }
}
