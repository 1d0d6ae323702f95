package app.scan.presenter;

/**
 * 识别失败 Runnable
 */
public class FailRunnable implements Runnable {

    public final ScanPresenter presenter;

    public FailRunnable(ScanPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Posted when startRecognize gets an empty path, or when DecodeFileTask cannot load the picture.
     * It ends the animation, then reports failure.
     */
    @Override
    public void run() {
        if (presenter.view != null) {
            presenter.view.endAnim();
            presenter.view.onRecongnitionFail();
        }
    }
}
