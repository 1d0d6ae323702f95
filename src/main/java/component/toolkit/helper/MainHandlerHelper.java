/*
 * Posts runnables to the main thread's looper through one shared Handler, created lazily, either
 * at once or after a delay in milliseconds.
 */
package component.toolkit.helper;

import android.os.Handler;
import android.os.Looper;

public class MainHandlerHelper {
    public static Handler gMainHandler;

    /**
     * Both posting methods call this first, so gMainHandler is non-null before they post.
     */
    public static void ensureMainHandler() {
        Handler handler = gMainHandler;
        if (handler != null) {
            return;
        }
        gMainHandler = new Handler(Looper.getMainLooper());
    }

    public static void runTaskOnUiThread(Runnable task) {
        ensureMainHandler();
        gMainHandler.post(task);
    }

    public static void scheduleTaskOnUiThread(Runnable task, long ms) {
        ensureMainHandler();
        gMainHandler.postDelayed(task, ms);
    }
}
