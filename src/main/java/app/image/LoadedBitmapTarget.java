/*
 * Bitmap target created by LoadWithTargetTask; it overrides setResource so that a null bitmap or a
 * missing view leaves the image unchanged.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class LoadedBitmapTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    public final LoadWithTargetTask loadTask;

    public LoadedBitmapTarget(LoadWithTargetTask loadTask, ImageView view) {
        super(view);
        this.loadTask = loadTask;
    }

    @Override
    public void setResource(Bitmap resource) {
        if (view != null && resource != null) {
            view.setImageBitmap(resource);
        }
    }
}
