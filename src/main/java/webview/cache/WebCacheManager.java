/*
 * Singleton that holds the loaded page cache config and drives WebView offline caching. loadConfig
 * fetches the config from one of two sources; their callbacks store it and call registerCache,
 * which installs a default interceptor builder with a cache folder, file extensions and an OkHttp
 * client. For each request, interceptRequest filters by feature flag, app version, blacklist, HTTP
 * method and a per-WebView cache decision kept in view tags, then delegates to the interceptor
 * manager. Saved resources come back through ResourceInterceptor to set page versions, prune stale
 * version folders under the cache root and update each page's cacheAvailable flag.
 */
package webview.cache;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.webviewcache.CacheType;
import com.baidu.chengpian.h5module.webviewcache.config.CacheExtensionConfig;
import com.baidu.chengpian.h5module.webviewcache.config.CachePageConfig;
import com.baidu.chengpian.h5module.webviewcache.config.WebViewConfigRequest;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;

import app.api2.SyncRecallRequest;
import app.api2.SyncRecallRequestBase;
import app.httpclient.HttpClientManager2;
import app.web.util.FileDeleter;
import app.web.util.HttpHeaders;
import app.web.util.UrlFilter;
import component.toolkit.utils.LogUtils;
import app.util5.TaskExecutor2;
import reader.prefs.ReaderCache;
import service.web.system.preload.WKH5DataPreloadRequestHelper;
import stats2.ProtocolManager;

import java.io.File;
import java.util.Objects;

import okhttp3.OkHttpClient;

/**
 * WebView离线化缓存的管理类
 */
public class WebCacheManager {

    private static final String TAG = "WebViewCache";

    /**
     * Null until a config callback stores one. The readers here treat null as having no cache
     * pages.
     */
    private CachePageConfig config;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private volatile static WebCacheManager instance;

    /**
     * These package-level static accessors let the callback and task classes reach private state
     * and methods without widening their visibility.
     */
    static CachePageConfig getConfig(WebCacheManager manager) {
        return manager.config;
    }

    static void setConfig(WebCacheManager manager, CachePageConfig config) {
        manager.config = config;
    }

    static void refreshAvailability(WebCacheManager manager, String url) {
        manager.checkCacheAvailable(url);
    }

    static void removeStaleVersionsFor(WebCacheManager manager, CachePageConfig.CachePageItemConfig item) {
        manager.removeStaleVersions(item);
    }

    static boolean isUrlBlacklisted(WebCacheManager manager, String url) {
        return manager.isBlacklisted(url);
    }

    static void triggerPreload(WebCacheManager manager) {
        manager.preloadCachePages();
    }

    static void applyVersion(WebCacheManager manager, String url, String version) {
        manager.updateVersion(url, version);
    }

    public static WebCacheManager getInstance() {
        if (instance == null) {
            synchronized (WebCacheManager.class) {
                if (instance == null) {
                    instance = new WebCacheManager();
                }
            }
        }
        return instance;
    }

    @NonNull
    private WebViewCacheHandler.Builder createCacheRequest(File cacheDir) {
        Context context = ProtocolManager.getInstance().getHostProvider().getContext();
        // 缓存文件类型配置
        CacheExtensionConfig webConfig = new CacheExtensionConfig();
        // Extensions from the config replace CacheExtensionConfig's defaults only when the list is
        // non-empty. A missing or empty list keeps the defaults.
        if (config != null && config.fileExt != null && !config.fileExt.isEmpty()) {
            webConfig.clearExtensions();
            for (String ext : config.fileExt) {
                webConfig.addExtension(ext);
            }
        }
        // OkHttp实例
        OkHttpClient okHttpClient = WebInterceptorManager.getInstance().getHttpClient();
        // 生成Builder
        WebViewCacheHandler.Builder builder = new WebViewCacheHandler.Builder(context)
                .setCacheDir(cacheDir)
                .setCacheType(CacheType.FORCE)
                .setCacheConfig(webConfig)
                .setClient(okHttpClient);
        // 设置资源拦截回调
        ResourceHandler callback = createResourceCallback();
        // The callback lets the handler consult the blacklist and report saved resources back to
        // this manager.
        builder.setCallback(callback);
        return builder;
    }

    @NonNull
    private File resolveCacheDir(@Nullable CachePageConfig.CachePageItemConfig config) {
        // The cache root is the app cache dir plus CpWebViewCache. The shared defaultCache folder
        // is used unless the page opts into per-page folders.
        String rootPath = ProtocolManager.getInstance().getHostProvider().getContext().getCacheDir() + File.separator + "CpWebViewCache";
        File outputDir = new File(rootPath, "defaultCache");
        // With the switch on, the folder is the upper-case MD5 of the page path plus a version
        // subfolder, for example path /a at version v1 gives CpWebViewCache/<md5>/v1. A null name
        // falls back to defaultCache.
        if (config != null && config.androidNewCacheDirSwitch) {
            String fileName = buildCacheDirName(config, true);
            if (fileName != null && !TextUtils.isEmpty(fileName)) {
                outputDir = new File(rootPath, fileName);
            }
        }
        return outputDir;
    }

    @NonNull
    private WebResourceInterceptor createSession(File cacheDir) {
        return createCacheRequest(cacheDir).build();
    }

    /**
     * 注册缓存
     */
    public void registerCache() {
        // Passing null selects the shared defaultCache folder. Per-page folders are created later
        // in prepareCache.
        File cacheDir = resolveCacheDir(null);
        WebViewCacheHandler.Builder builder = createCacheRequest(cacheDir);
        WebInterceptorManager.getInstance().setDefaultInterceptor(builder);
    }

    /**
     * 为特定的WebView页面准备缓存
     *
     * @param webView 目标WebView
     * @param uri     目标Uri
     */
    private boolean prepareCache(WebView webView, Uri uri) {
        if (webView == null || uri == null) {
            return false;
        }
        String cachePath = resolveCachePath(webView, uri);
        CachePageConfig.CachePageItemConfig config = findConfigByPath(cachePath);
        // A page with no version yet has no versioned folder, so it stays on the default
        // interceptor.
        if (config == null || config.version == null) {
            return false;
        }
        boolean androidNewCacheDirSwitch = config.androidNewCacheDirSwitch;
        // Returns true only for a versioned page with the new-dir switch on. A per-page
        // interceptor is created the first time for this WebView and reused afterwards.
        if (androidNewCacheDirSwitch) {
            WebResourceInterceptor interceptor = WebInterceptorManager.getInstance().resolveInterceptor(webView, false);
            if (interceptor == null) {
                File cacheDir = resolveCacheDir(config);
                interceptor = createSession(cacheDir);
                WebInterceptorManager.getInstance().setInterceptor(webView, interceptor);
            }
            return true;
        }
        return false;
    }

    /**
     * 重置所有配置的缓存可用标志
     */
    private void resetAvailability() {
        // Called after the cache root is wiped, so that no page still reports a ready cache.
        if (config != null && config.cachePages != null) {
            for (CachePageConfig.CachePageItemConfig itemConfig : config.cachePages) {
                itemConfig.cacheAvailable = false;
            }
        }
    }

    public void clearViewTags(WebView webView) {
        if (webView == null) {
            return;
        }
        // Clearing these tags makes shouldCache and shouldLoadAsync recompute their decisions on
        // the next request, and also clears the stored request interceptor tag.
        webView.setTag(R.id.tag_key_webview_auto_cache_resources, null);
        webView.setTag(R.id.tag_key_webview_load_cache_resources_async, null);
        webView.setTag(R.id.tag_key_webview_request_interceptor, null);
    }

    /**
     * 预先拦截必要的资源请求
     *
     * @param view    目标WebView
     * @param request 正在发起的请求
     * @return 已拦截的资源响应
     */
    public WebResourceResponse interceptRequest(@NonNull WebView view, @NonNull WebResourceRequest request) {
        // Each early null return lets the WebView load the request normally, without the cache.
        if (!WKConfig.getInstance().autoRefresh) {
            return null;
        }
        // Interception continues only when UrlFilter.isExcluded accepts the configured app
        // versions. A missing config also stops it here.
        if (config == null || !UrlFilter.isExcluded(config.androidVersions)) {
            LogUtils.d(TAG, "[拦截请求]- [拦截开始前]：App版本号校验未通过。");
            return null;
        }
        Uri uri = request.getUrl();
        // When the hideStatusBar flag is on, data URLs loaded offline are replaced by the real
        // page URL stored in a view tag. That URL is then used for the blacklist and page checks
        // below.
        if (uri != null
                && "data".equals(uri.getScheme())
                && WKConfig.getInstance().hideStatusBar) {
            // data协议的链接替换为离线加载的原始链接
            String targetUrl = (String) view.getTag(R.id.tag_key_webview_offline_load_url);
            if (!TextUtils.isEmpty(targetUrl)) {
                uri = Uri.parse(targetUrl);
            }
        }
        if (uri == null || isBlacklisted(uri.toString())) {
            LogUtils.d(TAG, "[拦截请求]-[拦截开始前]：请求资源在黑名单中，不拦截。");
            return null;
        }
        String method = request.getMethod();
        // Only GET requests go through the cache; other methods pass straight through.
        if (!"GET".equalsIgnoreCase(method)) {
            return null;
        }
        boolean shouldCache = shouldCache(view, uri);
        if (!shouldCache) {
            LogUtils.d(TAG, "[拦截请求]-[拦截开始前]：当前页面未命中缓存策略，不拦截。");
            return null;
        }
        LogUtils.d(TAG, "[拦截请求]-[拦截开始]：" +
                "\n 拦截链接：" + uri
                + "\n Thread Name: " + Thread.currentThread().getName()
                + "\t Thread Id: " + Thread.currentThread().getId()
        );
        // The per-page interceptor is set up before delegating. If that fails, it is tried again
        // afterwards, so a version set in the meantime (for example by a save callback) can still
        // give this WebView its own interceptor for later requests.
        boolean prepared = prepareCache(view, uri);
        boolean isLoadResourceAsync = shouldLoadAsync(view, uri);
        WebResourceResponse response = WebInterceptorManager.getInstance().shouldInterceptRequest(view, request, isLoadResourceAsync);
        if (!prepared) {
            prepareCache(view, uri);
        }
        LogUtils.d(TAG,
                "[拦截请求]-[拦截结束] " +
                        "\n isLoadResourceAsync = " + isLoadResourceAsync + "" +
                        "\n 拦截链接：" + uri);
        return response;
    }

    /**
     * 判断请求的链接是否属于黑名单
     *
     * @param requestUrl 链接Url
     * @return true 链接在黑名单中; false 链接不在黑名单中
     */
    private boolean isBlacklisted(String requestUrl) {
        if (requestUrl == null || TextUtils.isEmpty(requestUrl)) {
            return false;
        }

        if (config == null || config.blacklist == null) {
            // 兜底处理
            return false;
        }

        // This is a substring match, so an entry such as .mp4 blocks any URL that contains it
        // anywhere, including in the query string.
        for (String item : config.blacklist) {
            if (requestUrl.contains(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 异步清理各页面配置下的旧版本缓存
     */
    private void preloadCachePages() {
        if (config == null || config.cachePages.isEmpty()) {
            return;
        }
        // Folder deletion runs on TaskExecutor2, which keeps the file I/O off the calling thread.
        TaskExecutor2.execute(new PagePreloadTask(this));
    }

    /**
     * 为特定的资源请求路径更新版本
     *
     * @param url     更新的请求路径
     * @param version 目标版本号
     */
    private void updateVersion(@NonNull String url, @NonNull String version) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(version)) {
            return;
        }
        String cachePath = HttpHeaders.getPath2(url);
        CachePageConfig.CachePageItemConfig config = findConfigByPath(cachePath);
        // An unchanged version is a no-op. A new version is written onto the shared config item,
        // and folders holding other versions are then deleted synchronously on this thread.
        if (config == null || version.equals(config.version)) {
            return;
        }
        config.version = version;
        removeStaleVersions(config);
    }

    /**
     * 判断页面是否拥有缓存配置
     *
     * @param url 目标URL路径
     * @return 拥有缓存则为TRUE, 否则为FALSE
     */
    public boolean hasPageConfig(String url) {
        // Matching is by substring of the item path, so a full URL works here as well as a bare
        // path.
        return findConfigByPath(url) != null;
    }

    /**
     * 判断页面是否需要启用缓存
     *
     * @param view 目标WebView
     * @param uri  目标连接
     * @return 页面需要启用缓存则为TRUE, 否则为FALSE
     */
    public boolean shouldCache(WebView view, Uri uri) {
        if (null == view || null == uri) {
            return false;
        }
        // The decision is made once per WebView and stored in a tag. Later calls return the stored
        // value until clearViewTags resets it.
        synchronized (this) {
            Object tag = view.getTag(R.id.tag_key_webview_auto_cache_resources);
            if (!(tag instanceof Boolean)) {
                String cachePath = resolveCachePath(view, uri);
                CachePageConfig.CachePageItemConfig config = findConfigByPath(cachePath);
                boolean canAccess = config != null
                        && UrlFilter.isExcluded(config.androidVersions);
                if (canAccess) {
                    // The A/B check takes the page path as salt, plus the page's traffic
                    // percentage and whitelist. The result is also written to the shared config
                    // item's cacheEnable field.
                    ABTestManager.ABTestConfig testConfig = new ABTestManager.ABTestConfig();
                    testConfig.salt = cachePath;
                    testConfig.percentage = config.trafficPercentage;
                    testConfig.whitelist = config.whiteList;
                    boolean isInTestGroup = ABTestManager.isInTestGroup(testConfig);
                    view.setTag(R.id.tag_key_webview_auto_cache_resources, isInTestGroup);
                    config.cacheEnable = isInTestGroup;
                    return isInTestGroup;
                } else {
                    view.setTag(R.id.tag_key_webview_auto_cache_resources, false);
                    return false;
                }
            }
            return (Boolean) tag;
        }
    }

    /**
     * 检查特定资源路径是否可用缓存
     *
     * @param url 资源路径
     */
    private void checkCacheAvailable(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String cachePath = HttpHeaders.getPath2(url);
        CachePageConfig.CachePageItemConfig config = findConfigByPath(cachePath);
        // Without a version there is no versioned folder to inspect, so the availability flag
        // keeps its previous value.
        if (config == null || config.version == null || TextUtils.isEmpty(config.version)) {
            return;
        }
        // Readiness is judged through resolveCacheDir, so a page without the new-dir switch is
        // judged by the shared defaultCache folder.
        boolean cacheReady = isCacheReady(resolveCacheDir(config));
        config.cacheAvailable = cacheReady;
    }

    /**
     * 删除配置对应目录下的旧版本缓存数据
     *
     * @param item 特定页面的配置
     */
    private void removeStaleVersions(@NonNull CachePageConfig.CachePageItemConfig item) {
        try {
            if (item.version == null || TextUtils.isEmpty(item.version)) {
                return;
            }
            String rootPath = ProtocolManager.getInstance().getHostProvider().getContext().getCacheDir() + File.separator + "CpWebViewCache";
            // Without the version suffix this is the page's parent folder, whose children are
            // version folders. For example, with version v2 and children v1 and V2, only v1 is
            // deleted, because names are compared ignoring case.
            String fileName = buildCacheDirName(item, false);
            if (fileName == null || TextUtils.isEmpty(fileName)) {
                return;
            }
            File outputDir = new File(rootPath, fileName);
            if (outputDir.isDirectory()) {
                // 删除其它非最新版本的数据
                String version = String.valueOf(item.version);
                File[] versionDirs = outputDir.listFiles();
                if (versionDirs != null) {
                    for (File dir : versionDirs) {
                        if (!dir.getName().equalsIgnoreCase(version)) {
                            FileDeleter.deleteDirectory(dir.getPath(), true);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 清理全部的缓存数据
     */
    public void clearAllCache() {
        try {
            // Deletes the whole cache root and then resets the availability flags. Config versions
            // and view tags are left as they are.
            FileDeleter.deleteDirectory(ProtocolManager.getInstance().getHostProvider().getContext().getCacheDir() + File.separator + "CpWebViewCache", true);
            resetAvailability();
        } catch (Exception ignored) {
        }
    }

    public void detachView(WebView webView) {
        WebInterceptorManager.getInstance().release(webView);
    }

    public void loadConfig() {
        // The showBadges flag in ReaderCache selects the server config endpoint; otherwise the
        // preload channel is used.
        if (ReaderCache.getInstance().showBadges) {
            loadConfigFromServer();
        } else {
            loadConfigFromPreload();
        }
    }

    public void loadConfigFromServer() {
        WebViewConfigRequest request = new WebViewConfigRequest("cp");
        HttpClientManager2.getInstance().getWithParams(request.getConfigUrl(), request.getCommonParams(), new ConfigResponseCallback(this));
    }

    public void loadConfigFromPreload() {
        SyncRecallRequestBase syncRequest = new SyncRecallRequest("CPWebCacheConfig");
        String url = syncRequest.getUrl();
        String bodyString = syncRequest.getEncodedBody();
        WKH5DataPreloadRequestHelper.postSulaJsonRequest(url, bodyString, new ConfigStringCallback(this));
    }

    /**
     * 通过Uri获取页面配置
     *
     * @param uri 页面的链接
     * @return 返回页面的配置
     */
    @Nullable
    public CachePageConfig.CachePageItemConfig findConfigByUri(Uri uri) {
        if (uri != null) {
            String cachePath = uri.getPath();
            return findConfigByPath(cachePath);
        }
        return null;
    }

    /**
     * 通过路径获取页面配置
     *
     * @param cachePath 页面的路径
     * @return 返回页面的配置
     */
    @Nullable
    public CachePageConfig.CachePageItemConfig findConfigByPath(String cachePath) {
        // The first enabled item (enable == 1) whose path is a substring of cachePath wins, so
        // list order settles overlaps. With items /a then /a/b, the path /a/b/c matches /a.
        if (cachePath != null && config != null && config.cachePages != null && !config.cachePages.isEmpty()) {
            CachePageConfig.CachePageItemConfig result = null;
            for (CachePageConfig.CachePageItemConfig item : config.cachePages) {
                if (item.enable != 1) {
                    continue;
                }
                if (cachePath.contains(item.path)) {
                    result = item;
                    break;
                }
            }
            return result;
        } else {
            return null;
        }
    }

    private String resolveCachePath(WebView webView, Uri uri) {
        if (webView == null || uri == null) {
            return null;
        }
        // Null when the view holds no offline URL, in which case the data URI's own path is used.
        String rawUrl = (String) webView.getTag(R.id.tag_key_webview_offline_load_url);
        String cachePath;
        if ("data".equals(uri.getScheme())
                && WKConfig.getInstance().hideStatusBar) {
            // data协议的链接使用离线加载的原始链接
            if (!TextUtils.isEmpty(rawUrl)) {
                uri = Uri.parse(rawUrl);
            }
        }
        cachePath = uri.getPath();
        return cachePath;
    }

    private boolean isCacheReady(File dir) {
        if (dir != null
                && dir.isDirectory()
                && dir.exists()
                && dir.listFiles() != null
                && Objects.requireNonNull(dir.listFiles()).length > 3) {
            return true;
        }
        return false;
    }

    private boolean shouldLoadAsync(WebView view, Uri uri) {
        if (null == view || null == uri) {
            return false;
        }
        synchronized (this) {
            Object tag = view.getTag(R.id.tag_key_webview_load_cache_resources_async);
            // The decision is stored per WebView, as in shouldCache, but the page is matched by
            // the URI's own path, without the offline-URL substitution.
            if (!(tag instanceof Boolean)) {
                CachePageConfig.CachePageItemConfig config = findConfigByUri(uri);
                boolean isLoadResourceAsync = config != null
                        && config.androidLoadResourceAsync;
                view.setTag(R.id.tag_key_webview_load_cache_resources_async, isLoadResourceAsync);
                return isLoadResourceAsync;
            }
            return (boolean) tag;
        }
    }

    private String buildCacheDirName(@NonNull CachePageConfig.CachePageItemConfig config, boolean appendVersion) {
        try {
            // The upper-case MD5 of the page path names the page folder. Any error yields null,
            // which both callers treat as having no page folder.
            String fileName = Md5Utils.md5Upper(config.path);
            if (appendVersion && config.version != null) {
                return fileName + File.separator + config.version;
            }
            return fileName;
        } catch (Exception e) {
            return null;
        }
    }

    @NonNull
    private ResourceHandler createResourceCallback() {
        return new ResourceInterceptor(this);
    }
}
