/*
 * Starts a Glide load of a URL into an image view through the loader's buildRequestNoCache,
 * wrapping the view in a plain bitmap target; Glide then loads asynchronously and sets the bitmap
 * itself.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class LoadIntoImageViewTask implements Runnable {
    public final Context context;
    public final Drawable placeholder;
    public final String url;
    public final ImageView view;
    public final ImageLoader2 imageLoader;

    public LoadIntoImageViewTask(ImageLoader2 imageLoader, Context context, String url, Drawable placeholder, ImageView view) {
        this.imageLoader = imageLoader;
        this.context = context;
        this.url = url;
        this.placeholder = placeholder;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            imageLoader.buildRequestNoCache(context, url, placeholder)
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(view));
        } catch (Throwable e) {
            // Glide's into() asserts the main thread, so running this elsewhere ends here;
            // failures during the load itself do not throw here.
            e.printStackTrace();
        }
    }
}
