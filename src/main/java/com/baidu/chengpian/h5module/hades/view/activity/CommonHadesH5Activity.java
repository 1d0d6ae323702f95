/*
 * Hosts one H5 page in a WebView and answers the page's bridge requests for title, header buttons,
 * payment, sharing, volume and keyboard. getExtraData turns the launch intent into flags and a
 * final jumpUrl. initViews then binds the views, builds the WebView and its AgentWebView wrapper,
 * and calls loadNormalPage, which loads the URL through loadUrl and lays out the header. Replies
 * to page-supplied callbacks go through onJsCallback, which runs the script on the UI thread, and
 * payment results are posted as delayed tasks. If the render process dies, destroyWebView and
 * rebuildWebView replace the WebView, either at once or deferred to onResume through
 * needRecreateWebView and recoverUrl.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CpBottomListDialog;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.eltatia.IEltaTiaListener;
import com.baidu.chengpian.h5module.eltatia.view.EltaTiaTopBottomBar;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.fragment.FloatOffset;
import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuHadesWebView;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.utils.VolumeChangeHelper;
import com.baidu.chengpian.h5module.view.protocol.OnMoreMenuClickListener;
import com.baidu.chengpian.h5module.view.protocol.OnRefreshPageListener;
import com.baidu.chengpian.h5module.view.widget.CommonHadesH5HeaderView;
import com.baidu.chengpian.h5module.view.widget.ExchangeVipDialog;
import com.baidu.chengpian.h5module.view.widget.MenuMoreDialog;
import com.baidu.chengpian.h5module.view.widget.RenewalView;
import com.baidu.chengpian.h5module.view.widget.SignInSuccessToastView;
import com.baidu.chengpian.h5module.view.widget.SubjectTipDialog;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaEntity;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaStyleEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.FullScreenLoading;
import com.baidu.chengpian.uniformcomponent.ui.widget.SignInSuccessPopDialog;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.KeyboardHeightWatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PageTimeTracker;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;
import com.baidu.chengpian.uniformcomponent.utils.SignInReminderManager;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;
import com.baidu.chengpian.uniformcomponent.utils.WebViewUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.KeyBoardUtils;
import component.toolkit.utils.toast.WenkuToast;

import cashier.ParamHandler;
import cashier.PayDispatcher;
import cashier.VoucherSelectListener;
import app.clipboard.NotificationChannels;
import ui.drawable.EltaTiaDrawables;
import app.eltatia.EltaTiaConfigConverter;
import app.ai.api.NaviPmutexRequest;
import app.httpclient.HttpClientManager2;
import app.h5.H5Navigator;
import app.h5.HtmlLoadManager;
import app.tab2.LinkImportCallback;
import aigc.page.H5StatsReporter;
import aigc.page.HadesStatsTracker;
import payment.PaymentHost;
import app.payment.params.OrderInfo2;
import app.payment.params.TradeDetail;
import app.payment.params.TradeParams;
import app.pay2.ServiceHolder;
import stats2.ProtocolManager;
import app.push.NotificationUtils;
import webview.WebViewFactory;
import app.account.ServiceRegistry;
import retain.RetainDialogManager;
import app.share5.ShareManager;
import app.api2.UpdateTaskPushRequest;
import app.config3.ApiConfig;
import signin.RemindUpdateCallback;
import signin.SignInSettings;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import app.web.WebViewRenderProcessClient2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import service.web.system.AgentWebView;

/**
 * Besides the activity lifecycle, this class receives the payment dispatcher, link import, login,
 * voucher selection and permission callbacks of the interfaces it implements. The page's bridge
 * requests arrive through overrides of base class methods, such as showNativeRightBtn,
 * hookBackAction and shareImageAction.
 */
public class CommonHadesH5Activity extends HadesBaseActivity implements PayDispatcher, LinkImportCallback, ILoginListener, VoucherSelectListener, ActivityCompat.OnRequestPermissionsResultCallback {
    public static Interceptable $ic;
    /**
     * Intent extra keys read in getExtraData. IS_CAN_BACK and IS_GREEN_NAV are also looked up as
     * query parameters of the page URL, where the values "true" and "1" turn their flags on even
     * when the extra is absent.
     */
    public static final String ACT_ID = "act_id";
    public static final String BOLD_TITLE = "boldTitle";
    public static final String CATEGORY_ID = "categoryId";
    public static final String FORBID_GESTURE = "forbidGusture";
    public static final String HEADER_TYPE = "headerType";
    public static final String IS_CAN_BACK = "isback";
    public static final String IS_CUSTOM_BAR = "customBar";
    public static final String IS_FOCUS = "isFocus";
    public static final String IS_GREEN_NAV = "need_green";
    public static final String IS_HIDE_LOADING_BY_H5 = "isHideLoadingByH5";
    public static final String IS_NAIV_CLEAR_KEY = "naviClear";
    public static final String IS_NAIV_HIDDEN_KEY = "naviHidden";
    public static final String IS_PAY_SUCCESS = "is_trans_pay_success";
    public static final String IS_SHOW_WHITETITLE_KEY = "showWhiteTitle";
    public static final String IS_SHOW_YZDIALOG = "is_show_yzdialog";
    public static final String IS_TITLE_BAR_DARK = "is_title_bar_dark";
    public static final String IS_USE_IMMERSIVE_KEYBOARD_ADJUST = "isUseImmersiveKeyboardAdjust";
    public static final String LOADING_BG_HEX = "loadingBgHex";
    public static final String LOADING_BG_IMG = "backgroundImg";
    public static final String LOADING_BG_TYPE = "loadingBgType";
    /**
     * Possible values of the LOADING_BG_TYPE extra. Only the image value is compared, so any other
     * value, including a missing extra, leaves mIsShowImgLoading false.
     */
    public static final String LOADING_BG_TYPE_COLOR = "color";
    public static final String LOADING_BG_TYPE_IMG = "img";
    public static final String PAY_SUCCESS_ORDER_SN = "order_good_sn";
    public static final String PAY_SUCCESS_ORDER_TPYE = "order_good_type";
    public static final String PID = "pid";
    public static final String SPECIAL_HEADER = "specialHeader";
    /**
     * Values of titleRightClickType handled by handleTitleRightClick: 1 opens jumpUrl in a new H5
     * page, 2 starts the VIP exchange flow, and 3 runs the configured script and the right-click
     * callback. Any other value does nothing.
     */
    public static final int TITLE_RIGHT_TYPE_CLEAR_CUR_PAGE = 3;
    public static final int TITLE_RIGHT_TYPE_JUMPURL = 1;
    public static final int TITLE_RIGHT_TYPE_OPEN_EXCHANGE_VIP = 2;
    public static final String VIDEO_ICON_STYLE = "videoIconStyle";
    public transient FieldHolder $fh;
    /**
     * Command from the last showVoucherList request. onSelectVoucher answers its callback and
     * ignores a selection while this is null.
     */
    public H5RequestCommand voucherCommand;
    public View footerView;
    /**
     * Callback id and function saved by shareImageAction. onResume calls them when isOpShared is
     * set and both are non-empty.
     */
    public String shareCallbackActionId;
    public SeekBar fontSizeSeekBar;
    public String shareCallbackFun;
    public View footerSeekBarLayout;
    public boolean isOpShared;
    /**
     * Reader font level, read from preferences with default 3 by applyReaderSettings and copied
     * into the seek bar progress; setFontLevel overwrites it.
     */
    public int readerFontSize;
    public boolean shouldShowSubjectTip;
    public boolean isReaderNightMode;
    public boolean isReadPage;
    /**
     * dispatchKeyEvent dismisses this guide on every key event, and onDestroy dismisses it on
     * subject home pages. dismissGuideWindow clears the reference only when the guide was showing.
     */
    public GuideWindow guideWindow;
    public MenuMoreDialog moreMenuDialog;
    public RenewalView renewalView;
    /**
     * Callback of the type 3 right button. handleTitleRightClick calls the function with an empty
     * result when it is non-empty.
     */
    public String rightClickCallbackActionId;
    public String rightClickCallbackFun;
    /**
     * Vertical ranges of page elements keyed by element id. onCreate creates the map,
     * getElementPosition fills it (a repeated id replaces its range), and isTouchInsideElement
     * scans it.
     */
    public Map<String, FloatOffset> elementPositions;
    /**
     * Load timing for VIP pay pages. loadNormalPage sets the start, and onLoadFinish reports the
     * gap and resets both values to zero, so zero means no measurement is pending.
     */
    public long vipPageStartTime;
    public long vipPageLoadTime;
    public SignInSuccessToastView signInToastView;
    /**
     * Resume timestamp and the page fields supplied through recordTimeOnPage. Together they drive
     * the stay-duration event that recordPageTime sends from onPause.
     */
    public long pageStartTime;
    public Map<String, Object> pageInfo;
    public RelativeLayout activityOnlineH5Layout;
    public TextView completeButton;
    public View statusBarView;
    public EltaTiaTopBottomBar topEltaTia;
    /**
     * Keyboard watcher attached in onCreate only when isImmersiveKeyboardAdjust is set; otherwise
     * initKeyboardListener runs. onDestroy detaches whichever of the two exists.
     */
    public KeyboardHeightWatcher entity;
    public EltaTiaTopBottomBar bottomEltaTia;
    /**
     * Last bar configuration parsed in updateEltaTiaParams. updateStatusBar hides the status bar
     * strip while this is null, its top bar flag is 0 or its top config is missing.
     */
    public EltaTiaEntity eltaTiaEntity;
    public String headerText;
    public VolumeChangeHelper volumeChangeHelper;
    public boolean isBoldTitle;
    public boolean isForbidGesture;
    public boolean isNaviHidden;
    public boolean isSanPage;
    /**
     * 1 shows a white title while the header is transparent (navi clear types 1 and 2), and any
     * other value does not. The value defaults to 1 when the extra is missing.
     */
    public int isShowWhiteTitle;
    public boolean isSubjectHome;
    public boolean isVipRecall;
    public SoftKeyBoardListener softKeyBoardListener;
    public String jumpUrl;
    /**
     * True between onResume and onPause. onRenderProcessGone uses it to choose between rebuilding
     * at once and deferring the rebuild.
     */
    public boolean isResumed;
    /**
     * URL to reload after a render process crash. It is taken from the crashed view, preferring
     * getUrl over getOriginalUrl.
     */
    public String recoverUrl;
    /**
     * Set when the render process dies while the activity is in the background. onResume clears it
     * and then rebuilds.
     */
    public boolean needRecreateWebView;
    public ViewGroup mBottomRel;
    public String mFromMainFlow;
    /**
     * Global function name the page registered through hookBackAction. While it is non-empty, back
     * presses call window.<name> instead of navigating; clearHookBackAction empties it.
     */
    public String mH5BackClickFuncName;
    public boolean mIsFromPush;
    /**
     * When 1, onLoadFinish leaves the native loading layout visible so the page can dismiss it
     * itself.
     */
    public int mIsHideLoadingByH5;
    public String mLoadingBgImgUrl;
    /**
     * Header mode. Types 1 and 2 start the header transparent and make it follow WebView
     * scrolling, and types 3 and 4 only pass the type to the header. All four give the content no
     * top margin, while any other value reserves the title height plus naviHeight.
     */
    public int mNaviClearTpye;
    public int mPageFromType;
    public int mVideoIconStyle;
    public String actId;
    public String logId;
    public RelativeLayout onlineH5Root;
    public CommonHadesH5HeaderView onlineH5TitleRoot;
    public EventHandler eventHandler;
    // 图片上传相关
    public ValueCallback<Uri[]> filePathCallback;
    public String[] permissionList;
    public String loadingBgHex;
    public float startAlpha;
    public float endAlpha;
    /**
     * Resource of the right header button, -1 when none. Reader pages replace it with the reader
     * menu icon in loadNormalPage.
     */
    public int rightBtnResId = -1;
    public boolean isFirstLoad = true;
    public boolean isTitleBarDark = false;
    public boolean isNewHades = false;
    public boolean isBack = false;
    public int naviHeight = 0;
    public boolean isRightClickJsEnabled = false;
    public String rightClickJs = "";
    public boolean isJsChangeName = false;
    public boolean isShowYzDialog = false;
    public boolean isCustomBar = false;
    public boolean isPaySuccess = false;
    public boolean isTransPaySuccess = false;
    public String mTransGoodType = "";
    public String mTransGoodSN = "";
    public boolean isGreenNav = false;
    public boolean isNewSignInPage = false;
    public boolean needSignInCheck = false;
    public boolean isReaderFooterShowing = false;
    public boolean mIsShowNaLoading = true;
    public boolean mIsShowImgLoading = false;
    public boolean isImmersiveKeyboardAdjust = true;
    /**
     * Defaults to true. isExecuteDispatch returns the inverse, and the page changes it through
     * forbidBackGesture.
     */
    public boolean isForbidBackGesture = true;
    public boolean mIsReloadPage = false;
    /**
     * Offline package id from the intent. -1 makes loadUrl resolve and load the URL directly; any
     * other id sends the URL through the offline loader.
     */
    public int offlineModuleId = -1;
    /**
     * Listeners built once per instance and bound to this activity. onDestroy detaches the header
     * listener by passing null to the header.
     */
    public SeekBar.OnSeekBarChangeListener fontSizeListener = new FontSizeSeekBarListener(this);
    public OnMoreMenuClickListener moreMenuClickListener = new MoreMenuClickListener(this);
    public CommonHadesH5HeaderView.HeaderBtnListener headerBtnListener = new HeaderButtonListener(this);
    public View.OnClickListener clickListener = new ReaderClickListener(this);
    public boolean pendingRefresh = false;
    public IEltaTiaListener eltaTiaListener = new EltaTiaActionListener(this);

    /**
     * Loads the page as on first entry, which also sets up the header.
     */
    public void loadNormalPage() {
        loadNormalPage(true);
    }

    /**
     * Loads jumpUrl only when isFirstLoad is true, then sets up the header and the top margin of
     * the WebView container. Without a network it shows the empty view and records error 999
     * instead of loading. The header part runs either way, so passing false only redoes the
     * layout.
     */
    public void loadNormalPage(boolean isFirstLoad) {
        HadesStatsTracker.getInstance().reportStage(this, "loadUrl");
        if (isVipPage()) {
            vipPageStartTime = System.currentTimeMillis();
        }
        webView.setDownloadListener(new DownloadStartListener(this));

        if (isFirstLoad) {
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
                handleNetworkError();
                addActOfLoadError("999", "无网络");
            } else {
                // Marks this as a first load, so appendLogId keeps the log id created in
                // getExtraData instead of making a new one.
                mIsReloadPage = false;
                loadUrl(jumpUrl);
                HtmlLoadManager.getInstance().startLoadPage(mHeaderType);
            }
        }

        // naviHeight is added to the title height when the header takes space. For example, if the
        // title dimension resolves to 132 px and naviHeight is 0, the container gets a 132 px top
        // margin, while hidden headers and modes 1 to 4 get 0.
        naviHeight = ProcessUtils.getDeviceLevel(ProtocolManager.getInstance().getHostProvider().getAppContext());
        int topMargin;
        if (isNaviHidden && onlineH5TitleRoot != null) {
            onlineH5TitleRoot.setVisibility(View.GONE);
            topMargin = 0;
        } else if (onlineH5TitleRoot != null) {
            onlineH5TitleRoot.setVisibility(View.VISIBLE);
            int naviClearType = this.mNaviClearTpye;
            // Transparent header modes: the header starts fully transparent, the WebView's scroll
            // bar is turned off, and the header receives the WebView's scroll callbacks.
            if (naviClearType == 1 || naviClearType == 2) {
                onlineH5TitleRoot.setNaviType(naviClearType);
                onlineH5TitleRoot.setHeadAlpha0();
                webView.setVerticalScrollBarEnabled(false);
                webView.setOnScrollChangedCallback(onlineH5TitleRoot);
                if (isShowWhiteTitle == 1) {
                    onlineH5TitleRoot.setIsShowWhiteTitle(true);
                } else {
                    onlineH5TitleRoot.setIsShowWhiteTitle(false);
                }
                topMargin = 0;
            } else if (naviClearType == 3) {
                onlineH5TitleRoot.setNaviType(naviClearType);
                topMargin = 0;
            } else if (naviClearType == 4) {
                onlineH5TitleRoot.setNaviType(naviClearType);
                topMargin = 0;
            } else {
                topMargin = (int) (getResources().getDimension(R.dimen.common_h5_title_height) + naviHeight);
            }

            onlineH5TitleRoot.setBtnListener(headerBtnListener, isBoldTitle);
            // A title from the base page takes precedence over the title extra. If both are empty,
            // the header text is left unchanged.
            if (!TextUtils.isEmpty(getPageTitle())) {
                onlineH5TitleRoot.setTitleText(getPageTitle());
            } else if (!TextUtils.isEmpty(headerText)) {
                onlineH5TitleRoot.setTitleText(headerText);
            }

            // Reader pages use the reader menu icon and apply the saved font and night mode
            // settings. Otherwise the green bean bar or the dark or light style applies.
            if (isReadPage) {
                rightBtnResId = R.drawable.h5_reader_more;
                onlineH5TitleRoot.setReadMode(rightBtnResId);
                applyReaderSettings();
            } else if (isGreenNav) {
                onlineH5TitleRoot.setBeanTitleBar();
            } else {
                onlineH5TitleRoot.setTitleBarModel(isTitleBarDark);
            }
        } else {
            topMargin = 0;
        }

        // The computed margin is written into the container's existing RelativeLayout params.
        if (activityOnlineH5Layout != null) {
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) activityOnlineH5Layout.getLayoutParams();
            p.setMargins(0, topMargin, 0, 0);
        }
        // from_type 125 swaps the right button to share icons, one drawable for dark headers and
        // one for white headers.
        if (mPageFromType == 125 && onlineH5TitleRoot != null) {
            onlineH5TitleRoot.setRightBtnRes(R.drawable.ic_check_in_share_dark);
            onlineH5TitleRoot.setRightBtnResWhite(R.drawable.ic_check_in_share);
        }
    }

    /**
     * Fades the reader footer from opaque to transparent over 200 ms, and
     * FooterHideAnimatorListener receives the animation events. It does nothing if the footer is
     * absent or already gone.
     */
    private void hideReaderFooter() {
        if (footerView != null && footerView.getVisibility() != View.GONE) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(footerView, "alpha", 1.0f, 0.0f);
            animator.setDuration(200L);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new FooterHideAnimatorListener(this));
            animator.start();
        }
    }

    /**
     * Shows the status bar strip styled from the top bar config, or hides it when the config is
     * missing or the top bar is off. If no drawable can be built, the old background stays, but
     * the height and visibility are still set.
     */
    private void updateStatusBar() {
        if (statusBarView == null) {
            return;
        }
        if (eltaTiaEntity == null || eltaTiaEntity.showTopBar == 0 || eltaTiaEntity.topBarConfig == null) {
            statusBarView.setVisibility(View.GONE);
            return;
        }
        EltaTiaStyleEntity style = EltaTiaConfigConverter.getInstance().toStyleEntity(eltaTiaEntity.topBarConfig);
        Drawable drawable = EltaTiaDrawables.createDrawable(getPageContext(), style);
        if (drawable != null) {
            statusBarView.setBackground(drawable);
        }
        setStatusBarViewHeight(statusBarView);
        statusBarView.setVisibility(View.VISIBLE);
    }

    /**
     * Reports a header share menu click with the menu type and the channel text.
     */
    private void shareClickStatis(int type, String channel) {
        BdStatisticsService.getInstance().sendEvent("h5_title_right_share_click", "act_id", 5233, "type1", type, "type2", channel);
    }

    /**
     * Launches the page with an empty intent, so every extra takes its default in getExtraData and
     * jumpUrl stays null.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CommonHadesH5Activity.class);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    private void setWebClientListener(CustomWebViewClient webViewClient) {
        webViewClient.setTitleListener(new WebViewTitleListener2(this));
    }

    /**
     * Two-button dialog for member-only rewards; VipPayDialogCallback receives the user's choice.
     */
    public final void showVipWelfareTip() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.setMessageText("此福利仅限会员领取", "取消", "开通会员");
        dialog.setListener(new VipPayDialogCallback(this));
        dialog.show();
    }

    /**
     * If app notifications are on and, on Android 8 and later, the reminder channel is on too, the
     * reminder request is sent at once. Otherwise the matching settings screen opens and
     * needSignInCheck is set, so checkSignInRemind sends the request when the user comes back.
     */
    public final void openSignInRemind() {
        if (NotificationUtils.areNotificationsEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (NotificationChannels.isChannelEnabled("每日签到提醒")) {
                    requestSignInRemind(true);
                } else {
                    needSignInCheck = true;
                    NotificationChannels.openChannelSettings(this, "每日签到提醒");
                }
            } else {
                requestSignInRemind(true);
            }
        } else {
            needSignInCheck = true;
            NotificationUtils.openNotificationSettings(getApplicationContext());
        }
    }

    // Records the page start time, or reports the stay duration together with the page info from H5
    public final void recordPageTime(boolean isStart) {
        if (isStart) {
            pageStartTime = System.currentTimeMillis();
            return;
        }
        if (pageInfo != null) {
            Object pageName = pageInfo.get("pageName");
            // The event is sent only when the page supplied a non-empty pageName and a start time
            // exists. Durations are whole seconds: resuming at 10,000 ms and pausing at 15,500 ms
            // gives 5, while a stay under one second gives 0 and nothing is sent.
            if (pageName != null && !TextUtils.isEmpty(String.valueOf(pageName)) && pageStartTime != 0L) {
                long duration = (System.currentTimeMillis() - pageStartTime) / 1000L;
                if (duration > 0L) {
                    // Event parameters form a flat key/value list: act_id and duration come first,
                    // then every pageInfo entry, with each value turned into text.
                    List<Object> params = new ArrayList<>();
                    params.add("act_id");
                    params.add("8675");
                    params.add("duration");
                    params.add(String.valueOf(duration));
                    for (String key : pageInfo.keySet()) {
                        params.add(key);
                        params.add(String.valueOf(pageInfo.get(key)));
                    }
                    BdStatisticsService.getInstance().sendEvent("8675", params.toArray());
                }
            }
        }
    }

    /**
     * Sends the reminder switch to the server. The request parameters are built with 1 whatever
     * isOpen is, and isOpen only reaches RemindUpdateCallback.
     */
    public final void requestSignInRemind(boolean isOpen) {
        UpdateTaskPushRequest request = new UpdateTaskPushRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.buildParams(1), new RemindUpdateCallback(SignInSettings.getInstance(), 1, isOpen));
    }

    /**
     * Installs the touch listener on the current WebView. rebuildWebView calls this again for each
     * new WebView.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setWebViewTouchListener() {
        webView.setOnTouchListener(new CommonHadesH5Activity$TouchListener(this));
    }

    /**
     * Sets the window alpha of the given activity, for example 0.5 to dim and 1.0 to restore. A
     * null activity is ignored.
     */
    public final void setWindowAlpha(Activity activity, float alpha) {
        if (activity != null) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = alpha;
            activity.getWindow().setAttributes(attributes);
        }
    }

    // Re-sends the sign-in reminder request after the user returns from the notification settings
    public final void checkSignInRemind() {
        boolean notificationsEnabled = NotificationUtils.areNotificationsEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext());
        // The request goes out only on the sign-in page with notifications enabled, the channel
        // enabled on Android 8 and later, and needSignInCheck set. The flag is cleared first, so
        // one trip to the settings sends one request.
        if (isNewSignInPage && notificationsEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (NotificationChannels.isChannelEnabled("每日签到提醒") && needSignInCheck) {
                    needSignInCheck = false;
                    requestSignInRemind(false);
                }
            } else if (needSignInCheck) {
                needSignInCheck = false;
                requestSignInRemind(false);
            }
        }
    }

    /**
     * Hands the back action to the page when it registered a function: window.<name> is called
     * with no arguments and true is returned. It returns false when there is no WebView or no
     * registered name.
     */
    public final boolean handleWebBack() {
        if (webView != null && !TextUtils.isEmpty(mH5BackClickFuncName)) {
            WebViewUtils.callJsFunction(webView, "window." + mH5BackClickFuncName, "", null);
            return true;
        }
        return false;
    }

    /**
     * Type 1 needs a jumpUrl, opens it with the header's right text as title, and reports both
     * values. Type 3 may run both the script and the callback, each under its own condition.
     */
    public final void handleTitleRightClick() {
        if (titleRightClickType == TITLE_RIGHT_TYPE_JUMPURL) {
            if (TextUtils.isEmpty(jumpUrl)) {
                return;
            }
            String rightTitleText = onlineH5TitleRoot.getRightTitleText();
            H5Navigator.startH5(this, rightTitleText, jumpUrl);
            reportVipHelpClick(rightTitleText, jumpUrl);
        } else if (titleRightClickType == TITLE_RIGHT_TYPE_OPEN_EXCHANGE_VIP) {
            doVipExchange();
        } else if (titleRightClickType == TITLE_RIGHT_TYPE_CLEAR_CUR_PAGE) {
            if (isRightClickJsEnabled && !TextUtils.isEmpty(rightClickJs)) {
                // The configured script is wrapped as a javascript: URL, so "reset()" becomes
                // "javascript:reset();".
                String js = "javascript:" + rightClickJs + ";";
                if (mAgentWeb != null) {
                    mAgentWeb.loadUrl(js);
                }
            }
            if (!TextUtils.isEmpty(rightClickCallbackFun)) {
                onJsCallback(rightClickCallbackActionId, rightClickCallbackFun, "");
            }
        }
    }

    /**
     * Destroys the bridge wrapper and the WebView and clears both references. Until rebuildWebView
     * creates new ones, code using webView or mAgentWeb sees null.
     */
    public final void destroyWebView() {
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
            mAgentWeb = null;
        }
        H5Tools.getInstance().destroyWebView(webView, activityOnlineH5Layout);
        webView = null;
    }

    public final void reportExchangeVipClick() {
        BdStatisticsService.getInstance().sendEvent("exhcnage_vip_click", ACT_ID, 5379);
    }

    /**
     * Dismisses only a visible guide; a guide that is not showing keeps its reference.
     */
    public final void dismissGuideWindow() {
        if (guideWindow != null && guideWindow.isWindowShow()) {
            guideWindow.dismiss();
            guideWindow = null;
        }
    }

    /**
     * Builds the chrome client with the given video icon style. initViews and rebuildWebView both
     * use it.
     */
    public final CustomChromeClient createChromeClient(int videoIconStyle) {
        return new CommonHadesH5Activity$FileChooserClient(this, videoIconStyle);
    }

    /**
     * Load lifecycle stage records. Each is keyed by actId and logId, so one page visit can be
     * followed across init, start, load, finish and error.
     */
    public void addActOfInitWebView() {
        H5StatsReporter.getInstance().addInitWebViewAct(actId, logId);
    }

    public void addActOfLoadError(String errCode, String errMsg) {
        H5StatsReporter.getInstance().addLoadErrorAct(actId, logId, errCode, errMsg);
    }

    public void addActOfLoadUrl(boolean isCache) {
        H5StatsReporter.getInstance().addLoadUrlAct(actId, logId, mIsReloadPage, isCache);
    }

    public void addActOfPageFinished() {
        H5StatsReporter.getInstance().addPageFinishedAct(actId, logId);
    }

    public void addActOfPageStarted() {
        H5StatsReporter.getInstance().addPageStartedAct(actId, logId);
    }

    public String appendLogId(String targetUrl) {
        if (!TextUtils.isEmpty(actId) && !TextUtils.isEmpty(targetUrl)) {
            if (mIsReloadPage) {
                logId = H5StatsReporter.getInstance().createLogId();
            }
            if (targetUrl.contains("?")) {
                targetUrl += "&" + "logId" + "=" + logId;
            } else {
                targetUrl += "?" + "logId" + "=" + logId;
            }
        }
        return targetUrl;
    }

    /**
     * After the base handling, focuses the WebView and opens the keyboard 100 ms later through
     * focusWebView.
     */
    @Override
    public void autoFocusAndShowKeyboard(JSONObject jsonObject) {
        super.autoFocusAndShowKeyboard(jsonObject);
        focusWebView();
    }

    /**
     * Marks the user as signed in, then picks the feedback. The popup offering reminders shows
     * while no reminder has been shown and the stored count is below 3, and the count grows each
     * time: counts 0, 1 and 2 show the popup, and the fourth sign-in falls back to the toast. The
     * toast hides itself after 4 seconds.
     */
    @Override
    public void autoSignInSuccessfully(String title, String content) {
        SignInReminderManager.getInstance().signedIn = true;
        int showTimes = PrefsStore.getInstance().getInt("key_signin_push_pop_show_times", 0);
        if (!SignInReminderManager.getInstance().reminderShown && showTimes < 3) {
            SignInSuccessPopDialog dialog = new SignInSuccessPopDialog(this);
            dialog.setListener(new SignInOpenPushCallback(this));
            dialog.updateViewData(title);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            PrefsStore.getInstance().putInt("key_signin_push_pop_show_times", showTimes + 1);
            BdStatisticsService.getInstance().sendEvent("7418", "act_id", "7418");
        } else {
            signInToastView.updateViewData(title, content);
            signInToastView.setVisibility(View.VISIBLE);
            signInToastView.postDelayed(() -> signInToastView.setVisibility(View.GONE), 4000L);
            BdStatisticsService.getInstance().sendEvent("7417", "act_id", "7417");
        }
    }

    /**
     * On Android 11 and later without immersive adjust, the window stops resizing for the keyboard
     * and handleWindowInsets reads the keyboard height. Every other case uses
     * SoftKeyBoardListener.
     */
    public final void initKeyboardListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !isImmersiveKeyboardAdjust) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            getWindow().getDecorView().setOnApplyWindowInsetsListener(this::handleWindowInsets);
            return;
        }
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setChangeListener(new SoftKeyboardHeightListener(this));
    }

    /**
     * Reads the saved font level (default 3) and night mode, colors the footer and header to
     * match, and moves the seek bar. footerSeekBarLayout and onlineH5TitleRoot are used without
     * null checks, so initViews must have bound them.
     */
    public final void applyReaderSettings() {
        readerFontSize = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getInt("h5_reader_font_size", 3);
        isReaderNightMode = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("h5_reader_is_night_mode", false);
        if (isReaderNightMode) {
            footerSeekBarLayout.setBackgroundColor(getResources().getColor(R.color.color_1D1D1F));
        } else {
            footerSeekBarLayout.setBackgroundColor(getResources().getColor(R.color.color_F7F8F2));
        }
        onlineH5TitleRoot.setNightMode(isReaderNightMode);
        if (fontSizeSeekBar != null) {
            fontSizeSeekBar.setProgress(readerFontSize);
        }
    }

    /**
     * Shows the retention dialog with a listener that carries the page's callback id and function.
     */
    @Override
    public void callRetainDialog(String actionId, String funName) {
        showRetainDialog(false, new CommonHadesH5Activity$RefreshListener(this, actionId, funName));
    }

    /**
     * Takes the value from host.getUserId() and posts the cancel callback 10 ms later. Nothing
     * happens without a WebView, a jumpUrl, a host or a non-empty value.
     */
    @Override
    public void cancelOrder(PaymentHost host) {
        if (webView != null && !TextUtils.isEmpty(jumpUrl) && host != null) {
            String orderNo = host.getUserId();
            if (!TextUtils.isEmpty(orderNo)) {
                TaskExecutor2.postDelayed(new CancelOrderCallbackTask(this, orderNo), 10);
            }
        }
    }

    @Override
    public void clearHookBackAction() {
        super.clearHookBackAction();
        mH5BackClickFuncName = "";
    }

    @Override
    public void clickRightBtn(H5RequestCommand command) {
        // The right button config from the page is applied in a task posted through TaskExecutor2.
        TaskExecutor2.post(new ApplyRightButtonTask(this, command));
    }

    /**
     * rebuildWebView uses this factory to create the WebView and its client, add the view to the
     * layout and bind it to the wrapper.
     */
    public WebViewFactory createWebViewRebuildConfig() {
        return new CustomWebViewFactory(this);
    }

    /**
     * Answers the page with the helper's current volume, as in {"volume":0.5}. The call is skipped
     * without a WebView, a command or a helper.
     */
    @Override
    public void currentVolume(H5RequestCommand command) {
        if (webView != null && command != null && volumeChangeHelper != null) {
            float volume = volumeChangeHelper.getVolumePercent();
            JSONObject object = new JSONObject();
            object.put("volume", volume);
            onJsCallback(command.callbackActionId, command.callbackFun, object.toJSONString());
        }
    }

    @Override
    public void dispatch(PaymentHost host, Trade trade, PaymentPattern pattern, ParamHandler paramHandler) {
    }

    /**
     * Every key event first dismisses the guide window, and keys other than back go to the base
     * class. On back key down the checks run in this order: single stack handling, subject tip,
     * renewal overlay removal, the page's registered back function, WebView history when isBack is
     * set, and finally the base class. Throwables from dispatch are swallowed and reported as not
     * handled.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        dismissGuideWindow();
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            try {
                return super.dispatchKeyEvent(event);
            } catch (Throwable e) {
                return false;
            }
        }
        if (action == KeyEvent.ACTION_DOWN) {
            if (needBackSingleHadesStack()) {
                return true;
            }
            if (isSubjectHome && showSubjectTipIfNeeded()) {
                return true;
            }
            if (renewalView != null) {
                onlineH5Root.removeView(renewalView);
                renewalView = null;
                return true;
            }
            try {
                if (!handleWebBack()) {
                    // isBack, set by the extra or by isback=true in the URL, lets back step
                    // through the WebView history before the page is left.
                    if (isBack && keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView != null && webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                    }
                    return super.dispatchKeyEvent(event);
                }
                // The page's back function was called: false is returned and the base dispatch is
                // skipped.
                return false;
            } catch (Throwable e) {
                return false;
            }
        }
        try {
            return super.dispatchKeyEvent(event);
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Logged-out users go to login with type 18, and onLoginSuccess replays the pending command
     * for that type. Logged-in users must pass the limit check before the click is reported and
     * the renewal status request runs.
     */
    @Override
    public void doVipExchange() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().gotoLogin(this, 18);
        } else if (!WKConfig.checkLimitAndToast()) {
            BdStatisticsService.getInstance().sendEvent("exchange_vip_click", ACT_ID, 5602);
            NaviPmutexRequest request = new NaviPmutexRequest();
            HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new RenewalStatusCallback(this));
            reportExchangeVipClick();
        }
    }

    /**
     * Creates the volume helper. onKeyDown gives it key events first, currentVolume reads from it,
     * and onDestroy releases it.
     */
    public final void initVolumeChangeHelper() {
        volumeChangeHelper = new VolumeChangeHelper(this);
        volumeChangeHelper.setVolumeListener(new SystemVolumeListener(this));
    }

    @Override
    public void enableRefresh() {
    }

    /**
     * Opens the share dialog with the fixed arguments 1 and 20.
     */
    public final void openShareChannel() {
        ServiceRegistry.getInstance().getShelfManager().openShareDialog(this, 1, 20);
    }

    /**
     * Before finishing, reports the exit, resets the reminder on the sign-in page and clears the
     * share handler. For from types 3, 4 and 2222 without a successful payment, the result carries
     * paySuccess false; type 137 without success sends event 340. After super.finish, fromYuedu
     * adds a fade transition and an overridepending extra adds the slide transition.
     */
    @Override
    public void finish() {
        HadesStatsTracker.getInstance().onPageExit(this);
        if (isNewSignInPage) {
            SignInReminderManager.getInstance().resetReminder();
        }
        ShareManager.getInstance().clearHandler();
        if (!isPaySuccess && (getFromType() == 3
                || getFromType() == 4
                || getFromType() == 2222)) {
            Intent intent = new Intent();
            intent.putExtra("paySuccess", isPaySuccess);
            setResultData(intent);
        }

        if (!isPaySuccess && getFromType() == 137) {
            LogUtils2.log("---------------------------fromType=137---来自亦心开通会员--失败");
            EventDispatcher.getInstance().sendEvent(new Event(340, "yixin"));
        }
        super.finish();
        if (fromYuedu) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        if (!TextUtils.isEmpty(mFromMainFlow)) {
            overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.slide_in_bottom_short, com.baidu.chengpian.uniformcomponent.R.anim.slide_out_top_short);
        }
    }

    @Override
    public void forbidBackGesture(boolean isForbidBackGesture) {
        this.isForbidBackGesture = isForbidBackGesture;
    }

    /**
     * Chooses which failure callback is posted: OrderInfo2 and TradeParams hosts count as goods
     * orders. A null host is neither.
     */
    public final boolean isTradeOrder(PaymentHost host) {
        return host instanceof OrderInfo2 || host instanceof TradeParams;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Stores startX in offsetX and endX in offsetY, and isTouchInsideElement reads these as the
     * top and bottom of the range in dp. An empty id is ignored.
     */
    @Override
    public void getElementPosition(int startX, int endX, String elementId) {
        if (!TextUtils.isEmpty(elementId)) {
            FloatOffset offset = new FloatOffset();
            offset.offsetX = startX;
            offset.offsetY = endX;
            elementPositions.put(elementId, offset);
        }
    }

    /**
     * Reads the launch options from the intent and rewrites jumpUrl. Order matters: the VIP pay,
     * san page, subject home and extraJson checks look at the URL as rewritten so far. When an act
     * id is present, this method also registers the act event handlers.
     */
    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        isJsChangeName = false;
        mHeaderType = intent.getIntExtra(HEADER_TYPE, 112);
        headerText = intent.getStringExtra("title");
        jumpUrl = intent.getStringExtra("url");
        mFromMainFlow = intent.getStringExtra("overridepending");
        // VIP pay pages get the pay channel, refer and source appended
        if (jumpUrl != null && (jumpUrl.contains("/san-home/vip_pay") || jumpUrl.contains("/h5-business/browse/vipdocpay"))) {
            StringBuilder result = new StringBuilder();
            result.append(jumpUrl);
            // Join character before the extra parameters: "&" after an existing query, "?" when
            // there is none, and nothing when the URL already ends in "?" or "&". So
            // "…/vip_pay?a=1" gets "&pay_channel=…" and "…/vip_pay" gets "?pay_channel=…".
            if (jumpUrl.contains("?") && !jumpUrl.endsWith("?") && !jumpUrl.endsWith("&")) {
                result.append("&");
            } else if (!jumpUrl.contains("?")) {
                result.append("?");
            }
            result.append("pay_channel=").append(WKConfig.getInstance().pageSourceTag);
            result.append("&isShowBdylysf=").append(WKConfig.getInstance().isYsfSwitchOn());

            String referVal = ProtocolManager.getInstance().getHostProvider().getRefer();
            if (!TextUtils.isEmpty(referVal)) {
                result.append("&refer=").append(referVal);
            }
            String sourceVal = ProtocolManager.getInstance().getHostProvider().getSource();
            if (!TextUtils.isEmpty(sourceVal)) {
                result.append("&source=").append(sourceVal);
            }
            jumpUrl = result.toString();
            if (jumpUrl.contains("/san-home/vip_pay")) {
                isVipRecall = true;
            }
        }
        if (!TextUtils.isEmpty(jumpUrl) && jumpUrl.contains("isSanPage=1")) {
            isSanPage = true;
        }
        isBack = intent.getBooleanExtra(IS_CAN_BACK, false);
        isBoldTitle = intent.getBooleanExtra(BOLD_TITLE, false);
        isTitleBarDark = intent.getBooleanExtra(IS_TITLE_BAR_DARK, false);
        isNewHades = intent.getBooleanExtra("isNewHades", false);
        // VIP pay and pay logout pages hide the native header whatever the extra says.
        if (jumpUrl != null && (jumpUrl.contains("/san-home/vip_pay")
                || jumpUrl.contains("/h5-business/browse/vippaylogout"))) {
            isNaviHidden = true;
        } else {
            isNaviHidden = intent.getBooleanExtra(IS_NAIV_HIDDEN_KEY, false);
        }
        // Gesture forbidding defaults to true when the extra is missing.
        isForbidGesture = intent.getBooleanExtra(FORBID_GESTURE, true);
        isShowYzDialog = intent.getBooleanExtra(IS_SHOW_YZDIALOG, false);
        isCustomBar = intent.getBooleanExtra(IS_CUSTOM_BAR, false);
        isTransPaySuccess = intent.getBooleanExtra(IS_PAY_SUCCESS, false);
        if (isTransPaySuccess) {
            mTransGoodType = intent.getStringExtra(PAY_SUCCESS_ORDER_TPYE);
            mTransGoodSN = intent.getStringExtra(PAY_SUCCESS_ORDER_SN);
        }
        mNaviClearTpye = intent.getIntExtra(IS_NAIV_CLEAR_KEY, 0);
        isShowWhiteTitle = intent.getIntExtra(IS_SHOW_WHITETITLE_KEY, 1);
        mPageFromType = intent.getIntExtra("from_type", -1);
        mIsFromPush = intent.getIntExtra("isFromPush", 0) == 1;
        mIsShowNaLoading = intent.getBooleanExtra("is_show_na_loading", true);
        mIsHideLoadingByH5 = intent.getIntExtra(IS_HIDE_LOADING_BY_H5, 0);
        // Falls back to the openurl extra. In that case the VIP parameter rewriting above has
        // already been skipped for this URL.
        if (TextUtils.isEmpty(jumpUrl)) {
            jumpUrl = intent.getStringExtra("openurl");
        }
        if (!TextUtils.isEmpty(jumpUrl)) {
            isSubjectHome = jumpUrl.contains(ApiConfig.ApiEndpoints.paperListPath);
            if (isSubjectHome) {
                shouldShowSubjectTip = !PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("subject_tip_window_show", false);
            }
            // An exception while reading the query or path is ignored, and the flags keep their
            // earlier values.
            Uri uri = Uri.parse(jumpUrl);
            if (uri != null) {
                try {
                    if ("true".equals(uri.getQueryParameter(IS_CAN_BACK))) {
                        isBack = true;
                    }
                    if ("1".equals(uri.getQueryParameter(IS_GREEN_NAV))) {
                        isGreenNav = true;
                    }
                    if ("/san-home/my_bean".equals(uri.getPath())) {
                        isNewSignInPage = true;
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        // extraJson is URL-encoded and appended with the same join rule. A URL that ends in "?" or
        // "&" matches neither branch and gets nothing appended.
        if (!TextUtils.isEmpty(jumpUrl) && !TextUtils.isEmpty(mExtraJson)) {
            if (jumpUrl.contains("?") && !jumpUrl.endsWith("?") && !jumpUrl.endsWith("&")) {
                jumpUrl = jumpUrl + "&extraJson=" + Uri.encode(mExtraJson);
            } else if (!jumpUrl.contains("?")) {
                jumpUrl = jumpUrl + "?extraJson=" + Uri.encode(mExtraJson);
            }
        }
        // act_id may arrive as an int or a string: an int other than -1 wins, otherwise the string
        // extra is read. A non-empty id creates the log id, records page creation and listens for
        // events 92 and 284, which handleActEvent records as out/in with true and false.
        if (intent.hasExtra(ACT_ID)) {
            int actIdValue = intent.getIntExtra(ACT_ID, -1);
            if (actIdValue != -1) {
                actId = String.valueOf(actIdValue);
            } else {
                actId = intent.getStringExtra(ACT_ID);
            }
            if (!TextUtils.isEmpty(actId)) {
                logId = H5StatsReporter.getInstance().createLogId();
                H5StatsReporter.getInstance().addCreatePageAct(actId, logId);
                eventHandler = this::handleActEvent;
                EventDispatcher.getInstance().addEventHandler(92, eventHandler);
                EventDispatcher.getInstance().addEventHandler(284, eventHandler);
            }
        }
        isReadPage = intent.getBooleanExtra("is_read_page", false);
        rightBtnResId = intent.getIntExtra("h5_right_resource_id", -1);
        if (isNewSignInPage) {
            SignInReminderManager.getInstance().reminderShown = true;
        }
        isImmersiveKeyboardAdjust = intent.getBooleanExtra(IS_USE_IMMERSIVE_KEYBOARD_ADJUST, true);
        // The loading background accepts a string such as "#FFFFFF" or an int. An int is written
        // in decimal after "#", so 255 gives "#255".
        String bgHex = intent.getStringExtra(LOADING_BG_HEX);
        if (!TextUtils.isEmpty(bgHex)) {
            loadingBgHex = bgHex;
        } else {
            int bgHexValue = intent.getIntExtra(LOADING_BG_HEX, -1);
            if (bgHexValue != -1) {
                loadingBgHex = "#" + bgHexValue;
            }
        }
        mVideoIconStyle = intent.getIntExtra(VIDEO_ICON_STYLE, 0);
        offlineModuleId = intent.getIntExtra("offlineModuleId", -1);
        mIsShowImgLoading = LOADING_BG_TYPE_IMG.equals(intent.getStringExtra(LOADING_BG_TYPE));
        mLoadingBgImgUrl = intent.getStringExtra(LOADING_BG_IMG);
        // Passes the final jumpUrl, possibly null, to the shelf manager.
        ServiceRegistry.getInstance().getShelfManager().setCurrentUrl(jumpUrl);
    }

    @Override
    public WKTextView getFortuneTextView() {
        return onlineH5TitleRoot.getFortuneTextView();
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_common_hades_h5;
    }

    /**
     * Reads the offline module id straight from the intent, giving "-1" when the extra or the
     * intent is absent.
     */
    @Override
    public String getModuleId() {
        if (getIntent() != null) {
            return String.valueOf(getIntent().getIntExtra("offlineModuleId", -1));
        }
        return "-1";
    }

    /**
     * Delivers a payment success passed in by the launching intent once: the type, the sn and the
     * flag are cleared after it is posted.
     */
    @Override
    public void getPayStatus() {
        if (isTransPaySuccess) {
            notifyTransPaySuccess(mTransGoodType, mTransGoodSN);
            mTransGoodType = null;
            mTransGoodSN = null;
            isTransPaySuccess = false;
        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    public void goImportPage() {
    }

    /**
     * Converts each stored dp range to pixels and tests rawY strictly inside it. With density 3
     * and a range of 100..200 dp the bounds are 300..600 px, so rawY 450 is inside while 300 is
     * not. A null map returns false.
     */
    public final boolean isTouchInsideElement(float rawY) {
        if (elementPositions != null) {
            for (FloatOffset offset : elementPositions.values()) {
                DisplayMetrics dm = DeviceUtils2.getDisplayMetrics2(ProtocolManager.getInstance().getHostProvider().getAppContext());
                float endY = offset.offsetY;
                float startY = offset.offsetX;
                float density = dm.density;
                int startPx = (int) (startY * density);
                int endPx = (int) (endY * density);
                if (rawY > startPx && rawY < endPx) {
                    return true;
                }
            }
        }
        return false;
    }

    public void handleNetworkError() {
    }

    /**
     * An empty or missing funcName keeps the previously registered name.
     */
    @Override
    public void hookBackAction(JSONObject jso) {
        super.hookBackAction(jso);
        if (jso != null) {
            String funcName = jso.getString("funcName");
            if (!TextUtils.isEmpty(funcName)) {
                mH5BackClickFuncName = funcName;
            }
        }
    }

    /**
     * Event 92 is recorded as out/in with true and event 284 with false; other types are ignored.
     */
    private void handleActEvent(Event event) {
        if (event.getType() == 92) {
            H5StatsReporter.getInstance().addOutInAct(actId, logId, true);
        } else if (event.getType() == 284) {
            H5StatsReporter.getInstance().addOutInAct(actId, logId, false);
        }
    }

    /**
     * Binds views and click listeners, builds the WebView and its clients, then starts loading. If
     * initWebView throws, the failure is reported, a toast is shown and the activity finishes
     * before any client is set.
     */
    @Override
    public void initViews() {
        super.initViews();
        HadesStatsTracker.getInstance().onPageEnter(this, jumpUrl);
        onlineH5Root = (RelativeLayout) findViewById(R.id.online_h5_root);
        activityOnlineH5Layout = (RelativeLayout) findViewById(R.id.activity_online_h5_layout);
        onlineH5TitleRoot = (CommonHadesH5HeaderView) findViewById(R.id.online_h5_title_root);
        completeButton = (TextView) findViewById(R.id.tv_complete_btn);
        emptyView = findViewById(R.id.activity_online_h5_empty_view);
        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        footerView = findViewById(R.id.h5_reader_footer);
        fontSizeSeekBar = (SeekBar) findViewById(R.id.font_size_progress);
        footerSeekBarLayout = findViewById(R.id.h5_reader_footer_seek_bar);
        signInToastView = (SignInSuccessToastView) findViewById(R.id.h5_signin_success_toastview);
        WKImageView fontMinusView = (WKImageView) findViewById(R.id.h5_reader_font_minus);
        WKImageView fontPlusView = (WKImageView) findViewById(R.id.h5_reader_font_plus);
        mBottomRel = (ViewGroup) findViewById(R.id.common_bottom_layout_fl);
        mViewFullLoading = (FullScreenLoading) findViewById(R.id.view_full_loading);
        statusBarView = findViewById(R.id.view_easy_bar_status_bar);
        topEltaTia = (EltaTiaTopBottomBar) findViewById(R.id.easy_bar_top_bar_view);
        bottomEltaTia = (EltaTiaTopBottomBar) findViewById(R.id.easy_bar_bottom_bar_view);
        if (emptyView != null) {
            emptyView.setOnClickListener(clickListener);
        }
        if (footerView != null) {
            footerView.setOnClickListener(clickListener);
        }
        if (fontMinusView != null) {
            fontMinusView.setOnClickListener(clickListener);
        }
        if (fontPlusView != null) {
            fontPlusView.setOnClickListener(clickListener);
        }
        if (completeButton != null) {
            completeButton.setOnClickListener(clickListener);
        }
        // Hardware acceleration is requested for every device model except the one matching this
        // model string.
        if (!"Xiaomi_MI PAD".equalsIgnoreCase(Build.MODEL)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        try {
            initWebView();
        } catch (RuntimeException e) {
            BdStatisticsService.getInstance().sendEvent("10575", "act_id", "10575", "errorMsg", e.getMessage());
            LogUtils2.error("CommonHadesH5Activity", "initWebView failed: " + e.getMessage());
            WenkuToast.show("WebView不可用，请检查系统设置");
            finish();
            return;
        }
        setWebViewTouchListener();
        CustomWebViewClient webViewClient = new CustomWebViewClient();
        setWebClientListener(webViewClient);
        CustomChromeClient chromeClient = createChromeClient(mVideoIconStyle);
        // AgentWebView wraps the WebView with both clients. This activity is its flow and bridge
        // target, which is how the bridge calls reach the overrides in this class.
        mAgentWeb = new AgentWebView(webView, webViewClient, chromeClient, false, isNewHadesFun());
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        if (fontSizeSeekBar != null) {
            fontSizeSeekBar.setOnSeekBarChangeListener(fontSizeListener);
        }
        loadNormalPage();
        if (isShowYzDialog) {
            // When the yz dialog flag is set, DelayedExitRunnable is posted on the WebView to run
            // 500 ms later.
            webView.postDelayed(new DelayedExitRunnable(this), 500L);
        }
        initVolumeChangeHelper();
    }

    /**
     * With the custom bar extra, the WebView is the custom-menu type with four text actions;
     * otherwise it is a HadesWebview. It is added to the container only when the container exists.
     */
    public void initWebView() {
        HadesStatsTracker.getInstance().reportStage(this, "initWebView");
        addActOfInitWebView();
        if (isCustomBar) {
            webView = new CustomMenuHadesWebView(this);
            List<String> menuStrArr = new ArrayList<String>();
            menuStrArr.add("复制");
            menuStrArr.add("粘贴");
            menuStrArr.add("剪切");
            menuStrArr.add("全选");
            ((CustomMenuHadesWebView) webView).initMenuList(menuStrArr, null);
        } else {
            webView = new HadesWebview(this);
        }
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(lp);
        if (activityOnlineH5Layout != null) {
            activityOnlineH5Layout.addView(webView);
        }
        setHadesWebViewRenderProcessClient();
    }

    @Override
    public boolean isExecuteDispatch() {
        return !isForbidBackGesture;
    }

    public boolean isNewHadesFun() {
        return isNewHades;
    }

    /**
     * Substring test on jumpUrl, so any URL containing the VIP pay path counts.
     */
    public boolean isVipPage() {
        return !TextUtils.isEmpty(jumpUrl) && jumpUrl.contains("san-home/vip_pay");
    }

    /**
     * When this returns false, onRenderProcessGone skips the rebuild.
     */
    public boolean isWebViewRebuildEnabled() {
        return true;
    }

    // Reports the IME height above the navigation bar and keeps the system from resizing for the IME
    @RequiresApi(api = Build.VERSION_CODES.R)
    private WindowInsets handleWindowInsets(View v, WindowInsets insets) {
        Insets imeInsets = insets.getInsets(WindowInsets.Type.ime());
        int navigationBarHeight = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        int keyboardHeight = Math.max(0, imeInsets.bottom - navigationBarHeight);
        notifyKeyboardHeight(keyboardHeight);
        onKeyboardHeightChanged(keyboardHeight);

        WindowInsets handledInsets = new WindowInsets.Builder(insets)
                .setInsets(WindowInsets.Type.ime(), Insets.NONE)
                .build();
        return v.onApplyWindowInsets(handledInsets);
    }

    private void showKeyboard() {
        KeyBoardUtils.show(this, webView);
    }

    /**
     * Calls window.handleKeyboard with the height in dp and a 0.3 duration, as in
     * {"height":260,"duration":0.3}. Exceptions are swallowed.
     */
    public final void notifyKeyboardHeight(int height) {
        try {
            if (mAgentWeb != null) {
                JSONObject params = new JSONObject();
                params.put("height", DeviceUtils2.pxToDp(this, height));
                params.put("duration", 0.3d);
                String url = "javascript:window.handleKeyboard(" + params + ");";
                mAgentWeb.loadUrl(url);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Codes -1 and -2 each show their own toast; any other code shows nothing.
     */
    public void linkImportFailed(int code) {
        if (code == -1) {
            WenkuToast.showShort(this, "保存失败，请稍后再试");
        } else if (code == -2) {
            WenkuToast.showShort(this, "保存失败，不支持该链接类型");
        }
    }

    /**
     * Shows the native loading layer if enabled, then loads through AgentWebView with the log id
     * appended. With an offline module the offline loader handles the URL and its result is only
     * logged; otherwise the URL is resolved and loaded. A missing wrapper records error -11
     * instead.
     */
    public void loadUrl(String url) {
        notifyStartLoadUrl();
        if (mIsShowNaLoading) {
            if (!TextUtils.isEmpty(loadingBgHex)) {
                H5Tools.getInstance().showLoading(this, loadingLayout, loadingBgHex, emptyView, webView, mIsShowImgLoading, mLoadingBgImgUrl);
            } else {
                H5Tools.getInstance().showLoading(this, loadingLayout, emptyView, webView, mIsShowImgLoading, mLoadingBgImgUrl);
            }
        }

        if (mAgentWeb != null) {
            url = appendLogId(url);
            if (offlineModuleId != -1) {
                LogUtils2.d("commonH5", "loadUrlSupportOffline result:"
                        + ServiceRegistry.getInstance().getSettingsManager().loadUrlSupportOffline(mAgentWeb, url, String.valueOf(offlineModuleId), this));
            } else {
                url = HttpClientManager2.getInstance().resolveUrl(url);
                mAgentWeb.loadUrl(url);
            }
            addActOfLoadUrl(false);
        } else {
            addActOfLoadError("-11", "WebView为空");
        }
    }

    /**
     * Failure and success results are posted 300 ms later instead of running directly.
     */
    public final void postPayFailCallback(PaymentHost host) {
        TaskExecutor2.postDelayed(new PayFailCallbackRunnable(this, host), 300);
    }

    public final void postPayGoodsFailCallback(PaymentHost host) {
        TaskExecutor2.postDelayed(new PayGoodsFailRunnable(this, host), 300);
    }

    @Override
    public void naOperationModel(ArrayList<String> titles, ArrayList<String> actions) {
        // Shows nothing unless both lists are non-empty; the action list is handed to the item
        // click listener.
        if (titles != null && titles.size() != 0 && actions != null && actions.size() != 0) {
            CpBottomListDialog dialog = new CpBottomListDialog(this);
            dialog.setItems(titles, new JsMenuItemClickListener(this, actions));
            dialog.show();
        }
    }

    /**
     * Returns false, so the first back check in dispatchKeyEvent does not consume the key.
     */
    public boolean needBackSingleHadesStack() {
        return false;
    }

    @Override
    public boolean needStrictMode() {
        return mEnablePayStrictMode;
    }

    public final void postPayGoodsSuccessCallback(PaymentHost host) {
        TaskExecutor2.postDelayed(new PayGoodsSuccessRunnable(this, host), 300);
    }

    /**
     * Request 3001 with OK finishes pages opened with fromYuedu, using a fade. Request 5566
     * returns the chosen files to filePathCallback: several picks come from ClipData, a single
     * pick from getData. A result other than OK passes null and clears the callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3001) {
                if (fromYuedu) {
                    finish();
                    overridePendingTransition(0, com.baidu.chengpian.uniformcomponent.R.anim.fade_out);
                }
            } else if (requestCode == 5566) {
                if (filePathCallback == null) {
                    return;
                }
                Uri[] results;
                if (data.getClipData() != null) {
                    ClipData clipData = data.getClipData();
                    // An item without a URI leaves a null slot in the array.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        if (uri != null) {
                            results[i] = uri;
                        }
                    }
                } else {
                    results = new Uri[1];
                    Uri uri = data.getData();
                    if (uri != null) {
                        results[0] = uri;
                    }
                }
                // A single pick always has one slot, so the null branch is reached only for a
                // ClipData with no items.
                if (results.length > 0) {
                    filePathCallback.onReceiveValue(results);
                } else {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        } else if (requestCode == 5566) {
            if (filePathCallback == null) return;
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * VIP recall pages show the retention dialog instead of leaving. Otherwise the page's
     * registered back function is tried before the base handling.
     */
    @Override
    public void onBackPressed() {
        if (isVipRecall) {
            showRetainDialog(true, null);
        } else if (!handleWebBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Picks one keyboard strategy: the height watcher on the root view for immersive adjust, or
     * initKeyboardListener otherwise. It also creates the element position map.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isImmersiveKeyboardAdjust) {
            entity = new KeyboardHeightWatcher();
            entity.attachToView(onlineH5Root, this);
        } else {
            initKeyboardListener();
        }
        elementPositions = new HashMap<>();
    }

    /**
     * Releases what this page holds: the WebView and its wrapper, the login and event listeners,
     * dialogs, keyboard watchers and the volume helper. The event handlers are removed only if
     * getExtraData registered them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        if (isSubjectHome) {
            dismissGuideWindow();
        }
        if (onlineH5TitleRoot != null) {
            onlineH5TitleRoot.setBtnListener(null, isBoldTitle);
        }
        if (moreMenuDialog != null) {
            moreMenuDialog.dismiss();
            moreMenuDialog = null;
        }
        ShareManager.getInstance().clearHandler();
        ServiceRegistry.getInstance().getShelfManager().onPageDestroy();
        H5Tools.getInstance().destroyWebView(webView, activityOnlineH5Layout);
        if (entity != null) {
            entity.detach(onlineH5Root);
        }
        entity = null;
        if (volumeChangeHelper != null) {
            volumeChangeHelper.release();
        }
        if (softKeyBoardListener != null) {
            softKeyBoardListener.detach();
        }
        if (eventHandler != null) {
            EventDispatcher.getInstance().removeEventHandler(92, eventHandler);
            EventDispatcher.getInstance().removeEventHandler(284, eventHandler);
        }
    }

    @Override
    public boolean onInterceptPayment() {
        return false;
    }

    @Override
    public void onJsCallback(String actionId, String funName, String returnVal) {
        // Every page callback is evaluated on the UI thread through runOnUiThread, so bridge code
        // running on other threads can call this too.
        runOnUiThread(new EvaluateJsTask(this, actionId, funName, returnVal));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume helper sees keys first, and if it consumes one the base handling is skipped.
        // Exceptions from the helper are ignored.
        try {
            if (volumeChangeHelper != null && volumeChangeHelper.handleKeyEvent(keyCode, event)) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onKeyboardHeightChanged(int height) {
    }

    /**
     * Records the finish and reports the VIP page load time once per start. It hides the native
     * loading unless the page is a VIP page, a san page or hides the loading itself, and it ends
     * timers for pages opened from a push.
     */
    @Override
    public void onLoadFinish(boolean isSuccess, String finishUrl) {
        super.onLoadFinish(isSuccess, finishUrl);
        LogUtils2.d("commonH5", "------onLoadFinish-------isSanPage:" + isSanPage);

        addActOfPageFinished();

        if (!isSuccess) {
            HadesStatsTracker.getInstance().reportStage(this, "loadSuccess");
        }

        if (isVipPage() && vipPageStartTime != 0) {
            vipPageLoadTime = System.currentTimeMillis();
            BdStatisticsService.getInstance()
                    .sendEvent("vip_page_load", "act_id", 6294, "duration", vipPageLoadTime - vipPageStartTime);
            vipPageStartTime = 0;
            vipPageLoadTime = 0;
        }
        if (!isVipPage() && !isSanPage && mIsHideLoadingByH5 != 1) {
            H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
        }
        if (isNewSignInPage) {
            onlineH5TitleRoot.setHeaderTempWhiteBgShow(false);
            if (mIsFromPush) {
                PageTimeTracker.getInstance().end("signInPage");
            }
        }
        if (isVipPage() && mIsFromPush) {
            PageTimeTracker.getInstance().end("vipPayPage");
        }
    }

    @Override
    public void onLoadStart(String url) {
        LogUtils2.d("commonH5", "------onLoadStart-------:isSanPage:" + isSanPage);

        // The cache timer starts again on every page start. Without native loading, only a visible
        // empty view is hidden.
        mWebViewCacheStartTime = System.currentTimeMillis();

        addActOfPageStarted();
        if (mIsShowNaLoading) {
            if (!TextUtils.isEmpty(loadingBgHex)) {
                H5Tools.getInstance().showLoading(this, loadingLayout, loadingBgHex, emptyView, webView, mIsShowImgLoading, mLoadingBgImgUrl);
            } else {
                H5Tools.getInstance().showLoading(this, loadingLayout, emptyView, webView, mIsShowImgLoading, mLoadingBgImgUrl);
            }
        } else {
            if (emptyView != null && emptyView.getVisibility() != View.GONE) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLoginSuccess(int loginType) {
        // Tells the page about the login, then acts by login type. Type 18 replays the pending
        // bridge command, 9 refreshes cookies at once and passes "1" to the page, 28 refreshes
        // cookies when a wrapper exists, and 52 goes to the host provider. Other types do nothing
        // more.
        bridgeEvent.payBridge.notifyLoginSuccess(getWebView());
        if (loginType == 18) {
            bridgeEvent.applyPendingCommand(this);
        } else if (loginType == 9) {
            AgentWebView.refreshCookieImmediately(this, getLoadUrl());
            bridgeEvent.payBridge.notifyLoginWithData(getWebView(), "1");
        } else if (loginType == 28) {
            if (mAgentWeb != null) {
                AgentWebView.refreshCookie(getLoadUrl());
            }
        } else if (loginType == 52) {
            ProtocolManager.getInstance().getHostProvider().handleLoginSuccess(this);
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Tells the page about the logout when the pay bridge exists, then removes the WebView's
        // cookies.
        if (bridgeEvent != null && bridgeEvent.payBridge != null) {
            bridgeEvent.payBridge.notifyLogoutToH5(getWebView());
        }
        if (webView != null) {
            webView.removeCookie(this);
        }
    }

    @Override
    public void onPause() {
        // Clears isResumed and sends the stay-duration event measured from the last onResume.
        super.onPause();
        isResumed = false;
        recordPageTime(false);
    }

    @Override
    public void onProgressChanged(int progress, String url) {
    }

    @Override
    public void onReceivedError(int errorCode, String description) {
        super.onReceivedError(errorCode, description);
        HadesStatsTracker.getInstance().reportStage(this, "loadFail");
    }

    // Recreates the WebView after its render process died; deferred to onResume when in background
    @Override
    public void onRenderProcessGone(WebView view) {
        HadesStatsTracker.getInstance().reportStageWithResume(this, "renderGone", isResumed);
        super.onRenderProcessGone(view);
        // Only the crash of the current WebView triggers a rebuild. The old WebView is destroyed
        // in both cases, but the new one is created now only while resumed.
        if (isWebViewRebuildEnabled() && webView.equals(view)) {
            String url = view.getUrl();
            recoverUrl = TextUtils.isEmpty(url) ? view.getOriginalUrl() : url;
            destroyWebView();
            if (isResumed) {
                HadesStatsTracker.getInstance().reportStage(this, "destroyAndRecreate");
                rebuildWebView();
                loadUrl(recoverUrl);
            } else {
                needRecreateWebView = true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        LogUtils2.d("分享", "-------------shareImageAction------onResume-onResume---isOpShared:" + isOpShared);
        super.onResume();
        isResumed = true;
        // A deferred rebuild is finished first. The new WebView is resumed and reloads recoverUrl,
        // or the normal page when no URL was saved.
        if (needRecreateWebView) {
            HadesStatsTracker.getInstance().reportStage(this, "destroyAndRecreate");
            needRecreateWebView = false;
            rebuildWebView();
            if (webView != null) {
                webView.onResume();
            }
            if (!TextUtils.isEmpty(recoverUrl)) {
                loadUrl(recoverUrl);
            } else {
                loadNormalPage();
            }
        }
        // After the rebuild check, a pending share callback fires, VIP pay page views are
        // reported, the reminder is checked and the page timer restarts.
        if (isOpShared && !TextUtils.isEmpty(shareCallbackActionId) && !TextUtils.isEmpty(shareCallbackFun)) {
            onJsCallback(shareCallbackActionId, shareCallbackFun, "");
        }
        if (jumpUrl != null && jumpUrl.contains("/san-home/vip_pay")) {
            BdStatisticsService.getInstance().sendEvent("6455", "act_id", 6455);
        }
        checkSignInRemind();
        recordPageTime(true);
    }

    @Override
    public void onSelectVoucher(String voucherId) {
        // Sends the chosen id to the page as {"voucher_id":"v1"}.
        JSONObject object = new JSONObject();
        object.put("voucher_id", voucherId);
        String result = object.toString();
        if (voucherCommand != null) {
            onJsCallback(voucherCommand.callbackActionId, voucherCommand.callbackFun, result);
        }
    }

    @Override
    public void onlineDebug(List<String> tagList) {
        ServiceRegistry.getInstance().getShelfManager().onlineDebug(this, tagList);
    }

    public void opShareNotify(boolean isOpShared) {
        LogUtils2.d("分享", "-------------shareImageAction-------opShareNotify---isOpShared:" + isOpShared);
        this.isOpShared = isOpShared;
    }

    @Override
    public void openCommunityVideoDetail(int position, int total, String listId, String listType, JSONObject item,
            JSONArray items, String from) {
        // A single item takes precedence over a list. The list path opens at the given position
        // with the list id, list type and total; an empty list opens nothing.
        if (item != null) {
            CommunityMixItemEntity entity = JSON.toJavaObject(item, CommunityMixItemEntity.class);
            if (entity != null) {
                ServiceRegistry.getInstance().getThemeManager().openItem(this, entity, from);
            }
        } else if (items != null) {
            List<CommunityMixItemEntity> list = JSON.parseArray(items.toJSONString(), CommunityMixItemEntity.class);
            if (list != null && !list.isEmpty()) {
                ServiceRegistry.getInstance().getThemeManager().openItemList(this, list, position, listId, listType, total, from);
            }
        }
    }

    public final void notifyTransPaySuccess(String type, String sn) {
        postPaySuccess(type, sn, null);
    }

    @Override
    public void payCancel(PaymentHost host) {
        // Cancel sets result code 2 and payFailed sets 1. Both clear the held pay service and post
        // the failure callback matching the order kind.
        isPaySuccess = false;
        if (host != null) {
            host.setResultCode(2);
        }
        ServiceHolder.getInstance().setService(null);
        if (isTradeOrder(host)) {
            postPayGoodsFailCallback(host);
        } else {
            postPayFailCallback(host);
        }
    }

    @Override
    public void payFailed(PaymentHost host) {
        if (host != null) {
            host.setResultCode(1);
        }
        ServiceHolder.getInstance().setService(null);
        // For coupon-supporting hosts with an order number, that number is shown in a toast before
        // the failure callback is posted.
        if (host != null && host.isSupportCoupon() && !TextUtils.isEmpty(host.getOrderNo())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), host.getOrderNo());
        }

        if (isTradeOrder(host)) {
            postPayGoodsFailCallback(host);
        } else {
            postPayFailCallback(host);
        }
    }

    @Override
    public void paySuccess(final PaymentHost host) {
        // isPaySuccess is set before the task is posted, so finish does not report a failed
        // payment for the from types it checks.
        isPaySuccess = true;
        TaskExecutor2.post(new VipOpenSuccessTask(this, host));
    }

    public final void postPaySuccess(String type, String sn, PaymentHost host) {
        TaskExecutor2.postDelayed(new PaySuccessRunnable(this, host, type, sn), 300);
    }

    /**
     * Recreates the WebView, its clients, the render process client, the touch listener and the
     * AgentWebView in the same roles as initViews, but through the factory, which also places and
     * binds the view. destroyWebView runs before this in both rebuild paths.
     */
    public final void rebuildWebView() {
        WebViewFactory rebuildConfig = createWebViewRebuildConfig();
        webView = rebuildConfig.createWebView(this);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CustomWebViewClient webViewClient = rebuildConfig.createClient();
        setWebClientListener(webViewClient);
        CustomChromeClient chromeClient = createChromeClient(mVideoIconStyle);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        setHadesWebViewRenderProcessClient();
        rebuildConfig.addToLayout(activityOnlineH5Layout, webView);
        setWebViewTouchListener();
        mAgentWeb = new AgentWebView(webView, webViewClient, chromeClient, false, isNewHadesFun());
        mAgentWeb.setWebFlow(this);
        mAgentWeb.setBridge2View(this);
        rebuildConfig.bind(webView, mAgentWeb);
    }

    @Override
    public void reOrder(PaymentHost host) {
        if (host != null && host instanceof TradeDetail) {
            ServiceRegistry.getInstance().getReaderManager().reOrder(this, host.getPayTokenValue(), host.getPriceText());
        }
    }

    public void receiveWebViewError(int errorCode, String description) {
    }

    @Override
    public void recordTimeOnPage(Map<String, Object> pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void retryNetworkAction() {
    }

    public void retryStatistic() {
        BdStatisticsService.getInstance().sendEvent("retry_onclick", "act_id", 5027, "page", 0);
    }

    public final void showRetainDialog(boolean fromBackPress, OnRefreshPageListener listener) {
        // Without a listener, a default RefreshPageListener carrying fromBackPress is built.
        OnRefreshPageListener refreshListener = listener == null ? new RefreshPageListener(this, fromBackPress) : listener;
        RetainDialogManager.getInstance().showRetainDialog(this, "normal", false, refreshListener);
    }

    public void setHadesWebViewRenderProcessClient() {
        // On Android 10 and later, watches the renderer with the configured heartbeat interval and
        // terminate-on-timeout setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.setWebViewRenderProcessClient(new WebViewRenderProcessClient2(WKConfig.getInstance().heartbeatIntervalMs, WKConfig.getInstance().webViewRendererTerminateIfTimeout));
        }
    }

    @Override
    public void setTitle(String currentTitle) {
        // Writes the title into every text view the header exposes, skipping nulls; a null array
        // changes nothing.
        TextView[] textViews = onlineH5TitleRoot.getTitleTextView();

        if (textViews != null) {
            for (TextView tv : textViews) {
                if (tv != null) {
                    tv.setText(currentTitle);
                }
            }
        }
    }

    @Override
    public void setTitleBarModel(boolean isDark, int naviClearType) {
        // Non-reader pages get the header style, with the status bar font color flag set to the
        // inverse of isDark, and VIP pages also hide the divider. The navi type is stored for
        // every page, and types 1 and 2 reset the header to transparent.
        super.setTitleBarModel(isDark, naviClearType);
        if (onlineH5TitleRoot != null && !isReadPage) {
            onlineH5TitleRoot.setTitleBarModel(isDark);
            if (isVipPage()) {
                onlineH5TitleRoot.hideLine();
            }
            if (isDark) {
                setStatusBarFontColor(false);
            } else {
                setStatusBarFontColor(true);
            }
        }
        this.mNaviClearTpye = naviClearType;
        if (onlineH5TitleRoot != null && (naviClearType == 1 || naviClearType == 2)) {
            onlineH5TitleRoot.setNaviType(naviClearType);
            onlineH5TitleRoot.setHeadAlpha0();
        }
    }

    @Override
    public void shareByClient() {
        openShareChannel();
    }

    @Override
    public void shareImageAction(String url, String actionId, String funName) {
        // The callback ids are stored for onResume, and the share itself runs in a posted task.
        shareCallbackActionId = actionId;
        shareCallbackFun = funName;
        LogUtils2.d("分享", "------shareImageAction回调");
        TaskExecutor2.post(new CommonHadesH5Activity$ShareTask(this, url));
    }

    @Override
    public void showCommonPopup(String type, String data) {
        // Only the "sendVoucher" type is handled; the page's data goes to the result callback.
        if ("sendVoucher".equals(type)) {
            ServiceRegistry.getInstance().getReaderManager().sendVoucher(this, new CommonHadesH5Activity$JsResultCallback(this, data));
        }
    }

    @Override
    public void showCompleteBtn() {
        // Reveals the complete button only when it is gone; an invisible or already visible button
        // is left as it is.
        if (completeButton != null && completeButton.getVisibility() == View.GONE) {
            completeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // On the sign-in page the header gets a temporary white background while the error view
        // shows, and onLoadFinish removes it.
        if (isNewSignInPage) {
            onlineH5TitleRoot.setHeaderTempWhiteBgShow(true);
        }

        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
    }

    @Override
    public void showGiveNewOldUserVoucherDialog(String from, boolean showNewVoucher) {
    }

    @Override
    public void showMaterialShareDialog(JSONObject jsonObject) {
    }

    @Override
    public void showNativeRightBtn(H5RequestCommand command) {
        // The header's right button is updated in a posted task.
        TaskExecutor2.post(new CommonHadesH5Activity$TitleUpdater(this, command));
    }

    @Override
    public void showRightShareIcon(H5RequestCommand command) {
        TaskExecutor2.post(new ApplyShareConfigTask(this, command));
    }

    @Override
    public void showVipWelfareDialog(H5RequestCommand command, String title, String content) {
        super.showVipWelfareDialog(command, title, content);
        showVipWelfareTip();
    }

    @Override
    public void showVoucherList(H5RequestCommand command) {
        // Keeps the command so onSelectVoucher can answer it.
        voucherCommand = command;
        super.showVoucherList(command);
    }

    @Override
    public void stopLoading() {
        LogUtils2.d("commonH5", "------stopLoading-------:isSanPage:" + isSanPage);
        // The loading layer is dismissed 100 ms later in a posted task.
        TaskExecutor2.postDelayed(new DismissLoadingTask(this), 100);
    }

    public final void reportVipHelpClick(String type, String url) {
        BdStatisticsService.getInstance().sendEvent("vip_help_click", "act_id", 5386, "type", type, "type1", url);
    }

    @Override
    public void toLinkImport(String url) {
        // Logged-out users go to login with type 5 and the link is not imported.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().gotoLogin(this, 5);
            return;
        }
        ServiceRegistry.getInstance().getDownloadManager().importLink(this, url);
    }

    @Override
    public void updateEltaTiaParams(final String eltaTiaJson) {
        // Parses the bar config and redraws the status, top and bottom bars. It then places the
        // WebView container, the empty view and the loading layout between the two bars and drops
        // the container's top margin. Parse and layout exceptions are swallowed.
        if (TextUtils.isEmpty(eltaTiaJson)) {
            return;
        }
        try {
            eltaTiaEntity = JSON.parseObject(eltaTiaJson, EltaTiaEntity.class);
            updateStatusBar();
            topEltaTia.removeAllViews();
            topEltaTia.renderTopView(eltaTiaEntity, eltaTiaListener);
            bottomEltaTia.removeAllViews();
            bottomEltaTia.renderBottomView(eltaTiaEntity, eltaTiaListener);
            RelativeLayout.LayoutParams activityLp = (RelativeLayout.LayoutParams) activityOnlineH5Layout.getLayoutParams();
            activityLp.setMargins(0, 0, 0, 0);
            activityLp.addRule(RelativeLayout.BELOW, R.id.easy_bar_top_bar_view);
            activityLp.addRule(RelativeLayout.ABOVE, R.id.easy_bar_bottom_bar_view);
            RelativeLayout.LayoutParams emptyLp = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
            emptyLp.addRule(RelativeLayout.BELOW, R.id.easy_bar_top_bar_view);
            emptyLp.addRule(RelativeLayout.ABOVE, R.id.easy_bar_bottom_bar_view);
            RelativeLayout.LayoutParams layoutLp = (RelativeLayout.LayoutParams) loadingLayout.getLayoutParams();
            layoutLp.addRule(RelativeLayout.BELOW, R.id.easy_bar_top_bar_view);
            layoutLp.addRule(RelativeLayout.ABOVE, R.id.easy_bar_bottom_bar_view);
        } catch (Exception ignore) {
        }
    }

    public final void showExchangeVipDialog() {
        // No dialog is created once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        ExchangeVipDialog dialog = new ExchangeVipDialog(this);
        dialog.setListener(new ExchangeVipDialogCallback(this));
        dialog.show();
    }

    public final void showReaderFooter() {
        // Makes the footer visible at once and fades it in from transparent to opaque over 200 ms.
        if (footerView == null) {
            return;
        }
        footerView.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(footerView, "alpha", 0.0f, 1.0f);
        animator.setDuration(200L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Adds a renewal overlay of the given type to the root, with a listener for that type.
     * dispatchKeyEvent removes it on back, and updateOnLiveStatus removes it when the membership
     * is live. Other types add nothing.
     */
    public final void showRenewalView(RenewalView.RenewalType type) {
        if (type == RenewalView.RenewalType.RENEWAL_TYPE_SERVICE) {
            renewalView = new RenewalView(this);
            renewalView.setRenewalType(RenewalView.RenewalType.RENEWAL_TYPE_SERVICE);
            onlineH5Root.addView(renewalView);
            renewalView.setListener(new RenewalServiceListener(this));
        } else if (type == RenewalView.RenewalType.RENEWAL_TYPE_VIP) {
            renewalView = new RenewalView(this);
            renewalView.setRenewalType(RenewalView.RenewalType.RENEWAL_TYPE_VIP);
            onlineH5Root.addView(renewalView);
            renewalView.setListener(new RenewalVipListener(this));
        } else if (type == RenewalView.RenewalType.RENEWAL_TYPE_MOBILE) {
            renewalView = new RenewalView(this);
            renewalView.setRenewalType(RenewalView.RenewalType.RENEWAL_TYPE_MOBILE);
            onlineH5Root.addView(renewalView);
            renewalView.setListener(new RenewalMobileListener(this));
        }
    }

    public final void focusWebView() {
        // The keyboard opens 100 ms after the focus request, posted on the WebView.
        if (webView != null) {
            webView.requestFocus();
            webView.postDelayed(this::showKeyboard, 100);
        }
    }

    // Shows the subject tip dialog once, when no last question has been recorded yet
    public final boolean showSubjectTipIfNeeded() {
        // Returns true only when the dialog was shown, which makes dispatchKeyEvent consume that
        // back press. The stored flag and the cleared field keep the dialog from showing again.
        if (shouldShowSubjectTip) {
            String lastTitle = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getString("tikuLastQuestionTitle", null);
            String lastUrl = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getString("tikuLastQuestionUrl", null);
            if (lastTitle == null && lastUrl == null && !PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("subject_tip_window_show", false)) {
                new SubjectTipDialog(this, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog).show();
                PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).putBoolean("subject_tip_window_show", true);
                shouldShowSubjectTip = false;
                return true;
            }
        }
        return false;
    }

    /**
     * Set while the page itself shows the offline state, so a retry is left to the page.
     */
    public boolean handleNetError;

    /**
     * Returns handleNetError as set through setHandleNetError.
     */
    public boolean isNeedH5Handle() {
        return handleNetError;
    }

    public void setHandleNetError(boolean handleNetError) {
        this.handleNetError = handleNetError;
    }

    public AgentWebView getAgentWeb() {
        return mAgentWeb;
    }

    public void finishPage() {
        finish();
    }

    /**
     * The membership is live again: any renewal prompt over the page is taken down.
     */
    public void updateOnLiveStatus() {
        if (renewalView != null && onlineH5Root != null) {
            onlineH5Root.removeView(renewalView);
            renewalView = null;
        }
    }

    public int softKeyboardHeight;

    public void reportMenuClick(int type, String url) { shareClickStatis(type, url); }
    public void refreshPrivilege() { ServiceRegistry.getInstance().getShelfManager().refreshAfterVipOpened(); }
    /**
     * True when the page was opened from the format conversion entry; the host is not used.
     */
    public boolean isWenkuFileConvertTicketOpenVipSuccessFromFinish(PaymentHost host) { return getFromType() == FROM_TYPE_TOOL_AGGREGATION_FORMAT_CONVERSION; }
    public void openVipSuccessWhenFinish(PaymentHost host) { setResult(Activity.RESULT_OK); finishPage(); }
    /**
     * The docId argument, or an empty string when it is absent.
     */
    public String getStringOrBlank() { return getArg("docId", ""); }

    /**
     * Shows the success toast and posts the success callback, passing priceText and payToken as
     * its type and sn arguments.
     */
    public void showSucessToastAndJsCallBack(String priceText, String payToken, PaymentHost host) {
        WenkuToast.show("开通成功");
        postPaySuccess(priceText, payToken, host);
    }
    /**
     * File types, right button flag and touch tracking state, written and read through the static
     * accessors below.
     */
    public String[] acceptTypes;
    public boolean needRightButton;
    public float touchStartX;
    public float touchStartY;
    public boolean touchLocked;

    /**
     * Static accessors that take the activity explicitly and expose its private methods and fields
     * to other classes.
     */
    public static void hideReaderFooter(CommonHadesH5Activity activity) { activity.hideReaderFooter(); }
    public static WindowInsets handleWindowInsets(CommonHadesH5Activity activity, View v, WindowInsets insets) { return activity.handleWindowInsets(v, insets); }
    public static WebView getWebView(CommonHadesH5Activity activity) { return activity.webView; }
    public static boolean handleSubjectHomeBack(CommonHadesH5Activity activity) { return activity.showSubjectTipIfNeeded(); }
    public static boolean interceptBackClick(CommonHadesH5Activity activity) { return activity.handleWebBack(); }
    public static void handleVipRecallExit(CommonHadesH5Activity activity, boolean fromBackPress, OnRefreshPageListener listener) { activity.showRetainDialog(fromBackPress, listener); }
    public static void shareStatistic(CommonHadesH5Activity activity, int type, String channel) { activity.shareClickStatis(type, channel); }
    public static void setMoreDialog(CommonHadesH5Activity activity, MenuMoreDialog dialog) { activity.moreMenuDialog = dialog; }
    public static void handleRightTextClick(CommonHadesH5Activity activity) { activity.handleTitleRightClick(); }
    public static void setFontLevel(CommonHadesH5Activity activity, int level) { activity.readerFontSize = level; }
    public static void setNeedButton(CommonHadesH5Activity activity, boolean needButton) { activity.needRightButton = needButton; }
    public static boolean isNeedButton(CommonHadesH5Activity activity) { return activity.needRightButton; }
    public static void setRightTitleCallback(CommonHadesH5Activity activity, String callback) { activity.rightClickCallbackFun = callback; }
    public static void setRightTitleType(CommonHadesH5Activity activity, int type) { activity.titleRightClickType = type; }
    public static void setBackgroundAlpha(CommonHadesH5Activity activity, Activity target, float alpha) { activity.setWindowAlpha(target, alpha); }
    public static void setAcceptTypes(CommonHadesH5Activity activity, String[] types) { activity.acceptTypes = types; }
    public static String[] getAcceptTypes(CommonHadesH5Activity activity) { return activity.acceptTypes; }
    public static void setFilePathCallback(CommonHadesH5Activity activity, ValueCallback<Uri[]> callback) { activity.filePathCallback = callback; }
    public static float getTouchStartX(CommonHadesH5Activity activity) { return activity.touchStartX; }
    public static float getTouchStartY(CommonHadesH5Activity activity) { return activity.touchStartY; }
    public static void setTouchStartX(CommonHadesH5Activity activity, float x) { activity.touchStartX = x; }
    public static void setTouchStartY(CommonHadesH5Activity activity, float y) { activity.touchStartY = y; }
    public static boolean isTouchLocked(CommonHadesH5Activity activity) { return activity.touchLocked; }
    public static void setTouchLocked(CommonHadesH5Activity activity, boolean locked) { activity.touchLocked = locked; }
    public static boolean isInScrollArea(CommonHadesH5Activity activity, float y) { return activity.isTouchInsideElement(y); }
    /**
     * All four return the current WebView's parent and need a non-null WebView.
     */
    public static ViewParent getTouchParentOnLock(CommonHadesH5Activity activity) { return activity.webView.getParent(); }
    public static ViewParent getTouchParentOnHold(CommonHadesH5Activity activity) { return activity.webView.getParent(); }
    public static ViewParent getTouchParentOnVerticalMove(CommonHadesH5Activity activity) { return activity.webView.getParent(); }
    public static ViewParent getTouchParentOutsideArea(CommonHadesH5Activity activity) { return activity.webView.getParent(); }
}
