/*
 * Runnable that, when run, hands its stored path and title to VideoDownloader.downloadVideo and
 * does nothing else.
 */
package app.util4;

public final class ScanRunnable implements Runnable {
    public final String path;
    public final String title;

    public ScanRunnable(String path, String title) {
        this.path = path;
        this.title = title;
    }

    @Override
    public final void run() {
        VideoDownloader.downloadVideo(path, title);
    }
}
