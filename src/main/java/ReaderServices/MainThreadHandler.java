package ReaderServices;

import app.util5.TaskExecutor2;

/**
 * The reader's names for running work on the main thread or in the background; each passes the
 * task on to TaskExecutor2.
 */
public class MainThreadHandler {

    public static void post(Runnable task) {
        TaskExecutor2.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        TaskExecutor2.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        TaskExecutor2.removeCallbacks(task);
    }

    public static void runOnMainThread(Runnable task) {
        TaskExecutor2.runOnMainThread(task);
    }

    public static void runInBackground(Runnable task) {
        TaskExecutor2.execute(task);
    }

    public static void execute(Runnable task) {
        TaskExecutor2.execute(task);
    }
}
