/*
 * Restarts the zoom-in animation when the zoom-out ends, closing the pulse loop with
 * ZoomInEndListener.
 */
package audio.playback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ZoomOutEndListener extends AnimatorListenerAdapter {
    private final StoryMediaSharePresenter presenter;

    public ZoomOutEndListener(StoryMediaSharePresenter presenter){
        this.presenter= presenter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Once resetAnimation has nulled zoomInAnimator, no new cycle is started.
        if (presenter.zoomInAnimator != null) {
            presenter.zoomInAnimator.start();
        }
    }
}
