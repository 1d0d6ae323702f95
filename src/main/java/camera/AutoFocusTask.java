/*
 * Runnable posted on the autofocus handler thread; each run asks its manager for one focus
 * attempt.
 */
package camera;

public class AutoFocusTask implements Runnable {
    public final AutoFocusManager autoFocusManager;

    public AutoFocusTask(AutoFocusManager autoFocusManager) {
        this.autoFocusManager = autoFocusManager;
    }

    @Override
    public void run() {
        autoFocusManager.triggerAutoFocus();
    }
}
