/*
 * Forwards each image-available callback from an ImageReader to the screen-record utility's
 * delayed read, together with the handler given at construction, on which that read is posted.
 */
package app.util2;

import android.media.ImageReader;
import android.os.Handler;

import com.baidu.common.tools.ScreenRecordUtil;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {

    public final ScreenRecordUtil recordUtil;
    public final Handler handler;

    public ImageAvailableListener(ScreenRecordUtil recordUtil, Handler handler) {
        this.recordUtil = recordUtil;
        this.handler = handler;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        recordUtil.postDelayedRead(handler, reader);
    }
}
