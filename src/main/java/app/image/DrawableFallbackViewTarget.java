/*
 * Glide target for LoadDrawableFallbackTask that sets each non-null loaded bitmap on its
 * ImageView.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class DrawableFallbackViewTarget extends BitmapImageViewTarget {
    /**
     * Kept as a back-reference only; setResource never reads it.
     */
    public final LoadDrawableFallbackTask loadDrawableFallbackTask;

    public DrawableFallbackViewTarget(final LoadDrawableFallbackTask loadDrawableFallbackTask, ImageView imageView) {
        super(imageView);
        this.loadDrawableFallbackTask = loadDrawableFallbackTask;
    }

    @Override
    public void setResource(Bitmap resource) {
        // A null bitmap leaves the view's current image in place.
        if (view != null && resource != null) {
            view.setImageBitmap(resource);
        }
    }
}
