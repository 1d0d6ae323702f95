/*
 * Glide target that puts a loaded bitmap into an ImageView, either directly or, when built with an
 * ImageLoader2, by posting a BitmapSetTask through TaskExecutor2. Each constructor sets exactly
 * one of the two back-references and leaves the other null. That choice decides which path
 * setResource takes.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import app.util5.TaskExecutor2;

public class BitmapViewTarget extends BitmapImageViewTarget {
    public final LoadImageTask loadImageTask;
    public final ImageLoader2 imageLoader2;

    public BitmapViewTarget(LoadImageTask loadImageTask, ImageView imageView) {
        super(imageView);
        this.loadImageTask = loadImageTask;
        this.imageLoader2 = null;
    }

    public BitmapViewTarget(ImageLoader2 imageLoader2, ImageView view) {
        super(view);
        this.imageLoader2 = imageLoader2;
        this.loadImageTask = null;
    }
    public View getTargetView() {
        return view;
    }

    @Override
    public void setResource(@Nullable Bitmap resource) {
        // Only the ImageLoader2 constructor reaches this branch. The bitmap, even a null one, is
        // handed on without the view and null checks below.
        if (imageLoader2 != null) {
            setResourcePosted(resource);
            return;
        }
        LogUtils2.log("setResource:....");
        if (view != null && resource != null) {
            view.setImageBitmap(resource);
        }
    }

    private void setResourcePosted(Bitmap bitmap) {
        TaskExecutor2.post(new BitmapSetTask(this, bitmap));
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }
}
