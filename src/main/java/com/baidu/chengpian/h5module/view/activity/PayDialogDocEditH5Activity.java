/*
 * Hosts a bottom-anchored web payment dialog. parseIntentData reads the launch bundle into payUrl,
 * dialogHeight and the source fields; initViews then builds a HadesWebview wrapped in an
 * AgentWebView, sizes the views and loads the page or shows the empty view. Payment outcomes
 * arrive through paySuccess, payCancel and payFailed and reach the page through delayed helper
 * tasks that load javascript: URLs via agentWebView. Back handling is shared with the page:
 * hookBackAction stores a JS function name, onLoadStart clears it, and handleBack calls it once
 * before finishing.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ai.api.VipVoucherRequest;
import app.h5.HtmlLoadManager;
import app.httpclient.HttpClientManager2;
import app.pay2.ServiceHolder;
import app.payment.params.TradeDetail;
import app.payment.params.VoucherInfo;
import app.share5.ShareManager;
import app.tab2.LinkImportCallback;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import app.account.ServiceRegistry;
import cashier.ParamHandler;
import cashier.PayDispatcher;
import cashier.VoucherSelectListener;
import payment.PaymentHost;
import stats2.ProtocolManager;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.CornersRelativeLayout;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.KeyboardHeightWatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.toast.WenkuToast;

import service.web.system.AgentWebView;

public class PayDialogDocEditH5Activity extends HadesBaseActivity implements View.OnClickListener, PayDispatcher, LinkImportCallback, ILoginListener, VoucherSelectListener {

    /**
     * Key of the launch bundle read by parseIntentData; without it payUrl stays null and
     * dialogHeight keeps its default.
     */
    public static final String BUNDLE_PAY_EDIT_DATA = "bundle_pay_data";
    public static final String HEADER_TYPE = "headerType";

    /**
     * tryRunBackJs runs exitCallbackScript on the back key only when callbackReady is true and the
     * script is non-empty.
     */
    public boolean callbackReady = false;
    public String exitCallbackScript = "";
    /**
     * Set true by paySuccess and false by payCancel; onNewOldUserVoucherReceiver skips its voucher
     * request while it is true.
     */
    public boolean paySucceeded = false;
    public RelativeLayout rootLayout;
    public CornersRelativeLayout webContainer;

    /**
     * applyLayoutParams gives emptyView and loadingLayout the same bottom-aligned box as
     * webContainer, so they cover the web view exactly.
     */
    public View emptyView;
    public CornersRelativeLayout loadingLayout;
    /**
     * hadesWebview is the raw WebView placed in webContainer; agentWebView wraps it and carries
     * every URL and script load in this package.
     */
    public HadesWebview hadesWebview;
    public AgentWebView agentWebView;
    /**
     * Attached to rootLayout in onCreate and detached in onDestroy.
     */
    public KeyboardHeightWatcher screenAdapter;
    /**
     * 加载的支付URL
     */
    public String payUrl;
    /**
     * 文档ID
     */
    public String docId;

    public String aiDoc;

    public String dataJson;

    /**
     * dialogHeight starts here; adjustDialogHeight rescales it only when the bundle has a
     * vipPaySource, otherwise 700 goes into the layout params as a pixel height.
     */
    public static final int DEFAULT_HEIGHT = 700;
    public int dialogHeight = DEFAULT_HEIGHT;

    /**
     * Read from the launch bundle; payDataBundle is also sent whole in event 72 when fromType is
     * 1.
     */
    public String btnClickSource;
    public Bundle payDataBundle;
    public WKTextView debugPayButton;
    /**
     * Stored by openVipService and continueVipService; the debug pay button replays it.
     */
    public H5RequestCommand command;

    /**
     * Stored by showVoucherList; its callbackActionId and callbackFun are where onSelectVoucher
     * sends the chosen voucher.
     */
    public H5RequestCommand couponSelectCommand;

    @Override
    public void onLoginSuccess(int loginType) {
        // The page hears of each successful login first; the type code then picks one extra step,
        // and other types do nothing more.
        bridgeEvent.payBridge.notifyLoginSuccess(getWebView());
        if (loginType == 18) {
            bridgeEvent.applyPendingCommand(this);
        } else if (loginType == 9) {
            bridgeEvent.payBridge.notifyLoginWithData(getWebView(), "1");
        } else if (loginType == 28 && agentWebView != null) {
            AgentWebView.refreshCookie(getLoadUrl());
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {

    }

    /**
     * Installs WebErrorListener as the client's title listener, which is how SSL prompts and
     * page-load errors reach this activity.
     */
    private void setupWebViewListener(CustomWebViewClient customWebViewClient) {
        customWebViewClient.setTitleListener(new WebErrorListener(this));
    }

    /**
     * Static accessors through which the package's helper tasks and callbacks reach a given
     * activity's fields and result handling.
     */
    public static void handlePayResult(PayDialogDocEditH5Activity activity, PaymentHost paymentHost) {
        activity.handlePayResultByFromType(paymentHost);
    }

    public static View getEmptyView(PayDialogDocEditH5Activity activity) {
        return activity.emptyView;
    }

    public static CornersRelativeLayout getLoadingLayout(PayDialogDocEditH5Activity activity) {
        return activity.loadingLayout;
    }

    public static AgentWebView getAgentWebView(PayDialogDocEditH5Activity activity) {
        return activity.agentWebView;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 设置Dialog效果后，重写Activity的dispatchKeyEvent事件实现返回按钮
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        try {
            // Only the back key's ACTION_DOWN gets custom handling; key-up and all other keys go
            // through super unchanged.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (action == KeyEvent.ACTION_DOWN) {
                    // The page's exit script takes priority; returning false reports the event as
                    // unhandled without passing it to super.
                    if (tryRunBackJs()) {
                        return false;
                    }
                    // Next, web history is used up one page at a time before the activity's own
                    // back handling runs.
                    if (keyCode == KeyEvent.KEYCODE_BACK && hadesWebview != null && hadesWebview.canGoBack()) {
                        hadesWebview.goBack();
                        return true;
                    } else {
                        return super.dispatchKeyEvent(event);
                    }
                } else {
                    return super.dispatchKeyEvent(event);
                }
            } else {
                return super.dispatchKeyEvent(event);
            }

        } catch (Throwable t) {
        }
        // Reached only when something above throws; the event is then treated as unhandled.
        return false;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * The first back after the page registered a function through hookBackAction calls
     * window.<name>() instead of closing and sets backFuncCalled, so a later press finishes;
     * backFuncName is cleared on both paths, so the page must register again.
     */
    public final void handleBack() {
        if (agentWebView != null && !TextUtils.isEmpty(backFuncName) && !backFuncCalled) {
            backFuncCalled = true;
            agentWebView.loadUrl("javascript:window." + backFuncName + "();");
        } else if (!isFinishing()) {
            finish();
        }
        backFuncName = null;
    }

    /**
     * The download listener is set before the network check; with no network the empty view is
     * shown and nothing loads, so a tap on the empty view retries.
     */
    private void loadNormalPage() {
        hadesWebview.setDownloadListener(new DownloadHandler(this));
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
            return;
        }
        loadPayUrl();
    }

    /**
     * Returns true only after loading the exit script; on false the caller falls back to web
     * history and normal back handling.
     */
    private boolean tryRunBackJs() {
        if (!callbackReady || TextUtils.isEmpty(exitCallbackScript)) {
            return false;
        }
        // An exitCallbackScript of app.close() becomes javascript:app.close();
        String execJs = "javascript:" + exitCallbackScript + ";";
        if (hadesWebview == null) {
            return false;
        }
        agentWebView.loadUrl(execJs);
        return true;
    }

    private void retryStatistic() {
    }

    /**
     * notifyStartLoadUrl runs first; the load and startLoadPage with mHeaderType are tried once
     * more if the first attempt throws, and a second failure propagates.
     */
    private void loadPayUrl() {
        notifyStartLoadUrl();
        if (agentWebView != null) {
            try {
                agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(payUrl));
                HtmlLoadManager.getInstance().startLoadPage(mHeaderType);
            }catch (Exception e){
                e.printStackTrace();
                agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(payUrl));
                HtmlLoadManager.getInstance().startLoadPage(mHeaderType);
            }
        }
    }

    /**
     * Shared by payCancel, payFailed and a tap on rootLayout, which passes null; the page's fail
     * callback follows 300 ms later through PayFailCallbackTask.
     */
    private void notifyPayCancelled(PaymentHost paymentHost) {
        ServiceRegistry.getInstance().getReaderManager().notifyPayCancel();
        EventDispatcher.getInstance().sendEvent(new Event(268, mVipPaySource));
        TaskExecutor2.postDelayed(new PayFailCallbackTask(this, paymentHost), 300L);
    }

    private void runPaySuccessCallback(String priceText, String payToken) {
        TaskExecutor2.postDelayed(new PaySuccessCallbackTask(this, priceText, payToken), 300L);
    }

    @Override
    public void cancelOrder(PaymentHost paymentHost) {
        // An order is cancelled only when a web view, a pay URL and a host with a non-empty user
        // id all exist; the cancel task runs after 10 ms.
        boolean can = (hadesWebview != null && !TextUtils.isEmpty(payUrl) && paymentHost != null);
        if (can) {
            String userId = paymentHost.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                TaskExecutor2.postDelayed(new CancelOrderCallbackTask(this, userId), 10L);
            }
        }
    }

    @Override
    public void continueVipService(H5RequestCommand command) {
        this.command = command;
        LogUtils2.debug("----bdCore---------- ----continueVipService------会员续费vip-------------");
        super.continueVipService(command);
    }

    @Override
    public void dispatch(PaymentHost paymentHost, Trade trade, PaymentPattern paymentPattern, ParamHandler paramHandler) {
    }

    @Override
    public void finish() {
        // 移除 shareManagerHandler
        ShareManager.getInstance().clearHandler();
        super.finish();
        // super.finish runs first, then rootLayout is copied into an ImageView laid over it so the
        // exit transition shows a still image while the web views are destroyed underneath;
        // failures here are only logged.
        try {
            ImageView imageView = new ImageView(this);
            rootLayout.setDrawingCacheEnabled(true);
            rootLayout.buildDrawingCache();

            imageView.setImageBitmap(rootLayout.getDrawingCache());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rootLayout.addView(imageView, layoutParams);
            H5Tools.getInstance().destroyWebView(hadesWebview, webContainer);
            if (agentWebView != null) {
                agentWebView.destroy();
            }
        } catch (Exception e) {
            LogUtils2.debug(e.toString());
        }
        // Set after finish: the next screen fades in while this one slides out to the bottom.
        overridePendingTransition(android.R.anim.fade_in, com.baidu.chengpian.uniformcomponent.R.anim.pull_to_refresh_slide_out_to_bottom);
    }

    /**
     * Returns {"data":{...}}: vipPaySource, readerFrom, fr and app_ver are always set, while
     * docID, btnClickSource and dataJson appear only when non-empty, so a null docId simply leaves
     * docID out.
     */
    @Override
    public String getJsonNaData() {
        String version = DeviceUtils2.getVersionName(App.getInstance().app.getApplicationContext());
        JSONObject data = new JSONObject();

        JSONObject result = new JSONObject();
        data.put("vipPaySource", mVipPaySource);
        if (!TextUtils.isEmpty(docId)) {
            data.put("docID", docId);
        }

        if (!TextUtils.isEmpty(btnClickSource)) {
            data.put("btnClickSource", btnClickSource);
        }

        data.put("readerFrom", "cp-no-reader");
        data.put("fr", "3");
        data.put("app_ver", version);
        // If fetching the common params throws, the exception is dropped and the keys already
        // added are returned without wk_na_common_params.
        try {
            if (!TextUtils.isEmpty(dataJson)) {
                data.put("dataJson", dataJson);
            }
            data.put("wk_na_common_params", ProtocolManager.getInstance().getHostProvider().getCommonParams(false));
        } catch (Exception e) {
        }
        result.put("data", data);
        return result.toJSONString();
    }

    @Override
    public int getLayoutResourceId() {
        // Portrait is locked only when IntentUtils2.isNotAndroid8 returns true.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return com.baidu.chengpian.h5module.R.layout.activity_dialog_pay_edit_h5;
    }

    @Override
    public WebView getWebView() {
        return hadesWebview;
    }

    public void goImportPage() {
    }

    /**
     * 更改js的回退事件
     */
    public String backFuncName;
    public boolean backFuncCalled = false;

    /**
     * Stores the page's funcName for handleBack; a missing or empty name leaves any earlier one in
     * place.
     */
    @Override
    public void hookBackAction(JSONObject data) {
        super.hookBackAction(data);
        if (data != null) {
            String funcName = data.getString("funcName");
            if (!TextUtils.isEmpty(funcName)) {
                backFuncName = funcName;
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Must run before sizing and loading, since applyLayoutParams reads dialogHeight and
        // loadNormalPage reads payUrl.
        parseIntentData();
        rootLayout = findViewById(com.baidu.chengpian.h5module.R.id.online_h5_root_doc_edit);
        webContainer = findViewById(com.baidu.chengpian.h5module.R.id.activity_doc_edit_h5_layout);
        emptyView = findViewById(com.baidu.chengpian.h5module.R.id.activity_doc_edit_h5_empty_view);
        loadingLayout = findViewById(com.baidu.chengpian.h5module.R.id.loading_layout_doc_edit);
        debugPayButton = findViewById(com.baidu.chengpian.h5module.R.id.tv_debug_doc_edit_pay);

        emptyView.setOnClickListener(this);
        // Clicks on rootLayout are treated in onClick as cancelling the payment and going back.
        rootLayout.setOnClickListener(this);
        debugPayButton.setOnClickListener(this);

        if (WKConfig.getInstance().debugMode) {
            debugPayButton.setVisibility(View.VISIBLE);
        }else{
            debugPayButton.setVisibility(View.GONE);
        }
        // Hardware acceleration is turned on for every model except the one named in this string.
        if (!"Xiaomi_MI PAD".equalsIgnoreCase(Build.MODEL)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        hadesWebview = new HadesWebview(this);
        hadesWebview.setVerticalScrollBarEnabled(true);
        hadesWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        RelativeLayout.LayoutParams mWebViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        hadesWebview.setLayoutParams(mWebViewLayoutParams);

        // The first two corner radii are 20 dp and the other two 0, for both the web container and
        // the loading layout.
        webContainer.setRadius(DeviceUtils2.dpToPxGlobal(20), DeviceUtils2.dpToPxGlobal(20), 0, 0);
        loadingLayout.setRadius(DeviceUtils2.dpToPxGlobal(20), DeviceUtils2.dpToPxGlobal(20), 0, 0);

        webContainer.addView(hadesWebview);
        CustomWebViewClient customWebViewClient = new CustomWebViewClient();
        setupWebViewListener(customWebViewClient);
        // The error listener is set on the client before AgentWebView receives it, so SSL and load
        // errors from the first load are reported.
        agentWebView = new AgentWebView(hadesWebview, customWebViewClient, new CustomChromeClient());
        agentWebView.setWebFlow(this);
        agentWebView.setBridge2View(this);
        // 大小
        applyLayoutParams();

        // Registered here and removed in onDestroy; results arrive in onLoginSuccess.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        loadNormalPage();
    }

    @Override
    public void invite() {
        try {
            // A failure to send event 71 is printed and the activity still finishes.
            EventDispatcher.getInstance().sendEvent(new Event(71, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    public void linkImportFailed(final int errCode) {
        // Only codes -1 and -2 show a toast; any other code is silent.
        if (errCode == -1) {
            WenkuToast.showShort(this, "保存失败，请稍后再试");
        } else if (errCode == -2) {
            WenkuToast.showShort(this, "保存失败，不支持该链接类型");
        }

    }

    @Override
    public boolean needStrictMode() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Empty view tap: with network it reloads payUrl directly; without network it swaps the
        // empty view for a short loading animation that LoadingAnimationEndCallback turns back
        // into the empty view.
        if (v.getId() == com.baidu.chengpian.h5module.R.id.activity_doc_edit_h5_empty_view) {
            if (NetworkUtils2.isNetworkAvailable(this)) {
                retryStatistic();
                agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(payUrl));
            } else {
                emptyView.setVisibility(View.GONE);
                H5LoadingView h5LoadingView = new H5LoadingView(this);
                loadingLayout.removeAllViews();
                loadingLayout.addView(h5LoadingView);
                loadingLayout.setVisibility(View.VISIBLE);
                h5LoadingView.startLoadingShort(new LoadingAnimationEndCallback(this));
            }

        } else if (v.getId() == com.baidu.chengpian.h5module.R.id.online_h5_root_doc_edit) {
            // A rootLayout tap counts as leaving: the page gets a fail callback with a null host,
            // then handleBack runs, which may call the page's back function instead of finishing.
            notifyPayCancelled(null);
            handleBack();
        } else  if(v.getId() == com.baidu.chengpian.h5module.R.id.tv_debug_doc_edit_pay){
            // Debug-only shortcut that replays the stored command as a VoucherInfo passed to
            // paySuccess, with empty strings for the last three fields; it does nothing until a
            // command has been stored.
            if (command != null) {
                if (WKConfig.getInstance().debugMode) {
                    VoucherInfo voucherInfo = new VoucherInfo(command.goodsId, command.goodsType,
                            command.vipPaySource, command.btnClickSource, "", "", "");
                    WKConfig.getInstance().hideStatusHint = true;
                    paySuccess(voucherInfo);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout must already be set when this runs; it is assigned in initViews.
        screenAdapter = new KeyboardHeightWatcher();
        screenAdapter.attach(rootLayout);
    }

    @Override
    public void onDestroy() {
        // Undoes initViews and onCreate: unregisters the login listener, clears share and login
        // callbacks, destroys both web views and detaches the keyboard watcher.
        super.onDestroy();
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        ShareManager.getInstance().clearHandler();
        ServiceRegistry.getInstance().getShelfManager().clearLoginCallback();
        H5Tools.getInstance().destroyWebView(hadesWebview, webContainer);
        if (agentWebView != null) {
            agentWebView.destroy();
        }
        if (screenAdapter != null) {
            screenAdapter.detach(rootLayout);
        }
        screenAdapter = null;
    }

    @Override
    public boolean onInterceptPayment() {
        return false;
    }

    @Override
    public void onJsCallback(String callbackActionId, String callbackFun, String data) {
        // WebView calls must run on the UI thread, so evaluation is posted through JsEvaluateTask.
        runOnUiThread(new JsEvaluateTask(this, callbackActionId, callbackFun, data));
    }

    @Override
    public void onLoadFinish(boolean isJs, String url) {
        super.onLoadFinish(isJs, url);
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
    }


    @Override
    public void onLoadStart(String url) {
        H5Tools.getInstance().showLoading(this, loadingLayout, emptyView, hadesWebview);
        // A new page load drops any back function registered by the previous page.
        backFuncName = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSelectVoucher(String voucherInfoJson) {
        // The voucher string becomes the value of a single key, so v1 yields {"voucher_id":"v1"};
        // nothing is sent unless showVoucherList stored a command first.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("voucher_id", voucherInfoJson);
        String response = jsonObject.toString();
        if (couponSelectCommand != null) {
            onJsCallback(couponSelectCommand.callbackActionId, couponSelectCommand.callbackFun, response);
        }
    }

    @Override
    public void openVipService(H5RequestCommand command) {
        this.command = command;
        LogUtils2.debug("----bdCore--------------------openVipService-----h5开通vip----------");
        super.openVipService(command);
    }

    @Override
    public void payCancel(PaymentHost paymentHost) {
        LogUtils2.debug("---pay---payCancel");
        // Clearing the flag lets onNewOldUserVoucherReceiver send its voucher request again.
        paySucceeded = false;
        ServiceHolder.getInstance().setService(null);
        notifyPayCancelled(paymentHost);
    }

    @Override
    public void payFailed(PaymentHost paymentHost) {
        LogUtils2.debug("---pay---payFailed");
        ServiceHolder.getInstance().setService(null);

        // A non-empty order number is shown as a toast before the page is told about the failure.
        if (paymentHost != null && !TextUtils.isEmpty(paymentHost.getOrderNo())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), paymentHost.getOrderNo());
        }
        notifyPayCancelled(paymentHost);
    }

    @Override
    public void paySuccess(PaymentHost paymentHost) {
        // The result runnable is posted at once; the page's success callback, the refresh, event
        // 203 and the saved flag happen only for a non-null host.
        paySucceeded = true;
        postPayResult(paymentHost, -1);
        if (paymentHost != null) {
            // 支付成功回调
            runPaySuccessCallback(paymentHost.getPriceText(), paymentHost.getPayTokenValue());
            if (!TextUtils.isEmpty(paymentHost.getUserId())) {
                ServiceRegistry.getInstance().getReaderManager().refreshAfterPay(paymentHost.getUserId());
            }
            EventDispatcher.getInstance().sendEvent(new Event(203, ""));
            PrefsStore.getInstance().saveString("key_open_vip_success", WKConfig.getInstance().wordText);

        }
    }

    public final void postPayResult(final PaymentHost payTradeParam, final int payResult) {
        TaskExecutor2.post(new PayDialogDocEditRunnable(this, payTradeParam));
    }

    /**
     * 获取当前页面的vipPaySource
     */
    public final String getVipPaySourceForPage() {
        // Returns an empty string for an empty source and otherwise the source itself, except that
        // the listed doc-edit sources map to reader_aigc. The test is literal.endsWith(source), so
        // any trailing part of a listed name matches too: both doc_edit_save_check and save_check
        // give reader_aigc.
        String source = "";
        if (TextUtils.isEmpty(mVipPaySource)) {
            return source;
        }
        source = mVipPaySource;
        if ("doc_edit_aigc_for_exit".endsWith(mVipPaySource)
                || "doc_edit_aigc".endsWith(mVipPaySource)
                || "doc_edit_save_check".endsWith(mVipPaySource)
                || "doc_edit_save_check_for_exit".endsWith(mVipPaySource)
                || "doc_edit_save_for_hold".endsWith(mVipPaySource)
                || "doc_edit_copy_check".endsWith(mVipPaySource)) {
            source = "reader_aigc";
        }
        return source;
    }

    @Override
    public void reOrder(PaymentHost paymentHost) {
        // Only TradeDetail hosts are re-ordered; other hosts and null are ignored.
        if (paymentHost != null) {
            if (paymentHost instanceof TradeDetail) {
                ServiceRegistry.getInstance().getReaderManager().reOrder(this, paymentHost.getPayTokenValue(), paymentHost.getPriceText());
            }
        }
    }

    /**
     * For a non-empty source the height becomes 87% of the current value, converted by
     * dpToPxGlobal and capped at 80% of the screen height. From 700 that is 609; if that converts
     * to 1827 px on a 2400 px screen, the 1920 cap does not apply and the height is 1827.
     */
    public final void adjustDialogHeight(String vipPaySource) {
        if (!TextUtils.isEmpty(vipPaySource)) {
            float adjustedHeight = (float) (dialogHeight * 0.87);
            dialogHeight = (int) Math.min(DeviceUtils2.dpToPxGlobal(adjustedHeight), ScreenUtils.getScreenHeight() * 0.8);
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
    }

    @Override
    public void showVoucherList(H5RequestCommand command) {
        couponSelectCommand = command;
        super.showVoucherList(command);
    }

    @Override
    public void stopLoading() {
        // The voucher request runs only when all three config flags are set, and with isPaySuccess
        // false, so its callback refreshes the page without finishing the activity.
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
        if (WKConfig.getInstance().isNewCustomerSwitchOn() && WKConfig.getInstance().isPageTypeSet() && WKConfig.getInstance().pluginFlag) { //新老用户下弹Dialog
            onNewOldUserVoucherDataGet(WKConfig.getInstance().isPageTypeOne(), false);
        }
    }

    //开通vip--新客老客优惠券领取
    public void onNewOldUserVoucherDataGet(boolean isOldOrNew, boolean isPaySuccess) {
        // isPaySuccess becomes markReceived in VoucherReceiveCallback, which decides whether a
        // failure finishes the activity and a success shows the voucher dialog.
        ServiceRegistry.getInstance().getReaderManager().requestNewOldUserVoucher(this, docId, isOldOrNew, new VoucherReceiveCallback(this, isPaySuccess));
    }

    public void onNewOldUserVoucherReceiver() {
        // Sends a VipVoucherRequest only while no payment has succeeded;
        // PaySuccessVoucherCheckCallback then either repeats the voucher fetch with isPaySuccess
        // true or finishes the activity.
        if (!paySucceeded) {
            VipVoucherRequest request = new VipVoucherRequest(WKConfig.getInstance().isPageTypeOne());
            HttpClientManager2.getInstance().postForm(request.getUrl(), request.getParams(), new PaySuccessVoucherCheckCallback(this));
        }
    }

    @Override
    public void onProgressChanged(int newProgress, String method) {

    }

    public final void parseIntentData() {
        Intent intent = getIntent();
        payDataBundle = intent.getBundleExtra(BUNDLE_PAY_EDIT_DATA);
        // Without the bundle none of these fields are set.
        if (payDataBundle != null) {
            mVipPaySource = payDataBundle.getString("vipPaySource");
            adjustDialogHeight(mVipPaySource);

            // 加载 H5 相关信息
            mHeaderType = payDataBundle.getInt(HEADER_TYPE, 112);

            payUrl = payDataBundle.getString("payUrl");
            docId = payDataBundle.getString("docId");

            btnClickSource = payDataBundle.getString("btnClickSource");

            aiDoc = payDataBundle.getString("ai_doc");
            dataJson = payDataBundle.getString("dataJson");
            // Only pay-dialog URLs get the extra query parameters appended.
            if (payUrl != null && payUrl.contains("/browse/vipaidialog")) {
                StringBuilder builder = new StringBuilder();
                builder.append(payUrl);
                if (payUrl.contains("?") && !payUrl.endsWith("?") && !payUrl.endsWith("&")) {
                    builder.append("&");
                } else if (!payUrl.contains("?")) {
                    builder.append("?");
                }

                builder.append("pay_channel=");
                builder.append(WKConfig.getInstance().pageSourceTag);

                builder.append("&isShowBdylysf=");
                builder.append(WKConfig.getInstance().isYsfSwitchOn());


                builder.append("&vipPaySource=");
                builder.append(getVipPaySourceForPage());

                if (!TextUtils.isEmpty(docId)) {
                    builder.append("&doc_id=");
                    builder.append(docId);
                }
                if (!TextUtils.isEmpty(aiDoc)) {
                    builder.append("&ai_doc=");
                    builder.append(aiDoc);
                }

                builder.append("&isVIP=");
                builder.append(WKConfig.getInstance().isVip() ? "1" : "0");

                builder.append("&clickTime=");
                builder.append(System.currentTimeMillis());

                // 生成 clickId
                builder.append("&clickID=");
                // Math.random()*9+1 lies in [1,10), so num is a five-digit value from 10000 to
                // 99999 appended after the millisecond time; the time is read again here, so it
                // can differ from clickTime.
                int num = (int) ((Math.random() * 9 + 1) * 10000);
                builder.append(System.currentTimeMillis());
                builder.append(num);

                String refer = ProtocolManager.getInstance().getHostProvider().getRefer();
                if (!TextUtils.isEmpty(refer)) {
                    builder.append("&refer=");
                    builder.append(refer);
                }
                String source = ProtocolManager.getInstance().getHostProvider().getSource();
                if (!TextUtils.isEmpty(source)) {
                    builder.append("&source=");
                    builder.append(source);
                }
                payUrl = builder.toString();
            }

        }
    }

    @Override
    public void toLinkImport(String url) {
        // Without a login it starts login with type 5 instead of importing.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().login(this, 5);
        } else {
            ServiceRegistry.getInstance().getDownloadManager().importLink(this, url);
        }
    }

    public final void handlePayResultByFromType(PaymentHost paymentHost) {

        // Every branch ends in finish; fromType only decides what is sent first: a refresh and
        // saved flags for 1116, the bundle in event 72 for 1, RESULT_OK for 2, and a typed event
        // for the other listed values.
        if (getFromType() == 1116) {
            // 增加刷新
            ServiceRegistry.getInstance().getSettingsManager().refreshVipState();
            // reader_vipcard_top_txt saves the guide flag; any other source saves the toast flag
            // and the host's pay token as the goods name, which needs a non-null host.
            if ("reader_vipcard_top_txt".equals(mVipPaySource)) {
                PrefsStore.getInstance().commitBoolean("key_pay_reader_intercept_open_vip_success_guide", true);
            } else {
                PrefsStore.getInstance().commitBoolean("key_pay_reader_show_open_vip_success_toast", true);
                PrefsStore.getInstance().commitString("key_pay_reader_open_vip_success_goodsname", paymentHost.getPayTokenValue());
            }
            EventDispatcher.getInstance().sendEvent(new Event(132, mVipPaySource));
            finish();
        } else if (getFromType() == 1) {
            try {
                EventDispatcher.getInstance().sendEvent(new Event(72, payDataBundle));
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        } else if (getFromType() == 2) {
            setResult(RESULT_OK);
            finish();
        } else if (getFromType() == 7) {
            EventDispatcher.getInstance().sendEvent(new Event(86, ""));
            finish();
        } else if (getFromType() == 129) {
            EventDispatcher.getInstance().sendEvent(new Event(230, mVipPaySource));
            finish();
        } else if (getFromType() == 134) {
            EventDispatcher.getInstance().sendEvent(new Event(306, mVipPaySource));
            finish();
        } else if (getFromType() == 135) {
            EventDispatcher.getInstance().sendEvent(new Event(307, mVipPaySource));
            finish();
        } else if (getFromType() == 136) {
            EventDispatcher.getInstance().sendEvent(new Event(308, mVipPaySource));
            finish();
        } else {
            finish();
        }
    }

    /**
     * One LayoutParams instance is shared by the web container, empty view and loading layout:
     * full width, dialogHeight tall and aligned to the parent's bottom, so all three occupy the
     * same box.
     */
    public final void applyLayoutParams() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dialogHeight
        );
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        webContainer.setLayoutParams(lp);
        emptyView.setLayoutParams(lp);
        loadingLayout.setLayoutParams(lp);
    }
}
