/*
 * Wraps the platform WebView for in-app pages: it turns on the bridge framework, JavaScript and
 * storage, adds an app-specific suffix to the user agent, and connects its own page and chrome
 * clients. Cookie strings collected in a static list shared by every instance are written into the
 * cookie store for each URL just before it loads. The constructors that take an empty view and a
 * loading layout set needLoading first, and init then passes those views to the clients, which use
 * them while pages load. destroy detaches the clients and clears a static framework field before
 * the base teardown.
 */
package com.baidu.chengpian.h5servicecomponent.component;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.jsbridgecomponent.plugin.WKHPluginManager;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.WebViewSettingsHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.util5.PrefsStore;
import app.base.ScrollListener;
import stats2.ProtocolManager;

public class WKHWebView extends WebView {
    /**
     * Shown by the clients when a page fails; it stays null in the constructors that do not take
     * it.
     */
    public View mEmptyView;
    public ViewGroup loadingLayout;
    public WKHWebViewClient wkhWebViewClient;
    public WKHWebChromeClient wkhWebViewChromeClient;
    public boolean isOutLink;
    /**
     * Static field of a hidden framework class, found by reflection once per process; it stays
     * null if the lookup fails, and destroy checks for that.
     */
    public static Field sConfigCallback ;
    public ScrollListener mOnScrollChangedCallback;

    /**
     * Counts calls to isNeedRetry since the last reset; init sets it to zero.
     */
    public int retryTime = 0;
    /**
     * Must be set before init runs, because init chooses the page client constructor by this flag.
     */
    public boolean needLoading = false;

    public static final int RETRY_TIME = 3;

    static {
        // Any failure is ignored, so the class loads even where the hidden class or field does not
        // exist.
        try {
            sConfigCallback = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
            sConfigCallback.setAccessible(true);
        } catch (Exception e) {
        }

    }

    public WKHWebView(Context context) {
        super(context);
        init(context, buildUASuffix(context), null);
    }

    public WKHWebView(Context context, WKHWebViewEvent wEvent) {
        super(context);
        init(context, buildUASuffix(context), wEvent);
    }

    public WKHWebView(Context context, View mEmptyView, ViewGroup loadingLayout, boolean isOutLink) {
        super(context);
        // Set before init so the page client is built with the loading and empty views.
        needLoading = true;
        this.mEmptyView = mEmptyView;
        this.loadingLayout = loadingLayout;
        this.isOutLink = isOutLink;
        init(context, buildUASuffix(context), null);
    }

    public WKHWebView(Context context, View mEmptyView, ViewGroup loadingLayout, boolean isOutLink,
        WKHWebViewEvent wEvent) {
        super(context);
        needLoading = true;
        this.mEmptyView = mEmptyView;
        this.loadingLayout = loadingLayout;
        this.isOutLink = isOutLink;
        init(context, buildUASuffix(context), wEvent);
    }

    public WKHWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, buildUASuffix(context), null);
    }

    /**
     * Joins version name, channel, device id and OS release with underscores between two fixed
     * markers, e.g. version 1.0, channel c1, id abc and release 13 give
     * WENKU-NA_1.0_c1_abc_13_WENKU-NA.
     */
    private String buildUASuffix(Context context) {
        StringBuffer sb = new StringBuffer();
        sb.append("WENKU-NA_");
        sb.append(DeviceUtils2.getVersionName(context));
        sb.append("_");
        sb.append(DeviceUtils2.getChannel(context));
        sb.append("_");
        sb.append(DeviceUtils2.getDeviceId(context));
        sb.append("_");
        sb.append(Build.VERSION.RELEASE);
        sb.append("_");
        sb.append("WENKU-NA");
        return sb.toString();
    }

    private void init(Context mContext, String userAgentSuffix, WKHWebViewEvent wEvent) {
        // The bridge framework is set up before any client is connected to this view.
        WKHPluginManager.getInstance().initWKHFramework(mContext);
        retryTime = 0;
        if (wkhWebViewClient == null) {
            if (needLoading) {
                wkhWebViewClient = new WKHWebViewClient(mContext, wEvent, loadingLayout, mEmptyView);
            } else {
                wkhWebViewClient = new WKHWebViewClient(wEvent);
            }
        } else {
            // An existing client is rewired in place rather than rebuilt; without needLoading only
            // the event is replaced.
            if (needLoading) {
                wkhWebViewClient.mContext = mContext;
                wkhWebViewClient.loadingLayout = loadingLayout;
                wkhWebViewClient.mEmptyView = mEmptyView;
                wkhWebViewClient.wEvent = wEvent;
            } else {
                wkhWebViewClient.wEvent = wEvent;
            }
        }
        if (wkhWebViewChromeClient == null) {
            wkhWebViewChromeClient = new WKHWebChromeClient(mContext, loadingLayout, mEmptyView, isOutLink);
        }
        setWebViewClient(wkhWebViewClient);
        setWebChromeClient(wkhWebViewChromeClient);
        setVerticalScrollBarEnabled(false);
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        setLayerType(View.LAYER_TYPE_NONE, null);
        // 只针对小米平板使用软件渲染
        if (DeviceUtils2.getDeviceName().equalsIgnoreCase("Xiaomi_MI PAD")
                || DeviceUtils2.getDeviceName().equalsIgnoreCase("MI PAD")) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Focus is requested from both code and touch.
        requestFocus();
        requestFocusFromTouch();
        // The suffix is appended to the user agent here, so the string read below already carries
        // it.
        initWebSetting(mContext, getSettings(), userAgentSuffix);
        WebViewSettingsHelper.setup(getContext());
        try {
            // On the first run, while nothing is saved under this key, the user agent is stored
            // with the suffix removed; later runs keep the first saved value.
            String ua = PrefsStore.getInstance(mContext.getApplicationContext())
                    .getString("kdxf_webview_user_agent", "");
            if (TextUtils.isEmpty(ua)) {
                String originalUA = getSettings().getUserAgentString();
                if (!TextUtils.isEmpty(originalUA)) {
                    // replaceAll reads the suffix as a regular expression, so a dot in the version
                    // matches any character.
                    String s = originalUA.replaceAll(buildUASuffix(mContext), "");
                    PrefsStore.getInstance(mContext.getApplicationContext())
                            .commitString("kdxf_webview_user_agent", s);
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Each call to this method appends the suffix to the user agent as it stands at that moment.
     */
    private void initWebSetting(Context context, WebSettings settings, String userAgentSuffix) {
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Local file access is turned off, but content provider access is allowed below.
        settings.setAllowFileAccess(false);
        try {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        } catch (Throwable e) {
        }
        // webview 关闭native控制页面放大缩小功能
        settings.setBuiltInZoomControls(false);
        // 允许webview访问ContentProvider
        settings.setAllowContentAccess(true);
        // Mixed content is handled by the platform's compatibility mode instead of being always
        // blocked or always allowed.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // webview 支持DOM storage Api
        settings.setDomStorageEnabled(true);
        // webview 是否支持数据库存储
        settings.setDatabaseEnabled(true);
        // webview 设置此模式，调整到适配缩放屏幕
        settings.setLoadWithOverviewMode(true);
        // webview 是否支持缩放
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        // 设置webview字体缩放为100%
        settings.setTextZoom(100);
        // userAgent string 处理
        if (TextUtils.isEmpty(userAgentSuffix)) {
            // With an empty suffix the user agent is written back unchanged.
            settings.setUserAgentString(settings.getUserAgentString());
        } else {
            settings.setUserAgentString(settings.getUserAgentString() + " " + userAgentSuffix);
        }
    }

    /**
     * Does nothing for a null or empty list; otherwise each string is set as a cookie for the same
     * URL, and flush writes them to persistent storage.
     */
    public static void setCookie(Context context, WebView webView, String url, List<String> cookies) {
        try {
            if (cookies != null && cookies.size() > 0) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // Third-party cookies are enabled only when a view is given.
                if (null != webView) {
                    cookieManager.setAcceptThirdPartyCookies(webView, true);
                }
                for (String cookie : cookies) {
                    cookieManager.setCookie(url, cookie);
                }
                CookieManager.getInstance().flush();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shared by all instances and read by loadUrl; it is created on first use, or replaced by
     * setCookieList.
     */
    public static List<String> cookieLists;

    public static void refreshCookieField(String cookie) {
        // Empty strings are dropped, and nothing is kept until the list exists.
        if (!TextUtils.isEmpty(cookie) && cookieLists != null) {
            cookieLists.add(cookie);
        }
    }

    public static void removeCookie(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The two named cookies are overwritten with empty values for this URL; other cookies
        // stay.
        cookieManager.setCookie(url, "NDID=");
        cookieManager.setCookie(url, "GID=");
        CookieManager.getInstance().flush();
    }

    public static void removeCookie(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Clears both persistent and session cookies; the null callbacks mean the result is not
        // reported.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().removeSessionCookies(null);
        cookieManager.flush();
    }

    /**
     * Appends cookie A and cookie B from the host provider when each is non-empty; the list keeps
     * earlier entries.
     */
    public static void refreshCookie() {
        if (cookieLists == null) {
            cookieLists = new ArrayList<>();
        }
        String cookieA = ProtocolManager.getInstance().getHostProvider().getCookieA();
        String cookieB = ProtocolManager.getInstance().getHostProvider().getCookieB();
        if (!TextUtils.isEmpty(cookieA)) {
            cookieLists.add(cookieA);
        }
        if (!TextUtils.isEmpty(cookieB)) {
            cookieLists.add(cookieB);
        }
    }

    /**
     * Does the same as the static refreshCookie and then loads the URL, which writes the list into
     * the cookie store; an empty URL does nothing.
     */
    public void refreshCookie(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (cookieLists == null) {
                cookieLists = new ArrayList<>();
            }
            String cookieA = ProtocolManager.getInstance().getHostProvider().getCookieA();
            String cookieB = ProtocolManager.getInstance().getHostProvider().getCookieB();
            if (!TextUtils.isEmpty(cookieA)) {
                cookieLists.add(cookieA);
            }
            if (!TextUtils.isEmpty(cookieB)) {
                cookieLists.add(cookieB);
            }
            loadUrl(url);
        }

    }

    public static void setCookieList(List<String> cookies) {
        // Keeps the caller's list itself, so later appends go into that list.
        cookieLists = cookies;
    }

    @Override
    public void loadUrl(String url) {
        // An empty URL is ignored, with no cookie write and no load.
        if (!TextUtils.isEmpty(url)) {
            // The shared list is copied first, so setCookie goes over this copy and not the static
            // list.
            List<String> cookies = new ArrayList<>();
            try {
                if (cookieLists != null) {
                    cookies.addAll(cookieLists);
                }
                setCookie(getContext(), this, url, cookies);
            } catch (Throwable e) {

            }
            try {
                // Errors from the base load are printed and not thrown, so a caller sees no
                // failure.
                super.loadUrl(url);
            } catch (Throwable ee) {
                ee.printStackTrace();
            }
        }
    }
    // 继承实时监听webview滚动偏移量
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScrollChanged(l, t);
        }
    }

    /**
     * Reports success when no page client is set; otherwise it returns the opposite of the
     * client's failure flag.
     */
    public boolean pageLoadSuccess() {
        boolean success = true;
        if (wkhWebViewClient != null) {
            success = !wkhWebViewClient.getConfirmFailStatus();
        }
        return success;
    }

    @Override
    public void destroy() {
        // Loading is stopped and both clients are detached first, so no callbacks reach them
        // during teardown.
        stopLoading();
        setWebViewClient(null);
        setWebChromeClient(null);
        removeAllViews();
        try {
            // Clearing the static framework field is skipped when the lookup found nothing.
            if (sConfigCallback != null)
                sConfigCallback.set(null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.destroy();
    }

    public void setProgressListener(WKHWebChromeClient.WebChromeClientListener listener) {
        if (wkhWebViewChromeClient != null) {
            wkhWebViewChromeClient.setListener(listener);
        }
    }

    public void setWebViewTitleListener(WebViewTitleListener listener) {
        if (wkhWebViewClient != null) {
            wkhWebViewClient.setWebViewTitleListener(listener);
        }
    }

    public void setloadingEnable(boolean loadingEnable) {
        if (wkhWebViewClient != null) {
            wkhWebViewClient.loadingEnable = loadingEnable;
        }
    }

    /**
     * Returns false for three calls in a row, counting retryTime from 0 to 3; the fourth call
     * returns true and sets the count to 0, so the cycle starts again.
     */
    public boolean isNeedRetry() {
        if (retryTime < RETRY_TIME) {
            retryTime++;
            return false;
        } else {
            retryTime = 0;
            return true;
        }
    }

    public void setConfiguration(View mEmptyView, ViewGroup loadingLayout, boolean isOutLink, WKHWebViewEvent wEvent) {
        // The page client is changed only when this view was built with loading views; a null
        // event keeps the old one.
        if (wkhWebViewClient != null && needLoading) {
            wkhWebViewClient.loadingLayout = loadingLayout;
            wkhWebViewClient.mEmptyView = mEmptyView;
            if (wEvent != null) {
                wkhWebViewClient.wEvent = wEvent;
            }

        }
        // The chrome client always gets the new views and link flag.
        if (wkhWebViewChromeClient != null) {
            wkhWebViewChromeClient.loadingLayout = loadingLayout;
            wkhWebViewChromeClient.mEmptyView = mEmptyView;
            wkhWebViewChromeClient.isOutLink = isOutLink;
        }
    }

    /**
     * 设置滚动变化监听器
     */
    public void setOnScrollChangedCallback(ScrollListener listener) {
        mOnScrollChangedCallback = listener;
    }

    @Override
    public void setOverScrollMode(int mode) {
        try {
            // Any error from the base call is printed and not thrown.
            super.setOverScrollMode(mode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
