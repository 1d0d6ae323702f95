/*
 * Lazily creates one shared executor in a static field and runs submitted tasks on it;
 * cancelAllTasks drops that executor, so the next execute builds a new one.
 */
package publish2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MediaThreadPool {

    public static ExecutorService executor;

    public static void ensureExecutor() {
        if (executor == null) {
            ThreadPoolExecutor pool = new ThreadPoolExecutor(
                    3, 3, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(100));
            pool.allowCoreThreadTimeOut(true);
            executor = pool;
        }
    }

    public static void execute(Runnable runnable) {
        ensureExecutor();
        executor.execute(runnable);
    }

    /** Stops the queued and running tasks; the next execute builds a fresh pool. */
    public static void cancelAllTasks() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
