/*
 * Queued when the cancel check succeeds; calls onCancelled on the callback's listener, or does
 * nothing if that listener is null.
 */
package app.promo;

public class CancelSuccessRunnable implements Runnable {
    public final CancelStatusCallback callback;

    public CancelSuccessRunnable(CancelStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.listener != null) {
            callback.listener.onCancelled();
        }
    }
}
