/*
 * Relays the outcome of handing scanned text to QrUrlHandler in analyzeImage back to the camera
 * listener. On success it also passes the bitmap captured with the request. With no listener set,
 * both callbacks do nothing.
 */
package app.camera.menu;

import android.graphics.Bitmap;

import app.base.AiCheckBase;

class BitmapResultCallback extends AiCheckBase {
    private final OcrScanController controller;
    private final Bitmap bitmap;

    BitmapResultCallback(OcrScanController controller, Bitmap bitmap) {
        this.controller = controller;
        this.bitmap = bitmap;
    }

    @Override
    public void onError(int errCode, Object errMsg) {
        if (controller.cameraController != null) {
            controller.cameraController.analyzeMessageFailed();
        }
    }

    @Override
    public void onSuccess(int errCode, Object errMsg) {
        if (controller.cameraController != null) {
            controller.cameraController.analyzeMessageSucceed(bitmap);
        }
    }
}
