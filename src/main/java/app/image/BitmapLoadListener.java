/*
 * Reports the outcome of a Glide bitmap request to a ResultCallback: a failure becomes onError(-1,
 * null) and a success becomes onSuccess(0, bitmap). Both hooks return false, so Glide still goes
 * on to hand the result or the failure to the request's target.
 */
package app.image;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import stats2.ResultCallback;

public class BitmapLoadListener implements RequestListener<Bitmap> {
    /**
     * Stored, but neither hook reads it.
     */
    public final ImageLoader2 imageLoader2;
    public final ResultCallback callback;

    public BitmapLoadListener(
            ImageLoader2 imageLoader2,
            ResultCallback callback
    ) {
        this.imageLoader2 = imageLoader2;
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // 回调通知结果展示失败
        if (this.callback != null) {
            // A null callback is allowed, and then both hooks only return.
            this.callback.onError(-1, null);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // 回调通知结果展示成功
        if (this.callback != null) {
            this.callback.onSuccess(0, resource);
        }
        return false;
    }
}
