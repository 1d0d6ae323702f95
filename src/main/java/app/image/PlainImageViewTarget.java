/*
 * Bitmap target tied to an image loader; it displays a decoded bitmap in its view only when both
 * are non-null, so a null result keeps the view's current image.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class PlainImageViewTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    public final ImageLoader2 imageLoader;

    public PlainImageViewTarget(ImageLoader2 imageLoader, ImageView view) {
        super(view);
        this.imageLoader = imageLoader;
    }

    @Override
    public void setResource(Bitmap resource) {
        if (view != null && resource != null) {
            view.setImageBitmap(resource);
        }
    }
}
