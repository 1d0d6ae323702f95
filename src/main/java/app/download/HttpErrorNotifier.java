/*
 * Runnable posted by saveToFile when an exception interrupts writing a successful response. It
 * passes the status code and response text to both listener onFailure overloads, the second with
 * the saveDir/fileName path.
 */
package app.download;

import okhttp3.Response;

public class HttpErrorNotifier implements Runnable {

    public final DownloadTask downloadTask;
    public final Response response;

    public HttpErrorNotifier(DownloadTask downloadTask, Response response) {
        this.downloadTask = downloadTask;
        this.response = response;
    }

    @Override
    public void run() {
        if (DownloadTask.getListener(downloadTask) != null) {
            DownloadTask.getListener(downloadTask).onFailure(response.code(), response.toString());
            DownloadTask.getListener(downloadTask).onFailure(response.code(), response.toString(), DownloadTask.getSaveDir(downloadTask) + "/" + DownloadTask.getFileName(downloadTask));
        }
    }

}
