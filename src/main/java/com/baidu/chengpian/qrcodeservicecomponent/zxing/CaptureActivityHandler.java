package com.baidu.chengpian.qrcodeservicecomponent.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.chengpian.qrcodeservicecomponent.R;
import com.baidu.chengpian.qrcodeservicecomponent.model.PreviewFrameBean;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.util.Collection;
import java.util.Map;

import camera.CameraManager;

/**
 * Runs the scan loop on the main thread: asks the camera for a frame, hands it to the decode
 * thread, and passes what it reads to the activity.
 */
public final class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW,
        SUCCESS,
        PAUSED,
        DONE
    }

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    private State state;

    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(activity, decodeFormats, baseHints, characterSet);
        decodeThread.start();
        state = State.SUCCESS;
        cameraManager.startPreview2();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        if (what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            Bitmap barcode = null;
            float scaleFactor = 1.0f;
            if (bundle != null) {
                byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
                if (compressedBitmap != null) {
                    barcode = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                    barcode = barcode == null ? null : barcode.copy(Bitmap.Config.ARGB_8888, true);
                }
                scaleFactor = bundle.getFloat("barcode_scaled_factor", 1.0f);
            }
            activity.handleDecode((Result) message.obj, barcode, scaleFactor);
        } else if (what == R.id.decode_failed) {
            if (state == State.PREVIEW) {
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode, false);
            }
        } else if (what == R.id.decode_pause) {
            state = State.PAUSED;
        } else if (what == R.id.start_preview_frame) {
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.get_knowledge_frame, false);
        } else if (what == R.id.qr_bitmap_request) {
            state = State.PAUSED;
            Message.obtain(decodeThread.getHandler(), R.id.decode_qr_bitmap,
                    new PreviewFrameBean(null, null, (String) message.obj)).sendToTarget();
        } else if (what == R.id.decode_qr_failed_toast) {
            activity.showDecodeErrToast();
        } else if (what == R.id.decode_image_failed) {
            activity.decodeImageFailed();
        }
    }

    /**
     * Stops the preview and the decode thread, waiting at most half a second for the thread.
     */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview2();
        Handler decodeHandler = decodeThread.getHandler();
        if (decodeHandler != null) {
            Message.obtain(decodeHandler, R.id.quit, new PreviewFrameBean(null, null, null)).sendToTarget();
        }
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.restart_preview);
    }

    private void restartPreviewAndDecode() {
        if (state != State.PREVIEW && state != State.DONE) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode, false);
            activity.drawViewfinder();
        }
    }
}
