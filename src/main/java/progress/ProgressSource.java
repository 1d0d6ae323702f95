/*
 * Counts bytes flowing through a response source and, after each read, reports the running total
 * and the body's content length to the listener, either directly or through a runnable posted to
 * the main handler.
 */
package progress;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressSource extends ForwardingSource {
    public final ProgressResponseBody responseBody;
    public long bytesRead;

    public ProgressSource(ProgressResponseBody responseBody, Source source) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        // End of stream returns -1, which is not added, so reads of 500 then -1 leave the total at
        // 500.
        bytesRead += read != -1 ? read : 0;
        // The end-of-stream read is reported too, so the listener sees the final total one more
        // time.
        if (ProgressResponseBody.getListener(responseBody) != null) {
            // report progress either on the main thread or on the reading thread
            if (ProgressResponseBody.isPostToMain(responseBody)) {
                ProgressResponseBody.getHandler(responseBody).post(new ProgressRunnable(this));
            } else {
                ProgressResponseBody.getListener(responseBody).onProgress(bytesRead, ProgressResponseBody.getBody(responseBody).contentLength());
                ProgressResponseBody.getListener(responseBody).onProgress(bytesRead, ProgressResponseBody.getBody(responseBody).contentLength(), ProgressResponseBody.getTag(responseBody));
            }
        }
        return read;
    }
}
