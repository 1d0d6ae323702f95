/*
 * Posted when recognizeOcr throws while building or sending the translation; ends the animation
 * and reports failure if a view is attached.
 */
package app.scan.presenter;

/**
 * 翻译失败 Runnable
 */
public class RecognizeFailRunnable implements Runnable {

    public final ScanPresenter presenter;

    public RecognizeFailRunnable(ScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.view != null) {
            presenter.view.endAnim();
            presenter.view.onRecongnitionFail();
        }
    }
}
