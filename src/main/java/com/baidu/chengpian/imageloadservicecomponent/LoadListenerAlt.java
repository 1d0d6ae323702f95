/*
 * Request listener that behaves like LoadListener and serves loadStrippedRoundedWithRes, and so
 * also loadStrippedRounded. It forwards a finished load to ResultCallback as onSuccess(0, null) or
 * onError(-1, null).
 */
package com.baidu.chengpian.imageloadservicecomponent;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import stats2.ResultCallback;

/**
 * 替代版回调监听器，包装 ResultCallback。
 */
public class LoadListenerAlt implements RequestListener<Drawable> {

    public final GlideImageLoader loader;
    public final ResultCallback callback;

    public LoadListenerAlt(GlideImageLoader loader, ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        if (callback != null) {
            // The GlideException is not passed on, so the callback sees only -1. A null callback
            // turns both methods into no-ops.
            callback.onError(-1, null);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        if (callback != null) {
            callback.onSuccess(0, null);
        }
        // Glide calls this listener before the target, so returning false lets the drawable still
        // reach the ImageView after onSuccess has run.
        return false;
    }
}
