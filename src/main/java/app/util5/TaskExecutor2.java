package app.util5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks on the main thread (through a Handler on the main Looper) or on a background pool.
 * Names with post, main, ui, delayed or schedule go to the main thread; execute, async, background and
 * worker names go to the pool. Delayed tasks can be withdrawn with removeCallbacks and its aliases
 * until they run.
 */
public class TaskExecutor2 {
    private static volatile Handler mainHandler;
    private static volatile ExecutorService executor;

    private static Handler mainHandler() {
        if (mainHandler == null) {
            synchronized (TaskExecutor2.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    private static ExecutorService executor() {
        if (executor == null) {
            synchronized (TaskExecutor2.class) {
                if (executor == null) {
                    ThreadFactory factory = new ThreadFactory() {
                        private final AtomicInteger count = new AtomicInteger(1);

                        @Override
                        public Thread newThread(Runnable r) {
                            Thread thread = new Thread(r, "TaskExecutor2-" + count.getAndIncrement());
                            thread.setDaemon(true);
                            return thread;
                        }
                    };
                    ThreadPoolExecutor pool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(), factory);
                    executor = pool;
                }
            }
        }
        return executor;
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    // ---- background pool

    public static void execute(Runnable task) {
        if (task != null) {
            executor().execute(task);
        }
    }

    public static void executeAsync(Runnable task) {
        execute(task);
    }

    public static void executeOnBackground(Runnable task) {
        execute(task);
    }

    public static void executeTask(Runnable task) {
        execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void runOnBackground(Runnable task) {
        execute(task);
    }

    public static void runAsync(Runnable task) {
        execute(task);
    }

    public static void runOnWorker(Runnable task) {
        execute(task);
    }

    public static void runOnWorkThread(Runnable task) {
        execute(task);
    }

    public static void submit(Runnable task) {
        execute(task);
    }

    public static void enqueue(Runnable task) {
        execute(task);
    }

    // ---- main thread, queued behind what the main thread is doing now

    public static void post(Runnable task) {
        if (task != null) {
            mainHandler().post(task);
        }
    }

    public static void postRunnable(Runnable task) {
        post(task);
    }

    public static void postTask(Runnable task) {
        post(task);
    }

    public static void postToMain(Runnable task) {
        post(task);
    }

    public static void postToMainThread(Runnable task) {
        post(task);
    }

    public static void postToUi(Runnable task) {
        post(task);
    }

    public static void postToUiThread(Runnable task) {
        post(task);
    }

    public static void schedule(Runnable task) {
        post(task);
    }

    public static void run(Runnable task) {
        post(task);
    }

    // ---- main thread, at once when already on it

    public static void runOnMainThread(Runnable task) {
        if (task == null) {
            return;
        }
        if (isMainThread()) {
            task.run();
        } else {
            mainHandler().post(task);
        }
    }

    public static void runOnMain(Runnable task) {
        runOnMainThread(task);
    }

    public static void runOnUi(Runnable task) {
        runOnMainThread(task);
    }

    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }

    public static void executeOnMain(Runnable task) {
        runOnMainThread(task);
    }

    public static void executeOnMainThread(Runnable task) {
        runOnMainThread(task);
    }

    // ---- main thread, after a delay in milliseconds

    public static void postDelayed(Runnable task, long delayMillis) {
        if (task != null) {
            mainHandler().postDelayed(task, delayMillis);
        }
    }

    public static void postRunnableDelay(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void postTaskDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void runOnMainDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void executeOnMainDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void executeDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public static void schedule(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    // ---- withdrawing main-thread tasks that have not run yet

    public static void removeCallbacks(Runnable task) {
        if (task != null) {
            mainHandler().removeCallbacks(task);
        }
    }

    public static void cancel(Runnable task) {
        removeCallbacks(task);
    }

    public static void remove(Runnable task) {
        removeCallbacks(task);
    }

    public static void removeTask(Runnable task) {
        removeCallbacks(task);
    }
}
