/*
 * Forwards a Glide drawable request's outcome to a ResultCallback as onError(-1, -1) on failure or
 * onSuccess(0, 0) when the drawable is ready; the drawable itself is not passed on. Returning
 * false from both hooks lets Glide go on to hand the result to the target.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import stats2.ResultCallback;

public class DrawableLoadListener implements RequestListener<Drawable> {
    /**
     * Stored only; neither hook reads it.
     */
    public final ImageLoader2 imageLoader2;
    public final ResultCallback callback;

    public DrawableLoadListener(
            ImageLoader2 imageLoader2,
            ResultCallback callback
    ) {
        this.imageLoader2 = imageLoader2;
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          // 回调通知结果展示失败
          if (this.callback != null) {
              this.callback.onError(-1, -1);
          }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // 回调通知结果展示成功
           if (this.callback != null) {
              this.callback.onSuccess(0, 0);
           }
        return false;
    }
}
