/*
 * Hosts one feed tab as a web page: setData or updateData copy a label tag's fields, and
 * onLazyInitView inflates the stub, wraps a new HadesWebview in an AgentWebView and loads either
 * the recommend home URL or a doc-list URL built from pageUrl, docId and feedType. Loading is
 * gated by the shared static WebLoadState.shouldLoad flag and by network availability; without a
 * network the empty view, sometimes after a short shimmer, stands in for the page. The page
 * reports element ranges in dp through getElementPosition, and FragmentWebTouchListener tests
 * touches against them through isWebSlideBound. Login changes, events 63 and 69 and JavaScript
 * callbacks reach the page through small listener and runnable classes that read this fragment's
 * fields through its static accessors. Registrations made in onLazyInitView are undone in
 * onDestroyView, and the web views are destroyed in onDestroy.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.find.bean.FindDocLabelBean;
import com.baidu.chengpian.h5module.find.ui.NestedScrollLayout;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.hades.view.widget.PullToRefreshNestedView;
import com.baidu.chengpian.h5module.view.activity.PullHeaderH5Activity;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.h5servicecomponent.widget.H5ShimmerLoadingView;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.chengpian.uniformcomponent.utils.ChannelHelper;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;

import ue.ReaderStatistics;
import ue.UrlConstants;

import flags.WebLoadState;

import ReaderServices.MainThreadHandler;

import java.util.HashMap;
import java.util.Map;

import account.AccountManager;

import services.ServiceLocator;

import service.web.system.AgentWebView;

import app.h5.H5Navigator;
import helper.PageLoadTracker;

import app.base.ScrollListener;
import app.httpclient.HttpClientManager2;
import hades.HadesHelper;

import tab.TabChangeHost;


import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

/**
 * 描述：首页的Fragment
 */

public class FindDocItemFragment extends HadesBaseFragment implements TabChangeHost.OnTabSelectedListener, ILoginListener {

    /**
     * Copied from the label tag by setData and updateData; pageUrl picks between the recommend
     * home URL and the doc-list URL in getLoadUrl, and pageName also feeds titles and statistics.
     */
    public String feedType, docId, docStatus, pageName, pageUrl;
    public HadesWebview webView;
    public RelativeLayout webContainer;

    public ViewStub stubView;
    public PullToRefreshNestedView refreshView;
    public NetworkErrorView emptyView;
    /**
     * Maps each tag reported by the page to its vertical dp range; it is created only in setData,
     * so it stays null for an instance built without it, which isWebSlideBound treats as no range.
     */
    public Map<String, ElementRange> elementRanges;
    public AgentWebView agentWebView;
    /**
     * Cleared whenever loadNetWorkData starts a load; nothing in this class sets it to true.
     */
    public boolean needsReload;
    /**
     * Forwards only the vertical scroll offset to onScrollChange, which does nothing in this
     * class.
     */
    public ScrollListener scrollListener = (scrollX, scrollY) -> onScrollChange(scrollY);
    /**
     * Kept in a field so the same instance that onLazyInitView registers for events 63 and 69 can
     * be removed in onDestroyView.
     */
    public EventHandler eventHandler = new FragmentEventHandler(this);
    /**
     * Retries the load or replays a short shimmer when the empty view is tapped, depending on
     * network state.
     */
    public View.OnClickListener emptyClickListener = new FragmentEmptyViewClickListener(this);
    /**
     * Set once in setData to "1" for recommend pages and "2" otherwise, and handed to every
     * shimmer loading view; updateData does not recompute it.
     */
    public String sourceType;
    public WKTextView labelView;
    /**
     * Stored only by updateData; setData reads the tag's fields but leaves this null.
     */
    public FindDocLabelBean.ItemTag itemTag;
    /** The tab position this page stands at. */
    public int position;
    /**
     * Created with the fragment so the login and refresh runnables always find a helper; each of
     * them still checks the helper's bridge for null.
     */
    public HadesHelper hadesHelper = new HadesHelper();

    public FindDocItemFragment() {
        super();
    }

    // Accessors used by the listener classes of this fragment
    public static BaseFragmentActivity getActivityForEvent(FindDocItemFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getActivityForFinish(FindDocItemFragment fragment) {
        return fragment.mContext;
    }

    public static HadesWebview getWebViewOf(FindDocItemFragment fragment) {
        return fragment.webView;
    }

    public static AgentWebView getAgentWebViewOf(FindDocItemFragment fragment) {
        return fragment.agentWebView;
    }

    public static void invokeRetryStatistic(FindDocItemFragment fragment) {
        fragment.retryStatistic();
    }

    public static void invokeLoadNetWorkData(FindDocItemFragment fragment) {
        fragment.loadNetWorkData();
    }

    public static NetworkErrorView getEmptyViewOf(FindDocItemFragment fragment) {
        return fragment.emptyView;
    }

    public static String getSourceTypeOf(FindDocItemFragment fragment) {
        return fragment.sourceType;
    }

    /**
     * Expects y in web content coordinates, that is the touch y plus the web view's scroll offset,
     * as FragmentWebTouchListener passes it.
     */
    public static boolean isInWebSlideRange(FindDocItemFragment fragment, float curY) {
        return fragment.isWebSlideBound(curY);
    }

    /**
     * itemTag must be non-null because setData reads its fields directly.
     */
    public static FindDocItemFragment newInstance(FindDocLabelBean.ItemTag itemTag, int position, PullToRefreshNestedView refreshView){
        FindDocItemFragment fragment = new FindDocItemFragment();
        fragment.setData(itemTag, position, refreshView);
        return fragment;
    }

    public void setData(FindDocLabelBean.ItemTag itemTag, int position, PullToRefreshNestedView refreshView) {
        this.position = position;
        this.feedType = itemTag.type;
        this.docId = itemTag.id;
        this.docStatus = itemTag.status;
        this.pageName = itemTag.name;
        this.pageUrl = itemTag.url;
        this.refreshView = refreshView;
        elementRanges = new HashMap<>();
        // Must stay after pageUrl is assigned, since isFindRecomd reads it to choose the source
        // type.
        this.sourceType = isFindRecomd()? "1": "2";
    }

    public void updateData(FindDocLabelBean.ItemTag itemTag) {
        this.feedType = itemTag.type;
        this.docId = itemTag.id;
        this.docStatus = itemTag.status;
        this.pageName = itemTag.name;
        this.pageUrl = itemTag.url;
        this.itemTag = itemTag;
        // Only raises the shared load flag; the new URL is fetched on the next loadNetWorkData
        // call, and position and sourceType keep their old values.
        WebLoadState.shouldLoad = true;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_find_item_layout_stub;
    }

    @Override
    public String getPageTitle() {
        // Rewrites the stored pageName, not just the returned title, so after the first call
        // pageName holds the second label and the statistics that read pageName see it too.
        if ("推荐".equals(pageName)) {
            pageName = "热门";
        }
        return pageName;
    }

    @Override
    public void sendDislikeDocId(String docId) {
    }

    @Override
    public void getElementPosition(int startDp, int endDp, String tag) {
        // An empty or null tag is dropped and a repeated tag replaces its earlier range; values
        // stay in dp until isWebSlideBound scales them to pixels.
        if (!TextUtils.isEmpty(tag)) {
            ElementRange range = new ElementRange();
            range.startDp = startDp;
            range.endDp = endDp;
            elementRanges.put(tag, range);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void initViews() {
        super.initViews();
        // Only the stub is found here; its layout is inflated in onLazyInitView, so views inside
        // it cannot be looked up yet.
        stubView = mContainer.findViewById(R.id.find_doc_item_stub);
        lazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (agentWebView != null){
            // Stops the load timeout so it cannot fire after the views are gone.
            agentWebView.removeTimeoutHandler();
        }
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
        EventDispatcher.getInstance().removeEventHandler(63, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(69, eventHandler);
        ServiceLocator.getInstance().getLoginService().removeLoginListener(this);
        if (webView != null) {
            // removeAllViews on the parent drops every child of the container, not only the web
            // view, before the web view's own children are removed.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeAllViews();
                webView.removeAllViews();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agentWebView != null) {
            // The agent is destroyed before H5Tools destroys the web view it wraps.
            agentWebView.destroy();
        }
        H5Tools.getInstance().destroyWebView(webView, webContainer);
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        // Without an activity nothing is built, so webView, agentWebView and the views inside the
        // stub stay null.
        if (getActivity() == null) {
            return;
        }
        try {
            // Must come first: the label, container, empty view and loading layout are looked up
            // below only after the stub's layout exists.
            stubView.inflate();
            EventDispatcher.getInstance().addEventHandler(63, eventHandler);
            EventDispatcher.getInstance().addEventHandler(69, eventHandler);

            labelView = mContainer.findViewById(R.id.label);
            initLabel(false);
            webView = new HadesWebview(mContext);
            ((NestedScrollLayout) refreshView.getRefreshableView()).setRefreshing(0.0F);
            CustomWebViewClient webViewClient = new CustomWebViewClient();
            // The title listener is attached to the client before the client goes into
            // AgentWebView.
            setTitleListener(webViewClient);
            agentWebView = new AgentWebView(webView, webViewClient, new CustomChromeClient(), true);
            if (isFindRecomd()) {
                webView.setTag(UrlConstants.RECOMMEND_PATH);
            }
            agentWebView.setWebFlow(this);
            agentWebView.setBridge2View(this);

            webContainer = mContainer.findViewById(R.id.activity_online_h5_layout);
            emptyView = mContainer.findViewById(R.id.activity_online_h5_empty_view);
            emptyView.setOnClickListener(emptyClickListener);
            loadingLayout = mContainer.findViewById(R.id.loadingLayout);
            //设置webview的一些属性
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            webView.setVerticalScrollBarEnabled(false);
            webView.setOnScrollChangedCallback(scrollListener);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(lp);
            webContainer.addView(webView);
            webViewSetOnTouchListener();
            // With no network the empty view shows at once and the load flag is left unchanged;
            // otherwise the flag is raised first because loadNetWorkData does nothing while it is
            // false.
            if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
                H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
            } else {
                setWebViewLoadFlag();
                loadNetWorkData();
            }
            // Registered after the web view exists and removed again in onDestroyView.
            ServiceLocator.getInstance().getLoginService().addLoginListener(this);
            doVideoBuryPoint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void webViewSetOnTouchListener(){
        webView.setOnTouchListener(new FragmentWebTouchListener(this));
    }

    /**
     * Scales each dp range by the screen density, truncates both ends to whole pixels and tests
     * curY strictly between them. Example: density 3.0 with startDp 100 and endDp 200 gives 300 to
     * 600, so curY 450 matches and 300 or 600 does not. A range whose start is not below its end
     * never matches.
     */
    private boolean isWebSlideBound(float curY) {
        FragmentActivity activity = getActivity();
        if(elementRanges == null || activity == null) {
            return false;
        }
        for(ElementRange range : elementRanges.values()) {
            DisplayMetrics displayMetrics = DensityUtils2.getDisplayMetrics(activity);
            float endDpi = range.endDp * displayMetrics.density;
            float startDpi = range.startDp * displayMetrics.density;
            if(curY > (int) startDpi && curY < (int) endDpi) {
                return true;
            }
        }
        return false;
    }


    /**
     * Records the pull statistic, scrolls to the top, then asks the page to reload itself through
     * its own JavaScript function instead of reloading the URL; webView is used before any null
     * check.
     */
    public void webViewPullToRefresh() {
        BdStatisticsService.getInstance().addAct("find_doc_pull_to_refresh",
                "act_id", 6076,
                "type", pageName, "type1", docId, "type2", feedType);
        Logger.log(getPageTitle() + "---------刷新");
        webView.scrollTo(0, 0);
        if (agentWebView == null){
            return;
        }
        agentWebView.loadUrl("javascript:window.pullToReLoadFindDoc();");
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    public void onScrollChange(int scrollY) {
    }


    @Override
    public boolean notNeedRefrush() {
        return false;
    }

    /** 刷新页面 */
    public void refreshPage() {
        // Same page-side reload as webViewPullToRefresh, but without the statistic and ending the
        // pull-refresh UI first; it returns quietly when either view is missing.
        if (webView == null || refreshView == null){
            return;
        }
        webView.scrollTo(0, 0);
        refreshView.onRefreshComplete();
        if (agentWebView == null){
            return;
        }
        agentWebView.loadUrl("javascript:window.pullToReLoadFindDoc();");
    }

    public void setWebViewLoadFlag() {
        WebLoadState.shouldLoad = true;
    }

    /**
     * Loads only while the shared flag is set, and does not clear it. Online, the URL from
     * getLoadUrl goes through HttpClientManager2.resolveUrl and the tracker records this tab's
     * position. Offline, the empty view is hidden, a short shimmer plays, and
     * FragmentLoadingAnimationEndListener shows the empty view again when it ends.
     */
    private void loadNetWorkData() {
        if (WebLoadState.shouldLoad) {
            if (NetworkUtils2.isNetworkAvailable(getActivity())) {
                String url = getLoadUrl();
                url = HttpClientManager2.getInstance().resolveUrl(url);
                needsReload = false;
                // agentWebView must already exist; onLazyInitView creates it before its first call
                // here.
                agentWebView.loadUrl(url);

                PageLoadTracker.getInstance().onPageLoad(position);

            } else {
                emptyView.setVisibility(View.GONE);
                H5ShimmerLoadingView loadingView = new H5ShimmerLoadingView(getActivity(), sourceType);
                loadingLayout.removeAllViews();
                loadingLayout.addView(loadingView);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingView.startLoadingShort(new FragmentLoadingAnimationEndListener(this));
            }
        }
    }

    /**
     * Non-recommend pages get a query built from the raw fields with no encoding: pageUrl "list",
     * docId "12" and feedType "3" give BASE_URL + "list?sId=12&sType=3".
     */
    private String getLoadUrl() {
        if (isFindRecomd()) {
            return getHomePageUrl();
        } else {
            return UrlConstants.BASE_URL + pageUrl + "?sId=" + docId + "&sType=" + feedType;
        }
    }

    private String getHomePageUrl() {
        // The channel and the account's common parameter string are appended as they come, giving
        // BASE_URL + pageUrl + "?from=" + channel + "&" + common params.
        return UrlConstants.BASE_URL + pageUrl + "?from=" + ChannelHelper.getInstance(mContext).getChannel() + "&"
                + AccountManager.getInstance().getParamsService().getCommonParams();
    }

    @Override
    public void openBook(H5RequestCommand command) {
        // The base class opens the book; this override only adds the step record and the jump
        // statistic, which reads shared ReaderStatistics fields.
        super.openBook(command);
        ReaderStatistics.recordStep("首页打开一本书点击跳转-openbook方式");
        BdStatisticsService.getInstance().addAct("find_doc_jump_to_doc_core",
                "act_id", 6313,
                "na_url", "index",
                "na_url_param", "",
                "na_refer", ReaderStatistics.referSource,
                "na_refer_param", ReaderStatistics.referParam,
                "step", ReaderStatistics.stepCount,
                "action", "jump",
                "doc_id", command.docID,
                "visit_id", ReaderStatistics.visitId);
    }

    @Override
    public void openWeb(H5RequestCommand command) {
        if (command != null) {
            // Types 0 and 2 share one path split by isFromTopic, while 1, 3 and 4 each open a
            // different H5 screen through H5Navigator; a null command or any other type does
            // nothing.
            switch (command.openType) {
                case 0:
                case 2:
                    if (command.isFromTopic) {
                        jumpH5Topic(command, mContext);
                    } else {
                        jumpUrlAction(command, mContext);
                    }
                    break;
                case 1:
                    H5Navigator.startUrlH5(mContext, command.titleName, command.jumpUrl, false);
                    break;
                case 3:
                    H5Navigator.startNewsH5(mContext, command.jumpUrl, command.titleName, 100);
                    break;
                case 4:
                    H5Navigator.startTmH5(mContext, command.titleName, command.jumpUrl, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the topic screen with the jump URL and title passed as the "url" and "title" extras.
     */
    public void jumpH5Topic(H5RequestCommand command, Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PullHeaderH5Activity.class);
        intent.putExtra("url", command.jumpUrl);
        intent.putExtra("title", command.titleName);
        DeviceUtils.prepareIntent(intent, context);
        context.startActivity(intent);
    }

    public void jumpUrlAction(H5RequestCommand command, Context context) {
        String url = command.jumpUrl;
        if (null == url) {
            return;
        }
        // URLs starting with "na-" go to native screens, and only the exact value
        // na-classification opens one; any other na- URL is ignored. Everything else opens as an
        // H5 page.
        if (url.startsWith("na-")) {
            if (command.jumpUrl.equals("na-classification")) {
                ServiceLocator.getInstance().getJumpService().openClassification(context);
            }
        } else {
            H5Navigator.startUrlH5(context, command.titleName, command.jumpUrl, false);
        }
    }

    /** 显示空页面错误的情况 */
    @Override
    public void showErrorView() {
        Logger.d("hades", "-----------showErrorView:");
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
    }

    public void isLogin() {
        hadesHelper.syncLoginState(webView);
    }


    private void doVideoBuryPoint() {
        // Statistics fire only for the tab at position 100 whose pageName equals the fixed label;
        // pageName must be non-null there.
        if (position == 100) {
            Logger.d("FindDocItemFragment", "统计首页视频 精品课程---PV---");
            if (pageName.equals("精品课程")) {
                BdStatisticsService.getInstance().addAct("6640",
                        "act_id", 6640,
                        "page", "homeFeedVideo");
                BdStatisticsService.getInstance().report("6634");
            }
        }
    }

    private void setTitleListener(CustomWebViewClient client){
        client.setTitleListener(new FragmentWebViewListener(this));
    }

    @Override
    public View getScrollableView() {
        return webView;
    }

    @Override
    public String onExtraBridge(String method, String params, boolean resultCode,
                                String urlCallBack, String errorTip, JSONObject bridgeObject) {
        // Returns null for every extra bridge method, so none is handled here.
        return null;
    }

    private void retryStatistic() {
        BdStatisticsService.getInstance().addAct("retry_onclick",
                "act_id", 5027,
                "page", 0);
    }

    @Override
    public void sendReloadText(String text) {
        // Shows a fixed completion message; the text passed in is not used.
        if (refreshView != null) {
            refreshView.showWebViewTopTost("内容更新完成");
        }
    }

    @Override
    public void onRefreshFinish() {
        Logger.d("首页", "-----------------onRefreshFinish");
    }

    @Override
    public void onJsCallback(String script, String callbackName, String extra) {
        // Posts to the UI thread because WebView calls must run there; if mContext is null the
        // callback is dropped.
        Activity activity = mContext;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new FragmentJsEvaluateRunnable(this, script, callbackName, extra));
    }

    @Override
    public void onLoadFinish(boolean success, String url) {
        // The timeout is cleared on both success and failure.
        if (agentWebView != null) {
            agentWebView.removeTimeoutHandler();
        }
        Logger.log("HADUS:" + "----------------------onLoadFinish");

    }

    @Override
    public void onLoadStart(String url) {
        Logger.log("HADUS:----------------------onLoadStart");
        // Every page start lays the shimmer over the web view; stopLoading dismisses it when no
        // pull-refresh is running.
        H5Tools.getInstance().showShimmerLoading(mContext, loadingLayout, emptyView, webView, sourceType);
    }

    @Override
    public void exeRoute(JSONObject routeObject, String routeName, String routeParams) {
        super.exeRoute(routeObject, routeName, routeParams);
    }

    @Override
    public void exeRoute(String route, String routeName, String routeParams) {
        super.exeRoute(route, routeName, routeParams);
    }

    @Override
    public void enableRefresh() {
        // Ends a running pull-refresh only while the fragment is attached and visible.
        if (isAdded() && isVisible()) {
            if (refreshView != null && refreshView.isRefreshing()) {
                refreshView.onRefreshComplete();
            }
        }
    }

    @Override
    public void showFeedLoading() {
        if (refreshView != null) {
            refreshView.autoOpenScrollToRefrush();
        }
    }

    @Override
    public void stopLoading() {
        if (refreshView == null) {
            return;
        }
        // During a pull-refresh the indicator closes with a delay and the loading overlay stays;
        // otherwise refresh ends at once and the overlay is dismissed. Nothing happens while the
        // fragment is detached or hidden.
        if (isAdded() && isVisible()) {
            if (refreshView.isRefreshing()) {
                refreshView.onRefreshCompleteDelay();
            } else {
                refreshView.onRefreshComplete();
                Logger.d("首页", "-----------------stopLoading");
                H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
            }
        }
    }

    @Override
    public void showReloadPage(String description) {
        super.showReloadPage(description);
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        // emptyView must be non-null, which holds only after onLazyInitView has run.
        emptyView.setErrorData(description);
    }

    @Override
    public void onProgressChanged(int newProgress, String url) {
        // Full progress ends a running pull-refresh; lower values are ignored.
        if (newProgress == 100) {
            if (refreshView != null && refreshView.isRefreshing()) {
                refreshView.onRefreshComplete();
            }
        }
    }

    public void refreshLoginView() {
        if (webView != null) {
            webView.requestFocus();
        }
    }

    @Override
    public void onResume() {
        // The web view is resumed and paused along with the fragment; it is null until
        // onLazyInitView runs, hence the checks.
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onLoginSuccess(int statusCode) {
        // Login and logout both post a runnable that tells the page through the helper's bridge
        // that the login state changed; the logout one is posted with no delay as well.
        MainThreadHandler.post(new FragmentRefreshRunnable(this));
    }

    @Override
    public void onLogoutSuccess() {
        MainThreadHandler.post(new FragmentDelayedRefreshRunnable(this));
    }

    @Override
    public void onLoginFailed() {
    }

    public boolean isFindRecomd() {
        // True for either recommend path; a null pageUrl gives false.
        return UrlConstants.RECOMMEND_PATH.equals(pageUrl)|| UrlConstants.RECOMMEND_PATH_ALT.equals(pageUrl) ;
    }

    private void initLabel(boolean isLabel){
        // Hides the label on every call, whatever isLabel is.
        labelView.setVisibility(View.GONE);
    }

    /**
     * A vertical span in dp as reported by the page; isWebSlideBound converts it to pixels.
     */
    public static class ElementRange {
        public float startDp;
        public float endDp;

    }
}
