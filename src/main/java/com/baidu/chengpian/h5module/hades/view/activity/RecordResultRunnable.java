/*
 * Runs on a background thread, posted by RecordStateHandler for state 4, and routes the recorder's
 * result by the activity's current recordType; any other type does nothing.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.graphics.Bitmap;

import com.baidu.common.tools.ScreenRecordUtil;

import java.io.File;

public class RecordResultRunnable implements Runnable {
    private final RecordStateHandler handler;
    private final Object value;

    public RecordResultRunnable(final RecordStateHandler handler, final Object value) {
        this.handler = handler;
        this.value = value;
    }

    @Override
    public void run() {
        if (handler.host.recordType == ARHadesH5Activity.RECORD_TYPE_SCREENSHOT) {
            // A screenshot result must be a Bitmap. The page first gets status 1, then the bitmap
            // goes to deliverScreenshot when direct capture was possible, or to deliverBitmap
            // otherwise. Any other value reports code 3.
            if (value instanceof Bitmap) {
                handler.host.notifyStatusWithKey(1, null);
                if (handler.host.screenAudioEnabled) {
                    handler.host.deliverScreenshot((Bitmap) value);
                } else {
                    handler.host.deliverBitmap((Bitmap) value);
                }
            } else {
                handler.host.notifyStatus(3);
            }
        } else if (handler.host.recordType == ARHadesH5Activity.RECORD_TYPE_VIDEO) {
            // Video ignores the passed value and reads the recorder's output file; a missing or
            // empty file reports code 3.
            File file = ScreenRecordUtil.getInstance().getOutputFile();
            if (file != null && file.length() > 0) {
                handler.host.deliverFile(file);
            } else {
                handler.host.notifyStatus(3);
            }
        }
    }
}
