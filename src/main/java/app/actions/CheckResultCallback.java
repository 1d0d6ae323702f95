package app.actions;

/**
 * Writes the vertical-area scene JSON that AppVerticalAreaCallback received to its cache file, off
 * the main thread.
 */
public class CheckResultCallback implements Runnable {

    private final String json;

    public CheckResultCallback(String json) {
        this.json = json;
    }

    @Override
    public void run() {
        AppVerticalAreaCallback.saveVerticalAreaCache(json);
    }
}
