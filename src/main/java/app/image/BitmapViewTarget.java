package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Shows the loaded Bitmap in the ImageView and holds the task that created this target.
 */
public class BitmapViewTarget extends BitmapImageViewTarget {
    public final LoadImageTask loadImageTask;

    public BitmapViewTarget(LoadImageTask loadImageTask, ImageView imageView) {
        super(imageView);
        this.loadImageTask = loadImageTask;
    }

    @Override
    public void setResource(@Nullable Bitmap resource) {
        LogUtils2.log("setResource:....");
        // Null is skipped; Glide passes null when a load starts or is cleared, then sets the
        // placeholder itself.
        if (view != null && resource != null) {
            view.setImageBitmap(resource);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }
}
