package scale;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * Picks how a page picture fills the screen: a picture taller than the screen's proportions is
 * shown from its top, any other is centred whole.
 */
public final class ScaleTypeHelper {

    private ScaleTypeHelper() {
    }

    public static ImageView.ScaleType getScaleType(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null || bitmap.getWidth() == 0) {
            return ImageView.ScaleType.FIT_CENTER;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenRatio = metrics.widthPixels == 0 ? 0 : (float) metrics.heightPixels / metrics.widthPixels;
        float imageRatio = (float) bitmap.getHeight() / bitmap.getWidth();
        return imageRatio > screenRatio ? ImageView.ScaleType.FIT_START : ImageView.ScaleType.FIT_CENTER;
    }
}
