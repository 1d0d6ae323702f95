/*
 * Runnable that builds a request through ImageLoader2.buildRequestNoCache from the stored context,
 * url and placeholder, then loads it into a DrawableFallbackViewTarget bound to the stored
 * ImageView. All inputs are final and set at construction, so running the same task again repeats
 * the same load.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class LoadDrawableFallbackTask implements Runnable {

    public final ImageLoader2 imageLoader2;
    public final Context context;
    public final String url;
    public final Drawable placeholder;
    public final ImageView imageView;

    public LoadDrawableFallbackTask(
            ImageLoader2 imageLoader2,
            Context context,
            String url,
            Drawable placeholder,
            ImageView imageView) {
        this.imageLoader2 = imageLoader2;
        this.context = context;
        this.url = url;
        this.placeholder = placeholder;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Any Throwable is printed and swallowed, so run never throws to whoever executes it.
        try {
            imageLoader2.buildRequestNoCache(context, url, placeholder)
                    .into(new DrawableFallbackViewTarget(this, imageView));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
