/*
 * Runnable that starts a bitmap load through ImageLoader2.buildRequest and targets a
 * BitmapViewTarget built with this task. Built that way, the target sets the bitmap on the view
 * directly rather than posting it.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class LoadImageTask implements Runnable {
    public final ImageLoader2 imageLoader2;
    public final Context context;
    public final String url;
    public final Drawable placeholder;
    public final ImageView imageView;

    public LoadImageTask(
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
        // Errors are printed and dropped, and the caller gets no signal of failure.
        try {
            imageLoader2.buildRequest(context, url, placeholder)
                    .into(new BitmapViewTarget(this, imageView));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
