/*
 * Shows an H5 page in a rounded WebView over a dimmed backdrop that can be swiped away, and
 * returns the history and explore data the page records. initViews finds the views, builds the web
 * view and its agent, then either loads the URL or shows the error view; tapping the error view
 * retries. A load uses the unpacked offline package when it is available, otherwise the network.
 * Bridge callbacks update the loading overlay, store data and end the page through closeView.
 * Helper listeners and tasks reach this state through the static accessors.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuHadesWebView;
import com.baidu.chengpian.h5module.hades.view.widget.SwipeBackLayout;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.CornersRelativeLayout;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.account.ServiceRegistry;
import app.config4.ResourceRegistry;
import app.hybrid.HybridCacheManager;
import app.httpclient.HttpClientManager2;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import aigc.page.PageTracker;

import component.toolkit.utils.FileUtils;

import java.io.File;

import org.json.JSONObject;

import service.web.system.AgentWebView;

public class WKAigcHistoryH5Activity extends HadesBaseActivity implements View.OnClickListener, ILoginListener {

    /**
     * Intent key for the page URL, read back in getExtraData.
     */
    public static final String EXTRA_URL = "url";
    /**
     * Request code passed by start(), so the caller can match the result that closeView sets.
     */
    public static final int REQUEST_CODE = 0x6F;
    public RelativeLayout activityLayout;
    public CornersRelativeLayout webViewContainer;
    public NetworkErrorView errorView;
    public RelativeLayout loadingLayout;
    public WenkuCommonLoadingView loadingView;
    public String url;
    /**
     * Empty until the page calls recordHistoryData, and still sent back as the "data" extra if it
     * is never set.
     */
    public String historyData = "";
    public String exploreData = "";
    /**
     * Created lazily by startDimAnimation and reused on later calls.
     */
    public ValueAnimator dimAnimator;
    /**
     * Shared with DragProgressListener for the swipe fade.
     */
    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        url = intent.getStringExtra(EXTRA_URL);
    }

    @Override
    public int getLayoutResourceId() {
        // Portrait is requested only when isNotAndroid8 returns true, as a side effect of the
        // layout lookup.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.layout_aigc_chat_history;
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        activityLayout = findViewById(R.id.activity_online_h5_layout);
        webViewContainer = findViewById(R.id.crl_webView_container);
        errorView = findViewById(R.id.error_view);
        errorView.setOnClickListener(this);
        loadingLayout = findViewById(R.id.rl_loading);
        loadingView = findViewById(R.id.loading_view);
        initWebView();
        initData();
        activityLayout.postDelayed(new InitDelayTask(this), 400);
        // Registered here and removed in onDestroy, so login changes reach the page's pay bridge
        // only while the activity lives.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
    }

    private void initData() {
        if (NetworkUtils2.isNetworkAvailable(this)) {
            setLoadingVisible(true);
            hideErrorView();
            loadUrl(appendLogId(url, false));
        } else {
            // Offline, only the error view is shown, and the tracker gets a start event plus a
            // load error with code 999, so the failed visit is still recorded.
            errorView.setVisibility(View.VISIBLE);
            if (PageTracker.getInstance() != null) {
                PageTracker.getInstance().onStartLoadUrl(false, false,"", false);
                PageTracker.getInstance().onWebViewLoadError(false,"", 999, "无网络");
            }
        }
    }

    private void initWebView() {
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onWebViewInit(false,"");
        }

        // 10dp converted to pixels for the container's rounded corners.
        int radius = DeviceUtils2.dpToPxGlobal(10.0F);
        webViewContainer.setRadius(0, radius, 0, radius);

        // Built in code and transparent, so the rounded container and the dim backdrop show
        // through; it fills the container.
        webView = new CustomMenuHadesWebView(this);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        webViewContainer.addView(webView);

        CustomWebViewClient webViewClient = new CustomWebViewClient();
        bindWebTitleListener(webViewClient);
        // The agent wraps the web view and both clients; this activity is registered with it
        // through setWebFlow and setBridge2View.
        mAgentWeb =
                new AgentWebView(webView, webViewClient, new CustomChromeClient());
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);
    }

    private void bindWebTitleListener(CustomWebViewClient webViewClient) {
        webViewClient.setTitleListener(new WebViewTitleCallback(this));
    }

    public final void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    /**
     * Chooses between the unpacked offline package for module 26100 and a network load. A missing
     * version, a disabled cache, an absent index.html, a null webView or any exception all fall
     * through to loading the resolved URL.
     */
    private void loadUrl(String url) {
        notifyStartLoadUrl();
        if (mAgentWeb != null) {
            try {
                String unzippedVersion =
                        HybridCacheManager.getInstance().getUnzippedVersion("26100");
                if (!TextUtils.isEmpty(unzippedVersion)) {
                    WKConfig.getInstance();
                    // Prefer the locally cached offline package when it is present
                    if (WKConfig.hybridCacheEnabled) {
                        // Example: version "5" gives baseScheme + host + "/5/", and the file read
                        // is filesDir/hybrid_cache/5/index.html.
                        String baseUrl =
                                ResourceRegistry.baseScheme
                                        + ResourceRegistry.host
                                        + "/"
                                        + unzippedVersion
                                        + "/";
                        File file = new File(this.getFilesDir(), "hybrid_cache" + File.separator + unzippedVersion + "/index.html");
                        if (file.exists() && file.isFile() && webView != null) {
                            String pageSource = FileUtils.readFile(file);
                            String pageBaseUrl = buildBaseUrl(baseUrl, url);
                            // Loading the cached HTML with this base lets relative paths resolve
                            // against the package path and keeps the page's query. The return
                            // skips the network load.
                            webView.loadDataWithBaseURL(pageBaseUrl, pageSource, null, "utf-8", null);
                            return;
                        }
                    }
                }
                mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(url));
            } catch (Exception e) {
                mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(url));
            }
        }
    }

    /**
     * Appends the query of the resolved page URL to the cache base. For example, base ".../5/" and
     * a resolved URL ending in "?a=1&b=2" give ".../5/?a=1&b=2". With no query, or on any
     * exception, the base comes back unchanged.
     */
    private String buildBaseUrl(@NonNull String baseUrl, String url) {
        try {
            String resolveUrl = HttpClientManager2.getInstance().resolveUrl(url);
            if (!TextUtils.isEmpty(resolveUrl)) {
                String query = Uri.parse(resolveUrl).getQuery();
                if (!TextUtils.isEmpty(query)) {
                    baseUrl = baseUrl + "?" + query;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseUrl;
    }

    /**
     * Tells the tracker a load is starting and, for history URLs, adds a logId. The logId is the
     * tracker's history log id when a tracker exists, otherwise the current time in milliseconds.
     * url must be non-null.
     */
    public final String appendLogId(String url, boolean isRetry) {
        String logId = String.valueOf(System.currentTimeMillis());
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onStartLoadUrl(false, isRetry,"", false);
            logId = PageTracker.getInstance().getHistoryLogId();
        }

        // The match includes "?", so a query already exists and "&" is the right joiner:
        // ".../browse/wkgpthistory?x=1" becomes ".../browse/wkgpthistory?x=1&logId=<id>". Other
        // URLs pass through untouched.
        if (url.contains("browse/wkgpthistory?")) {
            url = url + "&logId=" + logId;
        }
        return url;
    }

    private void setLoadingVisible(boolean isVisible) {
        // Checks only loadingLayout, so it does nothing before initViews; loadingView is expected
        // to have been found at the same time.
        if (loadingLayout != null) {
            loadingView.showLoadingView(isVisible);
            loadingLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracked before super.onCreate so page creation is recorded before the base class's
        // onCreate runs.
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onCreatePage(false,"");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Opens the page for a result, which arrives under REQUEST_CODE once closeView runs; the page
     * slides in from the left.
     */
    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, WKAigcHistoryH5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivityForResult(intent, REQUEST_CODE);
        activity.overridePendingTransition(R.anim.activity_left_slide_in, 0);
    }

    @Override
    public void recordHistoryData(String data) {
        historyData = data;
    }

    @Override
    public void recordExploreHistoryData(String data) {
        exploreData = data;
    }

    /**
     * Ignores both flags. It always sets a result carrying the recorded history and explore
     * strings, then finishes.
     */
    @Override
    public void closeView(boolean hasRead, boolean finishActivity) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("data", historyData);
        resultIntent.putExtra("exploreData", exploreData);
        setResultData(resultIntent);
        finish();
    }

    @Override
    public void onProgressChanged(int progress, String url) {
    }

    @Override
    public void onClick(View v) {
        // A retry shows loading and reloads with isRetry true even when offline; the delayed
        // RetryClickTask is posted only when the network is up.
        if (v.getId() == R.id.error_view) {
            setLoadingVisible(true);
            loadUrl(appendLogId(url, true));
            if (NetworkUtils2.isNetworkAvailable(this)) {
                errorView.postDelayed(new RetryClickTask(this), 500);
            }
        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onLoadFinish(boolean isInnerError, String errorInfo) {
        super.onLoadFinish(isInnerError, errorInfo);
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onPageFinished(false,"");
        }
        // The loading overlay is hidden whatever the outcome, errors included.
        setLoadingVisible(false);
    }

    @Override
    public void onLoadStart(String url) {
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onPageStarted(false,"");
        }
    }

    @Override
    public void h5InitDone() {
        super.h5InitDone();
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onH5InitDone(false,"");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // The agent is destroyed and the login listener removed, so neither outlives the activity.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Suppresses the exit animation after every finish, including the one in closeView.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Created after super.onPostCreate and attached to the activity for swipe-to-dismiss; drag
        // progress feeds the backdrop fade.
        SwipeBackLayout swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeBackLayout.attachToActivity(this);

        swipeBackLayout.setOnDragProgressListener(new DragProgressListener(this));
    }

    @Override
    public void onConfirmDialogShown() {
        // Sends event 7999 with an isVip value of 1 or 0.
        com.baidu.chengpian.ctjservicecomponent.BdStatisticsService.getInstance().sendEvent("7999",
                "act_id", "7999", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
    }

    /**
     * Reports the user's choice to the page through window.clickConfirmDialog. For example, true
     * builds javascript:window.clickConfirmDialog({"status":"confirm"}); and also sends event
     * 8000. Exceptions are printed and swallowed.
     */
    @Override
    public void doDialogConfirm(boolean finishActivity) {
        try {
            JSONObject status = new JSONObject();
            status.put("status", finishActivity ? "confirm" : "cancel");

            String jsToCall = "javascript:window.clickConfirmDialog(" + status + ");";
            mAgentWeb.loadUrl(jsToCall);

            if(finishActivity){
                com.baidu.chengpian.ctjservicecomponent.BdStatisticsService.getInstance().sendEvent("8000",
                        "act_id", "8000", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fades the root background from transparent to #99000000 over 300ms.
     */
    public final void startDimAnimation() {
        if (dimAnimator == null) {
            dimAnimator = ValueAnimator.ofObject(
                    new ArgbEvaluator(),
                    Color.parseColor("#00000000"),
                    Color.parseColor("#99000000")
            );
        }

        // cancel() first, so a second call restarts the fade from transparent instead of
        // overlapping a running one.
        dimAnimator.cancel();
        dimAnimator.setDuration(300);
        dimAnimator.addUpdateListener(new DimUpdateListener(this));
        dimAnimator.start();
    }

    // Static accessors used by the helper listeners and delayed tasks
    public static void callHideErrorView(WKAigcHistoryH5Activity activity) {
        activity.hideErrorView();
    }

    public static void callStartDimAnimation(WKAigcHistoryH5Activity activity) {
        activity.startDimAnimation();
    }

    public static ArgbEvaluator getColorEvaluator(WKAigcHistoryH5Activity activity) {
        return activity.colorEvaluator;
    }

    public static RelativeLayout getActivityLayout(WKAigcHistoryH5Activity activity) {
        return activity.activityLayout;
    }

    public static AgentWebView getAgentWeb(WKAigcHistoryH5Activity activity) {
        return activity.mAgentWeb;
    }

    /**
     * Returns the same agent as getAgentWeb; JsEvaluateTask uses one accessor for the null test
     * and the other for the call.
     */
    public static AgentWebView getAgentWebForJs(WKAigcHistoryH5Activity activity) {
        return activity.mAgentWeb;
    }

    @Override
    public void onJsCallback(String funcName, String resultStr, String loadingObjJson) {
        // Posted to the UI thread because WebView calls must run there; JsEvaluateTask checks the
        // agent again when it runs.
        runOnUiThread(new JsEvaluateTask(this, funcName, resultStr, loadingObjJson));
    }

    @Override
    public void onLoginSuccess(int from) {
        // Forwarded only when both the bridge event and its pay bridge exist; otherwise the login
        // is ignored.
        if (bridgeEvent != null && bridgeEvent.payBridge != null) {
            bridgeEvent.payBridge.notifyLoginSuccess(getWebView());
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {
        if (bridgeEvent != null && bridgeEvent.payBridge != null) {
            bridgeEvent.payBridge.notifyLogoutToH5(getWebView());
        }
    }

    @Override
    public void stopLoading() {
        // Hides the loading overlay when the page asks for it.
        setLoadingVisible(false);
    }

    @Override
    public String getModuleId() {
        // The same module id used for the hybrid cache lookup in loadUrl.
        return "26100";
    }
}
