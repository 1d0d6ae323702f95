/*
 * Static helpers for H5 pages: JSON strings describing a payment or goods item, a check of the
 * app's version name against a version list, loading a page from the local hybrid cache with a
 * remote fallback, and mapping file extensions and MIME types to MIME types. loadOfflinePage is
 * the main path. It finds the unzipped cache version for an id and loads that version's index.html
 * under a base URL built by appendLatestVersion. Otherwise it loads the resolved remote URL, and
 * either way it reports the outcome to the shelf manager. The class keeps no state of its own.
 */
package app.renbetor;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import app.account.ServiceRegistry;
import app.config4.ResourceRegistry;
import app.httpclient.HttpClientManager2;
import app.hybrid.HybridCacheManager;
import app.payment.params.VoucherInfo;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.HybridCacheBean;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import payment.PaymentHost;

import stats2.ProtocolManager;

import org.json.JSONException;
import org.json.JSONObject;

import service.web.panel.BasisView;
import service.web.system.AgentWebView;
import service.web.system.preload.WKH5DataPreloadManager;
import service.web.system.preload.WKH5DataPreloadParsers;

public class H5PageLoader {

    /**
     * A null payInfo yields "{}". JSONObject.put drops the key when the value is null, so any
     * getter that returns null leaves its key out. A JSONException is printed, and the keys
     * written before it are still returned.
     */
    public static String buildPayInfoJson(PaymentHost payInfo) {
        JSONObject json = new JSONObject();
        try { if(payInfo!=null){
            json.put("payCode", payInfo.getPayType());
            json.put("apiErrorMessage", payInfo.getChannelName());
            json.put("isBdDs", payInfo.getSource());
            json.put("goodsId", payInfo.getPayTokenValue());
            json.put("goodsType", payInfo.getPriceText());
            json.put("inflows", payInfo.getCurrency());
            json.put("discountType", payInfo.getNotifyUrl());
            json.put("walletPayChannel", payInfo.getReturnUrl());
            json.put("tradeId", payInfo.getUserId());
            json.put("type", payInfo.getType());
            json.put("paySource", payInfo.getCurrency());
            // Only VoucherInfo instances add isExperienceCard and voucherId on top of the common
            // keys.
            if(payInfo instanceof VoucherInfo){
                json.put("isExperienceCard", ((VoucherInfo) payInfo).getNote());
                json.put("voucherId", ((VoucherInfo) payInfo).sourceId);
            }
        }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
    /**
     * payCode is always 0. A null goodsType or sn leaves that key out, and any exception is
     * swallowed, so a JSON string is still returned.
     */
    public static String buildGoodsJson(String goodsType, String sn) {
        JSONObject json = new JSONObject();
        try {
            json.put("payCode", 0);
            json.put("goodsType", goodsType);
            json.put("goodsSN", sn);
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    /**
     * True only when the version name from the host app context is among the versions parsed from
     * the argument; parsing that argument is left to WKH5DataPreloadParsers.VersionParser.
     */
    public static boolean isVersionMatched(String versions) {
        String currentVersion = DeviceUtils2.getVersionName(
                ProtocolManager.getInstance().getHostProvider().getAppContext());
        return WKH5DataPreloadParsers.VersionParser.fromVersions(versions).contains(currentVersion);
    }

    /**
     * Returns 1 when the page loads from the local hybrid cache, 2 when it falls back to the
     * resolved remote URL, and 0 when webView is neither AgentWebView nor WebView. Any exception on
     * the local path falls through to the remote load.
     */
    public static int loadOfflinePage(Object webView, String url, String ext, Object handleData) {
        // For any other type this returns 0 at once, so no cache lookup, load or report happens.
        if(!(webView instanceof AgentWebView) && !(webView instanceof WebView))return 0;
        try {
            String latestVersion = HybridCacheManager.getInstance().getUnzippedVersion(ext);
            // An empty unzipped version for ext means there is no local package, so control drops
            // to the remote load below.
            if (!TextUtils.isEmpty(latestVersion)) {
                WKConfig.getInstance();
                // The local path also needs WKConfig.autoSaveEnabled; when it is false the page
                // loads remotely.
                if (WKConfig.autoSaveEnabled) {
                    String prefix = ResourceRegistry.baseScheme + ResourceRegistry.host + "/" + latestVersion + "/";
                    // The cached entry page is hybrid_cache/<version>/index.html under the app's
                    // files directory.
                    File f = new File(App.getInstance().app.getFilesDir(),
                            "hybrid_cache" + File.separator + latestVersion + "/index.html");
                    if (f.exists() && f.isFile() && webView != null) {
                        String content = FileUtils.readFile(f);
                        // An empty file is treated like a missing one and falls through to the
                        // remote load.
                        if (!TextUtils.isEmpty(content)) {
                            // A handleData that is not a BasisView passes null to the preloader.
                            BasisView basisView = (handleData instanceof BasisView) ? (BasisView) handleData : null;
                            // Both branches do the same three steps. They request data preloading
                            // for the resolved remote URL and tag the WebView with that URL under
                            // tag_key_webview_offline_load_url. Then they load the cached HTML as
                            // utf-8 with the base URL from appendLatestVersion, so relative links
                            // resolve under the versioned local prefix rather than the remote
                            // address.
                            if(webView instanceof AgentWebView){
                                WKH5DataPreloadManager.getInstance().tryToPreloadDataOfUrl(HttpClientManager2.getInstance().resolveUrl(url), basisView);
                                // The inner WebView may be null; then only the tag is skipped, and
                                // the content is still loaded.
                                if (((AgentWebView) webView).getWebView() != null) {
                                    ( (AgentWebView) webView).getWebView().setTag(R.id.tag_key_webview_offline_load_url, HttpClientManager2.getInstance().resolveUrl(url));
                                }
                                ((AgentWebView) webView).loadDataWithBaseURL(appendLatestVersion(prefix, url, ext), content, null, "utf-8", null);
                            }else if(webView instanceof WebView){
                                WKH5DataPreloadManager.getInstance().tryToPreloadDataOfUrl(HttpClientManager2.getInstance().resolveUrl(url), basisView);
                                ((WebView) webView).setTag(R.id.tag_key_webview_offline_load_url, HttpClientManager2.getInstance().resolveUrl(url));
                                ( (WebView) webView).loadDataWithBaseURL(appendLatestVersion(prefix, url, ext), content, null, "utf-8", null);
                            }
                            // The report carries the cache version and its file sign; the remote
                            // path below reports empty strings for both.
                            ServiceRegistry.getInstance().getShelfManager().reportOfflineLoad(ext, latestVersion,
                                    HybridCacheManager.getInstance().getFileSign(latestVersion), "");
                            return 1; // 本地加载
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Only the message is logged; control then continues to the remote load.
            LogUtils2.logError(e.getMessage());
        }
        // 远程加载
        if(webView instanceof AgentWebView){
            ((AgentWebView) webView).loadUrl(HttpClientManager2.getInstance().resolveUrl(url));
            ServiceRegistry.getInstance().getShelfManager().reportOfflineLoad(ext, "", "", "");
            return 2;
        }else if(webView instanceof WebView){
            ((WebView) webView).loadUrl(HttpClientManager2.getInstance().resolveUrl(url));
            ServiceRegistry.getInstance().getShelfManager().reportOfflineLoad(ext, "", "", "");
            return 2;
        }
        return 0;
    }

    // 离线加载的URL添加参数
    public static String appendLatestVersion(@NonNull String prefix, String old, String id) {

        StringBuilder url = new StringBuilder(prefix);
        try {
            old = HttpClientManager2.getInstance().resolveUrl(old);
            // Only the query is copied; the path and fragment of old are dropped.
            if (!TextUtils.isEmpty(old) && !TextUtils.isEmpty(Uri.parse(old).getQuery())) {
                url.append("?");
                url.append(Uri.parse(old).getQuery());
            }
            HybridCacheBean.DataBean offlineBean = HybridCacheManager.getInstance().getOfflineBean(id);
            if (offlineBean != null && offlineBean.injectionVersion == 1) {
                // The separator depends on whether the builder already holds a '?', either from
                // the copied query or from the prefix itself.
                boolean flag = url.toString().contains("?");
                if (flag) {
                    url.append("&");
                    url.append("__latest_version__=");
                    url.append(offlineBean.latestVersion);
                } else {
                    url.append("?");
                    url.append("__latest_version__=");
                    url.append(offlineBean.latestVersion);
                }
            }
        } catch (Exception e) {
            // On any exception the partial builder is returned, which holds at least the prefix.
            e.printStackTrace();
        }
        return url.toString();
    }

    // 将文件扩展名和MIME类型统一转换为MIME类型
    public static String[] normalizeMimeTypes(String[] src) {
        // The output keeps input order and duplicates. Entries that map to nothing are dropped, so
        // the result can be shorter than src, or empty.
        List<String> normalizedMimeTypes = new ArrayList<>();

        for (String fileType : src) {
            // Lower-casing lets ".PDF" or "Image/PNG" match the cases below. A null element throws
            // NullPointerException out of the whole call.
            String normalizedMime = fileType.toLowerCase();
            switch (normalizedMime) {

                case "image/gif":
                    normalizedMimeTypes.add("image/gif");
                    break;

                case "image/jpeg":
                // image/jpg is accepted as an alias and written out as image/jpeg.
                case "image/jpg":
                    normalizedMimeTypes.add("image/jpeg");
                    break;

                case "image/png":
                    normalizedMimeTypes.add("image/png");
                    break;
                case ".doc":
                    normalizedMimeTypes.add("application/msword");
                    break;

                case ".docx":
                    normalizedMimeTypes.add("application/vnd.openxmlformats-officedocument"
                            + ".wordprocessingml.document");
                    break;
                case ".pdf":
                    normalizedMimeTypes.add("application/pdf");
                    break;
                case ".ppt":
                    normalizedMimeTypes.add("application/vnd.ms-powerpoint");
                    break;
                case ".pptx":
                    normalizedMimeTypes.add("application/vnd.openxmlformats-officedocument"
                            + ".presentationml.presentation");
                    break;
                case ".xls":
                    normalizedMimeTypes.add("application/vnd.ms-excel");
                    break;

                case ".xlsx":
                    normalizedMimeTypes.add("application/vnd.openxmlformats-officedocument"
                            + ".spreadsheetml.sheet");
                    break;

                case ".xmind":
                    normalizedMimeTypes.add("application/vnd.xmind.workbook");
                    break;
                case ".txt":
                    normalizedMimeTypes.add("text/plain");
                    break;
                default:
                    // Unlisted values are kept, lower-cased, only if they contain '/'; unknown
                    // extensions are dropped. Example: {".DOCX", "video/MP4", ".zip"} becomes
                    // {"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                    // "video/mp4"}.
                    if (normalizedMime.contains("/")) {
                        normalizedMimeTypes.add(normalizedMime);
                    }
                    break;
            }
        }

        return normalizedMimeTypes.toArray(new String[0]);
    }

}
