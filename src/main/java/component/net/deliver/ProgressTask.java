/*
 * Runnable that reports a download progress snapshot to the callback when run; MainThreadDeliver
 * posts it so the update runs on the handler's thread.
 */
package component.net.deliver;

import component.net.callback.DownloadProgressCallback;

/**
 * 下载进度发布
 * 
 */
public class ProgressTask implements Runnable {

    private final MainThreadDeliver owner;

    private final DownloadProgressCallback callback;

    private final long current;

    private final long total;

    private final int progress;

    /**
     * Values are fixed at construction, and each deliverProgress call creates a new task, so
     * queued tasks report successive snapshots in posting order.
     */
    public ProgressTask(MainThreadDeliver owner, DownloadProgressCallback callback, long current, long total, int progress) {
        this.owner = owner;
        this.callback = callback;
        this.current = current;
        this.total = total;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.onProgress(current, total, progress);
    }

}
