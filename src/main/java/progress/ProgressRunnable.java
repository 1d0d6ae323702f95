/*
 * Delivers one progress update on the main thread, calling both listener overloads, with and
 * without the tag, using the byte count and content length as they stand when the runnable runs
 * rather than when it was posted.
 */
package progress;

public class ProgressRunnable implements Runnable {
    public final ProgressSource progressSource;

    public ProgressRunnable(ProgressSource progressSource) {
        this.progressSource = progressSource;
    }

    @Override
    public void run() {
        ProgressResponseBody.getListener(progressSource.responseBody).onProgress(progressSource.bytesRead, ProgressResponseBody.getBody(progressSource.responseBody).contentLength());
        ProgressResponseBody.getListener(progressSource.responseBody).onProgress(progressSource.bytesRead, ProgressResponseBody.getBody(progressSource.responseBody).contentLength(), ProgressResponseBody.getTag(progressSource.responseBody));
    }
}
