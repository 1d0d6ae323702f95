/*
 * Creates pool threads named by a prefix plus a counter starting at 1, such as "Searchbox
 * Dispatcher #1" and then "#2", each with the given daemon flag.
 */
package app.task3;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final TaskDispatcher dispatcher;
    public final String prefix;
    public AtomicInteger counter;
    public final boolean daemon;

    public NamedThreadFactory(TaskDispatcher dispatcher, String prefix, boolean daemon) {
        this.dispatcher = dispatcher;
        this.prefix = prefix;
        this.daemon = daemon;
        this.counter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement keeps the numbers distinct when threads are created concurrently.
        Thread thread = new Thread(runnable, this.prefix + this.counter.getAndIncrement());
        thread.setDaemon(this.daemon);
        return thread;
    }
}
