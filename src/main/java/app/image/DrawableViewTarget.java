/*
 * Glide target used by LoadDrawableTask. It sets each non-null bitmap on the ImageView and ignores
 * null results.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class DrawableViewTarget extends BitmapImageViewTarget {
    /**
     * Back-reference to the launching task, not read by setResource.
     */
    public final LoadDrawableTask loadDrawableTask;

    public DrawableViewTarget(final LoadDrawableTask loadDrawableTask, ImageView imageView) {
        super(imageView);
        this.loadDrawableTask = loadDrawableTask;
    }

    @Override
    public void setResource(Bitmap resource) {
        if (view != null && resource != null) {
            view.setImageBitmap(resource);
        }
    }
}
