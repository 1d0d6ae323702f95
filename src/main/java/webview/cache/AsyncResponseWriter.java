/*
 * Receives the result of an enqueued OkHttp call and streams it into a WebResourceResponse that
 * was already handed to the WebView. On a successful response with a body, it copies the status,
 * reason phrase and merged headers onto that response, then writes the body into a pipe whose
 * reading end is the response's data stream. On any other result it writes nothing. Both branches
 * close the response and the pipe's writing end, which lets the reader see end of stream.
 */
package webview.cache;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import app.web.util.HttpHeaders;

import component.toolkit.utils.LogUtils;

import java.io.PipedOutputStream;
import java.util.Map;

import okhttp3.Response;
import okhttp3.internal.Util;

/**
 * 异步链接拦截处理
 */
public class AsyncResponseWriter extends ResponseCallback {
    private static final String WEBVIEWCACHE_TAG = "WebViewCache";

    private final WebViewCacheHandler handler; // 执行父类
    private final String url; // 请求url
    private final PipedOutputStream outputStream; // 输出流
    /**
     * Response already returned by fetchAsync; its status and headers are filled in here, after it
     * was created with only a guessed MIME type and CORS headers.
     */
    private final WebResourceResponse webResponse;

    public AsyncResponseWriter(WebViewCacheHandler handler,
                               String url,
                               PipedOutputStream outputStream,
                               WebResourceResponse webResponse) {
        this.handler = handler;
        this.url = url;
        this.outputStream = outputStream;
        this.webResponse = webResponse;
    }

    @Override
    public void onResult(@Nullable Response response) {
        if (response != null && response.isSuccessful() && response.body() != null) {
            if (WebViewCacheHandler.isDebug(handler)) {
                if (response.cacheResponse() != null) {
                    LogUtils.d(WEBVIEWCACHE_TAG,"[拦截请求Async]-[拦截成功]：使用缓存数据。\n 拦截链接：" + url);
                } else {
                    LogUtils.d(WEBVIEWCACHE_TAG,"[拦截请求Async]-[拦截成功]：使用Server数据。\n 拦截链接：" + url);
                }
            }
            try {
                String message = response.message();
                // An empty reason phrase, which OkHttp gives for HTTP/2, is replaced by OK because
                // setStatusCodeAndReasonPhrase rejects an empty phrase.
                if (TextUtils.isEmpty(message)) {
                    message = "OK";
                }
                // 设置响应头
                webResponse.setStatusCodeAndReasonPhrase(response.code(), message);
                // Multi-valued headers are flattened to one value per name, then merged with the
                // CORS headers that fetchAsync set.
                Map<String, String> map = HttpHeaders.flattenHeaders(response.headers().toMultimap());
                Map<String, String> respHeader = HttpHeaders.mergeMaps(webResponse.getResponseHeaders(), map);
                webResponse.setResponseHeaders(respHeader);

                LogUtils.d(WEBVIEWCACHE_TAG,"[拦截请求Async]-[拦截成功]：[开始]-[写入请求数据]。\n 拦截链接："+ url + "\n Thread Name: " + Thread.currentThread().getName() + "\t Thread Id: " + Thread.currentThread().getId());
                // The whole body is read into memory first. Each write blocks while the 64 KB pipe
                // buffer is full, until the WebView reads from the other end.
                outputStream.write(response.body().bytes());
                outputStream.flush();
                LogUtils.d(WEBVIEWCACHE_TAG,"[拦截请求Async]-[拦截成功]：[结束]-[写入请求数据]。\n 拦截链接："+ url);
            } catch (Exception e) {
                LogUtils.d(WEBVIEWCACHE_TAG,"[拦截请求Async]-[拦截成功]：[失败]-[写入请求数据]。\n 拦截链接："+ url);
                if (WebViewCacheHandler.isDebug(handler)) {
                    e.printStackTrace();
                }
            } finally {
                // Closing the writing end marks end of data for the WebView's reader, even when
                // writing failed part way through.
                Util.closeQuietly(response);
                Util.closeQuietly(outputStream);
            }
        } else {
            LogUtils.d(WEBVIEWCACHE_TAG,"[拦截请求Async]-[拦截失败]：\t 响应Response.code非法 或 响应Response.body为空。\n 拦截链接：" + url);
            // With nothing written, closing the pipe still ends the stream, so the reader stops
            // waiting instead of blocking.
            Util.closeQuietly(response);
            Util.closeQuietly(outputStream);
        }
    }
}
