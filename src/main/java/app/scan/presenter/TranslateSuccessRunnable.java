/*
 * Publishes a finished translation: stores the filled areas in the presenter, then shows them with
 * the OCR text direction and the compressed bitmap's size.
 */
package app.scan.presenter;

/**
 * 翻译成功Runnable
 */
public class TranslateSuccessRunnable implements Runnable {
    public final TranslateCallback translateCallback;

    public TranslateSuccessRunnable(TranslateCallback translateCallback) {
        this.translateCallback = translateCallback;
    }

    @Override
    public void run() {
        // Assigned before the view check, so the text getters work even when no view is attached.
        translateCallback.presenter.translateAreas = translateCallback.areas;

        if (translateCallback.presenter.view != null) {
            translateCallback.presenter.view.endAnim();
            translateCallback.presenter.view.onSuccessTranslate(translateCallback.ocrBean.mDirection,
                    translateCallback.areas, translateCallback.width, translateCallback.height);
        }
    }
}
