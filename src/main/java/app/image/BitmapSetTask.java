/*
 * Runnable that shows a bitmap in the ImageView of a BitmapViewTarget when run, and does nothing
 * if either the target's view or the bitmap is null.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapSetTask implements Runnable {
    public final BitmapViewTarget target;
    public final Bitmap bitmap;
    public BitmapSetTask(BitmapViewTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }
    @Override
    public void run() {
        if (target.getTargetView() != null && bitmap != null) ((ImageView) target.getTargetView()).setImageBitmap(bitmap);
    }
}
