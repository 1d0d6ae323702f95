/*
 * Runnable that, when run, loads a URL through ImageLoader2 with a RoundedCornersTransformation
 * made from the context and the value 3, and delivers the result to a SizedViewTarget built around
 * the view.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class SizedLoadHolder implements Runnable {
    public final ImageLoader2 imageLoader2;
    public final Context context;
    public final String url;
    public final Drawable placeholder;
    public final ImageView view;

    public SizedLoadHolder(ImageLoader2 imageLoader2, Context context, String url, Drawable placeholder, ImageView view) {
        this.imageLoader2 = imageLoader2;
        this.context = context;
        this.url = url;
        this.placeholder = placeholder;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            imageLoader2
                .buildRequestWithTransform(context, url, placeholder, new RoundedCornersTransformation(context, 3))
                .into(new SizedViewTarget(this, view));
        } catch (Throwable e) {
            // Errors thrown while building or starting the request are only printed, so a failed
            // load never escapes run.
            e.printStackTrace();
        }
    }
}
