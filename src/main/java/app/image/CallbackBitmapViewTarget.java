/*
 * Shows a loaded bitmap in an ImageView and reports to the owning LoadWithCallbackTask's callback,
 * if one was given: onSuccess(0, null) after a non-null bitmap, and onError(0, null) on failure.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class CallbackBitmapViewTarget extends BitmapImageViewTarget {
    /**
     * Must be non-null, because both overrides read its callback field without a check.
     */
    public final LoadWithCallbackTask loadWithCallbackTask;

    public CallbackBitmapViewTarget(LoadWithCallbackTask loadWithCallbackTask, ImageView imageView) {
        super(imageView);
        this.loadWithCallbackTask = loadWithCallbackTask;
    }

    @Override
    public void setResource(Bitmap resource) {
        LogUtils2.log("setResource:....");
        // 设置imageView图片
        if (view != null && resource != null) {
            view.setImageBitmap(resource);
        }
        // 回调通知结果展示成功
        if (resource != null && loadWithCallbackTask.callback != null) {
            loadWithCallbackTask.callback.onSuccess(0, null);
        }
    }

    /**
     * Does not call the base onLoadFailed, so any error drawable passed in is not applied to the
     * view here.
     */
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // 回调通知结果展示失败
        if (loadWithCallbackTask.callback != null) {
            loadWithCallbackTask.callback.onError(0, null);
        }
    }
}
