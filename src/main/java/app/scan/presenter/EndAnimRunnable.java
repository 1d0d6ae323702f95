/*
 * Posted by recognizeImage when no network is available; it calls endAnim(false) only if a view is
 * still attached.
 */
package app.scan.presenter;

/**
 * 结束动画Runnable
 */

public class EndAnimRunnable implements Runnable {
    public final ScanPresenter presenter;

    public EndAnimRunnable(ScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (presenter.view != null) {
            presenter.view.endAnim(false);
        }
    }
}
