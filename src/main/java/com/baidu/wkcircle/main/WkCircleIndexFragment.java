/*
 * Shows a circle's home page in a pull-to-refresh web view under an overlay header. getExtraData
 * reads the circle, dynamic and source ids. initViews finds the views, wires the listener classes
 * of this package, builds the AgentWebView and loads the page, or shows the error view when
 * offline. The page then calls back through the bridge methods to set join status, share data and
 * exempt zones, while events 112 and 118 and login changes update or reload it. Resume and pause
 * time the visit for statistics, and onDestroy releases the web views and listeners.
 */
package com.baidu.wkcircle.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.hades.view.HadesBaseFragment;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.hades.view.widget.PullToRefreshhadesWebView;
import com.baidu.chengpian.h5module.view.widget.CommonHadesH5HeaderView;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;
import app.statusbar.StatusBarHelper;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.wkcircle.R;

import ReaderServices.MainThreadHandler;

import model.ZanChangedEvent;

import network.NetworkClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import account.AccountManager;

import services.ServiceLocator;

import app.push.NotificationUtils;

import ue.UrlConstants;

import service.web.system.AgentWebView;

import tracker.PageTracker;

import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;

public class WkCircleIndexFragment extends HadesBaseFragment implements ILoginListener {
    private static final String TAG                = "圈子首页";
    public long    pageStartTime;
    /**
     * Page-registered zones keyed by message, so a repeated message replaces its range; the map is
     * created in getExtraData.
     */
    public Map<String, DpRange> exemptZones;
    /**
     * Set on each touch-down by ScrollTouchListener.
     */
    public boolean inExemptZone;
    public PullToRefreshhadesWebView pullRefreshView;
    public CommonHadesH5HeaderView    headerView;
    public NetworkErrorView           errorView;
    public RelativeLayout             loadingLayout;
    /**
     * True only after the page reports join status "1"; it controls the quit entry in the share
     * popup.
     */
    public boolean     quitEnabled;
    /**
     * 1 makes the header overlay the web view and follow its scrolling; any other value pushes the
     * web view below the title bar.
     */
    public int         naviType    = 1;
    /**
     * tryRunPendingJs runs pendingJs only when this is true and pendingJs is not empty.
     */
    public boolean     hasPendingJs= false;
    public int         statusBarHeight = 0;
    public String      circleId;
    public String      dynamicId;
    public String      fromSource;
    public String      pendingJs = "";
    public View.OnClickListener           emptyClickListener  = new EmptyViewClickListener(this);
    public CommonHadesH5HeaderView.HeaderBtnListener headerBtnListener = new HeaderClickListener(this);

    /**
     * Asks the user to confirm leaving the circle. Confirm calls the page's window.unJoinWkCircle
     * with no argument and ignores its result, and each answer is recorded with its button type.
     */
    private void showQuitDialog() {
        final MessageDialog dialog = new MessageDialog(mContext);
        dialog.setMessageText("确认退出圈子？");
        dialog.setListener(new MessageDialog.MsgDialogAllCallBack() {
            @Override
            public void onPositiveClick() {
                reportButtonClick("confirm");
                mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.unJoinWkCircle", null, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }

            @Override
            public void onNegativeClick() {
                reportButtonClick("cancel");
            }
        });
        dialog.show();
        // Showing the dialog is recorded after show(), whatever the answer.
        BdStatisticsService.getInstance().addAct("6804", "act_id", "6804", "quanziID", circleId);
    }

    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);
        // The zone map is created here, so addExemptZone needs this call to have run first.
        exemptZones = new HashMap<>();
        circleId = bundle.getString("circleId");
        dynamicId = bundle.getString("dynamicId");
        fromSource = bundle.getString("from");
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_circle_index_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        registerEvents();
        pullRefreshView = mContainer.findViewById(R.id.rl_h5_layout);
        errorView       = mContainer.findViewById(R.id.rl_h5_empty_view);
        loadingLayout   = mContainer.findViewById(R.id.rl_loadingLayout);
        headerView      = mContainer.findViewById(R.id.online_h5_title_root);
        pullRefreshView.setPullToRefreshOverScrollEnabled(false);
        pullRefreshView.setOnRefreshListener(new PullRefreshListener(this));
        // webView must be set before the touch listener and the AgentWebView below, both of which
        // use it.
        webView = pullRefreshView.getRefreshableView();
        CustomWebViewClient bridge = new CustomWebViewClient();
        // Installs WebErrorListener on the client before the client is handed to AgentWebView.
        setupJsBridge(bridge);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setupTouchListener();
        mAgentWeb = new AgentWebView(webView, bridge, new CustomChromeClient(), true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);
        errorView.setOnClickListener(emptyClickListener);
        ServiceLocator.getInstance().getLoginService().addLoginListener(this);
        // loadContent does nothing while mAgentWeb is null, so it has to come after the
        // AgentWebView is built.
        loadContent(NetworkUtils2.isNetworkAvailable(getActivity()));
    }

    @Override
    public void onLoginFailed() {

    }

    /**
     * Zones with an empty message are dropped; bounds stay in dp and are converted on each touch
     * in isInExemptZone.
     */
    public void addExemptZone(int minDp, int maxDp, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            DpRange dpRange = new DpRange();
            dpRange.minDp = minDp;
            dpRange.maxDp = maxDp;
            exemptZones.put(msg, dpRange);
        }
    }

    @Override
    public void notifyCircleJoinStatus(String msg) {
        quitEnabled = "1".equals(msg);
    }

    @Override
    public int checkNotificationIsOpen() {
        // Returns 1 when app notifications are enabled, 0 otherwise.
        return NotificationUtils.isNotificationEnabled(AccountManager.getInstance().getAppService().getAppContext()) ? 1 : 0;
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void shareByClient(H5RequestCommand requestCommand) {
        // The share fields are written on the main thread, where shareCircle later reads them.
        MainThreadHandler.runOnMainThread(new ShareInfoRunnable(this, requestCommand));
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    public void showErrorData(String msg) {
        // Swaps the loading layout for the error view, then shows the given message in it.
        H5Tools.getInstance().showEmptyView(loadingLayout, errorView);
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorData(msg);
    }

    /**
     * Offers to open the system notification settings; display, accept and decline are each
     * recorded with the circle id.
     */
    @Override
    public void showOpenNotificationDialog() {
        MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setMessageText("打开通知权限，你将收到精心为您准备的优质内容哦", "考虑一下", "前往开通");
        dialog.setListener(new MessageDialog.MsgDialogAllCallBack() {
            @Override
            public void onPositiveClick() {
                NotificationUtils.openNotificationSettings(AccountManager.getInstance().getAppService().getAppContext());
                BdStatisticsService.getInstance().addAct("6832", "act_id", "6832", "quanziID", circleId);
            }

            @Override
            public void onNegativeClick() {
                BdStatisticsService.getInstance().addAct("6833", "act_id", "6833", "quanziID", circleId);
            }
        });
        dialog.show();
        BdStatisticsService.getInstance().addAct("6831", "act_id", "6831", "quanziID", circleId);
    }

    /**
     * Login and logout both reload the page so it reflects the new account.
     */
    @Override
    public void onLoginSuccess(int loginFrom) {
        Logger.d(TAG, "-------------------圈子首页登录成功");
        reloadWebView();
    }

    @Override
    public void onLogoutSuccess() {
        Logger.d(TAG, "-------------------圈子首页登出成功");
        reloadWebView();
    }

    /**
     * Ends the pull-to-refresh state started by PullRefreshListener.
     */
    public void onPullRefreshComplete() {
        pullRefreshView.onRefreshComplete();
    }

    @Override
    public void notifyCircleFollowed(String circleId, int replyCount, int zanCount, int isSubed) {
        // Rebroadcasts the page's counts as event 113; isSubed equal to 1 becomes true, any other
        // value false.
        ZanChangedEvent circleCommentZanInfo = new ZanChangedEvent(replyCount, zanCount, circleId, isSubed == 1);
        EventDispatcher.getInstance().sendEvent(new Event(113, circleCommentZanInfo));
    }

    @Override
    public void onDestroy() {
        // Releases in order the event handlers, the AgentWebView, the web view and the login
        // listener, before the base class tears down.
        unregisterEvents();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        if (webView != null) {
            webView.destroy();
        }
        ServiceLocator.getInstance().getLoginService().removeLoginListener(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Event 118 reloads the page. Event 112 forwards the counts from a ZanChangedEvent to the
        // page, and a failed cast or bad data is only logged.
        switch (event.getType()) {
            case 118:
                reloadWebView();
                break;
            case 112:
                try {
                    ZanChangedEvent commentZanInfo = (ZanChangedEvent) event.getData();
                    updateCircleInfo(commentZanInfo.dynamicId, commentZanInfo.replyCount, commentZanInfo.zanCount, commentZanInfo.isZan ? 1 : 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onLoadStart(String url) {
        // Each load start replaces the content with a shimmer in the loading layout.
        H5Tools.getInstance().showShimmerLoading(mContext, loadingLayout, errorView, webView, "3");
    }

    @Override
    public void onLoadFinish(boolean isSuccess, String url) {
        if (mAgentWeb != null) {
            // Clears AgentWebView's load timeout before the loading view is dismissed, whether or
            // not the load succeeded.
            mAgentWeb.removeTimeoutHandler();
        }
        H5Tools.getInstance().dismissLoading(loadingLayout, errorView);
    }

    @Override
    public void onProgressChanged(int progress, String title) {

    }

    @Override
    public void onRefreshFinish() {

    }

    @Override
    public void onPause() {
        super.onPause();
        recordStayTime(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        recordStayTime(true);
    }

    @Override
    public void setTitle(String titleName) {
        super.setTitle(titleName);
        headerView.setTitleText(titleName);
    }

    public void reloadWebView() {
        if (webView != null) {
            webView.reload();
        }
    }

    private void reportButtonClick(String buttonType) {
        BdStatisticsService.getInstance().addAct("6805", "act_id", "6805", "quanziID", circleId, "btntype", buttonType);
    }

    /**
     * Resume stores the start time and pause reports whole seconds since then. Example: resumed at
     * 10,000 ms and paused at 12,500 ms gives (12,500 - 10,000) / 1000 = 2 seconds, reported with
     * the circle id and source; a stay under one second gives 0, and nothing is sent.
     */
    private void recordStayTime(boolean isIn) {
        if (isIn) {
            pageStartTime = System.currentTimeMillis();
            return;
        }
        // A start time of 0 means no resume was recorded, so nothing is reported.
        if (pageStartTime == 0) {
            return;
        }

        long stayTime = (System.currentTimeMillis() - pageStartTime) / 1000;
        if (stayTime > 0) {
            BdStatisticsService.getInstance().addAct("6809", "act_id", "6809", "quanziID", circleId, "from", fromSource, "timing", stayTime);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        webView.setOnTouchListener(new ScrollTouchListener(this));
    }

    // Zones are registered in dp; the touch position is compared in pixels.
    private boolean isInExemptZone(float y) {
        FragmentActivity activity = getActivity();
        // Without a zone map or an attached activity, no position is exempt.
        if (exemptZones != null && activity != null) {
            Iterator<DpRange> iterator = exemptZones.values().iterator();
            while (iterator.hasNext()) {
                DpRange range = iterator.next();
                DisplayMetrics displayMetrics = DensityUtils2.getDisplayMetrics(activity);
                // Each bound is dp times density, truncated. Example: minDp 100 and maxDp 200 at
                // density 3 give 300 and 600 px, so y 450 is inside, while y 300 or 600 is not,
                // because both bounds are exclusive.
                int minY = (int) (range.minDp * displayMetrics.density);
                int maxY = (int) (range.maxDp * displayMetrics.density);
                if (y > minY && y < maxY) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onRetryClick() {
        BdStatisticsService.getInstance().addAct("retry_onclick", "act_id", 5027, "page", 0);
    }

    private String buildCircleUrl() {
        // The ids are concatenated as they are, without encoding, and a null id appears as the
        // text null.
        return UrlConstants.HOST + "/h5-business/browse/circlehome?circle_id=" + circleId + "&dynamicId=" + dynamicId + "&from=" + fromSource;
    }

    private void loadContent(boolean isNetworkAvailable) {
        if (mAgentWeb == null) {
            return;
        }
        // On failure the update is tried once more; an exception from the second attempt is not
        // caught here.
        try {
            updateContent(isNetworkAvailable);
        } catch (Exception e) {
            e.printStackTrace();
            updateContent(isNetworkAvailable);
        }
    }

    private void updateContent(boolean isNetworkAvailable) {
        // Online, the circle URL goes through NetworkClient.buildRequestUrl before loading, while
        // PageTracker records the unprocessed URL; offline, the error view replaces the loading
        // layout. The header setup below runs in both cases.
        if (isNetworkAvailable) {
            String url = buildCircleUrl();
            mAgentWeb.loadUrl(NetworkClient.getInstance().buildRequestUrl(url));
            PageTracker.getInstance().recordPage(url);
        } else {
            H5Tools.getInstance().showEmptyView(loadingLayout, errorView);
        }
        statusBarHeight = StatusBarHelper.getStatusBarHeight(AccountManager.getInstance().getAppService().getAppContext());
        int topMargin = 0;
        // With naviType 1, the header sits over the page with topMargin 0, starts with the
        // circle-home alpha and changes as the web view scrolls. Otherwise the page starts below
        // the title bar plus the status bar; for example, a title height of 48 px and a status bar
        // of 24 px give a top margin of 72 px.
        if (naviType == 1) {
            headerView.setNaviType(naviType);
            headerView.setRightBtnRes(R.mipmap.icon_circle_more_black);
            headerView.setRightBtnResWhite(R.mipmap.icon_circle_more_white);
            headerView.setCircleIndexHeadAlpha();
            headerView.setTitleText("圈子主页");
            webView.setVerticalScrollBarEnabled(false);
            webView.setOnScrollChangedCallback(headerView);
        } else {
            topMargin = (int) (this.getResources().getDimension(com.baidu.chengpian.h5module.R.dimen.common_title_height) + statusBarHeight);
        }

        headerView.setBtnListener(headerBtnListener, false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pullRefreshView.getLayoutParams();
        params.setMargins(0, topMargin, 0, 0);
    }

    /**
     * Passes the counts to the page's window.updateCircleHomeCircleInfo as JSON. The first
     * argument is sent under the key dynamicId, and onEvent passes a ZanChangedEvent's dynamicId
     * there.
     */
    private void updateCircleInfo(String circleId, int commentCount, int zanCount, int subState) {
        JSONObject data = new JSONObject();
        data.put("dynamicId", circleId);
        data.put("replyCount", commentCount);
        data.put("zanCount", zanCount);
        data.put("isZan", subState);

        mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.updateCircleHomeCircleInfo", data.toJSONString(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    private void setupJsBridge(CustomWebViewClient bridge) {
        bridge.setTitleListener(new WebErrorListener(this));
    }

    private void registerEvents() {
        EventDispatcher.getInstance().addEventHandler(112, this);
        EventDispatcher.getInstance().addEventHandler(118, this);
    }

    private void unregisterEvents() {
        EventDispatcher.getInstance().removeEventHandler(112, this);
        EventDispatcher.getInstance().removeEventHandler(118, this);
    }

    /**
     * Runs the page's window.pullToReLoadFindDoc through a javascript: URL; nothing happens
     * without a web view.
     */
    private void refreshDocument() {
        if (webView != null) {
            webView.loadUrl("javascript:window.pullToReLoadFindDoc();");
        }
    }

    /**
     * Wraps pendingJs as javascript:<script>; and runs it through the AgentWebView. It returns
     * true only when a script was run, which tells the back handler to stop there, and it leaves
     * hasPendingJs and pendingJs unchanged.
     */
    private boolean tryRunPendingJs() {
        String script;
        if (hasPendingJs && !TextUtils.isEmpty(pendingJs)) {
            script = "javascript:" + pendingJs + ";";
            if (webView == null) {
                return false;
            }
            mAgentWeb.loadUrl(script);
            return true;
        }
        return false;
    }

    /**
     * Builds a drop-down menu under the header, shifted up 10 dp and aligned to the end; the quit
     * entry and its divider appear only when quitEnabled is true. Share and quit each close the
     * popup before acting.
     */
    public void showSharePopup() {
        View popupView = View.inflate(getActivity(), R.layout.layout_circle_index_pop, null);
        popupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View quitView = popupView.findViewById(R.id.tv_quit);
        View lineView = popupView.findViewById(R.id.tv_line);
        int lineVisibility = View.GONE;
        quitView.setVisibility(quitEnabled ? View.VISIBLE : View.GONE);
        if (quitEnabled) {
            lineVisibility = View.VISIBLE;
        }
        lineView.setVisibility(lineVisibility);
        GuideWindow popup = new GuideWindow.Builder(getActivity())
                .setContentView(popupView)
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.Dialog_Animation_Fade)
                .showAsDropDown(headerView, 0, DensityUtils2.dp2px(-10.0f), Gravity.END);
        popupView.findViewById(R.id.tv_share).setOnClickListener(v -> {
            popup.dismiss();
            shareCircle();
        });
        quitView.setOnClickListener(v -> {
            popup.dismiss();
            showQuitDialog();
        });
    }

    /**
     * Shares using the page-supplied fields, adding from_appshare=quanzi to the click URL, then
     * records the share click with the web view's current URL.
     */
    private void shareCircle() {
        WenkuBook wenkuBook = new WenkuBook();
        wenkuBook.shareUrl = NumberFormatUtils.addParam(shareClickUrl, "from_appshare", "quanzi");
        wenkuBook.mTitle = shareTitle;
        wenkuBook.shareDes = shareDes;
        wenkuBook.shareSmallPicUrl = sharePicUrl;
        ServiceLocator.getInstance().getAppService().showShare(mContext, 1, wenkuBook, null, false);
        reportShareClick(1, webView.getUrl());
    }

    private void reportShareClick(int source, String url) {
        BdStatisticsService.getInstance().addAct("h5_title_right_share_click", "act_id", 5233, "type1", source, "type2", url);
        BdStatisticsService.getInstance().addAct("6800", "act_id", "6800", "quanziID", circleId);
    }

    // Accessors used by the listener classes of this package.
    public static void refreshFromPull(WkCircleIndexFragment fragment) {
        fragment.refreshDocument();
    }

    public static HadesWebview webViewOf(WkCircleIndexFragment fragment) {
        return fragment.webView;
    }

    public static BaseFragmentActivity activityOf(WkCircleIndexFragment fragment) {
        return fragment.mContext;
    }

    /**
     * Each share setter stores the value and returns it unchanged.
     */
    public static String setShareTitle(WkCircleIndexFragment fragment, String shareTitle) {
        fragment.shareTitle = shareTitle;
        return shareTitle;
    }

    public static String setShareDesc(WkCircleIndexFragment fragment, String shareDes) {
        fragment.shareDes = shareDes;
        return shareDes;
    }

    public static String setSharePicUrl(WkCircleIndexFragment fragment, String sharePicUrl) {
        fragment.sharePicUrl = sharePicUrl;
        return sharePicUrl;
    }

    public static String setShareClickUrl(WkCircleIndexFragment fragment, String shareClickUrl) {
        fragment.shareClickUrl = shareClickUrl;
        return shareClickUrl;
    }

    public static NetworkErrorView errorViewOf(WkCircleIndexFragment fragment) {
        return fragment.errorView;
    }

    public static HadesWebview webViewForTouch(WkCircleIndexFragment fragment) {
        return fragment.webView;
    }

    public static boolean isInExemptZoneOf(WkCircleIndexFragment fragment, float y) {
        return fragment.isInExemptZone(y);
    }

    public static void onRetryOf(WkCircleIndexFragment fragment) {
        fragment.onRetryClick();
    }

    public static String buildCircleUrlOf(WkCircleIndexFragment fragment) {
        return fragment.buildCircleUrl();
    }

    /**
     * Used by EmptyViewClickListener to reload the circle URL on retry.
     */
    public static AgentWebView agentWebViewForJs(WkCircleIndexFragment fragment) {
        return fragment.mAgentWeb;
    }

    public static RelativeLayout loadingLayoutOf(WkCircleIndexFragment fragment) {
        return fragment.loadingLayout;
    }

    public static boolean tryRunPendingJsOf(WkCircleIndexFragment fragment) {
        return fragment.tryRunPendingJs();
    }

    /**
     * webViewForBack and webViewCanGoBack return the same web view as webViewOf;
     * HeaderClickListener uses the first two to test for history and webViewOf to go back.
     */
    public static HadesWebview webViewForBack(WkCircleIndexFragment fragment) {
        return fragment.webView;
    }

    public static HadesWebview webViewCanGoBack(WkCircleIndexFragment fragment) {
        return fragment.webView;
    }

    /**
     * A vertical range in dp; isInExemptZone treats both ends as exclusive.
     */
    public static class DpRange {
        public float minDp;
        public float maxDp;
    }
}
