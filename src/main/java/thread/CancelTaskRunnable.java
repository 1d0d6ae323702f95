/*
 * Holds one cancellation so that ThreadCenter.cancel can move it off the main thread onto the
 * center's single-thread executor, where run passes the saved item and flag to cancelAndDispatch.
 */
package thread;

import component.thread.constants.ThreadItem;

public class CancelTaskRunnable implements Runnable {

    public final ThreadCenter center;
    public final ThreadItem item;
    public final boolean skipDispatch;

    public CancelTaskRunnable(ThreadCenter center, ThreadItem item, boolean skipDispatch) {
        this.center = center;
        this.item = item;
        this.skipDispatch = skipDispatch;
    }

    @Override
    public void run() {
        ThreadCenter.cancelAndDispatch(this.center, this.item, this.skipDispatch);
    }
}
