/*
 * Posted by TranslateCallback.onError for any translation failure; ends the animation and reports
 * recognition failure when the callback's presenter still has a view.
 */
package app.scan.presenter;

/**
 * 翻译请求失败
 */
public class TranslateFailRunnable implements Runnable {
    public final TranslateCallback translateCallback;

    public TranslateFailRunnable(TranslateCallback translateCallback) {
        this.translateCallback = translateCallback;
    }

    @Override
    public void run() {
        if (translateCallback.presenter.view != null) {
            translateCallback.presenter.view.endAnim();
            translateCallback.presenter.view.onRecongnitionFail();
        }
    }
}
