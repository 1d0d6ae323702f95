/*
 * Loads a URL into an image view through the loader's buildRequest with a placeholder. It uses a
 * LoadedBitmapTarget that links back to this task and applies the bitmap only when both the view
 * and the bitmap exist.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class LoadWithTargetTask implements Runnable {
    public final Context context;
    public final Drawable placeholder;
    public final String url;
    public final ImageView view;
    public final ImageLoader2 imageLoader;

    public LoadWithTargetTask(ImageLoader2 imageLoader, Context context, String url, Drawable placeholder, ImageView view) {
        this.imageLoader = imageLoader;
        this.context = context;
        this.url = url;
        this.placeholder = placeholder;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            // Exceptions thrown while starting the load are printed and swallowed, leaving the
            // view with its current content.
            imageLoader.buildRequest(context, url, placeholder)
                    .into(new LoadedBitmapTarget(this, view));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
