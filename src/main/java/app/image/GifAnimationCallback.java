/*
 * Animation callback that tells the LoadCallback held by its GifLoadListener when a GIF animation
 * ends; the start event only calls through to the parent.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public class GifAnimationCallback extends Animatable2Compat.AnimationCallback {

    public final GifLoadListener listener;

    public GifAnimationCallback(GifLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        super.onAnimationEnd(drawable);
        // Because GifLoadListener sets the loop count to 1, this fires after a single play.
        listener.callback.onLoaded();
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        super.onAnimationStart(drawable);
    }
}
