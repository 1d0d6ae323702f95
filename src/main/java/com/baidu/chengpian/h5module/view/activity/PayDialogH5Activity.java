/*
 * Hosts a payment page in a WebView shown as a bottom-aligned panel and passes native payment,
 * login, voucher and download results back to that page's JavaScript. initViews reads the pay
 * bundle, which adds tracking query parameters to the dialog URL and sizes the panel. It then
 * builds the WebView and its AgentWebView wrapper and loads either an unzipped offline copy of the
 * page or the remote URL. Results arrive through the implemented interfaces and are answered by
 * small static Runnable classes that call window.paySuccessCallback, payFailCallback,
 * cancelOrderCallback and similar functions, several after a short delay. Back presses try a
 * page-provided script, then WebView history, then a retain dialog whose listener may call a
 * page-registered back function once before finishing. The mutable fields callbackName,
 * backHandled and payCompleted link these paths.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.CornersRelativeLayout;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ExpiryConfig;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.KeyboardHeightWatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.FileUtils;
import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;

import payment.PaymentHost;
import cashier.ParamHandler;
import cashier.PayDispatcher;
import cashier.VoucherSelectListener;
import app.tab2.LinkImportCallback;
import app.payment.params.TradeDetail;
import app.payment.params.VoucherInfo;
import app.hybrid.HybridCacheManager;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import app.account.ServiceRegistry;
import app.pay2.ServiceHolder;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import app.config3.ApiConfig;
import app.config3.PageTracker;
import app.config4.ResourceRegistry;
import app.download.StatusCallback;
import retain.RetainDialogManager;
import app.share5.ShareManager;
import stats2.ProtocolManager;
import stats2.ResultCallback;
import app.httpclient.HttpClientManager2;
import app.renbetor.H5PageLoader;
import app.h5.H5Navigator;
import app.h5.HtmlLoadManager;
import app.ai.api.VipVoucherRequest;
import app.util2.DeviceScreenUtil;
import service.web.system.AgentWebView;
import service.web.system.preload.WKH5DataPreloadManager;

/**
 * 支付弹窗
 */
public class PayDialogH5Activity extends HadesBaseActivity implements View.OnClickListener, PayDispatcher, LinkImportCallback, ILoginListener, VoucherSelectListener {

    /**
     * Key of the Bundle extra that carries all pay arguments. readPayArguments and getLoadUrl both
     * read it, so a caller that uses another key leaves the page with no URL.
     */
    public static final String BUNDLE_PAY_DATA = "bundle_pay_data";

    /**
     * Bundle key for the header type. readPayArguments falls back to 112 when it is absent, and
     * the value is passed to HtmlLoadManager.startLoadPage whenever the remote page is loaded.
     */
    public static final String HEADER_TYPE = "headerType";

    /**
     * Starting height of the web panel. adjustDialogHeight treats it as dp only for VIP document
     * dialogs; when no vipPaySource is given it is never converted and updateLayoutParams applies
     * 690 as a pixel height.
     */
    public static final int DEFAULT_HEIGHT = 690;

    public RelativeLayout rootLayout;

    public CornersRelativeLayout webContainer;

    public View emptyView;

    public CornersRelativeLayout loadingLayout;

    public HadesWebview hadesWebView;

    public AgentWebView agentWebView;

    /**
     * Pixel height shared by the web container, the empty view and the loading layout. It is set
     * in readPayArguments before initViews calls updateLayoutParams.
     */
    public int dialogHeight = DEFAULT_HEIGHT;

    /**
     * After readPayArguments this holds the URL with the extra query parameters, while getLoadUrl
     * still returns the unchanged bundle value.
     */
    public String payUrl;

    public String btnClickSource;

    public String typeStat;

    public String discountType;

    public Bundle payBundle;

    public String favourablePrice;

    public String discountValue;

    public View originalBuyView;

    public WKTextView discountDescView;

    public WKTextView debugPayView;

    /**
     * Last command from openVipService or continueVipService. The debug button uses it to build a
     * mocked successful payment and does nothing while it is null.
     */
    public H5RequestCommand h5Command;

    public String docId4;

    public boolean vipDocType;

    public String docTitle;

    public String docSize;

    public String confirmPrice;

    /**
     * Name of a page-registered back function from hookBackAction. It is cleared on every load
     * start and after every retain-dialog result, so the page must register it again each time.
     */
    public String callbackName;

    /**
     * Once set, the page's back function is never called again for this activity, and a later
     * unconfirmed retain dialog finishes the activity instead.
     */
    public boolean backHandled = false;

    public String smartPrice;

    /**
     * Set by paySuccess and cleared by payCancel; while true, onNewOldUserVoucherReceiver sends no
     * voucher request.
     */
    public boolean payCompleted = false;

    public KeyboardHeightWatcher keyboardHeightWatcher;

    /**
     * Command saved by showVoucherList so that onSelectVoucher knows which JavaScript callback
     * receives the chosen voucher.
     */
    public H5RequestCommand voucherCommand;

    /**
     * While scriptReady is true and pendingScript is non-empty, a back key press runs this script
     * in the page instead of the normal back handling.
     */
    public boolean scriptReady = false;
    public String pendingScript = "";

    /**
     * Wraps the script as a javascript: URL, for example "window.onBack()" becomes
     * "javascript:window.onBack();". It returns true only when the URL was loaded, which tells
     * dispatchKeyEvent to stop there.
     */
    private boolean runBackScript() {
        if (scriptReady && !TextUtils.isEmpty(this.pendingScript)) {
            String absUrl = "javascript:" + this.pendingScript + ";";
            if (this.hadesWebView != null) {
                this.agentWebView.loadUrl(absUrl);
                return true;
            }
        }
        return false;
    }

    /**
     * Hands the result to PayResultRunnable through TaskExecutor2; that runnable chooses a
     * follow-up by getFromType() and always ends by finishing the activity.
     */
    private void postPayResult(PaymentHost host, int resCode) {
        TaskExecutor2.post(new PayResultRunnable(this, host, resCode));
    }

    /**
     * One listener serves the empty view, the root layout and the debug button; ClickHandler tells
     * them apart by view id.
     */
    public View.OnClickListener mListener = new ClickHandler(this);


    @Override
    public boolean needStrictMode() {
        return true;
    }

    /**
     * @param vipPaySource
     * @brief 根据文档类型设置弹窗高度，vipPaySource 为空时不处理
     */
    private void adjustDialogHeight(String vipPaySource) {
        if (TextUtils.isEmpty(vipPaySource)) {
            return;
        }

        // Non-VIP-document example: on a 2400 px screen at density 3, 240 dp is 720 px, and with a
        // 72 px status bar the height is 2400 − 792 = 1608 px. VIP-document example: 690 dp is
        // 2070 px, 80% of the screen is 1920 px, so the smaller value, 1920, is used.
        if (!vipDocType) {
            // 屏幕高度减去 240dp 与状态栏高度
            int dp240PX = DeviceUtils2.dpToPxGlobal(240);
            int statusBarHeight = DeviceScreenUtil.getStatusBarHeight(getContext());
            int totalSpace = dp240PX + statusBarHeight;
            dialogHeight = ScreenUtils.getScreenHeight() - totalSpace;
        } else {
            // 最高为屏幕高度的 80%
            dialogHeight = (int) Math.min(DeviceUtils2.dpToPxGlobal(dialogHeight), ScreenUtils.getScreenHeight() * 0.8);
        }
    }

    /**
     * Reads every pay argument and fills the native header views. If the intent has no bundle, all
     * pay fields stay null, the height stays at its default and the header is left as inflated.
     */
    private void readPayArguments() {
        payBundle = getIntent().getBundleExtra(BUNDLE_PAY_DATA);
        //backup 原来的页面
        PageTracker.payUpperPage = PageTracker.upperPage;
        PageTracker.payUpperParams = PageTracker.upperParams;
        if (payBundle != null) {
            mVipPaySource = payBundle.getString("vipPaySource");
            vipDocType = payBundle.getBoolean("isVipDocType");
            adjustDialogHeight(mVipPaySource);

            mHeaderType = payBundle.getInt(HEADER_TYPE, 112);
            payUrl = payBundle.getString("payUrl");
            docId4 = payBundle.getString("docId");
            // Only the vip_dialog page gets extra parameters; any other payUrl is loaded exactly
            // as given.
            if (payUrl != null && payUrl.contains("/san-home/vip_dialog")) {
                StringBuilder sb = new StringBuilder();
                sb.append(payUrl);
                // Picks the separator: "…/vip_dialog?a=1" gets "&", "…/vip_dialog" gets "?", and a
                // URL that already ends in "?" or "&" gets none.
                if (payUrl.contains("?") && !payUrl.endsWith("?") && !payUrl.endsWith("&")) {
                    sb.append("&");
                } else if (!payUrl.contains("?")) {
                    sb.append("?");
                }
                sb.append("pay_channel=").append(WKConfig.getInstance().pageSourceTag).append("&isShowBdylysf=").append(WKConfig.getInstance().isYsfSwitchOn()).append("&vipPaySource=").append(mVipPaySource);
                // Document-bound VIP dialogs pass the doc id when there is one and set
                // hidden_doc_card=1; the no-waiting download source is excluded.
                if (vipDocType && !"pay_down_card_no_waiting".equals(mVipPaySource)) {
                    if (!TextUtils.isEmpty(docId4)) {
                        sb.append("&doc_id=").append(docId4);
                    }
                    sb.append("&hidden_doc_card=").append("1");
                }
                sb.append("&isVIP=").append(WKConfig.getInstance().isCpVip() ? "1" : "0");
                sb.append("&clickTime=").append(System.currentTimeMillis());
                // clickID is the current milliseconds followed by a random number.
                // (random·9+1)·10000 lies in [10000, 100000), so the cast gives five digits from
                // 10000 to 99999, for example 53218.
                sb.append("&clickID=").append(System.currentTimeMillis()).append((int) ((Math.random() * 9 + 1) * 10000));
                // refer and source come from the host provider and are appended only when
                // non-empty.
                String refer = ProtocolManager.getInstance().getHostProvider().getRefer();
                if (!TextUtils.isEmpty(refer)) {
                    sb.append("&refer=").append(refer);
                }
                String source = ProtocolManager.getInstance().getHostProvider().getSource();
                if (!TextUtils.isEmpty(source)) {
                    sb.append("&source=").append(source);
                }
                payUrl = sb.toString();
            }
            btnClickSource = payBundle.getString("btnClickSource");
            typeStat = payBundle.getString("typeStat");
            discountType = payBundle.getString("discount_type");
            favourablePrice = payBundle.getString("favourablePriceKey");
            discountValue = payBundle.getString("discount_value");
            boolean vipFree = payBundle.getBoolean("vipFree");
            String docImg = payBundle.getString("docImg");
            docTitle = payBundle.getString("docTitle");
            docSize = payBundle.getString("docSize");
            confirmPrice = payBundle.getString("confirm_price");
            boolean isProDoc = payBundle.getBoolean("isProDoc");
            String copyWriting = payBundle.getString("copywriter1");
            CharSequence spannableString = payBundle.getCharSequence("spannableString");
            smartPrice = payBundle.getString("smartPrice");
            RelativeLayout headerView = (RelativeLayout) findViewById(R.id.pay_h5_title);
            // The native document header is hidden for VIP document dialogs and for the no-waiting
            // source; every other case fills in cover, title and price.
            if (vipDocType || "pay_down_card_no_waiting".equals(mVipPaySource)) {
                headerView.setVisibility(View.GONE);
            } else {
                WKImageView docCover = (WKImageView) findViewById(R.id.source_doc_download_cover);
                WKTextView docTitleView = (WKTextView) findViewById(R.id.source_doc_download_title_text);
                WKTextView docSizeView = (WKTextView) findViewById(R.id.source_doc_download_size_text);
                WKTextView docPriceView = (WKTextView) findViewById(R.id.source_doc_download_price_text);
                WKTextView vipFreeView = (WKTextView) findViewById(R.id.tv_vip_free);
                // setupDiscountView runs before the price text is set. For pro documents the text
                // color set below replaces the discount red, while any strike-through flag stays
                // on the paint.
                setupDiscountView(docPriceView);
                docCover.setImageDrawable(FileTypeUtils.getFileTypeIcon(docImg, PayDialogH5Activity.this));
                docTitleView.setText(docTitle);
                docSizeView.setVisibility(View.GONE);
                // Pro documents show a VIP-free tag, with smartPrice formatted in when present,
                // and get their own background, padding, color and text size.
                if (isProDoc) {
                    if (TextUtils.isEmpty(smartPrice)) {
                        docPriceView.setText(getString(R.string.vip_free));
                    } else {
                        docPriceView.setText(String.format(getString(R.string.vip_free_doc_value), smartPrice));
                    }
                    docPriceView.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.bg_exchange_vip_free_shape);
                    int horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.pay_dialog_padding_left_right);
                    int verticalPadding = getResources().getDimensionPixelOffset(R.dimen.pay_dialog_padding_top_bottom);
                    docPriceView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    docPriceView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_e4c484));
                    docPriceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.pay_dialog_tag_text_size));
                } else {
                    if (vipFree) {
                        vipFreeView.setVisibility(View.VISIBLE);
                    } else {
                        vipFreeView.setVisibility(View.GONE);
                    }
                    // Without copywriter1 the price view is hidden; when spannableString is
                    // supplied it is shown in place of the plain copy text.
                    if (TextUtils.isEmpty(copyWriting)) {
                        docPriceView.setVisibility(View.GONE);
                    } else {
                        if (spannableString == null) {
                            docPriceView.setText(copyWriting);
                        } else {
                            docPriceView.setText(spannableString);
                        }
                    }
                }
                if (vipFreeView.getVisibility() == View.GONE && docPriceView.getVisibility() == View.GONE) {
                    docSizeView.setPadding(0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Always calls notifyStartLoadUrl, even when agentWebView is missing and nothing loads. It
     * uses the cached package of module 25026, the id getModuleId also returns, when the hybrid
     * cache is enabled and its index.html exists; otherwise it loads the remote URL.
     */
    private void loadPayPage() {
        notifyStartLoadUrl();
        if (agentWebView == null) {
            return;
        }
        try {
            final String relativePath = HybridCacheManager.getInstance().getUnzippedVersion("25026");

            // Example: for relativePath "v3" the file read is
            // <filesDir>/hybrid_cache/v3/index.html, and the base URL is baseScheme + "v3" + host
            // with payUrl's query string appended.
            if (!TextUtils.isEmpty(relativePath) && WKConfig.getInstance().hybridCacheEnabled) {
                String Granary = ResourceRegistry.baseScheme + relativePath + ResourceRegistry.host;

                File oCean = new File(getFilesDir(), "hybrid_cache" + File.separator + relativePath + "/index.html");

                // When index.html is missing or is not a regular file, the dialog falls back to
                // the remote URL so it still opens.
                if (!oCean.exists() || !oCean.isFile()) {
                    agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(payUrl));
                    HtmlLoadManager.getInstance().startLoadPage(mHeaderType);
                    return;
                }
                // The preload and the WebView tag both use the resolved remote URL, not the local
                // base URL the HTML is loaded under.
                WKH5DataPreloadManager.getInstance().tryToPreloadDataOfUrl(HttpClientManager2.getInstance().resolveUrl(payUrl));

                hadesWebView.setTag(R.id.tag_key_webview_offline_load_url, HttpClientManager2.getInstance().resolveUrl(payUrl));

                // The cached HTML is loaded under the built base URL, so the page still sees
                // payUrl's query through appendUrlQuery. HtmlLoadManager.startLoadPage is called
                // only on the remote paths.
                final String html = FileUtils.readFile(oCean);
                hadesWebView.loadDataWithBaseURL(appendUrlQuery(Granary), html, null,
                        "utf-8", null);
            } else {
                agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(payUrl));
                HtmlLoadManager.getInstance().startLoadPage(mHeaderType);
            }
        } catch (Exception e) {
            // Any exception in the offline path, such as a file read error, ends in the same
            // remote load as the non-cached branch.
            e.printStackTrace();
            agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(payUrl));
            HtmlLoadManager.getInstance().startLoadPage(mHeaderType);
        }

    }

    /**
     * Both payCancel and payFailed end here. The reader manager is told at once, and the page's
     * payFailCallback runs 300 ms later.
     */
    private void reportPayCancel(PaymentHost host) {
        ServiceRegistry.getInstance().getReaderManager().notifyPayCancel();
        TaskExecutor2.postDelayed(new PayFailJsRunnable(this, host), 300L);
    }

    /**
     * Sends two statistics events for each VIP open or renewal request. The refer fields use the
     * opener saved in readPayArguments, and step uses the counter that onResume increments.
     */
    public final void reportVipJump(H5RequestCommand command) {
        BdStatisticsService.getInstance().sendEvent(
                "NEW_MAKE_TRADE_CORE",
                "act_id", 6328,
                "na_url", "vip_caisher",
                "na_url_param", "",
                "na_refer", PageTracker.payUpperPage,
                "na_refer_param", PageTracker.payUpperParams,
                "step", PageTracker.stepLength,
                "action",
                "jump",
                "good_id", command.goodsId,
                "good_type", command.goodsType,
                "visit_id", PageTracker.visitId,
                "discount_type", discountType);

        BdStatisticsService.getInstance().sendEvent(
                "pay_dialog_buy_click",
                "act_id", 6346,
                "pay_small_flow", WKConfig.getInstance().isCashierTypeOne(),
                "discount_type", discountType
        );
    }

    /**
     * Both the page's paySuccessCallback and the reader manager's success notice run 300 ms later,
     * inside PaySuccessJsRunnable.
     */
    private void notifyPaySuccess(String price, String payToken) {
        TaskExecutor2.postDelayed(new PaySuccessJsRunnable(this, price, payToken), 300L);
    }

    private void retryStatistic() {
        BdStatisticsService.getInstance().sendEvent("retry_onclick", "act_id", 5027, "page", 0);
    }

    @Override
    public int getLayoutResourceId() {
        // Each time the layout id is requested, this may also lock the activity to portrait,
        // depending on IntentUtils2.
        if (IntentUtils2.shouldLockPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_dialog_pay_h5;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The watcher is attached to rootLayout after super.onCreate; onDestroy detaches it from
        // the same field and drops it.
        keyboardHeightWatcher = new KeyboardHeightWatcher();
        keyboardHeightWatcher.attach(rootLayout);
    }

    @Override
    public void initViews() {
        // readPayArguments runs before the fields below are assigned, because it sets dialogHeight
        // and vipDocType, which the corner radius and updateLayoutParams read later in this
        // method.
        super.initViews();
        readPayArguments();
        rootLayout = (RelativeLayout) findViewById(R.id.online_h5_root);
        webContainer = (CornersRelativeLayout) findViewById(R.id.activity_online_h5_layout);
        emptyView = findViewById(R.id.activity_online_h5_empty_view);
        loadingLayout = (CornersRelativeLayout) findViewById(R.id.loadingLayout);
        debugPayView = (WKTextView) findViewById(R.id.tv_debug_pay);
        emptyView.setOnClickListener(mListener);
        rootLayout.setOnClickListener(mListener);
        debugPayView.setOnClickListener(mListener);
        // The debug button appears only in debug mode, and its click handler checks debug mode
        // again before mocking a payment.
        if (WKConfig.debugMode) {
            debugPayView.setVisibility(View.VISIBLE);
        } else {
            debugPayView.setVisibility(View.GONE);
        }

        // Hardware acceleration is requested for every device model except the one named here.
        if (!"Xiaomi_MI PAD".equalsIgnoreCase(Build.MODEL)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // The WebView is created in code, fills the container, and is wrapped by AgentWebView with
        // the custom clients, using this activity as both web flow and bridge view.
        hadesWebView = new HadesWebview(this);
        hadesWebView.setVerticalScrollBarEnabled(true);
        hadesWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        hadesWebView.setLayoutParams(rlp);

        // Only VIP document dialogs get the top two corners rounded by 20 dp, on both the web
        // container and the loading layout.
        if (vipDocType) {
            webContainer.setRadius(DeviceUtils2.dpToPxGlobal(20), DeviceUtils2.dpToPxGlobal(20), 0, 0);
            loadingLayout.setRadius(DeviceUtils2.dpToPxGlobal(20), DeviceUtils2.dpToPxGlobal(20), 0, 0);
        }
        webContainer.addView(hadesWebView);
        CustomWebViewClient customWebViewClient = new CustomWebViewClient();
        // Despite its name, the listener installed here handles page load errors and SSL errors;
        // its setTitle is empty.
        setTitleListener(customWebViewClient);
        agentWebView = new AgentWebView(hadesWebView, customWebViewClient, new CustomChromeClient());
        agentWebView.setWebFlow(this);
        agentWebView.setBridge2View(this);
        updateLayoutParams();
        // Registered here and removed in onDestroy, so onLoginSuccess is called only while this
        // activity is alive.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        loadNormalPage();
    }

    /**
     * All three panels share one params object: full width, dialogHeight tall and bottom aligned.
     * The empty and loading views therefore cover exactly the web area.
     */
    private void updateLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dialogHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        webContainer.setLayoutParams(layoutParams);
        emptyView.setLayoutParams(layoutParams);
        loadingLayout.setLayoutParams(layoutParams);
    }

    private void setTitleListener(CustomWebViewClient webViewClient) {
        webViewClient.setTitleListener(new SslErrorTitleListener(this));
    }

    /**
     * The download listener is set before any load. With no network the empty view is shown
     * instead of loading, and tapping it goes through ClickHandler's retry.
     */
    private void loadNormalPage() {
        hadesWebView.setDownloadListener(new DownloadHandler(this));
        boolean isNet = NetworkUtils2.isNetworkAvailable(this);
        if (!isNet) {
            H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        } else {
            loadPayPage();
        }
    }

    @Override
    public void onResume() {
        // Statistics here still use the previous upper page. Only afterwards does this page record
        // itself as "vip_caisher", and super.onResume runs last.
        BdStatisticsService.getInstance().sendEvent("6451", "act_id", 6451);
        BdStatisticsService.getInstance().sendEvent("answer_reader_pay_dialog_show",
                "act_id", 6102,
                "type", typeStat,
                "pay_small_flow", WKConfig.getInstance().isCashierTypeOne(),
                "discount_type", discountType);
        // stepLength grows on every resume, including a return from another screen, so repeated
        // resumes each count as a step.
        PageTracker.stepLength++;
        PageTracker.logPageInfo("6326阅读页收银台");
        BdStatisticsService.getInstance().sendEvent(
                "reader_pay_dialog_show_core",
                "act_id", 6326,
                "na_url", "vip_caisher",
                "na_url_param", "",
                "na_refer", PageTracker.upperPage,
                "na_refer_param", PageTracker.upperParams,
                "step", PageTracker.stepLength,
                "action",
                "show",
                "visit_id", PageTracker.visitId,
                "pay_small_flow", WKConfig.getInstance().isCashierTypeOne());

        PageTracker.setUpperPage("vip_caisher", "");
        super.onResume();
    }

    @Override
    public WebView getWebView() {
        return hadesWebView;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getModuleId() {
        return "25026";
    }

    /**
     * Example output:
     * {"data":{"docID":"123","readerFrom":"cp-no-reader","fr":"3","app_ver":"…",…}}. docID and
     * btnClickSource are added only when non-empty.
     */
    @Override
    public String getJsonNaData() {
        String appVersion = DeviceUtils2.getVersionName(App.getInstance().app.getApplicationContext());
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();
        if (!TextUtils.isEmpty(docId4)) {
            data.put("docID", docId4);
        }
        if (!TextUtils.isEmpty(btnClickSource)) {
            data.put("btnClickSource", btnClickSource);
        }
        data.put("readerFrom", "cp-no-reader");
        data.put("fr", "3");
        data.put("app_ver", appVersion);
        try {
            // If the common parameters cannot be read, the exception is ignored and
            // wk_na_common_params is left out.
            data.put("wk_na_common_params", ProtocolManager.getInstance().getHostProvider().getCommonParams(false));
        } catch (Exception e) {
            // 公共参数获取失败时不带该字段
        }
        // These four values are put even when null, and fastjson's default toJSONString leaves
        // null values out of the string.
        data.put("discountType", discountType);
        data.put("docPrice", confirmPrice);
        data.put("docTitle", docTitle);
        data.put("docSize", docSize);
        json.put("data", data);
        return json.toJSONString();
    }

    /**
     * Keeps funcName only when it is non-empty, so an empty value leaves any earlier registered
     * name in place.
     */
    @Override
    public void hookBackAction(JSONObject object) {
        super.hookBackAction(object);
        if (object != null) {
            String funcName = object.getString("funcName");
            if (!TextUtils.isEmpty(funcName)) {
                callbackName = funcName;
            }
        }
    }

    /**
     * Hides the loading view. When all three switches are on, it requests the voucher with
     * isNeedSend false, which only refreshes the page and never shows the voucher dialog or
     * finishes the activity.
     */
    @Override
    public void stopLoading() {
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
        if (WKConfig.getInstance().isNewCustomerSwitchOn() && WKConfig.getInstance().isPageTypeSet() && WKConfig.getInstance().pluginFlag) {
            onNewOldUserVoucherDataGet(WKConfig.getInstance().isPageTypeOne(), false);
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
    }

    /**
     * Clears the success flag and the stored payment service, then takes the shared cancel path
     * with its delayed payFailCallback.
     */
    @Override
    public void payCancel(PaymentHost payment) {
        payCompleted = false;
        ServiceHolder.getInstance().setService(null);
        reportPayCancel(payment);
    }


    /**
     * Order: mark completed, post the navigation result, reset the expiry config, then, when a
     * host is present, schedule the page callback, send event 203, store the word text and notify
     * VIP opening.
     */
    @Override
    public void paySuccess(PaymentHost payment) {
        payCompleted = true;
        // With resultCode -1, the default branch of PayResultRunnable opens the "我的VIP" page,
        // because only 1 selects the voucher page.
        postPayResult(payment, -1);
        ExpiryConfig.getInstance().reset();
        if (payment != null) {
            notifyPaySuccess(payment.getPriceText(), payment.getPayTokenValue());
            EventDispatcher.getInstance().sendEvent(new Event(203, ""));
            PrefsStore.getInstance().saveString("key_open_vip_success", WKConfig.getInstance().wordText);
            // VIP opening is reported to the reader manager only when the host carries a non-empty
            // user id.
            if (!TextUtils.isEmpty(payment.getUserId())) {
                ServiceRegistry.getInstance().getReaderManager().notifyVipOpened(payment.getUserId());
            }
        }
    }

    /**
     * Shows the order number as a toast when there is one, then follows the same path as a cancel
     * but leaves payCompleted unchanged.
     */
    @Override
    public void payFailed(PaymentHost payment) {
        ServiceHolder.getInstance().setService(null);
        if (payment != null && !TextUtils.isEmpty(payment.getOrderNo())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), payment.getOrderNo());
        }
        reportPayCancel(payment);
    }

    @Override
    public void reOrder(PaymentHost payment) {
        // Only TradeDetail hosts are reordered; the instanceof test also excludes null, and other
        // hosts are ignored.
        if (payment != null && payment instanceof TradeDetail) {
            ServiceRegistry.getInstance().getReaderManager().reorder(this, payment.getPayTokenValue(), payment.getPriceText());
        }
    }

    @Override
    public void onLoginSuccess(int regType) {
        // The page is told about every login success. Then regType 18 replays the bridge's pending
        // command, 9 sends login data "1", 28 refreshes cookies for the bundle's payUrl, and any
        // other value does nothing more.
        bridgeEvent.payBridge.notifyLoginSuccess(getWebView());
        switch (regType) {
            case 18:
                bridgeEvent.applyPendingCommand(this);
                break;
            case 9:
                bridgeEvent.payBridge.notifyLoginWithData(getWebView(), "1");
                break;
            case 28:
                if (agentWebView != null) {
                    AgentWebView.refreshCookie(getLoadUrl());
                }
                break;
        }
    }

    /**
     * Returns the original bundle payUrl, not the rewritten field, or "" when the intent or the
     * bundle is missing.
     */
    @Override
    public String getLoadUrl() {
        if (getIntent() != null && getIntent().getBundleExtra(BUNDLE_PAY_DATA) != null) {
            return getIntent().getBundleExtra(BUNDLE_PAY_DATA).getString("payUrl");
        }
        return "";
    }

    @Override
    public void onProgressChanged(int newProgress, String url) {
    }

    @Override
    public void onLoadStart(String url) {
        // Each load start clears callbackName, so a back function registered by an earlier page no
        // longer applies.
        H5Tools.getInstance().showLoading(this, loadingLayout, emptyView, hadesWebView);
        callbackName = null;
    }

    @Override
    public void onLoadFinish(boolean success, String url) {
        super.onLoadFinish(success, url);
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
    }

    @Override
    public void onLogoutSuccess() {
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void openVipService(H5RequestCommand command) {
        // The command is kept for the debug button before the base class handles it, and the
        // statistics are sent afterwards.
        h5Command = command;
        LogUtils2.debug("----bdCore--------------------openVipService-----h5开通vip----------");
        super.openVipService(command);
        reportVipJump(command);
    }

    @Override
    public void continueVipService(H5RequestCommand command) {
        // Same sequence as openVipService: the command is stored, the base class handles it, then
        // reportVipJump sends the statistics.
        h5Command = command;
        LogUtils2.debug("----bdCore---------- ----continueVipService------会员续费vip-------------");
        super.continueVipService(command);
        reportVipJump(command);
    }

    @Override
    public void toLinkImport(final String resolverUrl) {
        // A logged-out user is sent to login with code 5 and the method returns; nothing here
        // retries the import after login.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().login(this, 5);
            return;
        }
        ServiceRegistry.getInstance().getDownloadManager().importLink(this, resolverUrl);

    }

    public void goImportPage() {
    }

    /**
     * Only codes -1 and -2 show a toast; any other code fails silently.
     */
    public void linkImportFailed(int errorCode) {
        if (errorCode == -1) {
            WenkuToast.showShort(this, "保存失败，请稍后再试");
        } else if (errorCode == -2) {
            WenkuToast.showShort(this, "保存失败，不支持该链接类型");
        }
    }

    @Override
    public void invite() {
        // The event is sent inside try, so the activity finishes even when sending throws.
        try {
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

    @Override
    public boolean onInterceptPayment() {
        return false;
    }

    @Override
    public void dispatch(PaymentHost payment, Trade trade, PaymentPattern pattern, ParamHandler extraData) {

    }

    @Override
    public void cancelOrder(PaymentHost payment) {
        // Needs a WebView, a non-empty payUrl, a host and a non-empty user id; then, 10 ms later,
        // the page's cancelOrderCallback receives that user id.
        if (hadesWebView != null && !TextUtils.isEmpty(payUrl) && payment != null) {
            final String userId = payment.getUserId();
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            TaskExecutor2.postDelayed(new CancelOrderJsRunnable(this, userId), 10L);
        }
    }

    @Override
    public void onClick(View view) {
        // Reached only from original_buy_tv, whose listener is set in setupDiscountView: it sends
        // event 86 and finishes even if sending throws.
        if (view.getId() == R.id.original_buy_tv) {
            try {
                EventDispatcher.getInstance().sendEvent(new Event(86, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

    @Override
    public void onJsCallback(String actionId, String funName, String data) {
        // Callbacks may arrive off the main thread, and WebView calls must run on the UI thread,
        // so evaluation is moved there.
        runOnUiThread(new EvaluateJsRunnable(this, actionId, funName, data));
    }

    @Override
    public void onDestroy() {
        // The AgentWebView is destroyed first; then the listeners and share handler are cleared,
        // and H5Tools tears down the WebView inside its container.
        super.onDestroy();
        if (agentWebView != null) {
            agentWebView.destroy();
        }

        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        ShareManager.getInstance().clearHandler();
        ServiceRegistry.getInstance().getShelfManager().clearLoginCallback();
        H5Tools.getInstance().destroyWebView(hadesWebView, webContainer);
        if (keyboardHeightWatcher != null) {
            keyboardHeightWatcher.detach(rootLayout);
        }
        keyboardHeightWatcher = null;
    }

    @Override
    public void onBackPressed() {
        // Reached through dispatchKeyEvent's super call once neither the page script nor WebView
        // history took the back press; true lets the retain result finish the activity.
        showExitConfirm(true);
    }

    public final void showExitConfirm(boolean finishWhenUnhandled) {
        // RetainDialogManager decides what to show, and the outcome returns through
        // RefreshPageListener.onPageRefresh or onRefreshRequested.
        RetainDialogManager.getInstance().showRetainDialog(this, "layer", false, new RefreshPageListener(this, finishWhenUnhandled));
    }

    @Override
    public void finish() {
        // The share handler is cleared here as well as in onDestroy, and the exit animation fades
        // in the next screen while this one slides to the bottom.
        ShareManager.getInstance().clearHandler();
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, com.baidu.chengpian.uniformcomponent.R.anim.pull_to_refresh_slide_out_to_bottom);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On back key down: the page script first, then WebView history, then super, which leads
        // to onBackPressed. Back key up and all other keys go straight to super.
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (action == KeyEvent.ACTION_DOWN) {
                    if (!runBackScript()) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && hadesWebView != null
                                && hadesWebView.canGoBack()) {
                            hadesWebView.goBack();
                            return true;
                        }
                        return super.dispatchKeyEvent(event);
                    }
                    // Returns false without calling super, so after the page script runs,
                    // onBackPressed and the retain dialog are not triggered.
                    return false;
                }
                return super.dispatchKeyEvent(event);
            }
            return super.dispatchKeyEvent(event);
        } catch (Throwable e) {
            // Any Throwable thrown while handling the key is swallowed and the event is reported
            // as unhandled.
            return false;
        }
    }

    public void onNewOldUserVoucherReceiver() {
        // Once a payment has succeeded, no voucher request is sent; otherwise
        // VoucherRequestCallback finishes the activity or asks for voucher data.
        if (payCompleted) {
            return;
        }
        final VipVoucherRequest request = new VipVoucherRequest(WKConfig.getInstance().isPageTypeOne());
        HttpClientManager2.getInstance().postForm(request.getUrl(), request.getParams(), new VoucherRequestCallback(this));
    }

    public void onNewOldUserVoucherDataGet(boolean isVipOne, boolean isNeedSend) {
        // isNeedSend true means VoucherUserCallback shows the voucher dialog on success and
        // finishes the activity on error; false only refreshes the page's vouchers.
        ServiceRegistry.getInstance().getReaderManager().requestNewOldUserVoucher(this, docId4, isVipOne, new VoucherUserCallback(this, isNeedSend));
    }

    public final void setupDiscountView(final TextView docPriceView) {
        // discountType "1" strikes through the price and shows the fixed description; "2" formats
        // discountValue and favourablePrice into its description. Both show the original-buy
        // button in red; any other value hides both views.
        originalBuyView = findViewById(R.id.original_buy_tv);
        originalBuyView.setOnClickListener(this);

        discountDescView = (WKTextView) findViewById(R.id.tv_discount_desc);
        if ("1".equals(discountType)) {
            docPriceView.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG));
            discountDescView.setText(Html.fromHtml(getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.discount_type1_sf_desc)));
            discountDescView.setVisibility(View.VISIBLE);
            originalBuyView.setVisibility(View.VISIBLE);
            docPriceView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_E54743));
        } else if ("2".equals(discountType)) {
            discountDescView.setText(Html.fromHtml(getResources().getString(com.baidu.chengpian.uniformcomponent.R.string.discount_type2_nvip_desc, discountValue, favourablePrice)));
            discountDescView.setVisibility(View.VISIBLE);
            originalBuyView.setVisibility(View.VISIBLE);
            docPriceView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_E54743));
        } else {
            originalBuyView.setVisibility(View.GONE);
            discountDescView.setVisibility(View.GONE);
        }
    }

    /**
     * 在 baseUrl 后拼接支付页地址中的查询参数
     */
    public final String appendUrlQuery(@NonNull String baseUrl) {
        try {
            String resolvedUrl = HttpClientManager2.getInstance().resolveUrl(payUrl);
            if (!TextUtils.isEmpty(resolvedUrl)) {
                String query = Uri.parse(resolvedUrl).getQuery();
                if (!TextUtils.isEmpty(query)) {
                    baseUrl = baseUrl + "?" + query;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baseUrl;
    }

    @Override
    public void onSelectVoucher(String voucherInfo) {
        // Example: voucherInfo "v1" is sent as {"voucher_id":"v1"}; nothing is sent when no
        // showVoucherList command has been saved.
        JSONObject json = new JSONObject();
        json.put("voucher_id", voucherInfo);
        String priceParam = json.toString();
        if (voucherCommand != null) onJsCallback(voucherCommand.callbackActionId, voucherCommand.callbackFun, priceParam);
    }

    @Override
    public void showVoucherList(H5RequestCommand command) {
        // The command is saved before the base class shows the list, so a selection can find its
        // callback.
        voucherCommand = command;
        super.showVoucherList(command);
    }

    /**
     * Dispatches clicks by view id: the empty view retries, the root layout asks to exit, and the
     * debug button mocks a successful payment.
     */
    public static class ClickHandler implements View.OnClickListener {
        public final PayDialogH5Activity activity;

        public ClickHandler(PayDialogH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.activity_online_h5_empty_view) {
                // With a network, a retry sends statistics and reloads the remote URL only, never
                // the offline copy. Without one, a short loading animation plays and
                // LoadingAnimationCallback brings the empty view back.
                boolean isNet = NetworkUtils2.isNetworkAvailable(activity);

                if (isNet) {
                    activity.retryStatistic();
                    activity.agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(activity.payUrl));
                } else {
                    activity.emptyView.setVisibility(View.GONE);
                    // 展示 loading界面
                    H5LoadingView loadingView = new H5LoadingView(activity);
                    activity.loadingLayout.removeAllViews();
                    activity.loadingLayout.addView(loadingView);
                    activity.loadingLayout.setVisibility(View.VISIBLE);
                    loadingView.startLoadingShort(new LoadingAnimationCallback(this));
                }
            } else if (i == R.id.online_h5_root) {
                // Taps that reach the root layout open the exit confirmation, the same as the back
                // key.
                activity.showExitConfirm(true);
            } else if (i == R.id.tv_debug_pay) {
                if (activity.h5Command != null) {
                    if (WKConfig.debugMode) {
                        // mock 测试 pay success 流程
                        VoucherInfo event = new VoucherInfo(activity.h5Command.goodsId,
                                activity.h5Command.goodsType,
                                activity.h5Command.vipPaySource,
                                activity.h5Command.btnClickSource, "", "", "");

                        WKConfig.getInstance().hideStatusHint = true;
                        activity.paySuccess(event);
                    }
                }
            }
        }
    }

    /**
     * When the short animation ends, the loading layout is emptied and hidden and the empty view
     * returns, provided both views still exist.
     */
    public static class LoadingAnimationCallback implements H5LoadingView.AnimationEndCallBack {
        public final ClickHandler handler;

        public LoadingAnimationCallback(ClickHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onAnimationEnd() {
            if (activity().loadingLayout != null && activity().emptyView != null) {
                activity().loadingLayout.removeAllViews();
                activity().loadingLayout.setVisibility(View.GONE);
                activity().emptyView.setVisibility(View.VISIBLE);
            }
        }

        private PayDialogH5Activity activity() {
            return handler.activity;
        }
    }

    /**
     * Holds one callback's arguments until the UI thread runs them; it skips evaluation when no
     * AgentWebView exists.
     */
    public static class EvaluateJsRunnable implements Runnable {
        public final PayDialogH5Activity activity;
        public final String actionId;
        public final String funName;
        public final String data;

        public EvaluateJsRunnable(PayDialogH5Activity activity, String actionId, String funName, String data) {
            this.activity = activity;
            this.actionId = actionId;
            this.funName = funName;
            this.data = data;
        }

        @Override
        public void run() {
            if (activity.agentWebView != null) {
                activity.agentWebView.
                        evaluateJavascript(actionId, funName, data, null);
            }
        }
    }

    /**
     * Receives the retain dialog's outcome. finishWhenUnhandled decides whether an unconfirmed
     * result without a page back function closes the activity.
     */
    public static class RefreshPageListener implements OnRefreshPageListener {
        public final PayDialogH5Activity activity;

        public final boolean finishWhenUnhandled;

        public RefreshPageListener(PayDialogH5Activity activity, boolean finishWhenUnhandled) {
            this.activity = activity;
            this.finishWhenUnhandled = finishWhenUnhandled;
        }

        @Override
        public void onPageRefresh(boolean isConfirmed) {
            // For an unconfirmed result, the first call goes to window.<callbackName>() when the
            // page registered one; later calls, or calls with no name, finish the activity.
            // callbackName is cleared in every case.
            if (!isConfirmed) {
                if (activity.agentWebView != null && !TextUtils.isEmpty(activity.callbackName) && !activity.backHandled) {
                    activity.backHandled = true;
                    activity.agentWebView.loadUrl("javascript:window." + activity.callbackName + "();");
                } else if (finishWhenUnhandled && !activity.isFinishing()) {
                    activity.finish();
                }
            }
            activity.callbackName = null;
        }

        @Override
        public void onRefreshRequested() {
            // The reload is posted through TaskExecutor2 instead of running inside the dialog
            // callback.
            TaskExecutor2.post(new ReloadRunnable(this));
        }
    }

    public static class ReloadRunnable implements Runnable {
        public final RefreshPageListener listener;

        public ReloadRunnable(RefreshPageListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (listener.activity.agentWebView != null) {
                listener.activity.agentWebView.reload();
            }
        }
    }


    /**
     * Chooses the follow-up after a successful payment by getFromType(). Each branch ends by
     * finishing the activity.
     */
    public static class PayResultRunnable implements Runnable {
        public final PayDialogH5Activity activity;

        public final PaymentHost host;

        public final int resultCode;

        public PayResultRunnable(PayDialogH5Activity activity, PaymentHost host, int resultCode) {
            this.activity = activity;
            this.host = host;
            this.resultCode = resultCode;
        }

        @Override
        public void run() {
            // From type 1116 refreshes the VIP state and stores one of two prefs: a guide flag for
            // the reader top-text source, otherwise a toast flag plus the goods name taken from
            // the pay token. It then sends event 132.
            if (activity.getFromType() == 1116) {
                ServiceRegistry.getInstance().getSettingsManager().refreshVipState();
                if ("reader_vipcard_top_txt".equals(activity.mVipPaySource)) {
                    PrefsStore.getInstance().commitBoolean("key_pay_reader_intercept_open_vip_success_guide", true);
                } else {
                    PrefsStore.getInstance().commitBoolean("key_pay_reader_show_open_vip_success_toast", true);
                    PrefsStore.getInstance().commitString("key_pay_reader_open_vip_success_goodsname", host.getPayTokenValue());
                }
                EventDispatcher.getInstance().sendEvent(new Event(132, activity.mVipPaySource));
                activity.finish();
            } else if (activity.getFromType() == 1) {
                try {
                    EventDispatcher.getInstance().sendEvent(new Event(72, activity.payBundle));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.finish();
            } else if (activity.getFromType() == 2) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else if (activity.getFromType() == 7) {
                EventDispatcher.getInstance().sendEvent(new Event(86, "refrush_bdreader"));
                activity.finish();
            } else {
                // Any other from type opens a new H5 page: resultCode 1 opens the VIP pay page
                // with vipPaySource=voucher_vip, and any other code opens the "我的VIP" page.
                if (resultCode == 1) {
                    H5Navigator.startCommonH5DarkTitle(activity, "捣谷VIP", false, ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=voucher_vip", true);
                } else {
                    H5Navigator.startCommonH5DarkTitle(activity, "我的VIP", false, ApiConfig.ApiEndpoints.vipPayPageUrl, true);
                }
                activity.finish();
            }
        }
    }

    /**
     * Runs 300 ms after paySuccess; it skips everything, including the reader manager notice, when
     * no AgentWebView exists.
     */
    public static class PaySuccessJsRunnable implements Runnable {
        public final PayDialogH5Activity activity;

        public final String priceText;

        public final String payToken;

        public PaySuccessJsRunnable(PayDialogH5Activity activity, String priceText, String payToken) {
            this.activity = activity;
            this.priceText = priceText;
            this.payToken = payToken;
        }

        @Override
        public void run() {
            if (activity.agentWebView == null) {
                return;
            }

            // Example: price "30" and token "t1" give
            // javascript:window.paySuccessCallback("30","t1").
            String absUrl = "javascript:window.paySuccessCallback(\"" + priceText + "\",\"" + payToken + "\")";
            activity.agentWebView.loadUrl(absUrl);
            ServiceRegistry.getInstance().getReaderManager().notifyPaySuccess();
        }
    }

    public static class PayFailJsRunnable implements Runnable {
        public final PayDialogH5Activity activity;

        public final PaymentHost host;

        public PayFailJsRunnable(PayDialogH5Activity activity, PaymentHost host) {
            this.activity = activity;
            this.host = host;
        }

        @Override
        public void run() {
            if (activity.agentWebView == null) {
                return;
            }

            // The pay info from H5PageLoader.buildPayInfoJson is inserted as a bare JavaScript
            // argument, not inside quotes.
            String absUrl = "javascript:window.payFailCallback(" + H5PageLoader.buildPayInfoJson(host) + ");";
            activity.agentWebView.loadUrl(absUrl);
        }

    }

    public static class CancelOrderJsRunnable implements Runnable {
        public final PayDialogH5Activity activity;

        public final String userId;

        public CancelOrderJsRunnable(PayDialogH5Activity activity, String userId) {
            this.activity = activity;
            this.userId = userId;
        }

        @Override
        public void run() {
            // Example: user id "u1" gives javascript:window.cancelOrderCallback("u1"). cancelOrder
            // has already checked the WebView before posting this.
            activity.agentWebView.loadUrl("javascript:window.cancelOrderCallback(\"" + userId + "\")");
        }
    }

    /**
     * Installed on the web client through setTitleListener. It shows the empty view for some load
     * errors and asks the user about SSL errors, keeping the answer in sslChoice.
     */
    public static class SslErrorTitleListener implements WebViewTitleListener {
        public MessageDialog dialog;
        public final PayDialogH5Activity activity;
        // 0 未选择，1 继续访问，2 取消
        public int sslChoice;


        public SslErrorTitleListener(PayDialogH5Activity activity) {
            this.activity = activity;
            sslChoice = 0;
        }

        @Override
        public void setTitle(String title) {
        }

        @Override
        public void uploadWebError(int errorCode, String info) {
            LogUtils2.debug("pageLoadingError:" + errorCode);
            if (activity.emptyView == null) {
                return;
            }
            // Only a bad URL or a failed host lookup shows the empty view; any other error code is
            // just logged.
            if (errorCode == WebViewClient.ERROR_BAD_URL || errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Once the user has cancelled the dialog, sslChoice 2 is applied to every later SSL error
         * on this listener without asking again; continuing keeps it at 0. While it is still 0, each
         * new error closes any dialog already showing and opens a fresh one bound to the new
         * handler. Any throwable cancels the request.
         */
        @Override
        public void setSSLError(SslErrorHandler handler, SslError error) {
            try {
                if (sslChoice == 1) {
                    if (error != null) {
                        ProtocolManager.getInstance().getHostProvider().reportSslError(error.getPrimaryError(),
                                error.getCertificate().toString(),
                                error.getUrl());
                    }
                    if (handler != null) {
                        handler.proceed();
                    }
                    return;
                }
                if (sslChoice == 2) {
                    if (handler != null) {
                        handler.cancel();
                    }
                    return;
                }
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                dialog = new MessageDialog(activity);
                dialog.setMessageText("当前网页不安全，是否继续访问？", "取消", "继续");
                dialog.setListener(new SslDialogCallback(this, handler, error));
                dialog.show();
            } catch (Throwable e) {
                if (handler != null) {
                    handler.cancel();
                }
            }
        }

    }

    /**
     * Binds one SSL dialog to the handler and error that opened it, so each answer resolves only
     * that request.
     */
    public static class SslDialogCallback implements MessageDialog.MsgDialogAllCallBack {
        public final SslErrorTitleListener listener;

        public final SslErrorHandler handler;

        public final SslError error;

        public SslDialogCallback(SslErrorTitleListener listener, SslErrorHandler handler, SslError error) {
            this.listener = listener;
            this.handler = handler;
            this.error = error;
        }

        @Override
        public void onNegativeClick() {
            // Cancelling sets sslChoice to 2, so later SSL errors on this listener are cancelled
            // without a dialog.
            listener.sslChoice = 2;
            if (handler != null) {
                handler.cancel();
            }
        }

        @Override
        public void onPositiveClick() {
            // Continuing applies only to this error. sslChoice stays 0, so later SSL errors ask
            // again.
            listener.sslChoice = 0;
            if (error != null) {
                ProtocolManager.getInstance().getHostProvider().reportSslError(error.getPrimaryError(),
                        error.getCertificate().toString(),
                        error.getUrl());
            }
            if (handler != null) {
                handler.proceed();
            }
        }
    }

    /**
     * Handles downloads started by the page. URLs on the two listed hosts go to WebUpdateActivity,
     * directly on Wi-Fi or after a confirmation otherwise. Every other non-empty URL is handed to
     * an ACTION_VIEW intent, after which this activity finishes.
     */
    public static class DownloadHandler implements DownloadListener {
        public final PayDialogH5Activity activity;

        public DownloadHandler(PayDialogH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("vendor.example") || url.contains("vendor-int.example")) {
                        final boolean ok = NetworkUtils2.isWifi(activity);
                        if (ok) {
                            WebUpdateActivity.start(activity, url, !activity.fromYuedu);
                            return;
                        }
                        // The mobile-data wording is used whenever isWifi is false. fromYuedu
                        // changes the message, changes the button when a book voucher is
                        // available, widens the dialog and sends a show statistic.
                        String message = "当前您处于4G网络，\n是否继续下载？";
                        String btOkText = "继续下载";
                        if (activity.fromYuedu) {
                            if (ServiceRegistry.getInstance().getShelfManager().isBookVoucherAvailable()) {
                                message = "当前您处于4G网络，是否继续下载示例书城并免费领取100元购书券？";
                                btOkText = "下载并领取100元券";
                            } else {
                                message = "当前您处于4G网络，是否继续下载示例书城并领取100元代金券？";
                            }
                        }
                        MessageDialog dialog = new MessageDialog(activity);
                        dialog.setMessageText(message, "取消", btOkText);
                        if (activity.fromYuedu) {
                            dialog.setWidth(300);
                        }
                        dialog.setListener(new DownloadConfirmCallback(this, url));
                        dialog.show();

                        if (activity.fromYuedu) {
                            BdStatisticsService.getInstance().sendEvent("yuedu_4g_dialog_show",
                                    "act_id", 5771);
                        }
                    } else {
                        // Any other download URL opens in an external viewer, and the dialog
                        // closes right after.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            } catch (Exception e) {
                // Exceptions, such as no activity able to handle the intent, are only logged.
                LogUtils2.error(e.getMessage());
            }
        }
    }

    public static class DownloadConfirmCallback implements MessageDialog.MsgDialogAllCallBack {
        public final DownloadHandler handler;

        public final String url;

        public DownloadConfirmCallback(DownloadHandler handler, String url) {
            this.handler = handler;
            this.url = url;
        }

        @Override
        public void onPositiveClick() {
            // Confirming sends a click statistic only in the fromYuedu case, then starts
            // WebUpdateActivity with the same flag inverted as on the Wi-Fi path; cancelling does
            // nothing.
            if (activity().fromYuedu) {
                BdStatisticsService.getInstance().sendEvent("yuedu_4g_dialog_click",
                        "act_id", 5772);
            }
            WebUpdateActivity.start(activity(), url, !activity().fromYuedu);
        }

        @Override
        public void onNegativeClick() {
        }

        private PayDialogH5Activity activity() {
            return handler.activity;
        }
    }

    /**
     * Result of the new/old user voucher request; isNeedSend separates the receiver path, which
     * shows a dialog or finishes, from the stopLoading path, which only refreshes.
     */
    public static class VoucherUserCallback extends ResultCallback {
        public final PayDialogH5Activity activity;

        public final boolean isNeedSend;

        public VoucherUserCallback(PayDialogH5Activity activity, boolean isNeedSend) {
            this.activity = activity;
            this.isNeedSend = isNeedSend;
        }

        @Override
        public void onError(int statusCode, Object data) {
            // An error finishes the activity only on the receiver path; the stopLoading path
            // ignores it.
            if (isNeedSend) {
                activity.finish();
            }
        }

        @Override
        public void onSuccess(int statusCode, Object data) {
            // On the receiver path, the dialog is shown with the returned data and pluginFlag is
            // set, which later lets stopLoading request vouchers again. In both paths the page's
            // refreshNewOldUserVoucher receives the data.
            if (isNeedSend) {
                ServiceRegistry.getInstance().getReaderManager().showNewOldUserVoucherDialog(activity, "7", (String) data);
                WKConfig.getInstance().pluginFlag = true;
            }
            if (activity.agentWebView != null) {
                activity.agentWebView.evaluateJavascriptByFunctionNameAndParam("refreshNewOldUserVoucher", (String) data, null);
            }
        }
    }

    public static class VoucherRequestCallback extends StatusCallback {
        public final PayDialogH5Activity activity;

        public VoucherRequestCallback(PayDialogH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(int statusCode, String responseString) {
            // Examples: {"data":{"code":1}} asks for voucher data and keeps the activity open.
            // {"data":{"code":0}}, a body without "data", or unparsable text finishes the
            // activity. An empty body returns before finish and leaves it open.
            int result = -1;
            try {
                if (TextUtils.isEmpty(responseString)) {
                    return;
                }

                JSONObject objects = JSON.parseObject(responseString);
                JSONObject dataObject = objects.getJSONObject("data");
                if (dataObject != null) {
                    result = dataObject.getIntValue("code");
                }
                if (result == 1) {
                    activity.onNewOldUserVoucherDataGet(WKConfig.getInstance().isPageTypeOne(), true);
                    return;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            activity.finish();
        }

        @Override
        public void onFailure(int statusCode, String responseString) {
            super.onFailure(statusCode, responseString);
            // A failed request always finishes the activity, after the base class handles it.
            activity.finish();
        }
    }

}
