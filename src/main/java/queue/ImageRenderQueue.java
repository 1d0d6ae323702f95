package queue;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the page image tasks on the main thread one message at a time, in the order posted, so a
 * page with many images adds them over several frames instead of in one long pass.
 */
public final class ImageRenderQueue {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageRenderQueue() {
    }

    public static void post(Runnable task) {
        if (task != null) {
            MAIN.post(task);
        }
    }

    public static void clear() {
        MAIN.removeCallbacksAndMessages(null);
    }
}
