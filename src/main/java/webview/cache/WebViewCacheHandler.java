/*
 * Intercepts WebView resource requests and answers them from, in order, an offline directory, the
 * GzipCache store under cacheDir, or the network through an OkHttp client with its own disk cache.
 * shouldInterceptRequest filters URLs with isInterceptable, tries loadFromDiskCache, tries
 * loadFromLocalCache only when ReaderCache's failed flag is set, and finally calls fetchSync or
 * fetchAsync. HTML that reaches the network step is fetched synchronously, so its bytes can be
 * passed to the ResourceHandler callback. Other resources are streamed through a pipe when
 * readFromCache is true. The Builder collects the settings, and the constructor copies them before
 * initClient builds the client that the fetch methods and cancelAllCalls rely on.
 */
package webview.cache;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.web.util.GzipCache;
import app.web.util.HttpHeaders;
import app.web.util.MimeTypes;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.webviewcache.CacheType;
import com.baidu.chengpian.h5module.webviewcache.config.CacheExtensionConfig;

import component.net.util.HttpDns;
import component.toolkit.utils.App;
import component.toolkit.utils.LogUtils;

import reader.prefs.ReaderCache;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * CpWebView WebViewCache缓存拦截器
 * request: Disk Cache > Local Cache > Network
 */
public class WebViewCacheHandler implements WebResourceInterceptor {
    private static final String WEBVIEWCACHE_TAG = "WebViewCache";

    /**
     * Set by initClient, which runs at the end of the constructor; null before that call.
     */
    public OkHttpClient client; // 网络请求组件
    public CacheExtensionConfig cacheConfig; // 缓存配置
    public File cacheDir; // 缓存路径
    /**
     * The Builder has no setter for this, so it stays null unless the public Builder field is
     * assigned. While it is null, loadFromDiskCache skips the offline lookup.
     */
    public File offlineDir; // 离线缓存包
    /**
     * Byte limit for the OkHttp Cache created in initClient.
     */
    public long maxCacheSize; // 最大缓存空间
    /**
     * In seconds; applied only when no client is supplied through the Builder.
     */
    public long connectTimeout; // 连接超时
    public long readTimeout; // 读取超时
    /**
     * Wraps the OkHttp Cache; initClient calls replaceInternalCache on it before attaching its
     * cache to the client.
     */
    public CacheForwarder cacheHelper; // 缓存转发器
    public Context context;
    public boolean debug;
    /**
     * For HTML requests, its ordinal is sent in a request header; it must not be null when HTML
     * reaches the network step.
     */
    public CacheType cacheType; // 缓存形式
    /**
     * Read only when initClient builds its own client; a supplied client keeps its own verifier.
     */
    public boolean trustAllHosts; // 信任所有host
    /**
     * May be null; every use in this class checks it first.
     */
    public ResourceHandler callback; // 资源返回回调

    public WebViewCacheHandler(Builder builder) {
        client = null;
        cacheConfig = Builder.getCacheConfig(builder);
        cacheDir = Builder.getCacheDir(builder);
        offlineDir = Builder.getOfflineDir(builder);
        maxCacheSize = Builder.getMaxCacheSize(builder);
        connectTimeout = Builder.getConnectTimeout(builder);
        readTimeout = Builder.getReadTimeout(builder);
        context = Builder.getContext(builder);
        debug = Builder.isDebug(builder);
        cacheType = Builder.getCacheType(builder);
        trustAllHosts = Builder.isTrustAllHosts(builder);
        callback = Builder.getCallback(builder);

        // Runs last because initClient reads cacheDir, maxCacheSize, the timeouts and
        // trustAllHosts, which are all copied above.
        initClient(Builder.getClient(builder));
    }

    /**
     * Static accessor so AsyncResponseWriter can read the debug flag of the handler it writes for.
     */
    public static boolean isDebug(WebViewCacheHandler handler) {
        return handler.debug;
    }

    /**
     * Returning null lets the WebView load the URL itself. readFromCache only chooses between
     * async and sync fetching for non-HTML resources; it has no effect on the offline and local
     * lookups.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(@NonNull WebView view, @NonNull WebResourceRequest request, boolean readFromCache) {
        // url
        String url = request.getUrl().toString();

        // data链接：将WebView标记的离线页面链接交给回调处理
        if ("data".equals(request.getUrl().getScheme()) && WKConfig.getInstance().hideStatusBar) {
            // For data URLs, when WKConfig.hideStatusBar is set, the page URL is read from a tag
            // stored on the WebView.
            String html = (String) view.getTag(R.id.tag_key_webview_offline_load_url);
            if (!TextUtils.isEmpty(html) && cacheConfig.isHtml(html)) {
                if (callback != null) {
                    callback.save(html, null);
                    // The callback is told about the page and null is returned, so the WebView
                    // loads the data URL unchanged. Without a callback the request falls through,
                    // and isInterceptable refuses it because data is not a network scheme.
                    return null;
                }
            }
        }

        WebResourceResponse webResourceResponse = null;
        if (!isInterceptable(url)) {
            LogUtils.d(WEBVIEWCACHE_TAG, "[拦截请求]-[拦截失败]：url校验失败。拦截链接：" + url);
            return null;
        }

        // DiskCache
        WebResourceResponse responseFromDisk = loadFromDiskCache(url);
        // Offline files take priority over everything, including the OkHttp disk cache.
        if (responseFromDisk != null) {
            LogUtils.d(WEBVIEWCACHE_TAG, "[拦截请求]-[拦截成功]：动态缓存。拦截链接：" + url);
            return responseFromDisk;
        }
        // LocalCache
        if (ReaderCache.getInstance().failed) {
            WebResourceResponse responseFromLocal = loadFromLocalCache(request);
            if (responseFromLocal != null) {
                LogUtils.d(WEBVIEWCACHE_TAG, "[拦截请求]-[拦截成功]：本地缓存。\n 拦截链接：" + url);
                return responseFromLocal;
            }
        }
        // Server
        Map<String, String> requestHeaders = HttpHeaders.buildRequestHeaders(request);
        // Html请求带上缓存Key，按CacheType同步请求
        if (cacheConfig.isHtml(url)) {
            // Adds the CacheType ordinal as a decimal string in a custom header, for example "0"
            // for the first constant of CacheType.
            requestHeaders.put("WebResourceInterceptor-Cache-Key", cacheType.ordinal() + "");
            // HTML always uses fetchSync, because only fetchSync buffers the page bytes and can
            // hand them to the callback.
            webResourceResponse = fetchSync(url, requestHeaders);
        } else {
            // true streams the body through a pipe while the call runs; false blocks this thread
            // until the whole body is read.
            webResourceResponse = readFromCache ? fetchAsync(request, requestHeaders) : fetchSync(url, requestHeaders);
        }
        return webResourceResponse;
    }

    @Override
    public void release(WebView webView) {
        // Cancels every queued and running call of this handler's client, whichever WebView
        // started it. Exceptions are printed only in debug mode.
        try {
            cancelAllCalls();
        } catch (Exception e) {
            if (debug) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public OkHttpClient getHttpClient() {
        return client;
    }

    /**
     * cancel all requests
     */
    public final void cancelAllCalls() {
        // Does nothing until initClient has set client. A cancelled call makes execute in
        // fetchSync throw, and fetchSync then returns null.
        if (client != null) {
            // 待执行的任务
            for (Call callTask : client.dispatcher().queuedCalls()) {
                if (callTask != null) {
                    callTask.cancel();
                }
            }

            // 执行中的任务
            for (Call callTask : client.dispatcher().runningCalls()) {
                if (callTask != null) {
                    callTask.cancel();
                }
            }
        }
    }

    /**
     * 是否拦截该链接
     */
    public final boolean isInterceptable(@NonNull String url) {
        // Checks run in this order: non-http(s) URLs are refused, then any URL the callback
        // claims, then HTML is accepted. Any other URL is accepted only if it has a non-empty
        // extension that is not excluded and that canCache allows. For example, a ".js" URL passes
        // only when js is cacheable and not excluded.
        if (!URLUtil.isNetworkUrl(url)) {
            return false;
        } else {
            if (null != callback) {
                // if it is true, not use cache
                if (callback.intercept(url)) {
                    return false;
                }
            }
            if (cacheConfig.isHtml(url)) {
                return true;
            }
            String extension = MimeTypes.getFileExtension(url);
            if (!TextUtils.isEmpty(extension) && !cacheConfig.isExcluded(extension)) {
                return cacheConfig.canCache(extension);
            }
            return false;
        }
    }


    public InputStream openCacheStream(String url) {
        // loadFromLocalCache treats a null stream as a miss.
        return GzipCache.openCache(cacheDir, url);
    }

    /**
     * 初始化OkHttpClient及其缓存
     */
    public final void initClient(OkHttpClient client) {
        // The Cache lives in cacheDir and is bounded by maxCacheSize. The same wrapped cache is
        // attached whether or not a client is supplied.
        Cache cache = new Cache(cacheDir, maxCacheSize);
        cacheHelper = new CacheForwarder(cache);
        cacheHelper.replaceInternalCache();

        if (client != null) {
            // A supplied client keeps its own timeouts, interceptors, verifier and DNS, and only
            // the cache is replaced. newBuilder shares the supplied client's dispatcher, so
            // cancelAllCalls also cancels calls made through that original client.
            this.client = client.newBuilder().cache(cacheHelper.getCache()).build();
        } else {
            OkHttpClient.Builder tClient = new OkHttpClient.Builder().cache(cacheHelper.getCache())
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new CacheHeaderInterceptor());
            if (trustAllHosts) {
                // Installed only on a client built here; it is never added to a supplied client.
                tClient.hostnameVerifier(new AllowAllHostnameVerifier(this));
            }
            // Host lookups for the client built here go through HttpDns.
            tClient.dns(HttpDns.getInstance(App.getInstance().app));
            this.client = tClient.build();
            Dispatcher dispatcher = this.client.dispatcher();
            // Raises the per-host limit (OkHttp default 5) to the overall limit (default 64). Up
            // to that many calls to one host can then run at once instead of queueing behind the
            // first five.
            dispatcher.setMaxRequestsPerHost(dispatcher.getMaxRequests());
        }
    }


    /**
     * 异步响应-流写入-由data#PipedOutputStream写入reader#WebResourceResponse#InputStream读取
     */
    @Nullable
    public final WebResourceResponse fetchAsync(@NonNull WebResourceRequest request,
                                                @NonNull Map<String, String> headers) {
        // Returns the response at once, before any data arrives. The WebView then blocks reading
        // the pipe until AsyncResponseWriter writes the body and closes it.
        try {
            String url = request.getUrl().toString();
            // 1024 * 64 = 65536-byte pipe buffer; a writer blocks when it is full until the
            // WebView reads.
            PipedInputStream reader = new PipedInputStream(1024 * 64);
            PipedOutputStream data = new PipedOutputStream(reader);

            String mime = MimeTypes.getMimeType(url);
            // No server response exists yet, so the MIME type is guessed from the URL and the
            // encoding is fixed at utf-8. AsyncResponseWriter fills in the status and server
            // headers later.
            WebResourceResponse webResponse = new WebResourceResponse(mime, "utf-8", reader);
            webResponse.setResponseHeaders(HttpHeaders.corsHeaders(request));

            Request.Builder builder = new Request.Builder().url(url);
            Request webRequest = HttpHeaders.addHeaders(builder, headers).build();

            // When the call result arrives, AsyncResponseWriter.onResult closes data, which ends
            // the stream the WebView reads.
            client.newCall(webRequest).enqueue(new AsyncResponseWriter(this, url, data, webResponse));
            return webResponse;
        } catch (IOException ioException) {
            if (debug) {
                ioException.printStackTrace();
            }
            LogUtils.d(WEBVIEWCACHE_TAG, "[拦截请求Sync]-【拦截失败]：请求报错。\n 拦截链接：" + request.getUrl().toString());
            return null;
        }
    }

    /**
     * 同步响应-字节流写入
     */
    @Nullable
    public final WebResourceResponse fetchSync(@NonNull String url, @NonNull Map<String, String> headers) {
        // Runs the call on the calling thread and buffers the whole body. Any exception, including
        // a cancelled call, yields null so the WebView loads the URL itself.
        try {
            LogUtils.d(WEBVIEWCACHE_TAG, "[拦截请求Sync]-[开始请求]：\n 拦截链接：" + url + "\n Request Headers = " + headers);
            Request.Builder builder = new Request.Builder().url(url);
            Request webRequest = HttpHeaders.addHeaders(builder, headers).build();
            Response okhttpResponse = client.newCall(webRequest).execute();
            LogUtils.d(WEBVIEWCACHE_TAG, "[拦截请求Sync]-[请求结束]：\t response.code = " + okhttpResponse.code() + "\n 拦截链接：" + url);

            // isSuccessful means a code from 200 to 299, so a 404, for example, returns null and
            // the WebView requests the URL itself.
            if (okhttpResponse.body() == null || !okhttpResponse.isSuccessful()) {
                LogUtils.d(WEBVIEWCACHE_TAG, "[拦截请求Sync]-[拦截失败]：\t 响应Response.code非法 或 响应Response.body为空。\n 拦截链接：" + url);
                return null;
            }

            if (debug) {
                if (okhttpResponse.cacheResponse() != null) {
                    LogUtils.d(WEBVIEWCACHE_TAG, "[拦截请求Sync]-[拦截成功]：使用缓存数据。\n 拦截链接：" + url);
                } else {
                    LogUtils.d(WEBVIEWCACHE_TAG, "[拦截请求Sync]-[拦截成功]：使用Server数据。\n 拦截链接：" + url);
                }
            }

            MediaType mediaType = okhttpResponse.body().contentType();
            // bytes() reads the body fully and closes it, so the body cannot be read again after
            // this line.
            byte[] bytes = okhttpResponse.body().bytes();
            // Html内容交给回调
            if (cacheConfig.isHtml(url)) {
                // The callback gets the page bytes, and the WebView still receives the same bytes
                // below.
                if (callback != null) {
                    callback.save(url, bytes);
                    LogUtils.d(WEBVIEWCACHE_TAG, "[拦截请求Sync]-[拦截成功]：\n 拦截Html链接：" + url);
                }
            }

            // Content-Type parameters are dropped, for example "text/html; charset=gbk" becomes
            // "text/html", and the encoding passed on is always utf-8. With no Content-Type, the
            // MIME type is guessed from the URL.
            String resMime = (mediaType != null) ? (mediaType.type() + "/" + mediaType.subtype()) : "";
            if (TextUtils.isEmpty(resMime)) {
                resMime = MimeTypes.getMimeType(url);
            }
            InputStream inputStream = new ByteArrayInputStream(bytes);
            // 构建响应体
            WebResourceResponse response = new WebResourceResponse(resMime, "utf-8", inputStream);
            String message = okhttpResponse.message();
            if (TextUtils.isEmpty(message)) {
                message = "OK";
            }
            // Same rule as in AsyncResponseWriter: an empty reason phrase would be rejected, so OK
            // is used instead.
            response.setStatusCodeAndReasonPhrase(okhttpResponse.code(), message);
            Map<String, String> flatResponseHeaders = HttpHeaders.flattenHeaders(okhttpResponse.headers().toMultimap());
            Map<String, String> respHeader = HttpHeaders.mergeMaps(response.getResponseHeaders(), flatResponseHeaders);
            response.setResponseHeaders(respHeader);
            LogUtils.d(WEBVIEWCACHE_TAG, "[拦截请求Sync]-[拦截成功]：返回WebViewResourceResponse。\n 拦截链接：" + url + "\n Response Headers = " + respHeader);
            return response;
        } catch (Exception e) {
            if (debug) {
                e.printStackTrace();
            }
            LogUtils.d(WEBVIEWCACHE_TAG, "[拦截请求Sync]-[拦截失败]：请求过程中报错。拦截链接：" + url);
            return null;
        }
    }

    /**
     * WebViewOffline本地文件拦截处理
     * 加载本地资源，直接返回response
     */
    @Nullable
    public final WebResourceResponse loadFromLocalCache(@NonNull WebResourceRequest request) {
        // Serves a stored copy with a fixed 200 OK, a MIME type guessed from the URL and CORS
        // headers. No server headers are added.
        String url = request.getUrl().toString();
        // 首先返回资源Stream，如果本地缓存不存在,再通过网络进行请求
        InputStream inputStream = openCacheStream(url);
        WebResourceResponse response = null;
        if (inputStream != null) {
            if (callback != null && cacheConfig.isHtml(url)) {
                // HTML hits notify the callback with null bytes, because the WebView reads the
                // page from the stream and nothing is buffered here.
                callback.save(url, null);
            }
            String mime = MimeTypes.getMimeType(url);
            response = new WebResourceResponse(mime, "utf-8", inputStream);
            response.setResponseHeaders(HttpHeaders.corsHeaders(request));
            response.setStatusCodeAndReasonPhrase(200, "OK");
        }
        return response;
    }

    /**
     * WebViewOffline离线文件拦截处理
     * 加载离线资源，直接返回response
     */
    @Nullable
    public final WebResourceResponse loadFromDiskCache(@NonNull String url) {
        // 如果离线缓存存在，则返回离线资源
        if (hasCacheDir()) {
            // Looks up the URL's file under offlineDir. Unlike loadFromLocalCache, no status,
            // reason phrase or CORS headers are set on this response.
            File cached = CacheFileFinder.getInstance().findCachedFile(offlineDir, url);
            if (cached != null && cached.exists()) {
                try {
                    String mime = MimeTypes.getMimeType(url);
                    return new WebResourceResponse(mime, "utf-8", new FileInputStream(cached));
                } catch (Exception ex) {
                    if (debug) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 有无离线文件
     */
    public final boolean hasCacheDir() {
        // Tests offlineDir, not cacheDir. A non-null directory still needs the file to exist
        // before it is served.
        return offlineDir != null;
    }

    /**
     * Holds the settings and their defaults. Each build call creates a new handler, which
     * immediately creates its client and an OkHttp Cache over cacheDir.
     */
    public static class Builder {
        public OkHttpClient client;
        public CacheExtensionConfig cacheConfig;
        public File cacheDir;
        public File offlineDir;
        public long maxCacheSize;
        public long connectTimeout;
        public long readTimeout;
        public Context context;
        public boolean debug;
        public CacheType cacheType;
        public boolean trustAllHosts;
        public ResourceHandler callback;

        public Builder(@NonNull Context context) {
            // 100 * 1024 * 1024 = 104857600 bytes.
            maxCacheSize = 100 * 1024 * 1024; // 100Mb
            connectTimeout = 30; // 30s
            readTimeout = 30; // 30s
            cacheType = CacheType.FORCE;
            // Debug is on by default and has no setter, so stack traces print unless the public
            // field is changed.
            debug = true;
            trustAllHosts = false;
            this.context = context;
            // default cache dir
            cacheDir = new File(context.getCacheDir().toString(), "CpWebViewCache");
            cacheConfig = new CacheExtensionConfig();
        }

        /**
         * 设置扩展名设置对象
         */
        public Builder setCacheConfig(CacheExtensionConfig config) {
            // Null is ignored, so the default config stays in place.
            if (config != null) {
                this.cacheConfig = config;
            }
            return this;
        }

        /**
         * 设置缓存目录
         */
        public Builder setCacheDir(File cacheDir) {
            if (cacheDir != null) {
                this.cacheDir = cacheDir;
            }
            return this;
        }

        /**
         * Unlike the other setters, this returns void, so it cannot be chained.
         */
        public void setCallback(ResourceHandler callback) {
            this.callback = callback;
        }

        /**
         * 设置OkHttpClient对象
         */
        public Builder setClient(OkHttpClient client) {
            // Null is ignored; without a client, initClient builds one from the timeouts,
            // trustAllHosts and HttpDns.
            if (client != null) {
                this.client = client;
            }
            return this;
        }

        public WebResourceInterceptor build() {
            return new WebViewCacheHandler(this);
        }

        /**
         * Accepts null, unlike the other setters, although HTML requests at the network step read
         * its ordinal.
         */
        public Builder setCacheType(CacheType cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        /**
         * These static getters read the public fields; the handler's constructor uses them to copy
         * the settings.
         */
        public static boolean isTrustAllHosts(Builder builder) {
            return builder.trustAllHosts;
        }

        public static ResourceHandler getCallback(Builder builder) {
            return builder.callback;
        }

        public static File getCacheDir(Builder builder) {
            return builder.cacheDir;
        }

        public static CacheExtensionConfig getCacheConfig(Builder builder) {
            return builder.cacheConfig;
        }

        public static long getMaxCacheSize(Builder builder) {
            return builder.maxCacheSize;
        }

        public static long getConnectTimeout(Builder builder) {
            return builder.connectTimeout;
        }

        public static long getReadTimeout(Builder builder) {
            return builder.readTimeout;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static boolean isDebug(Builder builder) {
            return builder.debug;
        }

        public static OkHttpClient getClient(Builder builder) {
            return builder.client;
        }

        public static CacheType getCacheType(Builder builder) {
            return builder.cacheType;
        }

        public static File getOfflineDir(Builder builder) {
            return builder.offlineDir;
        }
    }
}
