/*
 * Shows a web page inside a pull-to-refresh container, taking its address and title from the
 * launching intent's extras. initViews looks up the views, then initData configures and loads the
 * web view, then initListener wires four listener classes. Those listeners reach back into this
 * activity through its package-private getters. initData reads url and title, so getExtraData must
 * have run before initViews. The WKHWebViewEvent callbacks are received here but do nothing.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5servicecomponent.component.PullToRefreshWebView;
import com.baidu.chengpian.h5servicecomponent.component.WKHWebView;
import com.baidu.chengpian.h5servicecomponent.component.WKHWebViewEvent;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import stats2.ProtocolManager;

/**
 * Activity 那种可以跳转到外面的H5页面的实现。
 */
public class OutH5Activity extends BaseActivity implements WKHWebViewEvent {
    /**
     * Intent extra keys; callers put the page address and title under these names.
     */
    public static final String H5_URL = "url";
    public static final String H5_TITLE = "title";

    private String url;
    private String title;

    private PullToRefreshWebView refreshView;
    private WKHWebView webView;
    private WKTextView titleView;
    private WKImageView titleBackView;
    private RelativeLayout loadingView;
    private NetworkErrorView networkErrorView;

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);

        // With no extras bundle, url and title both stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(H5_URL);
            title = bundle.getString(H5_TITLE);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_out_h5;
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBackView = (WKImageView) findViewById(R.id.out_h5_wkiv_title_back);
        titleView = (WKTextView) findViewById(R.id.out_h5_wktv_title);
        refreshView = (PullToRefreshWebView) findViewById(R.id.out_refresh_web_view);
        networkErrorView = (NetworkErrorView) findViewById(R.id.out_h5_net_work_view);
        loadingView = (RelativeLayout) findViewById(R.id.out_activity_rl_loading);

        // initData needs the views found above, and initListener needs webView, which initData
        // assigns, so this order must be kept.
        initData();
        initListener();
    }

    private void initData() {
        titleView.setText(title);

        // Only a pull down from the top starts a refresh, which matches the empty
        // onPullUpToRefresh in PullRefreshListener.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setPullToRefreshOverScrollEnabled(false);
        // web view
        webView = refreshView.getRefreshableView();
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 初始化web view
        webView.setConfiguration(networkErrorView, loadingView, true, this);
        if (webView != null) {
            // When no network is available the page is not loaded and the web view is only made
            // visible; otherwise the url from the intent is loaded.
            if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
                webView.setVisibility(View.VISIBLE);
            } else {
                webView.loadUrl(url);
            }
        }
        // Runs after loadUrl has been called, and changes nothing unless the user is logged in.
        refreshCookie();
    }

    /**
     * 已登录时刷新url对应的cookie
     */
    public void refreshCookie() {
        // Needs webView from initData; before that the null check makes this call do nothing.
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            if (webView != null) {
                if (webView != null) {
                    webView.refreshCookie(url);
                }
            }
        }
    }

    private void initListener() {
        // Each listener keeps this activity: a pull down reloads, progress 100 ends the refresh,
        // back finishes the activity, and a tap on the error view retries.
        refreshView.setOnRefreshListener(new PullRefreshListener(this));
        webView.setProgressListener(new ProgressListener(this));
        titleBackView.setOnClickListener(new BackClickListener(this));
        networkErrorView.setOnClickListener(new RetryClickListener(this));
    }

    // 供各监听类访问页面控件
    NetworkErrorView getNetworkErrorView() {
        return networkErrorView;
    }

    PullToRefreshWebView getRefreshView() {
        return refreshView;
    }

    RelativeLayout getLoadingView() {
        return loadingView;
    }

    String getUrl() {
        return url;
    }

    WKHWebView getWebView() {
        return webView;
    }

    /**
     * Error, timeout and page lifecycle events from the web view arrive here but are not handled.
     */
    @Override
    public void pageLoadingError(WebView webview, int errorCode) {

    }

    @Override
    public void netInvalid(WebView view) {

    }

    @Override
    public void netConnectTimeout(WebView webview) {

    }

    @Override
    public void netOnPageFinished(WebView view) {

    }

    @Override
    public void onPageStart(WebView view) {

    }
}
