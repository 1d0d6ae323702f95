/*
 * Shares one lazily created thread pool through getInstance, which uses double-checked locking on
 * the volatile instance field.
 */
package util2;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor {

    public static volatile BackgroundExecutor instance;

    public Executor executor;

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }

    public BackgroundExecutor() {
        // Keeps 5 core threads, adds threads up to 25 only once the 50-slot queue is full, and
        // ends idle extra threads after 20 seconds.
        executor = new ThreadPoolExecutor(5, 25, 20,
                TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(50));
    }

    public Executor getExecutor() {
        return executor;
    }

}
