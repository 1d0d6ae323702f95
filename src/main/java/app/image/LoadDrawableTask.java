/*
 * Runnable that loads url into an ImageView by building a request with
 * ImageLoader2.buildRequestNoCache and handing it a DrawableViewTarget that points back at this
 * task.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class LoadDrawableTask implements Runnable {

    public final ImageLoader2 imageLoader2;
    public final Context context;
    public final String url;
    public final Drawable placeholder;
    public final ImageView imageView;

    public LoadDrawableTask(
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
        // Any Throwable from building or starting the request is printed and swallowed, so run
        // never throws to whoever executes the task.
        try {
            imageLoader2.buildRequestNoCache(context, url, placeholder)
                    .into(new DrawableViewTarget(this, imageView));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
