/*
 * Runnable posted by DownloadTask.onFailure. It forwards a network IOException to the listener on
 * the handler's thread, using code 0 because there is no HTTP response.
 */
package app.download;

import java.io.IOException;

/**
 * 这里直接调用DownloadTask监听器的失败回调方法
 */
public class FailureNotifier implements Runnable {

    public final DownloadTask downloadTask;
    public final IOException error;

    public FailureNotifier(DownloadTask downloadTask, IOException error) {
        this.downloadTask = downloadTask;
        this.error = error;
    }

    /**
     * Calls both onFailure overloads; the second also gets the saveDir/fileName path as it stands
     * when this runs.
     */
    @Override
    public void run() {
        if (DownloadTask.getListener(downloadTask) != null) {
            DownloadTask.getListener(downloadTask).onFailure(0, error.toString());
            DownloadTask.getListener(downloadTask).onFailure(0, error.toString(), DownloadTask.getSaveDir(downloadTask) + "/" + DownloadTask.getFileName(downloadTask));
        }
    }

}
