/*
 * Glide bitmap target that does not show results itself but posts each one to TaskExecutor2 as a
 * DualLayoutTask, which resizes the view first.
 */
package app.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.util5.TaskExecutor2;

public class DualViewTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    public final ImageLoader2 imageLoader2;
    public DualViewTarget(ImageLoader2 imageLoader2, ImageView view) {
        super(view);
        this.imageLoader2 = imageLoader2;
    }
    /**
     * Exposes Glide's protected view field so DualLayoutTask can reach the ImageView.
     */
    public View getTargetView() {
        return view;
    }
    @Override
    public void setResource(Bitmap bitmap) {
        TaskExecutor2.post(new DualLayoutTask(this, bitmap));
    }
}
