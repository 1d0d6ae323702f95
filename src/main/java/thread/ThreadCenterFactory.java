/*
 * Names each thread of ThreadCenter's executor "ThreadCenter #n", where n starts at 1 and rises by
 * one per thread created, counted atomically across threads.
 */
package thread;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadCenterFactory implements ThreadFactory {
    public AtomicInteger counter;

    public ThreadCenterFactory() {
        this.counter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(@NonNull Runnable r) {
        return new Thread(r, "ThreadCenter #" + counter.getAndIncrement());
    }
}
