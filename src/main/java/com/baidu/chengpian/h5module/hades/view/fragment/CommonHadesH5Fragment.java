/*
 * Hosts one H5 page in a web view it builds itself, and answers the page's bridge calls for
 * titles, sharing, vouchers, volume, login and payment results. getExtraData first turns the
 * arguments bundle into fields such as jumpUrl, the header flags and actId. initViews then binds
 * the layout, builds the web view and its agent in setupHadesWebView, and setupPageLayout loads
 * the URL and sizes the title bar. Answers go back to the page through onJsCallback, and payment
 * outcomes are posted 300 ms later as task objects. The static helpers at the end let the listener
 * and task classes reach private state.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.HadesBaseFragment;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.utils.VolumeChangeHelper;
import com.baidu.chengpian.h5module.view.protocol.OnMoreMenuClickListener;
import com.baidu.chengpian.h5module.view.widget.CommonHadesH5HeaderView;
import com.baidu.chengpian.h5module.view.widget.ExchangeVipDialog;
import com.baidu.chengpian.h5module.view.widget.MenuMoreDialog;
import com.baidu.chengpian.h5module.view.widget.RenewalView;
import com.baidu.chengpian.h5module.view.widget.SubjectTipDialog;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.bean.CheckInShareEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.FullScreenLoading;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.KeyboardHeightWatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import app.statusbar.StatusBarHelper;

import cashier.ParamHandler;
import cashier.PayDispatcher;
import cashier.VoucherSelectListener;
import app.config3.ApiConfig;
import app.h5.H5Navigator;
import app.h5.HtmlLoadManager;
import app.h5.LoginJsBridge;
import app.renbetor.H5PayController;
import aigc.page.H5StatsReporter;
import aigc.page.HadesStatsTracker;
import app.httpclient.HttpClientManager2;
import app.tab2.LinkImportCallback;
import app.payment.params.OrderInfo2;
import app.payment.params.TradeDetail;
import app.payment.params.TradeParams;
import payment.PaymentHost;
import app.pay2.ServiceHolder;
import stats2.ProtocolManager;
import app.ai.api.NaviPmutexRequest;
import app.account.ServiceRegistry;
import app.share5.ShareManager;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import app.web.WebViewRenderProcessClient2;

import component.toolkit.utils.CommonFunctionUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.util.HashMap;
import java.util.Map;

import service.web.system.AgentWebView;

/**
 * Acts as its own payment dispatcher, link-import callback, login listener and voucher listener.
 * initViews registers it for login results, and toLinkImport hands it to the download manager as
 * the import callback.
 */
public class CommonHadesH5Fragment extends HadesBaseFragment
        implements PayDispatcher, LinkImportCallback, ILoginListener, VoucherSelectListener {
    /**
     * Argument key read as an int first and as a string second. A non-empty value turns on load
     * statistics and the handlers for events 92 and 284.
     */
    public static final String ACT_ID = "act_id";
    public static final String BOLD_TITLE = "boldTitle";
    public static final String HEADER_TYPE = "headerType";
    public static final String IS_AIGC_NAIV_HIDDEN_KEY = "aigcNavHidden";
    public static final String IS_AIGC_NAIV_SHOW_HALF_TITLE_KEY = "aigcNavShowHalfTitle";
    public static final String IS_CAN_BACK = "isback";
    public static final String IS_IMMERSE_BAR = "isImmerseBar";
    public static final String IS_NAIV_CLEAR_KEY = "naviClear";
    public static final String IS_NAIV_HIDDEN_KEY = "naviHidden";
    public static final String IS_SAN_PAGE_KEY = "isSanPage";
    public static final String IS_TITLE_BAR_DARK = "is_title_bar_dark";
    public static final String IS_USE_IMMERSIVE_KEYBOARD_ADJUST = "isUseImmersiveKeyboardAdjust";
    public static final String TAB_TITLE = "tab_title";
    /**
     * Values of titleRightClickType that handleTitleRightClick acts on. The switch there compares
     * against the literals 1, 2 and 3 rather than these names.
     */
    public static final int TITLE_RIGHT_TYPE_CLEAR_CUR_PAGE = 3;
    public static final int TITLE_RIGHT_TYPE_JUMPURL = 1;
    public static final int TITLE_RIGHT_TYPE_OPEN_EXCHANGE_VIP = 2;
    /**
     * Hides the title bar in setupPageLayout. It is checked before naviHidden and has the same
     * effect.
     */
    public boolean aigcNavHidden;
    public String aigcChatPageType;
    public String anchor;
    public RelativeLayout activityOnlineH5Layout;
    public String actId;
    /**
     * Set by the page through forbidBackGesture, and read back by isForbidBackGesture and the
     * static isBackDisabled.
     */
    public boolean backGestureForbidden;
    public boolean boldTitle;
    public View footerView;
    public View footerSeekBarLayout;
    public String fromType;
    public GuideWindow guideWindow;
    public boolean immerseBar;
    public boolean isAigcNaviShowHelfTitle;
    public boolean isReadPage;
    public boolean isSanPage;
    public boolean isSubjectPage;
    public boolean isTitleBarEnabled = true;
    public String jumpUrl;
    public String logId;
    public KeyboardHeightWatcher layoutHelper;
    public MenuMoreDialog menuMoreDialog;
    /**
     * A value of 1 makes the title transparent over the page, ties it to the web view's scrolling
     * and gives no top margin. Any other value pushes the page below the title bar.
     */
    public int naviClearMode;
    public boolean naviHidden;
    public RelativeLayout onlineH5Root;
    public CommonHadesH5HeaderView onlineH5TitleRoot;
    public String mExtraJson;
    /**
     * Touch-down coordinates, written from outside through the static setTouchDownX and
     * setTouchDownY helpers.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * -1 means no custom right button. Read pages replace it with the reader's more icon in
     * setupPageLayout.
     */
    public int rightBtnResId = -1;
    public boolean canBack = false;
    public boolean titleBarDark = false;
    /**
     * Back-action hook. loadPendingJs runs pendingJs only when this flag is set and the script
     * text is non-empty.
     */
    public boolean hasPendingJs = false;
    public int statusBarHeight = 0;
    public String pendingJs = "";
    /**
     * Script run by a title-right type 3 click. Both the flag and the text must be set.
     */
    public boolean hasRightClickJs = false;
    public String rightClickJs = "";
    public boolean isFirstLoad = false;
    /**
     * True on a question-list page whose tip dialog has not been shown yet. checkSubjectTip clears
     * it once the dialog appears.
     */
    public boolean subjectTipPending;
    /**
     * One-shot URL hints from the arguments. Each is cleared after the first URL built from it, so
     * later loads use the plain jumpUrl.
     */
    public boolean needScrollToPackage = false;
    public boolean needScrollToFeatured = false;
    /**
     * Passed with each load act and read by appendLogId. setupPageLayout clears it before every
     * load.
     */
    public boolean mIsReloadPage = false;
    public SeekBar fontSizeSeekBar;
    /**
     * Each listener is built once per fragment and holds it, so the same instance serves every
     * view it is set on.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);
    public OnMoreMenuClickListener moreMenuListener = new MoreMenuListener(this);
    public CommonHadesH5HeaderView.HeaderBtnListener headerBtnListener = new HeaderButtonListener(this);
    public View.OnClickListener viewClickListener = new ViewClickListener(this);
    /**
     * Whether the current touch began inside a range recorded in elementRanges. It is written
     * through setPageShown and read through peekPageShown.
     */
    public boolean touchInElement = false;

    public RenewalView renewalView;
    /**
     * Saved by showVoucherList so that onSelectVoucher knows which page callback to answer. It
     * stays null until the page asks for the list.
     */
    public H5RequestCommand voucherCommand;
    /**
     * Callback that a title-right type 3 click answers with an empty value. Both parts are filled
     * through the static setters.
     */
    public String callbackActionId;
    public String callbackFun;
    /**
     * Reader font level, loaded from preferences with default 3 and mirrored on the seek bar.
     */
    public int fontSize;
    public boolean nightMode;

    public String tabTitle;
    /**
     * Vertical ranges of page elements keyed by name, filled by getElementPosition. The map is
     * created in getExtraData, so it stays null when the arguments bundle is null.
     */
    public Map<String, FloatOffset> elementRanges;
    public VolumeChangeHelper volumeHelper;
    /**
     * Follows onResume and onPause, so a renderer crash can be reported with whether the page was
     * in the foreground.
     */
    public boolean isResumed2;
    public String pageTitle;
    /**
     * Defaults to true. When set, initViews attaches a KeyboardHeightWatcher to the root, and
     * onDestroy detaches it.
     */
    public boolean useImmersiveKeyboard = true;

    public CommonHadesH5Fragment() {
    }

    @Override
    public void shareByClient() {
        super.shareByClient();
        // After the base class shares, the voucher list is opened with the arguments 1 and 20.
        openVoucherList();
    }

    @Override
    public void shareByClient(H5RequestCommand h5RequestCommand) {
        super.shareByClient(h5RequestCommand);
    }

    /**
     * Shows a members-only notice with cancel and open-membership buttons. The user's choice is
     * handled by VipPurchaseDialogCallback, which holds this fragment.
     */
    private void showMemberOnlyDialog() {
        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.setMessageText("此福利仅限会员领取", "取消", "开通会员");
        messageDialog.setListener(new VipPurchaseDialogCallback(this));
        messageDialog.show();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindWebViewTouchListener() {
        // Installed on each new web view. setupHadesWebView calls this right after initWebView, so
        // a rebuilt view gets its own listener.
        webView.setOnTouchListener(new TouchInterceptListener(this));
    }

    /**
     * Returns false, and runs nothing, when no back script is set or there is no web view.
     * Example: pendingJs "goBack()" loads "javascript:goBack();" through mAgentWeb and returns
     * true.
     */
    private boolean loadPendingJs() {
        if (!this.hasPendingJs || TextUtils.isEmpty(this.pendingJs)) {
            return false;
        }
        String script = "javascript:" + this.pendingJs + ";";
        if (this.webView == null) {
            return false;
        }
        this.mAgentWeb.loadUrl(script);
        return true;
    }

    /**
     * Acts on titleRightClickType. Type 1 opens jumpUrl in a new H5 page titled with the
     * right-button text and logs the click. Type 2 starts the VIP exchange. Type 3 runs the
     * right-click script and then answers the stored callback. Any other value does nothing, and
     * type 1 also does nothing when jumpUrl is empty.
     */
    private void handleTitleRightClick() {
        int i = this.titleRightClickType;
        if (i == 1) {
            if (TextUtils.isEmpty(this.jumpUrl)) {
                return;
            }
            String rightTitleText = this.onlineH5TitleRoot.getRightTitleText();
            H5Navigator.startH5(this.mContext, rightTitleText, this.jumpUrl);
            trackVipHelpClick(rightTitleText, this.jumpUrl);
        } else if (i == 2) {
            doVipExchange();
        } else if (i != 3) {
        } else {
            if (this.hasRightClickJs && !TextUtils.isEmpty(this.rightClickJs)) {
                String script = "javascript:" + this.rightClickJs + ";";
                AgentWebView agentWebView = this.mAgentWeb;
                if (agentWebView != null) {
                    agentWebView.loadUrl(script);
                }
            }
            // The callback is answered even when no script ran, as long as callbackFun is set.
            if (!TextUtils.isEmpty(this.callbackFun)) {
                onJsCallback(this.callbackActionId, this.callbackFun, "");
            }
        }
    }

    /**
     * titleRightPageType 1 is a one-shot mode: it is reset to 0 here, then i == 1 reloads jumpUrl
     * in this page and any other i opens the my-VIP page. Without that mode, i == 1 opens the VIP
     * pay page with a voucher source, and other values open the my-VIP page. Both callers in this
     * class pass -1.
     */
    private void handleVipRedirect(int i) {
        if (this.titleRightPageType == 1) {
            this.titleRightPageType = 0;
            if (i == 1) {
                this.mAgentWeb.loadUrl(HttpClientManager2.getInstance().resolveUrl(this.jumpUrl));
                return;
            } else {
                H5Navigator.startCommonH5DarkTitle(this.mContext, "我的VIP", false, ApiConfig.ApiEndpoints.vipPayPageUrl, true);
                return;
            }
        }
        if (i == 1) {
            H5Navigator.startCommonH5DarkTitle(this.mContext, "捣谷VIP", false, ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=voucher_vip", true);
        } else {
            H5Navigator.startCommonH5DarkTitle(this.mContext, "我的VIP", false, ApiConfig.ApiEndpoints.vipPayPageUrl, true);
        }
    }

    /**
     * Sent in addition to the exchange_vip_click event in doVipExchange, under a different event
     * name and act id.
     */
    private void trackExchangeVipClick() {
        BdStatisticsService.getInstance().sendEvent("exhcnage_vip_click", "act_id", 5379);
    }

    private void hideFooterAnimated() {
        View view = this.footerView;
        // Returns when the footer is already GONE, so a hidden footer is not faded again.
        if (view == null || view.getVisibility() == View.GONE) {
            return;
        }
        // Fades from fully opaque to transparent in 200 ms. What happens when the fade ends is up
        // to FooterHideAnimatorListener.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.footerView, "alpha", 1.0f, 0.0f);
        ofFloat.setDuration(200L);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.addListener(new FooterHideAnimatorListener(this));
        ofFloat.start();
    }

    /**
     * Dismisses and drops the guide window only while it is showing. A window that is not showing
     * keeps its reference.
     */
    private void dismissGuideWindow() {
        GuideWindow guideWindow = this.guideWindow;
        if (guideWindow == null || !guideWindow.isWindowShow()) {
            return;
        }
        this.guideWindow.dismiss();
        this.guideWindow = null;
    }

    /**
     * Reads the reader font level (default 3) and night mode (default false) from preferences. It
     * then paints the footer dark or light, switches the header and moves the seek bar to the
     * stored level. It needs the views bound in initViews, and setupPageLayout calls it only for
     * read pages.
     */
    private void applyReaderSettings() {
        this.fontSize = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getInt("h5_reader_font_size", 3);
        this.nightMode = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("h5_reader_is_night_mode", false);
        if (this.nightMode) {
            this.footerSeekBarLayout.setBackgroundColor(getResources().getColor(R.color.color_1D1D1F));
        } else {
            this.footerSeekBarLayout.setBackgroundColor(getResources().getColor(R.color.color_F7F8F2));
        }
        this.onlineH5TitleRoot.setNightMode(this.nightMode);
        this.fontSizeSeekBar.setProgress(this.fontSize);
    }

    /**
     * Volume changes are reported to VolumeChangeListener. currentVolume reads the same helper,
     * and onDestroy releases it.
     */
    private void initVolumeChangeHelper() {
        VolumeChangeHelper volumeChangeHelper = new VolumeChangeHelper(this.mContext);
        this.volumeHelper = volumeChangeHelper;
        volumeChangeHelper.setVolumeListener(new VolumeChangeListener(this));
    }

    private void openVoucherList() {
        ServiceRegistry.getInstance().getShelfManager().openVoucherList(this.mContext, 1, 20);
    }

    /**
     * Sends OrderInfo2 and TradeParams hosts down the VIP goods result path. Every other host,
     * null included, takes the plain payment path.
     */
    private boolean isSubscriptionOrder(PaymentHost paymentHost) {
        return (paymentHost instanceof OrderInfo2) || (paymentHost instanceof TradeParams);
    }

    /**
     * Scales each stored range by the screen density, truncates the bounds to int and tests y
     * strictly inside them. offsetX holds the top and offsetY the bottom. Example: top 100, bottom
     * 300 at density 3 gives 300 to 900, so y 450 matches and y 900 does not. Returns false when
     * the map is null or has no match.
     */
    private boolean isTouchInElementRange(float y) {
        Map<String, FloatOffset> map = this.elementRanges;
        if (map != null) {
            for (FloatOffset floatOffset : map.values()) {
                DisplayMetrics displayMetrics = DeviceUtils2.getDisplayMetrics2(ProtocolManager.getInstance().getHostProvider().getAppContext());
                float rangeEnd = floatOffset.offsetY;
                float rangeStart = floatOffset.offsetX;
                float density = displayMetrics.density;
                if (y > ((int) (rangeStart * density)) && y < ((int) (rangeEnd * density))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Runs CommonFunctionUtils.parseUrl on the bundle's "url" entry before the bundle becomes the
     * arguments, so getExtraData reads that entry after it has been parsed.
     */
    public static CommonHadesH5Fragment newInstance(Bundle bundle) {
        CommonHadesH5Fragment commonHadesH5Fragment = new CommonHadesH5Fragment();
        CommonFunctionUtils.parseUrl(bundle, "url");
        commonHadesH5Fragment.setArguments(bundle);
        return commonHadesH5Fragment;
    }

    /**
     * Loads the page and lays out the title bar. Without a network it shows the empty view and
     * reports error 999 instead of loading. The container's top margin is 0 when the title is
     * hidden or in clear mode 1. Otherwise it is the title height plus the status bar height, so
     * content starts below the bar. Both callers run this after setupHadesWebView, because loading
     * needs the agent it builds.
     */
    private void setupPageLayout() {
        HadesStatsTracker.getInstance().reportStage(this, "loadUrl");
        if (this.webView != null) {
            this.webView.setDownloadListener(new WebDownloadListener(this));
        }
        int i = 0;
        if (!NetworkUtils2.isNetworkAvailable(this.mContext)) {
            H5Tools.getInstance().showEmptyView(this.loadingLayout, this.emptyView);
            handleNetworkError();
            addActOfLoadError("999", "无网络");
        } else {
            String url = this.jumpUrl;
            if (isVipMemberBaseCamp()) {
                // Example: "/browse/memberpurchase?a=1" with the flag set becomes
                // "/browse/memberpurchase?a=1&from_page=homepack", and without "?" the separator
                // is "?". The flag is cleared either way, so a rebuild loads the plain URL.
                url = this.needScrollToPackage ? this.jumpUrl + (this.jumpUrl.contains("?") ? "&" : "?") + "from_page=homepack" : this.jumpUrl;
                this.needScrollToPackage = false;
            } else if (this.needScrollToFeatured) {
                // Adds anchor=<anchor> with the same separator rule. A null anchor field is
                // written as the text "null" by string concatenation.
                url = this.jumpUrl + (this.jumpUrl != null && this.jumpUrl.contains("?") ? "&" : "?") + "anchor=" + this.anchor;
                this.needScrollToFeatured = false;
            }
            // Cleared before loadUrl, so appendLogId keeps the current logId and the load act is
            // reported with the reload flag off.
            this.mIsReloadPage = false;
            loadUrl(url);
            HtmlLoadManager.getInstance().startLoadPage(this.mHeaderType);
        }
        this.statusBarHeight = StatusBarHelper.getStatusBarHeight(ProtocolManager.getInstance().getHostProvider().getAppContext());
        if (this.aigcNavHidden) {
            this.onlineH5TitleRoot.setVisibility(View.GONE);
        } else if (this.naviHidden) {
            this.onlineH5TitleRoot.setVisibility(View.GONE);
        } else {
            int clearMode = this.naviClearMode;
            if (clearMode == 1) {
                this.onlineH5TitleRoot.setNaviType(clearMode);
                this.onlineH5TitleRoot.setHeadAlphaNoBack();
                View view2 = this.webView;
                if (view2 != null) {
                    view2.setVerticalScrollBarEnabled(false);
                    this.webView.setOnScrollChangedCallback(this.onlineH5TitleRoot);
                }
            } else {
                i = (int) (getResources().getDimension(com.baidu.chengpian.uniformcomponent.R.dimen.common_title_height) + this.statusBarHeight);
            }
            this.onlineH5TitleRoot.setBtnListener(this.headerBtnListener, this.boldTitle);
            // getPageTitle() takes priority over the "title" argument. With neither, the header
            // keeps whatever text it already has.
            if (!TextUtils.isEmpty(getPageTitle())) {
                this.onlineH5TitleRoot.setTitleText(getPageTitle());
            } else if (!TextUtils.isEmpty(this.pageTitle)) {
                this.onlineH5TitleRoot.setTitleText(this.pageTitle);
            }
            // On the VIP pay page, the stored is_vip preference replaces the titleBarDark
            // argument.
            if (isVipPage()) {
                this.titleBarDark = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("is_vip", false);
            }
            // Read pages skip the dark or light model and use the reader header with the more icon
            // instead.
            if (!this.isReadPage) {
                this.onlineH5TitleRoot.setTitleBarModel(this.titleBarDark);
            } else {
                this.rightBtnResId = R.drawable.h5_reader_more;
                this.onlineH5TitleRoot.setReadMode(this.rightBtnResId);
                applyReaderSettings();
            }
        }
        // The cast requires the container's parent to be a RelativeLayout. The margin computed
        // above becomes the top margin.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.activityOnlineH5Layout.getLayoutParams();
        layoutParams2.setMargins(0, i, 0, 0);
    }

    /**
     * Each payment result is handed to its task 300 ms later on TaskExecutor2 instead of at once.
     */
    private void postPaymentFailure(PaymentHost paymentHost) {
        TaskExecutor2.postDelayed(new PayFailCallbackTask(this, paymentHost), 300L);
    }

    private void postVipPaymentFailure(PaymentHost paymentHost) {
        TaskExecutor2.postDelayed(new PayGoodsFailCallbackTask(this, paymentHost), 300L);
    }

    private void postVipPaymentSuccess(PaymentHost paymentHost) {
        TaskExecutor2.postDelayed(new PayGoodsSuccessCallbackTask(this, paymentHost), 300L);
    }

    private void postPaymentSuccess(String str, String str2) {
        TaskExecutor2.postDelayed(new PaySuccessTask(this, str, str2), 300L);
    }

    /**
     * Title and error reports from the page client go to WebErrorTitleListener, which holds this
     * fragment.
     */
    private void setTitleListener(CustomWebViewClient customWebViewClient) {
        customWebViewClient.setTitleListener(new WebErrorTitleListener(this));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CommonHadesH5Fragment.class);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    private void trackRetryClick() {
        BdStatisticsService.getInstance().sendEvent("retry_onclick", "act_id", 5027, "page", 0);
    }

    private void trackVipHelpClick(String title, String url) {
        BdStatisticsService.getInstance().sendEvent("vip_help_click", "act_id", 5386, "type", title, "type1", url);
    }

    private void trackTitleShareClick(int type, String url) {
        BdStatisticsService.getInstance().sendEvent("h5_title_right_share_click", "act_id", 5233, "type1", type, "type2", url);
    }

    /**
     * Reached through invokeExchangeVipDialog. The dialog's result is handled by
     * ExchangeVipListener.
     */
    private void showExchangeVipDialog() {
        ExchangeVipDialog exchangeVipDialog = new ExchangeVipDialog(this.mContext);
        exchangeVipDialog.setListener(new ExchangeVipListener(this));
        exchangeVipDialog.show();
    }

    private void showFooterAnimated() {
        View view = this.footerView;
        if (view == null) {
            return;
        }
        // The view is made VISIBLE before fading in from alpha 0. Otherwise a GONE footer
        // would animate while unseen.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.footerView, "alpha", 0.0f, 1.0f);
        ofFloat.setDuration(200L);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.start();
    }

    /**
     * Adds a new RenewalView over the page root for the service, VIP or mobile type, each with its
     * own listener. Any other type adds nothing. The field points at the newest view only.
     */
    private void showRenewalView(RenewalView.RenewalType renewalType) {
        if (renewalType == RenewalView.RenewalType.RENEWAL_TYPE_SERVICE) {
            this.renewalView = new RenewalView(this.mContext);
            this.renewalView.setRenewalType(RenewalView.RenewalType.RENEWAL_TYPE_SERVICE);
            this.onlineH5Root.addView(this.renewalView);
            this.renewalView.setListener(new RenewalServiceListener(this));
        } else if (renewalType == RenewalView.RenewalType.RENEWAL_TYPE_VIP) {
            this.renewalView = new RenewalView(this.mContext);
            this.renewalView.setRenewalType(RenewalView.RenewalType.RENEWAL_TYPE_VIP);
            this.onlineH5Root.addView(this.renewalView);
            this.renewalView.setListener(new RenewalVipListener(this));
        } else if (renewalType == RenewalView.RenewalType.RENEWAL_TYPE_MOBILE) {
            this.renewalView = new RenewalView(this.mContext);
            this.renewalView.setRenewalType(RenewalView.RenewalType.RENEWAL_TYPE_MOBILE);
            this.onlineH5Root.addView(this.renewalView);
            this.renewalView.setListener(new RenewalMobileListener(this));
        }
    }

    /**
     * Shows the tip dialog only while subjectTipPending is set, no last question title or URL is
     * stored, and the subject_tip_window_show preference is still false. It then stores that
     * preference, clears the pending state and returns true. Every other case returns false and
     * leaves the pending flag as it was.
     */
    private boolean checkSubjectTip() {
        if (this.subjectTipPending) {
            String lastTitle = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getString("tikuLastQuestionTitle", null);
            String lastUrl = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getString("tikuLastQuestionUrl", null);
            if (lastTitle == null && lastUrl == null && !PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("subject_tip_window_show", false)) {
                new SubjectTipDialog(this.mContext, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog).show();
                PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitBoolean("subject_tip_window_show", true);
                this.subjectTipPending = false;
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Each act is tagged with actId and logId so that one page's events can be grouped. With no
     * actId, getExtraData never creates a logId.
     */
    public void addActOfInitWebView() {
        H5StatsReporter.getInstance().addInitWebViewAct(this.actId, this.logId);
    }

    public void addActOfLoadError(String errCode, String errMsg) {
        H5StatsReporter.getInstance().addLoadErrorAct(this.actId, this.logId, errCode, errMsg);
    }

    public void addActOfLoadUrl(boolean isOffline) {
        H5StatsReporter.getInstance().addLoadUrlAct(this.actId, this.logId, this.mIsReloadPage, isOffline);
    }

    public void addActOfPageFinished() {
        H5StatsReporter.getInstance().addPageFinishedAct(this.actId, this.logId);
    }

    public void addActOfPageStarted() {
        H5StatsReporter.getInstance().addPageStartedAct(this.actId, this.logId);
    }

    /**
     * Returns url unchanged when actId or url is empty. Otherwise logId is added as a query
     * parameter: "/p" becomes "/p?logId=L1", and "/p?a=1" becomes "/p?a=1&logId=L1". When
     * mIsReloadPage is set, a new logId is created first.
     */
    public String appendLogId(String url) {
        if (TextUtils.isEmpty(this.actId) || TextUtils.isEmpty(url)) {
            return url;
        }
        if (this.mIsReloadPage) {
            this.logId = H5StatsReporter.getInstance().createLogId();
        }
        if (url.contains("?")) {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            sb.append("&logId=");
            sb.append(this.logId);
            url = sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(url);
            sb.append("?logId=");
            sb.append(this.logId);
            url = sb.toString();
        }
        return url;
    }

    @Override
    public void callEquityReport() {
        super.callEquityReport();
        // Broadcasts event type 122 with no payload after the base handling.
        EventDispatcher.getInstance().sendEvent(new Event(122, null));
    }

    @Override
    public void callWkcoinCashier() {
        super.callWkcoinCashier();
        // Opens the coin cashier on the host activity with an empty argument.
        ServiceRegistry.getInstance().getPayManager().openWkcoinCashier(getActivity(), "");
    }

    /**
     * Does nothing without a web view, a jumpUrl, and a host that has a user id. Otherwise the
     * cancel runs 10 ms later through CancelOrderRunnable.
     */
    @Override
    public void cancelOrder(PaymentHost paymentHost) {
        if (this.webView != null && !TextUtils.isEmpty(this.jumpUrl) && paymentHost != null) {
            String userId = paymentHost.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                TaskExecutor2.postDelayed(new CancelOrderRunnable(this, userId), 10L);
            }
        }
    }

    @Override
    public void clickRightBtn(H5RequestCommand h5RequestCommand) {
        // Handled later by TitleButtonTask, which is posted to TaskExecutor2 rather than run
        // inside the bridge call.
        TaskExecutor2.post(new TitleButtonTask(this, h5RequestCommand));
    }

    /**
     * Answers the page with the helper's volume percent as JSON, for example {"volume":0.5}.
     * Without a web view, a command or the helper, no answer is sent.
     */
    @Override
    public void currentVolume(H5RequestCommand h5RequestCommand) {
        if (this.webView != null && h5RequestCommand != null && this.volumeHelper != null) {
            float f = this.volumeHelper.getVolumePercent();
            JSONObject json = new JSONObject();
            json.put("volume", (Object) Float.valueOf(f));
            onJsCallback(h5RequestCommand.callbackActionId, h5RequestCommand.callbackFun, json.toJSONString());
        }
    }

    @Override
    public void dispatch(PaymentHost paymentHost, Trade trade, PaymentPattern paymentPattern, ParamHandler paramHandler) {
    }

    /**
     * A guest is sent to login with code 18, which onLoginSuccess answers by applying the pending
     * bridge command. For a logged-in user, nothing more happens when checkLimitAndToast returns
     * true. Otherwise two click events are sent and the mutex request goes out, with
     * RenewalRequestCallback handling the reply.
     */
    @Override
    public void doVipExchange() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().login(this.mContext, 18);
        } else if (WKConfig.checkLimitAndToast()) {
        } else {
            BdStatisticsService.getInstance().sendEvent("exchange_vip_click", "act_id", 5602);
            NaviPmutexRequest pmutexRequest = new NaviPmutexRequest();
            HttpClientManager2.getInstance().getWithParams(pmutexRequest.getUrl(), pmutexRequest.getParams(), new RenewalRequestCallback(this));
            trackExchangeVipClick();
        }
    }

    @Override
    public void enableRefresh() {
    }

    @Override
    public void forbidBackGesture(boolean forbid) {
        this.backGestureForbidden = forbid;
    }

    /**
     * Returns the mContext field instead of the framework's context. The cookie and logout calls
     * in this class pass this value.
     */
    @Override
    public Context getContext() {
        return this.mContext;
    }

    /**
     * Stores the top in offsetX and the bottom in offsetY, the order that isTouchInElementRange
     * reads them in. An empty key is ignored, and a repeated key replaces the earlier range.
     */
    @Override
    public void getElementPosition(int top, int bottom, String key) {
        if (!TextUtils.isEmpty(key)) {
            FloatOffset floatOffset = new FloatOffset();
            floatOffset.offsetX = top;
            floatOffset.offsetY = bottom;
            this.elementRanges.put(key, floatOffset);
        }
    }

    /**
     * Turns the arguments into page state. A null bundle leaves every field at its default and
     * elementRanges null. jumpUrl comes from "url", or from "openurl" when that is empty, and gets
     * extraJson appended before the page-type checks below read it.
     */
    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);
        if (bundle == null) {
            return;
        }
        this.elementRanges = new HashMap<>();
        this.isFirstLoad = false;
        this.mHeaderType = bundle.getInt(HEADER_TYPE, 112);
        this.pageTitle = bundle.getString("title");
        this.jumpUrl = bundle.getString("url");
        this.fromType = bundle.getString("from_type");
        this.needScrollToPackage = bundle.getBoolean("needScrollToPackage", false);
        this.needScrollToFeatured = bundle.getBoolean("needScroollToFeatured", false);
        this.anchor = bundle.getString("anchor");
        // isSanPage is first taken from the URL text and then overridden by an explicit isSanPage
        // argument, so the argument wins when both are present.
        if (!TextUtils.isEmpty(this.jumpUrl) && this.jumpUrl.contains("isSanPage=1")) {
            this.isSanPage = true;
        }
        this.canBack = bundle.getBoolean("isback", false);
        this.boldTitle = bundle.getBoolean(BOLD_TITLE, false);
        this.titleBarDark = bundle.getBoolean(IS_TITLE_BAR_DARK, false);
        this.naviHidden = bundle.getBoolean("naviHidden", false);
        if (bundle.containsKey("isSanPage")) {
            this.isSanPage = bundle.getBoolean("isSanPage", false);
        }
        this.aigcNavHidden = bundle.getBoolean("aigcNavHidden", false);
        this.isAigcNaviShowHelfTitle = bundle.getBoolean("aigcNavShowHalfTitle", false);
        this.aigcChatPageType = bundle.getString("aigc_chat_type");
        this.immerseBar = bundle.getBoolean("isImmerseBar", false);
        this.naviClearMode = bundle.getInt("naviClear", 0);
        this.tabTitle = bundle.getString("tab_title", "");
        // "openurl" is the fallback only when "url" is absent or empty.
        if (TextUtils.isEmpty(this.jumpUrl)) {
            this.jumpUrl = bundle.getString("openurl");
        }
        this.mExtraJson = bundle.getString("extraJson");
        // The JSON is URI-encoded and added as extraJson: "/p?a=1" gets "&extraJson=…", and "/p"
        // gets "?extraJson=…". A URL ending in "?" or "&" matches neither branch and stays
        // unchanged.
        if (!TextUtils.isEmpty(this.jumpUrl) && !TextUtils.isEmpty(this.mExtraJson)) {
            if (this.jumpUrl.contains("?") && !this.jumpUrl.endsWith("?") && !this.jumpUrl.endsWith("&")) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.jumpUrl);
                sb.append("&extraJson=");
                sb.append(Uri.encode(this.mExtraJson));
                this.jumpUrl = sb.toString();
            } else if (!this.jumpUrl.contains("?")) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.jumpUrl);
                sb.append("?extraJson=");
                sb.append(Uri.encode(this.mExtraJson));
                this.jumpUrl = sb.toString();
            }
        }
        if (!TextUtils.isEmpty(this.jumpUrl)) {
            // A jumpUrl containing the question-list path marks a subject page. On such a page the
            // tip stays pending until its preference flag is stored.
            this.isSubjectPage = this.jumpUrl.contains(ApiConfig.ApiEndpoints.paperListPath);
            if (this.isSubjectPage) {
                this.subjectTipPending = !PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("subject_tip_window_show", false);
            }
            // A query isback=true can only turn canBack on; it never clears a true argument. The
            // try block catches exceptions from reading the query, such as the one Uri throws for
            // an opaque URI.
            Uri parse = Uri.parse(this.jumpUrl);
            if (parse != null) {
                try {
                    if ("true".equals(parse.getQueryParameter(IS_CAN_BACK))) {
                        this.canBack = true;
                    }
                } catch (Throwable unused) {
                }
            }
        }
        // An int act_id is used as text, for example 12 becomes "12". A string value reads as -1
        // through getInt and is then taken with getString. With a non-empty id, a logId is
        // created, the create-page act is reported and handlers for events 92 and 284 are added.
        // onDestroy removes them under the same check.
        if (bundle.containsKey(ACT_ID)) {
            int i = bundle.getInt(ACT_ID, -1);
            if (i != -1) {
                this.actId = String.valueOf(i);
            } else {
                this.actId = bundle.getString(ACT_ID);
            }
            if (!TextUtils.isEmpty(this.actId)) {
                this.logId = H5StatsReporter.getInstance().createLogId();
                H5StatsReporter.getInstance().addCreatePageAct(this.actId, this.logId);
                EventDispatcher.getInstance().addEventHandler(92, this);
                EventDispatcher.getInstance().addEventHandler(284, this);
            }
        }
        this.isReadPage = bundle.getBoolean("is_read_page", false);
        this.rightBtnResId = bundle.getInt("h5_right_resource_id", -1);
        this.useImmersiveKeyboard = bundle.getBoolean(IS_USE_IMMERSIVE_KEYBOARD_ADJUST, true);
    }

    @Override
    public WKTextView getFortuneTextView() {
        return this.onlineH5TitleRoot.getFortuneTextView();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_common_hades_h5;
    }

    public String getTabTitle() {
        return this.tabTitle;
    }

    public View getViewRoot() {
        return this.onlineH5Root;
    }

    @Override
    public WebView getWebView() {
        return this.webView;
    }

    public void goImportPage() {
    }

    @Override
    public void h5InitDone() {
        super.h5InitDone();
    }

    public void handleNetworkError() {
    }

    public void hideSoftView() {
    }

    /**
     * Wraps the current webView with the given client and a fresh CustomChromeClient, so it must
     * run after initWebView has created the view.
     */
    public void initAgentWebView(CustomWebViewClient customWebViewClient) {
        this.mAgentWeb = new AgentWebView(this.webView, customWebViewClient, new CustomChromeClient(), this);
    }

    /**
     * Binds the layout first, because initWebView adds the web view into activityOnlineH5Layout
     * and setupPageLayout writes to the header and footer. The order afterwards matters too:
     * setupHadesWebView creates mAgentWeb, which setupPageLayout needs to load the URL.
     */
    @Override
    public void initViews() {
        super.initViews();
        HadesStatsTracker.getInstance().onPageEnter(this, this.jumpUrl);
        this.mViewFullLoading = (FullScreenLoading) this.mContainer.findViewById(R.id.view_full_loading);
        this.onlineH5Root = (RelativeLayout) this.mContainer.findViewById(R.id.online_h5_root);
        this.activityOnlineH5Layout = (RelativeLayout) this.mContainer.findViewById(R.id.activity_online_h5_layout);
        this.onlineH5TitleRoot = (CommonHadesH5HeaderView) this.mContainer.findViewById(R.id.online_h5_title_root);
        this.emptyView = this.mContainer.findViewById(R.id.activity_online_h5_empty_view);
        this.loadingLayout = (RelativeLayout) this.mContainer.findViewById(R.id.loadingLayout);
        this.footerView = this.mContainer.findViewById(R.id.h5_reader_footer);
        this.fontSizeSeekBar = (SeekBar) this.mContainer.findViewById(R.id.font_size_progress);
        this.footerSeekBarLayout = this.mContainer.findViewById(R.id.h5_reader_footer_seek_bar);
        WKImageView fontMinusButton = (WKImageView) this.mContainer.findViewById(R.id.h5_reader_font_minus);
        WKImageView fontPlusButton = (WKImageView) this.mContainer.findViewById(R.id.h5_reader_font_plus);
        // On AIGC chat pages the error view takes one of two chat background colors, chosen by
        // showNewStyle.
        if (!TextUtils.isEmpty(this.aigcChatPageType)) {
            if (showNewStyle()) {
                ((NetworkErrorView) this.emptyView).setBgColor(getResources().getColor(R.color.color_aigc_chat_background_ffffff));
            } else {
                ((NetworkErrorView) this.emptyView).setBgColor(getResources().getColor(R.color.color_aigc_chat_background));
            }
        }
        this.emptyView.setOnClickListener(this.viewClickListener);
        this.footerView.setOnClickListener(this.viewClickListener);
        fontMinusButton.setOnClickListener(this.viewClickListener);
        fontPlusButton.setOnClickListener(this.viewClickListener);
        // Hardware acceleration stays off on this tablet model
        if (!"Xiaomi_MI PAD".equalsIgnoreCase(Build.MODEL)) {
            // Sets FLAG_HARDWARE_ACCELERATED as both flag and mask, turning hardware acceleration on
            // for the whole host window.
            this.mContext.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setupHadesWebView();
        // Registers for login results. onDestroy removes the listener.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        this.fontSizeSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        setupPageLayout();
        this.onlineH5TitleRoot.hideBackBtn();
        initViewAfter();
        if (this.useImmersiveKeyboard) {
            this.layoutHelper = new KeyboardHeightWatcher();
            this.layoutHelper.attach(this.onlineH5Root);
        }
        initVolumeChangeHelper();
    }

    /**
     * Creates a new HadesWebview that fills activityOnlineH5Layout and attaches the renderer
     * client. Each call adds another view to that container.
     */
    public void initWebView() {
        addActOfInitWebView();
        this.webView = new HadesWebview(this.mContext);
        this.webView.setVerticalScrollBarEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.webView.setLayoutParams(layoutParams);
        this.activityOnlineH5Layout.addView(this.webView);
        setHadesWebViewRenderProcessClient();
    }

    public boolean isForbidBackGesture() {
        return this.backGestureForbidden;
    }

    /**
     * pptAiHelper and docQA pages keep the older colors. showNewStyle is the negation of this
     * check.
     */
    public boolean isNotNeedChageUI() {
        return "pptAiHelper".equals(this.aigcChatPageType) || "docQA".equals(this.aigcChatPageType);
    }

    /**
     * Page kinds are recognised only by a substring of jumpUrl, and an empty URL counts as none of
     * them.
     */
    public boolean isSkillPage() {
        return !TextUtils.isEmpty(this.jumpUrl) && this.jumpUrl.contains("naflowerv2/browse/cpdiscovery");
    }

    public boolean isVipMemberBaseCamp() {
        return !TextUtils.isEmpty(this.jumpUrl) && this.jumpUrl.contains("browse/memberpurchase");
    }

    public boolean isVipPage() {
        return !TextUtils.isEmpty(this.jumpUrl) && this.jumpUrl.contains("san-home/vip_pay");
    }

    /**
     * Codes -1 and -2 show different save-failure toasts. Any other code shows nothing.
     */
    public void linkImportFailed(int i) {
        if (i == -1) {
            WenkuToast.showShort(this.mContext, "保存失败，请稍后再试");
        } else if (i == -2) {
            WenkuToast.showShort(this.mContext, "保存失败，不支持该链接类型");
        }
    }

    /**
     * Shows the loading view, then loads the URL with logId added and resolved by
     * HttpClientManager2, and reports the load act. When setupHadesWebView has left mAgentWeb
     * null, nothing loads and error -11 is reported instead.
     */
    public void loadUrl(String url) {
        notifyStartLoadUrl();
        H5Tools.getInstance().showLoading(this.mContext, this.loadingLayout, this.emptyView, this.webView);
        AgentWebView agentWebView = this.mAgentWeb;
        if (agentWebView != null) {
            String appendLogId = appendLogId(url);
            agentWebView.loadUrl(HttpClientManager2.getInstance().resolveUrl(appendLogId));
            addActOfLoadUrl(false);
            return;
        }
        addActOfLoadError("-11", "WebView为空");
    }

    @Override
    public boolean needStrictMode() {
        return true;
    }

    /**
     * The exit is reported before super.onDestroy. Teardown mirrors setup: the agent, login
     * listener, header listener, menu dialog, share handler, pending shelf actions, web view,
     * keyboard watcher and volume helper are each released. Event handlers are removed only when
     * actId is non-empty, which matches the check in getExtraData.
     */
    @Override
    public void onDestroy() {
        HadesStatsTracker.getInstance().onPageExit(this);
        super.onDestroy();
        AgentWebView agentWebView = this.mAgentWeb;
        if (agentWebView != null) {
            agentWebView.destroy();
        }
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        if (this.isSubjectPage) {
            dismissGuideWindow();
        }
        CommonHadesH5HeaderView commonHadesH5HeaderView = this.onlineH5TitleRoot;
        if (commonHadesH5HeaderView != null) {
            commonHadesH5HeaderView.setBtnListener(null, this.boldTitle);
        }
        Dialog dialog = this.menuMoreDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.menuMoreDialog = null;
        }
        ShareManager.getInstance().clearHandler();
        ServiceRegistry.getInstance().getShelfManager().clearPendingActions();
        H5Tools.getInstance().destroyWebView(this.webView, this.activityOnlineH5Layout);
        KeyboardHeightWatcher keyboardHeightWatcher = this.layoutHelper;
        if (keyboardHeightWatcher != null) {
            keyboardHeightWatcher.detach(this.onlineH5Root);
        }
        this.layoutHelper = null;
        VolumeChangeHelper volumeChangeHelper = this.volumeHelper;
        if (volumeChangeHelper != null) {
            volumeChangeHelper.release();
        }
        if (!TextUtils.isEmpty(this.actId)) {
            EventDispatcher.getInstance().removeEventHandler(92, this);
            EventDispatcher.getInstance().removeEventHandler(284, this);
        }
    }

    /**
     * Event 92 reports an out-in act with true, and event 284 with false. Both handlers exist only
     * when getExtraData found an actId.
     */
    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        if (event.getType() == 92) {
            H5StatsReporter.getInstance().addOutInAct(this.actId, this.logId, true);
        } else if (event.getType() == 284) {
            H5StatsReporter.getInstance().addOutInAct(this.actId, this.logId, false);
        }
    }

    public void onH5WebViewError(int errorCode, String description) {
    }

    @Override
    public boolean onInterceptPayment() {
        return false;
    }

    /**
     * Every answer to the page goes through here and is posted as an EvaluateJsTask, so callers
     * never run the script themselves.
     */
    @Override
    public void onJsCallback(String actionId, String funName, String returnVal) {
        TaskExecutor2.post(new EvaluateJsTask(this, actionId, funName, returnVal));
    }

    /**
     * Loading is dismissed here except on isSanPage pages. stopLoading dismisses it for any page.
     */
    @Override
    public void onLoadFinish(boolean failed, String url) {
        super.onLoadFinish(failed, url);
        LogUtils2.d("commonH5", "------onLoadFinish-------isSanPage:" + this.isSanPage);
        addActOfPageFinished();
        if (!failed) {
            HadesStatsTracker.getInstance().reportStage(this, "loadSuccess");
        }
        if (!this.isSanPage) {
            H5Tools.getInstance().dismissLoading(this.loadingLayout, this.emptyView);
        }
    }

    /**
     * Records the start time in mWebViewCacheStartTime and shows the loading view again each time
     * a page load starts.
     */
    @Override
    public void onLoadStart(String url) {
        LogUtils2.d("commonH5", "------onLoadStart-------:isSanPage:" + this.isSanPage);
        this.mWebViewCacheStartTime = System.currentTimeMillis();
        addActOfPageStarted();
        H5Tools.getInstance().showLoading(this.mContext, this.loadingLayout, this.emptyView, this.webView);
    }

    @Override
    public void onLoginFailed() {
    }

    /**
     * Refreshes the page cookies and tells the page about the login, then acts on the code that
     * was passed to login. Code 18 applies the pending bridge command (doVipExchange uses 18).
     * Code 9 sends login data "1", code 28 refreshes cookies for jumpUrl, and code 52 lets the
     * host handle the result. Other codes, such as 5 from toLinkImport, get only the common steps.
     */
    @Override
    public void onLoginSuccess(int i) {
        AgentWebView agentWebView = this.mAgentWeb;
        if (agentWebView != null) {
            AgentWebView.refreshCookieImmediately(getContext(), HttpClientManager2.getInstance().resolveUrl(this.jumpUrl));
        }
        this.bridgeEvent.payBridge.notifyLoginSuccess(getWebView());
        if (i == 18) {
            this.bridgeEvent.applyPendingCommand(this.mContext);
        } else if (i == 9) {
            this.bridgeEvent.payBridge.notifyLoginWithData(getWebView(), "1");
        } else if (i == 28) {
            if (this.mAgentWeb != null) {
                AgentWebView.refreshCookie(this.jumpUrl);
            }
        } else if (i == 52) {
            ProtocolManager.getInstance().getHostProvider().handleLoginResult(this.mContext);
        }
    }

    /**
     * Tells the page first, then removes the web view's cookies. Each step is skipped when its
     * object is missing.
     */
    @Override
    public void onLogoutSuccess() {
        LoginJsBridge loginJsBridge;
        H5PayController h5PayController = this.bridgeEvent;
        if (h5PayController != null && (loginJsBridge = h5PayController.payBridge) != null) {
            loginJsBridge.notifyLogoutToH5(getWebView());
        }
        if (this.webView != null) {
            this.webView.removeCookie(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isResumed2 = false;
    }

    @Override
    public void onProgressChanged(int progress, String url) {
    }

    @Override
    public void onReceivedError(int errorCode, String failingUrl) {
        super.onReceivedError(errorCode, failingUrl);
        HadesStatsTracker.getInstance().reportStage(this, "loadFail");
    }

    @Override
    public void onRefreshFinish() {
    }

    /**
     * Reports the crash along with whether the page was resumed. When the config allows it and the
     * dead renderer belongs to this page's view, the agent is destroyed and logId is cleared. The
     * web view is then rebuilt and loaded again through setupHadesWebView and setupPageLayout.
     */
    @Override
    public void onRenderProcessGone(WebView webView) {
        HadesStatsTracker.getInstance().reportStageWithResume(this, "renderGone", this.isResumed2);
        super.onRenderProcessGone(webView);
        if (WKConfig.getInstance().recreateWebViewIfRendererGone && this.webView.equals(webView)) {
            HadesStatsTracker.getInstance().reportStage(this, "destroyAndRecreate");
            this.mAgentWeb.destroy();
            this.mIsReloadPage = true;
            this.logId = null;
            setupHadesWebView();
            setupPageLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed2 = true;
    }

    /**
     * Answers the callback saved by showVoucherList with {"voucher_id":<id>}. If the page never
     * asked for the list, the choice is dropped.
     */
    @Override
    public void onSelectVoucher(String str) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("voucher_id", (Object) str);
        String jSONString = jSONObject.toString();
        H5RequestCommand h5RequestCommand = this.voucherCommand;
        if (h5RequestCommand != null) {
            onJsCallback(h5RequestCommand.callbackActionId, h5RequestCommand.callbackFun, jSONString);
        }
    }

    public void onTabChange() {
    }

    /**
     * Marks the host with result code 2 (payFailed uses 1) and clears the shared pay service. The
     * failure is then posted to the VIP or plain path chosen by isSubscriptionOrder.
     */
    @Override
    public void payCancel(PaymentHost paymentHost) {
        if (paymentHost != null) {
            paymentHost.setResultCode(2);
        }
        ServiceHolder.getInstance().setService(null);
        if (isSubscriptionOrder(paymentHost)) {
            postVipPaymentFailure(paymentHost);
        } else {
            postPaymentFailure(paymentHost);
        }
    }

    @Override
    public void payFailed(PaymentHost paymentHost) {
        if (paymentHost != null) {
            paymentHost.setResultCode(1);
        }
        ServiceHolder.getInstance().setService(null);
        // For a coupon-capable host with an order number, that number is shown as a toast.
        if (paymentHost != null && paymentHost.isSupportCoupon() && !TextUtils.isEmpty(paymentHost.getOrderNo())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), paymentHost.getOrderNo());
        }
        if (isSubscriptionOrder(paymentHost)) {
            postVipPaymentFailure(paymentHost);
        } else {
            postPaymentFailure(paymentHost);
        }
    }

    /**
     * VIP hosts go straight to the goods-success task. Other hosts post the price text and pay
     * token, and notify the reader manager when a user id is set. They then run
     * handleVipRedirect(-1) unless the price text is "56". A null host only runs
     * handleVipRedirect(-1).
     */
    @Override
    public void paySuccess(PaymentHost paymentHost) {
        if (paymentHost != null) {
            if (isSubscriptionOrder(paymentHost)) {
                postVipPaymentSuccess(paymentHost);
                return;
            }
            String priceText = paymentHost.getPriceText();
            String payTokenValue = paymentHost.getPayTokenValue();
            postPaymentSuccess(priceText, payTokenValue);
            if (!TextUtils.isEmpty(paymentHost.getUserId())) {
                ServiceRegistry.getInstance().getReaderManager().onPaySuccess(paymentHost.getUserId());
            }
            if ("56".equals(paymentHost.getPriceText())) {
                return;
            }
            handleVipRedirect(-1);
            return;
        }
        handleVipRedirect(-1);
    }

    /**
     * Asks the page to refresh itself rather than reloading it. Cookies for the resolved jumpUrl
     * are refreshed, then window.refreshH5 runs, for example
     * javascript:window.refreshH5("<url>","pull");. source is placed between the double quotes
     * exactly as given.
     */
    public void pullRefresh(String source) {
        if (this.webView == null) {
            return;
        }
        String pageUrl = this.jumpUrl;
        String resolveUrl = HttpClientManager2.getInstance().resolveUrl(pageUrl);
        if (this.webView.getContext() != null && !TextUtils.isEmpty(resolveUrl)) {
            AgentWebView.refreshCookieImmediately(this.webView.getContext(), resolveUrl);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:window.refreshH5(\"");
        sb.append(resolveUrl);
        sb.append("\",\"");
        sb.append(source);
        sb.append("\");");
        String jsFun = sb.toString();
        LogUtils2.print("----pullRefresh----jsFun:" + jsFun);
        this.webView.loadUrl(jsFun);
    }

    /**
     * Only TradeDetail hosts are reordered. The pay token and price text go to the reader manager.
     */
    @Override
    public void reOrder(PaymentHost paymentHost) {
        if (paymentHost == null || !(paymentHost instanceof TradeDetail)) {
            return;
        }
        ServiceRegistry.getInstance().getReaderManager().reOrder(this.mContext, paymentHost.getPayTokenValue(), paymentHost.getPriceText());
    }

    /**
     * Checks run in this order. With no web view or no network it returns at once. Tab tabVipDay
     * only calls window.updateH5VipdayData(). An onResume refresh stops when the host says to skip
     * it. Otherwise the URL is built as in setupPageLayout, but from the withHomePack and
     * scrollToAnchor arguments, and the page is asked to refresh with it.
     */
    public void refreshPage(String tabId, boolean withHomePack, boolean scrollToAnchor, String anchorName, String source) {
        if (this.webView == null) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            return;
        }
        if ("tabVipDay".equals(tabId)) {
            this.webView.loadUrl("javascript:window.updateH5VipdayData();");
            return;
        }
        if (ProtocolManager.getInstance().getHostProvider().shouldSkipResumeRefresh() && "onResume".equals(source)) {
            return;
        }
        String pageUrl = this.jumpUrl;
        if (isVipMemberBaseCamp()) {
            // withHomePack adds from_page=homepack on the member page. The stored
            // needScrollToPackage flag is cleared either way.
            pageUrl = withHomePack ? this.jumpUrl + (this.jumpUrl.contains("?") ? "&" : "?") + "from_page=homepack" : this.jumpUrl;
            this.needScrollToPackage = false;
        } else if (scrollToAnchor) {
            StringBuilder anchorUrl = new StringBuilder();
            anchorUrl.append(this.jumpUrl);
            anchorUrl.append(this.jumpUrl != null && this.jumpUrl.contains("?") ? "&" : "?");
            anchorUrl.append("anchor=");
            anchorUrl.append(anchorName);
            pageUrl = anchorUrl.toString();
            this.needScrollToFeatured = false;
        }
        String resolveUrl = HttpClientManager2.getInstance().resolveUrl(pageUrl);
        if (this.webView.getContext() != null && !TextUtils.isEmpty(resolveUrl)) {
            AgentWebView.refreshCookieImmediately(this.webView.getContext(), resolveUrl);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:window.refreshH5(\"");
        sb.append(resolveUrl);
        sb.append("\",\"");
        sb.append(source);
        sb.append("\");");
        String jsFun = sb.toString();
        LogUtils2.print("--------jsFun:" + jsFun);
        this.webView.loadUrl(jsFun);
    }

    public void retryNetworkAction() {
    }

    public void scrollToTop() {
        View view = this.webView;
        if (view != null) {
            view.scrollTo(0, 0);
        }
    }

    /**
     * setWebViewRenderProcessClient exists only from API level Q, so older systems get no
     * render-process client. The timeout and terminate settings come from WKConfig.
     */
    public void setHadesWebViewRenderProcessClient() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.webView.setWebViewRenderProcessClient(new WebViewRenderProcessClient2(this, WKConfig.getInstance().webViewRendererResponsiveTimeout, WKConfig.getInstance().webViewRendererTerminateIfTimeout));
        }
    }

    /**
     * Writes the title to every text view the header exposes, skipping null entries. pageTitle is
     * not updated.
     */
    @Override
    public void setTitle(String title) {
        TextView[] titleTextView = this.onlineH5TitleRoot.getTitleTextView();
        if (titleTextView != null) {
            for (TextView textView : titleTextView) {
                if (textView != null) {
                    textView.setText(title);
                }
            }
        }
    }

    /**
     * The header changes only when the requested darkness differs from titleBarDark and the page
     * is not a read page, since read pages keep the reader header.
     */
    @Override
    public void setTitleBarModel(boolean isDark, int titleBarModel) {
        super.setTitleBarModel(isDark, titleBarModel);
        if (isDark == this.titleBarDark) {
            return;
        }
        CommonHadesH5HeaderView commonHadesH5HeaderView = this.onlineH5TitleRoot;
        if (commonHadesH5HeaderView != null && !this.isReadPage) {
            commonHadesH5HeaderView.setTitleBarModel(isDark);
        }
    }

    public void setWebviewOverScrollMode() {
    }

    /**
     * Builds the view, touch listener, client with title listener and agent, in that order. It
     * then links the agent back to this fragment for page flow and bridge calls. Any exception
     * stops the sequence quietly, so later steps, mAgentWeb included, may be missing.
     */
    public void setupHadesWebView() {
        try {
            initWebView();
            bindWebViewTouchListener();
            CustomWebViewClient customWebViewClient = new CustomWebViewClient();
            setTitleListener(customWebViewClient);
            initAgentWebView(customWebViewClient);
            setWebviewOverScrollMode();
            this.mAgentWeb.setWebFlow(this);
            this.mAgentWeb.setBridge2View(this);
        } catch (Exception unused) {
        }
    }

    @Override
    public void shareBenefit(H5RequestCommand h5RequestCommand) {
        super.shareBenefit(h5RequestCommand);
    }

    @Override
    public void shareCheckIn(CheckInShareEntity checkInShareEntity) {
        super.shareCheckIn(checkInShareEntity);
    }

    @Override
    public void showCommonPopup(String type, String data) {
        // Only the "sendVoucher" popup is handled. data is passed to the dialog listener.
        if ("sendVoucher".equals(type)) {
            ServiceRegistry.getInstance().getReaderManager().sendVoucher(this.mContext, new JsCallbackHandler(this, data));
        }
    }

    @Override
    public void showErrorView() {
        H5Tools.getInstance().showEmptyView(this.loadingLayout, this.emptyView);
    }

    @Override
    public void showNativeRightBtn(H5RequestCommand h5RequestCommand) {
        TaskExecutor2.post(new RightTitleTask(this, h5RequestCommand));
    }

    /**
     * Replaces whatever loadingLayout holds with a fresh loading view, shows it and plays the
     * short animation. AnimationEndListener is told when the animation ends.
     */
    public void showNetTryLoadView() {
        H5LoadingView h5LoadingView = new H5LoadingView(this.mContext);
        if (!TextUtils.isEmpty(this.aigcChatPageType)) {
            if (showNewStyle()) {
                h5LoadingView.setLoadingColorBg(R.color.color_aigc_chat_background_ffffff);
            } else {
                h5LoadingView.setLoadingColorBg(R.color.color_aigc_chat_background);
            }
        }
        this.loadingLayout.removeAllViews();
        this.loadingLayout.addView(h5LoadingView);
        this.loadingLayout.setVisibility(View.VISIBLE);
        h5LoadingView.startLoadingShort(new AnimationEndListener(this));
    }

    public boolean showNewStyle() {
        return !isNotNeedChageUI();
    }

    @Override
    public void showRightShareIcon(H5RequestCommand h5RequestCommand) {
        TaskExecutor2.post(new ShareTitleTask(this, h5RequestCommand));
    }

    @Override
    public void showTab(Boolean bool) {
        super.showTab(bool);
    }

    /**
     * After the base handling, the members-only dialog is shown. The argument is not used here.
     */
    @Override
    public void showVipWelfareDialog(String str) {
        super.showVipWelfareDialog(str);
        showMemberOnlyDialog();
    }

    /**
     * The command is saved before the base class opens the list, so onSelectVoucher can answer it.
     */
    @Override
    public void showVoucherList(H5RequestCommand h5RequestCommand) {
        this.voucherCommand = h5RequestCommand;
        super.showVoucherList(h5RequestCommand);
    }

    /**
     * Dismisses loading for every page type, including isSanPage pages that onLoadFinish leaves
     * loading.
     */
    @Override
    public void stopLoading() {
        LogUtils2.d("commonH5", "------stopLoading-------:isSanPage:" + this.isSanPage);
        H5Tools.getInstance().dismissLoading(this.loadingLayout, this.emptyView);
    }

    /**
     * A guest is sent to login with code 5. For a logged-in user, the link goes to the download
     * manager with this fragment as the LinkImportCallback.
     */
    @Override
    public void toLinkImport(String link) {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().login(this.mContext, 5);
        } else {
            ServiceRegistry.getInstance().getDownloadManager().linkImport(this, link);
        }
    }


    /**
     * Static accessors for the listener and task classes that hold this fragment. These plain ones
     * write the field directly, with no checks.
     */
    public static void setCallbackActionId(CommonHadesH5Fragment owner, String value) {
        owner.callbackActionId = value;
    }

    public static void setCallbackFun(CommonHadesH5Fragment owner, String value) {
        owner.callbackFun = value;
    }

    public static void setNightMode(CommonHadesH5Fragment owner, boolean value) {
        owner.nightMode = value;
    }

    public static void setRightClickJs(CommonHadesH5Fragment owner, String value) {
        owner.rightClickJs = value;
    }

    public static void setTouchDownX(CommonHadesH5Fragment owner, float value) {
        owner.touchDownX = value;
    }

    public static void setTouchDownY(CommonHadesH5Fragment owner, float value) {
        owner.touchDownY = value;
    }

    /**
     * Only the field changes. The seek bar and the stored preference keep their values.
     */
    public static void setFontSizeLevel(CommonHadesH5Fragment fragment, int level) {
        fragment.fontSize = level;
    }

    public static void setRenewalView(CommonHadesH5Fragment fragment, RenewalView view) {
        fragment.renewalView = view;
    }

    public static void setMoreDialog(CommonHadesH5Fragment fragment, MenuMoreDialog dialog) {
        fragment.menuMoreDialog = dialog;
    }

    public static void invokeExchangeVipDialog(CommonHadesH5Fragment fragment) {
        fragment.showExchangeVipDialog();
    }

    /**
     * Whether the page allows going back inside its own history (the "isback" argument).
     */
    public static boolean isWebBackEnabled(CommonHadesH5Fragment fragment) {
        return fragment.canBack;
    }

    /**
     * Whether the page has hooked the back action with a script of its own.
     */
    public static boolean isBackIntercepted(CommonHadesH5Fragment fragment) {
        return fragment.hasPendingJs;
    }

    /**
     * Runs the page's back-action script; true when it was handed to the web view.
     */
    public static boolean interceptBack(CommonHadesH5Fragment fragment) {
        return fragment.loadPendingJs();
    }

    /**
     * Reads the same flag as isForbidBackGesture, from static code.
     */
    public static boolean isBackDisabled(CommonHadesH5Fragment fragment) {
        return fragment.backGestureForbidden;
    }

    public static void logMenuAction(CommonHadesH5Fragment fragment, int type, String url) {
        fragment.trackTitleShareClick(type, url);
    }

    public static void hideFontPanel(CommonHadesH5Fragment fragment) {
        fragment.hideFooterAnimated();
    }

    public static void showFontPanel(CommonHadesH5Fragment fragment) {
        fragment.showFooterAnimated();
    }

    public static void handleRightTextClick(CommonHadesH5Fragment fragment) {
        fragment.handleTitleRightClick();
    }

    public static void invokeShowRenewal(CommonHadesH5Fragment fragment, RenewalView.RenewalType renewalType) {
        fragment.showRenewalView(renewalType);
    }

    public static AgentWebView peekAgentWeb(CommonHadesH5Fragment fragment) {
        return fragment.mAgentWeb;
    }

    public static WebView inspectWebView(CommonHadesH5Fragment fragment) {
        return fragment.webView;
    }

    public static WebView selectWebView(CommonHadesH5Fragment fragment) {
        return fragment.webView;
    }

    public static String peekTitleText(CommonHadesH5Fragment fragment) {
        return fragment.pageTitle;
    }

    public static void setTitleRightClickType(CommonHadesH5Fragment fragment, int type) {
        fragment.titleRightClickType = type;
    }

    /**
     * Both this and setTitleRightClickType write titleRightClickType, which handleTitleRightClick
     * reads.
     */
    public static void setRightClickTypeValue(CommonHadesH5Fragment fragment, int type) {
        fragment.titleRightClickType = type;
    }

    /**
     * A value of 1 makes handleVipRedirect take its one-shot path once.
     */
    public static void setTitleRightPageType(CommonHadesH5Fragment fragment, int type) {
        fragment.titleRightPageType = type;
    }

    /**
     * Type 3 clicks run rightClickJs only while this flag is true.
     */
    public static void setRightClickJsEnabled(CommonHadesH5Fragment fragment, boolean enabled) {
        fragment.hasRightClickJs = enabled;
    }

    /**
     * The four share values are stored as given; nothing in this class reads them back.
     */
    public static void setShareTitle(CommonHadesH5Fragment fragment, String value) {
        fragment.shareTitle = value;
    }

    public static void setShareDes(CommonHadesH5Fragment fragment, String value) {
        fragment.shareDes = value;
    }

    public static void setSharePicUrl(CommonHadesH5Fragment fragment, String value) {
        fragment.sharePicUrl = value;
    }

    public static void setShareClickUrl(CommonHadesH5Fragment fragment, String value) {
        fragment.shareClickUrl = value;
    }

    /**
     * Whether the current gesture started inside one of the page's scrollable elements, so the
     * web view keeps the touch events.
     */
    public static boolean peekPageShown(CommonHadesH5Fragment fragment) {
        return fragment.touchInElement;
    }

    public static void setPageShown(CommonHadesH5Fragment fragment, boolean value) {
        fragment.touchInElement = value;
    }

    /**
     * y is compared against the density-scaled bounds, so it must be in screen pixels.
     */
    public static boolean invokeTouchInRange(CommonHadesH5Fragment fragment, float y) {
        return fragment.isTouchInElementRange(y);
    }

    /**
     * Hides the error view before the page is loaded again.
     */
    public static void prepareReload(CommonHadesH5Fragment fragment) {
        // Only the error view's visibility changes; loading and the web view are left to the
        // caller.
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the log id, so the next load is reported as a fresh start.
     */
    public static void setPendingUrl(CommonHadesH5Fragment fragment, String logId) {
        // Writes logId as given. The next appendLogId call uses it, unless mIsReloadPage makes a
        // new one first.
        fragment.logId = logId;
    }
}
