/*
 * Relays Glide load outcomes to an optional result callback without taking over Glide's own
 * display. A failure is reported as onError(-1, -1) and a ready resource as onSuccess(0, 0). The
 * callback learns only whether the load worked, never the image or the exception.
 */
package app.image;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

/**
 * Listener implementation for image load result
 */
public class ImageRequestListener implements RequestListener {
    public final ImageLoader2 imageLoader;
    public final stats2.ResultCallback callback;

    public ImageRequestListener(ImageLoader2 imageLoader, stats2.ResultCallback callback) {
        this.imageLoader = imageLoader;
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        if (callback != null) {
            callback.onError(-1, -1);
        }
        return false; // Let Glide continue with error handling
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        if (callback != null) {
            callback.onSuccess(0, 0);
        }
        return false; // Let Glide continue with success handling
    }
}
