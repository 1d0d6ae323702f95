package app.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.util5.TaskExecutor2;

/**
 * The bitmap is not set inline; a BitmapSetTask is posted through TaskExecutor2 to do it.
 */
public class BitmapViewTarget extends com.bumptech.glide.request.target.b_2 {
    public final ImageLoader2 imageLoader2;
    public BitmapViewTarget(ImageLoader2 imageLoader2, ImageView view) {
        super(view);
        this.imageLoader2 = imageLoader2;
    }
    public View getTargetView() {
        return a;
    }
    @Override
    public void g(Bitmap bitmap) {
        TaskExecutor2.post(new BitmapSetTask(this, bitmap));
    }
}
