/*
 * Runnable posted by saveToMediaStore for a non-2xx response. It calls only the two-argument
 * onFailure with the status code and response text, and skips it when no listener is set.
 */
package app.download;

import okhttp3.Response;

public class UnsuccessfulResponseNotifier implements Runnable {

    public final DownloadTask downloadTask;
    public final Response response;

    public UnsuccessfulResponseNotifier(DownloadTask downloadTask, Response response) {
        this.downloadTask = downloadTask;
        this.response = response;
    }

    @Override
    public void run() {
        if (DownloadTask.getListener(downloadTask) != null){
            DownloadTask.getListener(downloadTask).onFailure(response.code(), response.toString());
        }
    }
}
