/*
 * Restarts the zoom-out animation when the zoom-in ends, forming half of the pulse loop that
 * startWxButtonAnimation sets up and resetAnimation stops.
 */
package audio.playback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ZoomInEndListener extends AnimatorListenerAdapter {
    private final StoryMediaSharePresenter presenter;

    public ZoomInEndListener(StoryMediaSharePresenter presenter){
        this.presenter= presenter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Once resetAnimation has nulled the field, the loop is not continued.
        if (presenter.zoomOutAnimator != null) {
            presenter.zoomOutAnimator.start();
        }
    }
}
