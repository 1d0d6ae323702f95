/*
 * Runnable that loads url through ImageLoader2.buildRequestWithTransform, passing a
 * RoundedCornersTransformation built from the context and radius, and shows the result via a
 * ResizedViewTarget on the stored ImageView.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class LoadResizedImageTask implements Runnable {

    public final ImageLoader2 imageLoader2;
    public final Context context;
    public final String url;
    public final Drawable placeholder;
    /**
     * Passed unchanged to RoundedCornersTransformation on each run; no range is checked here.
     */
    public final int radius;
    public final ImageView imageView;

    public LoadResizedImageTask(
            ImageLoader2 imageLoader2,
            Context context,
            String url,
            Drawable placeholder,
            int radius,
            ImageView imageView) {
        this.imageLoader2 = imageLoader2;
        this.context = context;
        this.url = url;
        this.placeholder = placeholder;
        this.radius = radius;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // A new transformation is created on each run, so repeated runs do not share one instance.
        try {
            imageLoader2.buildRequestWithTransform(context, url, placeholder,
                            new RoundedCornersTransformation(context, radius))
                    .into(new ResizedViewTarget(this, imageView));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
