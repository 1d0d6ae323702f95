/*
 * Routes the text of a scanned QR code. Strings starting with the app's own scheme prefix are
 * opened directly. Web URLs go first to the login provider and then to the share-assist check.
 * Otherwise they are rewritten into an in-app operation link when the host passes the suffix
 * whitelist. Each outcome reports through the optional AiCheckBase callback, as onSuccess or
 * onError with code 0 and null data. The whitelist is built once per shared instance in the
 * constructor and can be replaced through setWhitelistHosts.
 */
package app.scan.match;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import app.account.ServiceRegistry;
import app.base.AiCheckBase;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ProtocolManager;

import java.util.ArrayList;
import java.util.List;

public class QrUrlHandler {
    /**
     * Host suffixes checked with endsWith; an entry starting with a dot admits any subdomain of
     * that domain. The internal-domain entry is added only when the shelf manager allows internal
     * hosts at construction time.
     */
    public List<String> whitelistHosts;
    public static QrUrlHandler instance = null;

    public QrUrlHandler() {
        whitelistHosts = new ArrayList<>();
        whitelistHosts.add("app.docs.example");
        whitelistHosts.add(".docs.example");
        whitelistHosts.add("m.docs.example");
        if (ServiceRegistry.getInstance().getShelfManager().allowsInternalHosts()) {
            whitelistHosts.add(".docs-internal.example");
        }
    }

    public static QrUrlHandler getInstance() {
        synchronized (QrUrlHandler.class) {
            if (instance == null) {
                instance = new QrUrlHandler();
            }
            return instance;
        }
    }

    /**
     * An empty or null url returns without invoking the callback at all.
     */
    public void handleScannedUrl(Activity activity, String url, AiCheckBase iChecker) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("bdchengpian")) {//app内部协议
                if (ServiceRegistry.getInstance().getShelfManager().openScheme(activity, url)) {
                    if (iChecker != null) {
                        iChecker.onSuccess(0, null);
                    }
                } else {
                    if (iChecker != null) {
                        iChecker.onError(0, null);
                    }
                }
            } else if (Patterns.WEB_URL.matcher(url).matches()) {
                // If the login provider claims the URL, no further parsing or routing happens.
                if (ProtocolManager.getInstance().getLoginProvider().handleUrl(activity, url)) {
                    if (iChecker != null) {
                        iChecker.onSuccess(0, null);
                    }
                    return;
                }

                Uri uri = null;
                // On a parse failure the callback gets onError and uri stays null, so the block
                // below is skipped.
                try {
                    uri = Uri.parse(url);
                } catch (Throwable e) {
                    if (iChecker != null) {
                        iChecker.onError(0, null);
                    }
                }
                if (uri != null) {
                    String scheme = uri.getScheme();// 获取 scheme
                    String host = uri.getHost();// 获取 host
                    int port = uri.getPort();// 获取 port
                    String path = uri.getPath();// 获取 path
                    String query = uri.getQuery();// 获取 query
                    String fragment = uri.getFragment();// 获取 fragment
                    LogUtils2.debug("scheme:" + scheme + " host:" + host + " port:" + port + " path:" + path + " query:" + query + " fragment:" + fragment);
                    String shareId = uri.getQueryParameter("shareId");
                    // A share-assist link carrying a shareId is handed to the settings manager and
                    // back navigation is enabled, before any whitelist check.
                    if ("/h5apptopic/browse/shareassist".equals(path) && !TextUtils.isEmpty(shareId)) {
                        ServiceRegistry.getInstance().getSettingsManager().openUrl(shareId);//保存ShareId
                        ServiceRegistry.getInstance().getSettingsManager().setBackEnabled(true);
                        if (iChecker != null) {
                            iChecker.onSuccess(0, null);
                        }
                        return;
                    }
                    if (isWhitelistedHost(host)) {
                        String resultHost;
                        // Type 2 means the operation carries a url parameter. Branches that
                        // extract a document id switch to 108, and the sign-in topic link uses
                        // 109.
                        int type = 2;
                        if (".docs.example".equals(host) && path.startsWith("/toapp")) {
                            String d = uri.getQueryParameter("d");
                            if (TextUtils.isEmpty(d)) {
                                resultHost = "url=" + uri.toString();
                                type = 2;
                            } else {
                                resultHost = "doc_id=" + d;
                                type = 108;
                            }
                        } else if (".docs.example".equals(host) && "/topic/nadownload".equals(path) && !TextUtils.isEmpty(uri.getQueryParameter("docid"))) {
                            resultHost = "doc_id=" + uri.getQueryParameter("docid");
                            type = 108;
                        } else if (".docs.example".equals(host) && "/topic/app".equals(path) && "channel=pcqiandao".equals(query)) {
                            resultHost = "is_need_login=true";
                            type = 109;
                        } else if (path.startsWith("/view/") && (host.equals("app.docs.example") || host.equals(".docs.example") || host.equals("m.docs.example"))) {
                            String[] strings = path.split("/");
                            if (strings.length < 3) {//异常值过滤
                                resultHost = "url=" + uri.toString();
                            } else {
                                String temp = strings[2];
                                // 去掉文件扩展名
                                if (temp.indexOf(".") != -1) {
                                    temp = temp.substring(0, temp.indexOf("."));
                                }
                                resultHost = "doc_id=" + temp;
                                type = 108;
                            }
                        } else if (path.startsWith("/tikuwap/") && host.equals("exam.docs.example")) {
                            // Question-bank list and detail pages are re-rooted onto the app host
                            // with their query kept; other pages on that host pass through
                            // unchanged.
                            if (path.contains("/paperlist/") || path.contains("/paperdetail/") || path.contains("/singledetail/")) {
                                resultHost = "url=https://app.docs.example" + path + (TextUtils.isEmpty(query) ? "" : "?" + query);
                            } else {
                                resultHost = "url=" + uri.toString();
                            }
                        } else if (path.startsWith("/web/kpview/") && host.equals("exam.docs.example")) {
                            // Rewrites every "/web/" in the path, so "/web/kpview/x" becomes
                            // "/tikuwap/kpview/x" before it is re-rooted onto the app host.
                            path = path.replace("/web/", "/tikuwap/");
                            resultHost = "url=https://app.docs.example" + path + (TextUtils.isEmpty(query) ? "" : "?" + query);
                        } else if (path.startsWith("/video/course/v/")) {
                            resultHost = "url=https://app.docs.example" + path + (TextUtils.isEmpty(query) ? "" : "?" + query);
                        } else if (path.startsWith("/kgview/")) {
                            // Keeps only the segment after "/kgview/", minus any extension, as
                            // entUuid; type stays 2 because the result is still a url.
                            String[] strings = path.split("/");
                            if (strings.length >= 3) {
                                String temp = strings[2];
                                temp = temp.indexOf(".") != -1 ? temp.substring(0, temp.indexOf(".")) : temp;
                                resultHost = "url=https://app.docs.example/home/doc_by_knowledge?entUuid=" + temp;
                            } else {
                                resultHost = "url=" + uri.toString();
                            }
                        } else {
                            resultHost = "url=" + uri.toString();
                        }
                        LogUtils2.debug("分析后的地址：bdchengpian://chengpian/operation?type=" + type + "&" + resultHost);
                        // Every branch above leaves resultHost containing an '='. Only the value
                        // after it is encoded, so a nested URL's own '?', '&' and '=' cannot split
                        // the outer query.
                        if (ServiceRegistry.getInstance().getShelfManager().openScheme(activity, "bdchengpian://chengpian/operation?type=" + type + "&" + encodeParamValue(resultHost) + "&fromtype=111")) {
                            if (iChecker != null) {
                                iChecker.onSuccess(0, null);
                            }
                        } else {
                            if (iChecker != null) {
                                iChecker.onError(0, null);
                            }
                        }
                    } else {
                        LogUtils2.debug("二维码不符合url标准---黑名单处理");
                        if (iChecker != null) {
                            iChecker.onError(0, null);
                        }
                    }
                }
            } else {
                if (iChecker != null) {
                    iChecker.onError(0, null);
                }
                LogUtils2.debug("二维码不符合url标准");
            }
        }
    }

    /**
     * Returns true on the first whitelist entry the host ends with; a null or empty host never
     * matches.
     */
    public boolean isWhitelistedHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        for (String allowedHost : whitelistHosts) {
            LogUtils2.debug("----------------------白名单：" + allowedHost + "---是否校验通过：" + host.endsWith(allowedHost));
            if (host.endsWith(allowedHost)) {
                return true;
            }
        }

        return false;
    }

    private static String encodeParamValue(String keyValue) {
        int index = keyValue.indexOf('=');
        return keyValue.substring(0, index + 1) + Uri.encode(keyValue.substring(index + 1));
    }

    public void setWhitelistHosts(List<String> whitelistHosts) {
        // A null or empty list is ignored, so this setter never empties the whitelist. A non-empty
        // list replaces the current one by reference.
        if (whitelistHosts != null && whitelistHosts.size() != 0) {
            this.whitelistHosts = whitelistHosts;
        }
    }

}
