/*
 * Builds a request with the loader's buildRequest and the given placeholder, then hands it to a
 * caller-supplied bitmap target. How the bitmap is applied depends entirely on that target.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class LoadIntoTargetTask implements Runnable {
    public final Context context;
    public final Drawable placeholder;
    public final String url;
    public final com.bumptech.glide.request.target.BitmapImageViewTarget target;
    public final ImageLoader2 imageLoader;

    public LoadIntoTargetTask(ImageLoader2 imageLoader, Context context, String url, Drawable placeholder, com.bumptech.glide.request.target.BitmapImageViewTarget target) {
        this.imageLoader = imageLoader;
        this.context = context;
        this.url = url;
        this.placeholder = placeholder;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            // Glide's into() must run on the main thread; a call from elsewhere throws and is only
            // printed by the catch.
            imageLoader.buildRequest(context, url, placeholder)
                    .into(target);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
