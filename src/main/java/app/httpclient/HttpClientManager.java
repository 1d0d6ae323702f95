/*
 * Holds one shared set of OkHttp clients, a per-host cookie store and session values, and posts
 * form requests through them. initClients must run before postForm, because it builds the main
 * client and the main-thread Handler that delivers callbacks. The main client's SessionCookieJar
 * reads this object's bduss, signTimestamp and cookieStore on every request. postForm rewrites the
 * host with replaceHost, adds an Abtk header from getToken when there is one, and enqueues the
 * call on client or backupClient. The encoding and validation helpers keep cookie names and values
 * within printable ASCII so they can be sent as header text.
 */
package app.httpclient;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.download.ErrorCallback;
import app.download.HandlerCallback;
import app.download.VerifyingCallback;

import app.config3.ApiConfig;
import app.config3.PageTracker;
import app.net.check.NetCheckSwitches;
import app.net.check.NetVerifyManager;
import app.net.intercept.RetryInterceptor;
import app.net.ssl.SslHelper;
import app.threadpool.ThreadPoolManager;

import com.baidu.abymg.Entrance;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;

import component.net.util.HttpDns;
import component.toolkit.utils.App;
import component.toolkit.utils.LogUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import stats2.ProtocolManager;

import okhttp3.Cookie;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClientManager {
    /**
     * Sent as the BDUSS cookie by SessionCookieJar and set through updateBduss.
     */
    public String bduss;
    /**
     * Cookies saved from responses, keyed by exact host name; each save replaces that host's whole
     * list rather than merging into it.
     */
    public ConcurrentHashMap<String, List<Cookie>> cookieStore;

    public OkHttpClient httpClient;
    public Handler mainHandler;
    /**
     * Substring-to-replacement pairs used by replaceHost; the constructor sets it to null, and
     * while it is null no replacement happens.
     */
    public Map<String, String> hostReplaceMap;
    /**
     * Sent as a signtimestamp cookie only when non-empty.
     */
    public String signTimestamp;

    /**
     * After initClients, backupClient, imageClient, cdnClient and httpClient all reference the
     * same instance as client; only cookieClient is a separate client.
     */
    public OkHttpClient backupClient;
    public OkHttpClient imageClient;
    public OkHttpClient cookieClient;
    public OkHttpClient cdnClient;
    public OkHttpClient client;

    public static MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");


    /**
     * Holder idiom: the JVM creates the instance when InstanceHolder is first loaded, which
     * happens on the first getInstance call.
     */
    public static class InstanceHolder {

        public static HttpClientManager instance = new HttpClientManager();

        public static HttpClientManager getInstance() {
            return instance;
        }
    }

    public static HttpClientManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Clients and mainHandler stay null here, so initClients must be called before any request is
     * posted.
     */
    public HttpClientManager() {
        hostReplaceMap = null;
        cookieStore = new ConcurrentHashMap<String, List<Cookie>>();
    }

    /**
     * Returns its argument unchanged.
     */
    public final ArrayList<Cookie> identityCookies(ArrayList<Cookie> cookies) {
        return cookies;
    }

    /**
     * Appends X-Sid-Type, holding the login flag, and X-Sid, holding PageTracker.referer, to the
     * given list. Both are scoped to the alternate domain when isTfAiEnabled is true and to the
     * default domain otherwise. Any Throwable is swallowed, so a failure after the first add
     * leaves only one cookie in the list.
     */
    public void addSidCookies(List<Cookie> mCookies) {
        try {
            if (WKConfig.getInstance().isTfAiEnabled()) {
                Cookie cookieType = new Cookie.Builder().name("X-Sid-Type").value(CommonUtils2.getLoginFlag()).domain("baidu-int.com").httpOnly().build();
                Cookie cookieDiu = new Cookie.Builder().name("X-Sid").value(PageTracker.referer).domain("baidu-int.com").httpOnly().build();
                mCookies.add(cookieType);
                mCookies.add(cookieDiu);
                LogUtils.d("----baidu-int------已验证--------添加sampleid：" + mCookies.toArray().toString());
            } else {
                mCookies.add(new Cookie.Builder().name("X-Sid-Type").value(CommonUtils2.getLoginFlag()).domain("baidu.com").httpOnly().build());
                mCookies.add(new Cookie.Builder().name("X-Sid").value(PageTracker.referer).domain("baidu.com").httpOnly().build());

                LogUtils.d("---baidu.com---------已验证------添加sampleid：" + mCookies.toArray().toString());
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Builds the same two cookies as addSidCookies but adds their Cookie.toString text; in the
     * enabled branch X-Sid is added before X-Sid-Type.
     */
    public void addSidCookieStrings(List<String> mCookies) {
        try {
            if (WKConfig.getInstance().isTfAiEnabled()) {
                Cookie cookieType = new Cookie.Builder().name("X-Sid-Type").value(CommonUtils2.getLoginFlag()).domain("baidu-int.com").httpOnly().build();
                Cookie cookieDiu = new Cookie.Builder().name("X-Sid").value(PageTracker.referer).domain("baidu-int.com").httpOnly().build();
                mCookies.add(cookieDiu.toString());
                mCookies.add(cookieType.toString());
                LogUtils.d("----baidu-int-------addSimpleIdToCookieString--已验证-----添加sampleid：" + mCookies.toArray().toString());
            } else {
                Cookie cookieType = new Cookie.Builder().name("X-Sid-Type").value(CommonUtils2.getLoginFlag()).domain("baidu.com").httpOnly().build();
                Cookie cookieDiu = new Cookie.Builder().name("X-Sid").value(PageTracker.referer).domain("baidu.com").httpOnly().build();
                mCookies.add(cookieType.toString());
                mCookies.add(cookieDiu.toString());
                LogUtils.d("---baidu.com-----addSimpleIdToCookieString-----已验证-----添加sampleid：" + mCookies.toArray().toString());
            }
        } catch (Throwable e) {
        }

    }


    // true if the value holds only printable ASCII characters or tabs
    public final boolean isAsciiHeaderValue(String value) {
        // Empty or null counts as valid, so callers leave such values unencoded.
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        for (int i = 0, len = value.length(); i < len; i++) {
            char c = value.charAt(i);
            // Example: "a\tb" passes; "\n" (0x0A) fails because it is below 0x20 and not a tab;
            // "é" (0xE9) fails because it is at or above 0x7f.
            if ((c <= 0x1f && c != '\t') || c >= 0x7f) {
                return false;
            }
        }
        return true;
    }

    // rejects lone surrogates and code points beyond the Unicode range
    public final boolean isValidUnicode(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
            // codePointAt joins a valid high/low surrogate pair into one code point above 0xFFFF,
            // so only unpaired surrogates reach the 0xD800–0xDFFF test.
            for (int offset = 0; offset < value.length(); ) {
                int codePoint = value.codePointAt(offset);
                if (codePoint < 0x10000) {
                    if (codePoint >= 0xd800 && codePoint <= 0xdfff) {
                        return false;
                    }
                } else {
                    if (codePoint > 0x10ffff) {
                        return false;
                    }
                }
                // Advances by 2 chars for a supplementary code point and by 1 otherwise.
                offset += Character.charCount(codePoint);
            }
            return true;
        } catch (Throwable e) {
        }
        // Any exception during the scan makes the value count as valid.
        return true;
    }

    /**
     * Builds the main client from SslHelper's builder with SessionCookieJar, HttpDns resolution,
     * one timeout in seconds shared by connect, read and write, and a dispatcher running on the
     * shared thread pool. RetryInterceptor is added only when enableRetry is true. Returns this so
     * the call can be chained after getInstance.
     */
    public HttpClientManager initClients(int seconds, boolean enableRetry) {
        Dispatcher dispatcher = new Dispatcher(ThreadPoolManager.getInstance().getExecutor());
        OkHttpClient.Builder builder = SslHelper.createClient(App.getInstance().app).cookieJar(new SessionCookieJar(this)).dns(HttpDns.getInstance(App.getInstance().app)).connectTimeout(seconds, TimeUnit.SECONDS).
                readTimeout(seconds, TimeUnit.SECONDS).
                writeTimeout(seconds, TimeUnit.SECONDS).dispatcher(dispatcher);
        if (enableRetry) {
            builder.addInterceptor(new RetryInterceptor());
        }

        client = builder.build();
        // cookieClient comes from a fresh builder, so it gets only the StoredCookieJar and none of
        // the SSL setup, DNS, timeouts, dispatcher or interceptor above.
        cookieClient = new OkHttpClient.Builder().cookieJar(new StoredCookieJar(this)).build();

        // The aliasing lets postForm's isDefaultHTTPS=false path run on the same configured client
        // and cookie jar.
        backupClient = imageClient = httpClient = client;
        this.cdnClient = client;
        // Callbacks built in postForm deliver their results through this main-thread handler.
        mainHandler = new Handler(Looper.getMainLooper());
        return this;
    }

    /**
     * Returns a new list, never null. Null cookies and cookies with empty values are dropped,
     * cookies whose name and value pass isAsciiHeaderValue are kept as they are, and the rest are
     * rebuilt with URL-encoded text. Example: value "é" fails the check and becomes "%C3%A9",
     * which passes.
     */
    public final ArrayList<Cookie> encodeCookies(List<Cookie> list) {
        ArrayList<Cookie> newList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                Cookie cookie = list.get(j);
                if (cookie == null) {
                    continue;
                }
                String value = cookie.value();
                String name = cookie.name();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                if (isAsciiHeaderValue(value) && isAsciiHeaderValue(name)) {
                    newList.add(cookie);
                    continue;
                }
                try {
                    String encodedValue = value, encodedName = name;
                    if (!isAsciiHeaderValue(value)) {
                        encodedValue = URLEncoder.encode(value, "UTF-8");
                    }
                    if (!isAsciiHeaderValue(name)) {
                        encodedName = URLEncoder.encode(name, "UTF-8");
                    }
                    if (!isAsciiHeaderValue(encodedValue)) {
                        encodedValue = stripControlChars(encodedValue);
                    }
                    if (!isAsciiHeaderValue(encodedName)) {
                        encodedName = stripControlChars(encodedName);
                    }
                    // The rebuild copies path, expiry, host-only versus domain scope, httpOnly and
                    // secure, so only the name and value change.
                    Cookie.Builder builder = new Cookie.Builder().name(encodedName).value(encodedValue).path(cookie.path()).expiresAt(cookie.expiresAt());
                    if (cookie.hostOnly()) {
                        builder.hostOnlyDomain(cookie.domain());
                    } else {
                        builder.domain(cookie.domain());
                    }
                    if (cookie.httpOnly()) {
                        builder.httpOnly();
                    }
                    if (cookie.secure()) {
                        builder.secure();
                    }
                    newList.add(builder.build());
                } catch (Throwable e) {
                    e.printStackTrace();
                    newList.add(cookie);
                }

            }
        }
        return newList;
    }

    // drops control characters (except tab) and non-ASCII characters
    public final String stripControlChars(String string) {
        // Null or empty input is returned as given. The character test matches isAsciiHeaderValue,
        // so any result passes that check.
        if (TextUtils.isEmpty(string)) {
            return string;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0, len = string.length(); i < len; i++) {
            char c = string.charAt(i);
            if ((c <= 0x1f && c != '\t') || c >= 0x7f) {
                continue;
            }
            buffer.append(c);
        }
        return buffer.toString();
    }

    /**
     * Returns an empty string unless mainPageEnabled, wkWebViewEnabled and absEnabled are all
     * true. In that case it calls Entrance.getToken with the host from ProtocolManager's host
     * provider. An Exception or UnsatisfiedLinkError from that call also yields an empty string.
     */
    public final String getToken() {
        String abttoken = "";
        WKConfig.getInstance();
        if (WKConfig.mainPageEnabled && WKConfig.getInstance().wkWebViewEnabled) {
            try {
                if (WKConfig.getInstance().absEnabled) {
                    abttoken = Entrance.getToken(ProtocolManager.getInstance().getHostProvider().provide());
                }
            } catch (Exception | UnsatisfiedLinkError e) {
            }
        }
        return abttoken;
    }

    /**
     * Entries with a null key or value are left out of the form. The Abtk header is added only for
     * a non-empty token, and the tag is attached only when it is non-null. If the rewritten URL
     * fails isValidUnicode, no request is built and the method returns without calling the
     * callback. A URL that OkHttp cannot parse throws from Request.Builder.url.
     */
    public void postForm(Object tag, String url, Map<String, String> params, ErrorCallback callback, boolean isDefaultHTTPS) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null && params.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }


        String replacedUrl = replaceHost(url);
        // The token is fetched for each request, so config changes apply from the next post.
        String token = getToken();
        Request request = null;
        if (tag == null) {
            if (isValidUnicode(replacedUrl)) {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(replacedUrl).addHeader("Abtk", token).post(builder.build()).build();
                } else {
                    request = new Request.Builder().url(replacedUrl).post(builder.build()).build();
                }
            }
        } else {
            if (isValidUnicode(replacedUrl)) {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(replacedUrl).addHeader("Abtk", token).post(builder.build()).tag(tag).build();
                } else {
                    request = new Request.Builder().url(replacedUrl).post(builder.build()).tag(tag).build();
                }
            }
        }


        if (request == null) {
            return;
        }
        // The switches are refreshed first because NetVerifyManager.isVerify then decides whether
        // to use VerifyingCallback, which also receives the client and request, or a plain
        // HandlerCallback.
        NetCheckSwitches.getInstance().refresh();
        // isDefaultHTTPS chooses between client and backupClient, which are the same object after
        // initClients.
        if (isDefaultHTTPS) {
            HandlerCallback handlerCallback = NetVerifyManager.getInstance().isVerify(request) ? new VerifyingCallback(client, request, mainHandler, callback) : new HandlerCallback(mainHandler, callback);
            client.newCall(request).enqueue(handlerCallback);
        } else {
            HandlerCallback handlerCallback = NetVerifyManager.getInstance().isVerify(request) ? new VerifyingCallback(backupClient, request, mainHandler, callback) : new HandlerCallback(mainHandler, callback);
            backupClient.newCall(request).enqueue(handlerCallback);
        }
    }


    /**
     * Untagged form post on the main client.
     */
    public void post2(String url, Map<String, String> params, ErrorCallback errorCallback) {
        postForm(null, url, params, errorCallback, true);
    }

    /**
     * SessionCookieJar reads this on each later request, so the new value applies without
     * rebuilding any client.
     */
    public void updateBduss(String bduss) {
        this.bduss = bduss;
    }

    /**
     * Never returns null; a null input yields an empty list.
     */
    public final ArrayList<Cookie> copyCookies(List<Cookie> list) {
        return list == null ? new ArrayList<Cookie>() : new ArrayList<Cookie>(list);
    }


    public String replaceHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }


        String result = ApiConfig.emptyString(url);
        if (!TextUtils.isEmpty(result)) {
            return result;
        }

        if (hostReplaceMap == null) return TextUtils.isEmpty(url) ? "" : url;
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        for (String key : hostReplaceMap.keySet()) {
            if (url.contains(key)) {
                url = url.replace(key, hostReplaceMap.get(key));
                break;
            }
        }
        return url;
    }


}
