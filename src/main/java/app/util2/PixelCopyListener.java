/*
 * Keeps the target bitmap and handler across an asynchronous PixelCopy request. When the copy
 * finishes, it hands them with the result code to the screen-record utility's screenshot handler,
 * which decides between success and failure.
 */
package app.util2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.PixelCopy;

import com.baidu.common.tools.ScreenRecordUtil;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final ScreenRecordUtil recordUtil;
    public final Handler handler;
    public final Bitmap bitmap;

    public PixelCopyListener(ScreenRecordUtil recordUtil, Handler handler, Bitmap bitmap) {
        this.recordUtil = recordUtil;
        this.handler = handler;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        recordUtil.onScreenshotResult(handler, bitmap, copyResult);
    }
}
