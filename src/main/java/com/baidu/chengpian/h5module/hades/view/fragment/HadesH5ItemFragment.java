/*
 * Hosts one web page inside a fragment. setData or newInstance stores the URL, title and header
 * type from a Bundle. initViews then builds the web view, looks up the empty and loading views,
 * wraps everything in an AgentWebView and finally calls lazyInit. On lazy initialization the
 * fragment either shows the empty view when offline or loads the resolved URL. Load callbacks
 * toggle the loading and empty views through H5Tools, and lifecycle methods pause, resume, reload
 * and destroy the web view. Small classes in this package handle retry taps, banner touches and
 * JavaScript callbacks by reading this fragment's public fields directly.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.entity.JSPagerBannerDesc;
import com.baidu.chengpian.h5module.hades.view.HadesBaseFragment;
import com.baidu.chengpian.h5module.hades.view.activity.TabHadesH5Activity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.account.ServiceRegistry;
import app.h5.HtmlLoadManager;
import app.httpclient.HttpClientManager2;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import service.web.system.AgentWebView;

/**
 * h5页面的公用框架
 */
public class HadesH5ItemFragment extends HadesBaseFragment implements WebViewTitleListener {

    /** 页面url */
    public static final String PAGE_LOAD_URL = "url";

    /** 子页面的标题 */
    public static final String PAGE_TITLE = "child_title";

    /** header最外面布局类型 */
    public static final String HEADER_TYPE = "header_type";

    /** H5页面的根布局 */
    public RelativeLayout activityOnlineH5Layout;

    /** webview */
    public HadesWebview webView;

    /**用于缓存JS页面轮播广告图片状态*/
    public JSPagerBannerDesc mJsPageBannerDesc = new JSPagerBannerDesc();

    /** 加载进度 */
    public RelativeLayout loadingLayout;

    /** 空白页。点击重新加载 */
    public View emptyView;

    /**页面url*/
    public String mUrl;
    /**
     * Title returned by getPageTitle, read from the PAGE_TITLE bundle key.
     */
    public String mChildTitle;

    /**是否需要自动刷新页面*/
    public boolean mIsAutoReload;

    /**
     * Null until initViews runs; most callbacks check it before use.
     */
    public AgentWebView mAgentWeb;

    /**
     * Created as a field initializer so it already exists when initViews attaches it to emptyView.
     */
    public View.OnClickListener retryClickListener = new EmptyViewClickListener(this);

    public HadesH5ItemFragment() {
        
    }

    public static HadesH5ItemFragment newInstance(Bundle bundle) {
        HadesH5ItemFragment hadesH5ItemFragment = new HadesH5ItemFragment();
        hadesH5ItemFragment.setData(bundle);
        return hadesH5ItemFragment;
    }

    /**
     * Missing keys leave the URL and title null and the header type 0. A null bundle throws
     * NullPointerException.
     */
    public void setData(Bundle bundle) {
        mHeaderType = bundle.getInt(HEADER_TYPE);
        mUrl = bundle.getString(PAGE_LOAD_URL);
        mChildTitle = bundle.getString(PAGE_TITLE);
    }

    @Override
    public String getPageTitle() {
        return mChildTitle;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_classify_layout;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        super.initViews();
        activityOnlineH5Layout = (RelativeLayout) mContainer.findViewById(R.id.activity_online_h5_layout);
        emptyView = mContainer.findViewById(R.id.activity_online_h5_empty_view);
        emptyView.setOnClickListener(retryClickListener);
        loadingLayout = (RelativeLayout) mContainer.findViewById(R.id.loadingLayout);
        // The web view is created in code rather than inflated, and it is added to the root layout
        // so that it fills it.
        webView = new HadesWebview(mContext);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams streamLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(streamLayout);
        activityOnlineH5Layout.addView(webView);
        CustomWebViewClient customWebViewClient = new CustomWebViewClient();
        customWebViewClient.setTitleListener(this);
        setTitleListener(customWebViewClient);

        // The wrapper joins the web view with both clients and routes page-flow and bridge
        // callbacks back to this fragment.
        mAgentWeb = new AgentWebView(webView, customWebViewClient, new CustomChromeClient());
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);
        webView.setOnTouchListener(new WebViewTouchListener(this));

        // This call comes last because the load path in onLazyInitView needs the views and
        // mAgentWeb to exist already.
        lazyInit();
    }

    @Override
    public void onLoadStart(final String url) {
        LogUtils2.log("HADUS:----------\u6211\u7684\u5361\u5305-\u4e0b\u8f7d\u5238------------onLoadStart");
        // Tags the loading container, then hands the loading, empty and web views to H5Tools to
        // show the loading state.
        loadingLayout.setTag("finddoc_load_webview_flag");
        H5Tools.getInstance().showLoading(mContext, loadingLayout, emptyView, webView);
    }

    @Override
    public void onLoadFinish(final boolean isSuccess, final String url) {
        super.onLoadFinish(isSuccess, url);
        // Cancels any pending load timeout once the page finishes, whether or not it succeeded.
        if (mAgentWeb != null) {
            mAgentWeb.removeTimeoutHandler();
        }
        LogUtils2.log("HADUS:-----------\u6211\u7684\u5361\u5305-\u4e0b\u8f7d\u5238-----------onLoadFinish");
    }

    @Override
    public void onRefreshFinish() {
        LogUtils2.logWithTag("HADUS", "-------\u6211\u7684\u5361\u5305-\u4e0b\u8f7d\u5238----------onRefreshFinish");
    }

    @Override
    public void onProgressChanged(final int newProgress, final String url) {
    }

    /**
     * Does nothing for a null or empty URL. Otherwise it signals the start, resolves mUrl through
     * HttpClientManager2, loads the result and reports the header type to HtmlLoadManager.
     * initViews must have run first, because mAgentWeb is used here without a null check.
     */
    public void loadNetWorkData() {
        if (!TextUtils.isEmpty(mUrl)) {
            notifyStartLoadUrl();
            String realUrl = HttpClientManager2.getInstance().resolveUrl(mUrl);
            mAgentWeb.loadUrl(realUrl);
            HtmlLoadManager.getInstance().startLoadPage(mHeaderType);
            LogUtils2.logWithTag("HADUS:", "-------------------------url:" + mUrl);
        }
    }

    @Override
    public void stopLoading() {
        LogUtils2.log("HADUS:-----------\u6211\u7684\u5361\u5305-\u4e0b\u8f7d\u5238-----------stopLoading");
        // The views are only changed while the fragment is attached and visible.
        if (isAdded() && isVisible()) {
            H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
        }
    }

    @Override
    public void showErrorView() {
        LogUtils2.log("HADUS:----------\u6211\u7684\u5361\u5305-\u4e0b\u8f7d\u5238----showReloadPage--------showErrorView");
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
    }

    @Override
    public boolean notNeedRefrush() {
        return false;
    }

    @Override
    public void uploadWebError(final int errorCode, final String description) {
        LogUtils2.log("HADUS:----------\u6211\u7684\u5361\u5305-\u4e0b\u8f7d\u5238-----------uploadWebError");
        // Only bad-URL and host-lookup errors reveal the empty view. All other error codes are
        // only logged.
        if (emptyView != null && isAdded() && (errorCode == WebViewClient.ERROR_BAD_URL || errorCode == WebViewClient.ERROR_HOST_LOOKUP)) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAutoReload() {
        super.setAutoReload();
        // From now on every onResume reloads the page.
        mIsAutoReload = true;
        LogUtils2.log("HADUS:-----------\u6211\u7684\u5361\u5305-\u4e0b\u8f7d\u5238-----------setAutoReload");
    }

    /**
     * 将界面显示的位置信息传入设置
     *
     * @param top 顶部距离屏幕顶部的px
     * @param bottom 底部距离屏幕顶部的px
     */
    @Override
    public void getElementPosition(final int top, final int bottom, final String bannerContent) {
        // Example: top 100 and bottom 260 give a height of 160, so the stored bottom is 100 + 160
        // = 260, the same as the bottom passed in. WebViewTouchListener later multiplies this
        // stored bottom by the screen density.
        int bannerHeight = bottom - top;
        mJsPageBannerDesc.setTop(top);
        mJsPageBannerDesc.setBottom(top + bannerHeight);
    }

    @Override
    public WKTextView getFortuneTextView() {
        return null;
    }

    @Override
    public void showCommonPopup(String type, String content) {
        // Only the sendVoucher type is handled. Its content becomes the JavaScript function that
        // runs when the request succeeds.
        if ("sendVoucher".equals(type)) {
            ServiceRegistry.getInstance().getReaderManager().sendVoucher(getActivity(), new JsCommandCallback(this, content));
        }
    }

    @Override
    public void showNativeRightBtn(H5RequestCommand h5RequestCommand) {
        // Acts only when the host activity is a TabHadesH5Activity, since only that activity can
        // show the right button.
        if (mContext != null && mContext instanceof TabHadesH5Activity) {
            ((TabHadesH5Activity) mContext).showRightBtnView(h5RequestCommand);
        }
    }

    /**
     * get web view
     *
     * @return webview
     */
    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        // 开始加载网页数据
        if (getActivity() == null) {
            return;
        }

        // When offline, the empty view is shown instead of a load, so a tap on it can retry later.
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        } else {
            loadNetWorkData();
        }
    }

    @Override
    public void onResume() {
        // The web view resumes before super, and the page reloads only after setAutoReload has
        // been called.
        if (webView != null) {
            webView.onResume();
        }
        if (mIsAutoReload && mAgentWeb != null) {
            mAgentWeb.reload();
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
    public void onDestroy() {
        // mAgentWeb is destroyed first, and then H5Tools tears down the web view together with its
        // parent layout.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        H5Tools.getInstance().destroyWebView(webView, activityOnlineH5Layout);
    }

    @Override
    public void onDestroyView() {
        // Cancels the timeout and hides the loading state before the view hierarchy is torn down.
        if (mAgentWeb != null) {
            mAgentWeb.removeTimeoutHandler();
        }
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
        super.onDestroyView();
    }

    @Override
    public void onJsCallback(final String function, final String status, final String response) {
        // Without a host activity there is no UI thread to post to, so the callback is dropped.
        if (mContext == null) {
            return;
        }
        // The evaluation is posted to the activity's UI thread and is not run inline.
        mContext.runOnUiThread(new JsEvaluateRunnable(this, function, status, response));
    }

    public void setTitleListener(final CustomWebViewClient customWebViewClient) {

    }

    @Override
    public void setSSLError(final SslErrorHandler handler, final SslError error) {

    }

    /**
     * 刷新
     */
    public void refreshWebView() {
        // Does nothing before initViews has created the wrapper.
        if (mAgentWeb != null) {
            mAgentWeb.reload();
        }
    }

    private void reportRetryClick() {
        // Sends the retry_onclick statistics event with fixed parameters.
        BdStatisticsService.getInstance().sendEvent("retry_onclick", "act_id", 5027, "page", 0);
    }

    /**
     * A static entry point that lets EmptyViewClickListener trigger the private retry report.
     */
    public static void triggerRetry(HadesH5ItemFragment fragment) {
        fragment.reportRetryClick();
    }
}
