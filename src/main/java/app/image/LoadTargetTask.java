/*
 * Runnable that, when run, builds a plain ImageLoader2 request for a URL with a placeholder and
 * starts it into a BitmapImageViewTarget supplied by the caller, which places the bitmap.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class LoadTargetTask implements Runnable {
    public final ImageLoader2 imageLoader2;
    public final Context context;
    public final String url;
    public final Drawable placeholder;
    public final com.bumptech.glide.request.target.BitmapImageViewTarget target;
    public LoadTargetTask(ImageLoader2 imageLoader2, Context context, String url, Drawable placeholder, com.bumptech.glide.request.target.BitmapImageViewTarget target) {
        this.imageLoader2 = imageLoader2;
        this.context = context;
        this.url = url;
        this.placeholder = placeholder;
        this.target = target;
    }
    @Override
    public void run() {
        try {
            imageLoader2
                .buildRequest(context, url, placeholder)
                .into(target);
        } catch (Throwable e) {
            // Errors thrown while building or starting the request are only printed, so a failed
            // load never escapes run.
            e.printStackTrace();
        }
    }
}
