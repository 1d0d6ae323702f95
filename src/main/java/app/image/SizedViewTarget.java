/*
 * Glide target that holds a SizedLoadHolder back-reference it never reads. setResource sets each
 * non-null bitmap on the ImageView and skips null ones.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class SizedViewTarget extends BitmapImageViewTarget {
    public final SizedLoadHolder sizedLoadHolder;

    public SizedViewTarget(final SizedLoadHolder sizedLoadHolder, ImageView imageView) {
        super(imageView);
        this.sizedLoadHolder = sizedLoadHolder;
    }

    @Override
    public void setResource(Bitmap resource) {
        if (view != null && resource != null) {
            view.setImageBitmap(resource);
        }
    }
}
