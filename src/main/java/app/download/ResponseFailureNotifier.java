/*
 * Runnable posted by saveToMediaStore when an exception occurs while writing. It calls only the
 * two-argument onFailure, with the response's status code and text.
 */
package app.download;

import okhttp3.Response;

public class ResponseFailureNotifier implements Runnable {

    public final DownloadTask downloadTask;
    public final Response response;

    public ResponseFailureNotifier(DownloadTask downloadTask, Response response) {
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
