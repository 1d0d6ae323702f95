package app.share4;

/**
 * Finishes the share activity held by the controller, if it is still open when this runs.
 */
public class FinishActivityTask implements Runnable {
    public final H5ShareController controller;

    public FinishActivityTask(H5ShareController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.finishActivity();
    }
}
