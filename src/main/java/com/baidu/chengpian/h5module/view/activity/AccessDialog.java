/*
 * Shows a centered dialog that loads a web page at ApiConfig.ApiEndpoints.sanHomeUrl plus
 * "security" and an optional query, then passes the page's verdict back to the app. onCreate sets
 * up the window, inflates the layout and calls initViews. initViews places a HadesWebview inside
 * an AgentWebView, with this dialog as its web flow and bridge, and then either loads the URL or,
 * when offline, shows the empty view. The page answers through aiCheckResult, which stores the
 * verdict and closes the dialog; each dismiss posts event 80 carrying it. Load and error callbacks
 * switch between loadingLayout and emptyView through H5Tools.
 */
package com.baidu.chengpian.h5module.view.activity;

import app.chat.bottom.DocEditorBridge;
import app.config3.ApiConfig;
import app.push.NotificationUtils;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import stats2.ProtocolManager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.fe.FEEvent;
import com.baidu.chengpian.eventcomponent.fe.FEEventDispatcher;
import com.baidu.chengpian.eventcomponent.fe.FEEventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.entity.FECallBackEntity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.model.bean.PayAuthCancelBean;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.uniformcomponent.model.bean.CheckInShareEntity;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import java.util.List;
import java.util.Map;

import service.web.panel.WebFlow;
import service.web.system.AgentWebChromeClient;
import service.web.system.AgentWebView;

/**
 * Serves as the page's native bridge as well as a dialog. Bridge and web-flow calls whose bodies
 * are empty here leave that page request unhandled. The calls that do act cover the check result,
 * loading and error states, FE events, notifications, account management and folder events.
 */
public class AccessDialog extends Dialog implements WebFlow, DocEditorBridge, FEEventHandler {

    // --- Fields ---
    public RelativeLayout rootLayout;
    /**
     * Parent of the WebView, which initViews creates in code and inserts at child index 0 rather
     * than inflating from the layout.
     */
    public RelativeLayout containerLayout;
    public ImageView closeButton;
    /**
     * Holds the loading indicator. H5Tools and the retry listener add views to it, clear it and
     * toggle its visibility.
     */
    public RelativeLayout loadingLayout;
    /**
     * Error and offline placeholder. A tap on it retries. If it is a NetworkErrorView,
     * showReloadPage also writes a message into it.
     */
    public View emptyView;
    /**
     * Created in initViews, so it stays null until onCreate has run.
     */
    public HadesWebview webView;
    /**
     * Null until initViews runs. onFEEvent checks for that, so FE events that arrive before the
     * dialog is created are dropped.
     */
    public AgentWebView mAgentWeb;
    /**
     * Built once in initViews and then reused by the retry click and by the load-failure
     * statistics event.
     */
    public String currentUrl;
    public Context context;
    /**
     * May be null or empty. Either way, no "?" is added to the URL.
     */
    public String query;
    /**
     * -1 is the "no animation" sentinel that onCreate checks before applying window animations.
     */
    public int animId = -1;
    /**
     * Stays false unless the page calls aiCheckResult, so closing the dialog any other way reports
     * false.
     */
    public boolean checkResult = false;

    /**
     * Created with the dialog but attached only in initViews, once the empty view has been found.
     */
    public View.OnClickListener emptyViewClickListener = new EmptyViewClickListener(this);

    // --- Constructors and Setup ---

    public AccessDialog(Context context, int themeResId, String urlQuery) {
        // The theme id comes from the caller; showDialog passes R.style.access_dialog.
        super(context, themeResId);
        this.context = context;
        // Only stored here. The query is read when initViews builds the URL during onCreate.
        this.query = urlQuery;
    }

    /**
     * Set the animation resource ID.
     */
    public void setAnimId(int animId) {
        // Takes effect only if called before the first show(), because onCreate reads animId once
        // when the dialog is first created.
        this.animId = animId;
    }

    /**
     * Both listeners call the overridden dismiss, so a tap on the root layout or on the close
     * button still posts the result event, normally with checkResult false.
     */
    private void setupClickListeners() {
        // Dismiss on root layout click
        rootLayout.setOnClickListener(new DismissClickListener(this));

        // Close on button click
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Initialize views and set up the WebView.
     */
    public void initViews() {
        // Find views
        rootLayout = findViewById(R.id.rl_root);
        // findViewById works here only because onCreate calls setContentView before initViews; if
        // that order is reversed, these lookups return null and the setOnClickListener calls below
        // throw.
        containerLayout = findViewById(R.id.rl_container);
        closeButton = findViewById(R.id.iv_close);
        loadingLayout = findViewById(R.id.rl_loading);
        emptyView = findViewById(R.id.activity_online_h5_empty_view);
        emptyView.setOnClickListener(emptyViewClickListener);

        // WebView initialization and configuration
        webView = new HadesWebview(getContext());
        // The scrollbar is drawn inside the content area, so it takes no extra width from the
        // page.
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Match-parent params let the page fill the container. Inserting at index 0 puts the
        // WebView first in child order, so any siblings in the container draw over it.
        webView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Add WebView to container
        containerLayout.addView(webView, 0);

        // AgentWeb setup
        CustomWebViewClient webViewClient = new CustomWebViewClient();
        // The custom chrome client gets this dialog as its work flow, so chrome-side events reach
        // the WebFlow callbacks below.
        AgentWebChromeClient webChromeClient = new CustomChromeClient();
        webChromeClient.setWorkFlow(this);

        // AgentWebView drives loading through the two clients and reports back to this dialog,
        // which is registered both as the web flow and as the bridge target of page calls.
        mAgentWeb = new AgentWebView(webView, webViewClient, webChromeClient);
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);

        // Build and store the current URL
        StringBuilder urlBuilder = new StringBuilder();
        // For example, query "a=1" gives sanHomeUrl + "security?a=1", and a null or empty query
        // gives sanHomeUrl + "security".
        urlBuilder.append(ApiConfig.ApiEndpoints.sanHomeUrl).append("security");
        if (!TextUtils.isEmpty(query)) {
            urlBuilder.append("?").append(query);
        }
        currentUrl = urlBuilder.toString();

        // Load initial content
        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            // No load is tried while offline. The empty view is shown at once, and a tap on it
            // goes through EmptyViewClickListener.
            H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        } else {
            // The loading spinner is not set up here; onLoadStart handles it once the web flow
            // reports that a load has begun.
            mAgentWeb.loadUrl(currentUrl);
        }

        // Attach listeners
        setupClickListeners();
    }

    // --- Dialog Lifecycle and Dismissal ---

    /**
     * Show the AccessDialog.
     * @param context Context from which to show the dialog.
     */
    public static void showDialog(Context context) {
        // A null query means the URL ends at "security", with no query string.
        showDialog(context, null);
    }

    /**
     * Show the AccessDialog with a given query.
     * @param context Context from which to show the dialog.
     * @param query URL query string.
     */
    public static void showDialog(Context context, String query) {
        // This is where the dialog theme is chosen. Construction does no view work; that happens
        // later in onCreate.
        AccessDialog accessDialog = new AccessDialog(context, R.style.access_dialog, query);
        // Set before show() so onCreate can apply the window animation.
        accessDialog.setAnimId(R.style.access_dialog_anim);
        // Touches outside the window do not close the dialog. Taps on the root layout still do,
        // through DismissClickListener.
        accessDialog.setCanceledOnTouchOutside(false);
        // The back key can cancel. Dialog.cancel ends by calling dismiss, so the result event is
        // still posted, with whatever checkResult holds at that moment.
        accessDialog.setCancelable(true);
        accessDialog.show();
    }

    @Override
    public void dismiss() {
        // Send result event before dismissing
        EventDispatcher.getInstance().sendEvent(new Event(80, checkResult ? Boolean.TRUE : Boolean.FALSE));
        // The event is posted before the window is torn down. Each dismiss call posts one event,
        // including repeated calls.
        super.dismiss();
    }

    // --- Dialog Callback ---

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        // Centers the dialog window on screen; the theme decides its size.
        dialogWindow.setGravity(Gravity.CENTER);

        // Apply animation if set
        if (animId != -1) {
            // Uses the animation style stored by setAnimId, such as R.style.access_dialog_anim
            // when opened through showDialog.
            dialogWindow.setWindowAnimations(animId);
        }

        // Must come before initViews, because initViews looks up views from this layout.
        setContentView(R.layout.activity_dialog_access);
        initViews();
    }

    @Override
    public void onFEEvent(FEEvent event) {
        if (mAgentWeb != null) {
            try {
                // Events without data are not forwarded to the page.
                if (event.getData() != null) {
                    // Data of any type other than JSONObject throws a ClassCastException here, and
                    // the catch below silently ignores it.
                    JSONObject data = (JSONObject) event.getData();
                    // Calls the page's window.onFEEvent function with the event data as a JSON
                    // string and no result callback.
                    mAgentWeb.evaluateJavascriptByFunctionNameAndParam("window.onFEEvent",
                            data.toJSONString(), null);
                }
            } catch (Exception e) {
                // Ignore parsing or casting error
            }
        }
    }


    @Override
    public void onLoadStart(String url) {
        // Hands the loading layout, empty view and WebView to H5Tools so it can show the loading
        // state for this page load.
        H5Tools.getInstance().showLoading(getContext(), loadingLayout, emptyView, webView);
    }

    @Override
    public void onPageCommitVisible(WebView webView, String s) {
        // Intentionally left blank
    }

    public void doWebViewCssError() {
        // Intentionally left blank
    }

    @Override
    public void onRefreshFinish() {
        // Intentionally left blank
    }

    @Override
    public void onTimeOut() {
        // Intentionally left blank
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Intentionally left blank
    }

    @Override
    public void showLoadFail(boolean isError) {
        // Intentionally left blank
    }

    @Override
    public void setTitle(String title) {
        // Intentionally left blank
    }

    public void refreshCookie() {
        // Intentionally left blank
    }

    @Override
    public Object getTarget() {
        return null;
    }

    @Override
    public void setReadPageTitle(String title, String status, String authStatus, String statusId, boolean showApply) {
        // Intentionally left blank
    }

    @Override
    public void showNaLogin() {
        // Intentionally left blank
    }

    @Override
    public void callAccountManagement() {
        // Opens account management through the shared ProtocolManager cache module. The dialog
        // stays open.
        ProtocolManager.getInstance().getCacheModule().openAccountManagement();
    }

    @Override
    public void callWkcoinCashier() {
        // Intentionally left blank
    }

    @Override
    public int checkNotificationIsOpen() {
        // Returns 1 when notifications are enabled and 0 otherwise, checked against the host
        // application context rather than the dialog's context.
        return NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext()) ? 1 : 0;
    }

    @Override
    public void showOpenNotificationDialog() {
        // Intentionally left blank
    }

    @Override
    public void sendReloadText(String content) {
        // Intentionally left blank
    }

    @Override
    public void openDailyRedPacket(String bid, String data) {
        // Intentionally left blank
    }

    @Override
    public void addFolderFromH5(String callbackParam) {
        // Forwards the page's callback parameter unchanged as the payload of event 176.
        EventDispatcher.getInstance().sendEvent(new Event(176, callbackParam));
    }

    @Override
    public void sendDislikeDocId(String docId) {
        // Intentionally left blank
    }

    @Override
    public void doShare(String title, String url, String backList, String backRight) {
        // Intentionally left blank
    }

    @Override
    public void setTitleBarModel(boolean isShow, int titleModel) {
        // Intentionally left blank
    }

    @Override
    public void getBeanAward(String start, String end) {
        // Intentionally left blank
    }

    @Override
    public void onProgressChanged(int progress, String url) {
        // Intentionally left blank
    }

    @Override
    public void exeRoute(String tag, String sku, String callback) {
        // Intentionally left blank
    }

    @Override
    public void exeRoute(JSONObject params, String tag, String sku) {
        // Intentionally left blank
    }

    public WKTextView getFortuneTextView() {
        return null;
    }

    @Override
    public void showPayLandingGoodsCDKey(String origin, String inviteWord, String inviteUrl,
                                         String waitPageOrigin, String waitPageText, String waitPageTraceId,
                                         String copyUrl, String paySource) {
        // Intentionally left blank
    }

    @Override
    public void execPayLandingGoods(H5RequestCommand param, String source, String token) {
        // Intentionally left blank
    }

    @Override
    public void getTicket(H5RequestCommand params) {
        // Intentionally left blank
    }

    @Override
    public void refreshFortuneTicket(H5RequestCommand params) {
        // Intentionally left blank
    }

    @Override
    public void getNewerPacket(String title, String text) {
        // Intentionally left blank
    }

    @Override
    public void onLoadFinish(boolean isStatusOk, String url) {
        // Hides the loading state whether or not isStatusOk reports success.
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
    }

    @Override
    public void gotoMyPrizePage(int status) {
        // Intentionally left blank
    }

    @Override
    public void goToCorpusDetail(String rightTitle, String rightUrl) {
        // Intentionally left blank
    }

    @Override
    public void goToAudioDetail(String albumId, String resourceType) {
        // Intentionally left blank
    }

    @Override
    public void goToCourseDetail(String status, String userId) {
        // Intentionally left blank
    }

    @Override
    public void sendADLog(H5RequestCommand params) {
        // Intentionally left blank
    }

    @Override
    public void openBook(H5RequestCommand buttonTextEntity) {
        // Intentionally left blank
    }

    @Override
    public void setVipRecallDialogType(int endTime) {
        // Intentionally left blank
    }

    @Override
    public void answerLoadFinished() {
        // Intentionally left blank
    }

    @Override
    public void aiCheckResult(boolean result) {
        // Stored before dismiss, because dismiss reads checkResult into the event it posts. If the
        // order is swapped, the event carries the old value.
        this.checkResult = result;
        // Closing here is what ends the check flow once the page has answered.
        dismiss();
    }

    @Override
    public void callEquityReport() {
        // Intentionally left blank
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // Intentionally left blank
    }

    @Override
    public Context getPageContext() {
        return null;
    }

    @Override
    public void onJsCallback(String eventName, String callbackId, String data) {
        // Intentionally left blank
    }

    @Override
    public String onExtraBridge(String callback, String param, boolean syncFlag, String type, String handler, JSONObject jsonObject) {
        return null;
    }

    @Override
    public String getJsonNaData() {
        return null;
    }

    @Override
    public void getPayStatus() {
        // Intentionally left blank
    }

    @Override
    public void pay(String orderInfo, String callback) {
        // Intentionally left blank
    }

    @Override
    public void setAutoReload() {
        // Intentionally left blank
    }

    @Override
    public void forceReload() {
        // Intentionally left blank
    }

    @Override
    public void enableRefresh() {
        // Intentionally left blank
    }

    @Override
    public void clickAD(H5RequestCommand param) {
        // Intentionally left blank
    }

    @Override
    public void closeView(boolean animate, boolean refresh) {
        // Intentionally left blank
    }

    @Override
    public void callRetainDialog(String position, String title) {
        // Intentionally left blank
    }

    @Override
    public void openPicture(String resize, int left, int top, int width, int height) {
        // Intentionally left blank
    }

    @Override
    public void registerFEEvent(String filterType) {
        // Registers this dialog as the handler for filterType. Matching events then arrive in
        // onFEEvent.
        FEEventDispatcher.getInstance().addEventHandler(filterType, this);
    }

    @Override
    public void unRegisterFEEvent(String key) {
        // Removes the handler that was registered under the same key string.
        FEEventDispatcher.getInstance().removeEventHandler(key, this);
    }

    @Override
    public void sendFEEvent(String errMsg, String status, JSONObject parsedParam) {
        try {
            // A null parsedParam throws here, and the catch below swallows it without any
            // callback.
            String key = parsedParam.getString("eventKey");
            // "0" is the error number reported when the dispatcher accepts the event.
            String errNo = "0";
            // sendEvent returning false means the event was not delivered, which is reported back
            // as "1001".
            if (!FEEventDispatcher.getInstance().sendEvent(new FEEvent(key, parsedParam))) {
                errNo = "1001";
            }
            // Serialises an FECallBackEntity with the error number and an empty message, for
            // example {errNo "0", ""} on success, and passes it with errMsg and status to
            // onJsCallback.
            onJsCallback(errMsg, status, JSON.toJSONString(new FECallBackEntity(errNo, "")));
        } catch (Exception e) {
            // Parameter must follow the key: eventKey
        }
    }

    @Override
    public void notifyHomeCirclesShownIds(String ids) {
        // Intentionally left blank
    }

    @Override
    public void notifyHomeFeedClick() {
        // Intentionally left blank
    }

    @Override
    public void notifyCircleJoinStatus(String snsId) {
        // Intentionally left blank
    }

    @Override
    public void notifyCircleFollowed(String snsId, int type, int follow, int name) {
        // Intentionally left blank
    }

    public void gotoLogin() {
        // Intentionally left blank
    }

    @Override
    public void tryLogin() {
        // Intentionally left blank
    }

    @Override
    public void addQuery(String query) {
        // Intentionally left blank
    }

    @Override
    public <T> void putArg(String type, T arg) {
        // Intentionally left blank
    }

    @Override
    public void removeArg(String type) {
        // Intentionally left blank
    }

    @Override
    public <T> T getArg(String key, T defaultValue) {
        // Returns null for every key and ignores defaultValue.
        return null;
    }

    @Override
    public void openWeb(H5RequestCommand param) {
        // Intentionally left blank
    }

    @Override
    public void showCommonPopup(String content, String description) {
        // Intentionally left blank
    }

    @Override
    public void showBuyDialogNew(String data) {
        // Intentionally left blank
    }

    @Override
    public void showTitleRightButtons(String show, String url, JSONObject jsonObject) {
        // Intentionally left blank
    }

    @Override
    public void showTab(Boolean isShow) {
        // Intentionally left blank
    }

    @Override
    public void showActionSheet(String title, List<String> options, String callbackParams, String errno, String errmsg) {
        // Intentionally left blank
    }

    @Override
    public void copyContent(H5RequestCommand param) {
        // Intentionally left blank
    }

    @Override
    public void getElementPosition(int top, int bottom, String height) {
        // Intentionally left blank
    }

    @Override
    public void gotoLearningDocAggregationPage(String urlorderNo, String addresstel) {
        // Intentionally left blank
    }

    @Override
    public void continuePay(H5RequestCommand param) {
        // Intentionally left blank
    }

    @Override
    public void shareBenefit(H5RequestCommand params) {
        // Intentionally left blank
    }

    @Override
    public void shouDilaog(String content, String gid) {
        // Intentionally left blank
    }

    @Override
    public void getBaiDuClient(String params) {
        // Intentionally left blank
    }

    @Override
    public void naSelect(String title, String type, String callback, String selected, List<String> options, String extra) {
        // Intentionally left blank
    }

    @Override
    public void switchOnlineSearchTab(String immersiveMode) {
        // Intentionally left blank
    }

    @Override
    public void aiCheck(String type, String userInputText, Map<String, Object> originalTextHighlight) {
        // Intentionally left blank
    }

    /**
     * Always reports a scroll offset of 0.
     */
    public int getScrollTop() {
        return 0;
    }

    @Override
    public void textParseFinished(JSONObject jsonObject) {
        // Intentionally left blank
    }

    @Override
    public void openVipService(H5RequestCommand param) {
        // Intentionally left blank
    }

    @Override
    public void showGiveNewOldUserVoucherDialog(String title, boolean ifNewUser) {
        // Intentionally left blank
    }

    @Override
    public void showLearningClockInRulesPopView(String title, String content) {
        // Intentionally left blank
    }

    @Override
    public void showVoucherList(H5RequestCommand param) {
        // Intentionally left blank
    }

    @Override
    public void doVipExchange() {
        // Intentionally left blank
    }

    @Override
    public void shareCheckIn(CheckInShareEntity shareEntity) {
        // Intentionally left blank
    }

    @Override
    public void clickRightBtn(H5RequestCommand param) {
        // Intentionally left blank
    }

    @Override
    public void needToRefresh(String data) {
        // Intentionally left blank
    }

    @Override
    public void showNativeRightBtn(H5RequestCommand shareEntity) {
        // Intentionally left blank
    }

    @Override
    public void signIn(boolean success, String status, String signUrl, String jumpUrl) {
        // Intentionally left blank
    }

    @Override
    public void openPrivilegeService(H5RequestCommand param) {
        // Intentionally left blank
    }

    @Override
    public void showLoginDialog() {
        // Intentionally left blank
    }

    @Override
    public void invite() {
        // Intentionally left blank
    }

    @Override
    public void showVipWelfareDialog(H5RequestCommand welfareData, String welfareUrl, String footerTitle) {
        // Intentionally left blank
    }

    @Override
    public void showVipWelfareDialog(String welfareData) {
        // Intentionally left blank
    }

    @Override
    public void showRightShareIcon(H5RequestCommand shareRightIcon) {
        // Intentionally left blank
    }

    @Override
    public void shareImageAction(String isShowAnswerShare, String isShowArtworkShare, String canClickEmptyView) {
        // Intentionally left blank
    }

    @Override
    public void continueVipService(H5RequestCommand param) {
        // Intentionally left blank
    }

    @Override
    public void cancelPay(H5RequestCommand params) {
        // Intentionally left blank
    }

    @Override
    public void cancelPayAuth(String callbackId, String source, PayAuthCancelBean cancelBean) {
        // Intentionally left blank
    }

    @Override
    public void cancelPayAuthTip(String tip) {
        // Intentionally left blank
    }

    @Override
    public void answerUpdate(String articleCntext, String accountState) {
        // Intentionally left blank
    }

    @Override
    public void openAnswer(String detailLink, String solutionGenerationStatus) {
        // Intentionally left blank
    }

    @Override
    public void openRedTip(String count, String title, String content, String targetUrl, String status) {
        // Intentionally left blank
    }

    @Override
    public void shareByClient(H5RequestCommand param) {
        // Intentionally left blank
    }

    @Override
    public void shareByClient() {
        // Intentionally left blank
    }

    @Override
    public void goToIndex(String title, String indexSourcePath) {
        // Intentionally left blank
    }

    @Override
    public void showFeedBackDialog() {
        // Intentionally left blank
    }

    @Override
    public void showFeedLoading() {
        // Intentionally left blank
    }

    @Override
    public void stopLoading() {
        // Clears the loading state the same way as onLoadFinish.
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
    }

    @Override
    public void showErrorView() {
        // Logs a load failure under "access_load_fail" with act_id 5005 and the attempted URL,
        // before the empty view replaces the loading state.
        BdStatisticsService.getInstance().sendEvent(
                "access_load_fail",
                "act_id",
                5005,
                "url",
                currentUrl);
        // Shows the empty view, so the user can tap it to retry.
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
    }

    @Override
    public void showReloadPage(String message) {
        // Shows the same empty view as showErrorView, but logs no statistics event.
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        // The message is applied only when the layout's empty view is a NetworkErrorView; any
        // other view type shows no text.
        if (emptyView instanceof NetworkErrorView) {
            ((NetworkErrorView) emptyView).setErrorData(message);
        }
    }

    /**
     * Handler class for dismissing the dialog when the root layout is clicked.
     */
    public static class DismissClickListener implements View.OnClickListener {
        /**
         * Holds the dialog explicitly because the class is static and has no outer instance.
         */
        private final AccessDialog dialog;

        public DismissClickListener(AccessDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Goes through the overridden dismiss, so the result event is posted.
            dialog.dismiss();
        }
    }

    /**
     * Handler class for dismissing the dialog when the close button is clicked.
     */
    public static class CloseClickListener implements View.OnClickListener {
        /**
         * Same explicit back-reference as DismissClickListener.
         */
        private final AccessDialog dialog;

        public CloseClickListener(AccessDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Same path as the root-layout tap, including the result event.
            dialog.dismiss();
        }
    }

    /**
     * Loading animation end callback.
     */
    public static class LoadingAnimationEndCallback implements H5LoadingView.AnimationEndCallBack {
        /**
         * Reaches the dialog through the listener's dialog field, which this outer-class code can
         * read even though it is private.
         */
        private final EmptyViewClickListener listener;

        public LoadingAnimationEndCallback(EmptyViewClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAnimationEnd() {
            // The null checks keep the callback harmless if the views are not set up when the
            // animation ends.
            if (listener.dialog.loadingLayout != null && listener.dialog.emptyView != null) {
                // Removes the H5LoadingView added by the retry click before the layout is hidden,
                // so the next retry starts from an empty layout.
                listener.dialog.loadingLayout.removeAllViews();
                listener.dialog.loadingLayout.setVisibility(View.GONE);
                // Brings the empty view back, so an offline retry ends where it began and can be
                // tapped again.
                listener.dialog.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Click listener for the empty view (to retry loading).
     */
    public static class EmptyViewClickListener implements View.OnClickListener {
        /**
         * The dialog whose URL, views and AgentWebView this listener uses.
         */
        private final AccessDialog dialog;

        public EmptyViewClickListener(AccessDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Acts only for taps on the empty view's id; taps from any other view are ignored.
            if (v.getId() == R.id.activity_online_h5_empty_view) {
                // When the network is back, the page is reloaded. When it is not, a short loading
                // animation plays and the empty view returns.
                if (NetworkUtils2.isNetworkAvailable(dialog.getContext())) {
                    // Logs the retry tap under act_id 5028. It is sent only when a real reload
                    // follows.
                    BdStatisticsService.getInstance().sendEvent(
                            "check_slider_retry_click",
                            "act_id",
                            5028);

                    // Reloads the URL built in initViews. This branch does not hide the empty view
                    // itself.
                    dialog.mAgentWeb.loadUrl(getCurrentUrl(dialog));
                    // Returning here skips the offline animation below.
                    return;
                }

                // The empty view is hidden only while the animation plays;
                // LoadingAnimationEndCallback shows it again.
                dialog.emptyView.setVisibility(View.GONE);

                H5LoadingView loadingView = new H5LoadingView(dialog.getContext());
                // Clears any earlier indicator so only one H5LoadingView sits in the layout.
                dialog.loadingLayout.removeAllViews();
                dialog.loadingLayout.addView(loadingView);
                dialog.loadingLayout.setVisibility(View.VISIBLE);

                // The short animation reports its end to LoadingAnimationEndCallback, which
                // restores the offline state.
                loadingView.startLoadingShort(new LoadingAnimationEndCallback(this));
            }
        }
    }

    /**
     * Static accessor used by the retry listener. It returns null if called before initViews has
     * built the URL.
     */
    public static String getCurrentUrl(AccessDialog accessDialog) {
        return accessDialog.currentUrl;
    }
}
