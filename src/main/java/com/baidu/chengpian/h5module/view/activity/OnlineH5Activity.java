/*
 * Runs a search results screen. It reads the keyword and routing extras from the launching intent,
 * builds a search URL from the filter head and the filter fields, and loads that URL into an
 * embedded web view, using an unzipped local copy of the page when one exists. Two sets of native
 * filter panels exist: an older head with one body, and a newer head with three bodies.
 * WKConfig.isSearchWithSort picks which set is used, and the chosen panels write their selections
 * back into fields that buildSearchUrl and appendFilterParams read on the next search. The web
 * page reports back through overridden bridge methods such as element positions, JS events, book
 * opens and payment results, and registered dispatcher events push icon and VIP updates. Lifecycle
 * methods add up visible time and send statistics events, and the static and call* helpers at the
 * end let separate listener and task classes reach this activity's state and methods.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.HadesBaseActivity;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.h5module.model.bean.OnlineTabBean;
import com.baidu.chengpian.h5module.model.bean.SearchHistoryBean;
import com.baidu.chengpian.h5module.presenter.SearchFilterBodyDataManager;
import com.baidu.chengpian.h5module.view.widget.MenuMoreDialog;
import com.baidu.chengpian.h5module.view.widget.OnlineH5FootprintFloatButton;
import com.baidu.chengpian.h5module.view.widget.OnlineSearch;
import com.baidu.chengpian.h5module.view.widget.OpSkinView;
import com.baidu.chengpian.h5module.view.widget.RenewalView;
import com.baidu.chengpian.h5module.view.widget.SearchFeedbackView;
import com.baidu.chengpian.h5module.view.widget.SearchFilterBody;
import com.baidu.chengpian.h5module.view.widget.SearchFilterBodyNew;
import com.baidu.chengpian.h5module.view.widget.SearchFilterHead;
import com.baidu.chengpian.h5module.view.widget.SearchFilterHeadNew;
import com.baidu.chengpian.h5module.view.widget.SearchResultGuideView;
import com.baidu.chengpian.h5module.view.widget.SubjectTipDialog;
import com.baidu.chengpian.h5servicecomponent.component.WKHWebChromeClient;
import com.baidu.chengpian.h5servicecomponent.component.WKHWebView;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.paywizardservicecomponent.payment.PaymentPattern;
import com.baidu.chengpian.paywizardservicecomponent.trade.Trade;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;
import com.baidu.chengpian.uniformcomponent.model.BravoRioH5ParamEntity;
import com.baidu.chengpian.uniformcomponent.model.BravoRioTransEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SearchHotRecommendWordEntity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SignInReminderManager;

import app.config3.ApiConfig;
import app.config3.PageTracker;
import cashier.ParamHandler;
import cashier.PayDispatcher;
import app.util5.ActivityStackManager;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import app.h5.H5Navigator;
import app.h5.HtmlLoadManager;
import app.h5.SearchFeedbackLoader;
import app.h5.TabConfigLoader;
import app.request4.HomepageEntryRequest;
import app.promo.SearchHotWordCache;
import app.httpclient.HttpClientManager2;
import app.hybrid.HybridCacheManager;
import app.config4.ResourceRegistry;
import payment.PaymentHost;
import app.pay2.ServiceHolder;
import stats2.ProtocolManager;
import app.search.history.SearchHistoryManager;
import app.search.callback.SlidTabDataListener;
import app.account.ServiceRegistry;
import app.share5.ShareManager;
import app.api2.UpdateTaskRequest;
import app.stat2.StatisticsApi;
import app.payment.params.TradeDetail;
import app.web.CustomChromeClient;
import app.web.CustomWebViewClient;
import util3.PositionRange;

import component.toolkit.utils.AppUtils;
import component.toolkit.utils.FileUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

import service.web.system.AgentWebView;

/**
 * 搜索页面
 */
public class OnlineH5Activity extends HadesBaseActivity implements SlidTabDataListener,
        PayDispatcher,
        ILoginListener,
        EventHandler {

    /**
     * Intent extra keys read in getExtraData. KEYWORD is also read again in onNewIntent when the
     * activity is reused.
     */
    public static final String FROM_PAGE = "from_page";
    public static final String KEYWORD = "keyword";
    public static final String FROM = "from";
    public static final String OD = "od";
    public static final String VIP_PAGE_SOURCE = "vipPageSource";
    public static final String KEYDIALOG = "dialogData";
    public static final String KEYWORD_HINT = "keyword_hint";
    public static final String ONLY_SEARCH = "onlysearch";
    public static final String STATISTICS_TYPE = "statisticsType";
    /**
     * 统计类型 默认是0
     */
    public int statisticsType = 0;
    /**
     * 当前文档od
     */
    public int odIndex = -1;
    /**
     * 栏目类型
     */
    public int lmIndex = 0;

    //排序配置
    public String sortType = "0";

    /**
     * 文档格式配置
     */
    public String fileType = "0";

    /**
     * 文档页数配置
     */
    public String pageType = "0";

    /**
     * Set to false at the start of onNewIntent. No other code in this class sets it.
     */
    public boolean newIntentPending = false;
    /**
     * 点击搜索结果后置为true，回到本页时用于提示
     */
    public boolean needHistoryTip = false;

    /**
     * loadUrl sets this after every load, whether from the local copy or the network. When
     * WKConfig.isFsMode is on, onResume uses it to reload data library data only after a results
     * page has been loaded at least once.
     */
    public boolean hasLoadedUrl = false;

    /**
     * Wraps hadesWebView with the custom web and chrome clients. Network loads, javascript: calls
     * and the timeout handler go through this wrapper, while the cached HTML path in loadUrl calls
     * hadesWebView directly.
     */
    public AgentWebView agentWebView; // h5

    /**
     * Built in code rather than inflated, added to contentLayout at full size in initViews, and
     * torn down by H5Tools in onDestroy.
     */
    public HadesWebview hadesWebView; // h5

    /**
     * The current query. buildSearchUrl URL-encodes it, resetSearch sets it to an empty string,
     * and onNewIntent replaces it from the new intent.
     */
    public String keyword;
    public String keywordHint;
    /**
     * The URL from the launching intent, read from the "url" extra and then from "openurl" if that
     * is empty. It decides isTikuUrl, and exitAfterPayment reloads it. It is not the URL that
     * buildSearchUrl produces.
     */
    public String url;

    /**
     * 根据URL判断是否为题库搜索结果页
     */
    public boolean isTikuUrl;

    /**
     * True only when isTikuUrl is set and the stored "subject_tip_window_show" flag is still
     * false. tryShowSubjectTip sets it to false after it shows the dialog.
     */
    public boolean showSubjectTip;

    /**
     * Parent of renewalView while one is attached. The back key removes renewalView from this
     * layout and nulls the field.
     */
    public RelativeLayout rootLayout;
    public OnlineSearch searchView;
    public RenewalView renewalView;

    /**
     * Applies cached filter tab configuration and then fetches it from the server, both calls made
     * in initViews.
     */
    public TabConfigLoader viewInitHelper;

    /**
     * The older filter head. Its od index, URL path and VIP filter state feed buildSearchUrl,
     * runSearch and openBook. After runSearch only one of filterHead and filterHeadNew is visible,
     * chosen by isSearchWithSort.
     */
    public SearchFilterHead filterHead;
    public SearchFilterHeadNew filterHeadNew;
    public SearchFilterBody filterBody;
    /**
     * Panels of the newer filter head. bindFilterListeners tags them as body types 1, 2 and 3, the
     * same numbers toggleFilterBody switches on.
     */
    public SearchFilterBodyNew sortStyleBody;
    public SearchFilterBodyNew docStyleBody;
    public SearchFilterBodyNew docPageNumBody;

    /**
     * Created by startGuideTimer only when feedbackView reports that it is inside its available
     * time.
     */
    public SearchFeedbackLoader guideTrigger;
    public RelativeLayout contentLayout;

    public MenuMoreDialog menuDialog;
    public View emptyView;

    public RelativeLayout loadingLayout;

    /**
     * Dimming layer shown behind open filter panels. setFeedbackVisible shows it at half alpha or
     * hides it at zero alpha.
     */
    public View shadowBg;
    public SearchFeedbackView feedbackView;
    public OpSkinView opSkinView;

    /**
     * The last non-empty query the page pushed through addQuery. A null or empty push keeps the
     * previous value.
     */
    public String query;
    /**
     * 进入当前页面的od参数
     */
    public String odParam;

    /**
     * 是否fromReadPage
     */
    public boolean fromReadPage;
    /**
     * Read from the launch intent's serializable extra, and cleared in finish.
     */
    public CommonDialogEntity.DataEntity dialogData;
    /**
     * Launch extra. When it equals "1" and a keyword is present, initViews puts the keyword in the
     * box and searches at once, then returns early.
     */
    public String onlySearch;
    //统计用的na_url_param
    public String naUrlParam;
    /**
     * Vertical ranges reported by the page through getElementPositionList. isInPositionRange
     * multiplies them by screen density before comparing them with a touch position.
     */
    public List<PositionRange> positionRanges; //元素在webview中的区域列表

    /**
     * 来源页面标识
     */
    public String fromPage;
    /**
     * Start of the current visible period, set in getExtraData and in onResume. While it is 0,
     * onPause and reportUseTime do nothing.
     */
    public long resumeTime;
    /**
     * Milliseconds that onPause adds up over every visible period. It is reset in getExtraData and
     * sent as seconds by reportUseTime.
     */
    public long totalUseTime;
    /**
     * Counts retries in retryVipRefresh. It goes 0, 1, 2 and returns to 0 once the retries stop.
     */
    public int retryCount = 0;
    /**
     * Launch extra, appended to the search URL as vipPageSource when it is non-empty.
     */
    public String vipPageSource;
    public SearchResultGuideView guideView;

    /**
     * searchStartTime is set by runSearch, exitAfterPayment and setSearchStartTime. onLoadFinish
     * reports pageLoadEndTime minus searchStartTime only while searchStartTime is non-zero, then
     * sets both to zero so a later load is not counted twice.
     */
    public long searchStartTime, pageLoadEndTime; // search_start_core与hybrid回调的时间差

    /**
     * Launch extra "from". The value "diversion" makes isDiversionSearch true unless skipDiversion
     * is set.
     */
    public String fromSource;

    /**
     * dismissGuideWindow dismisses and nulls this only while it is showing. If it exists but is
     * hidden, it is left in place.
     */
    public GuideWindow guideWindow2;
    /**
     * Set by loadUrl. getSearchStartTime returns it and then sets it to 0.
     */
    public long searchStartStamp; // 搜索开始时间，精确到毫秒数

    /**
     * Read once from preferences in initViews and not changed elsewhere in this class. It decides
     * the isVip URL parameter and gates the delayed toast task in onLoadFinish.
     */
    public boolean isVip;

    /**
     * Floating button that updateExclusiveRect uses as the post queue for ExclusiveRectTask.
     */
    public OnlineH5FootprintFloatButton historyFloatButton;
    public String inputWord = "";
    //为true时不按分流搜索
    public boolean skipDiversion = false;
    public boolean isFirstLoad = true;
    /**
     * When true, isExecuteDispatch returns false for every touch. Outside classes change it
     * through setDisableDispatch.
     */
    public boolean disableDispatch = false;

    /**
     * These listener objects keep a reference to this activity and are created by the field
     * initializers, so they already exist when initViews attaches them to the views.
     */
    public OnlineSearch.LoadUrlListener loadUrlListener = new SearchQueryListener(this);
    public SearchFilterHeadNew.FilterHeadClickListener filterHeadNewClickListener = new FilterHeadSelectListener(this);
    public SearchFilterHead.FilterHeadClickListener filterHeadClickListener = new FilterHeadClickHandler(this);
    public SearchFilterBody.SearchFilterBodyListener filterBodyListener = new FilterBodyListener(this);
    public SearchFilterBodyNew.SearchFilterBodyNewListener filterBodyNewListener = new FilterItemSelectListener(this);
    public View.OnTouchListener searchEditTouchListener = new SearchEditTouchListener(this);
    public View.OnClickListener emptyViewClickListener = new EmptyViewClickListener(this);

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_online_h5;
    }

    /**
     * Reads keyword, keywordHint, onlySearch and fromReadPage, so getExtraData must have filled
     * them before this runs.
     */
    @Override
    public void initViews() {
        super.initViews();
        isVip = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("is_vip", false);
        viewInitHelper = new TabConfigLoader(this);
        feedbackView = (SearchFeedbackView) findViewById(R.id.search_feedback_view);
        rootLayout = (RelativeLayout) findViewById(R.id.online_h5_root);
        searchView = (OnlineSearch) findViewById(R.id.online_search);
        contentLayout = (RelativeLayout) findViewById(R.id.activity_online_h5_layout);

        shadowBg = findViewById(R.id.view_shadow_bg);
        filterHead = (SearchFilterHead) findViewById(R.id.search_filter_head);
        filterHeadNew = (SearchFilterHeadNew) findViewById(R.id.search_filter_head_new);
        // Applies the cached tab configuration first, then requests a fresh copy from the server.
        viewInitHelper.loadFromCache();
        viewInitHelper.fetchFromServer();

        filterBody = (SearchFilterBody) findViewById(R.id.search_filter_body);

        sortStyleBody = (SearchFilterBodyNew) findViewById(R.id.search_filter_body_sort_style);
        docStyleBody = (SearchFilterBodyNew) findViewById(R.id.search_filter_body_doc_style);
        docPageNumBody = (SearchFilterBodyNew) findViewById(R.id.search_filter_body_doc_page_num);
        // Must come after the three findViewById calls above, because bindFilterListeners calls
        // setListener on each of those panels.
        bindFilterListeners();

        // Sort-style options are requested asynchronously, and SortStyleListListener receives the
        // reply.
        SearchFilterBodyDataManager.getInstance().requestSortStyleList(new SortStyleListListener(this));


        emptyView = findViewById(R.id.activity_online_h5_empty_view);
        loadingLayout = (RelativeLayout) findViewById(
                R.id.loadingLayout);

        opSkinView = (OpSkinView) findViewById(R.id.op_skin_view);
        if (opSkinView != null) {
            opSkinView.setFromPage("OnlineH5Activity");
        }

        emptyView.setOnClickListener(emptyViewClickListener);
        guideView = (SearchResultGuideView) findViewById(R.id.search_result_guide_view);
        // 小米Pad不开启硬件加速
        if (!"Xiaomi_MI PAD".equalsIgnoreCase(Build.MODEL)) {
            // Hardware acceleration is turned on for the window on every device except the one
            // model matched against Build.MODEL above.
            getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        hadesWebView = new HadesWebview(this);
        hadesWebView.setVerticalScrollBarEnabled(true);
        hadesWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Attaches the hide click listeners to all four filter panels. This needs the panel fields
        // assigned above.
        bindFilterClicks();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        hadesWebView.setLayoutParams(params);
        contentLayout.addView(hadesWebView);

        // Touch events on the web view go to ScrollTouchListener. isExecuteDispatch and
        // isInPositionRange work from touch positions in the same way.
        hadesWebView.setOnTouchListener(new ScrollTouchListener(this));

        CustomWebViewClient client = new CustomWebViewClient();
        bindTitleListener(client);
        // Network loads and JS calls in this class go through agentWebView. The title listener
        // must be set on the client before the client is handed over here.
        agentWebView = new AgentWebView(hadesWebView, client, new CustomChromeClient());

        // 初始化webview
        agentWebView.setWebFlow(this);
        agentWebView.setBridge2View(this);

        //在此处开启进度条显示。
        WKHWebChromeClient.setInnerProgress(95);
        // Fade-in entrance. finish uses the matching fade-out pair.
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.fade_in_short,
                com.baidu.chengpian.uniformcomponent.R.anim.none);
        searchView.setVisibility(View.VISIBLE);

        searchView.setUnderLineVisibility(View.GONE);


        filterHead.setListener(filterHeadClickListener);
        filterHeadNew.setListener(filterHeadNewClickListener);

        searchView.setLoadUrlListener(loadUrlListener);

        searchView.h5SearchEditTextInside.setOnTouchListener(searchEditTouchListener);


        searchView.h5SearchOperateText.setOnClickListener(new SearchClickListener(this));

        searchView.backImage.setOnClickListener(new CloseClickListener(this));

        historyFloatButton = (OnlineH5FootprintFloatButton) findViewById(R.id.history_float_button);

        // Registers for login callbacks. onDestroy removes the registration.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);

        // A hint from the intent replaces the edit text hint and sets the action text.
        if (!TextUtils.isEmpty(keywordHint)) {
            searchView.h5SearchEditTextInside.setHint(keywordHint);
            searchView.h5SearchOperateText.setText("搜索");
        }
        // With no keyword, every filter head and panel is hidden, the input box is shown with
        // history and hot words, voice input is hidden, and the keyboard is raised after 400 ms.
        if (keyword == null || keyword.isEmpty()) {
            filterHead.setVisibility(View.GONE);
            filterHeadNew.setVisibility(View.GONE);
            filterBody.setVisibility(View.GONE);

            sortStyleBody.setVisibility(View.GONE);
            docStyleBody.setVisibility(View.GONE);
            docPageNumBody.setVisibility(View.GONE);
            // 延迟处理输入法
            TaskExecutor2.postDelayed(new ShowInputMethodRunnable(this), 400L);
            showSearchInput(null);
            //获取本地历史记录，热词
            searchView.getHistoryAndHotSearchData();

            searchView.h5SearchVoiceInputInside.setVisibility(View.GONE);
        } else {
            // This branch returns early. On this path the yTag lookup, the five event handler
            // registrations, clipboard detection and startGuideTimer below are all skipped.
            if ("1".equals(onlySearch)) {
                searchView.h5SearchEditTextInside.setText(keyword);
                runSearch();
                return;
            } else {
                // fromReadPage is handed to the search view once and then cleared, so a later
                // search does not reuse it.
                searchView.isFromReadPage = fromReadPage;
                fromReadPage = false;
                showSearchInput(keyword);
                // 延迟处理输入法
                TaskExecutor2.postDelayed(new ShowSoftInputDelayedRunnable(this), 400L);
            }
        }

        // The yTag is used once. It is looked up and then set to null, unless zeroCount is 2, in
        // which case it is kept.
        if (!TextUtils.isEmpty(WKConfig.getInstance().yTag) && WKConfig.getInstance().zeroCount != 2) {
            searchView.getSimpleDocInfo(WKConfig.getInstance().yTag);
            WKConfig.getInstance().yTag = null;//设置为空

        }

        // Registers for event types 54, 55, 107, 134 and 172, which onEvent handles. onDestroy
        // removes the same five.
        EventDispatcher.getInstance().addEventHandler(54, this);
        EventDispatcher.getInstance().addEventHandler(55, this);
        EventDispatcher.getInstance().addEventHandler(107, this);
        EventDispatcher.getInstance().addEventHandler(134, this);
        EventDispatcher.getInstance().addEventHandler(172, this);
        // The clipboard is checked only when no keyword arrived with the intent.
        if (TextUtils.isEmpty(keyword)) {
            if (searchView != null) {
                searchView.detectClipboardContent(this);//关键词为空时才检测剪贴板
            }
        }
        startGuideTimer();
    }

    /**
     * Does nothing when no view has focus, when the input method service is missing, or when the
     * focused view has no window token.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        if (v != null) {
            IBinder iBinder = v.getWindowToken();
            if (imm != null && iBinder != null) {
                imm.hideSoftInputFromWindow(iBinder, 0);
            }
        }
    }

    /**
     * Called on every key event and from onDestroy on tiku pages.
     */
    private void dismissGuideWindow() {
        if (guideWindow2 != null && guideWindow2.isWindowShow()) {
            guideWindow2.dismiss();
            guideWindow2 = null;
        }
    }

    private void bindTitleListener(CustomWebViewClient client) {
        client.setTitleListener(new WebViewTitleHandler(this));
    }

    /**
     * Sends the retry click statistic. callRetryStatistic lets outside classes trigger it.
     */
    private void retryStatistic() {
        BdStatisticsService.getInstance().sendEvent("retry_onclick",
                "act_id", 5027,
                "page", 0,
                "search_small_flow", 0);
    }

    /**
     * Every key event first dismisses the guide window. For the back key, only the down event can
     * be consumed, and the checks run in order: hide the voice view, show the subject tip on a
     * tiku page, then remove renewalView. The first one that applies returns true. Up events and
     * all other keys go to the base class.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int keyAction = event.getAction();
        dismissGuideWindow();

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyAction == KeyEvent.ACTION_DOWN) {
                if (searchView.speakSearchViewInside != null && searchView.speakSearchViewInside
                        .getVisibility() == View.VISIBLE) {
                    searchView.speakSearchViewInside.setVisibility(View.GONE);
                    return true;
                }
                if (isTikuUrl && tryShowSubjectTip()) {
                    return true;
                }
                if (renewalView != null) {
                    rootLayout.removeView(renewalView);
                    renewalView = null;
                    return true;
                }
            }
            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Also sets odIndex to op as a side effect. Example in old filter mode: keyword "a b", op 2,
     * lmIndex 0, not VIP, no extras, not a diversion search gives base + path +
     * "query=a%20b&od=2&lm=0&isVip=0&bdi=0&searchType=0". With isPreloadUrl the base is the local
     * scheme plus the unzipped version plus the host, instead of sanHomeUrl.
     */
    public final String buildSearchUrl(int op, boolean isPreloadUrl) {
        odIndex = op;
        StringBuilder searchUrlBuilder = new StringBuilder();
        if (isPreloadUrl) {
            String mAppVer = HybridCacheManager.getInstance().getUnzippedVersion("25024");
            searchUrlBuilder.append(ResourceRegistry.baseScheme + mAppVer + ResourceRegistry.host + "/");
        } else {
            searchUrlBuilder.append(ApiConfig.ApiEndpoints.sanHomeUrl);
        }

        String searchUrl = "";
        // In sort mode the server-sent path from filterHead is ignored, and searchListPath is
        // always used.
        if (!WKConfig.getInstance().isSearchWithSort() && filterHead != null)
            searchUrl = filterHead.getUrlPath();

        if (!TextUtils.isEmpty(searchUrl)) { //用服务器动态下发的searchpath
            searchUrlBuilder.append(searchUrl);
        } else {
            searchUrlBuilder.append(ApiConfig.ApiEndpoints.searchListPath);
        }
        searchUrlBuilder.append("query=").append(Uri.encode(keyword)).append("&od=")
                .append(op);

        //追加筛选参数
        appendFilterParams(searchUrlBuilder);

        // fr=vip is added only when fromPage is "vip_channel". It sits between the filter
        // parameters and isVip, which changes the substring that onLoadFinish looks for.
        if (!TextUtils.isEmpty(fromPage) && "vip_channel".equals(fromPage)) {
            searchUrlBuilder.append("&fr=" + "vip");
        }

        int vip;
        if (isVip) {
            vip = 1;
        } else {
            vip = 0;
        }
        searchUrlBuilder.append("&isVip=").append(vip);

        // bdi is 1 when the package named here is installed on the device, otherwise 0.
        int bdi = AppUtils.isApplicationAvilible(this, "com.baidu.searchbox") ? 1 : 0;
        searchUrlBuilder.append("&bdi=").append(bdi);

        if (!TextUtils.isEmpty(vipPageSource)) {
            searchUrlBuilder.append("&vipPageSource=").append(vipPageSource);
        }
        //可能存在wap渠道从输入查询链接过来，此时可能需要区分来源
        if (!TextUtils.isEmpty(WKConfig.getInstance().formatName) && WKConfig.getInstance().formatName.contains("wap")) {
            // "wap" is checked first, so a formatName that contains both substrings is reported as
            // wap. A formatName containing neither adds no ubcFrom.
            searchUrlBuilder.append("&ubcFrom=").append("wap");
        } else if (!TextUtils.isEmpty(WKConfig.getInstance().formatName)
                && WKConfig.getInstance().formatName.contains("wkSmallApp")) {
            searchUrlBuilder.append("&ubcFrom=").append("swan");
        }

        // searchType is always appended, as 1 for a diversion search and 0 otherwise.
        searchUrlBuilder.append("&searchType=").append(isDiversionSearch() ? "1" : "0");
        return searchUrlBuilder.toString();
    }

    public final void hideFeedbackView() {
        if (null != feedbackView) {
            feedbackView.hide();
        }
    }


    /**
     * 隐藏所有打开的搜索筛选内容窗
     */
    public final void hideAllFilterBodies() {
        // Hides each of the three newer panels that is visible and turns the shadow off for each
        // one. Hidden panels are left alone.
        if (sortStyleBody.getVisibility() == View.VISIBLE) {
            setFeedbackVisible(false);
            sortStyleBody.hideSearchFilterBody();
        }
        if (docStyleBody.getVisibility() == View.VISIBLE) {
            setFeedbackVisible(false);
            docStyleBody.hideSearchFilterBody();
        }
        if (docPageNumBody.getVisibility() == View.VISIBLE) {
            setFeedbackVisible(false);
            docPageNumBody.hideSearchFilterBody();
        }
    }

    /**
     * 小悬浮窗SP是否存在本地
     */
    public final boolean isFirstFloatShown() {
        // True once onResume has stored the first-shown flag for the floating panel.
        return PrefsStore.getInstance().getBoolean("key_search_result_history_float_button_first_shown", false);
    }

    /**
     * Diversion applies only when fromSource is exactly "diversion" and skipDiversion has not been
     * set through setSkipDiversion.
     */
    public final boolean isDiversionSearch() {
        return !skipDiversion && "diversion".equals(fromSource);
    }

    /**
     * 触摸位置是否在范围内
     */
    public final boolean isInPositionRange(float mDownRowY) {
        // Each range is scaled by density and truncated to int, and the comparison is strict on
        // both ends. Example: range 100 to 200 at density 3 covers 300 to 600, so y 450 matches
        // and y 300 does not. A null or empty list gives false.
        if (null != positionRanges && positionRanges.size() > 0) {
            for (int i = 0; i < positionRanges.size(); i++) {
                PositionRange positionRange = positionRanges.get(i);
                if (null != positionRange) {
                    float top = positionRange.start;
                    float bottom = positionRange.end;
                    float density = DeviceUtils2.getDisplayMetrics2(this).density;
                    if (mDownRowY > (int) (top * density) && mDownRowY < (int) (bottom * density)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 触发资料库数据加载。
     */
    public final void triggerLibLoad() {
        fetchLibData();
    }

    /**
     * 未拿到VIP标记时最多重试2次
     */
    public final void retryVipRefresh() {
        // Up to two delayed retries. On the first call without the VIP flag the count goes to 1,
        // on the second it goes to 2, each posting DocListView after 500 ms. The third call, or
        // any call with the flag set, resets the count and shows the panel only if the first-shown
        // flag is stored.
        boolean vip = WKConfig.getInstance().isVip();
        if (!vip && retryCount < 2) {
            retryCount++;
            TaskExecutor2.postDelayed(new DocListView(this), 500L);
        } else {
            retryCount = 0;
            if (isFirstFloatShown()) {
                refreshVipState(vip, false);
            }
        }
    }

    /**
     * 提交色带请求
     */
    public final void submitVipRequest() {
        // Sends the HomepageEntryRequest parameters, and DocListCallback receives the response.
        HomepageEntryRequest request = new HomepageEntryRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.buildParams(), new DocListCallback(this));
    }

    @Override
    public void answerUpdate(String relativePosition, String mEndTime) {
        super.answerUpdate(relativePosition, mEndTime);

    }

    /**
     * 执行搜索请求
     */
    public final void runSearch() {
        // Hides the suggestion list before loading, so results replace the suggestions.
        searchView.suggestRecyclerView.setVisibility(View.GONE);
        // 根据当前的tab对应的od值，去搜索

        String searchUrl = buildSearchUrl(filterHead.getmOdIndex(), false);
        // In sort mode the URL is rebuilt with op 0, which also sets odIndex back to 0. The first
        // build, made with the filter head's index, has already run and set odIndex once.
        if (WKConfig.getInstance().isSearchWithSort()) {
            filterHeadNew.setVisibility(View.VISIBLE);
            filterHead.setVisibility(View.GONE);
            searchUrl = buildSearchUrl(0, false);
        } else {
            filterHead.setVisibility(View.VISIBLE);
            filterHeadNew.setVisibility(View.GONE);
            if (filterHead.isVipFilter()) {
                // wl=3 is added after searchType, at the very end of the URL, and only in old
                // filter mode when the VIP filter is on.
                searchUrl += "&wl=3";
            }
        }
        searchView.h5SearchClearWordLayout.setVisibility(View.GONE);
        searchView.h5SearchVoiceInputInside.setVisibility(View.VISIBLE);
        // saveSearchHistory ignores an empty keyword, so empty searches are not stored.
        saveSearchHistory(keyword);

        searchStartTime = System.currentTimeMillis(); // <--开启计时

        // The URL goes through HttpClientManager2.resolveUrl before loading, and the same is done
        // in exitAfterPayment.
        searchUrl = HttpClientManager2.getInstance().resolveUrl(searchUrl);
        loadUrl(searchUrl);


        // Besides logging search_start, this may advance the sign-in search task through
        // reportSearchTask.
        recordSearchStart(keyword);

        //加载资料库数据
        loadDataLibData();
        // mHeaderType is the value set in getExtraData, 102, unless the base class changes it.
        HtmlLoadManager.getInstance().startLoadPage(mHeaderType);

        //上报搜索类型
        reportQueryType();

        // naUrlParam holds the raw keyword, not URL-encoded. The statistics events sent from
        // onResume, onPause and openBook read it.
        naUrlParam = "query=" + keyword;
        PageTracker.logPageInfo("6316搜索页-加载2");

        BdStatisticsService.getInstance().sendEvent("search_start_core",
                "act_id", 6316,
                "na_url", "search",
                "na_url_param", naUrlParam,
                "na_refer", PageTracker.searchUpperPage,
                "na_refer_param", PageTracker.searchUpperParams,
                "step", PageTracker.stepLength,
                "action", "show",
                "query", keyword,
                "visit_id", PageTracker.visitId,
                "search_small_flow", 0);
        onSearchHook();
    }

    /**
     * Empty. It is also reachable through triggerOnSearchHook.
     */
    public final void onSearchHook() {
    }

    /**
     * 加载搜索结果页，有本地hybrid缓存时优先使用缓存
     */
    public final void loadUrl(String url) {

        // Base class notification, sent before any load path is chosen.
        notifyStartLoadUrl();

        searchStartStamp = System.currentTimeMillis();

        String mAppVer = HybridCacheManager.getInstance().getUnzippedVersion("25024");
        // Local copy path. When the URL starts with "<sanHomeUrl>", that prefix is swapped for
        // "<scheme><version><host>/" and the result is used only as the base URL. The page HTML
        // itself is read from files/hybrid_cache/<version>/index.html, so the query reaches the
        // page only through that base URL. This path needs autoSaveEnabled and a non-empty
        // version.
        if (WKConfig.autoSaveEnabled && !TextUtils.isEmpty(mAppVer)) {
            try {
                String newPreloadUrl = ResourceRegistry.baseScheme + mAppVer + ResourceRegistry.host + "/";
                newPreloadUrl = url.replace(ApiConfig.ApiEndpoints.sanHomeUrl, newPreloadUrl);

                File loadFile = new File(this.getFilesDir(), "hybrid_cache" + File.separator + mAppVer + "/index.html");
                if (loadFile.exists() && loadFile.isFile()) {
                    String data = FileUtils.readFile(loadFile);
                    hadesWebView.loadDataWithBaseURL(newPreloadUrl, data, null, "utf-8", null);
                } else {
                    agentWebView.loadUrl(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
                agentWebView.loadUrl(url);
            }
        } else {
            agentWebView.loadUrl(url);
        }
        // Set whichever path ran, including the fallback paths.
        hasLoadedUrl = true;

        if (null != searchView) {
            searchView.updateSearchTaskProgress(keyword);
        }
    }

    /**
     * 处理Js事件
     */
    public final void handleJsEvent(boolean handled, int eventType) {
        // eventType selects the action, and handled means something different for each type. For
        // 9, handled hides the ads. For 97 and 116, true reloads history and hot words, while
        // false opens the VIP pay page with a different source and request code, 117 or 122. Type
        // 18 applies the pending bridge command, 28 refreshes cookies, and 85 hides the cashier
        // button. Any other type is ignored.
        if (eventType == 18) {
            bridgeEvent.applyPendingCommand(this);
        } else if (eventType == 9) {
            bridgeEvent.payBridge.notifyLoginWithData(getWebView(), "1");
            if (searchView != null) {
                searchView.showOrHideAds(!handled);
            }
        } else if (eventType == 28) {
            if (agentWebView != null) {
                refreshCookies();
            }
        } else if (eventType == 85) {
            if (agentWebView != null) {
                agentWebView.loadUrl("javascript:window.hideVipCashierDialogBtn();");
            }
        } else if (eventType == 97) {
            if (null != searchView) {
                if (handled) {//vip
                    searchView.getHistoryAndHotSearchData();
                } else {
                    //不是VIP，跳转VIP页面
                    String url = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=search_middle_vipcard";
                    ServiceRegistry.getInstance().getSettingsManager().openH5Page(this, "捣谷VIP", url, 117, false);
                }
            }
        } else if (eventType == 116) {
            if (null != searchView) {
                if (handled) {//vip
                    searchView.getHistoryAndHotSearchData();
                } else {
                    // 进行跳转VIP
                    String url = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=search_middle_folder_vipcard";
                    ServiceRegistry.getInstance().getSettingsManager().openH5Page(this, "捣谷VIP", url, 122, false);
                }
            }
        }
    }

    /**
     * <p>Summary: 同步sessionID Cookie</p>
     */
    public final void refreshCookies() {
        // Runs only when PageTracker.searchPage is non-empty. The same sessionID cookie is built
        // for two domains, and each one is written into both the AgentWebView and the WKHWebView
        // cookie stores.
        if (!TextUtils.isEmpty(PageTracker.searchPage)) {
            Cookie cookie = new Cookie
                    .Builder()
                    .name("sessionID")
                    .value(PageTracker.searchPage)
                    .domain("baidu.com")
                    .build();

            Cookie cookies_internal = new Cookie
                    .Builder()
                    .name("sessionID")
                    .value(PageTracker.searchPage)
                    .domain("baidu-int.com")
                    .build();
            AgentWebView.refreshCookie(cookie.toString());
            AgentWebView.refreshCookie(cookies_internal.toString());
            WKHWebView.refreshCookieField(cookie.toString());
            WKHWebView.refreshCookieField(cookies_internal.toString());
        }

    }

    /**
     * 点击重置Search.
     */
    public final void resetSearch() {
        // Resets the filter UI of whichever mode is active, then sets lmIndex, sortType, fileType
        // and pageType to their defaults and empties keyword. A buildSearchUrl call after this
        // sends an empty query until keyword is set again.
        if (WKConfig.getInstance().isSearchWithSort()) {
            filterHeadNew.resetFilterHeaderUI();
            sortStyleBody.restFilterBodySelected();
            docStyleBody.restFilterBodySelected();
            docPageNumBody.restFilterBodySelected();
            hideAllFilterBodies();
        } else {
            if (filterBody.getVisibility() == View.VISIBLE) {
                setFeedbackVisible(false);
                filterBody.hideSearchFilterBody();
                filterHead.setFilterPatternColor(com.baidu.chengpian.uniformcomponent.R.color.color_222222);

            }
            //默认选中综合排序和全部栏目
            filterBody.resetBodyState(true);
            filterHead.resetPatternDrawable();
        }
        lmIndex = 0;
        sortType = "0";
        fileType = "0";
        pageType = "0";
        keyword = "";

    }

    /**
     * Sends event 8019 for a diversion search and 8018 otherwise, both carrying the current
     * keyword.
     */
    public final void reportQueryType() {
        if (isDiversionSearch()) {
            // 分流搜索
            BdStatisticsService.getInstance().sendEvent("8019",
                    "act_id", "8019",
                    "query", keyword);
        } else {
            // 全网搜索
            BdStatisticsService.getInstance().sendEvent("8018",
                    "act_id", "8018",
                    "query", keyword);
        }
    }


    /**
     * Body types 1, 2 and 3 tie each panel to the type numbers that toggleFilterBody and
     * setFilterTabIndex take.
     */
    public final void bindFilterListeners() {
        filterBody.setListener(filterBodyListener);

        sortStyleBody.setListener(filterBodyNewListener);
        docStyleBody.setListener(filterBodyNewListener);
        docPageNumBody.setListener(filterBodyNewListener);

        sortStyleBody.setBodyType(1);
        docStyleBody.setBodyType(2);
        docPageNumBody.setBodyType(3);
    }

    /**
     * Each panel gets its own hide listener, set on the panel view itself rather than on its
     * items.
     */
    public final void bindFilterClicks() {
        filterBody.setOnClickListener(new FilterBodyHideClickListener(this));
        sortStyleBody.setOnClickListener(new SecondFilterHideClickListener(this));
        docStyleBody.setOnClickListener(new ThirdFilterHideClickListener(this));
        docPageNumBody.setOnClickListener(new FourthFilterHideClickListener(this));
    }

    /**
     * The parameter hides the isVip field. The value is posted to ShowPanelTask and the field is
     * not changed.
     */
    public final void refreshVipState(boolean isVip, boolean needAnim) {
        TaskExecutor2.post(new ShowPanelTask(this, isVip, needAnim));
    }

    public final void scheduleOpSkinUpdate() {
    }

    /**
     * 切换筛选内容窗的显示、隐藏
     */
    public final void toggleFilterBody(int type) {

        // Toggles only the panel for the given type: if it is visible it is hidden with the shadow
        // off, otherwise it is shown with the shadow on. Opening one panel here does not close the
        // others. Types outside 1 to 3 do nothing.
        if (type == 1) {
            if (sortStyleBody.getVisibility() == View.VISIBLE) {
                setFeedbackVisible(false);
                sortStyleBody.hideSearchFilterBody();
            } else {
                setFeedbackVisible(true);
                sortStyleBody.setVisibility(View.VISIBLE);
                sortStyleBody.showSearchFilterBody();
            }
        } else if (type == 2) {
            if (docStyleBody.getVisibility() == View.VISIBLE) {
                setFeedbackVisible(false);
                docStyleBody.hideSearchFilterBody();
            } else {
                setFeedbackVisible(true);
                docStyleBody.setVisibility(View.VISIBLE);
                docStyleBody.showSearchFilterBody();
            }
        } else if (type == 3) {
            if (docPageNumBody.getVisibility() == View.VISIBLE) {
                setFeedbackVisible(false);
                docPageNumBody.hideSearchFilterBody();
            } else {
                setFeedbackVisible(true);
                docPageNumBody.setVisibility(View.VISIBLE);
                docPageNumBody.showSearchFilterBody();
            }
        }

    }

    /**
     * 显示搜索界面的输入框
     */
    public final void showSearchInput(String initialWord) {

        // A null or empty initialWord leaves the box text as it is. Otherwise the text is set and
        // the cursor goes to its end, so for "abc" the selection is 3.
        emptyView.setVisibility(View.GONE);

        searchView.suggestRecyclerView.setVisibility(View.VISIBLE);
        openSearchSugAssistant();
        if (initialWord != null && !initialWord.isEmpty()) {
            searchView.h5SearchEditTextInside.setText(initialWord);
            searchView.h5SearchEditTextInside
                    .setSelection(initialWord.length());
        }
        searchView.h5SearchEditTextInside.setCursorVisible(true);
        searchView.h5SearchEditTextInside.requestFocus();
    }

    /**
     * 设置搜索面板阴影部分的显示/隐藏
     *
     * @param visible 显示/隐藏
     */
    public final void setFeedbackVisible(boolean visible) {
        // Visibility and alpha change together, so hiding sets alpha 0 and showing restores 0.5.
        shadowBg.setVisibility(visible ? View.VISIBLE : View.GONE);
        shadowBg.setAlpha(visible ? 0.5f : 0);
    }

    @Override
    public void addQuery(String mQuery) {
        // Only non-empty queries overwrite the stored one.
        if (mQuery != null && !mQuery.isEmpty()) {
            this.query = mQuery;
        }
    }

    /**
     * 更新Filter对应的Tab栏
     */
    @Override
    public void addSlidTabData(List<OnlineTabBean.ItemData> result) {

        // Passes the current odIndex, which is -1 until a URL is built or setFilterHeadIndex runs.
        // A non-empty od extra from the launch intent then picks the tab. Otherwise fromPage
        // "vip_channel" picks tab "5".
        if (filterHead != null && result != null) {
            filterHead.addSlidTabData(result, odIndex);
            if (!TextUtils.isEmpty(odParam)) {
                filterHead.changeTab(odParam);
            } else if (!TextUtils.isEmpty(fromPage) && "vip_channel".equals(fromPage)) {
                //从Vip模块点过来的
                filterHead.changeTab("5");
            }
        }
    }

    /**
     * 记录搜索开始
     */
    public final void recordSearchStart(String keyword) {
        // Order: sign-in task reporting first, then the two search_start logs.
        reportSearchTask(keyword);
        // 加入log
        StatisticsApi.logEventId("search_start", R.string.stat_search_start);
        BdStatisticsService.getInstance().sendEvent("search_start", "act_id", 5164,
                "keyword", keyword, "type", statisticsType, "search_small_flow", 0);
    }

    /**
     * <p>Summary: 计算总时间</p>
     */
    public final void reportUseTime() {
        // Converts the total to seconds. Example: 12500 ms is sent as 12.5. onDestroy calls this
        // after the last onPause has added its period.
        if (resumeTime == 0) return;

        double durationSecond = totalUseTime * 1.0 / 1000;
        BdStatisticsService.getInstance().sendEvent("search_use_time",
                "act_id", 6295,
                "duration", durationSecond);
    }

    @Override
    public void callBall() {
        super.callBall();

        // Builds the assistant entity with setQuery and opens the assistant directly. openBravoRio
        // differs: it uses setSearchQuery and only shows the entry.
        EditText editText = searchView.h5SearchEditTextInside;
        String mSearchQuery = null;
        // The query is trimmed, or left null when the edit text or its text is null.
        // openBravoRio reads it the same way.
        if (null != editText && null != editText.getText()) {
            mSearchQuery = searchView.h5SearchEditTextInside.getText().toString().trim();
        }
        BravoRioH5ParamEntity entity = new BravoRioH5ParamEntity.BravoRioH5ParamEntityBuilder()
                .setFrom("search_result")
                .setQuery(mSearchQuery)
                .build();
        ServiceRegistry.getInstance().getShelfManager().openBravoRio(this, entity);
    }

    @Override
    public void cancelOrder(PaymentHost receipt) {
        // The callback task is posted after 10 ms, and only when the web view exists, url is
        // non-empty, and the receipt has a non-empty user id.
        if (null != hadesWebView && !TextUtils.isEmpty(url) && null != receipt) {
            String userId = receipt.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                TaskExecutor2.postDelayed(new CancelOrderCallbackTask(this, userId), 10L);
            }
        }

    }

    @Override
    public String getModuleId() {
        return "25024";
    }

    @Override
    public Context getContext() {
        return OnlineH5Activity.this;
    }

    @Override
    public WebView getWebView() {
        return hadesWebView;
    }

    @Override
    public String getLoadUrl() {
        // Builds with op 0, so calling it also sets odIndex to 0.
        return buildSearchUrl(0, false);
    }


    /**
     * 根据活动热词获取跳转链接
     */
    public String getVipDocCardKeyWordHint(String hintName) {
        // Returns null for an empty hint or when no hot words are cached. Otherwise it scans every
        // activity word, and when several match the hint, the last one with a non-empty jump URL
        // wins. No match gives null.
        String configName = null;
        if (!TextUtils.isEmpty(hintName)) {
            SearchHotWordCache cache = new SearchHotWordCache();
            SearchHotRecommendWordEntity.DataEntity dataEntity = cache.getCachedHotWords();
            if (null != dataEntity) {
                List<SearchHotRecommendWordEntity.WordEntity> activityWords = dataEntity.mActivityWords;
                if (null != activityWords && activityWords.size() > 0) {
                    for (SearchHotRecommendWordEntity.WordEntity entity : activityWords) {
                        if (null != entity && null != entity.mWord) {
                            if (entity.mWord.equals(hintName)) {
                                if (!TextUtils.isEmpty(entity.mJumpUrl)) {
                                    configName = entity.mJumpUrl;
                                }
                            }
                        }
                    }
                }
            } else {
                return null;
            }
        }
        return configName;
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // The base stop runs first, then the loading layout is dismissed against emptyView.
        H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
    }


    @Override
    public boolean sureExitBeforeTodo() {
        // While the voice view is showing, it is closed and false is returned. Otherwise the base
        // class decides.
        if (searchView != null && searchView.iSspeakSearchViewVisable()) {
            searchView.dismissVoiceView();
            return false;
        } else {
            return super.sureExitBeforeTodo();
        }


    }

    /**
     * 打开搜索结果，记录点击统计
     */
    @Override
    public void openBook(H5RequestCommand command) {
        // Rapid repeat taps are dropped before any statistics or navigation happen.
        if (ClickUtils3.isRapidTap()) {
            return;
        }
        // The local odIndex hides the field. A VIP filter on tab 0 is reported as type 5 in
        // statistics only, and the field keeps its value.
        int odIndex = filterHead.getmOdIndex();
        if (filterHead.isVipFilter() && odIndex == 0) {
            odIndex = 5;
        }
        // Finishes the top activity only if its class matches the host's default finish class.
        ActivityStackManager.getInstance().finishTopIfMatches(
                ProtocolManager.getInstance().getHostProvider().getDefaultFinishActivityClass());
        BdStatisticsService.getInstance().sendEvent("search_h5_item_click", "act_id",
                5807, "type", odIndex, "title", filterHead.getTitle(),
                "search_small_flow", 0);
        //6317用户点击结果
        BdStatisticsService.getInstance().sendEvent("search_h5_item_click_core",
                "act_id", 6317,
                "na_url", "search",
                "na_url_param", naUrlParam,
                "na_refer", PageTracker.searchUpperPage,
                "na_refer_param", PageTracker.searchUpperParams,
                "step", PageTracker.stepLength,
                "action", "jump",
                "doc_id", command.docID,
                "index", command.position,
                "query", keyword,
                "visit_id", PageTracker.visitId,
                "type", odIndex,
                "search_small_flow", 0);
        // onResume reads this to decide whether to show the floating panel for the first time.
        needHistoryTip = true;
        super.openBook(command);
    }

    @Override
    public void paySuccess(PaymentHost receipt) {
        // Always passes -1, so in the exitAfterPayment branches the result == 1 checks are false
        // for this caller.
        exitAfterPayment(-1);
    }

    @Override
    public void payFailed(PaymentHost receipt) {
        // Clears the held payment service and shows the order number as a toast when the receipt
        // carries one.
        ServiceHolder.getInstance().setService(null);
        if (receipt != null && !TextUtils.isEmpty(receipt.getOrderNo())) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), receipt.getOrderNo());
        }
    }

    @Override
    public void payCancel(PaymentHost d) {
        ServiceHolder.getInstance().setService(null);
    }

    @Override
    public boolean onInterceptPayment() {
        return false;
    }

    /**
     * 记录搜索关键字
     * keyword 搜索关键字
     */
    public final void saveSearchHistory(String keyword) {
        // Time is stored in whole seconds: 12345678 ms becomes "12345". The keyword-to-time map
        // goes to cloud sync, and the same bean is saved to local history.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        SearchHistoryBean history = new SearchHistoryBean();
        history.mKeyword = keyword;
        history.mTime = String.valueOf(System.currentTimeMillis() / 1000);
        history.mCloudSync = 0;
        history.mSource = "na";

        Map<String, String> data = new HashMap<>();
        data.put(history.mKeyword, history.mTime);
        ServiceRegistry.getInstance().getShelfManager().syncSearchHistory(data, new HistoryRecordCallback(this, history));
        SearchHistoryManager.getInstance().saveHistory(history);
    }

    @Override
    public void dispatch(PaymentHost receipt, Trade trade, PaymentPattern type, ParamHandler params) {
    }

    /**
     * 登录用户第二次搜索时上报签到搜索任务
     */
    public final void reportSearchTask(String keyword) {
        // Runs only for a logged-in user with a sign-in task and a count below 2. Each search adds
        // 1 to the count. The call that brings it to 2 sends the update request if the task is not
        // yet signed today. After that the count stays at 2 and no more requests are sent.
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()
                && SignInReminderManager.getInstance().signInTask != null
                && SignInReminderManager.getInstance().taskCount < 2) {
            SignInReminderManager.getInstance().taskCount++;
            if (SignInReminderManager.getInstance().taskCount == 2
                    && !SignInReminderManager.getInstance().isSignedToday("key_signin_search_twice_task")) {
                JSONObject params = new JSONObject();
                if (!TextUtils.isEmpty(keyword)) {
                    params.put("querys", keyword);
                }
                UpdateTaskRequest request = new UpdateTaskRequest("9", params.toJSONString());
                HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new SignInSearchCallback(this));
            }
        }
    }

    @Override
    public void finish() {
        // The input method is hidden before super.finish, and the fade-out transition is set after
        // it.
        ShareManager.getInstance().clearHandler();
        if (searchView != null) {
            searchView.hideInputMethod();
        }
        dialogData = null;
        super.finish();
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.fade_out_short);

    }

    @Override
    public void reOrder(PaymentHost receipt) {
        // Only TradeDetail receipts are reordered. Other receipt types do nothing.
        if (receipt != null && receipt instanceof TradeDetail) {
            ServiceRegistry.getInstance().getReaderManager().reorder(this, receipt.getPayTokenValue(), receipt.getPriceText());
        }
    }

    /**
     * 支付完成，退出
     */
    public final void exitAfterPayment(int result) {
        // titleRightPageType 1 handles this case first and resets the type to 0. Result 1 reloads
        // the launch URL with timing restarted. Any other result opens the VIP center, or the VIP
        // pay page when no center is cached, and finishes. The from-type branches below then never
        // run.
        if (titleRightPageType == 1) {
            //刷新H5界面
            titleRightPageType = 0;
            if (result == 1) {
                searchStartTime = System.currentTimeMillis(); // <--开启计时
                loadUrl(HttpClientManager2.getInstance().resolveUrl(url));
            } else {
                if (ServiceRegistry.getInstance().getCacheManager().hasVipCenter()) {
                    H5Navigator.startH5(this, ServiceRegistry.getInstance().getCacheManager().getVipCenterTitle(), ServiceRegistry.getInstance().getCacheManager().getVipCenterUrl());
                } else {
                    H5Navigator.startCommonH5DarkTitle(this, "我的VIP", false, ApiConfig.ApiEndpoints.vipPayPageUrl, true);
                }
                finish();
            }
            return;
        }

        // From type 1 sends Event(43, 1) and finishes. Type 2 returns RESULT_OK to the caller. Any
        // other type opens a VIP page chosen by the result and then finishes.
        if (getFromType() == 1) {
            try {
                Event event = new Event(43, 1);
                EventDispatcher.getInstance().sendEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        } else if (getFromType() == 2) {
            setResult(RESULT_OK);
            finish();
        } else {
            if (result == 1) {
                H5Navigator.startCommonH5DarkTitle(this, "捣谷VIP", false, ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=voucher_vip", true);
            } else {
                if (ServiceRegistry.getInstance().getCacheManager().hasVipCenter()) {
                    H5Navigator.startH5(this, ServiceRegistry.getInstance().getCacheManager().getVipCenterTitle(), ServiceRegistry.getInstance().getCacheManager().getVipCenterUrl());
                } else {
                    H5Navigator.startCommonH5DarkTitle(this, "我的VIP", false, ApiConfig.ApiEndpoints.vipPayPageUrl, true);
                }
            }
            finish();
        }
    }


    @Override
    public String getSearchStartTime() {
        // Returns the value and resets it, so a second call before the next loadUrl returns "0".
        String time = String.valueOf(searchStartStamp);
        searchStartStamp = 0;
        return time;
    }


    /**
     * 拉取文档数据
     */
    public void fetchOnlineData() {
        // Hands CloseViewTask to TaskExecutor2.execute. loadDataLibData calls this for logged-in
        // users.
        TaskExecutor2.execute(new CloseViewTask(OnlineH5Activity.this));
    }

    @Override
    public void showNativeRightBtn(H5RequestCommand command) {
    }

    /**
     * 反馈搜索结果
     */
    @Override
    public void showFeedBackDialog() {
        // The feedback view is shown with the current keyword after the base dialog call.
        super.showFeedBackDialog();
        if (null != feedbackView) {
            feedbackView.show(keyword);
        }
    }


    /**
     * 元素在webview中的区域列表。
     */
    @Override
    public void getElementPositionList(JSONArray elementPositions) {
        // A null or empty array keeps the previous ranges. Otherwise the list is created if
        // needed, cleared and refilled. Any exception is swallowed, leaving the ranges parsed
        // before the failure.
        super.getElementPositionList(elementPositions);
        try {
            if (null != elementPositions && elementPositions.size() > 0) {
                if (null == positionRanges) {
                    positionRanges = new ArrayList<>();
                }
                positionRanges.clear();
                for (int i = 0; i < elementPositions.size(); i++) {
                    JSONObject value = elementPositions.getJSONObject(i);
                    int top = value.getInteger("top");
                    int bottom = value.getInteger("bottom");
                    PositionRange positionRange = new PositionRange(top, bottom);
                    positionRanges.add(positionRange);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * init extra data.
     *
     * @param intent
     */
    @Override
    public void getExtraData(Intent intent) {
        // The timing and mHeaderType are set before the base getExtraData runs. totalUseTime
        // starts again from 0 for each new launch.
        resumeTime = System.currentTimeMillis(); // 首次进入加载计时
        totalUseTime = 0L; //首次进入需清空
        mHeaderType = 102;
        super.getExtraData(intent);
        url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("openurl");
        }
        statisticsType = intent.getIntExtra(STATISTICS_TYPE, 0);
        fromPage = intent.getStringExtra(FROM_PAGE);
        keyword = intent.getStringExtra(KEYWORD);
        fromReadPage = intent.getBooleanExtra("isFromReadPage", false);
        odParam = intent.getStringExtra(OD);
        onlySearch = intent.getStringExtra(ONLY_SEARCH);
        keywordHint = intent.getStringExtra(KEYWORD_HINT);
        fromSource = intent.getStringExtra(FROM);
        vipPageSource = intent.getStringExtra(VIP_PAGE_SOURCE);
        dialogData = (CommonDialogEntity.DataEntity) intent.getSerializableExtra(KEYDIALOG);

        //判断是否打开题库搜索结果提示气泡
        if (!TextUtils.isEmpty(url)) {
            // A launch URL that contains paperListPath marks a tiku page. The subject tip is
            // allowed only while the stored shown flag is false.
            isTikuUrl = url.contains(ApiConfig.ApiEndpoints.paperListPath);
            if (isTikuUrl) {
                showSubjectTip = !PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext())
                        .getBoolean("subject_tip_window_show", false);
            }
        }

    }

    private boolean tryShowSubjectTip() {
        // Shows the tip at most once. It is skipped when a last question title or URL is stored,
        // or when the stored flag is already set. On showing, the flag is committed and
        // showSubjectTip is cleared.
        if (showSubjectTip) {
            String lastQuestionTitle = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext())
                    .getString("tikuLastQuestionTitle", null);
            String lastQuestionUrl = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext())
                    .getString("tikuLastQuestionUrl", null);
            if (lastQuestionTitle != null || lastQuestionUrl != null) {
                return false;
            }
            if (PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("subject_tip_window_show", false)) {
                return false;
            }
            SubjectTipDialog dialog = new SubjectTipDialog(OnlineH5Activity.this, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
            dialog.show();
            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext())
                    .commitBoolean("subject_tip_window_show", true);
            showSubjectTip = false;
            return true;
        }
        return false;
    }

    public final void startGuideTimer() {
        // Only starts the feedback load when feedbackView exists and reports that it is in its
        // available time.
        if (feedbackView != null && feedbackView.checkedIsInAvailableTime()) {
            guideTrigger = new SearchFeedbackLoader();
            guideTrigger.loadSearchFeedback(new SearchFeedbackCallback(this));
        }
    }

    @Override
    public void onJsCallback(String key, String data, String callbackId) {
        // The bridge may call this off the UI thread, so EvaluateJsTask is always run on the UI
        // thread.
        runOnUiThread(new EvaluateJsTask(this, key, data, callbackId));
    }

    @Override
    public void onLoginSuccess(int loginPattern) {
        // After login, the VIP status is checked and VipCheckCallback receives it together with
        // the login pattern.
        ServiceRegistry.getInstance().getCacheManager().checkVipStatus(new VipCheckCallback(this, loginPattern));
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onLoadStart(String url) {
        // Each page load shows the loading layout and then refreshes the assistant entry with the
        // current box text.
        H5Tools.getInstance().showLoading(this, loadingLayout, emptyView, hadesWebView);
        openBravoRio();
    }

    @Override
    public void goToIndex(String originUrl, String statisticsUrl) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Clears the current search page reference, unregisters the five event types and the login
        // listener, and destroys both web view layers. It reports use time last.
        super.onDestroy();

        WKConfig.getInstance().currentSearchPage = null;//置空

        EventDispatcher.getInstance().removeEventHandler(54, this);
        EventDispatcher.getInstance().removeEventHandler(55, this);
        EventDispatcher.getInstance().removeEventHandler(107, this);
        EventDispatcher.getInstance().removeEventHandler(134, this);
        EventDispatcher.getInstance().removeEventHandler(172, this);
        if (null != agentWebView) {
            agentWebView.destroy();
        }
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        if (isTikuUrl) {
            dismissGuideWindow();
        }
        if (menuDialog != null) {
            menuDialog.dismiss();
            menuDialog = null;
        }
        ShareManager.getInstance().clearHandler();

        H5Tools.getInstance().destroyWebView(hadesWebView, contentLayout);

        reportUseTime();
    }

    @Override
    public void onEvent(Event event) {
        // Type 54 expects a String icon key. Type 55 expects a list of exactly one element. Type
        // 107 hides the cashier button. Types 134 and 172 recheck VIP status. Other data shapes
        // are ignored.
        int type = event.getType();
        if (type == 54) {
            if (event.getData() != null && event.getData() instanceof String) {
                updateIconJs((String) event.getData());
            }
        } else if (type == 55) {
            List data = (List) event.getData();
            if (data != null && data.size() > 0 && data.size() == 1) {
                updateIconJs(data.get(0).toString());
            }
        } else if (type == 107) {
            if (agentWebView != null) {
                agentWebView.loadUrl("javascript:window.hideVipCashierDialogBtn();");
            }
        } else if (type == 134 || type == 172) {
            ServiceRegistry.getInstance().getCacheManager().checkVipStatus(new HistoryHotSearchCallback(this));
        }
    }

    @Override
    public void onProgressChanged(int newProgress, String url) {

    }

    @Override
    public void onResume() {
        // The tracker step is increased before the page event is sent, and the upper page is set
        // only after it, so the event carries the previous upper page.
        super.onResume();
        if (hadesWebView != null) {
            hadesWebView.onResume();
        }
        resumeTime = System.currentTimeMillis();//开始计时
        opSkinView.updateView(false);

        PageTracker.backupUpperPage();
        PageTracker.stepLength++;
        PageTracker.logPageInfo("6315搜索页");
        BdStatisticsService.getInstance().sendEvent("search_page_core",
                "act_id", 6315,
                "na_url", "search",
                "na_url_param", naUrlParam,
                "na_refer", PageTracker.searchUpperPage,
                "na_refer_param", PageTracker.searchUpperParams,
                "step", PageTracker.stepLength,
                "action", "show",
                "visit_id", PageTracker.visitId,
                "search_small_flow", 0);

        PageTracker.setUpperPage("search", naUrlParam);

        if (null != hadesWebView) {
            // Tells the page that the user came back, using a javascript: URL on the raw web view.
            hadesWebView.loadUrl("javascript:window.backFromDetailPage()");
        }

        //小悬浮窗刷新逻辑
        if (WKConfig.getInstance().isFsMode) {
            // The first return after a result click, while the first-shown flag is unset, stores
            // the flag and shows the panel with animation. Later returns only reload data library
            // data once a URL has been loaded.
            if (needHistoryTip && !PrefsStore.getInstance().getBoolean("key_search_result_history_float_button_first_shown", false)) {
                needHistoryTip = false;
                PrefsStore.getInstance().commitBoolean("key_search_result_history_float_button_first_shown", true);
                refreshVipState(true, true);
            } else if (hasLoadedUrl) {
                //从详情页返回时刷新资料库数据
                loadDataLibData();
            }
        }
        // The guide check is delayed by 500 ms or 3500 ms, depending on whether the skin view is
        // showing.
        scheduleGuideCheck();
        scheduleOpSkinUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds this visible period to totalUseTime before hiding the feedback view.
        if (resumeTime == 0) return;

        totalUseTime += System.currentTimeMillis() - resumeTime;
        hideFeedbackView();
        PageTracker.setUpperPage("search", naUrlParam);
    }

    @Override
    public void onStop() {
        // Any exception thrown by the base onStop is caught and dropped.
        try {
            super.onStop();
        } catch (Exception e) {
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This flag is cleared before the intent is examined, on every path through this method.
        newIntentPending = false;
        try {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    String source = uri.getScheme();
                    String host = uri.getHost();
                    String path = uri.getPath();
                    // A matching deep link only records its logpoint and returns. A missing or
                    // non-numeric type makes parseInt throw NumberFormatException, which is
                    // caught, and the intent then goes on to keyword handling.
                    if ("bdchengpian".equals(source) && "wk_sh".equals(host) &&
                            "/operation".equals(path) &&
                            Integer.parseInt(uri.getQueryParameter("type")) == 178) {
                        String key = uri.getQueryParameter("logpoint");
                        BdStatisticsService.getInstance().trackAction(key);
                        return;
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Views are assigned in initViews, so until then the keyword in the new intent is ignored.
        if (emptyView == null || searchView == null) {
            return;
        }
        this.keyword = intent.getStringExtra(KEYWORD);
        fromReadPage = intent.getBooleanExtra("isFromReadPage", false);
        // A new keyword is searched at once. Otherwise the keyword is emptied and the history view
        // is shown with a focused, empty box and the keyboard raised after 200 ms.
        if (!TextUtils.isEmpty(keyword)) {
            searchView.h5SearchEditTextInside.setText(keyword);
            searchView.isFromReadPage = fromReadPage;
            fromReadPage = false;
            runSearch();
        } else {
            this.keyword = "";
            emptyView.setVisibility(View.GONE);
            //显示本地历史记录
            searchView.getHistoryAndHotSearchData();
            searchView.suggestRecyclerView.setVisibility(View.VISIBLE);
            searchView.h5SearchEditTextInside.setText("");
            searchView.h5SearchEditTextInside.setCursorVisible(true);
            searchView.h5SearchEditTextInside.requestFocus();
            // 延迟处理输入法
            TaskExecutor2.postDelayed(new ShowSoftInputRunnable(this), 200L);
        }
    }

    @Override
    public void showSearchResultGuide(String guideDescContent) {
    }

    @Override
    public boolean needStrictMode() {
        return true;
    }

    /**
     * 文档助手
     */
    public final void openBravoRio() {
        // A null edit text or null text gives a null search query.
        EditText editText = searchView.h5SearchEditTextInside;
        String mSearchQuery = null;
        if (null != editText && null != editText.getText()) {
            mSearchQuery = searchView.h5SearchEditTextInside.getText().toString().trim();
        }
        BravoRioH5ParamEntity entity = new BravoRioH5ParamEntity
                .BravoRioH5ParamEntityBuilder()
                .setFrom("search_result")
                .setSearchQuery(mSearchQuery)
                .build();
        ServiceRegistry.getInstance().getShelfManager().showBravoRioEntry(this, entity);
    }

    /**
     * 打开search_sug文档助手
     */
    public final void openSearchSugAssistant() {
        // Shows the assistant entry for the suggestion state, with no query set.
        BravoRioH5ParamEntity entity = new BravoRioH5ParamEntity
                .BravoRioH5ParamEntityBuilder()
                .setFrom("search_sug")
                .build();
        ServiceRegistry.getInstance().getShelfManager().showBravoRioEntry(this, entity);
    }

    /**
     * 运营皮肤不可见时延迟更久再检查
     */
    public final void scheduleGuideCheck() {
        // Waits 3500 ms when the skin view is GONE and 500 ms otherwise, including when it is
        // INVISIBLE.
        long delay = opSkinView.getVisibility() == View.GONE ? 3500L : 500L;
        TaskExecutor2.postDelayed(new GuideCheckTask(this), delay);
    }

    /**
     * 请求资料库数据
     */
    public void loadDataLibData() {
        // Does nothing unless WKConfig.isFsMode is on. Logged-in users get the online fetch, and
        // others get only the local fetch.
        if (WKConfig.getInstance().isFsMode) {
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                // 已登录，请求在线数据
                fetchOnlineData();
            } else {
                // 未登录，只请求本地数据
                fetchLibData();
            }
        }
    }


    /*
    *请求数据库数据
    */
    public final void fetchLibData() {
        TaskExecutor2.execute(new DeleteModuleCallback(this));
    }

    @Override
    public void switchOnlineSearchTab(String param) {
        filterHead.changeTab(param);
    }

    public final void appendFilterParams(StringBuilder builder) {
        // Sort mode sends sortType, fileType and a page range: pageType "1" gives 1 to 5, "2"
        // gives 6 to 10, "3" gives pageMin 11 and pageMax 0, and anything else gives 0 and 0. Old
        // mode sends only lm, for example "&lm=0".
        if (WKConfig.getInstance().isSearchWithSort()) {
            builder.append("&sortType=");
            builder.append(sortType);
            builder.append("&fileType=");
            builder.append(fileType);
            if ("1".equals(pageType)) {
                builder.append("&pageMin=");
                builder.append("1");
                builder.append("&pageMax=");
                builder.append("5");
            } else if ("2".equals(pageType)) {
                builder.append("&pageMin=");
                builder.append("6");
                builder.append("&pageMax=");
                builder.append("10");
            } else if ("3".equals(pageType)) {
                builder.append("&pageMin=");
                builder.append("11");
                builder.append("&pageMax=");
                builder.append("0");
            } else {
                builder.append("&pageMin=");
                builder.append("0");
                builder.append("&pageMax=");
                builder.append("0");
            }
        } else {
            builder.append("&lm=");
            builder.append(lmIndex);
        }
    }

    @Override
    public void onLoadFinish(boolean success, String url) {
        super.onLoadFinish(success, url);

        // The timeout handler is removed on every finish. Duration is sent only if a search
        // started, for example 3400 minus 1000 gives 2400 ms.
        if (agentWebView != null) {
            // 加载完成，上报加载时长
            agentWebView.removeTimeoutHandler();
            // 有search_start才有finish
            if (searchStartTime != 0) {
                pageLoadEndTime = System.currentTimeMillis();
                BdStatisticsService.getInstance().sendEvent("search_page_load",
                        "act_id", 6292,
                        "duration", (pageLoadEndTime - searchStartTime));
                searchStartTime = 0; //重置
                pageLoadEndTime = 0; //重置
            }
        }

        // URLs built here contain this substring only for od 0 and lm 0 in old filter mode without
        // fr=vip. A VIP user on such a page gets the toast task after 2 s.
        if (!TextUtils.isEmpty(url) && url.contains(
                "od=0&lm=0&isVip=") && isVip) {
            TaskExecutor2.postDelayed(new VipAdToastTask(this), 2000L);
        }
    }

    @Override
    public void showErrorView() {
        H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
    }

    @Override
    public boolean isExecuteDispatch() {

        // Returns false when the touch Y from the base class falls strictly inside the vertical
        // span of the filter head or of the horizontal list, or when dispatch is disabled. Any
        // exception while measuring is printed, and the method then returns true.
        try {
            if (null != filterHead) {
                int[] location = new int[2];
                filterHead.getLocationOnScreen(location);
                int top = location[1];
                if (mDownRowY > top && mDownRowY < top + filterHead.getMeasuredHeight()) {
                    return false;
                }
            }
            if (null != searchView && null != searchView.getHorizontalList()) {
                int[] location = new int[2];
                searchView.getHorizontalList().getLocationOnScreen(location);
                int top = location[1];
                if (mDownRowY > top && mDownRowY < top + searchView.getHorizontalList().getMeasuredHeight()) {
                    return false;
                }
            }
            if (disableDispatch) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    public final void updateIconJs(String iconKey) {
        if (agentWebView != null) {
            // The icon key is placed inside single quotes in a javascript: call. Nothing happens
            // when agentWebView is null.
            agentWebView.loadUrl("javascript:window.changeIcon('" + iconKey + "')");
        }

    }



    /**
     * Returns the launch intent's URL, not a built search URL. The overloads below build one
     * through buildSearchUrl.
     */
    public static String getSearchUrl(OnlineH5Activity owner) {
        return owner.url;
    }

    public static void setSearchStartTime(OnlineH5Activity owner, long value) {
        owner.searchStartTime = value;
    }

    public static String getSearchUrl(OnlineH5Activity owner, int op, boolean isPreloadUrl) {
        return owner.buildSearchUrl(op, isPreloadUrl);
    }

    public String getSearchUrl(int op, boolean isPreloadUrl) {
        return buildSearchUrl(op, isPreloadUrl);
    }

    /**
     * The word typed in the search box before it is sent, so an unchanged word is not searched twice.
     */
    public String tempKeyword;

    public String getTempKeyword() {
        return tempKeyword;
    }

    public void setTempKeyword(String tempKeyword) {
        this.tempKeyword = tempKeyword;
    }

    public View getShadowBg() {
        return shadowBg;
    }

    public OnlineSearch getSearchView() {
        return searchView;
    }

    public SearchFilterHead getFilterHead() {
        return filterHead;
    }

    public SearchFilterHeadNew getFilterHeadNew() {
        return filterHeadNew;
    }

    public SearchFilterBody getFilterBody() {
        return filterBody;
    }

    public SearchFilterBodyNew getSortStyleBody() {
        return sortStyleBody;
    }

    public SearchFilterBodyNew getDocStyleBody() {
        return docStyleBody;
    }

    public SearchFilterBodyNew getDocPageNumBody() {
        return docPageNumBody;
    }

    public HadesWebview getHadesWebView() {
        return hadesWebView;
    }

    public String getKeyword() {
        return keyword;
    }

    public OnlineSearch.LoadUrlListener getLoadUrlListener() {
        return loadUrlListener;
    }

    public void setDisableDispatch(boolean disableDispatch) {
        this.disableDispatch = disableDispatch;
    }

    public void callHideFeedbackView() {
        hideFeedbackView();
    }

    public void callRefreshCookies() {
        refreshCookies();
    }

    public void callResetSearch() {
        resetSearch();
    }

    public void callDismissGuideWindow() {
        dismissGuideWindow();
    }

    public boolean callIsInPositionRange(float y) {
        return isInPositionRange(y);
    }

    public static void callRetryStatistic(OnlineH5Activity owner) {
        owner.retryStatistic();
    }

    public static void callLoadUrl(OnlineH5Activity owner, String url) {
        owner.loadUrl(url);
    }

    public static void callHandleJsEvent(OnlineH5Activity owner, boolean handled, int eventType) {
        owner.handleJsEvent(handled, eventType);
    }

    public void callShowSearchInput(String initialWord) {
        showSearchInput(initialWord);
    }

    public void callToggleFilterBody(int type) {
        toggleFilterBody(type);
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * Delegates to the static form, which writes the same field that onLoadFinish reads.
     */
    public void setSearchStartTime(long value) {
        setSearchStartTime(this, value);
    }

    public void callLoadUrl(String url) {
        loadUrl(url);
    }

    public static void callResetSearch(OnlineH5Activity owner) {
        owner.resetSearch();
    }

    public static void callHideSoftInput(OnlineH5Activity owner) {
        owner.hideSoftInput();
    }

    public static void setKeyword(OnlineH5Activity owner, String keyword) {
        owner.keyword = keyword;
    }

    public static void setSkipDiversion(OnlineH5Activity owner, boolean skip) {
        owner.skipDiversion = skip;
    }

    public static void setNaUrlParam(OnlineH5Activity owner, String param) {
        owner.naUrlParam = param;
    }

    public static void callSaveSearchHistory(OnlineH5Activity owner, String keyword) {
        owner.saveSearchHistory(keyword);
    }

    public static void callRecordSearchStart(OnlineH5Activity owner, String keyword) {
        owner.recordSearchStart(keyword);
    }

    public static void callReportQueryType(OnlineH5Activity owner) {
        owner.reportQueryType();
    }

    public static void triggerOnSearchHook(OnlineH5Activity owner) {
        owner.onSearchHook();
    }
    /**
     * Extra query text appended to the next tab search only, then cleared.
     */
    public String pendingParams;

    public static OnlineH5FootprintFloatButton getDataLibPanel(OnlineH5Activity owner) {
        return owner.historyFloatButton;
    }

    public static View getExclusiveAreaView(OnlineH5Activity owner) {
        return owner.renewalView;
    }

    /**
     * Runs ExclusiveRectTask later through the floating button's post queue, so historyFloatButton
     * must already be set.
     */
    public static void updateExclusiveRect(OnlineH5Activity owner) {
        owner.historyFloatButton.post(new ExclusiveRectTask(owner));
    }

    public static void showDataLibPanel(OnlineH5Activity owner, boolean show, boolean animate) {
        owner.refreshVipState(show, animate);
    }

    public static boolean shouldShowDataLib(OnlineH5Activity owner) {
        return owner.isFirstFloatShown();
    }

    public static AgentWebView getWebView(OnlineH5Activity owner) {
        return owner.agentWebView;
    }

    /**
     * Writes the same field that each buildSearchUrl call overwrites with its op.
     */
    public static void setFilterHeadIndex(OnlineH5Activity owner, int index) {
        owner.odIndex = index;
    }

    public static int getFilterHeadIndex(OnlineH5Activity owner) {
        return owner.odIndex;
    }

    /**
     * Sets the column index that appendFilterParams sends as lm in old filter mode.
     */
    public static void setFilterBodyIndex(OnlineH5Activity owner, int index) {
        owner.lmIndex = index;
    }

    public static String buildSearchUrl(OnlineH5Activity owner, int op, boolean isPreloadUrl) {
        return owner.buildSearchUrl(op, isPreloadUrl);
    }

    public static void loadSearchUrl(OnlineH5Activity owner, String url) {
        owner.loadUrl(url);
    }

    public static String getPendingParams(OnlineH5Activity owner) {
        return owner.pendingParams;
    }

    public static void setPendingParams(OnlineH5Activity owner, String params) {
        owner.pendingParams = params;
    }

    public static SearchFilterHead getSearchFilterHead(OnlineH5Activity owner) {
        return owner.filterHead;
    }

    public static SearchFilterBody getSearchFilterBody(OnlineH5Activity owner) {
        return owner.filterBody;
    }

    /**
     * Only changes the shadow, not the panel visibility.
     */
    public static void setFilterBodyShown(OnlineH5Activity owner, boolean shown) {
        owner.setFeedbackVisible(shown);
    }

    /**
     * Delegates to toggleFilterBody, so type 1, 2 or 3 toggles the matching panel and any other
     * value does nothing.
     */
    public static void setFilterTabIndex(OnlineH5Activity owner, int type) {
        owner.toggleFilterBody(type);
    }

    public static SearchFilterBodyNew getFirstFilterPanel(OnlineH5Activity owner) {
        return owner.sortStyleBody;
    }

    public static SearchFilterBodyNew getSecondFilterPanel(OnlineH5Activity owner) {
        return owner.docStyleBody;
    }

    public static SearchFilterBodyNew getThirdFilterPanel(OnlineH5Activity owner) {
        return owner.docPageNumBody;
    }
}
