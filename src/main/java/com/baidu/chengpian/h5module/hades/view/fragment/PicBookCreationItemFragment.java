/*
 * Hosts one picture-book creation tab as a Hades H5 fragment. A flag read from the arguments
 * Bundle decides whether the WebView is the parent's plain one or the inner view of a
 * pull-to-refresh wrapper. A pull gesture reaches PicBookPullRefreshListener, which either ends
 * the refresh or calls notifyWebViewRefresh. That method posts PicBookRefreshRunnable, which calls
 * refreshPage with this tab's id and anchor. stopLoading ends an active refresh by posting
 * PicBookRefreshCompleteRunnable after 800 ms.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.chengpian.h5module.hades.view.widget.PullToRefreshhadesWebView;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;

import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import component.toolkit.utils.CommonFunctionUtils;
import app.util5.TaskExecutor2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import service.web.system.AgentWebView;

/**
 * 绘本创作单个tab Fragment
 */
public class PicBookCreationItemFragment extends CommonHadesH5Fragment {

    public static final String TAG = "PicBookCreationItemFragment";
    // 是否支持下拉刷新
    public static final String TAB_REFRESHABLE = "tab_refreshable";
    /**
     * These keys are read by getExtraData, so callers put the tab values under these names in the
     * Bundle given to newInstance.
     */
    public static final String TAB_ID = "tab_id";
    public static final String TAB_TITLE = "tab_title";
    public static final String ANCHOR = "anchor";

    // 下拉刷新webview
    public PullToRefreshhadesWebView pullToRefreshView;
    // tab id
    public String tabId;
    // tab 标题
    public String tabTitle;
    // 锚点
    public String anchor;
    // 是否支持下拉刷新
    public boolean tabRefreshable;

    public PicBookCreationItemFragment() {}

    public static PicBookCreationItemFragment newInstance(Bundle b) {
        PicBookCreationItemFragment fragment = new PicBookCreationItemFragment();
        // parseUrl works on the Bundle under the "url" key before setArguments, so any change it
        // makes is already in place when the arguments are attached.
        CommonFunctionUtils.parseUrl(b, "url");
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * With mode PULL_FROM_START, only the pull-down callback is expected, and
     * over-scroll-triggered refresh is turned off. The listener keeps this fragment so that it can
     * call back into it.
     */
    public final PullToRefreshhadesWebView createRefreshView() {
        PullToRefreshhadesWebView refreshView = new PullToRefreshhadesWebView(mContext);
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setPullToRefreshOverScrollEnabled(false);
        refreshView.setOnRefreshListener(new PicBookPullRefreshListener(this));
        return refreshView;
    }

    /**
     * Used in place of the parent's setup for refreshable tabs. The wrapper fills
     * activityOnlineH5Layout, and its inner view becomes webView, so later code that uses webView
     * acts on the refreshable view.
     */
    public final void initRefreshWebView() {
        addActOfInitWebView();
        pullToRefreshView = createRefreshView();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pullToRefreshView.setLayoutParams(lp);
        // This scroll listener only logs the offset and does not call dispatchScroll.
        pullToRefreshView.setOnScrollChangedListener(y -> LogUtils2.logDebug("PicBookCreationItemFragment", "scroll " + y));
        activityOnlineH5Layout.addView(pullToRefreshView);
        webView = pullToRefreshView.getRefreshableView();
        webView.setVerticalFadingEdgeEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    /**
     * 下拉刷新中时延迟结束刷新
     */
    public final void completeRefreshLater() {
        // Does nothing unless the tab is refreshable, the wrapper exists and a refresh is running.
        // In that case the spinner closes 800 ms later rather than at once.
        if (this.tabRefreshable && this.pullToRefreshView != null && pullToRefreshView.isRefreshing()) {
            TaskExecutor2.postDelayed(new PicBookRefreshCompleteRunnable(this), 800L);
        }
    }

    @Override
    public void getExtraData(Bundle b) {
        super.getExtraData(b);
        tabId = b.getString(TAB_ID);
        tabTitle = b.getString(TAB_TITLE);
        anchor = b.getString(ANCHOR);
        tabRefreshable = b.getBoolean(TAB_REFRESHABLE);
    }

    @Override
    public void initAgentWebView(CustomWebViewClient webViewClient) {
        // The agent wraps whatever webView holds when this runs. After initRefreshWebView, that is
        // the wrapper's inner view.
        mAgentWeb = new AgentWebView(webView, webViewClient, new CustomChromeClient(),
                false, true);
    }

    @Override
    public void initWebView() {
        // If getExtraData has not run, tabRefreshable is still false, and the parent's plain
        // WebView setup is used.
        if (!tabRefreshable) {
            super.initWebView();
        } else {
            initRefreshWebView();
        }
    }

    /**
     * 刷新当前界面数据
     *
     * @param reason String
     */
    public void notifyWebViewRefresh(final String reason) {
        // Skips the refresh when the WebView does not exist yet. Otherwise the refresh is posted
        // rather than run inline, and reason is passed on to refreshPage.
        if (webView != null && webView.getContext() != null ) {
            TaskExecutor2.post(new PicBookRefreshRunnable(this, reason));
        }
    }

    @Override
    public void onLoadStart(String pageUrl) {
        super.onLoadStart(pageUrl);
    }

    @Override
    public void onLoadFinish(boolean isSucc, String pageUrl) {
        super.onLoadFinish(isSucc, pageUrl);
    }

    @Override
    public void stopLoading() {
        // Every stopLoading also tries to end a pull refresh. completeRefreshLater ignores the
        // call when nothing is refreshing.
        super.stopLoading();
        completeRefreshLater();
    }

    /**
     * dispatchScroll only forwards to this empty method, so neither has any effect.
     */
    public static void onScroll(float ratio) {
    }

    public static void dispatchScroll(float ratio) {
        onScroll(ratio);
    }

    /**
     * These static accessors give the listener and the runnables access to fragment state. Each
     * one dereferences itemFragment, so a null fragment throws NullPointerException.
     */
    public static void stopRefreshing(PicBookCreationItemFragment itemFragment) {
        // 停止刷新动作
        itemFragment.completeRefreshLater();
    }

    public static String getTabId(PicBookCreationItemFragment itemFragment) {
        // 获取当前tab id
        return itemFragment.tabId;
    }

    public static PullToRefreshhadesWebView getPullToRefreshView(PicBookCreationItemFragment itemFragment) {
        // 获取当前下拉刷新webview
        return itemFragment.pullToRefreshView;
    }

    public static String getAnchor(PicBookCreationItemFragment itemFragment) {
        // 获取当前页面锚点
        return itemFragment.anchor;
    }
}
