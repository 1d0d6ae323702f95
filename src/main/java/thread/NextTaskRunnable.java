/*
 * Moves ThreadCenter.finish work from the main thread onto the center's executor, where run calls
 * finishAndDispatch for the stored item.
 */
package thread;

import component.thread.constants.ThreadItem;

public class NextTaskRunnable implements Runnable {

    public final ThreadCenter center;
    public final ThreadItem item;

    public NextTaskRunnable(ThreadCenter center, ThreadItem item) {
        this.center = center;
        this.item = item;
    }

    @Override
    public void run() {
        ThreadCenter.finishAndDispatch(this.center, this.item);
    }
}
