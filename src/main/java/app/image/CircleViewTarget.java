/*
 * Glide bitmap target for an ImageView that keeps the LoadCircleTask which created it and puts
 * each delivered bitmap straight onto the view.
 */
package app.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public class CircleViewTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    public final LoadCircleTask task;
    public CircleViewTarget(LoadCircleTask task, ImageView view) {
        super(view);
        this.task = task;
    }
    @Override
    public void setResource(Bitmap bitmap) {
        View targetView = view;
        // A null view or null bitmap is skipped, so the view is left unchanged instead of being
        // cleared.
        if (targetView != null && bitmap != null) ((ImageView) targetView).setImageBitmap(bitmap);
    }
}
