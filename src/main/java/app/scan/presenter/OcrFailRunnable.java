/*
 * Posted by OcrCallback when the OCR response holds no words; ends the animation and reports
 * failure if the presenter still has a view.
 */
package app.scan.presenter;

/**
 * OCR请求失败
 */
public class OcrFailRunnable implements Runnable {
    public final OcrCallback ocrCallback;

    public OcrFailRunnable(OcrCallback ocrCallback) {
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
