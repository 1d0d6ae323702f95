/*
 * Hosts one web-page tab in a pager. On lazy load it inflates a stub, builds a nested web view
 * wrapped by an AgentWebView, subscribes to dispatcher events and login changes, and then loads
 * pageUrl if the network is up. Web callbacks for load start, finish, progress and errors drive
 * the shimmer loading layout, the network error view and the pull-to-refresh state. Tab selection
 * and dispatcher events post runnables that bind the web view to the presenter's bridge, or that
 * push data into page JavaScript. A touch listener checks scroll ranges reported by the page to
 * decide whether parents may intercept gestures, and onDestroyView undoes the registrations that
 * onLazyLoad makes.
 */
package com.baidu.wkcircle.tab.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.HadesBaseFragment;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.hades.view.widget.NestHadesWebView;
import com.baidu.chengpian.h5module.hades.view.widget.PullToRefreshNestedView;
import com.baidu.chengpian.h5module.view.activity.PullHeaderH5Activity;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.h5servicecomponent.widget.H5ShimmerLoadingView;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import account.AccountManager;

import circle.NotificationHelper;

import common.ReaderStatistics;
import common.UrlConstants;

import java.util.HashMap;
import java.util.Map;

import loading.LoadState;

import locator.ServiceLocator;

import navigation.DialogHelper;
import navigation.DisplayUtils;

import scroll.BookSessionManager;

import service.web.system.AgentWebView;

import tabs.TabChangeHost;

import ReaderServices.MainThreadHandler;

import web.DefaultWebPolicy;
import web.MultiPlayer;

public class WkCircleTabItemFragment extends HadesBaseFragment implements TabChangeHost.OnTabSelectedListener, ILoginListener {
    /**
     * Keyed by tab name, so a second addScrollRange with the same name replaces the first; values
     * are in density-independent units and are scaled to pixels only when isInScrollRange checks a
     * touch.
     */
    public Map<String, ScrollRange> scrollRanges = new HashMap<>();
    public String pageUrl;
    public String loadingText;
    public String tabName;
    public ViewStub docItemStub;
    /**
     * Cleared at the end of every onResume, so the JavaScript call back into the page is skipped
     * on the first resume and only happens on later ones.
     */
    public boolean firstResume = true;
    /**
     * Created in onLazyLoad, so it stays null until the lazy load runs; the methods that touch it
     * check for null first.
     */
    public HadesWebview hadesWebView;
    public AgentWebView agentWebView;

    /**
     * Both views are looked up in onLazyLoad after the stub is inflated; showErrorMessage uses
     * networkErrorView without a null check, so it needs that load to have run.
     */
    public RelativeLayout webContainer;
    public NetworkErrorView networkErrorView;
    public PullToRefreshNestedView pullToRefreshView;

    /**
     * 滚动范围
     */
    public static class ScrollRange {
        /**
         * Both bounds are compared exclusively against a touch position after multiplying by
         * screen density.
         */
        public float minY;
        public float maxY;
    }

    /**
     * Forwards only the vertical offset t to onScrolled; it is installed on the web view in
     * onLazyLoad.
     */
    public BookSessionManager scrollListener = (l, t) -> onScrolled(t);


    /**
     * One instance is used for all four event registrations, so removeEventHandler in
     * onDestroyView can match and remove the same object.
     */
    public EventHandler eventHandler = new FragmentEventHandler(this);

    /**
     * Set on networkErrorView in onLazyLoad; it acts only when the clicked view's id is the empty
     * view.
     */
    public View.OnClickListener retryClickListener = new RetryClickListener(this);


    public WkCircleTabItemFragment() {
    }



    @Override
    public void openBook(H5RequestCommand command) {
        // Lets the base class open the book first, then records a statistic with the command's
        // document id and the current page name.
        super.openBook(command);
        ReaderStatistics.record("首页打开一本书点击跳转-openbook方式");
        BdStatisticsService.getInstance().addAct("find_doc_jump_to_doc_core", "act_id", 6313, "na_url", "index", "na_url_param", "", "na_refer", ReaderStatistics.naRefer,
                "na_refer_param", ReaderStatistics.naReferParam, "step", ReaderStatistics.step, "action", "jump", "doc_id", command.docID,
                "visit_id", ReaderStatistics.visitId, "fromPage", getPageName());
    }

    @Override
    public void onLoadFinish(boolean isSuccess, String url) {
        if (agentWebView != null) {
            agentWebView.removeTimeoutHandler();
        }
        H5Tools.getInstance().dismissLoading(loadingLayout, networkErrorView);
        Logger.log("HADUS:----------------------onLoadFinish");
    }


    @Override
    public void onJsCallback(String functionName, String param, String callBackName) {
        if (hostActivity == null) {
            return;
        }
        hostActivity.runOnUiThread(new JsEvaluateRunnable(this, functionName, param, callBackName));
    }


    /**
     * Holds the call's arguments until the UI thread runs it; agentWebView is read at run time,
     * not when the runnable is built.
     */
    private static class JsEvaluateRunnable implements Runnable {
        final WkCircleTabItemFragment fragment;
        final String functionName;
        final String param;
        final String callbackName;

        JsEvaluateRunnable(WkCircleTabItemFragment fragment, String functionName, String param, String callbackName) {
            this.fragment = fragment;
            this.functionName = functionName;
            this.param = param;
            this.callbackName = callbackName;
        }

        @Override
        public void run() {
            if (fragment.agentWebView != null) {
                fragment.agentWebView.evaluateJavascript(functionName, param, callbackName, null);
            }
        }
    }

    @Override
    public void stopLoading() {
        if (pullToRefreshView == null || !isAdded() || !isVisible()) {
            return;
        }
        if (pullToRefreshView.isRefreshing()) {
            pullToRefreshView.onRefreshCompleteDelay();
        } else {
            pullToRefreshView.onRefreshComplete();
            Logger.d("首页", "-----------------stopLoading");
            H5Tools.getInstance().dismissLoading(loadingLayout, networkErrorView);
        }
    }

    @Override
    public void exeRoute(String route, String tplid, String docid) {

        super.exeRoute(route, tplid, docid);
    }

    @Override
    public void exeRoute(JSONObject data, String session, String type) {

        super.exeRoute(data, session, type);
    }

    @Override
    public void enableRefresh() {
        if (!isAdded() || !isVisible()) {
            return;
        }

        if (pullToRefreshView != null && pullToRefreshView.isRefreshing()) {
            pullToRefreshView.onRefreshComplete();
        }
    }

    @Override
    public void onPageUnselected() {
        MainThreadHandler.post(new WebDetachRunnable(this));
    }

    @Override
    public void onPageSelected(int index) {
        MainThreadHandler.post(new PageInfoRunnable(this));
    }

    @Override
    public void onProgressChanged(int value, String url) {
        if (value == 100) {
            if (pullToRefreshView != null && pullToRefreshView.isRefreshing()) {
                pullToRefreshView.onRefreshComplete();
            }
        }
    }

    @Override
    public void onRefreshFinish() {
        Logger.d("首页", "-----------------onRefreshFinish");
    }

    @Override
    public void onLoginCancel() {

    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        WKConfig.getInstance().loginChanged = true;
        EventDispatcher.getInstance().sendEvent(new Event(117, Boolean.FALSE));
    }

    /**
     * 加载之前进入这个方法，出现动画等待的状态
     */
    @Override
    public void onLoadStart(String url) {
        Logger.log("HADUS:----------------------onLoadStart");
        // Shows the shimmer placeholder, labelled with loadingText, over the web view until
        // onLoadFinish or stopLoading dismisses it.
        H5Tools.getInstance().showShimmerLoading(hostActivity, loadingLayout, networkErrorView, hadesWebView, loadingText);
    }

    @Override
    public void showErrorView() {
        Logger.d("hades", "-----------showErrorView:");
        H5Tools.getInstance().showEmptyView(loadingLayout, networkErrorView);
    }

    @Override
    public void showErrorMessage(String message) {
        super.showErrorMessage(message);
        H5Tools.getInstance().showEmptyView(loadingLayout, networkErrorView);
        networkErrorView.setErrorData(message);
    }

    @Override
    public void handleCommand(H5RequestCommand command) {
        if (command != null) {
            switch (command.openType) {
                // Types 0 and 2 share one path; isFromTopic chooses between the topic activity and
                // the native-or-web routing.
                case 0:
                case 2:
                    if (command.isFromTopic) {
                        openTopicPage(command, hostActivity);
                    } else {
                        openNativeOrRoute(command, hostActivity);
                    }
                    break;
                case 1:
                    DialogHelper.openPage(hostActivity, command.titleName, command.jumpUrl, false);
                    break;
                case 3:
                    DialogHelper.openPageForResult(hostActivity, command.titleName, command.jumpUrl, 100);
                    break;
                case 4:
                    DialogHelper.openFullScreenPage(hostActivity, command.titleName, command.jumpUrl, false);
                    break;
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_item_layout_stub;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void initViews() {
        super.initViews();
        docItemStub = (ViewStub) rootView.findViewById(R.id.find_doc_item_stub);
        tryLazyLoad();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        if (getActivity() == null) {
            return;
        }
        try {
            // A ViewStub can be inflated only once, so calling this again throws and is caught
            // below.
            docItemStub.inflate();
            EventDispatcher.getInstance().addEventHandler(63, eventHandler);
            EventDispatcher.getInstance().addEventHandler(69, eventHandler);
            EventDispatcher.getInstance().addEventHandler(112, eventHandler);
            EventDispatcher.getInstance().addEventHandler(113, eventHandler);
            // The web view must exist before AgentWebView wraps it, and before the tag and scroll
            // settings below are applied.
            hadesWebView = new NestHadesWebView(hostActivity);
            if (pullToRefreshView != null && pullToRefreshView.getRefreshableView() != null) {
                pullToRefreshView.getRefreshableView().setRefreshing(0);
            }

            // The title listener, which also handles SSL and load errors, is attached before
            // MultiPlayer is handed to AgentWebView.
            MultiPlayer multiPlayer = new MultiPlayer();
            bindWebCallback(multiPlayer);
            agentWebView = new AgentWebView(hadesWebView, multiPlayer, new DefaultWebPolicy(), true);
            // Either circle URL leads to the same tag, CIRCLE_TAB_URL.
            if (isCircleTab()) {
                hadesWebView.setTag(UrlConstants.CIRCLE_TAB_URL);
            }
            agentWebView.setWebFlow(this);
            agentWebView.setBridge2View(this);

            webContainer = (RelativeLayout) rootView.findViewById(R.id.activity_online_h5_layout);
            networkErrorView = (NetworkErrorView) rootView.findViewById(R.id.activity_online_h5_empty_view);
            networkErrorView.setOnClickListener(retryClickListener);

            // Assigns the inherited loadingLayout that the H5Tools show and dismiss calls use.
            loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loadingLayout);
            hadesWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            hadesWebView.setVerticalScrollBarEnabled(false);
            hadesWebView.setOnScrollChangedCallback(scrollListener);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            hadesWebView.setLayoutParams(params);
            webContainer.addView(hadesWebView);
            initTouchListener();

            // When offline, only the empty view is shown and the shared loaded flag is left
            // unchanged. When online, markLoaded runs first, because loadContent returns early
            // unless that flag is set.
            if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
                H5Tools.getInstance().showEmptyView(loadingLayout, networkErrorView);
            } else {
                markLoaded();
                loadContent();
            }
            ServiceLocator.getInstance().loginService().addLoginListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void bindWebCallback(MultiPlayer multiPlayer) {
        // Title changes are ignored; this listener serves the SSL prompts and web error codes.
        multiPlayer.setTitleListener(new SslErrorTitleListener(this));
    }


    @Override
    public void autoRefresh() {
        if (pullToRefreshView != null) {
            pullToRefreshView.autoOpenScrollToRefrush();
        }
    }

    @Override
    public void onPause() {
        // Pauses the web view before the base class pauses the fragment.
        if (hadesWebView != null) {
            hadesWebView.onPause();

        }
        super.onPause();

    }

    @Override
    public void onResume() {
        // Resumes the web view before the base class's onResume.
        if (hadesWebView != null) {
            hadesWebView.onResume();

        }
        super.onResume();

        // Only the tab named "发现" tells the page it is returning, and only on resumes after the
        // first.
        if (hadesWebView != null && "发现".equals(tabName) && !firstResume) {
            hadesWebView.loadUrl("javascript:window.backFromDetailPage()");
        }
        firstResume = false;
    }

    @Override
    public void onDestroy() {
        // Destroys the AgentWebView wrapper, then lets H5Tools tear down the web view inside
        // webContainer.
        super.onDestroy();
        if (agentWebView != null) {
            agentWebView.destroy();
        }

        H5Tools.getInstance().destroyWebView(hadesWebView, webContainer);
        H5Tools.getInstance().dismissLoading(loadingLayout, networkErrorView);
    }

    @Override
    public void onDestroyView() {
        // Mirrors onLazyLoad: it cancels the load timeout, removes the same four event
        // registrations and the login listener, then detaches the web view.
        super.onDestroyView();
        if (agentWebView != null) {
            agentWebView.removeTimeoutHandler();
        }
        H5Tools.getInstance().dismissLoading(loadingLayout, networkErrorView);
        EventDispatcher.getInstance().removeEventHandler(63, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(69, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(112, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(113, eventHandler);
        ServiceLocator.getInstance().loginService().removeLoginListener(this);
        // This clears every child of the web view's parent, which is webContainer in onLazyLoad,
        // and not only the web view.
        if (hadesWebView != null && hadesWebView.getParent() != null) {
            ((ViewGroup) hadesWebView.getParent()).removeAllViews();
            hadesWebView.removeAllViews();
        }
    }

    /**
     * Run on tab unselect: it detaches the web view from the presenter's bridge if both exist, and
     * then resets the web view's context to the fragment's current context.
     */
    private static class WebDetachRunnable implements Runnable {
        final WkCircleTabItemFragment fragment;

        WebDetachRunnable(WkCircleTabItemFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            if (fragment.presenter != null && fragment.presenter.bridge != null) {
                fragment.presenter.bridge.detachWebView(fragment.getWebView());
            }
            if (fragment.hadesWebView != null) {
                fragment.hadesWebView.resetContext(fragment.getContext());
            }
        }
    }

    /**
     * Reaches the fragment through the event handler that posted it, then attaches the web view to
     * the bridge if a presenter and a bridge exist.
     */
    private static class BridgeAttachTask implements Runnable {
        final FragmentEventHandler handler;

        BridgeAttachTask(FragmentEventHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            if (handler.fragment.presenter != null && handler.fragment.presenter.bridge != null) {
                handler.fragment.presenter.bridge.attachWebView(handler.fragment.hadesWebView);
            }
        }
    }


    @Override
    public WebView getWebView() {
        return hadesWebView;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public String getPageName() {
        return tabName;
    }

    @Override
    public void handleCallback(String callBack) {

    }

    @Override
    public View getScrollableView() {
        return hadesWebView;
    }

    @Override
    public String onExtraBridge(String method, String authorities, boolean internal, String params, String callBack, JSONObject wrapper) {
        return null;
    }

    public boolean isCircleTab() {
        // True when pageUrl equals either circle URL; a null pageUrl gives false.
        return UrlConstants.CIRCLE_TAB_URL.equals(pageUrl) || UrlConstants.CIRCLE_HOME_URL.equals(pageUrl);
    }

    public void openTopicPage(H5RequestCommand command, Context context) {
        // Opens the topic URL and title in PullHeaderH5Activity; DeviceUtils prepares the intent
        // for the given context before it starts.
        Intent i = new Intent();
        i.setClass(context, PullHeaderH5Activity.class);
        i.putExtra("url", command.jumpUrl);
        i.putExtra("title", command.titleName);
        DeviceUtils.prepareIntent(i, context);
        context.startActivity(i);
    }

    @Override
    public void onContentUpdated(String wifiState) {
        if (pullToRefreshView != null) {
            pullToRefreshView.showWebViewTopTost("内容更新完成");
        }
    }

    public void openNativeOrRoute(H5RequestCommand command, Context context) {
        // A null URL is ignored. A URL starting with "na-" goes native, and only
        // "na-classification" is handled, so other "na-" URLs do nothing; any other URL opens as a
        // web page.
        if (command.jumpUrl == null) {
            return;
        }

        if (command.jumpUrl.startsWith("na-")) {
            if (command.jumpUrl.equals("na-classification")) {
                ServiceLocator.getInstance().routerService().openClassification(context);
            }
        } else {
            DialogHelper.openWebPage(context, command.titleName, command.jumpUrl, false);
        }
    }

    private static class FragmentEventHandler implements EventHandler {
        final WkCircleTabItemFragment fragment;

        FragmentEventHandler(WkCircleTabItemFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onEvent(final Event event) {
            // Events are dropped while the host activity is finishing; a null host activity does
            // not stop handling.
            if (fragment.hostActivity != null && fragment.hostActivity.isFinishing()) {
                return;
            }
            switch (event.getType()) {
                case 69:
                    try {
                        // Event 69 carries a URL string; a wrong data type is caught, and an empty
                        // URL is ignored.
                        String url = (String) event.getData();
                        if (!TextUtils.isEmpty(url)) {
                            if (fragment.agentWebView != null) {
                                fragment.agentWebView.loadUrl(url);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 112:
                // Both 112 and 113 carry a NotificationHelper whose counts are pushed into the
                // page; a wrong data type or a null payload is caught and printed.
                case 113:
                    try {
                        NotificationHelper status = (NotificationHelper) event.getData();
                        // The boolean isZan becomes 1 or 0 for the page's JSON.
                        fragment.updateCircleInfo(status.dynamicId, status.replyCount, status.zanCount, status.isZan ? 1 : 0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                case 63:
                    // Attaching the bridge is posted to the main thread, whatever thread
                    // dispatched event 63.
                    MainThreadHandler.post(new BridgeAttachTask(this));
                    break;
            }
        }
    }

    private String getPageUrl() {
        return pageUrl;
    }

    private void updateCircleInfo(String dynamicId, int totalComments, int zanCount, int isZan) {
        // Builds a payload such as {"dynamicId":"d1","replyCount":3,"zanCount":5,"isZan":1} and
        // passes it as the argument of the page's update function.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dynamicId", dynamicId);
        jsonObject.put("replyCount", totalComments);
        jsonObject.put("zanCount", zanCount);
        jsonObject.put("isZan", isZan);
        agentWebView.evaluateJavascriptByFunctionNameAndParam("window.updateCircleFollowedCircleInfo", jsonObject.toJSONString(), new JsValueCallback(this));
    }

    /**
     * Receives the script's return value and ignores it.
     */
    private static class JsValueCallback implements ValueCallback<String> {
        final WkCircleTabItemFragment fragment;

        JsValueCallback(WkCircleTabItemFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceiveValue(String value) {

        }
    }

    private void reportRetryClick() {
        // Records the retry statistic with action id 5027 and page 0.
        BdStatisticsService.getInstance().addAct("retry_onclick", "act_id", 5027, "page", 0);
    }

    private static class RetryClickListener implements View.OnClickListener {
        final WkCircleTabItemFragment fragment;

        RetryClickListener(WkCircleTabItemFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.activity_online_h5_empty_view) {
                boolean isConnected = NetworkUtils2.isNetworkAvailable(fragment.getActivity());
                if (isConnected) {
                    LoadState.loaded = true;
                    fragment.reportRetryClick();
                    fragment.loadContent();
                } else {
                    fragment.networkErrorView.setVisibility(View.GONE);
                    H5ShimmerLoadingView shimmerLoadingView = new H5ShimmerLoadingView(fragment.getActivity(), fragment.loadingText);
                    fragment.loadingLayout.removeAllViews();
                    fragment.loadingLayout.addView(shimmerLoadingView);
                    fragment.loadingLayout.setVisibility(View.VISIBLE);
                    shimmerLoadingView.startLoadingShort(new RetryAnimationEndCallback(this));
                }
            }
        }
    }

    /**
     * Runs when the offline retry shimmer ends: it empties and hides the loading layout and shows
     * the error view again, if both views still exist.
     */
    private static class RetryAnimationEndCallback implements H5LoadingView.AnimationEndCallBack {
        final RetryClickListener listener;

        RetryAnimationEndCallback(RetryClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAnimationEnd() {
            if (listener.fragment.loadingLayout != null && listener.fragment.networkErrorView != null) {
                listener.fragment.loadingLayout.removeAllViews();
                listener.fragment.loadingLayout.setVisibility(View.GONE);
                listener.fragment.networkErrorView.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
        // Installs the listener that decides, for each touch-down, whether parents may intercept
        // the gesture.
        hadesWebView.setOnTouchListener(new ScrollTouchListener(this));
    }

    private boolean isInScrollRange(float y) {
        // Returns true if y, in pixels, lies strictly inside any range. For example, at density 3
        // a range of 100 to 200 becomes 300 to 600 after truncation to int, so y 450 is inside
        // while y 600 is not; an empty map gives false.
        FragmentActivity activity = getActivity();
        if (scrollRanges != null && activity != null) {
            for (ScrollRange range : scrollRanges.values()) {
                DisplayMetrics metrics = DensityUtils2.getDisplayMetrics(activity);
                float minY = range.minY * metrics.density;
                float maxY = range.maxY * metrics.density;
                if (y > (int) minY && y < (int) maxY) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public void addScrollRange(int minY, int maxY, String tabName) {
        // Ranges with an empty or null tab name are dropped; the int bounds are stored unscaled.
        if (!TextUtils.isEmpty(tabName)) {
            ScrollRange scrollRange = new ScrollRange();
            scrollRange.minY = minY;
            scrollRange.maxY = maxY;
            scrollRanges.put(tabName, scrollRange);
        }
    }

    @Override
    public void setFromPage(String fromPage) {
        // Also copies fromPage into shared WKConfig, so other readers see the latest value set by
        // any caller.
        super.setFromPage(fromPage);
        WKConfig.getInstance().fromPage = fromPage;
    }

    public void onScrolled(int t) {
        // Only the tab named "发现" fires event 124. For example, t 400 with a getMaxY of 250 gives
        // 650, which is at least 600, so the event fires; it fires again on every scroll callback
        // while the sum stays at or above 600.
        if ("发现".equals(tabName) && pullToRefreshView != null && t + pullToRefreshView.getRefreshableView().getMaxY() >= 600) {
            EventDispatcher.getInstance().sendEvent(new Event(124, null));
        }
    }

    private static class ScrollTouchListener implements View.OnTouchListener {
        final WkCircleTabItemFragment fragment;

        ScrollTouchListener(WkCircleTabItemFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // event.getY is relative to the view, so the web view's scrollY is added to compare
            // content positions with the page-reported ranges.
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Inside a range, parents are asked not to intercept, so that region can
                    // handle its own gesture; elsewhere interception is allowed again.
                    if (fragment.isInScrollRange(y + fragment.hadesWebView.getScrollY())) {
                        fragment.hadesWebView.requestDisallowInterceptTouchEvent(true);
                    } else {
                        fragment.hadesWebView.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                // Lift releases the request; moves and other actions leave it as it was.
                case MotionEvent.ACTION_UP:
                    fragment.hadesWebView.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
            // Returning false lets the web view handle every touch normally.
            return false;
        }
    }

    /**
     * sslDecision persists across errors for this listener, which AgentWebView keeps through its
     * MultiPlayer.
     */
    private static class SslErrorTitleListener implements WebViewTitleListener {
        public MessageDialog sslDialog;

        /**
         * 0：弹框询问，1：继续访问，2：取消访问
         */
        public int sslDecision = 0;

        final WkCircleTabItemFragment fragment;

        SslErrorTitleListener(WkCircleTabItemFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void setTitle(String var) {

        }

        @Override
        public void setSSLError(final SslErrorHandler handler, final SslError error) {
            // Decision 1 reports the error and proceeds, and decision 2 cancels; both skip the
            // dialog. Decision 0 falls through to ask the user.
            try {
                switch (sslDecision) {
                    case 1:
                        if (error != null) {
                            AccountManager.getInstance().webService().reportSslError(error.getPrimaryError(), error.getCertificate().toString(), error.getUrl());
                        }
                        if (handler != null) {
                            handler.proceed();
                        }
                        return;
                    case 2:
                        if (handler != null) {
                            handler.cancel();
                        }
                        return;
                    default:
                }
                // An earlier dialog still showing is dismissed before the new one replaces it in
                // sslDialog.
                if (sslDialog != null && sslDialog.isShowing()) {
                    sslDialog.dismiss();
                }
                sslDialog = new MessageDialog(fragment.getActivity());
                sslDialog.setMessageText("当前网页不安全，是否继续访问？", "取消", "继续");
                sslDialog.setListener(new SslDialogCallback(this, handler, error));
                sslDialog.show();

            } catch (Throwable throwable) {
                // If building or showing the dialog throws, the request is cancelled.
                if (handler != null) {
                    handler.cancel();
                }
            }
        }

        @Override
        public void uploadWebError(int errorCode, String frameUrl) {
            Logger.log("pageLoadingError:" + errorCode);
            // Only error codes -12 and -2 reveal the error view; every code is logged.
            if (fragment.networkErrorView != null && (errorCode == -12 || errorCode == -2)) {
                fragment.networkErrorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Carries the handler and the error of the SSL event that opened the dialog, so the user's
     * choice resolves that request.
     */
    private static class SslDialogCallback implements MessageDialog.MsgDialogAllCallBack {
        final SslErrorTitleListener titleListener;
        final SslErrorHandler handler;
        final SslError error;

        SslDialogCallback(SslErrorTitleListener listener, SslErrorHandler handler, SslError error) {
            this.titleListener = listener;
            this.handler = handler;
            this.error = error;
        }

        @Override
        public void onNegativeClick() {
            // After a cancel, later SSL errors through this listener are cancelled without asking.
            titleListener.sslDecision = 2;
            if (handler != null) {
                handler.cancel();
            }
        }

        @Override
        public void onPositiveClick() {
            // Setting 0 means the next SSL error asks again rather than proceeding silently.
            titleListener.sslDecision = 0;
            if (error != null) {
                AccountManager.getInstance().webService().reportSslError(error.getPrimaryError(), error.getCertificate().toString(), error.getUrl());
            }
            if (handler != null) {
                handler.proceed();
            }
        }
    }

    /**
     * 加载内容
     */
    private void loadContent() {
        // Returns early unless the shared flag is set, which markLoaded or an online retry does.
        if (!LoadState.loaded) {
            return;
        }
        if (NetworkUtils2.isNetworkAvailable(getActivity())) {
            // Loads pageUrl, then tells DisplayUtils which pageTag started a load.
            agentWebView.loadUrl(getPageUrl());
            DisplayUtils.getInstance().onLoadUrl(pageTag);
        } else {
            // When offline it shows a short shimmer before the error view, the same way the retry
            // click does.
            networkErrorView.setVisibility(View.GONE);
            H5ShimmerLoadingView shimmerLoadingView = new H5ShimmerLoadingView(getActivity(), loadingText);
            loadingLayout.removeAllViews();
            loadingLayout.addView(shimmerLoadingView);
            loadingLayout.setVisibility(View.VISIBLE);
            shimmerLoadingView.startLoadingShort(new LoadAnimationEndCallback(this));
        }
    }

    private static class LoadAnimationEndCallback implements H5LoadingView.AnimationEndCallBack {
        final WkCircleTabItemFragment fragment;

        LoadAnimationEndCallback(WkCircleTabItemFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Runs after the offline shimmer in loadContent: it empties and hides the loading layout
         * and shows the error view, if both views exist.
         */
        @Override
        public void onAnimationEnd() {
            if (fragment.loadingLayout != null && fragment.networkErrorView != null) {
                fragment.loadingLayout.removeAllViews();
                fragment.loadingLayout.setVisibility(View.GONE);
                fragment.networkErrorView.setVisibility(View.VISIBLE);
            }
        }
    }

    private static class PageInfoRunnable implements Runnable {
        final WkCircleTabItemFragment fragment;

        PageInfoRunnable(WkCircleTabItemFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Binds and registers the web view with the bridge when this tab is selected; it does
            // nothing without a presenter and a bridge.
            if (fragment.presenter != null && fragment.presenter.bridge != null) {
                fragment.presenter.bridge.bindWebView(fragment.getWebView());
                fragment.presenter.bridge.registerWebView(fragment.hadesWebView);
            }
        }
    }

    /**
     * 标记为已加载
     */
    public void markLoaded() {
        // The flag lives on LoadState rather than on this fragment, so it is shared with any other
        // code that reads it.
        LoadState.loaded = true;
    }
}
