/*
 * Wraps an OkHttp response body so each read is counted and reported to a progress listener,
 * optionally on the main thread. Content type and length come from the wrapped body, while
 * source() wraps the delegate's source in a ProgressSource once and caches the buffered result.
 * The static getters give ProgressSource and ProgressRunnable access to these fields.
 */
package progress;

import android.os.Handler;
import android.os.Looper;

import app.download.BaseCallback2;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    public ResponseBody body;
    public BaseCallback2 listener;
    public String tag;
    public boolean postToMain = false;
    public BufferedSource bufferedSource;
    /**
     * Bound to the main looper, so posted progress callbacks run on the UI thread whatever thread
     * reads the body.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ProgressResponseBody(ResponseBody body, BaseCallback2 listener, String tag, boolean postToMain) {
        this.body = body;
        this.listener = listener;
        this.tag = tag;
        this.postToMain = postToMain;
    }

    public static BaseCallback2 getListener(ProgressResponseBody responseBody) {
        return responseBody.listener;
    }

    public static String getTag(ProgressResponseBody responseBody) {
        return responseBody.tag;
    }

    public static ResponseBody getBody(ProgressResponseBody responseBody) {
        return responseBody.body;
    }

    public static boolean isPostToMain(ProgressResponseBody responseBody) {
        return responseBody.postToMain;
    }

    public static Handler getHandler(ProgressResponseBody responseBody) {
        return responseBody.handler;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Caching makes repeated source() calls share one stream and one byte counter; a fresh
        // wrap per call would restart counting at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    public final Source wrapSource(Source source) {
        return new ProgressSource(this, source);
    }
}
