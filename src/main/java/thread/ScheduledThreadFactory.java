/*
 * Supplies threads for the single-thread scheduler in ThreadPoolManager, each a plain Thread
 * wrapping the given Runnable.
 */
package thread;

import androidx.annotation.Nullable;

import java.util.concurrent.ThreadFactory;

public class ScheduledThreadFactory implements ThreadFactory {
    public ScheduledThreadFactory() {
    }

    @Override
    public Thread newThread(@Nullable Runnable r) {
        return new Thread(r);
    }
}
