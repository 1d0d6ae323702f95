/*
 * Hosts a web page that plays a picture-and-text story inside a fragment, with a native status
 * overlay for loading, error and retry states. initViews builds the web view, wraps it in an
 * AgentWebView and sets this fragment as its flow and bridge target; the page is then loaded from
 * onLazyInitView, or from onResume the first time the fragment is visible. Native-to-page calls
 * such as setPlayMode, replay and setIsPlaying go through naCallJs, and page events such as
 * play-mode changes and play end come back through the overridden callbacks. The fields resumed
 * and startTime are shared across the lifecycle and visibility callbacks to time each visible span
 * and report it as a statistics event.
 */
package com.baidu.chengpian.h5module.vedio.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.HadesBaseFragment;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.ui.widget.PicBookPlayStatusView;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.config3.ApiConfig;
import app.httpclient.HttpClientManager2;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

import app.tab2.StateListener;

import callback.PicBookCallback;

import service.web.system.AgentWebView;

import stats2.ProtocolManager;

/**
 * 功能描述：图文播放器
 */
public class PicBookFragment extends HadesBaseFragment implements EventHandler{

    public static final String URL_PIC_BOOK = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/storymediaplayer";

    public AgentWebView agentWebView;

    // web容器
    public RelativeLayout h5Container;

    // 视频状态控制
    public PicBookPlayStatusView playStatusView;

    // 播放页面标题
    public String pageTitle;

    // 播放Url
    public String playUrl;

    // 是否禁用自动播放
    public boolean disableAutoPlay;

    /**
     * Set only in onResume, so a later onResume does not load the page again.
     */
    public boolean contentLoaded;

    /**
     * True between onResume and onPause; onVisiable and onHidden time spans and pause the page
     * only while it is true.
     */
    public boolean resumed;

    // 播放控制回调
    public PicBookCallback playControls;

    // 页面统计开始时间
    public long startTime;

    public PicBookFragment() {
        super();
    }

    /**
     * Appends the flag as an extra query parameter, so playUrl is expected to have a query string
     * already; for example "…?id=5" becomes "…?id=5&disableAutoPlay=1". Values from setData are
     * read only at load time, so setData must come before the load.
     */
    private String buildUrl() {
        String url = playUrl;
        if (disableAutoPlay) {
            url += "&disableAutoPlay=1";
        }
        return url;
    }

    /**
     * Does nothing until initViews has created agentWebView. Any exception thrown while loading is
     * discarded, and the overlay keeps whatever state was shown last.
     */
    private void tryLoad(boolean isNetworkAvailable) {
        if (agentWebView != null) {
            try {
                loadContent(isNetworkAvailable);
            }  catch (Exception ignore) {

            }

        }
    }

    /**
     * The loading overlay is shown before the network check, so the offline path moves it straight
     * from loading to the retry error view.
     */
    private void loadContent(boolean isNetworkAvailable) {
        showLoadingPage();

        // 判断网络是否可用
        if (isNetworkAvailable) {
            notifyStartLoadUrl();
            // The built URL goes through HttpClientManager2.resolveUrl before the web view loads
            // it.
            agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(buildUrl()));
        } else {
            showRetryErrorPage();
        }
    }

    private void showRetryErrorPage() {
        // The retry action re-reads network state on each tap instead of reusing the value from
        // the first attempt, and does nothing while no playControls callback is set.
        showErrorPage(new StateListener() {
            @Override
            public void onCancel() {
                if (playControls != null) {
                    showLoadingPage();
                    // 判断网络是否可用
                    boolean networkAvailable = NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext());
                    loadContent(networkAvailable);
                }
            }
        });
    }

    /**
     * Starts a span on true and ends it on false. Whole seconds are sent: a start at 10000 ms and
     * an end at 12500 ms gives 2, and a 900 ms span gives 0, which is dropped, though the span is
     * still cleared.
     */
    private void recordDuration(boolean isResume) {
        if (isResume) {
            startTime = System.currentTimeMillis();
        } else {
            // A startTime of 0 means no span is being timed, so no duration is reported.
            if (startTime != 0) {
                long endTime = System.currentTimeMillis();
                long duration = (endTime - startTime) / 1000;
                startTime = 0;
                if (duration > 0) {
                    BdStatisticsService.getInstance().sendEvent("8639", "act_id", "8639", "duration", duration);
                }
            }
        }
    }

    /**
     * Sends {"playMode":"auto"} or {"playMode":"manual"} to the page's setPlayMode function.
     */
    public final void applyPlayMode(boolean isAuto) {
        JSONObject params = new JSONObject();
        params.put("playMode", isAuto ? "auto" : "manual");
        naCallJs(agentWebView, "setPlayMode", params, null);
        LogUtils2.logWithTag("---PicBookFragment---", "setPlayMode---" + isAuto);
    }

    // -------------------------------------------------相关V层接口开始----------------------------------------------------------------------

    /**
     * 获取布局文件id
     */
    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_pic_book_layout;
    }

    /**
     * 初始化VIEW
     */
    @Override
    public void initViews() {
        // The superclass setup runs first because mContainer, mContext and the webView field used
        // below are inherited.
        super.initViews();

        h5Container = mContainer.findViewById(R.id.vip_channel_h5_layout);

        playStatusView = mContainer.findViewById(R.id.view_play_status);

        // 自定义WebView
        webView = new HadesWebview(mContext);

        // 初始化自定义视图客户端
        CustomWebViewClient webViewClient = new CustomWebViewClient();

        // 滚动条设置
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        // The web view is placed in the container before AgentWebView wraps it, filling the
        // container on both axes.
        h5Container.addView(webView);

        // 初始化WEB
        agentWebView = new AgentWebView(webView, webViewClient, new CustomChromeClient(), true);

        // 不使用缓存，允许无需手势播放媒体
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Autoplay without a user gesture lets the page start playback on its own, and
        // LOAD_NO_CACHE makes every load fetch fresh content.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        agentWebView.setWebFlow(this);

        // 设置javascript方法桥
        agentWebView.setBridge2View(this);

        // Runs after agentWebView exists, because tryLoad skips loading while it is null.
        lazyInit();
    }

    // --------------------------------------------全局方法------------------------------------------------

    /**
     * 刷新h5页面.
     */
    public void reload() {
        if (null != webView) {
            webView.reload();
        }
    }

    // --------------------------------------------页面加载回调------------------------------------------------


    /**
     * 页面加载完成
     */
    @Override
    public void onLoadFinish(boolean isSuccess, String url) {
        super.onLoadFinish(isSuccess, url);
        // 加载顺利完成，移除超时检测
        if (agentWebView != null) {
            // Runs whatever the value of isSuccess once the superclass has handled the finish.
            agentWebView.removeTimeoutHandler();
        }
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        // 判断网络是否可用
        boolean networkAvailable = NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext());
        // Reads current network state from the host context and attempts the first load through
        // tryLoad.
        tryLoad(networkAvailable);
    }


    @Override
    public void onLoadStart(String url) {
    }

    /**
     * 刷新完成
     */
    @Override
    public void onRefreshFinish() {

    }

    /**
     * 加载进度发生变化.
     * @param progress 进度
     * @param newUrl   新地址
     */
    @Override
    public void onProgressChanged(int progress, String newUrl) {
    }

    @Override
    public void showErrorView() {
    }

    /**
     * JS回调，在UI线程中执行对应的JavaScript
     * @param  sourceFieldAction - 方法
     * @param  sourceFieldType1  - 源字段的参数类型
     * @param sourceFieldValue1  - 源字段的参数值
     */
    @Override
    public void onJsCallback(final String sourceFieldAction, final String sourceFieldType1, final String sourceFieldValue1) {
        // Returns early once the fragment has no context, and the posted task checks agentWebView
        // again at run time, when it may have become null.
        if (mContext == null) {
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (agentWebView != null) {
                    agentWebView.evaluateJavascript(sourceFieldAction, sourceFieldType1, sourceFieldValue1, null);
                }
            }
        });
    }

    // --------------------------------------------生命周期------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (webView != null) {
            webView.onResume();
        }
        // Loads at most once from this path, and only when the inherited visibility flag is set.
        if (mIsVisiable && !contentLoaded) {
            contentLoaded = true;
            boolean networkAvailable = NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext());
            tryLoad(networkAvailable);
        }
        // Page pause and resume signals follow native onPause and onResume, and timing starts last
        // so the span covers the resumed state.
        dispatchResume();
        LogUtils2.logMessage( "---888---图文播放---onResume---");
        recordDuration(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (webView != null) {
            webView.onPause();
        }
        dispatchPause();
        LogUtils2.logMessage(  "---888---图文播放---onPause---");
        recordDuration(false);
    }

    /**
     * Calls window.onResume in the page with no arguments and ignores any failure, since the page
     * may not define it.
     */
    public final void dispatchResume() {
        try {
            if (agentWebView != null) {
                agentWebView.evaluateJavascriptByFunctionNameAndParam("window.onResume", null, null);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Mirrors dispatchResume, calling window.onPause in the page.
     */
    public final void dispatchPause() {
        try {
            if (agentWebView != null) {
                agentWebView.evaluateJavascriptByFunctionNameAndParam("window.onPause", null, null);
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁WebView代理
        if (null != agentWebView) {
            // The agent is destroyed before H5Tools tears down the web view and its container.
            agentWebView.destroy();
        }
        H5Tools.getInstance().destroyWebView(webView, h5Container);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }

    @Override
    public void onVisiable() {
        super.onVisiable();
        LogUtils2.logMessage("---888---图文播放---onVisible---");
        // Sends a fixed statistics event each time the fragment becomes visible, whether or not it
        // is resumed.
        BdStatisticsService.getInstance().sendEvent("8626", "act_id", "8626", "status", "0");
        // Restarts the duration span when the fragment is shown while resumed; if hidden, timing
        // waits for the next onResume.
        if (resumed) {recordDuration(true);}
    }

    @Override
    public void onHidden() {
        super.onHidden();
        LogUtils2.logMessage( "---888---图文播放---onHidden---");
        // When the fragment is hidden while resumed, the page is told to stop playing and the span
        // ends. A later onPause then finds startTime at 0 and reports nothing.
        if (resumed) {
            invokeH5SetIsPlaying(false);
            recordDuration(false);
        }
    }

    @Override
    public String getPageTitle() {
        return pageTitle;
    }

    @Override
    public WebView getWebView () {
        return webView;
    }

    // ----------------------------------------------------------播放状态回调------------------------------------


    @Override
    public void stopLoading() {
        // The page calls stopLoading when it is ready, and this dismisses the overlay and restores
        // the native controls.
        hidePlayStatusView();
    }

    // H5 回调
    @Override
    public void playModeDidChange(String playMode) {
        super.playModeDidChange(playMode);
        LogUtils2.logWithTag("---PicBookFragment---", "playModeDidChange---" + playMode);
        if (playControls != null) {
            // Passes the page's mode string on unchanged; no check is made against "auto" or
            // "manual".
            playControls.setPicTextPlayMode(playMode);
        }
    }

    // 播放结束
    @Override
    public void playingDidFinish() {
        super.playingDidFinish();
        LogUtils2.logWithTag("---PicBookFragment---", "playingDidFinish---");
        if (playControls != null) {
            // Switch, share and mode buttons are hidden while the end view shows, and its listener
            // restores all three before asking the page to replay.
            playControls.setChangeViewVisiable(false);
            playControls.setShareVisiable(false);
            playControls.setPicTextPlayModeBtnVisible(false);
            playControls.showPlayEndView(0, new StateListener() {
                @Override
                public void onCancel() {
                    playControls.setChangeViewVisiable(true);
                    playControls.setShareVisiable(true);
                    playControls.setPicTextPlayModeBtnVisible(true);
                    invokeH5Replay();
                }
            });
        }
    }

    @Override
    public void showReloadPage(String errorUrl) {
        super.showReloadPage(errorUrl);
        // Load errors reported by the superclass go to the same retry overlay used when the
        // network is unavailable.
        showRetryErrorPage();
    }

    // ----------------------------------------------------------H5函数调用------------------------------------

    // 切换播放模式
    public void changePlayMode(boolean isAuto) {
        applyPlayMode(isAuto);
    }

    /**
     * 重播
     */
    public void invokeH5Replay() {
        naCallJs(agentWebView, "replay", null, null);
    }

    /**
     * 设置H5播放状态
     */
    public void invokeH5SetIsPlaying(boolean isPlaying) {
        JSONObject params = new JSONObject();
        // The page receives the flag as 1 or 0 rather than as a boolean.
        params.put("isPlaying", isPlaying ? 1 : 0);
        naCallJs(agentWebView, "setIsPlaying", params, null);
    }

    /**
     * Each overlay method toggles the same three native controls together: hidden while loading or
     * in error, shown otherwise. playStatusView is assigned in initViews, so these must not run
     * before it.
     */
    public void hidePlayStatusView() {
        playStatusView.hide();
        if (playControls != null) {
            playControls.setChangeViewVisiable(true);
            playControls.setShareVisiable(true);
            playControls.setPicTextPlayModeBtnVisible(true);
        }
    }

    public void showErrorPage(StateListener retryListener) {
        playStatusView.showErrorView(retryListener);
        if (playControls != null) {
            playControls.setChangeViewVisiable(false);
            playControls.setShareVisiable(false);
            playControls.setPicTextPlayModeBtnVisible(false);
        }
    }

    public void showLoadingPage() {
        playStatusView.showLoadingView();
        if (playControls != null) {
            playControls.setChangeViewVisiable(false);
            playControls.setShareVisiable(false);
            playControls.setPicTextPlayModeBtnVisible(false);
        }
    }

    /**
     * Only stores the values; nothing loads until the lazy-init or first visible resume path runs.
     */
    public void setData(String pageTitle, String playUrl, boolean disableAutoPlay) {
        this.pageTitle = pageTitle;
        this.playUrl = playUrl;
        this.disableAutoPlay = disableAutoPlay;
    }

    public void setCallBack(PicBookCallback callback) {
        this.playControls = callback;
    }

}
