/*
 * Sends the app's HTTP traffic through one shared OkHttp setup. A single configured client,
 * aliased under several field names, sends GETs and form, JSON and raw posts, either blocking or
 * on its dispatcher. A separate cookie-only client, and clients derived from both, handle
 * downloads. Most request URLs pass through resolveUrl and then isValidUrl, and most requests
 * carry an X-CSRF-Token header, plus an Abtk header when getAbToken yields one.
 * NetCheckSwitches.refresh runs before a call, requests that NetVerifyManager flags get a
 * verifying callback, and the cookie jars read the host-keyed store and bduss through static
 * accessors.
 */
package app.httpclient;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import stats2.ProtocolManager;
import app.download.BaseCallback2;
import app.download.DownloadTask;
import app.download.ErrorCallback;
import app.download.HandlerCallback;
import app.download.StatusCallback;
import app.download.VerifyingCallback;
import app.net.check.NetCheckSwitches;
import app.net.check.NetVerifyManager;
import app.net.ssl.SslHelper;
import app.net.intercept.NetTimeoutInterceptor;
import app.net.intercept.RetryInterceptor;
import app.threadpool.ThreadPoolManager;
import app.config3.ApiConfig;

import com.baidu.abymg.Entrance;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.netcomponent.entity.NetEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.net.util.HttpDns;
import component.toolkit.utils.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpClientManager2 {

    /**
     * All six fields are public and mutable. initClients points syncClient, uploadClient,
     * fileClient and cancelClient at the same object as mainClient, so the isMain flag on the
     * request methods does not change which client or dispatcher runs a call. cookieClient is
     * separate and has OkHttp's default dispatcher of its own.
     */
    public OkHttpClient mainClient, uploadClient, fileClient, syncClient, cancelClient, cookieClient;
    /**
     * Bound to the main looper once, in initClients, and handed to every HandlerCallback,
     * VerifyingCallback and DownloadTask built here.
     */
    public Handler mainHandler;//主线程handler
    /**
     * Used by postRawBody and postRawBodySync. postJson and postJsonStringWithTag parse the same
     * media type string again on each call.
     */
    public static MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");


    /**
     * The cookie jars read this on every request rather than having it built into a client, so
     * setBduss changes what the next request sends without rebuilding anything. The main jar
     * rewrites a null value to an empty string.
     */
    public String bduss;
    /**
     * Nothing in this class assigns it. The main cookie jar sends it as signtimestamp only when it
     * is non-empty.
     */
    public String signTimestamp;

    /**
     * Maps an exact host name to the cookie list from that host's latest response that set
     * cookies. Every jar overwrites the whole list rather than merging. It is a concurrent map
     * because the jars run on whichever thread executes each call.
     */
    public ConcurrentHashMap<String, List<Cookie>> cookieStore;


    /**
     * The instance is built when the holder class is first initialised, which the JVM does once.
     * The constructor, and with it initClients, therefore runs a single time, on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static HttpClientManager2 instance = new HttpClientManager2();

        public static HttpClientManager2 get() {
            return instance;
        }

    }

    private HttpClientManager2() {
        // The store is created before initClients hands this manager to the cookie jars, so no
        // request can find it null.
        cookieStore = new ConcurrentHashMap<>();
        initClients();
    }

    public static HttpClientManager2 getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Null turns substitution off in resolveUrl. Keys are plain substrings, not patterns, and when
     * several keys occur in a URL, the map's iteration order decides which one is applied.
     */
    public Map<String, String> urlReplacements = null;

    // 供CookieJar访问内部字段和方法
    public static String bdussOf(HttpClientManager2 manager) {
        // These static accessors let the cookie jar classes read and change this manager's state.
        // Each takes the manager explicitly and adds no checks.
        return manager.bduss;
    }

    public static ConcurrentHashMap<String, List<Cookie>> cookieStoreOf(HttpClientManager2 manager) {
        return manager.cookieStore;
    }

    public static String signTimestampOf(HttpClientManager2 manager) {
        return manager.signTimestamp;
    }

    public static void setBdussOf(HttpClientManager2 manager, String bduss) {
        manager.bduss = bduss;
    }

    public static ArrayList<Cookie> ensureCookieListFor(HttpClientManager2 manager, ArrayList<Cookie> cookies) {
        // ensureCookieList returns the list it is given, unchanged, so this call leaves the
        // cookies as they are.
        return manager.ensureCookieList(cookies);
    }

    public static ArrayList<Cookie> encodeCookiesOf(HttpClientManager2 manager, List<Cookie> cookies) {
        return manager.encodeCookies(cookies);
    }

    public static ArrayList<Cookie> copyCookiesOf(HttpClientManager2 manager, List<Cookie> cookies) {
        return manager.copyCookies(cookies);
    }


    /**
     * 使用get同步请求
     */
    public void getSync(String url, Map<String, String> query_params, ErrorCallback callback) throws IOException {
        // Runs on the calling thread through mainClient with no tag. An IOException from the
        // network reaches the caller instead of the callback.
        executeGet(null, url, query_params, callback, true);
    }


    /**
     * get同步请求的实现
     *
     * @param tag          tag
     * @param full_url     全路径
     * @param query_params 请求参数
     * @param callback     回调接口
     * @param isMain       true使用mainClient，false使用syncClient
     */
    public void executeGet(Object tag, String full_url, Map<String, String> query_params,
                           ErrorCallback callback, boolean isMain) throws IOException {
        // Parameters are joined in the map's iteration order without URL-encoding. With a=1 and
        // b=2: "/api" becomes "/api?a=1&b=2", "/api?" becomes "/api?a=1&b=2", and "/api?x=0"
        // becomes "/api?x=0&a=1&b=2".
        if (query_params != null && query_params.size() > 0) {
            int index = 0;
            for (Map.Entry<String, String> entry : query_params.entrySet()) {
                //第一个参数使用？拼接，后面的使用&拼接
                if (index == 0) { //？ or &
                    if (!full_url.contains("?")) {
                        full_url += "?" + entry.getKey() + "=" + entry.getValue();
                    } else {
                        if (full_url.endsWith("?")) {
                            full_url += entry.getKey() + "=" + entry.getValue();
                        } else {
                            full_url += "&" + entry.getKey() + "=" + entry.getValue();
                        }
                    }
                } else {
                    full_url += "&" + entry.getKey() + "=" + entry.getValue();

                }
                index++;

            }

        }

        // Substitution runs after the query is appended, so a replacement key can also match text
        // inside the parameters.
        full_url = resolveUrl(full_url);

        Request request = null;
        // The token is fetched for each request, so a change to the switches in WKConfig applies
        // from the next call.
        final String token = getAbToken();

        if (tag == null) {
            // A rejected URL leaves request null, and the method returns without calling the
            // callback. A URL that OkHttp cannot parse makes Request.Builder.url throw
            // IllegalArgumentException, which this method does not catch.
            if (isValidUrl(full_url)) {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(full_url).addHeader("Abtk", token).addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint).build();
                } else {
                    request = new Request.Builder().url(full_url).addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint).build();
                }
            }
        } else {
            if (isValidUrl(full_url)) {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(full_url).addHeader("Abtk", token).addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint).tag(tag).build();
                } else {
                    request = new Request.Builder().url(full_url).addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint).tag(tag).build();
                }
            }
        }
        if (null != request) {
            // This refresh is balanced by the release inside handleResponse.
            NetCheckSwitches.getInstance().refresh();
            if (isMain) {
                // execute blocks until the response arrives, so this path must not run on the
                // Android main thread.
                Response response = mainClient.newCall(request).execute();
                handleResponse(mainClient, request, response, callback);
            } else {
                Response response = syncClient.newCall(request).execute();
                handleResponse(syncClient, request, response, callback);
            }
        }
    }


    /**
     * 获取ab token
     */
    public final String getAbToken() {
        // Returns an empty string unless mainPageEnabled, globalEnable and abSwitch are all set.
        // Errors from Entrance.getToken are dropped and also leave the empty string, and callers
        // read that as "send no Abtk header". This includes UnsatisfiedLinkError, which the JVM
        // throws when a native method cannot be linked.
        String abToken = "";
        if (WKConfig.getInstance().mainPageEnabled && WKConfig.getInstance()
                .globalEnable) {
            try {
                if (WKConfig.getInstance().abSwitch) {
                    abToken = Entrance.getToken(ProtocolManager.getInstance().getHostProvider().getAppContext());
                }
            } catch (Exception | UnsatisfiedLinkError e) {
            }
        }
        return abToken;
    }


    public String getSignTimestamp() {
        return signTimestamp;
    }

    public void cancelAll() {
        try {
            // Cancels everything queued or running on cancelClient's dispatcher. Clients derived
            // from mainClient or its aliases through newBuilder share that dispatcher, so this
            // also reaches getAsyncWithSign and downloadFileWithOptions calls. It does not reach
            // calls on cookieClient or on clients derived from it.
            if (null != cancelClient) {
                for (Call call : cancelClient.dispatcher().queuedCalls()) {
                    if (null != call) {
                        call.cancel();
                    }
                }
                for (Call call : cancelClient.dispatcher().runningCalls()) {
                    if (null != call) {
                        call.cancel();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void cancelAllClients() {

        try {
            // mainClient, syncClient and fileClient are one object after initClients, so the same
            // calls are found three times. Cancelling a call that is already cancelled has no
            // further effect.
            if (null != mainClient) {
                for (Call call : mainClient.dispatcher().queuedCalls()) {
                    if (null != call) {
                        call.cancel();
                    }
                }
                for (Call call : mainClient.dispatcher().runningCalls()) {
                    if (null != call) {
                        call.cancel();
                    }
                }
            }
            if (null != syncClient) {
                for (Call call : syncClient.dispatcher().queuedCalls()) {
                    if (null != call) {
                        call.cancel();
                    }
                }
                for (Call call : syncClient.dispatcher().runningCalls()) {
                    if (null != call) {
                        call.cancel();
                    }
                }
            }
            if (null != fileClient) {
                for (Call call : fileClient.dispatcher().queuedCalls()) {
                    if (null != call) {
                        call.cancel();
                    }
                }
                for (Call call : fileClient.dispatcher().runningCalls()) {
                    if (null != call) {
                        call.cancel();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void cancelByTagAllClients(Object tag) {
        try {
            // Covers the same three aliased clients as cancelAllClients, filtered by tag.
            cancelTagged(mainClient, tag);
            cancelTagged(syncClient, tag);
            cancelTagged(fileClient, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void cancelByTag(Object tag) {
        //对客户端的所有等待和正在运行的请求中匹配所给的标签，并且将其取消。
        try {
            // Covers calls on mainClient's shared dispatcher, including the derived download
            // clients, but not cookieClient's calls.
            cancelTagged(cancelClient, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void cancelTagged(OkHttpClient client, Object tag) {
        // Matches queued and running calls by tag.equals(tag). Requests whose tag is null are
        // skipped, and a null argument matches nothing, because equals(null) is false.
        if (null == client) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (null != call.request().tag() && call.request().tag().equals(tag)) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (null != call.request().tag() && call.request().tag().equals(tag)) {
                call.cancel();
            }
        }
    }


    public final void initClients() {
        // Async calls from every client that shares this dispatcher run on the executor from
        // ThreadPoolManager, not on OkHttp's own pool.
        Dispatcher dispatcher = new Dispatcher(ThreadPoolManager.getInstance().getExecutor());
        // Application interceptors run in the order they are added, so NetTimeoutInterceptor sees
        // each request before RetryInterceptor. Connect, read and write timeouts are each 150
        // seconds, and DNS lookups go through HttpDns.
        mainClient = SslHelper.createClient(App.getInstance().app)
                .cookieJar(new BaiduCookieJar(this))
                .dns(HttpDns.getInstance(App.getInstance().app))
                .connectTimeout(150, TimeUnit.SECONDS)
                .readTimeout(150, TimeUnit.SECONDS)
                .writeTimeout(150, TimeUnit.SECONDS)
                .addInterceptor(new NetTimeoutInterceptor())
                .addInterceptor(new RetryInterceptor())
                .dispatcher(dispatcher).build();

        // Built from a fresh builder, so it keeps none of the settings above. It has default
        // timeouts, DNS and dispatcher, and a cookie jar that sends only stored cookies.
        cookieClient = new OkHttpClient.Builder().cookieJar(new StoreCookieJar(this)).build();

        // These are aliases, not copies: any client later derived from one of them shares
        // mainClient's dispatcher and pool.
        syncClient = mainClient;
        uploadClient = mainClient;
        fileClient = mainClient;
        cancelClient = mainClient;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 同步请求的响应处理，需要校验时交给校验流程处理
     */
    public final void handleResponse(OkHttpClient client, Request request, Response response, ErrorCallback callback) {
        // A null response produces no callback at all.
        if (response != null) {
            // When both the request and its response need verification and NetVerifyManager
            // accepts the NetEntity, the verification flow owns the response and callback from
            // here on, so this method only releases and returns. If NetVerifyManager refuses, the
            // response is handled normally below.
            if (NetVerifyManager.getInstance().isVerify(request) && NetVerifyManager.getInstance().isVerify(response)) {
                if (NetVerifyManager.getInstance().enqueue2(new NetEntity(client, request, response, null, callback))) {
                    NetCheckSwitches.getInstance().release();
                    return;
                }
            }
            NetCheckSwitches.getInstance().release();
            // Only StatusCallback implementations hear about success; any other callback type gets
            // nothing for a 2xx response. The body is read fully as a string, and a read failure
            // is logged and passed on as null data.
            if (response.isSuccessful()) {

                if (callback instanceof StatusCallback) {
                    String data = null;
                    try {
                        data = response.body().string();
                    } catch (Exception e) {
                        LogUtils2.logError("onResponse e:" + e);
                    }
                    ((StatusCallback) callback).onSuccess(response.code(), data);
                }
            } else {
                // Failure is reported with code 0 instead of the HTTP status; the status appears
                // only inside response.toString().
                callback.onFailure(0, response.toString());

            }
        }
    }

    /**
     * post表单请求
     *
     * @param isMain true使用mainClient，false使用syncClient
     */
    public void postFormWithTag(Object tag, String url, Map<String, String> map, ErrorCallback callback
            , boolean isMain) {

        FormBody.Builder multiBuilder = new FormBody.Builder();
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Entries with a null key or value are skipped, so {a=1, b=null} sends only a=1.
                // FormBody does the URL-encoding.
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                multiBuilder.add(entry.getKey(), entry.getValue());
            }
        }

        url = resolveUrl(url);

        Request request = null;
        final String token = getAbToken();

        // When a tag is given, it is what cancelByTag and cancelByTagAllClients match against.
        if (tag == null) {
            if (isValidUrl(url)) {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(url)
                            .addHeader("Abtk", token)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(multiBuilder.build()).build();
                } else {
                    request = new Request.Builder().url(url)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(multiBuilder.build()).build();
                }

            }
        } else {
            if (isValidUrl(url)) {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(url)
                            .addHeader("Abtk", token)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(multiBuilder.build()).tag(tag).build();
                } else {
                    request = new Request.Builder().url(url)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(multiBuilder.build()).tag(tag).build();
                }

            }
        }

        if (null != request) {
            NetCheckSwitches.getInstance().refresh();
            if (isMain) {
                if (mainClient != null) {
                    // VerifyingCallback is chosen from the request alone and also receives the
                    // client and the request. Every other request gets a plain HandlerCallback.
                    HandlerCallback cb = NetVerifyManager.getInstance().isVerify(request)
                            ?
                            new VerifyingCallback(mainClient, request, mainHandler, callback)
                            :
                            new HandlerCallback(mainHandler, callback);

                    mainClient.newCall(request).enqueue(cb);
                }
            } else {
                if (syncClient != null) {
                    HandlerCallback cb = NetVerifyManager.getInstance().isVerify(request)
                            ?
                            new VerifyingCallback(syncClient, request, mainHandler, callback)
                            :
                            new HandlerCallback(mainHandler, callback);

                    syncClient.newCall(request).enqueue(cb);
                }

            }
        }
    }

    /**
     * post表单请求，使用mainClient
     */
    public void postForm(String url, Map<String, String> map, ErrorCallback callback) {
        // No tag is set, so the cancel-by-tag methods cannot reach this call.
        postFormWithTag(null, url, map, callback, true);

    }

    public void postFormWithReferer(Object tag, String url, Map<String, String> map, ErrorCallback callback
            , boolean isMain) {

        // Same flow as postFormWithTag, with a fixed Referer header added to every request.
        FormBody.Builder multiBuilder = new FormBody.Builder();
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                multiBuilder.add(entry.getKey(), entry.getValue());
            }
        }

        url = resolveUrl(url);

        Request request = null;
        final String token = getAbToken();

        if (tag == null) {
            if (isValidUrl(url)) {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(url).addHeader("Abtk", token)
                            .addHeader("Referer", "https://converter.baidu.com/app")
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(multiBuilder.build()).build();
                } else {
                    request = new Request.Builder().url(url).post(multiBuilder.build())
                            .addHeader("Referer", "https://converter.baidu.com/app")
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .build();
                }
            }
        } else {
            if (isValidUrl(url)) {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(url).addHeader("Abtk", token)
                            .addHeader("Referer", "https://converter.baidu.com/app")
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(multiBuilder.build()).tag(tag).build();
                } else {
                    request = new Request.Builder().url(url).post(multiBuilder.build())
                            .addHeader("Referer", "https://converter.baidu.com/app")
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .tag(tag).build();
                }
            }
        }

        if (request != null) {
            NetCheckSwitches.getInstance().refresh();
            if (isMain) {
                if (mainClient != null) {
                    HandlerCallback cb = NetVerifyManager.getInstance().isVerify(request)
                            ?
                            new VerifyingCallback(mainClient, request, mainHandler, callback)
                            :
                            new HandlerCallback(mainHandler, callback);

                    mainClient.newCall(request).enqueue(cb);
                }
            } else {
                if (syncClient != null) {
                    HandlerCallback cb = NetVerifyManager.getInstance().isVerify(request)
                            ?
                            new VerifyingCallback(syncClient, request, mainHandler, callback)
                            :
                            new HandlerCallback(mainHandler, callback);

                    syncClient.newCall(request).enqueue(cb);
                }

            }
        }
    }

    /**
     * 带Referer的post表单请求，使用mainClient
     */
    public void postFormWithRefererAsync(String url, Map<String, String> map, ErrorCallback callback) {
        postFormWithReferer(null, url, map, callback, true);

    }

    /**
     * postJson
     *
     * @param isMain true使用mainClient，false使用syncClient
     */
    public void postJson(Object tag, String url, JSONObject map, ErrorCallback callback
            , boolean isMain) {

        // String.valueOf writes the literal text null for a null JSONObject, so such a call posts
        // that four-letter body rather than failing.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(map));

        url = resolveUrl(url);

        Request request = null;
        final String token = getAbToken();

        if (tag == null) {
            if (isValidUrl(url)) {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(url).addHeader("Abtk", token)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(requestBody).build();
                } else {
                    request = new Request.Builder().url(url)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(requestBody).build();
                }
            }
        } else {
            if (isValidUrl(url)) {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(url).addHeader("Abtk", token)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(requestBody).tag(tag).build();
                } else {
                    request = new Request.Builder().url(url)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(requestBody)
                            .tag(tag).build();
                }
            }
        }

        if (null != request) {
            NetCheckSwitches.getInstance().refresh();
            if (isMain) {
                if (mainClient != null) {
                    HandlerCallback cb = NetVerifyManager.getInstance().isVerify(request)
                            ?
                            new VerifyingCallback(mainClient, request, mainHandler, callback)
                            :
                            new HandlerCallback(mainHandler, callback);

                    mainClient.newCall(request).enqueue(cb);
                }
            } else {
                if (syncClient != null) {
                    HandlerCallback cb = NetVerifyManager.getInstance().isVerify(request)
                            ?
                            new VerifyingCallback(syncClient, request, mainHandler, callback)
                            :
                            new HandlerCallback(mainHandler, callback);

                    syncClient.newCall(request).enqueue(cb);
                }

            }
        }
    }


    /**
     * post原始请求，异步执行
     */
    public void postRawBody(String url, String json, ErrorCallback callback) {
        // Unlike the form and JSON posts, the URL is not passed through resolveUrl, and the call
        // always goes to mainClient.
        Request request = null;
        final String token = getAbToken();
        if (isValidUrl(url)) {
            // An empty or null json sends a request with no body, which Request.Builder treats as
            // a GET.
            if (!TextUtils.isEmpty(json)) {
                RequestBody body = RequestBody.create(jsonMediaType, json);
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(url).addHeader("Abtk", token)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(body).build();
                } else {
                    request = new Request.Builder().url(url)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(body).build();
                }
            } else {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(url).addHeader("Abtk", token)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .build();
                } else {
                    request = new Request.Builder().url(url)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .build();
                }
            }
        }

        if (null != request) {
            NetCheckSwitches.getInstance().refresh();
            HandlerCallback cb = NetVerifyManager.getInstance().isVerify(request)
                    ?
                    new VerifyingCallback(mainClient, request, mainHandler, callback)
                    :
                    new HandlerCallback(mainHandler, callback);

            mainClient.newCall(request).enqueue(cb);
        }

    }

    /**
     * post原始请求，同步执行
     */
    public void postRawBodySync(String url, String json, ErrorCallback callback) {
        // Blocking counterpart of postRawBody, running on syncClient, which is the same client
        // object.
        Request request = null;
        final String token = getAbToken();
        if (isValidUrl(url)) {
            if (!TextUtils.isEmpty(json)) {
                RequestBody body = RequestBody.create(jsonMediaType, json);
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(url).addHeader("Abtk", token)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(body).build();
                } else {
                    request = new Request.Builder().url(url)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .post(body).build();
                }
            } else {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(url).addHeader("Abtk", token)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .build();
                } else {
                    request = new Request.Builder().url(url)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                            .build();
                }
            }
        }

        if (null != request) {
            try {
                Response response = syncClient.newCall(request).execute();
                handleResponse(syncClient, request, response, callback);
            } catch (Exception e) {
                // An exception from execute or from handleResponse, including one thrown by the
                // callback's success handler, ends up here as onFailure(0, "").
                callback.onFailure(0, "");
            }
        }

    }

    /**
     * 是否不含控制字符（制表符除外）和非ASCII字符
     */
    public final boolean isHeaderSafe(String value) {
        // Null or empty counts as safe. Any char from U+0000 to U+001F except tab fails, and so
        // does anything from U+007F up. For example, "ab\tc" passes, and "café" fails on é
        // (U+00E9).
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                return false;
            }
        }
        return true;
    }

    /**
     * 去除控制字符（制表符除外）和非ASCII字符
     */
    public final String stripControlChars(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        // Keeps tab and printable ASCII, using the same test as isHeaderSafe. For example,
        // "café\n" becomes "caf".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                continue;
            } else {
                stringBuffer.append(c);
            }
        }
        return stringBuffer.toString();
    }

    public final ArrayList<Cookie> encodeCookies(List<Cookie> cookies) {
        // Always returns a new list, never null; a null or empty input yields an empty list.
        ArrayList<Cookie> cookiesEncode = new ArrayList<Cookie>();

        if (null != cookies && cookies.size() > 0) {
            for (int i = 0; i < cookies.size(); i++) {
                Cookie cookie = cookies.get(i);
                // Null cookies and cookies with an empty value are dropped.
                if (null != cookie) {

                    String value = cookie.value();
                    String name = cookie.name();
                    if (!TextUtils.isEmpty(value)) {
                        // A cookie whose name and value both pass isHeaderSafe is kept as the same
                        // object; only the others are rebuilt.
                        if (isHeaderSafe(value) && isHeaderSafe(name)) {
                            cookiesEncode.add(cookie);
                        } else {
                            try {
                                // Percent-encoding comes first: value "é" becomes "%C3%A9" and a
                                // space becomes "+", both header-safe. stripControlChars then runs
                                // only on a part that still fails the check.
                                if (!isHeaderSafe(value)) {
                                    value = URLEncoder.encode(value, "UTF-8");
                                }
                                if (!isHeaderSafe(name)) {
                                    name = URLEncoder.encode(name, "UTF-8");
                                }
                                if (!isHeaderSafe(value)) {
                                    value = stripControlChars(value);
                                }
                                if (!isHeaderSafe(name)) {
                                    name = stripControlChars(name);
                                }

                                // The rebuilt cookie keeps the path, expiry, host-only or domain
                                // scope, httpOnly and secure flags, so only the name and value
                                // change.
                                Cookie.Builder builder = new Cookie.Builder()
                                        .name(name)
                                        .value(value)
                                        .path(cookie.path())
                                        .expiresAt(cookie.expiresAt());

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
                                cookiesEncode.add(builder.build());
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // If anything in the rebuild throws, the original cookie is added
                                // unencoded.
                                cookiesEncode.add(cookie);
                            }
                        }
                    }

                }
            }
        }
        return cookiesEncode;
    }

    public final ArrayList<Cookie> copyCookies(List<Cookie> cookies) {
        // A shallow copy: a new list holding the same Cookie objects, or an empty one for null
        // input. Callers can add to it without changing the list held in cookieStore.
        return cookies == null ? new ArrayList<Cookie>() : new ArrayList<Cookie>(cookies);
    }

    public final ArrayList<Cookie> ensureCookieList(ArrayList<Cookie> cookies) {
        // Returns the same list object, with no copy and no check.
        return cookies;
    }


    /**
     * 同步下载文件到指定目录
     */
    public void downloadFile(Object tag, final String full_url, final String saveFileDir,
                             final String saveFileName, final BaseCallback2 callback) {

        // Always takes the isMain false branch, so the request gets BodyWrapInterceptor and keeps
        // the cookie jar inherited from cancelClient.
        downloadFileWithOptions(tag, full_url, saveFileDir, saveFileName, callback, false);
    }

    /**
     * 同步下载文件到指定目录
     */
    public void downloadFileWithOptions(Object tag, final String full_url, final String saveFileDir,
                                        final String saveFileName, final BaseCallback2 callback, boolean isMain) {
        // Blocks the calling thread for the whole download. The request is built before the try,
        // so an IllegalArgumentException from an unparseable URL reaches the caller; from the call
        // onward, failures go to the callback.
        String targetUrl = resolveUrl(full_url);
        Request request = null;
        final String token = getAbToken();
        if (isValidUrl(targetUrl)) {
            if (!TextUtils.isEmpty(token)) {
                request = new Request.Builder().url(targetUrl).addHeader("Abtk", token)
                        .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint).tag(tag).build();
            } else {
                request = new Request.Builder().url(targetUrl)
                        .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                        .tag(tag).build();
            }
        }

        // A rejected URL returns quietly, with no callback.
        if (null == request) {
            return;
        }

        Call call = null;
        try {

            // Each exit below, whether success, HTTP error or exception, calls release.
            NetCheckSwitches.getInstance().refresh();
            Response response;
            if (isMain) {
                // newBuilder keeps mainClient's dispatcher, application interceptors and DNS. This
                // branch adds BodyProgressInterceptor as a network interceptor, so it wraps the
                // body as it comes off the network. It also swaps in the BDUSS-only cookie jar,
                // which sends neither signtimestamp nor the verification cookie.
                final OkHttpClient client = cancelClient.newBuilder()
                        .addNetworkInterceptor(new BodyProgressInterceptor(HttpClientManager2.this, callback, saveFileDir, saveFileName))
                        .cookieJar(new BdussCookieJar(HttpClientManager2.this))
                        .connectTimeout(150, TimeUnit.SECONDS)
                        .readTimeout(150, TimeUnit.SECONDS)
                        .writeTimeout(150, TimeUnit.SECONDS).build();

                call = client.newCall(request);
                response = call.execute();
            } else {
                // This branch keeps the main client's cookie jar and wraps the body with
                // BodyWrapInterceptor instead.
                final OkHttpClient client = cancelClient.newBuilder()
                        .addNetworkInterceptor(new BodyWrapInterceptor(HttpClientManager2.this, callback, saveFileDir, saveFileName))
                        .connectTimeout(150, TimeUnit.SECONDS)
                        .readTimeout(150, TimeUnit.SECONDS)
                        .writeTimeout(150, TimeUnit.SECONDS).build();
                call = client.newCall(request);
                response = call.execute();
            }
            // A non-2xx response calls both onFailure overloads, the second with dir + "/" + name
            // as the target path, and writes no file.
            if (!response.isSuccessful()) {
                NetCheckSwitches.getInstance().release();
                callback.onFailure(response.code(), response.toString());
                /*下载*/
                callback.onFailure(response.code(), response.toString(), saveFileDir + "/" + saveFileName);
                return;
            }

            // onResponse gets the response before its body is read. It must leave the body
            // unconsumed, because the loop below streams that body to disk.
            callback.onResponse(response);

            InputStream is = null;
            byte[] buf = new byte[2048];
            int len;
            FileOutputStream fos = null;
            try {
                is = response.body().byteStream();
                // Missing parent directories are created, and any existing file at the target is
                // deleted first, so the result holds only this download's bytes.
                File file = new File(saveFileDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File realFile = new File(file, saveFileName);

                if (realFile.exists()) {
                    realFile.delete();
                }
                realFile.createNewFile();
                fos = new FileOutputStream(realFile);
                // Copies 2048 bytes at a time; each read pulls data through the wrapper that the
                // network interceptor installed.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                fos.flush();
                // onSuccess gets the absolute path, built with File, while the failure callbacks
                // get dir + "/" + name as a plain string.
                NetCheckSwitches.getInstance().release();
                callback.onSuccess(realFile.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                // A read or write failure partway through reports the HTTP status of what was a
                // successful response, and the partly written file stays in place.
                NetCheckSwitches.getInstance().release();
                callback.onFailure(response.code(), response.toString());
                callback.onFailure(response.code(), response.toString(), saveFileDir + "/" + saveFileName);
            } finally {
                // Both streams are closed here whether or not copying finished; errors on close
                // are only printed.
                try {
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (fos != null)
                        fos.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            // Failures before a response exists, such as a network IOException from execute, are
            // reported with code 0 and the exception text.
            e.printStackTrace();
            NetCheckSwitches.getInstance().release();
            callback.onFailure(0, e.toString());
            /*下载*/
            callback.onFailure(0, e.toString(), saveFileDir + "/" + saveFileName);
        }
    }

    public void setBduss(String bduss) {
        // No trimming or check. An empty or null value stops the BDUSS cookie from being sent by
        // either jar.
        this.bduss = bduss;
    }

    /**
     * 使用cookieClient异步下载，不带额外请求头，主线程回调
     */
    public void downloadAsync(Object tag, String full_url, final String saveFileDir, final String saveFileName,
                              final boolean needSign, final BaseCallback2 callback) {

        // Uses cookieClient, so the request has no Abtk or X-CSRF-Token header, no HttpDns or
        // main-client interceptors, and only stored host cookies. It also runs on cookieClient's
        // own dispatcher, out of reach of cancelAll and the cancel-by-tag methods.
        Request request = null;
        full_url = resolveUrl(full_url);
        try {
            // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse; that
            // is reported as onFailure(0, "IllegalArgumentException") and nothing is sent.
            if (tag == null) {
                if (isValidUrl(full_url)) {
                    request = new Request.Builder().url(full_url).build();
                }
            } else {
                if (isValidUrl(full_url)) {
                    request = new Request.Builder().url(full_url).tag(tag).build();
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            callback.onFailure(0, "IllegalArgumentException");
            return;
        }

        if (null != request) {
            NetCheckSwitches.getInstance().refresh();
            final OkHttpClient client = cookieClient.newBuilder()
                    .addNetworkInterceptor(new FileProgressInterceptor(HttpClientManager2.this, callback, saveFileDir, saveFileName))
                    .connectTimeout(150, TimeUnit.SECONDS)
                    .readTimeout(150, TimeUnit.SECONDS)
                    .writeTimeout(150, TimeUnit.SECONDS).build();

            Call call = client.newCall(request);
            // DownloadTask is OkHttp's callback here, so it runs on a dispatcher thread. It is
            // given mainHandler, the target directory and name, and needSign.
            call.enqueue(new DownloadTask(mainHandler, callback, saveFileDir, saveFileName, needSign));
        }
    }

    public void getAsync(final String full_url, final String saveFileDir, final String saveFileName,
                         boolean needSign, final BaseCallback2 callback) {
        // Untagged variant of getAsyncWithSign.
        getAsyncWithSign(null, full_url, saveFileDir, saveFileName, needSign, callback);
    }

    /**
     * 异步下载，主线程回调
     */
    public void getAsyncWithSign(Object tag, String full_url, final String saveFileDir, final String saveFileName,
                                 final boolean needSign, final BaseCallback2 callback) {

        // Builds the same request as the GET helpers, with the Abtk and X-CSRF-Token headers. The
        // client is derived from cancelClient, so it keeps the main cookie jar and the shared
        // dispatcher and can be cancelled by tag. UploadProgressInterceptor wraps the response
        // body.
        Request request = null;
        final String token = getAbToken();
        full_url = resolveUrl(full_url);
        try {
            if (tag == null) {
                if (isValidUrl(full_url)) {
                    if (!TextUtils.isEmpty(token)) {
                        request = new Request.Builder().url(full_url)
                                .addHeader("Abtk", token)
                                .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                                .build();
                    } else {
                        request = new Request.Builder().url(full_url)
                                .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                                .build();
                    }
                }
            } else {
                if (isValidUrl(full_url)) {
                    if (!TextUtils.isEmpty(token)) {
                        request = new Request.Builder().url(full_url)
                                .addHeader("Abtk", token)
                                .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                                .tag(tag).build();
                    } else {
                        request = new Request.Builder().url(full_url)
                                .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                                .tag(tag).build();
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            callback.onFailure(0, "IllegalArgumentException");
            return;
        }

        if (null != request) {
            NetCheckSwitches.getInstance().refresh();
            final OkHttpClient client = cancelClient.newBuilder()
                    .addNetworkInterceptor(new UploadProgressInterceptor(HttpClientManager2.this, callback, saveFileDir, saveFileName))
                    .connectTimeout(150, TimeUnit.SECONDS)
                    .readTimeout(150, TimeUnit.SECONDS)
                    .writeTimeout(150, TimeUnit.SECONDS).build();

            Call call = client.newCall(request);
            call.enqueue(new DownloadTask(mainHandler, callback, saveFileDir, saveFileName, needSign));
        }
    }

    /**
     * 使用cookieClient异步下载，主线程回调
     */
    public void getAsyncWithToken(String token, String full_url, final String saveFileDir, final String saveFileName,
                                  final boolean needSign, String header_token, final BaseCallback2 callback) {

        // The token argument is used only as the request tag. The Abtk header comes from
        // getAbToken, and header_token is passed on to DownloadTask.
        Request request = null;
        String tokenPref = getAbToken();
        full_url = resolveUrl(full_url);
        try {
            if (token == null) {
                if (isValidUrl(full_url)) {
                    if (!TextUtils.isEmpty(tokenPref)) {
                        request = new Request.Builder().url(full_url)
                                .addHeader("Abtk", tokenPref)
                                .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                                .build();
                    } else {
                        request = new Request.Builder().url(full_url)
                                .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                                .build();
                    }
                }
            } else {
                if (isValidUrl(full_url)) {
                    if (!TextUtils.isEmpty(tokenPref)) {
                        request = new Request.Builder().url(full_url)
                                .addHeader("Abtk", tokenPref)
                                .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                                .tag(token).build();
                    } else {
                        request = new Request.Builder().url(full_url)
                                .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint)
                                .tag(token).build();
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            callback.onFailure(0, "IllegalArgumentException");
            return;
        }

        if (null != request) {
            NetCheckSwitches.getInstance().refresh();
            // Derived from cookieClient, so only stored cookies are sent and the call runs outside
            // mainClient's dispatcher, even though it carries the usual headers.
            final OkHttpClient client = cookieClient.newBuilder()
            .addNetworkInterceptor(new UploadWrapInterceptor(HttpClientManager2.this, callback, saveFileDir, saveFileName))
                    .connectTimeout(150, TimeUnit.SECONDS)
                    .readTimeout(150, TimeUnit.SECONDS)
                    .writeTimeout(150, TimeUnit.SECONDS).build();

            Call call = client.newCall(request);
            call.enqueue(new DownloadTask(mainHandler, callback, saveFileDir, saveFileName, needSign, header_token));
        }

     }


    /**
     * 使用cookieClient异步下载，主线程回调
     */
    public void getAsyncWithTokenDefault(final String full_url, final String saveFileDir, final String saveFileName,
                                  final boolean needSign, String header_token, final BaseCallback2 callback) {

        getAsyncWithToken(null, full_url, saveFileDir, saveFileName, needSign, header_token, callback);

     }

        /**
         * 异步get请求，使用mainClient
         */
        public void getWithParams(final String full_url, final Map<String, String> query_params, ErrorCallback callback) {
            // Untagged asynchronous GET on mainClient.
            getWithParamsTagged(null, full_url, query_params, callback, true);
        }

    /**
     * 异步get请求
     *
     * @param isMain true使用mainClient，false使用syncClient
     */
    public void getWithParamsTagged(Object tag, String full_url, Map<String, String> query_params,
                                    ErrorCallback callback, boolean isMain) {
        // Builds the URL exactly as executeGet does, then enqueues instead of executing, so it
        // returns before the response arrives.
        if (query_params != null && query_params.size() > 0) {
            int index = 0;
            for (Map.Entry<String, String> entry : query_params.entrySet()) {
                //第一个参数使用？拼接，后面的使用&拼接
                if (index == 0) { //？ or &
                    if (!full_url.contains("?")) {
                        full_url += "?" + entry.getKey() + "=" + entry.getValue();
                    } else {
                        if (full_url.endsWith("?")) {
                            full_url += entry.getKey() + "=" + entry.getValue();
                        } else {
                            full_url += "&" + entry.getKey() + "=" + entry.getValue();
                        }
                    }
                } else {
                    full_url += "&" + entry.getKey() + "=" + entry.getValue();

                }
                index++;

            }

        }

        full_url = resolveUrl(full_url);

        Request request = null;
        final String token = getAbToken();

        if (tag == null) {
            if (isValidUrl(full_url)) {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(full_url).addHeader("Abtk", token)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint).build();
                } else {
                    request = new Request.Builder().url(full_url)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint).build();
                }
            }
        } else {
            if (isValidUrl(full_url)) {
                if (!TextUtils.isEmpty(token)) {
                    request = new Request.Builder().url(full_url).addHeader("Abtk", token)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint).tag(tag).build();
                } else {
                    request = new Request.Builder().url(full_url)
                            .addHeader("X-CSRF-Token", WKConfig.getInstance().labelHint).tag(tag).build();
                }
            }
        }
        // Nothing is enqueued, and the callback is never called, when the URL is rejected or the
        // chosen client is null.
        if (null != request) {
            NetCheckSwitches.getInstance().refresh();
            if (isMain) {
                if (null != mainClient) {
                    HandlerCallback cb = NetVerifyManager.getInstance().isVerify(request)
                            ?
                            new VerifyingCallback(mainClient, request, mainHandler, callback)
                            :
                            new HandlerCallback(mainHandler, callback);

                    mainClient.newCall(request).enqueue(cb);
                }
            } else {
                if (null != syncClient) {
                    HandlerCallback cb = NetVerifyManager.getInstance().isVerify(request)
                            ?
                            new VerifyingCallback(syncClient, request, mainHandler, callback)
                            :
                            new HandlerCallback(mainHandler, callback);

                    syncClient.newCall(request).enqueue(cb);
                }
            }
        }
    }

    /**
     * 异步post json字符串，使用mainClient
     */
    public void postJsonString(String url, String json, ErrorCallback callback) {
        postJsonStringWithTag(null, url, json, callback, true);
    }

    /**
     * 异步post json字符串，json为空时不发送
     */
    public final void postJsonStringWithTag(Object tag, String full_url, String json, ErrorCallback callback, boolean isMain) {
        // A null or empty json returns without sending anything or calling back. Unlike the other
        // posts, the URL skips resolveUrl, and no Abtk or X-CSRF-Token header is added. refresh is
        // not called either, and the response always goes to a plain HandlerCallback without a
        // verification check.
        if (!TextUtils.isEmpty(json)) {

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

            Request request = null;
            if (tag == null) {
                if (!isValidUrl(full_url)) {
                    return;
                }
                request = new Request.Builder().url(full_url)
                        .post(requestBody).build();
            } else {
                if (!isValidUrl(full_url)) {
                    return;
                }
                request = new Request.Builder().url(full_url)
                        .post(requestBody).tag(tag).build();
            }
            if (null != request) {
                if (isMain) {
                    mainClient.newCall(request).enqueue(new HandlerCallback(mainHandler, callback));
                } else {
                    syncClient.newCall(request).enqueue(new HandlerCallback(mainHandler, callback));
                }
            }
        }
    }

    public final boolean isValidUrl(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            for (int offset = 0; offset < url.length(); ) {
                final int codepoint = Character.codePointAt(url, offset);
                if (codepoint < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                    if (codepoint >= Character.MIN_HIGH_SURROGATE && codepoint <= Character.MAX_LOW_SURROGATE) {
                        return false;
                    }
                } else if (codepoint > Character.MAX_CODE_POINT) {
                    return false;
                }
                offset += Character.charCount(codepoint);
            }
            return true;
        } catch (Throwable e) {

        }
        // If the scan itself throws, the URL is accepted.
        return true;
    }

    public String resolveUrl(String url) {
        // Null and empty inputs are returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // When ApiConfig.emptyString returns a non-empty string, that string becomes the whole URL
        // and urlReplacements is not consulted.
        String mapped = ApiConfig.emptyString(url);
        if (!TextUtils.isEmpty(mapped)) {
            return mapped;
        }
        if (urlReplacements == null) {
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // 只替换第一个匹配的片段
        for (String key : urlReplacements.keySet()) {
            // Only the first key, in map iteration order, that occurs in the URL is applied, but
            // String.replace swaps every occurrence of that key. With x mapped to y, "x/a/x"
            // becomes "y/a/y".
            if (url.contains(key)) {
                url = url.replace(key, urlReplacements.get(key));
                break;
            }
        }
        return url;
    }


    public String getBaiduId() {
        // Walks every host's stored list and returns the value of the first cookie whose name
        // matches the one compared below. A ConcurrentHashMap visits hosts in no fixed order, so
        // when several hosts hold that cookie, which value comes back is not fixed. Returns an
        // empty string when none is found.
        ConcurrentHashMap<String, List<Cookie>> cookiesStore = cookieStore;
        if (cookiesStore != null) {
            Iterator<Map.Entry<String, List<Cookie>>> iter = cookiesStore.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, List<Cookie>> entry = iter.next();
                List<Cookie> cookies = entry.getValue();
                for (int i = 0; i < cookies.size(); i++) {
                    Cookie cookie = cookies.get(i);
                    boolean isExist = cookie.name().equals("BAIDUID");
                    if (isExist) {
                        return cookie.value();
                    }
                }
            }
        }
        return "";
    }

    public String getBduss() {
        return bduss;
    }
}
