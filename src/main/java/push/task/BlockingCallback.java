/*
 * Holds a latch with count one, so a single count-down releases every thread waiting on it.
 */
package push.task;

import java.util.concurrent.CountDownLatch;

public class BlockingCallback implements Waitable, Signalable {
    public CountDownLatch latch = new CountDownLatch(1);
}
