package com.baidu.chengpian.h5module.view.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.classification.model.bean.PptThemeStBean;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;
import com.baidu.chengpian.uniformcomponent.listener.OnItemClickListener;
import com.baidu.chengpian.uniformcomponent.receiver.NetBroadcastReceiver;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.FixViewPager;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.searchbox.afx.AlphaVideo;

import app.classify.view.PptLoadCallback;
import component.toolkit.utils.toast.WenkuToast;
import app.httpclient.HttpClientManager2;
import app.image.ImageLoader2;
import app.h5.PptPresenter;
import stats2.ProtocolManager;
import app.account.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Template picker shown before a PPT is generated. A large preview pager and a small strip pager
 * share themeItems and both use this activity as their page listener. The PPT json is requested
 * either up front or when continue is clicked. pendingGcPpt records a click that arrives before
 * the json response.
 */
public class ThemeSelectedActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PptLoadCallback,
        NetBroadcastReceiver.NetChangeListener, EventHandler {
  /**
   * Extra keys. start() writes them and getExtraData() reads them, so a renamed key must change in
   * both places.
   */
  public static final String THEME_QUERY_ID = "queryId";
  public static final String THEME_CHART_ID = "chatId";
  public static final String THEME_TPL_URL = "tplUrl";
  public static final String THEME_UPLOAD_URL = "uploadUrl";
  public static final String THEME_PPT_TITLE = "title";
  public static final String THEME_PPT_SOURCE = "source";
  public static final String THEME_PPT_MESSAGE_ID = "messageId";
  public static final String THEME_EXT_JSON = "transExtJson";
  public static final String THEME_API_VERSION = "apiVersion";
  public static final String THEME_REBUILD_NUM = "reBuildNum";
  public static final String MARK_DOWN_CONTENT = "markdown_content";
  public static final String IS_PRUE_TITLE_OUTLINE = "isPrueTitleOutline";
  public static final String THEME_CREATE_FROM = "themeCreateFrom";

  public static final String THEME_MM_FILE_CARD_QUERY_ID = "mindmapFileCardQueryId";
  public static final String THEME_MM_REBUILD_IDX = "rebuildIdx";

  public String queryId;
  public String chatId;
  public String markdownContent;
  public String source;
  public String title;
  //pptjson拿到的时候，才直接走gc
  public String pptJson;
  public String themeCreateFrom;
  public int apiVersion;

  public String messageId;
  public String reBuildNum;
  public boolean isPrueTitleOutline;

  public FixViewPager fixViewPager;
  public ViewPager viewPager;

  public BigViewPageAdapter bigAdapter;
  public SmallViewPageAdapter smallAdapter;

  public View backButton;
  public View loadingView;
  public AlphaVideo alphaVideo;

  public NetworkErrorView networkErrorView;
  public TextView loadingText;
  public WKTextView nextButton;
  public String transExtJson;
  public NetBroadcastReceiver netReceiver;

  public PptPresenter pptPresenter;

  public boolean isNetInitialized;
  // pptJson 是否加载失败（或需要重新请求）
  public boolean isPptJsonLoadFail;
  // 记录 pptJson v2 是否已请求成功
  public boolean isPptJsonV2Loaded;
  // pptJson是否需要在请求成功时自动生成gcPpt
  public boolean pendingGcPpt;

  public ProgressBar progressBar;
  public ValueAnimator progressAnimator;

  // 埋点用：开始生成的时间戳，用于计算生成过程的耗时
  public long produceStartTime;
  // 埋点用：开始加载模板的时间戳，用于计算加载过程的耗时
  public long loadStartTime;
  // 系统画笔
  public Paint paint = new Paint();
  //模板列表集合
  public List<PptThemeStBean.ThemeItemEntity> themeItems = new ArrayList<>();

  public View.OnClickListener clickListener = new ThemeSelectedClickListener(this);

  public String itemId;
  public String tplId;
  public String styleId;
  public String mindmapQueryId;
  public String rebuildIdx;

  public static void start(Context context, String queryId, String chatId, String markdownContent, String title,
                           boolean isPrueTitleOutline, String source, String messageId, String reBuildNum,
                           int apiVersion, String transExtJson, String mindmapQueryId, String rebuildIdx) {
    // Same as the full overload, but with an empty themeCreateFrom.
    start(context, queryId, chatId, markdownContent, title, isPrueTitleOutline,
        source, messageId, reBuildNum, apiVersion, transExtJson, mindmapQueryId, rebuildIdx,"");
  }

  public static void start(Context context, String queryId, String chatId, String markdownContent, String title,
                           boolean isPrueTitleOutline, String source, String messageId, String reBuildNum,
                           int apiVersion, String transExtJson, String mindmapQueryId, String rebuildIdx, String themeCreateFrom) {
    // When this config is on, ThemeSelectedV2Activity takes the whole flow and no intent for this
    // class is built.
    if (WKConfig.getInstance().isEnabledDefault()) {
      ThemeSelectedV2Activity.start(context, queryId, chatId, markdownContent, title, isPrueTitleOutline,
              source, messageId, reBuildNum, apiVersion, transExtJson, mindmapQueryId, rebuildIdx, themeCreateFrom, "","");
      return;
    }
    Intent intent = new Intent(context, ThemeSelectedActivity.class);
    intent.putExtra(THEME_QUERY_ID, queryId);
    intent.putExtra(THEME_CHART_ID, chatId);
    intent.putExtra(MARK_DOWN_CONTENT, markdownContent);
    intent.putExtra(THEME_PPT_TITLE, title);
    intent.putExtra(THEME_PPT_MESSAGE_ID, messageId);
    intent.putExtra(IS_PRUE_TITLE_OUTLINE, isPrueTitleOutline);
    intent.putExtra(THEME_PPT_SOURCE, source);
    intent.putExtra(THEME_REBUILD_NUM, reBuildNum);
    intent.putExtra(THEME_API_VERSION, apiVersion);
    intent.putExtra(THEME_EXT_JSON, transExtJson);
    intent.putExtra(THEME_MM_FILE_CARD_QUERY_ID, mindmapQueryId);
    intent.putExtra(THEME_MM_REBUILD_IDX, rebuildIdx);
    intent.putExtra(THEME_CREATE_FROM, themeCreateFrom);
    IntentUtils2.addNewTaskFlag(intent, context);
    context.startActivity(intent);
  }

  @Override
  public boolean isExecuteDispatch() {
    return false;
  }

  private void setupNetReceiver() {
    // The listener is set before registering, so the first broadcast already reaches onNetChange.
    netReceiver = new NetBroadcastReceiver();
    netReceiver.setNetChangeListener(this);
    registerNetReceiver();
  }

  // 92：应用切到前台；284：应用切到后台
  private void registerEventHandlers() {
    EventDispatcher.getInstance().addEventHandler(92, this);
    EventDispatcher.getInstance().addEventHandler(284, this);
  }

  private void unregisterEventHandlers() {
    EventDispatcher.getInstance().removeEventHandler(92, this);
    EventDispatcher.getInstance().removeEventHandler(284, this);
  }

  private void registerNetReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    // A failed registration is swallowed. The page then runs without network-change tracking.
    try {
      registerReceiver(netReceiver, filter);
    } catch (Throwable ignored) {
    }
  }

  private void unregisterNetReceiver() {
    // The listener is cleared first so no broadcast reaches a finishing page. The catch also
    // covers a second unregister, where unregisterReceiver throws.
    try {
      netReceiver.setNetChangeListener(null);
      unregisterReceiver(netReceiver);
    } catch (Throwable ignored) {
    }
  }

  /**
   * Continue for the legacy flow, used when apiVersion is not 2. It needs a loaded template list,
   * shows the loading overlay, then re-requests the json, produces the PPT, or waits for the json.
   */
  public final void startLegacyGeneration() {
    // Reset on every click, so only the latest click can be carried into onLoadPptJsonSuccess.
    pendingGcPpt = false;
    // No templates yet: a toast and an early return, with no overlay and no 8045 event.
    if (themeItems.isEmpty()) {
      WenkuToast.show("主体创作中，请稍后");
      return;
    }
    if (alphaVideo != null) {
      alphaVideo.play();
    }
    if (loadingView != null) {
      loadingView.setVisibility(View.VISIBLE);
    }

    startLoadingAnimation();

    // After a failed request, and on every click when hintVisible is on, the json is requested
    // again with the chosen tplId and styleId.
    if (isPptJsonLoadFail) {
      pptPresenter.loadPptJson(queryId, chatId, markdownContent, title, itemId, isPrueTitleOutline, true,
          transExtJson, tplId, styleId);
    } else {
      if (pptPresenter != null && !TextUtils.isEmpty(pptJson)) {
        LogUtils2.log("-------流程分析，是老的逻辑，新样式不会走-loadGcPpt-1-pptjson已经load完成，点击直接请求gc");
        pptPresenter.produceGcPpt(pptJson, title, itemId, null, null);
      } else {
        // The json is not back yet, so onLoadPptJsonSuccess calls produceGcPpt when it arrives.
        pendingGcPpt = true;
      }
    }
    //ac_id = 8045：点击继续
    BdStatisticsService.getInstance().sendEvent("8045",
        "act_id", "8045",
        "type", itemId,
        "isHasStyle", WKConfig.getInstance().hintVisible,
        "tplId", tplId,
        "styleId", styleId,
        "apiVersion", apiVersion);
  }

  /**
   * Continue for the V2 flow. The overlay and the writing animation are shown only when a request
   * is still outstanding, not when the preview can open at once.
   */
  public final void startV2Generation() {
    pendingGcPpt = false;
    if (themeItems.isEmpty()) {
      WenkuToast.show("主体创作中，请稍后");
      return;
    }
    if (isPptJsonLoadFail) {
      if (alphaVideo != null) {
        loadingView.setVisibility(View.VISIBLE);
        alphaVideo.play();
      }
      startLoadingAnimation();
      LogUtils2.log("----------流程分析-------pptjson请求失败后--点击按钮");
      pptPresenter.loadPptJsonV2(this, queryId, chatId, markdownContent, title, itemId, isPrueTitleOutline, true,
          source, messageId, reBuildNum, apiVersion, transExtJson, tplId, styleId, mindmapQueryId, rebuildIdx);
    } else if (pptPresenter != null && isPptJsonV2Loaded) {
      LogUtils2.log("----------流程分析-------pptjson请求成功-并-点击按钮");
      pptPresenter.openPreview(this, queryId, chatId, markdownContent, title, isPrueTitleOutline, itemId,
          tplId, styleId, source, messageId, reBuildNum, apiVersion, null);
    } else {
      if (alphaVideo != null) {
        loadingView.setVisibility(View.VISIBLE);
        alphaVideo.play();
      }
      startLoadingAnimation();
      LogUtils2.log("----------流程分析-------pptjson请求还没有回来-并-点击按钮");
      // onLoadPptJsonV2Success opens the preview once the response arrives.
      pendingGcPpt = true;
    }
    //ac_id = 8045：点击继续
    BdStatisticsService.getInstance().sendEvent("8045",
        "act_id", "8045",
        "type", itemId,
        "isHasStyle", WKConfig.getInstance().hintVisible,
        "tplId", tplId,
        "styleId", styleId,
        "apiVersion", apiVersion);
  }


  /**
   * 初始化加载视频
   */
  public final void initLoadingVideo() {
    alphaVideo = (AlphaVideo) findViewById(R.id.ppt_theme_read_afx_view);
    loadingView = findViewById(R.id.ppt_theme_read_afx_rel);
    // While the overlay is visible, a clickable view takes the taps, so they don't reach the
    // pagers or buttons beneath it.
    loadingView.setClickable(true);
    loadingText = (TextView) findViewById(R.id.ppt_theme_read_load_tv);
    // The video is downloaded first. VideoSourceCallback sets it on alphaVideo and hides the
    // overlay once the file is cached.
    ServiceRegistry.getInstance().getHistoryStore()
            .download
                    (ThemeSelectedActivity.this,
                            "https://static.example/v1/na/app/produre_loading_view-1688988671187.mp4",
                            new VideoSourceCallback (this,
                                    "https://static.example/v1/na/app/produre_loading_view-1688988671187.mp4"));
  }

  /**
   * Three chained stages on a 0–100 bar: 0→15 over 3 s here, then 15→60 over 17 s and 60→90 over
   * 10 s in the listeners. After 30 s the bar rests at 90.
   */
  public final void startProgressAnimation() {
    // 设置进度条最大值
    progressBar.setMax(100);

    // 创建进度条动画
    ValueAnimator animator = ValueAnimator.ofInt(0, 15);
    animator.setDuration(3000);
    animator.addUpdateListener(new ProgressUpdateListener(this));
    animator.addListener(new ProgressAnimatorListener(this));
    // 启动动画
    animator.start();
  }

  /**
   * Same text as value 0 of the writing animation, so the first update leaves loadingText as it
   * is.
   */
  public String progressText = "正在撰写内容...";

  /**
   * Steps loadingText through five messages over 15 s and runs once. Each call replaces
   * progressAnimator, and the hide paths end and cancel whichever animator is stored.
   */
  public final void startLoadingAnimation() {
    progressAnimator = ValueAnimator.ofInt(0, 4);
    progressAnimator.setInterpolator(new LinearInterpolator());
    progressAnimator.setDuration(15000);
    progressAnimator.setRepeatCount(0);

    progressAnimator.addUpdateListener(new WritingTextUpdateListener(this));

    progressAnimator.start();
  }

  public final void resetPageState() {
  }

  /**
   * Only index is used. The other pager is brought to the same index in onPageSelected.
   */
  public final void selectPage(View view, int index, Object obj) {
    if (viewPager != null && index != viewPager.getCurrentItem()) {
      viewPager.setCurrentItem(index);
    }
  }

  /**
   * Handles back, continue and the network-error retry.
   */
  public final void onViewClick(View v) {
    int id = v.getId();
    if (id == R.id.theme_back_btn) {
      WKPPTGCSM.getInstance().Track_WKPPTGCSM(WKPPTGCSM.StepSceneType.SCENE_USER_CLICK_BACK_TEMPLATE_SELECT);
      WKPPTGCSM.getInstance().Track_CustomWKPPTGCSM(WKPPTGCSM.getInstance().getCurrentStep(), "用户行为",
              "用户手动退出");
      // ac_id = 8047：点击返回
      BdStatisticsService.getInstance().sendEvent("8047", "act_id", "8047", "apiVersion", apiVersion);
      finish();
    } else if (id == R.id.go_next) {
      // Taps made while offline are rejected before the rapid-tap check.
      if (!NetworkUtils2.isNetworkAvailable
          (ProtocolManager.getInstance().getHostProvider().getAppContext())) {
        WenkuToast.showPromptToast("网络异常，请稍后重试");
        return;
      }
      if (ClickUtils3.isRapidTap()) {
        return;
      }
      // Start time for generation. Every BUS_PPT_GC result is measured from here.
      produceStartTime = System.currentTimeMillis();
      WKPPTGCSM.getInstance().ppt_active_reachable(WKPPTGCSM.StepType.STEP_CONTINUE_BTN_CLICK);
      LogUtils2.log("----流程分析:--点击继续：" + isPptJsonLoadFail + "   :isPptJsonLoadFail");
      // With hintVisible on, every click requests the json again, so the current template choice
      // is sent.
      if (WKConfig.getInstance().hintVisible) {
        isPptJsonLoadFail = true;
      }

      // Only 2 selects the V2 flow. Any other value, including 0, takes the legacy path.
      if (apiVersion == 2) {
        startV2Generation();
      } else {
        startLegacyGeneration();
      }
    } else if (id == R.id.theme_selected_net_error_view) {
      if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
        WenkuToast.showPromptToast("网络异常，请稍后重试");
        return;
      }
      if (networkErrorView != null) {
        networkErrorView.setVisibility(View.GONE);
      }
      // A retry restarts the template-load timing used by the BUS_TEMPLATE_LOAD result.
      loadStartTime = System.currentTimeMillis();
      WKPPTGCSM.getInstance().ppt_active_reachable(WKPPTGCSM.StepType.STEP_LOAD_TEMPLATE_INFO);
      if (pptPresenter != null) {
        pptPresenter.loadThemeData(markdownContent, title, source);
      }
    }
  }

  @Override
  public boolean hasBaseStatusBar() {
    return true;
  }

  @Override
  public void initViews() {
    super.initViews();
    // Set before the first reachable step so every tracked step carries the version.
    WKPPTGCSM.getInstance().setApiVersion(String.valueOf(apiVersion));
    WKPPTGCSM.getInstance().ppt_active_reachable(WKPPTGCSM.StepType.STEP_ENTER_TEMPLATE_SELECT_PAGE);
    //绑定视图
    fixViewPager = (FixViewPager) findViewById(R.id.theme_selected_viewpager_b);
    viewPager = (ViewPager) findViewById(R.id.theme_selected_viewpager_s);
    backButton = findViewById(R.id.theme_back_btn);
    progressBar = (ProgressBar) findViewById(R.id.theme_reader_progress_bar);

    nextButton = (WKTextView) findViewById(R.id.go_next);
    networkErrorView = (NetworkErrorView) findViewById(R.id.theme_selected_net_error_view);

    //设置监听
    backButton.setOnClickListener(clickListener);
    nextButton.setOnClickListener(clickListener);
    networkErrorView.setOnClickListener(clickListener);

    // 绑定数据
    paint.setColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.white));
    //大图
    bigAdapter = new BigViewPageAdapter(this, themeItems);
    // Both adapters hold the themeItems list itself, so onLoadSuccess must refill it in place
    // rather than replace it.
    fixViewPager.setAdapter(bigAdapter);
    // Both pagers report to this activity, which keeps them on the same index.
    fixViewPager.addOnPageChangeListener(this);
    //预加载当前页前后各3页
    fixViewPager.setCurrentItem(0);
    fixViewPager.setOffscreenPageLimit(3);
    //小图
    smallAdapter = new SmallViewPageAdapter(this, themeItems, new ThemeSelectedItemClickListener(this));
    viewPager.setAdapter(smallAdapter);
    viewPager.setPageMargin(26); //设置page间间距
    viewPager.setOffscreenPageLimit(3);
    viewPager.addOnPageChangeListener(this);

    // 初始化数据请求
    pptPresenter = new PptPresenter(this, themeCreateFrom);

    // 加载数据
    loadStartTime = System.currentTimeMillis();
    WKPPTGCSM.getInstance().ppt_active_reachable(WKPPTGCSM.StepType.STEP_LOAD_TEMPLATE_INFO);
    pptPresenter.loadThemeData(markdownContent, title, source);
    // Style hint off: the json is requested in parallel with the templates. tplId and styleId go
    // out as null because no template is chosen yet.
    if (!WKConfig.getInstance().hintVisible) {
      LogUtils2.log("-------老的---流程分析--走老样式----提前请求pptjson");

      if (apiVersion == 2) {
        LogUtils2.log("----------流程分析--请求新版本--开始请求loadpptjson  mApiVersion：" + apiVersion);
        pptPresenter.loadPptJsonV2(this, queryId, chatId, markdownContent, title, itemId, isPrueTitleOutline, isPptJsonLoadFail,
                source, messageId, reBuildNum, apiVersion, transExtJson, null, null, mindmapQueryId, rebuildIdx);
      } else {
        pptPresenter.loadPptJson(queryId, chatId, markdownContent, title, itemId, isPrueTitleOutline, isPptJsonLoadFail, transExtJson, null, null);
        LogUtils2.log("----------流程分析--请求老版本--开始请求loadpptjson mApiVersion：" + apiVersion);
      }
    } else {
      // Style hint on: there is no prefetch. Marking the json as failed makes the first click
      // request it.
      isPptJsonLoadFail = true;
      LogUtils2.log("-----新的-----流程分析--走新样式——不提前请求pptjson-默认认为pptjson是false");
    }

    // 启动进度条动画
    startProgressAnimation();
    // 初始化视频
    initLoadingVideo();
    // 网络状态监听
    setupNetReceiver();
    // 监听事件通知
    registerEventHandlers();

    // 埋点日志上传
    // ac_id = 8043：页面启动
    BdStatisticsService.getInstance().sendEvent("8043", "act_id", "8043", "apiVersion", apiVersion);
  }

  @Override
  public int getLayoutResourceId() {
    return R.layout.theme_selected_activity;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    HttpClientManager2.getInstance().cancelByTag("loadpptjson");
    if (fixViewPager != null) {
      // Setting the adapter to null makes ViewPager destroy its pages, which runs destroyItem for
      // each.
      fixViewPager.setAdapter(null);
      fixViewPager.clearOnPageChangeListeners();
    }
    if (alphaVideo != null) {
      alphaVideo.stop();
      alphaVideo.destroy();
    }

    ImageLoader2.getInstance().clearCache();
  }

  @Override
  public void getExtraData(Intent intent) {
    super.getExtraData(intent);
    queryId = intent.getStringExtra(THEME_QUERY_ID);
    chatId = intent.getStringExtra(THEME_CHART_ID);
    markdownContent = intent.getStringExtra(MARK_DOWN_CONTENT);
    title = intent.getStringExtra(THEME_PPT_TITLE);
    messageId = intent.getStringExtra(THEME_PPT_MESSAGE_ID);
    isPrueTitleOutline = intent.getBooleanExtra(IS_PRUE_TITLE_OUTLINE, false);
    source = intent.getStringExtra(THEME_PPT_SOURCE);
    reBuildNum = intent.getStringExtra(THEME_REBUILD_NUM);
    // A missing extra defaults to 2, so callers that omit it get the V2 flow.
    apiVersion = intent.getIntExtra(THEME_API_VERSION, 2);
    transExtJson = intent.getStringExtra(THEME_EXT_JSON);
    themeCreateFrom = intent.getStringExtra(THEME_CREATE_FROM);
    mindmapQueryId = intent.getStringExtra(THEME_MM_FILE_CARD_QUERY_ID);
    rebuildIdx = intent.getStringExtra(THEME_MM_REBUILD_IDX);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  /**
   * Called by either pager. Moving the other pager to the same index does not loop, because
   * ViewPager ignores setCurrentItem for the page it is already on.
   */
  @Override
  public void onPageSelected(int index) {
    resetPageState();
    // Ignores selections made before templates load or past the end of the list.
    if (themeItems.isEmpty() || index >= themeItems.size())   {
      return;
    }
    if (viewPager != null) {
      viewPager.setCurrentItem(index);
    }
    if (fixViewPager != null) {
      fixViewPager.setCurrentItem(index);
    }

    // A null entry keeps the ids of the previous selection.
    if (themeItems.get(index) != null) {
      itemId = themeItems.get(index).id;
      tplId = themeItems.get(index).tplId;
      styleId = themeItems.get(index).styleId;
    }


    // ac_id = 8044：轮播模板
    BdStatisticsService.getInstance()
        .sendEvent("8044",
            "act_id", "8044",
            "type", itemId,
            "isHasStyle", WKConfig.getInstance().hintVisible,
            "tplId", tplId,
            "styleId", styleId,
            "apiVersion", apiVersion);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }


  @Override
  public void onBackPressed() {
    super.onBackPressed();
    WKPPTGCSM.getInstance().Track_WKPPTGCSM(WKPPTGCSM.StepSceneType.SCENE_USER_CLICK_BACK_TEMPLATE_SELECT);
    WKPPTGCSM.getInstance().Track_CustomWKPPTGCSM(WKPPTGCSM.getInstance().getCurrentStep(), "用户行为",
            "用户手动退出");
  }

  @Override
  public void onLoadSuccess(List<PptThemeStBean.ThemeItemEntity> items) {
    WKPPTGCSM.getInstance().ppt_active_result(WKPPTGCSM.BusinessType.BUS_TEMPLATE_LOAD, true, loadStartTime);
    if (themeItems != null) {
      if (nextButton != null) {
        nextButton.setVisibility(View.VISIBLE);
        WKPPTGCSM.getInstance().ppt_active_reachable(WKPPTGCSM.StepType.STEP_CONTINUE_BTN_SHOW);
      }
      // Refilled in place because both adapters share this list.
      themeItems.clear();
      themeItems.addAll(items);

      // Page 0 never gets an onPageSelected call, so its ids are set here for a click made without
      // swiping.
      if (!themeItems.isEmpty() && themeItems.get(0) != null) {
        itemId = themeItems.get(0).id;
        tplId = themeItems.get(0).tplId;
        styleId = themeItems.get(0).styleId;
      }

      if (bigAdapter != null) {
        // BigViewPageAdapter returns POSITION_NONE, so all its pages are rebuilt from the new
        // list.
        bigAdapter.notifyDataSetChanged();
        // ac_id = 8044：轮播模板
        BdStatisticsService.getInstance()
            .sendEvent("8044",
                "act_id", "8044",
                "type", itemId,
                "isHasStyle", WKConfig.getInstance().hintVisible,
                "tplId", tplId,
                "styleId", styleId,
                "apiVersion", apiVersion);
      }
      if (smallAdapter != null) {
        // SmallViewPageAdapter keeps the default POSITION_UNCHANGED, so pages it has already
        // created keep their content.
        smallAdapter.notifyDataSetChanged();
        // ac_id = 8044：轮播模板
        BdStatisticsService.getInstance()
            .sendEvent(
                "8044",
                "act_id", "8044",
                "type", itemId,
                "isHasStyle", WKConfig.getInstance().hintVisible,
                "tplId", tplId,
                "styleId", styleId,
                "apiVersion", apiVersion);
      }
    }
  }

  @Override
  public void onLoadError() {
    WKPPTGCSM.getInstance().ppt_active_result(WKPPTGCSM.BusinessType.BUS_TEMPLATE_LOAD, false, loadStartTime);
    if (networkErrorView != null) {
      // Tapping this view retries the template load in onViewClick.
      networkErrorView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onLoadPptJsonSuccess(String pptJson, String title) {
    // Success clears the failure flag. produceGcPpt runs only if a click is waiting.
    isPptJsonLoadFail = false;
    this.pptJson = pptJson;
    this.title = title;
    if (pendingGcPpt && pptPresenter != null) {
      LogUtils2.log("-------流程分析，onLoadPptJsonSuccess-loadGcPpt-2-");
      pptPresenter.produceGcPpt(this.pptJson, this.title, itemId, tplId, styleId);
    }
  }

  @Override
  public void onLoadPptJsonError(boolean isServerError) {
    // While finishing, there is no toast and the state is left unchanged.
    if (isFinishing()) {
      return;
    }
    WKPPTGCSM.getInstance().ppt_active_result(WKPPTGCSM.BusinessType.BUS_PPT_GC, false, produceStartTime);
    // A non-server failure is shown as a network problem only when the device is offline.
    if (isServerError) {
      WenkuToast.show("PPT创作失败，请稍后再试");
    } else if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
      WenkuToast.showPromptToast("网络异常，请稍后重试");
    } else {
      WenkuToast.show("PPT创作失败，请稍后再试");
    }
    // The next click requests the json again.
    isPptJsonLoadFail = true;
    // The overlay is only up after a click, so only then is it torn down.
    if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
      if (alphaVideo != null) {
        alphaVideo.pause();
      }
      loadingView.setVisibility(View.GONE);
      if (progressAnimator != null) {
        // end() first jumps to the last value, so the final writing message is set just before the
        // overlay hides.
        progressAnimator.end();
        progressAnimator.cancel();
      }
    }
  }

  @Override
  public void onPptProduceSuccess(String queryId2, String ppttitle) {
    WKPPTGCSM.getInstance().ppt_active_result(WKPPTGCSM.BusinessType.BUS_PPT_GC, true, produceStartTime);
    if (alphaVideo != null) {
      alphaVideo.pause();
      loadingView.setVisibility(View.GONE);
      if (progressAnimator != null) {
        progressAnimator.end();
        progressAnimator.cancel();
      }
    }
    if (pptPresenter != null) {
      // Passes queryId2 from the produce response. The page closes right after the preview is
      // opened.
      pptPresenter.openPreview(this, queryId, chatId, markdownContent, ppttitle, isPrueTitleOutline, itemId, tplId,
          styleId, source, messageId, reBuildNum, apiVersion, queryId2);
    }
    finish();
  }

  @Override
  public void onPptProduceLoadError() {
    WKPPTGCSM.getInstance().ppt_active_result(WKPPTGCSM.BusinessType.BUS_PPT_GC, false, produceStartTime);
    if (alphaVideo != null) {
      alphaVideo.pause();
    }
    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
      if (progressAnimator != null) {
        progressAnimator.end();
        progressAnimator.cancel();
      }
    }
    WenkuToast.show("创作失败，请重试");
  }

  @Override
  public void onV2HideLoading() {
    if (alphaVideo != null) {
      alphaVideo.pause();
    }
    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
      if (progressAnimator != null) {
        progressAnimator.end();
        progressAnimator.cancel();
      }
    }
  }

  @Override
  public void onLoadPptJsonV2Success(String newQueryId) {
    isPptJsonLoadFail = false;
    isPptJsonV2Loaded = true;
    // Later openPreview calls use the id from this response.
    queryId = newQueryId;

    if (alphaVideo != null && loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
      alphaVideo.pause();
      loadingView.setVisibility(View.GONE);
      if (progressAnimator != null) {
        progressAnimator.end();
        progressAnimator.cancel();
      }
    }

    // The page stays open here. Opening the preview is the only step taken.
    if (pendingGcPpt && pptPresenter != null) {
      LogUtils2.log("----------流程分析-------pptjson请求成功-并在之前点击按钮后，直接跳转");
      pptPresenter.openPreview(this, queryId, chatId, markdownContent, title, isPrueTitleOutline, itemId,
          tplId, styleId, source, messageId, reBuildNum, apiVersion, null);
    }
  }

  @Override
  public void onLoadPptJsonV2Error(boolean isServerError) {
    // Non-server failures show no toast. The failure flag makes the next click request again.
    if (isServerError) {
      WenkuToast.show("PPT创作失败，请稍后再试");
    }
    isPptJsonLoadFail = true;
    isPptJsonV2Loaded = false;
    if (alphaVideo != null && loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
      alphaVideo.pause();
      loadingView.setVisibility(View.GONE);
      if (progressAnimator != null) {
        progressAnimator.end();
        progressAnimator.cancel();
      }
    }
  }


  @Override
  public void onNetChange(int netMobile) {
    // CONNECTIVITY_ACTION is a sticky broadcast, so registering delivers the current state at
    // once. That first call is not a change and is skipped.
    if (!isNetInitialized) {
      isNetInitialized = true;
      return;
    }
    JSONObject ext = new JSONObject();
    String descInfo = "";
    // Values other than -1, 0 and 1 send an empty ext with an empty description.
    if (netMobile == -1) {
      ext.put("network", "0");
      descInfo = "网络断开";
    } else if (netMobile == 0) {
      ext.put("network", "1");
      descInfo = "移动网络";
    } else if (netMobile == 1) {
      ext.put("network", "2");
      descInfo = "wifi";
    }
    WKPPTGCSM.getInstance().Track_CustomWKPPTGCSM(WKPPTGCSM.getInstance().getCurrentStep(), "网络原因",
        "网络状况发生变化---" + descInfo);
    WKPPTGCSM.getInstance().trackSceneWithExt(WKPPTGCSM.StepSceneType.SCENE_NETWORK_SWITCH, ext);
    LogUtils2.log("----------流程分析-------onNetChange：" + netMobile);
  }

  @Override
  public void onEvent(Event event) {
    int type = event.getType();
    if (type == 92) {
      LogUtils2.log("----------流程分析-------onEvent-应用切换到前台");
      WKPPTGCSM.getInstance().Track_WKPPTGCSM(WKPPTGCSM.StepSceneType.SCENE_APP_SWITCH_FOREGROUND);
      WKPPTGCSM.getInstance().Track_CustomWKPPTGCSM(WKPPTGCSM.getInstance().getCurrentStep(), "用户行为",
          "切换到前台");
    } else if (type == 284) {
      LogUtils2.log("----------流程分析-------onEvent-应用切换到后台");
      WKPPTGCSM.getInstance().Track_WKPPTGCSM(WKPPTGCSM.StepSceneType.SCENE_APP_SWITCH_BACKGROUND);
      WKPPTGCSM.getInstance().Track_CustomWKPPTGCSM(WKPPTGCSM.getInstance().getCurrentStep(), "用户行为",
          "切换到后台");
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void finish() {
    // The receiver and event handlers are removed as soon as finishing starts, before onDestroy.
    super.finish();
    unregisterNetReceiver();
    unregisterEventHandlers();
  }


  /****************************************   下面是两个适配器  ********************************************/

  public class BigViewPageAdapter extends PagerAdapter {
    /**
     * The activity's themeItems list, shared with the small pager.
     */
    public List<PptThemeStBean.ThemeItemEntity> items;
    public Context context;

    public BigViewPageAdapter(Context context, List<PptThemeStBean.ThemeItemEntity> tempList) {
      this.context = context;
      this.items = tempList;
    }

    /**
     * 获取当前需要拼接数据的总数
     *
     * @return int
     */
    @Override
    public int getCount() {
      return items != null ? items.size() : 0;
    }

    /**
     * 判断返回的视图与来自对象是否相同
     *
     * @param view   View
     * @param object Object
     * @return boolean
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object o) {
      // Every page counts as stale on notifyDataSetChanged, so all pages are recreated from the
      // current list.
      return POSITION_NONE;
    }

    /**
     * 销毁预加载以外的页面
     *
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
      if (object instanceof ImageView) {
        ImageLoader2.getInstance().clearView((ImageView) object, context);
      }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      //实例化一个布局文件，并给各控件赋值
      View view = LayoutInflater.from(context).inflate(R.layout.theme_select_big_item, null);
      ImageView main = view.findViewById(R.id.big_item_iv);
      container.addView(view);
      // A position past the end of the list gives a page with no image.
      if (items != null && items.size() > position) {
        PptThemeStBean.ThemeItemEntity item = items.get(position);

        if (item != null) {
          String mainUrl = item.mainImgUrl;
          if (!TextUtils.isEmpty(mainUrl)) {
            ImageLoader2.getInstance()
                .loadUrlWithPlaceholder(ThemeSelectedActivity.this, mainUrl,
                    com.baidu.chengpian.uniformcomponent.R.drawable.default_img_bg1, main);
          }
        }
      }
      return view;
    }
  }

  public class SmallViewPageAdapter extends PagerAdapter {
    /**
     * Thumbnail strip over the same themeItems list. Page clicks are routed by position.
     */
    public List<PptThemeStBean.ThemeItemEntity> items;
    public Context context;
    public OnItemClickListener itemClickListener;

    /**
     * Passes null as the last argument of onItemClick.
     */
    public final void dispatchItemClick(int position, View itemView) {
      if (itemClickListener != null) {
        itemClickListener.onItemClick(itemView, position, null);
      }
    }

    public SmallViewPageAdapter(Context context, List<PptThemeStBean.ThemeItemEntity> tempList,
                         OnItemClickListener itemClickListener) {
      this.context = context;
      this.items = tempList;
      this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
      return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      //实例化一个布局文件，并给各控件赋值
      View view = LayoutInflater.from(context).inflate(R.layout.theme_select_small_item, null);
      container.addView(view);
      // Each page's listener keeps the position it was created for.
      view.setOnClickListener(new ThemeSelectedPageClickListener(this, position));

      ImageView main = (ImageView) view.findViewById(R.id.small_item_iv);
      TextView mTextView = (TextView) view.findViewById(R.id.small_item_iv_tag);
      if (items != null && items.size() > position) {
        PptThemeStBean.ThemeItemEntity item = items.get(position);

        if (item != null) {
          String mainUrl = item.rotateImgUrl;
          if (!TextUtils.isEmpty(mainUrl)) {
            ImageLoader2.getInstance().loadUrlWithPlaceholder(context, mainUrl,
                com.baidu.chengpian.uniformcomponent.R.drawable.default_img_bg, main);
          }
          // The tag is shown only when rotateImgFlag is non-empty.
          if (!TextUtils.isEmpty(item.rotateImgFlag)) {
            mTextView.setText(item.rotateImgFlag);
            mTextView.setVisibility(View.VISIBLE);
          } else {
            mTextView.setVisibility(View.GONE);
          }
        }
      }
      return view;
    }
  }
}
