/*
 * Shows one VIP category as a web page in a Hades web view. setData builds the page path from the
 * category, and initViews creates the web view inside the layout's container and wires the web
 * clients, the retry listener and the touch listener. The lazy-init hook then either loads the
 * page or, when offline, shows the error view. The public view fields are shared with the helper
 * listeners in this package, which toggle the loading, error and web views. Teardown removes the
 * timeout handler when the view is destroyed and destroys the web view when the fragment is
 * destroyed.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.classification.model.bean.VipCategoryItem;
import com.baidu.chengpian.h5module.hades.entity.JSPagerBannerDesc;
import com.baidu.chengpian.h5module.hades.view.HadesBaseFragment;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.config3.ApiConfig;
import app.httpclient.HttpClientManager2;
import app.h5.HtmlLoadManager;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

import service.web.system.AgentWebView;

public class VipClassifyItemFragment extends HadesBaseFragment {
    public AgentWebView agentWebView;
    public String pageUrl;
    public String pageTitle;
    public HadesWebview hadesWebView;
    public RelativeLayout loadingLayout;
    public RelativeLayout webContainer;
    public NetworkErrorView emptyErrorView;
    /**
     * Created eagerly so that ScrollInterceptListener has an object to read before the page
     * reports any banner position.
     */
    public JSPagerBannerDesc bannerDesc = new JSPagerBannerDesc();

    /**
     * One instance per fragment; initViews attaches it to the error view.
     */
    public View.OnClickListener retryClickListener = new RetryClickListener(this);

    /**
     * 上报重新加载的点击事件
     */
    void reportRetryClick() {
        BdStatisticsService.getInstance().sendEvent("retry_onclick", "act_id", 5027, "page", 0);
    }

    /**
     * The data is applied at creation, so pageUrl and pageTitle are set before any load.
     */
    public static VipClassifyItemFragment newInstance(VipCategoryItem.VipDataEntity data) {
        VipClassifyItemFragment fragment = new VipClassifyItemFragment();
        fragment.setData(data);
        return fragment;
    }

    public void setData(VipCategoryItem.VipDataEntity data) {
        // With null data nothing is assigned, and pageUrl and pageTitle stay null.
        if (data != null) {
            final String cid1 = data.mId;
            pageTitle = data.mTitle;

            StringBuilder sb = new StringBuilder();
            sb.append(ApiConfig.ApiEndpoints.searchVipPath);
            sb.append("cid1=");
            sb.append(cid1);

            // Extra query text follows an ampersand only when present. For example, id 12 with
            // data "a=1" gives the search path plus "cid1=12&a=1".
            if (!TextUtils.isEmpty(data.data)) {
                sb.append("&");
                sb.append(data.data);
            }

            pageUrl = sb.toString();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_classify_layout;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        super.initViews();

        // The views are looked up in mContainer, so the base initViews call above must run first.
        webContainer = (RelativeLayout) mContainer.findViewById(R.id.activity_online_h5_layout);
        emptyErrorView = (NetworkErrorView) mContainer.findViewById(R.id.activity_online_h5_empty_view);
        emptyErrorView.setOnClickListener(retryClickListener);
        loadingLayout = (RelativeLayout) mContainer.findViewById(R.id.loadingLayout);

        // The web view is built in code and fills the container through MATCH_PARENT layout
        // parameters.
        hadesWebView = new HadesWebview(mContext);
        hadesWebView.setVerticalScrollBarEnabled(false);
        hadesWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        hadesWebView.setLayoutParams(params);
        webContainer.addView(hadesWebView);

        CustomWebViewClient client = new CustomWebViewClient();
        client.setTitleListener(new WebViewListener(this));

        CustomChromeClient chromeClient = new CustomChromeClient();

        // AgentWebView ties the web view to both clients, and the fragment passes itself as the
        // flow and bridge target.
        agentWebView = new AgentWebView(hadesWebView, client, chromeClient);
        agentWebView.setWebFlow(this);
        agentWebView.setBridge2View(this);

        hadesWebView.setOnTouchListener(new ScrollInterceptListener(this));
        // Called last, so every view and the AgentWebView exist before lazy loading uses them.
        lazyInit();
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        // Without an activity, the network check cannot run, so nothing is loaded or shown.
        if (getActivity() == null) {
            return;
        }

        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            H5Tools.getInstance().showEmptyView(loadingLayout, emptyErrorView);
        } else {
            loadNetWorkData();
        }
    }

    @Override
    public String getPageTitle() {
        return pageTitle;
    }

    @Override
    public WebView getWebView() {
        return hadesWebView;
    }

    /**
     * Also called by RetryClickListener. The full URL is the home host plus pageUrl, resolved
     * through HttpClientManager2 before loading.
     */
    void loadNetWorkData() {
        notifyStartLoadUrl();
        String url = ApiConfig.ApiEndpoints.sanHomeUrl + pageUrl;
        agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(url));
        HtmlLoadManager.getInstance().startLoadPage(mHeaderType);
    }

    @Override
    public void onProgressChanged(int progress, String url) {

    }

    @Override
    public void onLoadStart(String url) {
        H5Tools.getInstance().showLoading(mContext, loadingLayout, emptyErrorView, hadesWebView);
    }

    @Override
    public void onLoadFinish(boolean isCallbackError, String jsonParameter) {
        super.onLoadFinish(isCallbackError, jsonParameter);
        if (agentWebView != null) {
            agentWebView.removeTimeoutHandler();
        }
    }

    @Override
    public void stopLoading() {
        // Loading is dismissed only while the fragment is attached and visible.
        if (isAdded() && isVisible()) {
            H5Tools.getInstance().dismissLoading(loadingLayout, emptyErrorView);
        }
    }

    @Override
    public void onJsCallback(final String jsMethod, final String jsArg1, final String jsArg2) {
        if (mContext == null) {
            return;
        }

        // The callback is handed to JsCallbackRunnable on the UI thread; with no context it is
        // dropped.
        mContext.runOnUiThread(new JsCallbackRunnable(this, jsMethod, jsArg1, jsArg2));
    }

    @Override
    public WKTextView getFortuneTextView() {
        return null;
    }

    @Override
    public void getElementPosition(int x, int y, String attribute) {
        // The bottom comes out as x + (y - x), which equals y. For example, x 40 and y 240 give
        // top 40 and bottom 240, the unscaled values that ScrollInterceptListener later multiplies
        // by the density.
        int height = y - x;
        bannerDesc.setTop(x);
        bannerDesc.setBottom(x + height);
    }

    @Override
    public void showReloadPage(String errorText) {
        super.showReloadPage(errorText);
        // Error text is applied only while the view exists and the fragment is attached.
        if (emptyErrorView != null && isAdded()) {
            emptyErrorView.setErrorData(errorText);
        }
    }

    @Override
    public void onDestroyView() {
        // The timeout handler is removed before the views are torn down, so no pending timeout
        // acts on them.
        if (agentWebView != null) {
            agentWebView.removeTimeoutHandler();
        }

        H5Tools.getInstance().dismissLoading(loadingLayout, emptyErrorView);

        super.onDestroyView();
    }

    @Override
    public boolean notNeedRefrush() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The web view itself is destroyed only here, after onDestroyView has already run.
        if (agentWebView != null) {
            agentWebView.destroy();
        }

        H5Tools.getInstance().destroyWebView(hadesWebView, webContainer);
    }

    @Override
    public void onPause() {
        // The web view pauses before the fragment does, and in onResume it resumes before the
        // fragment does.
        if (hadesWebView != null) {
            hadesWebView.onPause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (hadesWebView != null) {
            hadesWebView.onResume();
        }

        super.onResume();
    }

    @Override
    public void showErrorView() {
        // Uses the same helper as the offline branch of onLazyInitView.
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyErrorView);
    }

    @Override
    public void onRefreshFinish() {

    }
}
