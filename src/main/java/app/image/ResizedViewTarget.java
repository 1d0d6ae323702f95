/*
 * Glide target for LoadResizedImageTask that puts each non-null bitmap into the ImageView. Any
 * shaping comes from the request's transformation, not from this class.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ResizedViewTarget extends BitmapImageViewTarget {
    /**
     * Not read here.
     */
    public final LoadResizedImageTask loadResizedImageTask;

    public ResizedViewTarget(final LoadResizedImageTask loadResizedImageTask, ImageView imageView) {
        super(imageView);
        this.loadResizedImageTask = loadResizedImageTask;
    }

    @Override
    public void setResource(Bitmap resource) {
        if (view != null && resource != null) {
            view.setImageBitmap(resource);
        }
    }
}
