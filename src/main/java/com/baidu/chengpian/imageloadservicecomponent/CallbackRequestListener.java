/*
 * Glide request listener used by loadRoundedWithTask; it runs an optional Task2 once the drawable
 * has loaded and does nothing on failure.
 */
package com.baidu.chengpian.imageloadservicecomponent;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import stats2.Task2;

public class CallbackRequestListener implements RequestListener<Drawable> {

    public final GlideImageLoader loader;
    public final Task2 task;

    public CallbackRequestListener(GlideImageLoader loader, Task2 task) {
        this.loader = loader;
        this.task = task;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {

        // Returning false lets Glide show its error or placeholder drawable as usual; the task is
        // not run on failure.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        // A null task makes this listener a pass-through. Returning false below keeps Glide's
        // normal delivery of the drawable to the ImageView.
        if (task != null) {
            task.call();
        }
        return false;
    }
}
