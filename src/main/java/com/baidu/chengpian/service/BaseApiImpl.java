package com.baidu.chengpian.service;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import app.config3.ApiConfig;

import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Md5Util;

import app.util5.TaskExecutor2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import app.cache.MimeTypes;

import stats2.ProtocolManager;

import app.config4.ResourceRegistry;

import service.interfaces.IBaseApi;

import webview.cache.WebCacheManager;

public class BaseApiImpl implements IBaseApi {

    /**
     * Computed once, when the class loads, from ReaderSettings.appDir. Both the image download
     * task and the cache lookup in interceptLogic use this folder.
     */
    public static final String H5_DATA_CACHE_FOLDER = ReaderSettings.appDir + File.separator + "img";
    public Context context;

    public static final String FONT_SCHEME = "fontwk";

    public static final String FONT_AUTHORITY = "globalFont";

    public static final String FONT_WENKU_BOLD = "/bold";

    public static final String FONT_WENKU_NORMAL = "/normal";

    public BaseApiImpl() {
        // ProtocolManager's host provider must already be set up when this object is built, since
        // its app context is read here and reused for the offline package directory.
        context = ProtocolManager.getInstance().getHostProvider().getAppContext();
    }

    public static String getH5DataCacheFolder() {
        return H5_DATA_CACHE_FOLDER;
    }

    @Override
    public String getAppFullParamsJsonString() {
        return null;
    }

    @Override
    public Map<String, String> getCommonCookiesMap() {
        return ProtocolManager.getInstance().getHostProvider().getCookies();
    }

    @Override
    public String getCommonParamsJsonString(boolean b) {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsJson(false);
    }

    @Override
    public Map<String, String> getCommonParamsMap() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    @Override
    public String getDeviceParamsJsonString() {
        return null;
    }

    @Override
    public String getLoginStatusJsonString() {
        return null;
    }

    @Override
    public String getSignCuidJsonString() {
        return null;
    }

    @Override
    public String parseRequestParams(Map<String, String> map) {
        return null;
    }

    @Override
    public void setSignature(String s, Map map) {

    }

    /**
     * Returning null here means the WebView loads requests from this older overload itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
        return null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Any throwable from interceptLogic is logged and turned into null, so the WebView loads
        // the resource normally rather than failing.
        try {
            return interceptLogic(webView, webResourceRequest.getUrl(), webResourceRequest);
        } catch (Throwable e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                LogUtils2.logError(e.getMessage());
            }
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 拦截webview资源请求逻辑
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private WebResourceResponse interceptLogic(WebView webView, Uri uri, WebResourceRequest request) {
        try {
            LogUtils2.logError(uri.toString());
            String host = uri.getHost();
            LogUtils2.logDebug("shouldInceptRequest", Thread.currentThread() + "---当前线程----------------------uri:" + uri);
            // 离线包资源
            if (!TextUtils.isEmpty(host) && host.endsWith(ResourceRegistry.host)) {
                String module = host.replace(ResourceRegistry.host, "").replace("/", "");
                File moduleDir = new File(context.getFilesDir(), "hybrid_cache" +
                        File.separator + module);
                // Canonical paths are compared, so a module name that resolves through ".." or a
                // link to somewhere outside hybrid_cache is not served.
                if (moduleDir.exists() && moduleDir.isDirectory()
                        && isWithinDir(new File(context.getFilesDir(), "hybrid_cache"), moduleDir)) {
                    String path = uri.getPath();
                    if (TextUtils.isEmpty(path)) {
                        return null;
                    }
                    // Takes the text after the last dot: "/js/app.min.js" gives "js". A path with
                    // no dot yields the whole path, which usually has no MIME mapping.
                    String substring = path.substring(path.lastIndexOf(".") + 1);
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring);
                    File dataFile = new File(moduleDir, path);
                    // The requested file must be a regular file that still resolves inside the
                    // module directory after canonicalization; otherwise this branch returns
                    // nothing and the request falls through.
                    if (dataFile.exists() && !dataFile.isDirectory() && isWithinDir(moduleDir, dataFile)) {
                        LogUtils2.logDebug("shouldInceptRequest", "走离线逻辑：host：" + host + "  url:" + uri + "  module:" + module);
                        FileInputStream inputStream = new FileInputStream(dataFile);
                        // MimeTypeMap is tried first; ResourceRegistry's table, keyed by the
                        // dot-prefixed extension, covers extensions it does not know.
                        String finalMimeType = TextUtils.isEmpty(mimeType) ? ResourceRegistry.getMimeType("." + substring) : mimeType;
                        LogUtils2.logError(dataFile.getAbsolutePath());
                        return new WebResourceResponse(finalMimeType, "UTF-8", inputStream);
                    }
                }
            } else if (!TextUtils.isEmpty(host) &&
                    (ApiConfig.ApiEndpoints.homeRecommendPath.equals(webView.getTag())
                            || ApiConfig.ApiEndpoints.vipContentPath.equals(webView.getTag())
                            || ApiConfig.ApiEndpoints.vipWelfarePath.equals(webView.getTag()))
            ) {
                // 图片请求：后台下载到缓存，命中缓存时直接返回
                String accept = null;
                if (request != null) {
                    accept = request.getRequestHeaders().get("Accept");
                }
                // Only requests whose Accept header mentions "image/" are treated as images.
                if (!TextUtils.isEmpty(accept) && accept.contains("image/")) {
                    // The cache file is named by the MD5 of the whole URI, so URIs that differ in
                    // host or query use separate files.
                    String imagePath = Md5Util.md5(uri.toString());
                    LogUtils2.logDebug("shouldInceptRequest", "----请求线上图片---图片uri地址:" + uri);
                    // A download is queued on every matching request, even when the file is
                    // already cached. Because it runs asynchronously, the file checked just below
                    // may not exist yet; in that case the request falls through to
                    // WebCacheManager.
                    TaskExecutor2.execute(new ImageDownloadTask(BaseApiImpl.this, uri, imagePath));
                    File file = new File(H5_DATA_CACHE_FOLDER + File.separator + imagePath);
                    if (file.exists()) {
                        // The extension comes from the whole URI string, so "…/a.png" gives "png".
                        // Anything after the last dot, including a query, becomes part of the
                        // extension, and then the ResourceRegistry fallback decides the type.
                        String substring = uri.toString().substring(uri.toString().lastIndexOf(".") + 1);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring);
                        if (!file.isDirectory()) {
                            FileInputStream inputStream = new FileInputStream(file);
                            String finalMimeType = TextUtils.isEmpty(mimeType) ? ResourceRegistry.getMimeType("." + substring) : mimeType;
                            LogUtils2.logDebug("shouldInceptRequest", "-----走缓存图片:----------------------uri:" + uri + "----path:" + file.getAbsolutePath());
                            return new WebResourceResponse(finalMimeType, "UTF-8", inputStream);
                        }else{
                            LogUtils2.logDebug("shouldInceptRequest", "-----不走缓存图片:-------1---------------uri:" + uri + "----path:" + file.getAbsolutePath());
                        }
                    } else {
                        LogUtils2.logDebug("shouldInceptRequest", "-----不走缓存图片:----------2------------uri:" + uri + "----path:" + file.getAbsolutePath());
                    }
                }
            } else if (uri.toString().startsWith("bdfile://")) {
                try {
                    String uriString = uri.toString().substring("bdfile://".length());
                    String decodedUri = Uri.decode(uriString);
                    if (ResourceRegistry.isPageEnabled(decodedUri)) {
                        Uri realUri = Uri.parse(decodedUri);
                        if (realUri != null) {
                            String lastPathSegment = uriString;
                            // For content URIs the displayed file name from the provider supplies
                            // the extension. For other schemes the still-encoded text after the
                            // prefix is used.
                            if (ContentResolver.SCHEME_CONTENT.equals(realUri.getScheme())) {
                                Cursor cursor = ProtocolManager.getInstance().getHostProvider().getAppContext()
                                        .getContentResolver().query(realUri, null, null, null, null);
                                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                try {
                                    cursor.moveToFirst();
                                    lastPathSegment = cursor.getString(nameIndex);
                                } finally {
                                    // The cursor is closed in finally even when moving or reading
                                    // the name column throws.
                                    cursor.close();
                                }
                            }

                            int index = lastPathSegment.lastIndexOf(".");
                            // Requires a dot after the first character, so a name such as ".png"
                            // or one with no dot is not served. A response is built only when
                            // MimeTypeMap knows the extension.
                            if (index > 0) {
                                String substring = lastPathSegment.substring(index + 1);
                                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring);
                                if (!TextUtils.isEmpty(mimeType)) {
                                    InputStream inputStream = ProtocolManager.getInstance().getHostProvider().getAppContext()
                                            .getContentResolver().openInputStream(realUri);
                                    return new WebResourceResponse(mimeType, "UTF-8", inputStream);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtils2.logError(e.getMessage());
                }
            } else if (uri.toString().startsWith("bdchengpian://Resource/")) {
                try {
                    LogUtils2.logError("----3140---资源缓存---资源读取："+uri);
                    String host1 = uri.getHost();
                    String path = uri.getPath();
                    String mimeType = MimeTypes.getMimeTypeFromUrl(uri.toString());
                    if (ProtocolManager.getInstance() != null && ProtocolManager.getInstance().getHostProvider() != null &&
                            ProtocolManager.getInstance().getHostProvider().getAppContext() != null) {
                        String fileDir = ProtocolManager.getInstance().getHostProvider().getAppContext().getCacheDir()
                                + File.separator+"resource_cache"+path;
                        LogUtils2.logError("----3140---资源缓存---资源读取--fileDir："+fileDir);
                        File resourceDir = new File(ProtocolManager.getInstance().getHostProvider().getAppContext()
                                .getCacheDir(), "resource_cache");
                        // Rejects paths whose canonical form leaves resource_cache, for example
                        // ones containing "..".
                        if (isWithinDir(resourceDir, new File(fileDir))) {
                            WebResourceResponse response = new WebResourceResponse(mimeType, "UTF-8",
                                    new FileInputStream(fileDir));
                            // The wildcard CORS header lets pages from any origin read these
                            // files.
                            response.setResponseHeaders(Collections.singletonMap("Access-Control-Allow-Origin", "*"));
                            return response;
                        }
                    }
                } catch (Exception e) {
                    LogUtils2.logError(e.getMessage());
                }
            }
        } catch (Throwable e) {
            if (!TextUtils.isEmpty(e.getMessage())) {
                LogUtils2.logError(e.getMessage());
            }
            e.printStackTrace();
        }
        // Both arguments are needed by WebCacheManager, so with either one null the WebView
        // handles the request itself.
        if (webView == null || request == null) {
            return null;
        }
        return WebCacheManager.getInstance().interceptRequest(webView, request);
    }

    /**
     * Both paths are canonicalized, which resolves ".." and symbolic links. A file counts as
     * inside when it equals the base or starts with the base plus a separator, so base /data/hc
     * accepts /data/hc/m but rejects /data/hcx. Canonicalization errors propagate as IOException
     * to the callers' catch blocks.
     */
    private static boolean isWithinDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.equals(basePath) || filePath.startsWith(basePath + File.separator);
    }
}
