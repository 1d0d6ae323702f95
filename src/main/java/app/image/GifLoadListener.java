/*
 * Glide listener for GIF loads that makes each loaded GIF play once and, through a
 * GifAnimationCallback, reports the end of that play to the given LoadCallback.
 */
package app.image;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GifLoadListener implements RequestListener<GifDrawable> {
    public final ImageLoader2 imageLoader2;
    public final ImageLoader2.LoadCallback callback;
    public GifLoadListener(ImageLoader2 imageLoader2, ImageLoader2.LoadCallback callback) {
        this.imageLoader2 = imageLoader2;
        this.callback = callback;
    }
    /**
     * Failures are not passed to the callback; returning false lets Glide handle the error on the
     * target as usual.
     */
    @Override public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {return false;}
    @Override public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // A single loop means the animation reaches an end, so the end callback can fire.
        resource.setLoopCount(1);
        resource.registerAnimationCallback(new GifAnimationCallback(this));
        // Returning false lets Glide still deliver the drawable to the target.
        return false;
    }
}
