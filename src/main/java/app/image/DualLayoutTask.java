/*
 * Sizes an ImageView to a loaded bitmap's aspect ratio and then shows the bitmap. The width comes
 * from WKConfig's sortMode, and the portrait height and the landscape size are derived from it and
 * stored in static ImageLoader2 fields, where other code reading them sees the sizes of the latest
 * bitmap. The current device orientation decides which of the two sizes becomes the view's layout
 * params.
 */
package app.image;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.App;

public class DualLayoutTask implements Runnable {
    public final DualViewTarget target;
    public final Bitmap bitmap;
    public DualLayoutTask(DualViewTarget target, Bitmap bitmap) {
        this.target = target;
        this.bitmap = bitmap;
    }
    @Override
    public void run() {
        // Without a view or a bitmap nothing is resized or shown.
        if (target.getTargetView() != null && bitmap != null) {
            LogUtils2.log("-----------21234--height:" + bitmap.getHeight() + "---width:" + bitmap.getWidth());
            // Scale to the configured width and keep the sizes for both orientations
            int height = (int) (WKConfig.getInstance().sortMode * bitmap.getHeight() / (bitmap.getWidth() * 1.0F));
            ImageLoader2.defaultPlaceholder = WKConfig.getInstance().sortMode;
            ImageLoader2.errorPlaceholder = height;
            LogUtils2.log("-----竖屏---------height:" + ImageLoader2.errorPlaceholder + "  width:" + ImageLoader2.defaultPlaceholder);
            ImageLoader2.loadingMode = WKConfig.getInstance().sortMode;
            // Landscape width is sortMode times the portrait width over the portrait height, here
            // 1080*1080/540 = 2160, with height 1080, so it keeps the 2:1 ratio; a portrait height
            // of 0 gives infinity, which the cast turns into Integer.MAX_VALUE.
            ImageLoader2.cornerRadius = (int) (WKConfig.getInstance().sortMode * ImageLoader2.defaultPlaceholder / (ImageLoader2.errorPlaceholder * 1.0F));
            LogUtils2.log("-----横屏---------height:" + ImageLoader2.loadingMode + "  width:" + ImageLoader2.cornerRadius);
            if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The view's existing LayoutParams object is changed and then set back, so the
                // view lays itself out again.
                ViewGroup.LayoutParams layoutParams = ((ImageView) target.getTargetView()).getLayoutParams();
                layoutParams.width = ImageLoader2.cornerRadius;
                layoutParams.height = ImageLoader2.loadingMode;
                ((ImageView) target.getTargetView()).setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = ((ImageView) target.getTargetView()).getLayoutParams();
                layoutParams.width = ImageLoader2.defaultPlaceholder;
                layoutParams.height = ImageLoader2.errorPlaceholder;
                ((ImageView) target.getTargetView()).setLayoutParams(layoutParams);
            }
            ((ImageView) target.getTargetView()).setImageBitmap(bitmap);
        }
    }
}
