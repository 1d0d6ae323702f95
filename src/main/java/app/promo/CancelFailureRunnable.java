/*
 * Runnable queued by CancelChecker.postCancelFailure that tells the listener the cancel check
 * failed; a null listener makes it a no-op.
 */
package app.promo;

public class CancelFailureRunnable implements Runnable {
    public final CancelChecker checker;
    public final CancelChecker.CancelListener listener;

    public CancelFailureRunnable(CancelChecker checker, CancelChecker.CancelListener listener){
        this.checker = checker;
        this.listener = listener;
    }

    @Override
    public void run() {
        if(listener != null){
            listener.onCancelFailed();
        }
    }
}
