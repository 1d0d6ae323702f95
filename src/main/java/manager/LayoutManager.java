package manager;

import ReaderServices.MainThreadHandler;

/**
 * Runs work that needs the layout views on the main thread, after the current message, when the
 * views of the reader screen have been set up.
 */
public class LayoutManager {

    private LayoutManager() {
    }

    public static void runWhenReady(Runnable task) {
        if (task != null) {
            MainThreadHandler.post(task);
        }
    }
}
