/*
 * Counts down a latch when run; executeSync queues it so that a blocked caller resumes when
 * pending tasks drain.
 */
package app.request5;

import java.util.concurrent.CountDownLatch;

public class LatchReleaseTask implements Runnable {
    private final CountDownLatch latch;

    public LatchReleaseTask(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
