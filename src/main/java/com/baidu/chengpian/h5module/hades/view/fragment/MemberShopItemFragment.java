/*
 * Hosts one tab of a member shop H5 page in a pull-to-refresh web view, with a coloured background
 * view placed beneath it. getExtraData reads the tab id from the arguments. initWebView then
 * builds the refresh wrapper, takes the web view from it and styles the background by that tab id,
 * so the id has to be set before initWebView runs. While the page scrolls, translateBackground
 * moves the background with the content and passes the offset to an optional listener.
 * notifyWebParams sets the background's top margin from the page's "marginTop", but only when the
 * page is at its top. The public static access methods let RefreshListener and the task classes of
 * this package reach the fragment.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.hades.view.widget.PullToRefreshhadesWebView;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import component.toolkit.utils.CommonFunctionUtils;
import app.util5.TaskExecutor2;

import service.web.system.AgentWebView;

public class MemberShopItemFragment extends CommonHadesH5Fragment {
    // Titan hotfix hook; when set, it may take over any method below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Key in the arguments bundle that getExtraData reads the tab id from.
     */
    public static final String TAB_ID = "tab_id";
    public PullToRefreshhadesWebView refreshView;

    /**
     * These ids are compared with tabId. tabVipDay gets a solid colour background and a delayed,
     * script-driven refresh in RefreshListener. tab2 gets its own loading and retry views and an
     * immediate notifyWebParams(null). Any other id gets the default behaviour.
     */
    public static final String VIP_TAB_ID_1 = "tab1";
    public static final String VIP_TAB_ID_2 = "tab2";
    public static final String VIP_TAB_ID_3 = "tabVipDay";
    /**
     * Holds "" when the arguments have no tab id, so none of the constants match and every check
     * falls to its default branch.
     */
    public String tabId;
    /**
     * Created in initWebView and added to the layout before refreshView, so it draws underneath
     * the page. It is null until then, which translateBackground and notifyWebParams check for.
     */
    public View backgroundView;

    public MemberShopItemFragment() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    // Accessors used by the listener and task classes of this package.
    public static void accessCompleteRefresh(MemberShopItemFragment fragment) {
        fragment.completeRefresh();
    }

    public static void accessCompleteRefreshIfRefreshing(MemberShopItemFragment fragment) {
        fragment.completeRefreshIfRefreshing();
    }

    public static void accessTranslateBackground(MemberShopItemFragment fragment, float scrollY) {
        fragment.translateBackground(scrollY);
    }

    public static PullToRefreshhadesWebView accessRefreshView(MemberShopItemFragment fragment) {
        return fragment.refreshView;
    }

    public static String accessTabId(MemberShopItemFragment fragment) {
        return fragment.tabId;
    }

    public static void accessPostDelayedRefresh(MemberShopItemFragment fragment) {
        fragment.postDelayedRefresh();
    }

    public static HadesWebview accessWebView(MemberShopItemFragment fragment) {
        return fragment.webView;
    }

    public static HadesWebview accessWebViewToLoad(MemberShopItemFragment fragment) {
        return fragment.webView;
    }

    /**
     * The scroll offset is negated so the background moves up as the content moves up. For
     * example, scrollY 120 gives translationY -120. The listener receives the same raw offset, not
     * a fraction.
     */
    public final void translateBackground(float scrollY) {
        LogUtils2.log("----------------djkdjkjf----scrollY:" + scrollY);
        if (backgroundView != null) {
            backgroundView.setTranslationY(-scrollY);
        }
        if (onScrollListener != null) {
            onScrollListener.scroll(scrollY);
        }
    }

    /** Told how far the page has scrolled, each time it moves. */
    public interface OnScrollListener {
        void scroll(float progress);
    }

    /**
     * Stays null until setOnScrollListener is called; translateBackground skips it while null.
     */
    public OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /**
     * Loads url (the current page when empty) again. scrollToPackage asks the base camp page for
     * its package section, scrollToFeatured any other page for the anchor; refer names the caller
     * for the log.
     */
    public void reloadPage(String url, boolean scrollToPackage, boolean scrollToFeatured, String anchor, String refer) {
        // A non-empty url replaces jumpUrl, so a later call with an empty url reloads that same
        // address. If both are empty, nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            this.jumpUrl = url;
        }
        if (TextUtils.isEmpty(this.jumpUrl)) {
            return;
        }
        LogUtils2.log("----reloadPage--refer:" + refer);
        String target = this.jumpUrl;
        // The separator depends on whether jumpUrl already has a query. For example, "page?a=1"
        // with anchor "x" becomes "page?a=1&anchor=x", while "page" becomes "page?anchor=x".
        String separator = this.jumpUrl.contains("?") ? "&" : "?";
        // The base camp page ignores scrollToFeatured and every other page ignores
        // scrollToPackage. The extra parameter goes only into target; jumpUrl itself is left
        // unchanged, so the parameter is not carried into the next reload.
        if (isVipMemberBaseCamp()) {
            target = scrollToPackage ? this.jumpUrl + separator + "from_page=homepack" : this.jumpUrl;
        } else if (scrollToFeatured) {
            target = this.jumpUrl + separator + "anchor=" + anchor;
        }
        // These fields are set before loadUrl so they are already in place while the new load
        // runs.
        this.anchor = anchor;
        this.needScrollToPackage = false;
        this.needScrollToFeatured = false;
        this.mIsReloadPage = true;
        loadUrl(target);
    }

    /** The address the page was opened with. */
    public String getUrl() {
        return jumpUrl;
    }

    public static interface CallBack {
    }

    /**
     * If the hook returns a result, that object is returned instead. Otherwise the same bundle
     * becomes the fragment's arguments, and getExtraData later reads tab_id from it.
     */
    public static MemberShopItemFragment newInstance(Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65545, null, bundle);
            if (invokeL != null) {
                return (MemberShopItemFragment) invokeL.objValue;
            }
        }
        MemberShopItemFragment memberShopItemFragment = new MemberShopItemFragment();
        CommonFunctionUtils.parseUrl(bundle, "url");
        memberShopItemFragment.setArguments(bundle);
        return memberShopItemFragment;
    }

    public void setCallBack(CallBack callBack) {
        Interceptable interceptable = $ic;
        if (interceptable != null &&
                (interceptable.invokeL(1048733, this, callBack) != null)) {
            return;
        }
    }

    /**
     * Does nothing before initWebView has created refreshView, or when no pull is in progress.
     */
    public final void completeRefreshIfRefreshing() {
        if (refreshView != null && refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }
    }

    /**
     * refreshView is not checked here, so this must only be called after initWebView.
     */
    public final void completeRefresh() {
        refreshView.onRefreshComplete();
    }

    /**
     * RefreshListener calls this when there is no network. It hands the fragment to a
     * DelayedRefreshTask that runs 800 ms later on TaskExecutor2.
     */
    public final void postDelayedRefresh() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        TaskExecutor2.postDelayed(new DelayedRefreshTask(this), 800L);
    }


    @Override
    public void initWebView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048652, this) != null) {
            return;
        }
        // The web view is taken from the refresh wrapper, so webView is the scrolling view inside
        // the pull container and every later call on it acts on that inner view.
        addActOfInitWebView();
        refreshView = new PullToRefreshhadesWebView(mContext);
        // Only pulling down from the top starts a refresh; the pull-up callback in RefreshListener
        // has no action of its own.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setPullToRefreshOverScrollEnabled(false);
        refreshView.showVipLoadingTheme();
        refreshView.setOnRefreshListener(new RefreshListener(this));
        webView = refreshView.getRefreshableView();
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshView.setLayoutParams(layoutParams);

        refreshView.setOnScrollChangedListener(new MemberShopScrollListener(this));

        // Converting 0 dp gives a top margin of 0. notifyWebParams can change it later from page
        // data.
        int topMargin = DeviceUtils2.dpToPx(this.getContext(), 0.0F);
        RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lay.topMargin = topMargin;

        backgroundView = new View(this.getContext());
        // Adding backgroundView before refreshView puts it lower in the child order of the same
        // layout, so it draws behind the page.
        activityOnlineH5Layout.addView(backgroundView, lay);

        activityOnlineH5Layout.addView(refreshView);

        if (VIP_TAB_ID_3.equals(tabId)) {
            backgroundView.setBackgroundColor(getResources().getColor(R.color.color_ff5665));
        } else if (VIP_TAB_ID_2.equals(tabId)) {
            // For tab2 this runs once at setup with null params. Since marginTop then reads as 0,
            // the background margin is reset to 0 if the page is still at its top.
            notifyWebParams(null);
            backgroundView.setBackgroundResource(R.drawable.shape_top_round_bg_18_white);
        } else {
            backgroundView.setBackgroundResource(R.drawable.shape_top_round_bg_18_white);
        }

        H5LoadingView loadingView = new H5LoadingView(mContext);
        loadingLayout.removeAllViews();
        loadingLayout.addView(loadingView);
        H5Tools.getInstance().showLoadingStyle(loadingLayout, emptyView, webView);
        if (webView != null) {
            // A transparent page background lets backgroundView show through behind the page
            // content.
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void notifyWebParams(JSONObject params) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048676, this, params) != null) {
            return;
        }
        super.notifyWebParams(params);

        // The margin only changes while the page sits at scroll offset 0, so a scrolled page does
        // not shift the background. backgroundView is null before initWebView.
        if (backgroundView != null && Math.abs(webView.getScrollY()) <= 0) {
            int paramVal = 0;
            if (params != null) {
                // fastjson's getIntValue gives 0 when the key is missing. For example,
                // {"marginTop":20} gives a margin of dpToPxGlobal(20), and {} gives 0.
                paramVal = params.getIntValue("marginTop");
            }
            RelativeLayout.LayoutParams layoutParam2 = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();

            int marginTop = DeviceUtils2.dpToPxGlobal(paramVal);
            layoutParam2.topMargin = marginTop;
            backgroundView.setLayoutParams(layoutParam2);
        }

    }

    @Override
    public void getExtraData(Bundle arguments) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048637, this, arguments) != null) {
            return;
        }
        super.getExtraData(arguments);
        // Defaults to "" rather than null, so the equals checks on the constants are never made
        // against null.
        tabId = arguments.getString(TAB_ID, "");

    }

    public String getTabId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048644, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return tabId;
    }


    @Override
    public void initAgentWebView(CustomWebViewClient webViewClient) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048650, this, webViewClient) != null) {
            return;
        }
        // Wraps the webView created in initWebView, so initWebView must run before this.
        mAgentWeb = new AgentWebView(webView, webViewClient, new CustomChromeClient(), false, true);
    }

    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048651, this) != null) {
            return;
        }
        super.initViews();
    }


    @Override
    public void onLoadStart(String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048679, this, url) != null) {
            return;
        }
        LogUtils2.log("------onLoadStart------------------vipTabID:" + tabId);
        // tab2 skips the base start handling and shows its own H5LoadingView through H5Tools. All
        // other tabs use the base behaviour.
        if (VIP_TAB_ID_2.equals(tabId)) {
            addActOfPageStarted();
            H5LoadingView loadingView = new H5LoadingView(mContext);
            loadingLayout.removeAllViews();
            loadingLayout.addView(loadingView);
            H5Tools.getInstance().showLoadingStyle(loadingLayout, emptyView, webView);
        } else {
            super.onLoadStart(url);
        }
    }

    @Override
    public void onLoadFinish(boolean isSuccess, String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZL(1048678, this, isSuccess, url) != null) {
            return;
        }
        super.onLoadFinish(isSuccess, url);

    }

    @Override
    public void stopLoading() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048762, this) != null) {
            return;
        }
        super.stopLoading();
        // If a pull refresh is still animating when loading stops, a StopRefreshTask is posted to
        // run 800 ms later.
        if (refreshView != null && refreshView.isRefreshing()) {
            TaskExecutor2.postDelayed(new StopRefreshTask(this), 800L);
        }
    }

    @Override
    public void showNetTryLoadView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048758, this) != null) {
            return;
        }
        // tab2 shows a loading view in place of the base retry view. loadingLayout is checked for
        // null here before use.
        if (VIP_TAB_ID_2.equals(tabId)) {
            LogUtils2.log("--------showNetTryLoadView----------------vipTabID:" + tabId);
            H5LoadingView loadingView = new H5LoadingView(mContext);
            if (loadingLayout != null) {
                loadingLayout.removeAllViews();
                loadingLayout.addView(loadingView);
                loadingLayout.setVisibility(View.VISIBLE);
            }

        } else {
            super.showNetTryLoadView();
        }
    }
}
