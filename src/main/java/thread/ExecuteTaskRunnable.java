/*
 * Carries a holder with its delay and period so ThreadCenter.executeDelayed can queue the work on
 * the center's single-thread executor, where run hands all three to runTaskNow and so to
 * executeNow.
 */
package thread;

import queue.ThreadHolder;

public class ExecuteTaskRunnable implements Runnable {

    public final ThreadCenter center;
    public final ThreadHolder holder;
    /**
     * Passed unchanged to the dispatcher; execute sets both to zero.
     */
    public final long delayMillis;
    public final long periodMillis;

    public ExecuteTaskRunnable(ThreadCenter center, ThreadHolder holder, long delayMillis, long periodMillis) {
        this.center = center;
        this.holder = holder;
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
    }

    @Override
    public void run() {
        ThreadCenter.runTaskNow(this.center, this.holder, this.delayMillis, this.periodMillis);
    }
}
