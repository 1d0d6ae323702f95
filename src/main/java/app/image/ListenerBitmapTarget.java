/*
 * Image view target used by LoadWithListenerTask; it shows a decoded bitmap only when both the
 * view and the bitmap are non-null, and otherwise leaves the view untouched.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ListenerBitmapTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    public final LoadWithListenerTask loadTask;

    public ListenerBitmapTarget(LoadWithListenerTask loadTask, ImageView view) {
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
