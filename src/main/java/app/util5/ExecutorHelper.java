/*
 * Keeps shared executors in static fields. execute builds the single-thread pool on first use, and
 * shutdownAll stops both pools and clears the fields, so a later execute builds a fresh pool. This
 * class never creates scheduledExecutor; it only shuts it down when the field has been set.
 */
package app.util5;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.util2.NamedThreadFactory;

public class ExecutorHelper {
    public static ExecutorService executor;
    public static ScheduledThreadPoolExecutor scheduledExecutor;


    public static void ensureExecutor() {
        if (executor == null) {
            // One worker with an unbounded queue runs tasks in submission order; the core thread
            // may exit after 2 seconds idle and is recreated on the next task.
            executor = new ThreadPoolExecutor(1, 1, 2, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("keep-executor"));
            ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
        }
    }

    public static void execute(Runnable runnable) {
        ensureExecutor();
        executor.execute(runnable);
    }

    public static void shutdownGracefully(ExecutorService executorService) {
        try {
            executorService.shutdown();
            try {
                // Gives queued tasks up to one second to finish before interrupting the rest.
                if (!executorService.awaitTermination(1, TimeUnit.SECONDS)) {
                    executorService.shutdownNow();
                }
            } catch (InterruptedException unused) {
                executorService.shutdownNow();
                // Restores the interrupt flag so the caller still sees the interruption.
                Thread.currentThread().interrupt();
            }
        } catch (Throwable e) {
            // Any other failure is only printed, so shutdownAll continues to clear its fields.
            e.printStackTrace();
        }
    }

    public static void shutdownAll() {
        ExecutorService executorService = executor;
        if (executorService != null) {
            shutdownGracefully(executorService);
            executor = null;
        }
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = scheduledExecutor;
        if (scheduledThreadPoolExecutor != null) {
            shutdownGracefully(scheduledThreadPoolExecutor);
            scheduledExecutor = null;
        }
    }
}
