/*
 * Posted by OcrCallback.onError; ends the animation and reports recognition failure, reaching the
 * view through the callback's presenter and skipping both when it is null.
 */
package app.scan.presenter;

/**
 * OCR请求出错 Runnable
 */
public class OcrErrorRunnable implements Runnable {
    public final OcrCallback ocrCallback;

    public OcrErrorRunnable(OcrCallback ocrCallback) {
        this.ocrCallback = ocrCallback;
    }

    @Override
    public void run() {
        if (ocrCallback.presenter.view != null) {
            ocrCallback.presenter.view.endAnim();
            ocrCallback.presenter.view.onRecongnitionFail();
        }
    }
}
