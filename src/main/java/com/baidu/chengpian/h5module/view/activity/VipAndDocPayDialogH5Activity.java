/*
 * Shows a payment page as a bottom card dialog and connects it to the native payment flow. Intent
 * data is parsed first: it fixes the card height and turns the bundle's pay address into a full
 * query string. The page is then loaded either from an unzipped hybrid cache file or over the
 * network. Payment outcomes, such as success, failure, cancel and order cancel, return from the
 * payment host and are passed back into the page as delayed JavaScript calls. Back presses and
 * taps outside the card go through a retain dialog before the activity closes. Statistics use
 * PageTracker state that is shared with the rest of the app.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.view.protocol.OnRefreshPageListener;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.listener.WebViewTitleListener;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ExpiryConfig;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.KeyboardHeightWatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.FileUtils;
import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;

import service.web.system.AgentWebView;
import service.web.system.preload.WKH5DataPreloadManager;

import app.tab2.LinkImportCallback;
import app.hybrid.HybridCacheManager;
import app.config4.ResourceRegistry;
import app.config3.PageTracker;
import app.account.ServiceRegistry;
import app.pay2.ServiceHolder;
import app.share5.ShareManager;
import app.util5.TaskExecutor2;
import app.util5.PrefsStore;
import app.util5.ActivityStackManager;
import app.httpclient.HttpClientManager2;
import app.h5.HtmlLoadManager;
import app.ai.api.VipVoucherRequest;
import app.download.StatusCallback;
import app.renbetor.H5PageLoader;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import app.payment.params.TradeDetail;
import app.payment.params.VoucherInfo;
import stats2.ProtocolManager;
import stats2.ResultCallback;
import cashier.PayDispatcher;
import cashier.ParamHandler;
import cashier.VoucherSelectListener;
import payment.PaymentHost;
import retain.RetainDialogManager;

/**
 * Acts as the web host, the payment dispatcher, the link-import target, the login listener and the
 * voucher-selection listener at once, so each of those callers reaches this same activity and its
 * web view.
 */
public class VipAndDocPayDialogH5Activity extends HadesBaseActivity implements View.OnClickListener, PayDispatcher, LinkImportCallback, ILoginListener, VoucherSelectListener {

    /**
     * Keyboard watcher: it is attached to rootLayout in onCreate, then detached and set to null in
     * onDestroy.
     */
    public KeyboardHeightWatcher viewLifecycleHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootLayout is only assigned in initViews, so attach gets a real view only if that has
        // already run inside super.onCreate.
        viewLifecycleHelper = new KeyboardHeightWatcher();
        viewLifecycleHelper.attach(rootLayout);
    }

    @Override
    public boolean needStrictMode() {
        return true;
    }

    @Override
    public int getLayoutResourceId() {
        // This layout getter has a side effect: it forces portrait only when isNotAndroid8 reports
        // true, so the orientation is set before the layout is inflated.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_dialog_vip_and_docpay_h5;
    }

    /**
     * Only handleBackToWeb reads these two fields. A back key press runs pendingJs in the page
     * only when jsPending is true and pendingJs is not empty.
     */
    public boolean jsPending = false;
    public String pendingJs = "";
    /**
     * Set by paySuccess and cleared by payCancel. While it is true, onNewOldUserVoucherReceiver
     * does nothing.
     */
    public boolean paySucceeded = false;

    /**
     * The last command from openVipService or continueVipService. The debug pay button needs it in
     * order to fake a successful payment.
     */
    public H5RequestCommand payCommand;
    /**
     * The last command from showVoucherList. onSelectVoucher needs it to know which page callback
     * receives the chosen voucher.
     */
    public H5RequestCommand voucherCommand;
    public RelativeLayout rootLayout;
    public HadesWebview hadesWebView;
    /**
     * Name of a page function registered through hookBackAction. It is cleared when a new page
     * starts loading and after every retain dialog result.
     */
    public String jsFuncName;
    public AgentWebView agentWebView;
    public CardView cardContainer;
    public View emptyView;
    /** 默认高度，单位：dp */
    public static final int DEFAULT_HEIGHT = 690;
    /** bundle中的头部类型 */
    public static final String HEADER_TYPE = "headerType";
    /** Intent中支付参数的key */
    public static final String BUNDLE_PAY_DATA = "bundle_pay_data";

    /** 弹窗高度 */
    public int contentHeight = DEFAULT_HEIGHT;
    /**
     * The bundle under BUNDLE_PAY_DATA. All doc and statistics fields below are copied from it
     * once, in parseIntentData.
     */
    public Bundle payBundle;
    /** 支付的连接地址 */
    public String payUrl;
    public RelativeLayout loadingLayout;
    public WKTextView debugPayView;
    /**
     * Set to true the first time the back-hook function runs from the retain dialog and never
     * cleared in this class, so that hook fires at most once.
     */
    public boolean reloadPending = false;
    /**
     * Must be true, together with a cached version and the global hybrid cache switch, for
     * loadPayPage to use local HTML.
     */
    public boolean offlineEnabled = false;
    /**
     * Copied from the pay bundle. They go into the pay address, the statistics events and the JSON
     * data handed to the page.
     */
    public String docId5, btnClickSource, typeStat, discountType, docTitle, confirmPrice, docSize;

    /**
     * Posts a task that sends event 138 carrying typeStat and then finishes the activity.
     * paySuccess calls this first, before it schedules the page callback.
     */
    private void notifyPayResult(final PaymentHost payResult, int status) {
        TaskExecutor2.post(new Runnable() {
            @Override
            public void run() {
                EventDispatcher.getInstance().sendEvent(new Event(138, typeStat));
                VipAndDocPayDialogH5Activity.this.finish();
            }
        });
    }

    /**
     * Converts the dp height to pixels and caps it at 80% of the screen height, but only when a
     * pay source is present. For example, 690 dp at density 3 is 2070 px; with a 2400 px screen
     * the cap is 1920, so contentHeight becomes 1920. It is called once; a second call would
     * convert an already-converted value again.
     */
    private void applyHeightForSource(String vipPaySource) {
        if (TextUtils.isEmpty(vipPaySource)) {
            return;
        }
        contentHeight = (int) Math.min(DeviceUtils2.dpToPxGlobal(contentHeight), ScreenUtils.getScreenHeight() * 0.8);
    }

    /**
     * 解析从前面传递过来的参数
     */
    private void parseIntentData() {
        payBundle = getIntent().getBundleExtra(BUNDLE_PAY_DATA);
        // Saves the referring page now, because onResume later overwrites upperPage with this
        // cashier. reportTradeStat therefore uses this saved copy.
        PageTracker.payUpperPage = PageTracker.upperPage;
        PageTracker.payUpperParams = PageTracker.upperParams;
        if (payBundle != null) {
            mVipPaySource =
                payBundle.getString("vipPaySource");
            applyHeightForSource(mVipPaySource);
            // Falls back to header type 112 when the bundle has none.
            mHeaderType = payBundle.getInt("headerType", 112);
            payUrl = payBundle.getString("payUrl");

            docId5 = payBundle.getString("docId");
            if (payUrl != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(payUrl);
                // Picks the separator before the added parameters. For "pay" it appends "?". For
                // "pay?a=1" it appends "&". For "pay?" or "pay?a=1&" it appends nothing, so no
                // empty pair or doubled separator appears.
                if (payUrl.contains("?") && !payUrl.endsWith("?") && !payUrl.endsWith("&")) {
                    builder.append("&");
                } else if (!payUrl.contains("?")) {
                    builder.append("?");
                }

                builder.append("pay_channel=");
                builder.append(WKConfig.getInstance().pageSourceTag);
                builder.append("&isShowBdylysf=");
                builder.append(WKConfig.getInstance().isYsfSwitchOn());
                builder.append("&vipPaySource=").append(mVipPaySource);
                // For the no-waiting download-card source, the doc id and the hidden-card flag are
                // left out entirely.
                if (!"pay_down_card_no_waiting".equals(mVipPaySource)) {
                    if (!TextUtils.isEmpty(docId5)) {
                        builder.append("&doc_id=");
                        builder.append(docId5);
                    }

                    builder.append("&hidden_doc_card=");
                    builder.append("1");
                }

                builder.append("&isVIP=");
                builder.append(WKConfig.getInstance().isVip() ? "1" : "0");
                builder.append("&clickTime=");
                builder.append(System.currentTimeMillis());
                builder.append("&clickID=");
                // Math.random() is in [0,1), so the value is between 10000 and 99999, always five
                // digits. clickID is a fresh millisecond reading followed by these digits: a time
                // of 1234 and a random value of 56789 give 123456789. It comes from a second clock
                // read, so it can differ slightly from clickTime.
                int random = (int) (10000 * (1 + Math.random() * 9));
                builder.append(System.currentTimeMillis());
                builder.append(random);

                // refer and source from the host provider are appended only when they are
                // non-empty.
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
                LogUtils2.debug("文档vip二合一 jumpUrl：" + payUrl);
            }

            btnClickSource = payBundle.getString("btnClickSource");
            typeStat = payBundle.getString("typeStat");
            discountType = payBundle.getString("discount_type");
            docTitle = payBundle.getString("docTitle");
            docSize = payBundle.getString("docSize");
            confirmPrice = payBundle.getString("confirm_price");
        }
    }

    /**
     * 加载网页 普通网页加载流程
     */
    private void loadPayPage() {
        // Three conditions must all hold for a cache load: a non-empty unzipped version for
        // package "25026", the global hybrid cache switch, and offlineEnabled. A missing
        // index.html or any exception falls back to a normal network load plus startLoadPage.
        notifyStartLoadUrl();
        if (null != agentWebView) {
            try {
                final String SERVICE_HYBRID_CACHE_PKG_ID = "25026";
                String curVersion = HybridCacheManager.getInstance().getUnzippedVersion(SERVICE_HYBRID_CACHE_PKG_ID);
                if (!TextUtils.isEmpty(curVersion) && WKConfig.hybridCacheEnabled && offlineEnabled) {
                    final String baseUrl = ResourceRegistry.baseScheme + curVersion + ResourceRegistry.host;
                    File file = new File(getFilesDir(),
                        "hybrid_cache" + File.separator + curVersion + "/index.html");
                    if (file.exists() && file.isFile()) {
                        // The HTML comes from disk, but the page's data is still preloaded for the
                        // real online address.
                        WKH5DataPreloadManager.getInstance()
                            .tryToPreloadDataOfUrl(HttpClientManager2.getInstance().resolveUrl(payUrl));
                        // Tags the web view with the resolved online address, so the view still
                        // carries the real address when its content was loaded from a file.
                        hadesWebView.setTag(R.id.tag_key_webview_offline_load_url,
                                HttpClientManager2.getInstance().resolveUrl(payUrl));
                        String html = FileUtils.readFile(file);
                        // The cache base URL gets the online query string added, so the local page
                        // sees the same parameters as the network page would.
                        hadesWebView.loadDataWithBaseURL(withCurrentQuery(baseUrl),
                                html, null, "utf-8", null);
                    } else {
                        agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(payUrl));
                        HtmlLoadManager.getInstance().startLoadPage(mHeaderType);
                    }
                } else {
                    agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(payUrl));
                    HtmlLoadManager.getInstance().startLoadPage(mHeaderType);
                }
            } catch (Exception e) {
                e.printStackTrace();
                agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(payUrl));
                HtmlLoadManager.getInstance().startLoadPage(mHeaderType);
            }
        }
    }

    /**
     * Copies the query of the resolved pay address onto baseUrl. For example, with base B and
     * query "a=1&b=2" it returns "B?a=1&b=2". An empty address, an empty query or any exception
     * returns baseUrl unchanged.
     */
    private String withCurrentQuery(@NonNull String baseUrl) {
        try {
            String currentUrl = HttpClientManager2.getInstance().resolveUrl(payUrl);
            if (!TextUtils.isEmpty(currentUrl)) {
                Uri uri = Uri.parse(currentUrl);
                String params = uri.getQuery();
                if (!TextUtils.isEmpty(params)) {
                    StringBuilder builder = new StringBuilder(baseUrl);
                    builder.append("?").append(params);
                    return builder.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseUrl;
    }

    /**
     * 支付失败或取消后通知h5
     */
    private void restoreAfterPay(final PaymentHost payResult) {
        // The reader manager is told about the cancel at once. The page callback follows 300 ms
        // later with JSON built from the result, and is skipped if there is no web view.
        ServiceRegistry.getInstance().getReaderManager().notifyPayCancel();
        TaskExecutor2.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (null == agentWebView) {
                    return;
                }
                String payInfoJson = H5PageLoader.buildPayInfoJson(payResult);
                String javaScript = "javascript:window.payFailCallback(" + payInfoJson + ");";
                agentWebView.loadUrl(javaScript);
            }
        }, 300L);
    }

    /**
     * Calls the page's paySuccessCallback with the price text and token as quoted strings after
     * 300 ms. The reader manager is notified only after that script has been loaded, so with no
     * web view it is never notified.
     */
    private void notifyPaySuccessJs(String priceText, String token) {
        TaskExecutor2.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (null == agentWebView) {
                    return;
                }
                String javaScript = "javascript:window.paySuccessCallback(\"" + priceText + "\",\"" + token + "\")";
                agentWebView.loadUrl(javaScript);
                ServiceRegistry.getInstance().getReaderManager().notifyPaySuccess();
            }
        }, 300L);
    }

    @Override
    public void onBackPressed() {
        // Back always opens the retain dialog instead of closing straight away. Closing depends on
        // what the dialog reports.
        showExitConfirm(true);
    }

    /**
     * onRefreshRequested reloads the page. onPageRefresh(false) first runs a registered back hook
     * once; after that, or when no hook exists, it finishes the activity if shouldClose is set. A
     * true status closes nothing. jsFuncName is cleared in every case, so a hook applies to one
     * dialog only.
     */
    private void showExitConfirm(final boolean shouldClose) {
        RetainDialogManager.getInstance().showRetainDialog(this, "layer", false, new OnRefreshPageListener() {
            @Override
            public void onRefreshRequested() {
                TaskExecutor2.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != agentWebView) {
                            agentWebView.reload();
                        }
                    }
                });
            }

            @Override
            public void onPageRefresh(boolean status) {
                if (!status) {
                    if (null != agentWebView && !TextUtils.isEmpty(jsFuncName) && !reloadPending) {
                        reloadPending = true;
                        agentWebView.loadUrl("javascript:window." + jsFuncName + "();");
                    } else if (shouldClose) {
                        // Checks isFinishing so that a close already in progress is not started a
                        // second time.
                        if (!isFinishing())
                            finish();
                    }
                }
                jsFuncName = null;
            }
        });
    }

    /**
     * 更新父容器的尺寸
     */
    private void updateLayoutParams() {
        // The card, the empty view and the loading layout get the same full-width, bottom-aligned
        // parameters with contentHeight as their height, so all three cover exactly the same area.
        // This must run after the views are found and after parseIntentData has set the height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cardContainer.setLayoutParams(layoutParams);
        emptyView.setLayoutParams(layoutParams);
        loadingLayout.setLayoutParams(layoutParams);

    }

    /**
     * 监听webview事件
     */
    private void bindWebViewListener(final CustomWebViewClient customClient) {
        // userChoice is 0 when the user has not chosen, 1 for continue and 2 for cancel. Once the
        // user cancels, later SSL errors are cancelled without asking again. After a continue, the
        // next error asks again. An older dialog that is still showing is dismissed before a new
        // one opens. Any throwable cancels the request.
        customClient.setTitleListener(new WebViewTitleListener() {
            private int userChoice = 0;
            private MessageDialog sslDialog = null;

            public void setDialogChoice(int choice) {
                userChoice = choice;
            }

            @Override
            public void setSSLError(final SslErrorHandler handler, final SslError error) {
                try {
                    if (userChoice == 2) {
                        if (handler != null) {
                            handler.cancel();
                        }
                    } else {
                        if (sslDialog != null && sslDialog.isShowing()) {
                            sslDialog.dismiss();
                        }
                        sslDialog = new MessageDialog(VipAndDocPayDialogH5Activity.this);
                        sslDialog.setMessageText("当前网页不安全，是否继续访问？",
                                "取消",
                                "继续");
                        sslDialog.setListener(new MessageDialog.MsgDialogAllCallBack() {
                            @Override
                            public void onNegativeClick() {
                                setDialogChoice(2);
                                if (handler != null) {
                                    handler.cancel();
                                }
                            }

                            @Override
                            public void onPositiveClick() {
                                setDialogChoice(1);
                                if (error != null) {
                                    // The SSL error is reported to the host provider only when the
                                    // user chooses to continue, just before the handler proceeds.
                                    ProtocolManager.getInstance().getHostProvider().reportSslError(
                                            error.getPrimaryError(),
                                            error.getCertificate().toString(),
                                            error.getUrl());
                                }
                                if (handler != null) {
                                    handler.proceed();
                                }
                            }
                        });
                        sslDialog.show();
                    }

                } catch (Throwable ignored) {
                    if (handler != null) {
                        handler.cancel();
                    }
                }
            }

            // The page title is not shown anywhere in this dialog, so title updates are dropped.
            @Override
            public void setTitle(String param) {
                // ignore
            }

            // Every load error is logged. Only codes -12 and -2 show the empty view, and nothing
            // happens if the empty view does not exist yet.
            @Override
            public void uploadWebError(int errorCode, String msg) {
                LogUtils2.debug("pageLoadingError:" + errorCode);
                if (emptyView == null) {
                    return;
                }
                if (errorCode == -12 || errorCode == -2) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
    }

    /**
     * Does the same hiding as stopLoading but skips the voucher request.
     */
    public final void dismissLoading2() {
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
    }

    /**
     * 加载完成移除loading效果
     */
    @Override
    public void stopLoading() {
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
        if (WKConfig.getInstance().isNewCustomerSwitchOn() &&
                WKConfig.getInstance().isPageTypeSet()
                && WKConfig.getInstance().pluginFlag) {
            onNewOldUserVoucherDataGet(WKConfig.getInstance().isPageTypeOne(), false);
        }
    }

    /**
     * 点击事件监听
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // With a network, the retry reloads the resolved address directly. This path skips the
            // cache and startLoadPage. Without a network, a short loading animation plays and then
            // the error view returns, so the tap still shows a response.
            if (id == R.id.activity_online_h5_empty_view) {
                if (NetworkUtils2.isNetworkAvailable(VipAndDocPayDialogH5Activity.this)) {
                    retryStatistic();
                    emptyView.setVisibility(View.GONE);
                    agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(payUrl));
                } else {
                    // 没有网络时显示loading动画
                    emptyView.setVisibility(View.GONE);
                    final H5LoadingView loadingView = new H5LoadingView(VipAndDocPayDialogH5Activity.this);
                    loadingLayout.removeAllViews();
                    loadingLayout.addView(loadingView);
                    loadingLayout.setVisibility(View.VISIBLE);
                    loadingView.startLoadingShort(new H5LoadingView.AnimationEndCallBack() {
                        @Override
                        public void onAnimationEnd() {
                            if (loadingLayout != null && emptyView != null) {
                                // 动画消失时移除loading图，显示网络错误界面
                                loadingLayout.removeAllViews();
                                loadingLayout.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            } else if (id == R.id.online_h5_root) {
                showExitConfirm(true);
            } else if (id == R.id.tv_debug_pay) {
                // Only in debug mode and only after a buy command: it builds a VoucherInfo from
                // that command and passes it to paySuccess as if the payment had succeeded. It
                // also turns the status hint off.
                if (payCommand != null) {
                    if (WKConfig.getInstance().debugMode) {
                        VoucherInfo voucherInfo = new VoucherInfo(payCommand.goodsId,
                                payCommand.goodsType, payCommand.vipPaySource, payCommand.btnClickSource, "", "", "");
                        WKConfig.getInstance().hideStatusHint = true;
                        paySuccess(voucherInfo);
                    }
                }
            }
        }
    };

    /**
     * 返回按钮监听
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();

        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (action == KeyEvent.ACTION_DOWN) { //点击按下

                    boolean result = handleBackToWeb();
                    if (result) {
                        return false;
                    }
                    //不存在需要返回的子页面，继续原生的back操作
                    if (keyCode == KeyEvent.KEYCODE_BACK && hadesWebView != null
                            && hadesWebView.canGoBack()) {
                        hadesWebView.goBack();
                        return true;
                    }

                } else {
                    return super.dispatchKeyEvent(event);
                }
            }
            return super.dispatchKeyEvent(event);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * A logged-in user has the link imported straight away. Otherwise login is started with 5 and
     * the import is not retried here.
     */
    @Override
    public void toLinkImport(String url) {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // 登录状态
            ServiceRegistry.getInstance().getDownloadManager()
                .importLink(this, url);
        } else {
            ServiceRegistry.getInstance().getShelfManager().login(this, 5);
        }
    }

    public void goImportPage() {
        if (!isFinishing()) {
            ActivityStackManager.getInstance().getPreviousActivity();
            ServiceRegistry.getInstance().getReserved();
            throw null;
        }
    }

    /**
     * Only types -1 and -2 show a toast. Any other type is silent.
     */
    public void linkImportFailed(int type) {
        if (type == -1) {
            WenkuToast.showShort(this, "保存失败，请稍后再试");
        } else if (type == -2) {
            WenkuToast.showShort(this, "保存失败，不支持该链接类型");
        }
    }

    /**
     * parseIntentData must run first, because payUrl and contentHeight are needed by
     * updateLayoutParams and loadNormalPage further down. The web view is built in code and placed
     * in the card. The title listener is bound to the client before AgentWebView wraps it.
     */
    @Override
    public void initViews() {
        super.initViews();
        parseIntentData();
        rootLayout = findViewById(R.id.online_h5_root);
        cardContainer = findViewById(R.id.activity_online_h5_layout_card);
        emptyView = findViewById(R.id.activity_online_h5_empty_view);
        loadingLayout = findViewById(R.id.loadingLayout);
        debugPayView = findViewById(R.id.tv_debug_pay);
        emptyView.setOnClickListener(buttonClickListener);
        rootLayout.setOnClickListener(buttonClickListener);
        debugPayView.setOnClickListener(buttonClickListener);

        if (WKConfig.getInstance().debugMode) {
            debugPayView.setVisibility(View.VISIBLE);
        } else {
            debugPayView.setVisibility(View.GONE);
        }
        // Hardware acceleration is turned on for every model except the one named here.
        if (!"Xiaomi_MI PAD".equalsIgnoreCase(Build.MODEL)) {
            // 开启硬件加速
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        hadesWebView = new HadesWebview(this);
        hadesWebView.setVerticalScrollBarEnabled(true);
        hadesWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        hadesWebView.setLayoutParams(params);
        cardContainer.addView(hadesWebView);
        CustomWebViewClient webViewClient = new CustomWebViewClient();
        bindWebViewListener(webViewClient);
        agentWebView = new AgentWebView(hadesWebView, webViewClient, new CustomChromeClient());
        agentWebView.setWebFlow(this);
        agentWebView.setBridge2View(this);
        updateLayoutParams();

        // Registers for login results, which onLoginSuccess handles. onDestroy unregisters it.
        ServiceRegistry.getInstance().getShelfManager().registerLoginListener(this);
        loadNormalPage();
        H5Tools.getInstance().showLoading(this, loadingLayout, emptyView, hadesWebView);
    }

    /**
     * With no network the empty view is shown right away and nothing is loaded; the empty view's
     * click handler does the retry.
     */
    private void loadNormalPage() {
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        } else {
            // 直接加载网页
            loadPayPage();
        }
    }

    @Override
    public String getModuleId() {
        // Same id as the hybrid cache package that loadPayPage checks.
        return "25026";
    }

    /**
     * Returns the raw payUrl from the bundle, not the built address with added parameters, or ""
     * when no bundle exists. The cookie refresh in onLoginSuccess uses it.
     */
    @Override
    public String getLoadUrl() {
        if (getIntent() != null && getIntent().getBundleExtra(BUNDLE_PAY_DATA) != null) {
            return getIntent().getBundleExtra(BUNDLE_PAY_DATA).getString("payUrl");
        }
        return "";
    }

    /**
     * Clears the back hook so a function registered by the previous page does not run on the new
     * one.
     */
    @Override
    public void onLoadStart(String url) {
        // 切换页面后无需恢复到原来的业务
        jsFuncName = null;
    }

    @Override
    public void onLoadFinish(boolean loadError, String errorMsg) {
        super.onLoadFinish(loadError, errorMsg);
        // Once the base class has handled the load result, a task built with this activity is
        // posted to run one second later.
        TaskExecutor2.postDelayed(new AppContextProvider(this), 1000L);
    }

    /**
     * Moves the call onto the UI thread, because WebView methods must run there. onSelectVoucher
     * passes its action id, function name and JSON in the js, data, type order.
     */
    @Override
    public void onJsCallback(final String js, final String data, final String type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (agentWebView != null) {
                    agentWebView.evaluateJavascript(js, data, type, null);
                }
            }
        });
    }

    /**
     * Only a non-empty funcName replaces the hook, so a missing or empty one keeps the previous
     * function.
     */
    @Override
    public void hookBackAction(JSONObject subUrl) {
        super.hookBackAction(subUrl);
        if (subUrl != null) {
            String js = subUrl.getString("funcName");

            if (!TextUtils.isEmpty(js)) {
                //需要在后退的时候回调该字段
                jsFuncName = js;
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onProgressChanged(int progress, String title) {
    }

    /**
     * The page is always told about the login first. Then method 18 re-runs the pending bridge
     * command, 9 sends login data "1", and 28 refreshes cookies for getLoadUrl. Other methods do
     * nothing more.
     */
    @Override
    public void onLoginSuccess(int method) {
        bridgeEvent.payBridge.notifyLoginSuccess(getWebView());
        if (method == 18) {
            bridgeEvent.applyPendingCommand(this);
        } else if (method == 9) {
            bridgeEvent.payBridge.notifyLoginWithData(getWebView(), "1");
        } else if (method == 28) {
            if (agentWebView != null) {
                AgentWebView.refreshCookie(getLoadUrl());
            }
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {

    }

    /**
     * Destroys the AgentWebView wrapper first, then removes the login listener and share handler
     * and releases shelf resources. After that the Hades view is removed from the card and the
     * keyboard watcher is detached and dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agentWebView != null) {
            agentWebView.destroy();
        }
        ServiceRegistry.getInstance().getShelfManager().unregisterLoginListener(this);
        ShareManager.getInstance().clearHandler();
        ServiceRegistry.getInstance().getShelfManager().releaseResources();
        H5Tools.getInstance().destroyWebView(hadesWebView, cardContainer);
        if(viewLifecycleHelper != null) {
            viewLifecycleHelper.detach(rootLayout);
        }
        viewLifecycleHelper = null;
    }

    /**
     * Every resume counts as a new cashier show. It sends two show events, adds one to the shared
     * step counter, and then makes this cashier the upper page for whatever opens next. An
     * "openRefresh" argument shows the loading view again. super.onResume runs last.
     */
    @Override
    public void onResume() {
        BdStatisticsService.getInstance()
                .sendEvent("answer_reader_pay_dialog_show",
                        "act_id", 6102,
                        "type", typeStat,
                        "pay_small_flow", WKConfig.getInstance().isCashierTypeOne(),
                        "discount_type", discountType,
                        "vipAndDocPay", "vipAndDocPay");
        // 收银台展现
        PageTracker.stepLength++;
        PageTracker.logPageInfo("6326阅读页收银台");
        BdStatisticsService.getInstance().sendEvent("reader_pay_dialog_show_core",
                "act_id", 6326,
                "na_url", "vip_caisher",
                "na_url_param", "",
                "na_refer", PageTracker.upperPage,
                "na_refer_param", PageTracker.upperParams,
                "step", PageTracker.stepLength,
                "action", "show",
                "visit_id", PageTracker.visitId,
                "pay_small_flow", WKConfig.getInstance().isCashierTypeOne(),
                "vipAndDocPay", "vipAndDocPay");
        PageTracker.setUpperPage("vip_caisher", "");
        if (getArg("openRefresh", false)) {
            H5Tools.getInstance().showLoading(this, loadingLayout, emptyView, hadesWebView);
        }

        super.onResume();
    }

    private void retryStatistic() {
        BdStatisticsService.getInstance().sendEvent("retry_onclick", "act_id", 5027, "page", 0, "vipAndDocPay", "vipAndDocPay");
    }

    @Override
    public WebView getWebView() {
        return hadesWebView;
    }

    /**
     * Both buy entry points save the command for the debug button, hand it to the base class, and
     * then report trade statistics.
     */
    @Override
    public void continueVipService(H5RequestCommand command) {
        payCommand = command;
        LogUtils2.debug("----bdCore---------- ----continueVipService------会员续费vip-------------");
        super.continueVipService(command);
        reportTradeStat(command);
    }

    @Override
    public void openVipService(H5RequestCommand command) {
        payCommand = command;
        LogUtils2.debug("----bdCore--------------------openVipService-----h5开通vip----------");
        super.openVipService(command);
        reportTradeStat(command);
    }

    /**
     * Uses the referrer saved in parseIntentData, not the current upper page, which onResume has
     * already replaced with this cashier.
     */
    private void reportTradeStat(H5RequestCommand command) {
        BdStatisticsService.getInstance().sendEvent("NEW_MAKE_TRADE_CORE",
                "act_id", 6328,
                "na_url", "vip_caisher",
                "na_url_param", "",
                "na_refer", PageTracker.payUpperPage,
                "na_refer_param", PageTracker.payUpperParams,
                "step", PageTracker.stepLength,
                "action", "jump",
                "good_id", command.goodsId,
                "good_type", command.goodsType,
                "visit_id", PageTracker.visitId,
                "discount_type", discountType,
                "vipAndDocPay", "vipAndDocPay");
        BdStatisticsService.getInstance().sendEvent("pay_dialog_buy_click",
                "act_id", 6346,
                "pay_small_flow", WKConfig.getInstance().isCashierTypeOne(),
                "discount_type", discountType,
                "vipAndDocPay", "vipAndDocPay");
    }

    @Override
    public String getJsonNaData() {
        String versionName = DeviceUtils2.getVersionName(App.getInstance().app.getApplicationContext());
        LogUtils2.debug("---777---222---  mVipPaySource:" + mVipPaySource);

        JSONObject jsonRootObject = new JSONObject();
        JSONObject jsonData = new JSONObject();
        jsonData.put("vipPaySource", mVipPaySource);
        if (!TextUtils.isEmpty("")) {
            jsonData.put("vipPageSource", "");
        }
        if (!TextUtils.isEmpty(docId5)) {
            jsonData.put("docID", docId5);
        }
        if (!TextUtils.isEmpty(btnClickSource)) {
            jsonData.put("btnClickSource", btnClickSource);
        }
        jsonData.put("readerFrom", "");
        jsonData.put("fr", "3");
        jsonData.put("app_ver", versionName);
        try {
            jsonData.put("wk_na_common_params", ProtocolManager.getInstance().getHostProvider().getCommonParams(false));
        } catch (Exception e) {
        }
        jsonData.put("discountType", discountType);
        jsonData.put("docPrice", confirmPrice);
        jsonData.put("docTitle", docTitle);
        jsonData.put("docSize", docSize);

        jsonRootObject.put("data", jsonData);
        return jsonRootObject.toJSONString();
    }

    @Override
    public boolean onInterceptPayment() {
        return false;
    }

    @Override
    public void paySuccess(PaymentHost payResult) {
        paySucceeded = true;
        notifyPayResult(payResult, -1);
        ExpiryConfig.getInstance().reset();
        if (payResult != null) {
            String priceText = payResult.getPriceText();
            String token = payResult.getPayTokenValue();
            notifyPaySuccessJs(priceText, token);
            EventDispatcher.getInstance().sendEvent(new Event(203, ""));
            // Stores the current word text under "key_open_vip_success".
            PrefsStore.getInstance().saveString("key_open_vip_success", WKConfig.getInstance().wordText);
            if (!TextUtils.isEmpty(payResult.getUserId())) {
                ServiceRegistry.getInstance().getReaderManager().refreshAfterPay(payResult.getUserId());
            }
        }
    }

    @Override
    public void payFailed(PaymentHost payResult) {
        ServiceHolder.getInstance().setService(null);
        if (payResult != null && !TextUtils.isEmpty(payResult.getOrderNo())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), payResult.getOrderNo());
        }
        restoreAfterPay(payResult);
    }

    @Override
    public void payCancel(PaymentHost payResult) {
        paySucceeded = false;
        ServiceHolder.getInstance().setService(null);
        restoreAfterPay(payResult);
    }

    @Override
    public void reOrder(PaymentHost payResult) {
        if (payResult != null && payResult instanceof TradeDetail) {
            // 重新呼起支付未完成的页面
            ServiceRegistry.getInstance().getReaderManager().reOrder(this,
                    payResult.getPayTokenValue(),
                    payResult.getPriceText());
        }
    }

    @Override
    public void cancelOrder(final PaymentHost payResult) {
        if (null != hadesWebView && !TextUtils.isEmpty(payUrl) && payResult != null) {
            final String uid = payResult.getUserId();
            if (!TextUtils.isEmpty(uid)) {
                TaskExecutor2.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        String javaScript = "javascript:window.cancelOrderCallback(\"" + uid + "\")";
                        agentWebView.loadUrl(javaScript);
                    }
                }, 10L);
            }
        }
    }

    @Override
    public void finish() {
        ShareManager.getInstance().clearHandler();
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, com.baidu.chengpian.uniformcomponent.R.anim.pull_to_refresh_slide_out_to_bottom);
    }

    @Override
    public void dispatch(PaymentHost payContext, Trade trade, PaymentPattern pattern, ParamHandler paramHandler) {

    }

    /**
     * Returns true only when jsPending is set, pendingJs is non-empty and the Hades view exists,
     * after the script has been loaded into the page.
     */
    private boolean handleBackToWeb() {
        if (jsPending) {
            if (!TextUtils.isEmpty(pendingJs)) { // h5回退函数不为空
                String javaScript = "javascript:" + pendingJs + ";";
                if (hadesWebView == null) {
                    return false;
                }
                agentWebView.loadUrl(javaScript);
                return true;
            }

        }

        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.original_buy_tv) {
            try {
                EventDispatcher.getInstance().sendEvent(new Event(86, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    @Override
    public void invite() {
        try {
            EventDispatcher.getInstance().sendEvent(new Event(71, 1));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        finish();
    }

    @Override
    public void showVoucherList(H5RequestCommand command) {
        this.voucherCommand = command;
        super.showVoucherList(command);
    }

    @Override
    public void onSelectVoucher(String data) {
        JSONObject voucherObj = new JSONObject();
        voucherObj.put("voucher_id", data);
        String json = voucherObj.toString();
        if (voucherCommand != null) {
            onJsCallback(voucherCommand.callbackActionId, voucherCommand.callbackFun, json);
        }
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    /**
     * With refreshVoucher set, a success shows the voucher dialog with source "7" and sets
     * pluginFlag, which stopLoading checks, and a failure closes the activity. In both modes a
     * successful result goes to the page's refreshNewOldUserVoucher function.
     */
    public void onNewOldUserVoucherDataGet(boolean newReader, final boolean refreshVoucher) {
        ServiceRegistry.getInstance().getReaderManager().requestNewOldUserVoucher(this,
                docId5,
                newReader,
                new ResultCallback() {
                    @Override
                    public void onSuccess(int status, Object data) {
                        if (refreshVoucher) {
                            ServiceRegistry.getInstance().getReaderManager().showNewOldUserVoucherDialog(VipAndDocPayDialogH5Activity.this, "7", (String) data);
                            WKConfig.getInstance().pluginFlag = true;
                        }
                        if (agentWebView != null) {
                            agentWebView.evaluateJavascriptByFunctionNameAndParam("refreshNewOldUserVoucher", (String) data, null);
                        }
                    }

                    @Override
                    public void onError(int status, Object data) {
                        if (refreshVoucher) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Skipped after a successful payment. A response with data.code equal to 1 opens the voucher
     * dialog through onNewOldUserVoucherDataGet. An empty response returns without closing. Any
     * other code, a missing data object, a parse error or a request failure closes the activity.
     */
    public void onNewOldUserVoucherReceiver() {
        if (paySucceeded) {
            return;
        }
        VipVoucherRequest request = new VipVoucherRequest(WKConfig.getInstance().isPageTypeOne());
        HttpClientManager2.getInstance().postForm(request.getUrl(), request.getParams(), new StatusCallback() {
            @Override
            public void onSuccess(int code, String rspData) {
                try {
                    if (TextUtils.isEmpty(rspData)) {
                        return;
                    }
                    JSONObject data = JSON.parseObject(rspData).getJSONObject("data");
                    int resultCode = data != null ? data.getIntValue("code") : -1;
                    if (resultCode == 1) {
                        onNewOldUserVoucherDataGet(WKConfig.getInstance().isPageTypeOne(), true);
                        return;
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                finish();
            }
        });
    }
}
