/*
 * Wraps an Android WebView and configures it for hybrid pages: the constructors record optional
 * flags and a panel view, then call initializeDefault, which installs the two client objects,
 * applies scrolling, layer and WebSettings choices, extends the user agent and registers a
 * JavaScript bridge object. A static cookie list is shared by every instance; refreshCookie and
 * setCookieList fill it, and loadUrl and refreshCookieImmediately push it into the CookieManager
 * through setCookie. Native code calls page functions through the two evaluate methods, which
 * escape the argument and build a "javascript:" call string. destroy detaches the helpers, removes
 * the WebView from its parent, destroys it and clears the fields, so later calls return early.
 */
package service.web.system;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.net.verify.NetVerifyUtil;
import component.toolkit.utils.AppUtils;
import component.toolkit.utils.DeviceUtils;
import component.toolkit.utils.ScreenUtils;

import app.util5.TaskExecutor2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import reader.prefs.ReaderCache;

import stats2.ProtocolManager;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import service.web.panel.BasisView;
import service.web.panel.WebFlow;
import service.web.system.preload.WKH5DataPreloadManager;

public class AgentWebView {

    /**
     * Prefix for script call strings; loadUrl also uses it to skip cookie writing for URLs that
     * are script calls rather than pages.
     */
    public static final String JAVASCRIPT = "javascript:";

    // 加载页面前写入 WebView 的 cookie
    public static final List<String> COOKIES = new ArrayList<>();

    /**
     * Set only by initializeDefault and cleared by destroy; most public methods return early when
     * it is null.
     */
    public WebView mWebView;

    public AgentWebViewClient mWebViewClient;

    public AgentWebChromeClient mChromeClient;

    /**
     * The object registered under the name "AndroidBridge"; setBridge2View and setWebFlow pass
     * their arguments to it.
     */
    public HadesWebviewObject mObject;

    /**
     * Read by initializeDefault for the layer type, so it must be set before that call, as the
     * constructors do.
     */
    public boolean isMainPage = false;

    public boolean isNewHades = false;

    /**
     * Extra suffix for the user agent; it is assigned before initializeDefault because expandUA
     * reads it there.
     */
    public String mUserAgent;

    /**
     * Passed to the preload manager on every loadUrl; it is separate from the view given to
     * setBridge2View.
     */
    public BasisView mBasisView;

    /**
     * The constructors differ only in which fields they set before initializeDefault; fields not
     * passed keep their defaults (false or null), and the short forms create new client objects.
     */
    public AgentWebView(WebView webView) {
        initializeDefault(webView, new AgentWebViewClient(), new AgentWebChromeClient());
    }

    public AgentWebView(WebView webView, String userAgent) {
        mUserAgent = userAgent;
        initializeDefault(webView, new AgentWebViewClient(), new AgentWebChromeClient());
    }

    public AgentWebView(WebView webView, AgentWebViewClient webViewClient, AgentWebChromeClient chromeClient) {
        initializeDefault(webView, webViewClient, chromeClient);
    }

    public AgentWebView(WebView webView, AgentWebViewClient webViewClient, AgentWebChromeClient chromeClient, BasisView basisView) {
        mBasisView = basisView;
        initializeDefault(webView, webViewClient, chromeClient);
    }

    public AgentWebView(WebView webView, AgentWebViewClient webViewClient, AgentWebChromeClient chromeClient, boolean isMainPage) {
        this.isMainPage = isMainPage;
        initializeDefault(webView, webViewClient, chromeClient);
    }

    public AgentWebView(WebView webView, AgentWebViewClient webViewClient, AgentWebChromeClient chromeClient, boolean isMainPage, boolean isNewHades) {
        this.isMainPage = isMainPage;
        this.isNewHades = isNewHades;
        initializeDefault(webView, webViewClient, chromeClient);
    }

    public AgentWebView(WebView webView, AgentWebViewClient webViewClient, AgentWebChromeClient chromeClient, boolean isMainPage, boolean isNewHades, BasisView basisView) {
        this.isMainPage = isMainPage;
        this.isNewHades = isNewHades;
        this.mBasisView = basisView;
        initializeDefault(webView, webViewClient, chromeClient);
    }

    /**
     * Appends a marker and a device description to the current user agent, e.g. a 1080x2340
     * screen, version 5.0, Android 13, model M and package p give ua + " -HadesCore-
     * 1080_2340_5.0_13_M_p_1.0.1", plus "_" + extraUa when extraUa is non-empty.
     */
    private void expandUA(String extraUa) {
        final WebSettings ws = mWebView.getSettings();
        String ua = ws.getUserAgentString();

        // 防一次重复强塞
        if (ua == null || !ua.contains("-HadesCore-")) {
            int screenWidth = ScreenUtils.getScreenWidthPx();
            int screenHeight = ScreenUtils.getScreenHeightPx();
            // 屏宽_屏高_app版本号_android版本_设备型号_包名_1.0.1
            String appVer = AppUtils.getAppVersionName();
            String pkgName = mWebView.getContext().getPackageName();
            //  获取android系统的版本号
            String androidVersion = Build.VERSION.RELEASE;
            //  获取设备型号
            String device = Build.MODEL;

            String newUA = ua + " -HadesCore- " + screenWidth + "_" + screenHeight + "_" + appVer + "_" + androidVersion + "_" + device + "_" + pkgName + "_1.0.1";
            if (!TextUtils.isEmpty(extraUa)) {
                newUA = newUA + "_" + extraUa;
            }
            ws.setUserAgentString(newUA);
        }
    }

    /**
     * Detaches the WebView from its parent before destroy; when the reader cache's closed flag is
     * set only the WebView is removed, otherwise every child of the parent is removed without a
     * layout request.
     */
    private void fixedStillAttached() {
        if (mWebView == null) {
            return;
        }
        // 从父容器中移除 WebView
        if (mWebView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (ReaderCache.getInstance().closed) {
                parent.removeView((mWebView));
            } else {
                parent.removeAllViewsInLayout();
            }
        }
    }

    /**
     * Builds a two-argument call wrapped in single quotes, e.g. callbackId "7", method "cb", param
     * "x" give "javascript:cb('7','x');"; the param must already be escaped by parse, and a null
     * callbackId is appended as the text null.
     */
    private String getJsFun(String callbackId, String method, String paramStr) {
        StringBuilder sb = new StringBuilder();
        sb.append(JAVASCRIPT);
        sb.append(method);
        sb.append("('");
        sb.append(callbackId);
        sb.append("','");
        sb.append(paramStr);
        sb.append("'");
        sb.append(");");

        return sb.toString();
    }

    /**
     * One-argument form of getJsFun: method "cb" and param "x" give "javascript:cb('x');".
     */
    private String getJsFunByFunctionNameAndParam(String method, String paramStr) {
        StringBuilder sb = new StringBuilder();
        sb.append(JAVASCRIPT);
        sb.append(method);
        sb.append("('");
        sb.append(paramStr);
        sb.append("'");
        sb.append(");");

        return sb.toString();
    }
    @SuppressLint("JavascriptInterface")
    private void initializeDefault(WebView webView, AgentWebViewClient webViewClient, AgentWebChromeClient chromeClient) {
        mWebView = webView;
        mWebViewClient = webViewClient;
        mChromeClient = chromeClient;

        webView.setWebViewClient(mWebViewClient);
        webView.setWebChromeClient(mChromeClient);

        webView.setVerticalScrollBarEnabled(false);
        try {
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } catch (Exception e) {
        }
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Hardware layers need both the config switch and a main page; every other WebView gets no
        // layer.
        if (WKConfig.getInstance().isHardwareAccelerationEnabled() && isMainPage) {
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null); // 主页面开启硬件加速
        } else {
            webView.setLayerType(WebView.LAYER_TYPE_NONE, null);
        }
        // Runs after the choice above, so on these two device-type strings a software layer always
        // wins.
        if (DeviceUtils.getDeviceType().equalsIgnoreCase("Xiaomi_MI PAD") || DeviceUtils.getDeviceType().equalsIgnoreCase("MI PAD")) {
            webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        }
        webView.requestFocus();
        webView.requestFocusFromTouch();
        // Removes three named JavaScript interfaces before the app's own bridge is added below.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        WebSettings webSettings = webView.getSettings();
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Compatibility mode lets an HTTPS page load some HTTP sub-resources, such as images.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webSettings.setAllowFileAccess(true);
        // File access stays on, but pages loaded from file URLs may not read other files or other
        // origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSavePassword(false);


        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);  // 启用HTML5的DOM存储API
        webSettings.setDatabaseEnabled(true);   // 启用HTML5的数据库存储API
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        // Fixes text scaling at 100 percent so the system font size does not resize page text.
        webSettings.setTextZoom(100);
        // Runs after the settings above; it reads mUserAgent, so the constructor must set it
        // beforehand.
        expandUA(mUserAgent);

        LogUtils2.LOGD("------hades架构升级---------------赋值-注册对象-AndroidBridge");
        // 默认的 AndroidBridge 桥
        mObject = new HadesWebviewObject();
        webView.addJavascriptInterface(mObject, "AndroidBridge");
    }

    /**
     * Escapes a value so it can sit inside the single-quoted argument of getJsFun; null or empty
     * input becomes "".
     */
    private String parse(final String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }

        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again; e.g. it's becomes it\'s, and a newline becomes the two characters \n.
        return data.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\f", "\\f")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Appends a non-empty cookie to the shared list; when the config flag is on it also adds a
     * login cookie built from the login provider's value, and a failure there is printed and
     * skipped while the first cookie stays in the list.
     */
    public static void refreshCookie(String cookie) {
        if (!TextUtils.isEmpty(cookie)) {
            COOKIES.add(cookie);
            if (WKConfig.getInstance().isTfAiEnabled()) {
                try {
                    Cookie bdussCookie = new Cookie.Builder().name("BDUSS").value(ProtocolManager.getInstance().getLoginProvider().getBduss()).domain("intranet.example").httpOnly().build();
                    COOKIES.add(bdussCookie.toString());
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * Pushes the shared list for url at once, and does nothing while the list is empty.
     */
    public static void refreshCookieImmediately(@NonNull Context context, @NonNull String url) {
        if (COOKIES.size() > 0) {
            setCookie(context, url, COOKIES);
        }
    }

    /**
     * Writes each cookie for url, then a verification cookie and the debug cookies; every step
     * sits in one try, so an exception stops the remaining steps with no report.
     */
    public static void setCookie(Context context, String url, List<String> cookies) {
        try {
            if (cookies != null && cookies.size() > 0) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                for (String cookie : cookies) {
                    cookieManager.setCookie(url, cookie);
                }

                // 异步 flush cookie
                if (ReaderCache.getInstance().paused) {
                    TaskExecutor2.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                CookieManager.getInstance().flush();
                            } catch (Exception e) {

                            }
                        }
                    });
                } else {
                    CookieManager.getInstance().flush();
                }
            }

            // 写入 __ymg_scsc cookie
            String ymgScsc = NetVerifyUtil.getInstance().getCookieYmgScsc(HttpUrl.parse(url));
            if (!TextUtils.isEmpty(ymgScsc)) {
                CookieManager cookieManager = CookieManager.getInstance();
                Cookie ymgScscCookie = new Cookie.Builder().name("__ymg_scsc").value(ymgScsc).domain("portal.example").httpOnly().build();
                cookieManager.setCookie(url, ymgScscCookie.toString());
                if (WKConfig.getInstance().isTfAiEnabled()) {
                    Cookie ymgScscTfAiCookie = new Cookie.Builder().name("__ymg_scsc").value(ymgScsc).domain("intranet.example").httpOnly().build();
                    cookieManager.setCookie(url, ymgScscTfAiCookie.toString());
                }
            }
            //调试 cookie
            setDebugCookies(url);
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the shared list's contents; a null list makes addAll throw after the list has
     * already been cleared.
     */
    public static void setCookieList(List<String> list) {
        COOKIES.clear();
        COOKIES.addAll(list);
    }

    public static void setDebugCookies(@NonNull String url) {
    }

    /**
     * Handlers are stored by the chrome client's static method, so they apply to every instance.
     */
    public static void setJsHandlers(Map<String, Method> handlers) {
        AgentWebChromeClient.setJsHandlers(handlers);
    }

    /**
     * Clears the helpers' references first, cancels the client's timeout, hides the view and
     * clears its children, detaches it from its parent, and only then destroys it; nulling the
     * fields afterwards makes later calls return early.
     */
    public void destroy() {
        setBridge2View(null);
        setWebFlow(null);
        if (mWebViewClient != null) {
            mWebViewClient.removeTimeoutHandler();
        }
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            if (ReaderCache.getInstance().closed) {
                mWebView.removeAllViews();
            } else {
                mWebView.removeAllViewsInLayout();
            }
        }
        fixedStillAttached();
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = null;
        mChromeClient = null;
        mWebViewClient = null;
    }

    @TargetApi(19)
    public void evaluateJavascript(String callbackId, String method, String paramStr, ValueCallback<String> valueCallback) {
        if (mWebView == null) {
            return;
        }

        if (TextUtils.isEmpty(method)) {
            return;
        }

        String param = parse(paramStr);

        try {
            String jsMethod = getJsFun(callbackId, method, param);
            mWebView.evaluateJavascript(jsMethod, valueCallback);
        } catch (Exception e) {
            String encoded = Uri.encode(param);
            String jsMethod = getJsFun(callbackId, method, encoded);
            // This fallback is outside any try, so an exception here reaches the caller, unlike
            // the one in the method below.
            mWebView.loadUrl(jsMethod);
        }
    }

    @TargetApi(19)
    public void evaluateJavascriptByFunctionNameAndParam(String method, String paramStr, ValueCallback<String> valueCallback) {
        if (mWebView == null) {
            return;
        }

        if (TextUtils.isEmpty(method)) {
            return;
        }

        String param = parse(paramStr);

        try {
            String jsMethod = getJsFunByFunctionNameAndParam(method, param);
            mWebView.evaluateJavascript(jsMethod, valueCallback);
        } catch (Exception e) {
            try {
                String encoded = Uri.encode(param);
                String jsMethod = getJsFunByFunctionNameAndParam(method, encoded);
                mWebView.loadUrl(jsMethod);
            }catch (Exception ignored){
            }
        }
    }

    public AgentWebChromeClient getWebChromeClient() {
        return mChromeClient;
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Ignored once destroy has run; otherwise passed straight to the WebView without writing
     * cookies or preloading.
     */
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (mWebView == null) {
            return;
        }

        mWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void loadUrl(String url) {
        LogUtils2.LOGD("---------------------webview-url:"+url);

        if (mWebView == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Preloading starts before the cookies are written and the page is loaded, including for
        // script URLs.
        WKH5DataPreloadManager.getInstance().tryToPreloadDataOfUrl(url, mBasisView);

        // 拉页面前，设置cookie
        if (!url.startsWith(JAVASCRIPT)) {
            // Cookies are written before the load so the page request already carries them; script
            // calls skip this step.
            setCookie(mWebView.getContext(), url, COOKIES);
        }

        mWebView.loadUrl(url);
    }

    public void reload() {
        if (mWebView == null) {
            return;
        }
        mWebView.reload();
    }

    public void removeTimeoutHandler() {
        if (mWebViewClient != null){
            mWebViewClient.removeTimeoutHandler();
        }
    }

    /**
     * Passes the same view to the bridge object and both clients; destroy passes null to clear
     * them all.
     */
    public void setBridge2View(BasisView bridge2View) {
        if( mObject != null ) {
            LogUtils2.LOGD("------hades架构升级---------------赋值-basisView");
            mObject.setBasisView(bridge2View);
        }
        if (mChromeClient != null) {
            mChromeClient.setBasisView(bridge2View);
        }
        if (mWebViewClient != null) {
            mWebViewClient.setBasisView(bridge2View);
        }
    }

    /**
     * Passes the same flow to the bridge object and both clients; destroy passes null to clear
     * them.
     */
    public void setWebFlow(WebFlow webFlow) {
        if( mObject != null ) {
            LogUtils2.LOGD("------hades架构升级---------------赋值-webFlow");
            mObject.setWorkFlow(webFlow);
        }
        if(mWebViewClient != null){
            mWebViewClient.setWorkFlow(webFlow);
        }
        if(mChromeClient!=null){
            mChromeClient.setWorkFlow(webFlow);
        }
    }
}
