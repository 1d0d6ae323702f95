/*
 * Callback for image loads that succeed with a decoded Bitmap, plus the inherited error hook.
 */
package image.callback;

import android.graphics.Bitmap;

public interface BitmapLoadCallback extends ImageLoadCallback {
    
    void onBitmapLoaded(Bitmap bitmap);
}
