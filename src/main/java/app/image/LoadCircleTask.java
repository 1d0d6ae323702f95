/*
 * Runnable that loads a URL through ImageLoader2 with a circular crop that draws a border of the
 * given width and colour, and delivers the result to a CircleViewTarget for the view. The request
 * is only built and started when run is called, so the caller picks the thread through where it
 * posts the task.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class LoadCircleTask implements Runnable {
    public final ImageLoader2 imageLoader2;
    public final Context context;
    public final String url;
    public final Drawable placeholder;
    public final float borderWidth;
    public final int borderColor;
    public final ImageView view;
    public LoadCircleTask(ImageLoader2 imageLoader2, Context context, String url, Drawable placeholder, float borderWidth, int borderColor, ImageView view) {
        this.imageLoader2 = imageLoader2;
        this.context = context;
        this.url = url;
        this.placeholder = placeholder;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.view = view;
    }
    @Override
    public void run() {
        try {
            imageLoader2
                .buildRequestWithTransform(context, url, placeholder, new CircleCropTransformation(context, borderWidth, borderColor))
                .into(new CircleViewTarget(this, view));
        } catch (Throwable e) {
            // Anything thrown while building or starting the request is printed and swallowed, so
            // it never leaves run.
            e.printStackTrace();
        }
    }
}
