/*
 * Shows a VIP channel or welfare page in a fragment. The caller passes title and URL through
 * setData. initViews then builds the web view and wraps it in an AgentWebView that routes page
 * lifecycle and bridge calls back here. It loads the URL, or shows the empty view when offline.
 * Login, logout and event type 83 reload the page. Package-level static accessors expose views and
 * URL to the listener and callback classes for retry taps, SSL errors, shimmer end, JS callbacks
 * and the member-only dialog.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import app.account.ServiceRegistry;
import app.config3.ApiConfig.ApiEndpoints;
import app.h5.HtmlLoadManager;
import app.httpclient.HttpClientManager2;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import stats2.ProtocolManager;

import service.web.system.AgentWebView;

public class VipChannelH5Fragment extends HadesBaseFragment implements ILoginListener, EventHandler {

    /**
     * Both URLs are compared by exact equality in initViews to decide whether host parameters are
     * appended and which path tag the web view gets.
     */
    public static final String sVIP_CHANNEL_URL = ApiEndpoints.sanHomeUrl + ApiEndpoints.vipContentPath;
    public static final String sWEL_FARE_URL = ApiEndpoints.sanHomeUrl + ApiEndpoints.vipWelfarePath;
    public RelativeLayout contentContainer;
    public View emptyView;
    /**
     * Created with the fragment, before any view exists; it reads the views only when tapped.
     */
    public View.OnClickListener emptyClickListener = new EmptyViewClickListener(this);
    public RelativeLayout loadingLayout;
    public AgentWebView agentWebView;
    /**
     * Set by setData before initViews, which reads it and may rewrite it with appended parameters.
     */
    public String url;
    public String pageTitle;
    /**
     * Built in initViews but shown only when the page calls showVipWelfareDialog.
     */
    public MessageDialog welfareDialog;

    /**
     * These accessors return null views until initViews has run.
     */
    public static RelativeLayout getLoadingLayout(VipChannelH5Fragment fragment) {
        return fragment.loadingLayout;
    }

    public static AgentWebView getAgentWebView(VipChannelH5Fragment fragment) {
        return fragment.agentWebView;
    }

    public static View getEmptyView(VipChannelH5Fragment fragment) {
        return fragment.emptyView;
    }

    public static String getFragmentUrl(VipChannelH5Fragment fragment) {
        return fragment.getUrl();
    }

    public static void retryLoad(VipChannelH5Fragment fragment) {
        fragment.retryLoadOnClick();
    }

    public static BaseFragmentActivity getContextActivity(VipChannelH5Fragment fragment) {
        return fragment.mContext;
    }

    private String getUrl() {
        return url;
    }

    /**
     * Only a statistics event; EmptyViewClickListener does the actual reload right after this
     * call.
     */
    private void retryLoadOnClick() {
        BdStatisticsService.getInstance().sendEvent("retry_onclick", "act_id", 5027, "page", 0);
    }

    private void setTitleListener(CustomWebViewClient customWebViewClient) {
        // WebViewErrorListener gets SSL and load errors from the client, not only titles.
        customWebViewClient.setTitleListener(new WebViewErrorListener(this));
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_vip_channel_layout;
    }

    @Override
    public void execPayLandingGoods(H5RequestCommand h5RequestCommand, String jscallback, String paramMap) {
        LogUtils2.d("福利社", "----------------福利社---execPayLandingGoods");
        // A null command returns without a statistic. The price must parse as a float, or
        // parseFloat throws.
        if (h5RequestCommand == null) {
            return;
        }
        BdStatisticsService.getInstance().sendEvent("6434", "act_id", 6434, "goodsId", h5RequestCommand.goodsId);
        ServiceRegistry.getInstance().getActionHandler().payLandingGoods(this.mContext, h5RequestCommand.goodsId, h5RequestCommand.goodsType, String.valueOf(h5RequestCommand.goodsTpl), h5RequestCommand.imgUrl, Float.parseFloat(h5RequestCommand.price), h5RequestCommand.goodsName);
    }

    public void getWelfare(H5RequestCommand h5RequestCommand) {
        // Nothing happens if initViews has not yet built the dialog.
        if (welfareDialog != null) {
            welfareDialog.show();
        }
    }

    public final void showVipOnlyDialog() {
        // Only built here; its positive button opens the VIP payment page via
        // VipPayDialogCallback.
        welfareDialog = new MessageDialog(getActivity());
        welfareDialog.setMessageText("此福利仅限会员领取", "取消", "开通会员");
        welfareDialog.setListener(new VipPayDialogCallback(this));
    }

    public final void loadPageSafely(boolean isNetworkAvailable) {
        if (agentWebView != null) {
            // On any exception the load is tried once more; if that also throws, the exception
            // leaves this method.
            try {
                loadUrlOrShowEmpty(isNetworkAvailable);
            } catch (Exception e) {
                e.printStackTrace();
                loadUrlOrShowEmpty(isNetworkAvailable);
            }
        }
    }

    public final void loadUrlOrShowEmpty(boolean isNetworkAvailable) {
        if (isNetworkAvailable) {
            // The base class is told a load is starting before the URL goes to the web view, then
            // HtmlLoadManager is told for the current header type.
            notifyStartLoadUrl();
            agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(getUrl()));
            HtmlLoadManager.getInstance().startLoadPage(mHeaderType);
        } else {
            // Offline, H5Tools swaps the loading layout for the empty view so the user can tap to
            // retry.
            H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        contentContainer = mContainer.findViewById(R.id.vip_channel_h5_layout);
        emptyView = mContainer.findViewById(R.id.vip_channel_h5_empty_view);
        loadingLayout = (RelativeLayout) mContainer.findViewById(R.id.loadingLayout);
        // Created in code and added to fill the container, not inflated from the layout.
        webView = new HadesWebview(mContext);
        CustomWebViewClient webViewClient = new CustomWebViewClient();
        setTitleListener(webViewClient);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        contentContainer.addView(webView);

        agentWebView = new AgentWebView(webView, webViewClient, new CustomChromeClient(), true);
        // Cache is off, so each load fetches the page from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        agentWebView.setWebFlow(this);
        agentWebView.setBridge2View(this);
        // Example: if url equals the VIP channel URL it becomes that URL plus '?' plus the host's
        // parameters; the result no longer equals the constant, so running this again would not
        // append them twice.
        if (sVIP_CHANNEL_URL.equals(url)) {
            url = url + "?" + ProtocolManager.getInstance().getHostProvider().buildUrlParams(false);
            webView.setTag(ApiEndpoints.vipContentPath);
        } else if (sWEL_FARE_URL.equals(url)) {
            webView.setTag(ApiEndpoints.vipWelfarePath);
        }
        emptyView.setOnClickListener(emptyClickListener);
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        // The network is checked once here; offline goes straight to the empty view.
        boolean isNetworkAvailable = NetworkUtils2.isNetworkAvailable(getActivity());
        loadPageSafely(isNetworkAvailable);
        showVipOnlyDialog();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Added here and removed in onDetach, so event 83 reloads only while attached.
        EventDispatcher.getInstance().addEventHandler(83, this);
    }

    @Override
    public void stopLoading() {
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
    }

    @Override
    public void onLoadFinish(boolean complete, String url) {
        super.onLoadFinish(complete, url);
        if (agentWebView != null) {
            // The load finished, so the agent's timeout handler is removed.
            agentWebView.removeTimeoutHandler();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onJsCallback(String method, String callbackId, String result) {
        // mContext is null outside attachment; callbacks arriving then are dropped.
        Activity activity = mContext;

        if (activity == null) {
            return;
        }
        // WebView methods must be called on the UI thread, so the evaluation is posted there.
        activity.runOnUiThread(new JsCallbackRunnable(this, method, callbackId, result));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: the agent, then the login listener, then H5Tools removes and destroys
        // the raw web view from its container.
        if (agentWebView != null) {
            agentWebView.destroy();
        }
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        H5Tools.getInstance().destroyWebView(webView, contentContainer);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventDispatcher.getInstance().removeEventHandler(83, this);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Reloads through the agent, whereas login and logout reload the raw web view through
        // reload().
        if (event.getType() == 83) {
            if (agentWebView != null) {
                agentWebView.reload();
            }
        }
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void onRefreshFinish() {

    }

    @Override
    public void onLogoutSuccess() {
        LogUtils2.d("福利社", "-------------------福利社页面登出");
        reload();
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginSuccess(int status) {
        LogUtils2.d("福利社", "-------------------福利社页面登录成功");
        reload();
    }

    @Override
    public void openWeb(H5RequestCommand h5RequestCommand) {
        LogUtils2.d("福利社", "----------------openWeb---openWeb");
        if (h5RequestCommand == null) {
            return;
        }
        // Only open type 1, this exact title and a jump URL containing the vip_pay source 311
        // marker goes to the native action handler; jumpUrl is read only after the first two tests
        // pass. Everything else falls to the base class.
        if (h5RequestCommand.openType == 1 && "捣谷VIP".equals(h5RequestCommand.titleName) && h5RequestCommand.jumpUrl.contains("vip_pay?vipPaySource=311")) {
            ServiceRegistry.getInstance().getActionHandler().openWebPage(this.mContext, h5RequestCommand.titleName, false, h5RequestCommand.jumpUrl, false, 4, 22);
            return;
        }
        super.openWeb(h5RequestCommand);
    }

    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onLoadStart(String url) {
        // Shows the shimmer in the loading layout while the page loads; stopLoading dismisses it.
        H5Tools.getInstance().showShimmerLoading(mContext, loadingLayout, emptyView, webView, "1");
    }

    @Override
    public void onProgressChanged(int progress, String url) {

    }

    @Override
    public void onVisiable() {
        super.onVisiable();
        if (agentWebView != null) {
            LogUtils2.d("测试bp", "------" + getUrl());
        }
    }

    public String getWebViewTag() {
        // Returns the path tag set in initViews, or an empty string when neither known URL
        // matched.
        if (webView != null && webView.getTag() != null) {
            return webView.getTag().toString();
        } else {
            return "";
        }
    }

    @Override
    public void showVipWelfareDialog(H5RequestCommand h5RequestCommand, String cbjs, String paramMap) {
        getWelfare(h5RequestCommand);
    }

    @Override
    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * Must run before initViews for url to be loaded and matched there.
     */
    public void setData(String title, String url) {
        this.pageTitle = title;
        this.url = url;
    }
}
