/*
 * Contract shared by per-view and default interceptors. A null result from shouldInterceptRequest
 * lets the WebView load the resource itself.
 */
package webview.cache;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import okhttp3.OkHttpClient;

public interface WebResourceInterceptor {

    /**
     * 拦截webView请求，做缓存策略
     */
    WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request, boolean isMainFrameIntercept);

    /**
     * Called by the manager before it clears the view's interceptor tag.
     */
    void release(WebView webView);

    /**
     * 获取拦截器持有的okhttp client
     */
    OkHttpClient getHttpClient();
}
