/*
 * Image view target holding a loader reference; setResource applies a bitmap only when the view
 * and the bitmap are both present, so a null resource is ignored.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class SimpleImageViewTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    public final ImageLoader2 imageLoader;

    public SimpleImageViewTarget(ImageLoader2 imageLoader, ImageView view) {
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
