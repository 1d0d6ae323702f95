/*
 * Runnable that loads url with ImageLoader2.buildRequest into a CallbackBitmapViewTarget. That
 * target shows the bitmap and reports success or failure to the stored ResultCallback.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import stats2.ResultCallback;

public class LoadWithCallbackTask implements Runnable {
    public final ImageLoader2 imageLoader2;
    public final Context context;
    public final String url;
    public final Drawable placeholder;
    public final ImageView imageView;
    /**
     * May be null, because the target checks it before each call.
     */
    public final ResultCallback callback;

    public LoadWithCallbackTask(
            ImageLoader2 imageLoader2,
            Context context,
            String url,
            Drawable placeholder,
            ImageView imageView,
            ResultCallback callback
    ) {
        this.imageLoader2 = imageLoader2;
        this.context = context;
        this.url = url;
        this.placeholder = placeholder;
        this.imageView = imageView;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A Throwable thrown here is only printed, so the callback hears nothing about failures
        // that happen before Glide takes the request.
        try {
            imageLoader2.buildRequest(context, url, placeholder)
                    .into(new CallbackBitmapViewTarget(this, imageView));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
