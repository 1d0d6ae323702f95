/*
 * Shows an H5 page in a WebView, framed by a configurable top bar, a bottom bar and a status-bar
 * placeholder. initViews binds the views, builds the WebView and starts an asynchronous request
 * for the bar configuration. When that request succeeds, MockDataCallback stores the parsed entity
 * and calls initData. initData may replace the entity from the page common params, then either
 * loads the URL and draws the bars or shows the offline error view. The page can later push new
 * bar params through updateEltaTiaParams, and bar actions reach the activity through
 * BarListenerImpl.
 */
package com.baidu.chengpian.h5module.eltatia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.eltatia.view.EltaTiaTopBottomBar;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuHadesWebView;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaEntity;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaStyleEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import aigc.page.PageTracker;

import app.download.StatusCallback;

import app.eltatia.EltaTiaConfigConverter;
import app.eltatia.EltaTiaParamsProvider;

import app.httpclient.HttpClientManager2;

import service.web.system.AgentWebView;

import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

import stats2.ProtocolManager;

import ui.drawable.EltaTiaDrawables;

/**
 * 承载H5 页面
 */

public class EltaTiaActivity extends HadesBaseActivity implements View.OnClickListener {
    /**
     * Intent extra key, written by start and read back in getExtraData.
     */
    public static final String EXTRA_URL = "url";

    /**
     * Stays null if the launching intent has no url extra; it is loaded only from initData and
     * from the error-view retry.
     */
    public String url;
    /**
     * Built during field initialisation, so bar clicks always act on this activity instance.
     */
    public IEltaTiaListener listener = new BarListenerImpl(this);
    /**
     * 状态栏占位view
     */
    public View statusBarView;
    public EltaTiaTopBottomBar topBarView;
    public RelativeLayout h5Layout;
    public EltaTiaTopBottomBar bottomBarView;
    /**
     * Written by MockDataCallback, parseEltaTiaConfig and updateEltaTiaParams, and the last writer
     * wins. It is null until the bar request succeeds, so the bars and status bar read whichever
     * of these ran last.
     */
    public EltaTiaEntity eltaTiaEntity;
    public NetworkErrorView errorView;
    public RelativeLayout loadingLayout;
    public WenkuCommonLoadingView loadingView;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, EltaTiaActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Request code 10 lets the caller recognise this page's result, and the zero transition
        // resources turn off the open animation.
        activity.startActivityForResult(intent, 10);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public int getLayoutResourceId() {
        // Portrait is forced only when IntentUtils2.isNotAndroid8() returns true; otherwise the
        // orientation is left as declared.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_easy_bar;
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void getExtraData(Intent intent) {
        url = intent.getStringExtra(EXTRA_URL);
    }

    @Override
    public void initViews() {
        statusBarView = findViewById(R.id.v_status_bar);
        topBarView = findViewById(R.id.top_bar_view);
        h5Layout = findViewById(R.id.rl_h5_layout);
        bottomBarView = findViewById(R.id.bottom_bar_view);
        errorView = findViewById(R.id.error_view);
        // A tap on the error view is handled in onClick as a retry.
        errorView.setOnClickListener(this);
        loadingLayout = findViewById(R.id.rl_loading);
        loadingView = findViewById(R.id.loading_view);
        // h5Layout must already be bound here, because initWebView adds the WebView into it.
        initWebView();

        // Returns at once; the bars and the page load wait for MockDataCallback.onSuccess.
        reqMockData();
    }

    /**
     * 获取 bar 配置的测试接口
     */
    public void reqMockData() {
        EltaTiaParamsProvider provider = new EltaTiaParamsProvider();
        // The provider supplies both the request URL and its shared query parameters.
        HttpClientManager2.getInstance()
                .getWithParams(provider.getMockBaseUrl(), provider.getCommonParams(),
                        new MockDataCallback(this));
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void h5InitDone() {
        super.h5InitDone();
        // Every PageTracker call is guarded because getInstance can return null.
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onH5InitDone(false, "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onCreatePage(false, "");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * A static nested class with an explicit activity reference, rather than an anonymous inner
     * class.
     */
    public static class MockDataCallback extends StatusCallback {
        private final EltaTiaActivity activity;

        public MockDataCallback(EltaTiaActivity hostActivity) {
            this.activity = hostActivity;
        }

        @Override
        public void onSuccess(int statusCode, String response) {
            try {
                // Feature.OrderedField makes fastjson keep the JSON key order in parsed objects.
                activity.eltaTiaEntity =
                        JSON.parseObject(response, EltaTiaEntity.class, Feature.OrderedField);
                // initData may replace this entity with the eltaTiaConfig found in the page common
                // params. The page URL is loaded only from here, after this request succeeds.
                activity.initData();
            } catch (Exception e) {
                // Both parse errors and exceptions thrown inside initData are reported as a
                // failure with an empty message.
                onFailure(statusCode, "");
            }
        }
    }

    /**
     * 初始化 WebView
     */
    private void initWebView() {
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onWebViewInit(false, "");
        }
        // 初始化 WebView
        webView = new CustomMenuHadesWebView(this);
        // A transparent background lets the layout behind the page show through until content
        // paints.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        h5Layout.addView(webView);

        // webView and mAgentWeb belong to the base class; this activity is registered as both the
        // web flow and the bridge target.
        mAgentWeb = new AgentWebView(webView, new CustomWebViewClient(), new CustomChromeClient());
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);
    }

    public final void hideErrorView() {
        errorView.setVisibility(View.GONE);
    }

    private void loadUrl(String url) {
        // The start is announced before the null check, so it is signalled even when mAgentWeb is
        // missing.
        notifyStartLoadUrl();
        if (mAgentWeb != null) {
            try {
                mAgentWeb.loadUrl(url);
            } catch (Exception e) {
                // Load exceptions are swallowed, so the loading overlay stays until stopLoading or
                // onLoadFinish hides it.
                e.printStackTrace();
            }
        }
    }

    public final void evaluateJavascript(String uuid, String js, String cb) {
        if (mAgentWeb != null) {
            // Does nothing when mAgentWeb is null; the fourth argument is always passed as null.
            mAgentWeb.evaluateJavascript(uuid, js, cb, null);
        }
    }

    private void initData() {
        //解析 bar 配置数据集
        parseEltaTiaConfig();
        // When offline, the loading overlay is not shown, the bars are not drawn and the status
        // bar is left unchanged.
        if (NetworkUtils2.isNetworkAvailable(this)) {
            showLoading2(true);
            errorView.setVisibility(View.GONE);
            // The load starts before the bars are drawn, so the bars are rendered while the page
            // is still loading.
            loadUrl(url);
            // 绘制 top bar 、bottom bar
            topBarView.renderTopView(eltaTiaEntity, listener);
            bottomBarView.renderBottomView(eltaTiaEntity, listener);
            // This must follow parseEltaTiaConfig, because it reads the final eltaTiaEntity.
            updateStatusBar();
        } else {
            errorView.setVisibility(View.VISIBLE);
            if (PageTracker.getInstance() != null) {
                PageTracker.getInstance().onStartLoadUrl(false, false, "", false);
                // A synthetic start event followed by error code 999 records the offline case as a
                // failed load.
                PageTracker.getInstance().onWebViewLoadError(false, "", 999, "无网络");
            }
        }
    }

    public static class BarListenerImpl implements IEltaTiaListener {
        private final EltaTiaActivity activity;

        public BarListenerImpl(EltaTiaActivity hostActivity) {
            this.activity = hostActivity;
        }

        @Override
        public void openScheme(String scheme) {
            // Null or empty schemes are ignored, so a bar item without a scheme does nothing.
            if (!TextUtils.isEmpty(scheme)) {
                ProtocolManager.getInstance().getHostProvider().handleScheme(activity, scheme);
            }
        }

        @Override
        public void close() {
            activity.finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.error_view) {
            // The retry reloads only the URL and does not re-run initData, so bars missing after
            // an offline start stay undrawn.
            showLoading2(true);
            loadUrl(url);
            if (NetworkUtils2.isNetworkAvailable(this)) {
                // The error view is hidden 500 ms later, and only if the network is available at
                // tap time; otherwise it stays visible.
                errorView.postDelayed(() -> hideErrorView(), 500);
            }
        }
    }

    /**
     * 显示加载页面
     */
    private void showLoading2(boolean isLoading) {
        // Only loadingLayout is null-checked, because loadingView is bound in the same initViews
        // pass.
        if (loadingLayout != null) {
            loadingView.showLoadingView(isLoading);
            loadingLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 解析 easy bar 配置参数
     */
    public final void parseEltaTiaConfig() {
        String pageCommonParams = getPageCommonParams();
        if (TextUtils.isEmpty(pageCommonParams)) {
            // With no common params, the entity from the bar request is kept.
            return;
        }
        try {
            JSONObject json = JSON.parseObject(pageCommonParams);
            // The entity is replaced only when the key is present. A present but unparseable value
            // prints the error and leaves the earlier entity.
            if (json.getString("eltaTiaConfig") != null) {
                String barStr = json.getString("eltaTiaConfig");
                eltaTiaEntity = JSON.parseObject(barStr, EltaTiaEntity.class, Feature.OrderedField);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateStatusBar() {
        if (statusBarView == null) {
            return;
        }

        // The placeholder is shown only when all three conditions hold. For example, showTopBar 0
        // hides it even if topBarConfig is set.
        if (eltaTiaEntity != null && eltaTiaEntity.showTopBar != 0
                && eltaTiaEntity.topBarConfig != null) {
            EltaTiaStyleEntity entity =
                    EltaTiaConfigConverter.getInstance().toStyleEntity(eltaTiaEntity.topBarConfig);
            Drawable drawable = EltaTiaDrawables.createDrawable(getPageContext(), entity);
            // A null drawable keeps the previous background, but the view is still sized and
            // shown.
            if (drawable != null) {
                statusBarView.setBackground(drawable);
            }
            setStatusBarViewHeight(statusBarView);
            statusBarView.setVisibility(View.VISIBLE);
        } else {
            statusBarView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onJsCallback(final String uuid, final String js, final String cb) {
        // runOnUiThread runs the call immediately on the UI thread, or posts it there from any
        // other thread.
        runOnUiThread(() -> evaluateJavascript(uuid, js, cb));
    }

    @Override
    public void onLoadStart(String url) {
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onPageStarted(false, "");
        }
    }

    @Override
    public void onProgressChanged(int newProgress, String url) {
    }

    @Override
    public void onLoadFinish(boolean isSuccess, String url) {
        // The loading overlay is hidden whether or not the load succeeded.
        super.onLoadFinish(isSuccess, url);
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onPageFinished(false, "");
        }
        showLoading2(false);
    }

    @Override
    public void stopLoading() {
        showLoading2(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Resumes the WebView's own timers and rendering along with the activity.
            webView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The wrapper is destroyed after the base teardown has run.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
    }

    @Override
    public void updateEltaTiaParams(String params) {
        // Empty or null params keep the current bars.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        try {
            // Unlike the other two parse sites, this one does not use OrderedField.
            eltaTiaEntity = JSON.parseObject(params, EltaTiaEntity.class);
            // 绘制 top bar 、bottom bar
            topBarView.removeAllViews();
            topBarView.renderTopView(eltaTiaEntity, listener);
            bottomBarView.removeAllViews();
            bottomBarView.renderBottomView(eltaTiaEntity, listener);
        } catch (Exception ignored) {
        }
    }
}
