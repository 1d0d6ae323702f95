package app.web;

import android.os.Build;
import android.os.SystemClock;
import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * Watches a page's renderer: once it has stayed unresponsive longer than the allowed time, the
 * renderer is ended (when so configured) so the page can be rebuilt instead of hanging.
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class WebViewRenderProcessClient2 extends WebViewRenderProcessClient {
    private static final String TAG = "WebViewRenderProcess";

    private final String hostName;
    private final long timeoutMs;
    private final boolean terminateIfTimeout;
    private long unresponsiveSince;

    public WebViewRenderProcessClient2(long timeoutMs, boolean terminateIfTimeout) {
        this(null, timeoutMs, terminateIfTimeout);
    }

    public WebViewRenderProcessClient2(@Nullable Object host, long timeoutMs, boolean terminateIfTimeout) {
        this.hostName = host == null ? "" : host.getClass().getSimpleName();
        this.timeoutMs = timeoutMs;
        this.terminateIfTimeout = terminateIfTimeout;
    }

    @Override
    public void onRenderProcessUnresponsive(@NonNull WebView view, @Nullable WebViewRenderProcess renderer) {
        long now = SystemClock.elapsedRealtime();
        if (unresponsiveSince == 0) {
            unresponsiveSince = now;
        }
        long waited = now - unresponsiveSince;
        LogUtils2.d(TAG, hostName + " renderer unresponsive for " + waited + "ms");
        if (terminateIfTimeout && renderer != null && waited >= timeoutMs) {
            unresponsiveSince = 0;
            renderer.terminate();
        }
    }

    @Override
    public void onRenderProcessResponsive(@NonNull WebView view, @Nullable WebViewRenderProcess renderer) {
        unresponsiveSince = 0;
    }
}
