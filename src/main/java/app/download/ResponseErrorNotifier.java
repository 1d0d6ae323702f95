/*
 * Runnable posted by saveToFile for a non-2xx response. It passes the status code and response
 * text to both listener onFailure overloads, the second also with saveDir and fileName joined by a
 * slash.
 */
package app.download;

import okhttp3.Response;

public class ResponseErrorNotifier implements Runnable {

    public final DownloadTask downloadTask;
    public final Response response;

    public ResponseErrorNotifier(DownloadTask downloadTask, Response response) {
        this.downloadTask = downloadTask;
        this.response = response;
    }

    @Override
    public void run() {
        if (DownloadTask.getListener(downloadTask) != null){
            DownloadTask.getListener(downloadTask).onFailure(response.code(), response.toString());
            DownloadTask.getListener(downloadTask).onFailure(response.code(), response.toString(), DownloadTask.getSaveDir(downloadTask) + "/" + DownloadTask.getFileName(downloadTask));
        }
    }
}
