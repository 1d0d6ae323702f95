/*
 * Posted by recognizeOcr when no network is available; calls endAnim(false) only if a view is
 * attached.
 */
package app.scan.presenter;

/**
 * 结束动画Runnable
 */
public class StopAnimRunnable implements Runnable {
    public final ScanPresenter presenter;

    public StopAnimRunnable(ScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.view != null) {
            presenter.view.endAnim(false);
        }
    }
}
