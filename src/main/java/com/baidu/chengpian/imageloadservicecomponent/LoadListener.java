/*
 * Glide request listener used by loadRoundedWithCallback that turns the load outcome into a
 * ResultCallback call: success reports code 0 and failure reports -1, both with a null second
 * argument.
 */
package com.baidu.chengpian.imageloadservicecomponent;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import stats2.ResultCallback;

public class LoadListener implements RequestListener<Drawable> {

    public final GlideImageLoader loader;
    public final ResultCallback callback;

    public LoadListener(GlideImageLoader loader, ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        if (callback != null) {
            // Exception details are dropped, and a null callback is skipped.
            callback.onError(-1, null);
        }
        // Returning false leaves Glide to set its error or placeholder drawable itself; the
        // callback only observes the outcome.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        if (callback != null) {
            callback.onSuccess(0, null);
        }
        return false;
    }
}
