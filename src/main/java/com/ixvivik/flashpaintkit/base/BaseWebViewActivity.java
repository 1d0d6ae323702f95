/*
 * Hosts a web page in a WebView under a toolbar with a title and a switchable left button.
 * initWidget reads the url, the title and the hide-top-bar flag from the launching intent. It then
 * calls configUI to bind the views and configWebBehaviors to set up the WebView, the "Native"
 * JavaScript bridge and the two client classes. Loading starts only when loadUrl is called: it
 * shows the loading view and resets the shared console-error flag, and ActivityWebChromeClient
 * later hides the view and may call handleConsoleError. The static context and the static flag are
 * shared with those clients and with the bridge.
 */
package com.ixvivik.flashpaintkit.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.ixvivik.flashpaintkit.R;
import com.ixvivik.flashpaintkit.views.LoadingView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseWebViewActivity extends BaseActivity {
    public static final String EXTRA_BUSINESS_ID = "extra_business_id";
    public static final String EXTRA_HIDE_TOP_BAR_AFTER_LOADED = "extra_hide_top_bar_after_loaded";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_URL = "extra_url";
    public static final String TAG = "BaseWebViewActivity";
    /**
     * Set to the current instance in initWidget and set to null in onDestroy. It is handed to
     * WebJavascriptInterface and returned by getContext. Because it is static, a later instance
     * replaces it, and destroying any instance clears it.
     */
    public static Context context;
    /**
     * Static so that ActivityWebChromeClient can test and set it. loadUrl sets it back to false
     * before each load.
     */
    public static boolean observedConsoleErrorMsg;
    public String businessId;
    /**
     * Taken from EXTRA_HIDE_TOP_BAR_AFTER_LOADED. It defaults to false, and open always passes
     * true.
     */
    public boolean hideTopBarAfterLoaded;
    public ImageView ivLeft;
    public LoadingView loadingView;
    public String title;
    public String token;
    public TextView tvLeft;
    public TextView tvTitle;
    public String url;
    public WebView webView;
    public Toolbar topBar;
    /**
     * Sent by syncCookie as a Domain attribute after the caller's cookies.
     */
    public static final String DOMAIN = ".webapp.example";

    /**
     * Passing true to clearCache removes disk-cached files as well as in-memory resources.
     */
    private void clearCache() {
        this.webView.clearCache(true);
        this.webView.clearHistory();
        this.webView.clearFormData();
    }

    /**
     * Must run before configWebBehaviors, which uses the webView assigned here. tvTitle is used
     * without a null check, so the layout has to contain tv_title.
     */
    private void configUI() {
        Toolbar toolbar = findViewById(R.id.toolbar_app);
        this.topBar = toolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        this.ivLeft = findViewById(R.id.iv_left);
        this.tvLeft = findViewById(R.id.tv_left);
        // Called after ivLeft and tvLeft are bound, so the default back icon is shown. If either
        // view is missing, it is skipped.
        enableDefaultLeftIconBtn();
        TextView textView = findViewById(R.id.tv_title);
        this.tvTitle = textView;
        textView.setText(this.title);
        this.webView = findViewById(R.id.web_view);
        this.loadingView = findViewById(R.id.loading_view);
    }

    /**
     * Reads webView and the static context, so initWidget sets context and calls configUI before
     * calling this.
     */
    private void configWebBehaviors() {
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        WebView webView = this.webView;
        WebJavascriptInterface webJavascriptInterface = new WebJavascriptInterface(context);
        // Page scripts reach this bridge object as the global "Native". It receives the static
        // context current at setup time.
        webView.addJavascriptInterface(webJavascriptInterface, "Native");
        // Multiple windows are off; ActivityWebChromeClient.onCreateWindow also declines new
        // windows.
        settings.setSupportMultipleWindows(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.NORMAL);
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        // File URLs and content URLs are both disabled, so pages loaded here cannot read local
        // files or content providers through the WebView.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowContentAccess(false);
        // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images, while
        // blocking others.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        WebView.setWebContentsDebuggingEnabled(false);
        // Both clients keep this activity, so they can call its error hooks and hide loadingView.
        this.webView.setWebViewClient(new ActivityWebViewClient(this));
        this.webView.setWebChromeClient(new ActivityWebChromeClient(this));
    }

    public static Context getContext() {
        return context;
    }

    private void onDefaultLeftIconClick(View view) {
        finishActivity();
    }

    private void onDefaultLeftTextClick(View view) {
        finishActivity();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. The top bar flag is
     * always true here, and no business id extra is added.
     */
    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HIDE_TOP_BAR_AFTER_LOADED, true);
        context.startActivity(intent);
    }

    /**
     * Passing null as the callback skips the completion notice. flush writes the cleared store to
     * storage.
     */
    private void removeCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * Each entry is set on url in list order, then Domain and Path are set as two more cookie
     * strings. A null or empty list sets only those two. setAcceptCookie(true) turns on cookie
     * acceptance for the whole app.
     */
    private void syncCookie(String url, ArrayList<String> cookie) {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (cookie != null && cookie.size() > 0) {
            for (String cookieEntry : cookie) {
                cookieManager.setCookie(url, cookieEntry);
            }
        }
        cookieManager.setCookie(url, "Domain=" + DOMAIN);
        cookieManager.setCookie(url, "Path=/");
        cookieManager.flush();
    }

    private void onCustomLeftIconClick(View view) {
        finishActivity();
    }

    private void onCustomLeftTextClick(View view) {
        finishActivity();
    }

    /**
     * The icon and text buttons are exclusive: each enable method hides the other view, then shows
     * its own and replaces its click listener. Views that are null are skipped.
     */
    public void enableCustomLeftIconBtn(@DrawableRes int resId) {
        TextView textView = this.tvLeft;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        ImageView imageView = this.ivLeft;
        if (imageView != null) {
            imageView.setImageResource(resId);
            this.ivLeft.setVisibility(View.VISIBLE);
            this.ivLeft.setOnClickListener(this::onCustomLeftIconClick);
        }
    }

    public void enableCustomLeftTextBtn(@StringRes int resId) {
        ImageView imageView = this.ivLeft;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        TextView textView = this.tvLeft;
        if (textView != null) {
            textView.setText(resId);
            this.tvLeft.setVisibility(View.VISIBLE);
            this.tvLeft.setOnClickListener(this::onCustomLeftTextClick);
        }
    }

    /**
     * Listener-only overloads keep the image or text the view already has and change only the
     * click action.
     */
    public void enableCustomLeftIconBtn(View.OnClickListener listener) {
        TextView textView = this.tvLeft;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        ImageView imageView = this.ivLeft;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            this.ivLeft.setOnClickListener(listener);
        }
    }

    public void enableCustomLeftTextBtn(View.OnClickListener listener) {
        ImageView imageView = this.ivLeft;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        TextView textView = this.tvLeft;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            this.tvLeft.setOnClickListener(listener);
        }
    }

    public void enableCustomLeftIconBtn(@DrawableRes int resId, View.OnClickListener listener) {
        TextView textView = this.tvLeft;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        ImageView imageView = this.ivLeft;
        if (imageView != null) {
            imageView.setImageResource(resId);
            this.ivLeft.setVisibility(View.VISIBLE);
            this.ivLeft.setOnClickListener(listener);
        }
    }

    public void enableCustomLeftTextBtn(@StringRes int resId, View.OnClickListener listener) {
        ImageView imageView = this.ivLeft;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        TextView textView = this.tvLeft;
        if (textView != null) {
            textView.setText(resId);
            this.tvLeft.setVisibility(View.VISIBLE);
            this.tvLeft.setOnClickListener(listener);
        }
    }

    /**
     * Restores the ic_back2 icon with a click action that finishes the activity. configUI calls
     * this during setup.
     */
    public void enableDefaultLeftIconBtn() {
        TextView textView = this.tvLeft;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        ImageView imageView = this.ivLeft;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_back2);
            this.ivLeft.setVisibility(View.VISIBLE);
            this.ivLeft.setOnClickListener(this::onDefaultLeftIconClick);
        }
    }

    /**
     * Keeps whatever text tvLeft already holds and only switches the click action to finishing the
     * activity.
     */
    public void enableDefaultLeftTextBtn() {
        ImageView imageView = this.ivLeft;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        TextView textView = this.tvLeft;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            this.tvLeft.setOnClickListener(this::onDefaultLeftTextClick);
        }
    }

    /**
     * Runs the script in the current page asynchronously on the UI thread. Its result goes to
     * EvaluateResultCallback.
     */
    public void evaluateJavascript(String script) {
        new StringBuilder().append("evaluateJavascript: ").append(script);
        this.webView.evaluateJavascript(script, new EvaluateResultCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_webview;
    }

    public TextView getTitleTextView() {
        return this.tvTitle;
    }

    public Toolbar getTopBar() {
        return this.topBar;
    }

    /**
     * Example: a user agent containing "Chrome/96.0.4664.45" gives "96". The token needs four
     * dot-separated numbers to match. Returns an empty string when webView is null or nothing
     * matches.
     */
    public String getWebViewMajorVersion() {
        WebView webView = this.webView;
        if (webView != null) {
            String userAgent = webView.getSettings().getUserAgentString();
            // Major version taken from the "Chrome/x.y.z.w" token of the user agent
            Matcher matcher = Pattern.compile("Chrome/(\\d+)\\.\\d+\\.\\d+\\.\\d+").matcher(userAgent);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return "";
    }

    /**
     * ActivityWebChromeClient calls this at most once per load. The body is empty here, so any
     * behaviour must come from an override.
     */
    public void handleConsoleError() {
    }

    /**
     * ActivityWebViewClient calls this for each ERROR_TIMEOUT it receives. The body is empty here.
     */
    public void handleTimeoutError() {
    }

    @Override
    public void initWidget(@Nullable Bundle bundle) {
        super.initWidget(bundle);
        // Assigned before configWebBehaviors so that the bridge is built with this instance rather
        // than a stale or null context.
        context = this;
        setBackgroundColor(R.color.white);
        Intent intent = getIntent();
        // url and title may be null if the extras are absent. A null url makes loadUrl return
        // false, and a null title leaves tvTitle empty.
        this.url = intent.getStringExtra(EXTRA_URL);
        this.title = intent.getStringExtra(EXTRA_TITLE);
        this.hideTopBarAfterLoaded = intent.getBooleanExtra(EXTRA_HIDE_TOP_BAR_AFTER_LOADED, false);
        configUI();
        configWebBehaviors();
    }

    /**
     * Returns false without touching the WebView or the loading view when url is null or empty.
     * Clearing the flag before the load lets a syntax error on this page call handleConsoleError
     * again.
     */
    public boolean loadUrl() {
        if (TextUtils.isEmpty(this.url)) {
            return false;
        }
        LoadingView loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.show();
        }
        observedConsoleErrorMsg = false;
        webView.loadUrl(url);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the WebView cache, history and form data, then drops the static context so
        // getContext returns null afterwards.
        clearCache();
        context = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the WebView's pause state in step with the activity; onResume below makes the
        // matching call.
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * A String argument selects this overload rather than Activity.setTitle(CharSequence). Before
     * configUI binds tvTitle, the call changes nothing, including the title field.
     */
    public void setTitle(String title) {
        if (this.tvTitle != null) {
            this.title = title;
            this.tvTitle.setText(title);
        }
    }

    /**
     * Expects a View visibility constant such as View.GONE. Does nothing if no toolbar was found.
     */
    public void setToolBarVisibility(int visibility) {
        Toolbar toolbar = this.topBar;
        if (toolbar != null) {
            toolbar.setVisibility(visibility);
        }
    }
}
