/*
 * Hosts a web page under a collapsible pull header, with a back button, a share/purchase button
 * and a tap-to-retry empty view. initViews finds the views, builds the WKHWebView into
 * webContainer, either loads the resolved URL or shows the empty view when offline, and feeds the
 * web view's scroll changes to the header. ClickHandler handles the three buttons, and
 * AnimationEndListener brings the empty view back after an offline retry. Login results come back
 * through onLoginSuccess and are passed on to the page through the PayBridgeEvent bridge.
 * onDestroy unregisters from the shelf manager and tears down the web view.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.view.widget.H5PullHeaderView;
import com.baidu.chengpian.h5servicecomponent.component.WKHWebView;
import com.baidu.chengpian.h5servicecomponent.component.WKHWebViewEvent;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.h5servicecomponent.widget.H5BaseActivity;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.h5servicecomponent.widget.protocol.BridgeEvent;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

import app.account.ServiceRegistry;
import app.renbetor.PayBridgeEvent;
import app.httpclient.HttpClientManager2;

/**
 * 页面里面落地页
 *
 */
public class PullHeaderH5Activity extends H5BaseActivity
        implements WKHWebViewEvent, ILoginListener {

    /**
     * The view fields stay null until initViews runs; the click and callback code reads them
     * directly and expects initViews to have run first.
     */
    public H5PullHeaderView headerView;
    public View emptyView;
    public RelativeLayout loadingLayout;
    public RelativeLayout webContainer;
    public LinearLayout statusBarLayout;
    public WKImageView titleRightView;
    public WKImageView backView;
    public WKHWebView webView;

    /**
     * One listener instance is shared by the back button, the empty view and the title-right
     * button, and ClickHandler tells them apart by view id.
     */
    public View.OnClickListener clickListener = new ClickHandler(this);

    /**
     * 处理点击事件
     *
     */
    public static class ClickHandler implements View.OnClickListener {

        /**
         * Holds the activity so the handler can read its public view fields and its share data.
         */
        private final PullHeaderH5Activity activity;

        public ClickHandler(PullHeaderH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.my_h5_back) {
                // Matches onBackPressed: step back in the web history while there is any, and
                // close the activity only when none is left.
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack();
                } else {
                    activity.finish();
                }
            } else if (id == R.id.js_common_view_stub_empty) {
                // Retry when online: reload the URL the web view originally loaded, or fall back
                // to getLoadUrl when the web view has none yet; both go through resolveUrl first.
                if (NetworkUtils2.isNetworkAvailable(activity)) {
                    if (!TextUtils.isEmpty(activity.webView.getOriginalUrl())) {
                        activity.webView.loadUrl(HttpClientManager2.getInstance()
                                .resolveUrl(activity.webView.getOriginalUrl()));
                    } else {
                        activity.webView.loadUrl(HttpClientManager2.getInstance()
                                .resolveUrl(activity.getLoadUrl()));
                    }
                } else {
                    // Still offline: hide the empty view and play a short loading animation so the
                    // tap gets visible feedback, then AnimationEndListener shows the empty view
                    // again.
                    activity.emptyView.setVisibility(View.GONE);
                    H5LoadingView H5loadingView = new H5LoadingView(activity);
                    activity.loadingLayout.removeAllViews();
                    activity.loadingLayout.addView(H5loadingView);
                    activity.loadingLayout.setVisibility(View.VISIBLE);
                    H5loadingView.startLoadingShort(new AnimationEndListener(this));
                }
            } else if (id == R.id.my_h5_title_right) {
                // Packs the inherited share fields into a WenkuBook and hands it to the bridge's
                // purchase flow with code 3, then records a share click with the same action code
                // 3.
                WenkuBook book = new WenkuBook();
                book.shareUrl = activity.shareClickUrl;
                book.mTitle = activity.shareTitle;
                book.shareDes = activity.shareDes;
                book.shareSmallPicUrl = activity.sharePicUrl;
                ((PayBridgeEvent) activity.bridgeEvent).startVipPurchase(activity, book, 3);
                activity.shareClickStatis(3, activity.webView.getUrl());
            }
        }
    }

    /**
     * 动画结束回调
     *
     */
    public static class AnimationEndListener implements H5LoadingView.AnimationEndCallBack {

        private final ClickHandler handler;

        public AnimationEndListener(ClickHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onAnimationEnd() {
            // Restores the views only when both references exist; it then clears the loading
            // animation and shows the empty view again.
            if (handler.activity.loadingLayout != null && handler.activity.emptyView != null) {
                handler.activity.loadingLayout.removeAllViews();
                handler.activity.loadingLayout.setVisibility(View.GONE);
                handler.activity.emptyView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_h5_pull_header_layout;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
    }

    @Override
    public void initViews() {
        super.initViews();
        // All of these ids must exist in activity_h5_pull_header_layout, and the casts must match
        // the declared widget types.
        headerView = (H5PullHeaderView) findViewById(R.id.h5_header_view);
        emptyView = findViewById(R.id.js_common_view_stub_empty);
        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        webContainer = (RelativeLayout) findViewById(R.id.jsCommRLayout);
        statusBarLayout = (LinearLayout) findViewById(R.id.h5_status_bar);

        titleRightView = (WKImageView) findViewById(R.id.my_h5_title_right);
        backView = (WKImageView) findViewById(R.id.my_h5_back);
        backView.setOnClickListener(clickListener);
        emptyView.setOnClickListener(clickListener);
        titleRightView.setOnClickListener(clickListener);

        // The title is written only when a page title is set and the header supplies a title view
        // at index 0.
        if (!TextUtils.isEmpty(getPageTitle())
                && getTitleView() != null && getTitleView().length > 0
                && getTitleView()[0] != null) {
            getTitleView()[0].setText(getPageTitle());
        }

        // Both views start hidden; WKHWebView receives them in its constructor so it can switch
        // between loading and empty states.
        loadingLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        webView = new WKHWebView(this, emptyView, loadingLayout,
                isOutLink(), this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webContainer.addView(webView);
        // Registers this activity with the shelf manager; onDestroy removes it with
        // removeListener.
        ServiceRegistry.getInstance().getShelfManager().setUpdateChecker(this);
        // When offline, nothing is loaded and the empty view is shown, so a tap on it goes through
        // ClickHandler's retry path.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        } else {
            webView.loadUrl(HttpClientManager2.getInstance().resolveUrl(getLoadUrl()));
        }
        // The header watches the web view's scrolling so it can react as the page moves under it.
        webView.setOnScrollChangedCallback(headerView);
        adjustStatusBarHeight();
    }

    @Override
    public WebView getWebView() {
        return this.webView;
    }

    public final void adjustStatusBarHeight() {
        // The value returned by ProcessUtils.getDeviceLevel is used directly as the spacer's
        // height in pixels, and the spacer is made transparent so the header shows through it.
        int statusBarHeight = ProcessUtils.getDeviceLevel(this);
        ViewGroup.LayoutParams lp = statusBarLayout.getLayoutParams();
        lp.height = statusBarHeight;
        statusBarLayout.setLayoutParams(lp);
        statusBarLayout.setBackgroundColor(Color.TRANSPARENT);
        statusBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public BridgeEvent getBridgeEvent() {
        // Builds a new PayBridgeEvent on every call; the casts on bridgeEvent elsewhere expect an
        // object of this type.
        return new PayBridgeEvent();
    }

    @Override
    public WKTextView[] getTitleView() {
        // Each call builds a new one-element array that wraps the header's title view.
        return new WKTextView[]{headerView.getTitle()};
    }

    @Override
    public Activity getMContext() {
        return this;
    }

    @Override
    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public ViewGroup getLoadingView() {
        return loadingLayout;
    }

    /**
     * Always returns false, so no event is intercepted here.
     */
    @Override
    public boolean needInterceptAction(Event event) {
        return false;
    }

    @Override
    public void onLoginSuccess(int loginReason) {
        ((PayBridgeEvent) bridgeEvent).dispatcher.notifyLoginSuccessJs(getWebView());
        // The page is always told about the login first; the reason codes 18, 9 and 28 then each
        // pick an extra step: a window restore, a named login check with "1", or a cookie refresh
        // for the load URL.
        if (loginReason == 18) {
            ((PayBridgeEvent) bridgeEvent).scheduleWindowRestore(getMContext());
        } else if (loginReason == 9) {
            ((PayBridgeEvent) bridgeEvent).dispatcher.evalIsLoginWithName(getWebView(), "1");
        } else if (loginReason == 28) {
            if (webView != null) {
                webView.refreshCookie(getLoadUrl());
            }
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onPageStart(WebView view) {
        // 没有特殊处理
    }

    @Override
    public void pageLoadingError(WebView view, int errCode) {
        // 没有特殊处理
    }

    @Override
    public void netOnPageFinished(WebView view) {

        // Only while the header is visible, pad the page body by the header's maximum height so
        // the content starts below the header; the dimension is converted with pxToDp and sent as
        // a "px" CSS value.
        if (headerView.getVisibility() == View.VISIBLE) {
            String top = "javascript:document.body.style.paddingTop=\"";
            String page = top + DeviceUtils2.pxToDp(getApplicationContext(), getResources()
                    .getDimension(R.dimen.pull_webview_title_max_height))
                    + "px\"; void 0";
            // The trailing "void 0" makes the javascript: URL evaluate to undefined, so the
            // WebView runs the script without replacing the loaded page.
            view.loadUrl(page);
        }
    }

    @Override
    public void netInvalid(WebView view) {

    }

    @Override
    public void netConnectTimeout(WebView view) {

    }

    @Override
    public void showErrorView() {
        // Uses the same empty-view switch as the offline branch in initViews.
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // After the base class cleanup, the shelf-manager registration from initViews is undone
        // and the web view is destroyed together with its container.
        super.onDestroy();
        ServiceRegistry.getInstance().getShelfManager().removeListener(this);
        H5Tools.getInstance().destroyWebView(webView, webContainer);
    }

    public void shareClickStatis(int action, String url) {
        // Reports the share tap with a fixed act_id of 5233, the caller's action code as type1 and
        // the current page URL as type2.
        BdStatisticsService.getInstance().sendEvent("h5_title_right_share_click",
                "act_id", 5233,
                "type1", action,
                "type2", url);
    }
}
