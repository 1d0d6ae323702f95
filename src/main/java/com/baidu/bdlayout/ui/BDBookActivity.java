package com.baidu.bdlayout.ui;

import account.AccountManager;

import adapter.ReaderPageAdapter;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import book.BookManager;

import chapter.MultiPlayer;

import com.baidu.bdlayout.R;
import com.baidu.bdlayout.api.ui.listener.OperationInterceptListener;
import com.baidu.bdlayout.chapter.entity.ChapterInfoModel;
import com.baidu.bdlayout.layout.entity.BookStatusEntity;
import com.baidu.bdlayout.layout.entity.LayoutEventType;
import com.baidu.bdlayout.layout.entity.WKBookmark;
import com.baidu.bdlayout.layout.jni.LayoutEngineNative;
import com.baidu.bdlayout.ui.listener.FormatLayoutMoveListener;
import com.baidu.bdlayout.ui.listener.INextDataLoadingListener;
import com.baidu.bdlayout.ui.listener.ViewPagerActionListener;
import com.baidu.bdlayout.ui.sliding.BaseWKSlidingActivity;
import com.baidu.bdlayout.ui.widget.PullToRefreshBDReaderViewPager;
import com.baidu.bdlayout.ui.widget.ReaderCatalogueDialog;
import com.baidu.bdlayout.ui.widget.bookviewpage.BookViewAdapter;
import com.baidu.bdlayout.ui.widget.bookviewpage.BookViewPage;
import com.baidu.bdlayout.ui.widget.bookviewpage.recyclerviewpage.RecyclerViewPage;
import com.baidu.bdlayout.ui.widget.bookviewpage.recyclerviewpage.RecyclerViewPageAdapter;
import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.bdlayout.ui.widget.view.RecallOrderView;
import com.baidu.bdlayout.ui.widget.view.RefreshFoodView;
import com.baidu.bdlayout.ui.widget.view.RefreshHeaderView;
import com.baidu.bdlayout.ui.widget.view.ScrollerLayerLayout;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.bean.ReaderCatalogueEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.RecallOrderInfoEntity;
import com.baidu.chengpian.uniformcomponent.utils.AppStateHolder;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import component.toolkit.utils.LogUtils;
import component.toolkit.utils.SPUtils;
import component.toolkit.utils.toast.WenkuToast;

import controller.ReaderController;

import app.util2.DeviceScreenUtil;

import duration.MediaServiceCallback;

import engine.LayoutEngine;

import event.EventHandler2;

import java.util.Hashtable;
import java.util.List;

import manager.LayoutManager;

import record.PageRecorder;

import report.ReadReporter;

import state.ReaderState;

import statusbar.StatusBarStyle;

import tasks.NewIntentTask;
import tasks.PauseTask;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

public class BDBookActivity extends BaseWKSlidingActivity implements INextDataLoadingListener, View.OnClickListener {
    /**
     * Static, so it outlives this activity: once showCopyGuide has used up its single delayed
     * skip, later reader instances in the same process no longer skip.
     */
    public static boolean isGuideShown;
    /**
     * Static orientation used by setupOrientation; the starting value -1 matches
     * OrientationEventListener.ORIENTATION_UNKNOWN, so the first onCreate applies the configured
     * portrait or landscape request.
     */
    public static int orientation = -1;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;
    public ImageView loadingBgView;
    public View copyGuideView;
    public TextView copyGuideTipView;
    public RecallOrderView recallOrderView;
    public RefreshFoodView refreshFoodView;
    public RefreshHeaderView refreshHeaderView;
    public View bottomView;
    public View orientationView;
    public View resetFoldView;
    public View orientationBackView;
    public boolean resetFoldPending;
    public ImageView catalogueView;
    public ReaderCatalogueDialog catalogueDialog;
    public OrientationEventListener orientationListener;
    public long openTime;
    public long resumeTime;
    public boolean nightMode;
    public View notchView;
    public PullToRefreshBDReaderViewPager refreshPager;
    public ViewPagerActionListener pager;
    public ImageView snapshotView;
    public ViewGroup pagerContainer;
    public ReaderPageAdapter pageAdapter;
    public ViewGroup rootView;
    public WKBookmark bookmark;
    public int lastFoldIndex = 0;
    public int lastScreenIndex = 0;
    public int pendingIndex = 0;
    public boolean hasInitialized = false;
    /**
     * Written only through setAutoScroll and read through getAutoScroll by the helper classes.
     */
    public boolean autoScroll = true;
    /**
     * One-shot guard shared by scheduleInit and onWindowFocusChanged: whichever runs first clears
     * it, so the delayed first-scroll task is posted only once.
     */
    public boolean needsInitialScroll = true;
    /**
     * True until the first page is shown; finishFirstLoad and loadReaderPage use it to set
     * isVerticalPage once and then clear it.
     */
    public boolean isFirstLoad = true;
    public boolean scrollEnabled = true;
    public boolean isEmptyPage = false;
    public boolean isKeyDown = false;
    /**
     * Passed to engine.openBook; setupPager sets 1 for the vertical list pager and 0 for the
     * pull-to-refresh pager.
     */
    public int layoutMode = 0;
    /**
     * Bound to the main looper, so every task posted here touches views on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean isShowGuide = false;
    public boolean isOpenBookPending = false;
    public boolean isSecondLaunch = false;
    public boolean isReopened = false;
    /**
     * One shared instance: schedulePageUpdate and updatePageDelayed both remove it before posting,
     * so at most one run is pending at any time.
     */
    public Runnable pageUpdateTask = new PageUpdateTask(this);
    public Runnable refreshTask = new ReaderRefreshTask(this);
    public PullToRefreshBase.OnRefreshListener<BookViewPage> refreshListener = new PullRefreshListener(this);
    public OperationInterceptListener operationListener = new OperationInterceptor(this);
    public EventHandler2 eventListener = new PageScrollHelper(this);
    public boolean isVerticalPage = false;
    /**
     * Reused for every updateProgress call; only the last value stored before the handler runs it
     * is applied.
     */
    public ProgressTask progressTask = new ProgressTask();
    /**
     * Set on each ACTION_DOWN from whether touch is locked; while set, the rest of that gesture
     * skips the reader's gesture detectors.
     */
    public boolean isTouchBypassed = false;
    public int touchLastY;
    public boolean renderReported;
    public boolean firstMove = true;

    public BDBookActivity() {
        super();
    }

    /**
     * Shows the loading background, which also stops pager scrolling through setLoadingVisible,
     * and tells the layout listener that loading is visible.
     */
    private void openChapter(boolean isLocalChapter, ChapterInfoModel chapterInfoModel) {
        setLoadingVisible(true);
        if (ReaderController.getInstance().getUiListeners() != null && ReaderController.getInstance().getUiListeners().layoutListener != null) {
            ReaderController.getInstance().getUiListeners().layoutListener.onLoadingShown(this);
        }
    }

    private void openBookmark(boolean isLocalChapter, WKBookmark bookmark) {
        setLoadingVisible(true);
        if (ReaderController.getInstance().getUiListeners() != null && ReaderController.getInstance().getUiListeners().layoutListener != null) {
            ReaderController.getInstance().getUiListeners().layoutListener.onLoadingShown(this);
        }
    }

    /**
     * Ends the first load the same way loadReaderPage does: it fixes isVerticalPage from the page
     * transition state once, hides loading (which may show the copy guide) and tells the layout
     * listener.
     */
    private void finishFirstLoad() {
        if (this.isFirstLoad) {
            updateVerticalFlag();
        }
        this.isFirstLoad = false;
        setLoadingVisible(false);
        if (ReaderController.getInstance().getUiListeners() != null && ReaderController.getInstance().getUiListeners().layoutListener != null) {
            ReaderController.getInstance().getUiListeners().layoutListener.onLoadingHidden(this);
        }
    }

    /**
     * Restores the saved reading position. A history bookmark is fetched only when none is set and
     * the book is in format layout or its open type is not 1. The engine turns the bookmark into
     * readIndex, and readStatus is the saved screen count. Example: readIndex 5 and readStatus 3
     * set isHistoryLoading, then jumpToPage(5, 3, false) makes currentScreen 3, posts a page
     * update and turns load-more off; historyScreenCount becomes 3. With readStatus 0 no jump
     * happens and the history flag stays false.
     */
    private void restoreReadingProgress(int readStatus) {
        if (this.bookmark == null && ReaderController.getInstance().getUiListeners() != null && ReaderController.getInstance().getUiListeners().activityListener != null && (ReaderState.isFormatLayout || ReaderState.getOpenType() != 1)) {
            this.bookmark = ReaderController.getInstance().getUiListeners().activityListener.getHistoryBookmark();
        }
        if (ReaderController.getInstance().getLayoutManager().engine != null) {
            int readIndex = ReaderController.getInstance().getLayoutManager().engine.getScreenIndex(this.bookmark);
            LogUtils.d("----------阅读页历史进度--1-screenIndex:" + readIndex);
            LogUtils.d("---mActualCount------1-流式有历史进度 defaultFoldCountCopy： " + RecyclerViewPageAdapter.defaultFoldCountCopy);
            // Scheduled whatever the index is, three seconds after the history position is looked
            // up.
            MainThreadHandler.postDelayed(new HistoryExpandTask(this), 3000L);
            if (readIndex > 2 && WKConfig.getInstance().isFoldEnabled()) {
                showResetFold("history_expend");
                LogUtils.d("--------------mActualCount-----------------有历史进度");
            }
            // Both flags are cleared before the jump so that a restore with readStatus 0 leaves
            // them false.
            ReaderState.isHistoryLoading = false;
            ReaderState.isFoldReset = false;
            LogUtils.d("--------------mActualCount-----------------screenCount：" + readStatus);
            if (readStatus > 0) {
                // Must be set before jumpToPage: its setReaderEnabled call reads this flag, and
                // setCurrentPage skips its page update while it is true.
                ReaderState.isHistoryLoading = true;
                jumpToPage(readIndex, readStatus, false);
                ReaderState.historyScreenCount = readStatus;
            }
        }
    }

    /**
     * Rebuilds the visible pages. When restoreScreen is set, the adapter page count is first
     * brought to currentScreen. Each child view is handed back to the page view listener for
     * recycling, then the pager scrolls to currentFile and the page reloads. With no children it
     * only marks the page empty; nothing here clears that flag.
     */
    private void resetPages() {
        if (this.pager == null) {
            return;
        }
        if (ReaderState.restoreScreen) {
            this.pageAdapter.autoSetPageCount(ReaderState.currentScreen);
        }
        int count = this.pager.getAllChildCount();
        if (count <= 0) {
            this.isEmptyPage = true;
        } else {
            for (int index = 0; index < count; index++) {
                View itemView = this.pager.getChildAt2(index);
                if (itemView != null && ReaderController.getInstance().getUiListeners() != null && ReaderController.getInstance().getUiListeners().pageViewListener != null) {
                    ReaderController.getInstance().getUiListeners().pageViewListener.recycleView(itemView);
                }
            }
            this.pager.setScrollPosition(ReaderState.currentFile, 0);
            loadReaderPage(true);
        }
    }

    /**
     * Opens ReaderState.book in the layout engine and returns true only when openBook was actually
     * called. It returns false when the layout manager is not ready or no layout listener exists,
     * because the style, style file, font and data directories all come from that listener.
     */
    private boolean openDocument() {
        boolean isVertical;
        if (!ReaderController.getInstance().getLayoutManager().isReady()) {
            return false;
        }
        // Layout state 1 with a book present means the engine still holds a book, so it is closed
        // before the new open.
        if (ReaderState.bookStatus.mLayoutState == 1 && ReaderState.book != null) {
            ReaderController.getInstance().getLayoutManager().engine.closeBook(ReaderState.book.mUri);
        }
        // File type 0 is the only type passed to buildFileFlags as vertical.
        if (ReaderState.bookStatus.mFileType == 0) {
            isVertical = true;
        } else {
            isVertical = false;
        }
        if (ReaderController.getInstance().getUiListeners() != null && ReaderController.getInstance().getUiListeners().layoutListener != null) {
            // The input listener is optional; openBook still runs without the load-begin notice.
            if (ReaderController.getInstance().getCoreInput().inputListener != null) {
                ReaderController.getInstance().getCoreInput().inputListener.onLoadBegin(this);
            }
            ReaderController.getInstance().getLayoutManager().engine.openBook(ReaderState.book.mUri, ReaderState.book.mLocalPath, ReaderController.getInstance().getUiListeners().layoutListener.getLayoutStyle(), ReaderController.getInstance().getUiListeners().layoutListener.getStyleFile(), ReaderController.getInstance().getUiListeners().layoutListener.getFontDir(), ReaderState.book.mFiles, ReaderState.book.mFiles.length, MultiPlayer.getInstance().buildFileFlags(ReaderState.book.mAllFileCount, isVertical), this.layoutMode, ReaderController.getInstance().getUiListeners().layoutListener.getDataDir(), ReaderState.book.mProbation, ReaderState.book.mEndFileIndex, ReaderState.book.mEndParaIndex, ReaderState.book.mPrivacyProtection, ReaderState.book.mBookFromType);
            return true;
        }
        return false;
    }

    private void notifyReaderChanged() {
        if (ReaderController.getInstance().getUiListeners() != null && ReaderController.getInstance().getUiListeners().readerListener != null) {
            ReaderController.getInstance().getUiListeners().readerListener.onLayoutChanged();
        }
    }

    /**
     * Switches the reader listener's load-more and then asks it to update; callers pass
     * !isHistoryLoading, so load-more stays off while a history jump is running.
     */
    private void setReaderEnabled(boolean enabled) {
        if (ReaderController.getInstance().getUiListeners() != null && ReaderController.getInstance().getUiListeners().readerListener != null) {
            ReaderController.getInstance().getUiListeners().readerListener.setLoadMoreEnabled(enabled);
            ReaderController.getInstance().getUiListeners().readerListener.onReaderUpdated();
        }
    }

    /**
     * Reports reading time only for reopened books (isReopened is set by handleIntent). A start
     * call stamps resumeTime; a stop call turns the elapsed milliseconds into whole seconds, for
     * example 125400 ms into 125, and reports it when it is above 0 and the book is not from
     * retention.
     */
    private void reportReadingTime(boolean isStart) {
        if (!this.isReopened) {
            return;
        }
        if (isStart) {
            this.resumeTime = System.currentTimeMillis();
        } else if (this.resumeTime != 0) {
            long listenTime = (System.currentTimeMillis() - this.resumeTime) / 1000;
            if (listenTime > 0 && ReaderState.book != null && !ReaderState.book.isFromRetention) {
                MediaServiceCallback.getInstance().reportReadDuration(ReaderState.book.mDocID, ReaderState.book.mTitle, listenTime);
            }
            // Cleared after every stop, so onPause followed by finish reports the same period only
            // once.
            this.resumeTime = 0;
        }
    }

    /**
     * Forces portrait when orientation is off in config. Otherwise it creates the orientation
     * listener and, while the static orientation is 0 or unknown, asks for landscape or portrait
     * to match WKConfig.isLandscape. It does this only when the screen is not already in that
     * orientation. Every request it makes also resets LayoutEngineNative.initCompleted to FALSE.
     */
    private void setupOrientation() {
        if (!WKConfig.getInstance().orientationEnabled) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Boolean completed = Boolean.FALSE;
            LayoutEngineNative.initCompleted = completed;
            Logger.logWithTag("横竖屏", "-onCreate-横竖屏开关关闭-isHpTag：" + WKConfig.getInstance().isLandscape);
            return;
        }
        this.orientationListener = new ScreenOrientationListener(this, this, 3);
        Logger.log("-------onCreate-横竖屏屏幕设置---0000hp-" + WKConfig.getInstance().isLandscape + "---mOrientation:" + orientation);
        if (orientation == 0 || orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            if (WKConfig.getInstance().isLandscape) {
                // Either landscape variant counts as already landscape, so a reverse-landscape
                // screen is not forced to normal landscape.
                if (DensityUtils2.getScreenOrientation(this) != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE && DensityUtils2.getScreenOrientation(this) != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    Boolean completed = Boolean.FALSE;
                    LayoutEngineNative.initCompleted = completed;
                    Logger.log("-------onCreate-横竖屏屏幕设置---0000hp-" + WKConfig.getInstance().isLandscape);
                }
            } else if (DensityUtils2.getScreenOrientation(this) != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                Boolean completed = Boolean.FALSE;
                LayoutEngineNative.initCompleted = completed;
                Logger.log("-------onCreate-横竖屏屏幕设置---0000sp-" + WKConfig.getInstance().isLandscape);
            }
        }
    }

    /**
     * Stores the browsed flag, its timestamp and the bottom-bar dot flag in the preference helper
     * each time onCreate runs this setup.
     */
    private void saveBrowsedState() {
        PreferenceHelper.getInstance().putBoolean("key_data_lib_doc_browsed", true);
        PreferenceHelper.getInstance().putLong("key_data_lib_doc_browsed_date", System.currentTimeMillis());
        PreferenceHelper.getInstance().putBoolean("key_data_lib_bottom_bar_dot", true);
    }

    /**
     * Sends the intercept flag to the view in use: the list pager in vertical mode, otherwise the
     * pull-to-refresh container. It does nothing while finishing or before the book status exists.
     */
    private void setInterceptEnabled(boolean enabled) {
        if (isFinishing() || ReaderState.bookStatus == null) {
            return;
        }
        if (ReaderState.bookStatus.mPageTransState != TransformerEffect.VERTICAL) {
            if (this.refreshPager != null) {
                this.refreshPager.setNeedIntercept(enabled);
            }
        } else if (this.pager != null) {
            this.pager.setNeedIntercept(enabled);
        }
    }

    private void refreshReader() {
        if (ReaderController.getInstance().getUiListeners() != null && ReaderController.getInstance().getUiListeners().readerListener != null) {
            ReaderController.getInstance().getUiListeners().readerListener.onProgressRefresh();
        }
    }

    private void onReaderEvent(String type, Hashtable<Object, Object> data) {
        if (ReaderController.getInstance().getUiListeners() != null && ReaderController.getInstance().getUiListeners().readerListener != null) {
            ReaderController.getInstance().getUiListeners().readerListener.onReaderEvent(type, data);
        }
    }

    /**
     * Slides a side view 400 px horizontally for 400 ms. Hiding moves it from 0 to -400 with a
     * linear curve and posts statistic 7576; showing moves it from -400 to 0 with an overshoot and
     * posts 7575. The listener gets isHide and the view, so any visibility change happens when the
     * animation ends.
     */
    private void animateSideView(final View view, boolean isHide, final String fromSource) {
        TranslateAnimation translateAnimation;
        if (isHide) {
            translateAnimation = new TranslateAnimation(0.0f, -400.0f, 0.0f, 0.0f);
        } else {
            translateAnimation = new TranslateAnimation(-400.0f, 0.0f, 0.0f, 0.0f);
        }
        translateAnimation.setRepeatCount(0);
        if (isHide) {
            translateAnimation.setInterpolator(new LinearInterpolator());
            postStatistics("7576", fromSource);
        } else {
            translateAnimation.setInterpolator(new OvershootInterpolator());
            postStatistics("7575", fromSource);
        }
        translateAnimation.setDuration(400L);
        translateAnimation.setAnimationListener(new BDBookActivity$ViewVisibilityAnimationListener(this, isHide, view));
        view.startAnimation(translateAnimation);
    }

    /**
     * With true it stamps the open time. With false it reports the whole seconds since then, along
     * with the doc id and a landscape flag of "1" or "0". Unlike reportReadingTime it does not
     * clear openTime, so a second stop call reports again.
     */
    private void reportOpenTime(boolean activityCreated) {
        if (activityCreated) {
            this.openTime = System.currentTimeMillis();
            return;
        }
        if (this.openTime != 0 && ReaderState.book != null) {
            long readingTime = (System.currentTimeMillis() - this.openTime) / 1000;
            if (readingTime > 0) {
                BdStatisticsService.getInstance().addActWithParams("7470", "act_id", "7470", "docId", ReaderState.book.mDocID, "isLandscape", DensityUtils2.isLandscapeScreen(this) ? "1" : "0", "duration", readingTime);
            }
        }
    }

    /**
     * Sets up the menu and reader listeners once layout is under way; it does nothing when the
     * activity is finishing.
     */
    private void initReaderViews() {
        if (isFinishing()) {
            return;
        }
        if (ReaderController.getInstance().getUiListeners() != null && ReaderController.getInstance().getUiListeners().menuListener != null) {
            // The menu is attached only in portrait, and a failure while attaching is swallowed so
            // initMenu and the intercept listener are still set up.
            try {
                if (!WKConfig.getInstance().isLandscape) {
                    ReaderController.getInstance().getUiListeners().menuListener.attachMenu(this, this.rootView);
                }
            } catch (Exception e) {
            }
            ReaderController.getInstance().getUiListeners().menuListener.initMenu();
            ReaderController.getInstance().getUiListeners().menuListener.setOperationInterceptListener(this.operationListener);
        }
        ReaderController.getInstance().withReaderClass(new LoadingStateListener(this));
        ReaderController.getInstance().withReaderClass(new DayNightListener(this));
        // notchView is set by initNotchBar, which onCreate runs after initViews, so the null check
        // covers calls made before that.
        if (this.notchView != null) {
            this.notchView.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the layout and finds all views; setupPager later swaps pager for the
     * pull-to-refresh view in horizontal mode, so the RecyclerViewPage casts below depend on this
     * running first. The "background_index" extra is used as a color resource id, and -1 means
     * none was given.
     */
    private void initViews() {
        this.nightMode = getIntent().getBooleanExtra("night_mode", false);
        final int intExtra = getIntent().getIntExtra("background_index", -1);
        setContentView(R.layout.activity_bdbook);
        this.rootView = (ViewGroup) findViewById(R.id.bdbook_root_view);
        this.pager = (RecyclerViewPage) findViewById(R.id.bdreader_list_pager);
        this.snapshotView = (ImageView) findViewById(R.id.recycleview_bitmap_iv);
        this.pagerContainer = (ViewGroup) findViewById(R.id.bdreader_list_pager_layout);
        this.refreshPager = (PullToRefreshBDReaderViewPager) findViewById(R.id.bdreader_pager);
        this.loadingBgView = (ImageView) findViewById(R.id.v_loading_bg);
        this.copyGuideView = findViewById(R.id.rl_copy_guide);
        this.copyGuideTipView = (TextView) findViewById(R.id.tv_copy_guide_tip);
        this.recallOrderView = (RecallOrderView) findViewById(R.id.view_recall_order);
        this.refreshFoodView = (RefreshFoodView) findViewById(R.id.refersh_food_view);
        this.refreshHeaderView = (RefreshHeaderView) findViewById(R.id.refersh_head_view);
        this.orientationView = findViewById(R.id.bdbook_oritation_iv);
        this.orientationBackView = findViewById(R.id.bdbook_oritation_back_iv);
        this.catalogueView = (ImageView) findViewById(R.id.iv_catalogue);
        this.catalogueView.setOnClickListener(this);
        this.resetFoldView = findViewById(R.id.bdbook_reset_fold);
        this.resetFoldView.setOnClickListener(new ResetFoldClickListener(this));
        this.orientationView.setOnClickListener(this);
        this.orientationBackView.setOnClickListener(this);
        // Portrait sizing. For example, with a 48 px header and a 24 px status bar, the pager top
        // margin is 72 px when the reader has a header and 24 px when it does not, while the
        // loading background always uses 72 px.
        if (!WKConfig.getInstance().isLandscape) {
            int headerViewHeight = (int) getResources().getDimension(R.dimen.bdreader_header_view_height);
            int footerViewMargin = (int) getResources().getDimension(R.dimen.bdreader_footer_margin);
            int statusBarHeight = DeviceScreenUtil.getStatusBarHeight(getApplicationContext());
            int topPaddingForPull = headerViewHeight + DeviceScreenUtil.getStatusBarHeight(getApplicationContext());
            int pagerTopMargin = WKConfig.getInstance().hasReaderHeader() ? topPaddingForPull : statusBarHeight;
            // The same params object is later given to snapshotView, so the snapshot taken in
            // finish lines up exactly over the pager.
            ViewGroup.MarginLayoutParams layoutParam = (RelativeLayout.LayoutParams) ((RecyclerViewPage) this.pager).getLayoutParams();
            layoutParam.setMargins(0, pagerTopMargin, 0, footerViewMargin);
            ((RecyclerViewPage) this.pager).setLayoutParams(layoutParam);
            ViewGroup.MarginLayoutParams recallOrderViewParam = (ConstraintLayout.LayoutParams) this.recallOrderView.getLayoutParams();
            // With the document-set bar showing, the pager gets bottom padding and
            // clipToPadding(false) so pages can scroll under the bar, and the recall-order view
            // sits 115 dp up instead of 72 dp.
            if (AccountManager.getInstance().getDocSetService().isDocSetShown(true)) {
                int gDSHight = (int) getResources().getDimension(R.dimen.bdreader_document_set_height);
                ((RecyclerViewPage) this.pager).setPadding(0, 0, 0, gDSHight);
                ((RecyclerViewPage) this.pager).setClipToPadding(false);
                recallOrderViewParam.setMargins(0, 0, 0, (int) DeviceScreenUtil.dpToPx(this, 115.0f));
            } else {
                recallOrderViewParam.setMargins(0, 0, 0, (int) DeviceScreenUtil.dpToPx(this, 72.0f));
            }
            this.recallOrderView.setLayoutParams(recallOrderViewParam);
            this.snapshotView.setLayoutParams(layoutParam);
            ViewGroup.MarginLayoutParams bgViewLayoutParams = (RelativeLayout.LayoutParams) this.loadingBgView.getLayoutParams();
            bgViewLayoutParams.setMargins(0, topPaddingForPull, 0, footerViewMargin);
            this.loadingBgView.setLayoutParams(bgViewLayoutParams);
            this.loadingBgView.setImageResource(R.drawable.reader_loading_bg);
            this.orientationBackView.setVisibility(View.GONE);
        } else {
            // Landscape opens with no transition, uses the landscape loading image and shows the
            // back button for leaving landscape.
            overridePendingTransition(R.anim.none, R.anim.none);
            this.loadingBgView.setImageResource(R.drawable.reader_loading_bg_lanscape);
            this.orientationBackView.setVisibility(View.VISIBLE);
        }
        // Catches a bad color resource id from the intent extra or a color parse failure, so view
        // setup still finishes.
        try {
            setStatusBarTint(!this.nightMode);
            if (intExtra != -1) {
                this.pagerContainer.setBackgroundColor(getResources().getColor(intExtra));
                this.loadingBgView.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                this.pagerContainer.setBackgroundColor(Color.parseColor("#f7f7f7"));
                this.loadingBgView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the copy guide at most once per setupPager call (isShowGuide), and only after a chain
     * of checks. Guide-disabled config combined with a block stops it. A channel rule can turn it
     * off for good, and the first reader open ever only clears a flag. Landscape and an already
     * visible guide both stop it. In delay mode the first eligible call in the process is skipped.
     * Past all of these, the guide shows only if the stored show count is still 0 and the book is
     * not a wkgpt book.
     */
    private void showCopyGuide() {
        if (WKConfig.getInstance().isGuideDisabled() && ReaderState.guideBlocked) {
            return;
        }
        if (WKConfig.getInstance().isTfChannel()) {
            if (WKConfig.getInstance().shouldHideGuide()) {
                PreferenceHelper.getInstance().putBoolean("key_tf_not_show_guide", true);
                return;
            }
            if (PreferenceHelper.getInstance().getBoolean("key_tf_not_show_guide", false)) {
                return;
            }
        }
        if (!this.isShowGuide) {
            return;
        }
        this.isShowGuide = false;
        // The first-open flag is cleared here, so the guide never shows on the very first reader
        // open.
        if (PreferenceHelper.getInstance().getBoolean("key_first_open_reader_for_copyguide", true)) {
            PreferenceHelper.getInstance().setBoolean("key_first_open_reader_for_copyguide", false);
            return;
        }
        if (this.copyGuideView != null && this.copyGuideView.getVisibility() != View.VISIBLE && !WKConfig.getInstance().isLandscape) {
            if (WKConfig.getInstance().delayCopyGuide && !isGuideShown) {
                isGuideShown = true;
                return;
            }
            boolean isShowCopyGuide;
            // Count is read from the "wenku" preference store and raised by one when shown, so the
            // guide appears once per store.
            int IShowGuideCount = SPUtils.getInstance("wenku").getInt("sp_key_copy_guide_show_times", 0);
            if (IShowGuideCount >= 1) {
                isShowCopyGuide = false;
            } else {
                isShowCopyGuide = true;
            }
            boolean isWkgptBook = isWkGptBook();
            if (isShowCopyGuide && !isWkgptBook) {
                WKConfig.getInstance().copyGuideShowing = true;
                this.copyGuideView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(WKConfig.getInstance().copyGuideTip)) {
                    this.copyGuideTipView.setText(WKConfig.getInstance().copyGuideTip);
                }
                BdStatisticsService.getInstance().addAct("7052");
                SPUtils.getInstance("wenku").putInt("sp_key_copy_guide_show_times", IShowGuideCount + 1);
                this.copyGuideView.setOnClickListener(new BDBookActivity$HideOnClickListener(this));
                // Both the click listener and the delayed task take the activity, so the guide can
                // be dismissed by a tap or three seconds after it appears.
                MainThreadHandler.postDelayed(new BDBookActivity$HideViewTask(this), 3000L);
            } else {
                WKConfig.getInstance().copyGuideShowing = false;
                this.copyGuideView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets up the layout engine for the current book status and subscribes eventListener to the
     * engine events. It returns early if bookStatus is not yet set; the config path stays null
     * when there is no input listener.
     */
    private void initReaderCore() {
        String pageJson = null;
        if (ReaderState.bookStatus == null) {
            return;
        }
        if (ReaderController.getInstance().getCoreInput().inputListener != null) {
            pageJson = ReaderController.getInstance().getCoreInput().inputListener.getLayoutConfigPath();
        }
        LayoutEngine.getInstance().onReaderOpen();
        ReaderController.getInstance().getLayoutManager().init(getApplicationContext(), pageJson, ReaderState.bookStatus.mFileType, ReaderState.bookStatus.mLayoutType, ReaderState.bookStatus.mLayoutState, ReaderState.book.mOriginDocType, ReaderState.isFormatLayout);
        // Each of these 18 ids is removed in the same order in finish, so any id added here must
        // also be removed there.
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10020, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10010, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10100, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10110, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10030, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10070, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10090, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10130, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10121, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10122, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10080, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10160, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10180, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10190, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10132, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10133, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10205, this.eventListener);
        ReaderController.getInstance().getLayoutManager().engine.addEventListener(10300, this.eventListener);
        // Loads the catalog from the static page and catalog JSON in BookStatusEntity.
        MultiPlayer.getInstance().loadCatalog(BookStatusEntity.mParaOfPageJson, BookStatusEntity.mCatalogJson);
    }

    /**
     * isVerticalPage is true only when the book status exists and its transition is VERTICAL;
     * isSlideBlocked returns it.
     */
    private void updateVerticalFlag() {
        if (ReaderState.bookStatus != null && ReaderState.bookStatus.mPageTransState == TransformerEffect.VERTICAL) {
            this.isVerticalPage = true;
        } else {
            this.isVerticalPage = false;
        }
    }

    /**
     * Colors the notch bar. When the book sets a top bar color: night mode gives black; white, or
     * any theme, skin, custom or image background, gives white; any other color is used as is.
     * Example: "#FF3366" parses to a value that is not -1 and is not "#ffffff", so it is used
     * unless a background is set. A book with no color falls back to StatusBarStyle. A parse
     * failure is swallowed and leaves the bar as it was.
     */
    private void initNotchBar() {
        try {
            this.notchView = findViewById(R.id.reader_header_notch1);
            if (ReaderState.book != null && !TextUtils.isEmpty(ReaderState.book.mTopBarColor)) {
                int topBarColorValue = Color.parseColor(ReaderState.book.mTopBarColor);
                if (this.nightMode) {
                    this.notchView.setBackgroundColor(getResources().getColor(R.color.black));
                    return;
                }
                boolean isWhite = true;
                // Color.parseColor returns -1 for opaque white, so both the parsed value and the
                // text check catch it.
                if (topBarColorValue != -1) {
                    if (!"#ffffff".equalsIgnoreCase(ReaderState.book.mTopBarColor)) {
                        isWhite = false;
                    }
                }
                if (isWhite || WKConfig.getInstance().hasThemeBackground() || WKConfig.getInstance().hasSkinBackground() || WKConfig.getInstance().hasCustomBackground() || WKConfig.getInstance().hasImageBackground()) {
                    this.notchView.setBackgroundColor(getResources().getColor(R.color.white));
                    return;
                } else {
                    this.notchView.setBackgroundColor(topBarColorValue);
                    return;
                }
            }
            StatusBarStyle.applyNotchColor(this, this.notchView);
        } catch (Exception e) {
        }
    }

    /**
     * Posts the first safe-call task to the decor view after 100 ms, and only while
     * needsInitialScroll is still set.
     */
    private void scheduleInit() {
        if (this.needsInitialScroll && getWindow() != null && getWindow().getDecorView() != null) {
            this.needsInitialScroll = false;
            getWindow().getDecorView().postDelayed(new BDBookActivity$FirstSafeCallTask(this), 100L);
        }
    }

    /**
     * The "is_first_openbook" extra defaults to true. A reopen that is not an up-down open skips
     * the transition animation, and any reopen turns on reading-time reports.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        boolean isFirstOpen = intent.getBooleanExtra("is_first_openbook", true);
        boolean isUpDownOpen = intent.getBooleanExtra("is_up_down_openbook", false);
        if (!isFirstOpen && !isUpDownOpen) {
            Logger.log("------------------------isShowGuide----第2次启动---sliding");
            overridePendingTransition(R.anim.none, R.anim.none);
        }
        if (!isFirstOpen) {
            this.isReopened = true;
        }
    }

    private boolean isWkGptBook() {
        if (ReaderState.book != null && !TextUtils.isEmpty(ReaderState.book.mH5Source) && ReaderState.book.mH5Source.startsWith("wkgpt")) {
            return true;
        }
        return false;
    }

    /**
     * Type must be non-null, because equals is called on it.
     */
    private boolean isEditAction(String type) {
        return type.equals("edit_notation") || type.equals("edit_selection") || type.equals("bind_notation") || type.equals("bind_linemark_point") || type.equals("save_notation");
    }

    public static void reportOpenEvent() {
        if (ReaderState.book != null) {
            String grExt = ReaderState.getParam("grExt");
            ReadReporter.reportOpen(ReaderState.book.mFromType, ReaderState.book.mDocID, ReaderState.book.mOriginDocType, grExt);
        }
    }

    public static void reportCloseEvent() {
        if (ReaderState.book != null) {
            // Reports state 3, the same code finish sends; onResume sends 2.
            ReadReporter.reportState(3, ReaderState.book.mFromType, ReaderState.book.mDocID, ReaderState.book.mOriginDocType);
        }
    }

    /**
     * Runs the shared page update on the next loop pass and drops any update still waiting,
     * including a delayed one from updatePageDelayed.
     */
    public void schedulePageUpdate() {
        this.mainHandler.removeCallbacks(this.pageUpdateTask);
        this.mainHandler.post(this.pageUpdateTask);
    }

    /**
     * Always posts a progress refresh first, then chooses a load path. With no book or URI, or
     * with screenIndex past the file list (for example index 10 with 10 files), the engine is told
     * loading has finished. Otherwise the input listener loads files from that position.
     */
    public void onPageChanged(int screenIndex, int layoutIndex, int line, int spaceTop) {
        if (this.mainHandler == null) {
            return;
        }
        this.mainHandler.post(new BDBookActivity$ProgressRefreshTask(this));
        if (ReaderState.book == null || TextUtils.isEmpty(ReaderState.book.mUri)) {
            if (ReaderController.getInstance().getLayoutManager().isReady()) {
                ReaderController.getInstance().getLayoutManager().engine.finishLoading();
            }
        } else if (screenIndex >= ReaderState.book.mFiles.length) {
            if (ReaderController.getInstance().getLayoutManager().isReady()) {
                ReaderController.getInstance().getLayoutManager().engine.finishLoading();
            }
        } else if (ReaderController.getInstance().getCoreInput().inputListener != null) {
            ReaderController.getInstance().getCoreInput().inputListener.onLoadFiles(ReaderState.book.mUri, screenIndex, layoutIndex, line, ReaderState.book.mFiles, spaceTop);
        }
    }

    /**
     * Same choice as onPageAction's sibling onPageChanged, but it asks for the next files and
     * posts no progress refresh. It reads ReaderState.book without a null check, so callers must
     * make sure a book is set, as onLoadNextData does.
     */
    public void onPageAction(int screenIndex, int layoutIndex, int line, int spaceTop) {
        if (TextUtils.isEmpty(ReaderState.book.mUri)) {
            if (ReaderController.getInstance().getLayoutManager().isReady()) {
                ReaderController.getInstance().getLayoutManager().engine.finishLoading();
            }
        } else if (screenIndex >= ReaderState.book.mFiles.length) {
            if (ReaderController.getInstance().getLayoutManager().isReady()) {
                ReaderController.getInstance().getLayoutManager().engine.finishLoading();
            }
        } else if (ReaderController.getInstance().getCoreInput().inputListener != null) {
            ReaderController.getInstance().getCoreInput().inputListener.onLoadNextFiles(ReaderState.book.mUri, screenIndex, layoutIndex, line, ReaderState.book.mFiles, spaceTop);
        }
    }

    /**
     * Both layout callbacks do nothing until setupPager has created pageAdapter, and after finish
     * has cleared it.
     */
    public void onLayoutStarted(LayoutEventType type) {
        if (this.pageAdapter == null) {
            return;
        }
        setReaderEnabled(!ReaderState.isHistoryLoading);
        notifyReaderChanged();
    }

    public void onLayoutFinished(LayoutEventType type) {
        if (this.pageAdapter == null) {
            return;
        }
        // Looks up the chapter for currentFile and shows the loading view through openChapter once
        // layout finishes.
        openChapter(true, MultiPlayer.getInstance().getChapterByIndex(ReaderState.currentFile));
        setReaderEnabled(!ReaderState.isHistoryLoading);
    }

    /**
     * Each index is applied only when it is not negative, so -1 leaves that part unchanged. A new
     * layout index also refreshes currentPara from the engine and pushes the file to it, but only
     * when the layout manager is ready.
     */
    public void updatePageIndex(int layoutIndex, int screenIndex) {
        if (screenIndex >= 0) {
            ReaderState.currentScreen = screenIndex;
            updatePageDelayed(screenIndex);
        }
        if (layoutIndex >= 0) {
            ReaderState.currentFile = layoutIndex;
            if (ReaderController.getInstance().getLayoutManager().isReady()) {
                ReaderState.currentPara = ReaderController.getInstance().getLayoutManager().engine.getParaIndex();
                ReaderController.getInstance().getLayoutManager().engine.setCurrentFile(ReaderState.currentFile);
            }
        }
    }

    /**
     * spaceTop is used as the screen index and is applied first. The page index follows without
     * loading a file, and only with refresh does the pager scroll and the page reload. Listeners
     * are always told afterwards. onBookChanged reads ReaderState.book.mUri, so a book must be set
     * when a layout listener exists.
     */
    public void jumpToPage(int index, int spaceTop, boolean refresh) {
        if (this.pager == null) {
            return;
        }
        if (spaceTop >= 0) {
            ReaderState.currentScreen = spaceTop;
            updatePageDelayed(spaceTop);
        }
        if (index >= 0) {
            setCurrentPage(index, false);
            if (refresh) {
                this.pager.setScrollPosition(index, 0);
            }
        }
        if (refresh) {
            loadReaderPage(false);
        }
        setReaderEnabled(!ReaderState.isHistoryLoading);
        refreshReader();
        notifyReaderChanged();
        if (ReaderController.getInstance().getUiListeners() != null && ReaderController.getInstance().getUiListeners().layoutListener != null) {
            ReaderController.getInstance().getUiListeners().layoutListener.onBookChanged(ReaderState.book.mUri);
        }
    }

    /**
     * Does the same first-load handling as finishFirstLoad, then asks the reader listener to load
     * the page. It returns false when there is no listener.
     */
    public boolean loadReaderPage(boolean reader) {
        if (this.isFirstLoad) {
            updateVerticalFlag();
        }
        this.isFirstLoad = false;
        setLoadingVisible(false);
        if (ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().readerListener == null) {
            return false;
        }
        return ReaderController.getInstance().getUiListeners().readerListener.loadPage(reader, this);
    }

    public void postRefreshTask() {
        if (!(this.mainHandler == null || this.refreshTask == null)) {
            this.mainHandler.removeCallbacks(this.refreshTask);
            this.mainHandler.post(this.refreshTask);
        }
    }

    /**
     * The parameter bookmark shadows the field: the field is cleared, and the parameter only picks
     * the chapter for the loading notice. With outrefresh and a ready manager the engine cache is
     * cleared first. The adapter and layout listener are reset before openDocument, whose result
     * is returned.
     */
    public boolean reopenBook(boolean outrefresh, WKBookmark bookmark) {
        this.bookmark = null;
        if (outrefresh && ReaderController.getInstance().getLayoutManager().isReady()) {
            if (ReaderController.getInstance().getLayoutManager().engine != null) {
                ReaderController.getInstance().getLayoutManager().engine.clearCache();
            }
        }
        openChapter(false, MultiPlayer.getInstance().getChapterByBookmark(bookmark));
        if (this.pageAdapter != null) {
            this.pageAdapter.notifyDataChanged();
        }
        if (!(ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().layoutListener == null)) {
            ReaderController.getInstance().getUiListeners().layoutListener.onReset();
        }
        return openDocument();
    }

    /**
     * Coalesces progress: updateProgress(3) followed by updateProgress(5) before the looper runs
     * leads to a single run with 5.
     */
    public void updateProgress(int progress) {
        if (!(this.mainHandler == null || this.progressTask == null)) {
            this.progressTask.setProgress(progress);
            this.mainHandler.removeCallbacks(this.progressTask);
            this.mainHandler.post(this.progressTask);
        }
    }

    /**
     * Schedules a page update only at screen 0 outside a history load. With refresh and a ready
     * manager it both loads and builds the file; the build runs even when the load failed. Loading
     * stays visible if either fails and is hidden only when both succeed.
     */
    public void setCurrentPage(int index, boolean refresh) {
        if (ReaderState.currentScreen == 0 && !ReaderState.isHistoryLoading) {
            updatePageDelayed(index);
        }
        if (ReaderController.getInstance().getLayoutManager().isReady() && refresh) {
            boolean currentChapterSuc = ReaderController.getInstance().getLayoutManager().engine.loadFile(index, ReaderState.isHistoryLoading);
            boolean buildChapterSuc = ReaderController.getInstance().getLayoutManager().engine.buildFile(index);
            if (!currentChapterSuc) {
                openBookmark(false, null);
            } else if (!buildChapterSuc) {
                openBookmark(false, null);
            }
            if (currentChapterSuc && buildChapterSuc) {
                hideLoadingView();
            }
        }
    }

    /**
     * The catalogue button shows only when requested and the screen is in portrait.
     */
    public void setCatalogueVisible(boolean show) {
        boolean notmobile;
        if (!DensityUtils2.isLandscapeScreen(this)) {
            notmobile = true;
        } else {
            notmobile = false;
        }
        if (this.catalogueView != null) {
            View view = this.catalogueView;
            int visibility;
            if (!(show && notmobile)) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
            view.setVisibility(visibility);
        }
    }

    /**
     * The dialog is created on the first call and then reused, so data, status, path type and
     * listener passed in later calls are not applied.
     */
    public void showCatalogue(List<ReaderCatalogueEntity> data, int catalogStatus, int pathmapType, ReaderCatalogueDialog.OnItemClickClickListener listener) {
        if (this.catalogueDialog == null) {
            this.catalogueDialog = new ReaderCatalogueDialog(this, data, catalogStatus, pathmapType);
            this.catalogueDialog.setOnItemClickListener(listener);
        }
        if (!this.catalogueDialog.isShowing()) {
            this.catalogueDialog.showAtCurrentPosition();
        }
    }

    public void setLoadingLandscapeBg() {
        if (this.loadingBgView != null) {
            this.loadingBgView.setImageResource(R.drawable.reader_loading_bg_lanscape);
        }
    }

    /**
     * Draws the pager into a bitmap and shows it in snapshotView. It runs only while the snapshot
     * is hidden, so repeated calls keep the first image; onDestroy recycles it.
     */
    public void captureSnapshot() {
        if (this.snapshotView != null && this.pager != null && this.snapshotView.getVisibility() != View.VISIBLE) {
            Bitmap bitmap = BitmapUtils.viewToBitmap((View) this.pager);
            if (bitmap != null) {
                this.snapshotView.setVisibility(View.VISIBLE);
                this.snapshotView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each new gesture clears the bypass flag and sends event 332 before any other handling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.isTouchBypassed = false;
            EventDispatcher.getInstance().sendEvent(new Event(332, null));
        }
        // A lock seen at any point in a gesture sets the bypass, so the rest of that gesture skips
        // the detectors even if the lock is lifted before the next ACTION_DOWN.
        if (WKConfig.getInstance().isTouchLocked) {
            this.isTouchBypassed = true;
            return super.dispatchTouchEvent(ev);
        } else if (this.isTouchBypassed) {
            return super.dispatchTouchEvent(ev);
        } else {
            try {
                // scaleGestureDetector exists only in format layout (created in setupPager), and
                // it receives only events with two or more pointers.
                if (ev.getPointerCount() >= 2 && ReaderState.isFormatLayout) {
                    this.scaleGestureDetector.onTouchEvent(ev);
                }
                if (!(ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().touchDetector == null)) {
                    ReaderController.getInstance().getUiListeners().touchDetector.onTouchEvent(ev);
                }
                this.gestureDetector.onTouchEvent(ev);
                return super.dispatchTouchEvent(ev);
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
    }

    /**
     * Apart from switching the loading background, it disables pager scrolling while loading is
     * visible. Hiding it runs showCopyGuide, so the guide can only appear once loading ends.
     */
    public void setLoadingVisible(boolean loadingVisible) {
        if (this.loadingBgView == null) {
            return;
        }
        this.loadingBgView.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
        if (!loadingVisible) {
            showCopyGuide();
        }
        if (this.pager != null) {
            this.pager.setViewScrollEnabled(!loadingVisible);
        }
    }

    /**
     * Order info is set only when showing; hiding leaves the previous info in the view.
     */
    public void showRecallOrder(boolean show, RecallOrderInfoEntity recallOrderInfoEntity) {
        int i;
        RecallOrderView recallOrderView = this.recallOrderView;
        if (show) {
            i = View.VISIBLE;
        } else {
            i = View.GONE;
        }
        recallOrderView.setVisibility(i);
        if (show) {
            this.recallOrderView.setOrderInfo(recallOrderInfoEntity);
        }
    }

    /**
     * Teardown after super.finish. Timing and close state are reported first, and the snapshot
     * covers the pager. With an invalid session only the session is released. Otherwise the engine
     * book is closed if open, the 18 event listeners are removed, the UI and input listeners are
     * dropped, the session is released and the reader indices go back to 0. Any exception is
     * caught so finish still returns.
     */
    @Override
    public void finish() {
        super.finish();
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
        reportReadingTime(false);
        if (ReaderState.book != null) {
            ReadReporter.reportState(3, ReaderState.book.mFromType, ReaderState.book.mDocID, ReaderState.book.mOriginDocType);
            reportOpenTime(false);
        }
        try {
            captureSnapshot();
            // An invalid session skips everything below, including listener removal and the index
            // reset.
            if (!ReaderController.getInstance().getSession().isValid()) {
                ReaderController.getInstance().getSession().release();
                return;
            }
            if (ReaderState.fadeOnExit) {
                overridePendingTransition(R.anim.none_500, R.anim.fade_out_long);
            }
            if (ReaderController.getInstance().getLayoutManager().isReady() && ReaderState.bookStatus.mLayoutState == 1 && ReaderState.book != null) {
                ReaderController.getInstance().getLayoutManager().engine.closeBook(ReaderState.book.mUri);
            }
            if (ReaderController.getInstance().getLayoutManager().engine != null) {
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10020, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10010, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10100, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10110, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10030, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10070, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10090, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10130, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10121, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10122, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10080, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10160, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10180, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10190, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10132, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10133, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10205, this.eventListener);
                ReaderController.getInstance().getLayoutManager().engine.removeEventListener(10300, this.eventListener);
            }
            // The UI listeners are cleared only when an activity listener exists, and it gets
            // fadeOnExit in onFinish before they are dropped.
            if (!(ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().activityListener == null)) {
                ReaderController.getInstance().getUiListeners().activityListener.onFinish(this, ReaderState.fadeOnExit);
                ReaderController.getInstance().getUiListeners().activityListener = null;
                ReaderController.getInstance().getUiListeners().layoutListener = null;
                ReaderController.getInstance().getUiListeners().pullListener = null;
                ReaderController.getInstance().getUiListeners().readerListener = null;
                ReaderController.getInstance().getUiListeners().menuListener = null;
                ReaderController.getInstance().getUiListeners().pageViewListener = null;
            }
            ReaderController.getInstance().getSession().release();
            if (!(ReaderController.getInstance().getCoreInput() == null || ReaderController.getInstance().getCoreInput().inputListener == null)) {
                ReaderController.getInstance().getCoreInput().inputListener = null;
                ReaderController.getInstance().getCoreInput().inputCallback = null;
            }
            ReaderState.currentFile = 0;
            ReaderState.currentScreen = 0;
            ReaderState.currentPara = 0;
            this.pageAdapter = null;
            if (this.pager != null) {
                this.pager.release();
                this.pager.notifyDataChanged();
                // Action 3 is MotionEvent.ACTION_CANCEL, so the list pager ends any touch still in
                // progress before the field is cleared.
                if (this.pager instanceof RecyclerViewPage) {
                    ((RecyclerView) this.pager).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 3, 0.0f, 0.0f, 0));
                }
                this.pager = null;
            }
            this.eventListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.log("---------------openbook-----------关闭上一个图书----打开书入口---index:" + BookManager.getInstance().index + "---from_type：" + ReaderState.getParam("from_type"));
    }

    /**
     * The first call may show the exit dialog: if it does, isSecondLaunch is set and the reader
     * stays open, so the next call closes it. If no dialog is shown, it closes at once and
     * notifies the engine and the book manager.
     */
    @Override
    public void finishWithSlide() {
        if (isSecondLaunch || !AccountManager.getInstance().getDocSetService().showExitDialog(this)) {
            super.finishWithSlide();
            LayoutEngine.getInstance().onReaderClose();
            BookManager.getInstance().onReaderClosed();
            ReaderState.closeState = 0;
            return;
        }
        isSecondLaunch = true;
    }

    /**
     * Does nothing for the "history_expend" source, when folding is disabled by state or config,
     * or when the view is missing. Otherwise it stores the source in the view's tag and animates
     * the view in, but only if it is not already visible.
     */
    public void showResetFold(String from) {
        if ("history_expend".equals(from)) {
            return;
        }
        if (ReaderState.foldDisabled) {
            return;
        }
        if (this.resetFoldView == null) {
            return;
        }
        if (!WKConfig.getInstance().isFoldEnabled()) {
            return;
        }
        if (this.resetFoldView.getVisibility() != View.VISIBLE) {
            this.resetFoldView.setTag(from);
            this.resetFoldView.setVisibility(View.VISIBLE);
            animateSideView(this.resetFoldView, false, from);
        }
    }

    /**
     * The sliding base class asks this before starting a slide. Touch lock, a pager drag, or a
     * touch inside the page listener's top view all return false. Example: a top view at screen y
     * 200 with height 100 leaves rawTouchY 201 to 299 unblocked. Any other case depends on
     * isVerticalPage.
     */
    @Override
    public boolean isSlideBlocked() {
        if (WKConfig.getInstance().isTouchLocked) {
            return false;
        }
        if (this.pager != null && this.pager.isDragging()) {
            return false;
        }
        if (!(ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().pageViewListener == null)) {
            View refTopView = ReaderController.getInstance().getUiListeners().pageViewListener.getTopView();
            if (refTopView != null) {
                int[] positions = new int[2];
                refTopView.getLocationOnScreen(positions);
                int top = positions[1];
                int bottom = positions[1] + refTopView.getMeasuredHeight();
                if (this.rawTouchY > ((float) top) && this.rawTouchY < ((float) bottom)) {
                    return false;
                }
            }
        }
        return this.isVerticalPage;
    }

    /**
     * Debounces page updates by 200 ms: three calls in 150 ms give one run with the last screen
     * index, because each call also writes currentScreen.
     */
    public void updatePageDelayed(int screenIndex) {
        ReaderState.currentScreen = screenIndex;
        this.mainHandler.removeCallbacks(this.pageUpdateTask);
        this.mainHandler.postDelayed(this.pageUpdateTask, 200L);
    }

    public void hideCopyGuide() {
        if (this.copyGuideView != null && this.copyGuideView.getVisibility() == View.VISIBLE) {
            WKConfig.getInstance().copyGuideShowing = false;
            this.copyGuideView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the view only while folding is enabled in config, so turning folding off leaves a
     * shown view as it is.
     */
    public void hideResetFold() {
        if (this.resetFoldView == null) {
            return;
        }
        if (WKConfig.getInstance().isFoldEnabled()) {
            this.resetFoldView.setVisibility(View.GONE);
        }
    }

    public void hideSideMenu() {
        View sideMenuView = findViewById(R.id.bd_side_menu);
        if (sideMenuView != null) {
            sideMenuView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 112 on API 23 or later shows a centered toast when the app still cannot write
        // system settings.
        if (requestCode == 112 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            WenkuToast.showCenterToast("请赋予应用相关权限");
        }
        if (!(ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().activityListener == null)) {
            ReaderController.getInstance().getUiListeners().activityListener.onActivityResult(this, requestCode, resultCode, data);
        }
        // RESULT_OK for request 222 resets a RecyclerViewPage pager without a refresh.
        if (resultCode == RESULT_OK && requestCode == 222) {
            if (this.pager instanceof RecyclerViewPage) {
                ReaderState.needRefresh = false;
                this.pager.resetScroll();
            }
        }
    }

    /**
     * The book manager is told the reader closed after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BookManager.getInstance().onReaderClosed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The orientation button switches by the current screen orientation: landscape asks the
        // input listener for portrait with an empty mode, and portrait sets isLandscape and asks
        // with "hp". Other orientations do nothing. Both paths hide the side menu, show the
        // landscape loading image and clear initCompleted first.
        if (id == R.id.bdbook_oritation_iv) {
            if (ReaderState.book != null && !TextUtils.isEmpty(ReaderState.book.mDocID)) {
                if (DensityUtils2.getScreenOrientation(this) == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || DensityUtils2.getScreenOrientation(this) == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    String docId = ReaderState.book.mDocID;
                    hideSideMenu();
                    setLoadingLandscapeBg();
                    setLoadingVisible(true);
                    LayoutEngineNative.initCompleted = Boolean.FALSE;
                    if (!(ReaderController.getInstance().getCoreInput() == null || ReaderController.getInstance().getCoreInput().inputListener == null)) {
                        ReaderController.getInstance().getCoreInput().inputListener.switchOrientation(this, docId, "");
                    }
                    BdStatisticsService.getInstance().addActWithParams("7394", "act_id", "7394", "type", "横屏变竖屏浮层");
                } else if (DensityUtils2.getScreenOrientation(this) == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    WKConfig.getInstance().isLandscape = true;
                    LayoutEngineNative.initCompleted = Boolean.FALSE;
                    String docId = ReaderState.book.mDocID;
                    hideSideMenu();
                    setLoadingLandscapeBg();
                    setLoadingVisible(true);
                    if (!(ReaderController.getInstance().getCoreInput() == null || ReaderController.getInstance().getCoreInput().inputListener == null)) {
                        ReaderController.getInstance().getCoreInput().inputListener.switchOrientation(this, docId, "hp");
                    }
                    BdStatisticsService.getInstance().addActWithParams("7394", "act_id", "7394", "type", "竖屏变横屏浮层");
                }
            }
        } else if (id == R.id.bdbook_oritation_back_iv) {
            // The landscape back button passes "quithp"; like the catalogue button, it needs an
            // input listener and a book with a doc id.
            if (!(ReaderController.getInstance().getCoreInput() == null || ReaderController.getInstance().getCoreInput().inputListener == null || ReaderState.book == null || TextUtils.isEmpty(ReaderState.book.mDocID))) {
                Boolean completed = Boolean.FALSE;
                LayoutEngineNative.initCompleted = completed;
                String docId = ReaderState.book.mDocID;
                setLoadingLandscapeBg();
                setLoadingVisible(true);
                ReaderController.getInstance().getCoreInput().inputListener.switchOrientation(this, docId, "quithp");
                BdStatisticsService.getInstance().addActWithParams("7394", "act_id", "7394", "type", "横屏变竖屏浮层back按钮");
            }
        } else if (id == R.id.iv_catalogue && !(ReaderController.getInstance().getCoreInput() == null || ReaderController.getInstance().getCoreInput().inputListener == null || ReaderState.book == null || TextUtils.isEmpty(ReaderState.book.mDocID))) {
            ReaderController.getInstance().getCoreInput().inputListener.openCatalogue();
        }
    }

    /**
     * After forwarding the change to the config listener, the floating view found by its tag is
     * hidden in landscape and shown again in portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!(ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().configListener == null)) {
            ReaderController.getInstance().getUiListeners().configListener.onConfigurationChanged(newConfig);
        }
        boolean isHpTag;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isHpTag = true;
        } else {
            isHpTag = false;
        }
        View aiView = getWindow().getDecorView().findViewWithTag("WKAigcFloatingView");
        if (isHpTag) {
            Logger.log("--------------横竖屏切换---横屏");
            if (aiView != null) {
                aiView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        Logger.log("--------------横竖屏切换---竖屏");
        if (aiView != null) {
            aiView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A state bundle saved with "exception_exit" (onSaveInstanceState always writes it) makes the
     * recreated activity finish at once. A fresh start resets the reader flags and builds the
     * views. The pager and first page are set up only when the session is valid and core input is
     * available; otherwise onNewIntent can finish that step later because hasInitialized stays
     * false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupOrientation();
        Logger.log("--------onCreate----------------isShowGuide----tag:" + this.isShowGuide);
        if (savedInstanceState == null || !savedInstanceState.getBoolean("exception_exit")) {
            ReaderState.isExiting = false;
            ReaderState.isReaderActive = true;
            ReaderState.needRefresh = false;
            ReaderState.isTouched = false;
            handleIntent(getIntent());
            initViews();
            initNotchBar();
            saveBrowsedState();
            ReaderController.getInstance().getSession().attach(this);
            if (ReaderController.getInstance().getSession().isValid() && ReaderController.getInstance().getCoreInput() != null && ReaderController.getInstance().getCoreInput().isAvailable()) {
                this.hasInitialized = true;
                setupPager();
                loadInitialPage();
                ReaderController.getInstance().getSession().bindView(this, this.pager);
                if (!(ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().activityListener == null)) {
                    ReaderController.getInstance().getUiListeners().activityListener.onCreate(this);
                }
                PageRecorder.getInstance().start();
            }
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Frees the snapshot bitmap from captureSnapshot and stops orientation callbacks that
        // onResume may have enabled.
        super.onDestroy();
        BitmapUtils.recycleImage(this.snapshotView);
        ReaderState.isReaderShowing = false;
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
    }

    /**
     * Volume keys are consumed and become event 205 with TRUE for up and FALSE for down. Every
     * other key is marked so that onKeyUp handles it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            EventDispatcher.getInstance().sendEvent(new Event(205, Boolean.TRUE));
            return true;
        } else if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            this.isKeyDown = true;
            return super.onKeyDown(keyCode, event);
        } else {
            EventDispatcher.getInstance().sendEvent(new Event(205, Boolean.FALSE));
            return true;
        }
    }

    /**
     * Only key-ups whose key-down this activity saw are handled. The input listener may consume
     * the key first. For BACK, an activity listener that does not take it leads to finish, and the
     * engine is told the reader closed in either case.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!this.isKeyDown) {
            return super.onKeyUp(keyCode, event);
        }
        this.isKeyDown = false;
        if (!(ReaderController.getInstance().getCoreInput() == null || ReaderController.getInstance().getCoreInput().inputListener == null || !ReaderController.getInstance().getCoreInput().inputListener.onKeyUp(this, keyCode, event))) {
            return true;
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyUp(keyCode, event);
        }
        if (ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().activityListener == null) {
            return super.onKeyUp(keyCode, event);
        }
        if (!ReaderController.getInstance().getUiListeners().activityListener.onBackKey(this)) {
            finish();
        }
        LayoutEngine.getInstance().onReaderClose();
        return true;
    }

    /**
     * Completes a start that onCreate could not: the pager setup runs here only while
     * hasInitialized is false. Views are built only if pager is still null, and scheduleInit posts
     * the first safe call.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initNotchBar();
        MainThreadHandler.post(new NewIntentTask());
        BookManager.getInstance().attach(this);
        handleIntent(intent);
        if (ReaderController.getInstance().getSession().isValid() && ReaderController.getInstance().getCoreInput() != null && ReaderController.getInstance().getCoreInput().isAvailable() && !this.hasInitialized) {
            if (this.pager == null) {
                initViews();
            }
            setupPager();
            loadInitialPage();
            ReaderController.getInstance().getSession().bindView(this, this.pager);
            if (!(ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().activityListener == null)) {
                ReaderController.getInstance().getUiListeners().activityListener.onCreate(this);
            }
            PageRecorder.getInstance().start();
            scheduleInit();
        }
    }

    /**
     * Stops the reading-time count and may save the book title as the last read title. It disables
     * orientation callbacks until onResume and posts PauseTask. When the session is valid it calls
     * getCoreInput without a null check, so core input must exist.
     */
    @Override
    public void onPause() {
        super.onPause();
        reportReadingTime(false);
        if (ReaderState.book != null && WKConfig.recordLastTitle && WKConfig.getInstance().readerMode == 3 && !WKConfig.getInstance().titleRecorded) {
            WKConfig.getInstance().lastReadTitle = ReaderState.book.mTitle;
        }
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
        MainThreadHandler.post(new PauseTask());
        if (!ReaderController.getInstance().getSession().isValid()) {
            return;
        }
        if (ReaderController.getInstance().getCoreInput().inputListener != null) {
            ReaderController.getInstance().getCoreInput().inputListener.onReaderPause(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!(ReaderController.getInstance() == null || ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().activityListener == null)) {
            ReaderController.getInstance().getUiListeners().activityListener.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    /**
     * Starts the reading-time count and reports state 2 before the session check, so both happen
     * even with an invalid session. Exceptions from the listeners are swallowed, and orientation
     * callbacks resume only when the device can detect orientation.
     */
    @Override
    public void onResume() {
        super.onResume();
        reportReadingTime(true);
        AppStateHolder.getInstance().readerVisible = true;
        if (ReaderState.book != null) {
            ReadReporter.reportState(2, ReaderState.book.mFromType, ReaderState.book.mDocID, ReaderState.book.mOriginDocType);
        }
        try {
            if (!ReaderController.getInstance().getSession().isValid()) {
                return;
            }
            if (!(ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().activityListener == null)) {
                ReaderController.getInstance().getUiListeners().activityListener.onResume(this);
            }
            if (!(ReaderController.getInstance().getCoreInput() == null || ReaderController.getInstance().getCoreInput().inputListener == null)) {
                ReaderController.getInstance().getCoreInput().inputListener.onReaderResume(this);
            }
            if (this.orientationListener != null && this.orientationListener.canDetectOrientation()) {
                this.orientationListener.enable();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("exception_exit", true);
    }

    /**
     * In landscape the system bars are hidden again on every focus change. The first focus gain
     * with a valid session runs the same one-shot 100 ms task setup as scheduleInit.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (WKConfig.getInstance().isLandscape) {
            StatusBarStyle.hideSystemBars(getWindow());
        }
        if (getWindow() != null && getWindow().getDecorView() != null && ReaderController.getInstance().getSession().isValid() && ReaderController.getInstance().getCoreInput() != null && ReaderController.getInstance().getCoreInput().isAvailable() && hasFocus && this.needsInitialScroll) {
            this.needsInitialScroll = false;
            getWindow().getDecorView().postDelayed(new BDBookActivity$SecondSafeCallTask(this), 100L);
        }
    }

    /**
     * Picks the pager for the transition state: vertical uses the list pager with its touch and
     * scroll listeners and RecyclerViewPageAdapter. Any other state uses the pull-to-refresh
     * pager, whose inner view replaces pager, and BookViewAdapter. It also sets isShowGuide so
     * showCopyGuide can run once, applies the menu theme and creates the gesture detectors.
     */
    @RequiresApi(api = 8)
    public void setupPager() {
        WKConfig.getInstance().readerOpened = true;
        this.isShowGuide = true;
        ReaderState.fadeOnExit = false;
        if (ReaderState.bookStatus != null && ReaderState.bookStatus.mPageTransState == TransformerEffect.VERTICAL) {
            this.layoutMode = 1;
            this.refreshPager.setVisibility(View.INVISIBLE);
            ((View) this.pager).setVisibility(View.VISIBLE);
            ((View) this.pager).setOnTouchListener(new BDBookActivity$ScrollTouchListener(this));
            if (this.pager instanceof RecyclerViewPage) {
                ((RecyclerViewPage) this.pager).addOnScrollListener(new ReaderScrollListener(this));
            }
            this.pageAdapter = new RecyclerViewPageAdapter(this);
        } else {
            this.layoutMode = 0;
            this.refreshPager.setNeedEndPull(false);
            ((View) this.pager).setVisibility(View.INVISIBLE);
            this.refreshPager.setVisibility(View.VISIBLE);
            if (!(ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().pullListener == null)) {
                this.refreshPager.setHeaderText(ReaderController.getInstance().getUiListeners().pullListener.getHeaderText());
                this.refreshPager.setFooterText(ReaderController.getInstance().getUiListeners().pullListener.getFooterText());
                this.refreshPager.setHeaderBgColor(ReaderController.getInstance().getUiListeners().pullListener.getHeaderBgColor());
                this.refreshPager.setFooterBgColor(ReaderController.getInstance().getUiListeners().pullListener.getFooterBgColor());
            }
            this.refreshPager.setOnRefreshListener(this.refreshListener);
            // From here on pager is the pull-to-refresh inner view, not the list pager found in
            // initViews.
            this.pager = this.refreshPager.getRefreshableView();
            this.pageAdapter = new BookViewAdapter(this);
        }
        this.pager.recycleChildren();
        if (!(ReaderController.getInstance().getUiListeners() == null || ReaderController.getInstance().getUiListeners().menuListener == null)) {
            // Index 0 of the theme array is the background resource, and index 1 decides the
            // status bar tint: any value other than 1 passes true.
            this.pagerContainer.setBackgroundResource(ReaderController.getInstance().getUiListeners().menuListener.getReaderTheme(this)[0]);
            boolean isDark = ReaderController.getInstance().getUiListeners().menuListener.getReaderTheme(this)[1] != 1;
            setStatusBarTint(isDark);
        }
        this.pager.setAdapterData(this.pageAdapter);
        if (ReaderState.isFormatLayout) {
            this.scaleGestureDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleListener());
        }
        // Created on every setup and used by dispatchTouchEvent for each gesture not bypassed.
        this.gestureDetector = new GestureDetector(getApplicationContext(), new ReaderGestureListener(this));
        ReaderController.getInstance().ttsEnabled = WKConfig.getInstance().isTtsEnabled() || WKConfig.getInstance().ttsSwitch;
    }

    private void loadInitialPage() {
        // The callback runs once the layout manager is ready, so the engine is not used before its
        // init.
        LayoutManager.runWhenReady(new LayoutReadyCallback(this));
    }

    private void postStatistics(final String eventId, final String fromSource) {
        MainThreadHandler.post(new BDBookActivity$StatsReportTask(this, eventId, fromSource));
    }

    public static void reportOpen() {
        reportOpenEvent();
    }

    public static void reportClose() {
        reportCloseEvent();
    }

    /**
     * Returns false without reopening once the activity is finishing.
     */
    public boolean reopenBookIfActive(boolean outrefresh) {
        return !isFinishing() && reopenBook(outrefresh, null);
    }

    @Override
    public int getBuyPageCount() {
        return RecyclerViewPageAdapter.trialCount;
    }

    @Override
    public boolean isRecalling() {
        return this.recallOrderView.getVisibility() == View.VISIBLE;
    }

    /**
     * Requires pagerContainer to be a ScrollerLayerLayout in the inflated layout.
     */
    @Override
    public void setPullRefreshEnabled(boolean enabled) {
        ((ScrollerLayerLayout) this.pagerContainer).setPullRefreshEnabled(enabled);
    }

    @Override
    public void onDataReady() {
    }

    /** Unfolds the pages folded away in a scrolling layout; from names what asked for it. */
    public void expandFoldedPages(String from) {
        if (this.pageAdapter instanceof RecyclerViewPageAdapter) {
            ((RecyclerViewPageAdapter) this.pageAdapter).onClickExpand(from);
        }
    }

    /** Asks the input listener for the files that follow the current one. */
    @Override
    public void onLoadNextData() {
        if (ReaderState.book != null) {
            onPageAction(ReaderState.currentFile, 0, 0, 0);
        }
    }

    @Override
    public int defaultLimitCount() {
        return RecyclerViewPageAdapter.defaultFoldCount;
    }

    public void hideLoadingView() {
        setLoadingVisible(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Static accessors used by the activity's listener and task classes.
    /** Set by onBeforeFinish when the host keeps the reader open. */
    private boolean finishIntercepted;

    public static ViewGroup getRootContainer(BDBookActivity activity) {
        return activity.rootView;
    }

    /** A delayed finish is offered to the host like a back key, which may keep the reader open. */
    public static void onBeforeFinish(BDBookActivity activity) {
        // With no listeners or no activity listener the flag becomes false, so the finish goes
        // ahead.
        ReaderController.Listeners listeners = ReaderController.getInstance().getUiListeners();
        activity.finishIntercepted = listeners != null && listeners.activityListener != null
                && listeners.activityListener.onBackKey(activity);
    }

    public static boolean isFinishIntercepted(BDBookActivity activity) {
        return activity.finishIntercepted;
    }

    /**
     * Setters return the value they store, so callers can use them inside expressions.
     */
    public static boolean setAutoScroll(BDBookActivity activity, boolean autoScroll) {
        activity.autoScroll = autoScroll;
        return autoScroll;
    }

    public static int getLastFoldIndex(BDBookActivity activity) {
        return activity.lastFoldIndex;
    }

    public static int setLastFoldIndex(BDBookActivity activity, int index) {
        activity.lastFoldIndex = index;
        return index;
    }

    public static long getOpenTime(BDBookActivity activity) {
        return activity.openTime;
    }

    public static void callReportOpenTime(BDBookActivity activity, boolean activityCreated) {
        activity.reportOpenTime(activityCreated);
    }

    public static void callFinishFirstLoad(BDBookActivity activity) {
        activity.finishFirstLoad();
    }

    public static boolean getTouchBypassed(BDBookActivity activity) {
        return activity.isTouchBypassed;
    }

    public static View getBottomView(BDBookActivity activity) {
        return activity.bottomView;
    }

    public static View setBottomView(BDBookActivity activity, View view) {
        activity.bottomView = view;
        return view;
    }

    public static void callSetStatusBarTint(BDBookActivity activity, boolean tint) {
        activity.setStatusBarTint(tint);
    }

    public static RefreshHeaderView getRefreshHeaderView(BDBookActivity activity) {
        return activity.refreshHeaderView;
    }

    public static RefreshFoodView getRefreshFoodView(BDBookActivity activity) {
        return activity.refreshFoodView;
    }

    public static ImageView getLoadingBgView(BDBookActivity activity) {
        return activity.loadingBgView;
    }

    public static void callSetInterceptEnabled(BDBookActivity activity, boolean enabled) {
        activity.setInterceptEnabled(enabled);
    }

    public static boolean getOpenBookPending(BDBookActivity activity) {
        return activity.isOpenBookPending;
    }

    public static boolean setOpenBookPending(BDBookActivity activity, boolean pending) {
        activity.isOpenBookPending = pending;
        return pending;
    }

    public static boolean callIsEditAction(BDBookActivity activity, String type) {
        return activity.isEditAction(type);
    }

    public static void callOnReaderEvent(BDBookActivity activity, String type, Hashtable data) {
        activity.onReaderEvent(type, data);
    }

    public static void callSetReaderEnabled(BDBookActivity activity, boolean enabled) {
        activity.setReaderEnabled(enabled);
    }

    public static void callRestoreReadingProgress(BDBookActivity activity, int readStatus) {
        activity.restoreReadingProgress(readStatus);
    }

    public static void callOpenBookmark(BDBookActivity activity, boolean isLocalChapter, WKBookmark bookmark) {
        activity.openBookmark(isLocalChapter, bookmark);
    }

    public static WKBookmark getBookmark(BDBookActivity activity) {
        return activity.bookmark;
    }

    public static int setOrientation(int orientation) {
        BDBookActivity.orientation = orientation;
        return orientation;
    }

    public static View getOrientationView(BDBookActivity activity) {
        return activity.orientationView;
    }

    public static View getRotateTipView(BDBookActivity activity) {
        return activity.orientationView;
    }

    public static boolean getEmptyPage(BDBookActivity activity) {
        return activity.isEmptyPage;
    }

    public static boolean setEmptyPage(BDBookActivity activity, boolean empty) {
        activity.isEmptyPage = empty;
        return empty;
    }

    public static void callResetPages(BDBookActivity activity) {
        activity.resetPages();
    }

    public static Handler getMainHandler(BDBookActivity activity) {
        return activity.mainHandler;
    }

    public static View getCopyGuideView(BDBookActivity activity) {
        return activity.copyGuideView;
    }

    public static void callInitReaderViews(BDBookActivity activity) {
        activity.initReaderViews();
    }

    public static boolean getResetFoldPending(BDBookActivity activity) {
        return activity.resetFoldPending;
    }

    public static boolean setResetFoldPending(BDBookActivity activity, boolean pending) {
        activity.resetFoldPending = pending;
        return pending;
    }

    public static ReaderPageAdapter getPageAdapter(BDBookActivity activity) {
        return activity.pageAdapter;
    }

    public static boolean getScrollEnabled(BDBookActivity activity) {
        return activity.scrollEnabled;
    }

    public static int getPendingIndex(BDBookActivity activity) {
        return activity.pendingIndex;
    }

    public static int setPendingIndex(BDBookActivity activity, int index) {
        activity.pendingIndex = index;
        return index;
    }

    public static boolean setScrollEnabled(BDBookActivity activity, boolean enabled) {
        activity.scrollEnabled = enabled;
        return enabled;
    }

    public static int getLastScreenIndex(BDBookActivity activity) {
        return activity.lastScreenIndex;
    }

    public static int setLastScreenIndex(BDBookActivity activity, int index) {
        activity.lastScreenIndex = index;
        return index;
    }

    public static View getResetFoldView(BDBookActivity activity) {
        return activity.resetFoldView;
    }

    public static void callAnimateSideView(BDBookActivity activity, View view, boolean isHide, String fromSource) {
        activity.animateSideView(view, isHide, fromSource);
    }

    public static void callInitReaderCore(BDBookActivity activity) {
        activity.initReaderCore();
    }

    public static boolean callOpenDocument(BDBookActivity activity) {
        return activity.openDocument();
    }

    public static void callRefreshReader(BDBookActivity activity) {
        activity.refreshReader();
    }

    public static boolean isRenderReported(BDBookActivity activity) {
        return activity.renderReported;
    }

    public static void setRenderReported(BDBookActivity activity, boolean reported) {
        activity.renderReported = reported;
    }

    public static int getLastY(BDBookActivity activity) {
        return activity.touchLastY;
    }

    public static void setLastY(BDBookActivity activity, int y) {
        activity.touchLastY = y;
    }

    public static boolean isFirstMove(BDBookActivity activity) {
        return activity.firstMove;
    }

    public static void setFirstMove(BDBookActivity activity, boolean firstMove) {
        activity.firstMove = firstMove;
    }

    public static boolean getAutoScroll(BDBookActivity activity) {
        return activity.autoScroll;
    }

    /**
     * Applies the last stored progress as the adapter page count and deactivates the session
     * player if there is one; it runs on the main handler through updateProgress.
     */
    private class ProgressTask implements Runnable {
        public int progress;

        private ProgressTask() {
        }

        @Override
        public void run() {
            if (BDBookActivity.this.pageAdapter != null) {
                BDBookActivity.this.pageAdapter.autoSetPageCount(this.progress);
            }
            if (ReaderController.getInstance().getSession().hasPlayer()) {
                ReaderController.getInstance().getSession().player.setActive(false);
            }
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }

    /**
     * Forwards pinch scaling to the pager when it implements FormatLayoutMoveListener. In
     * landscape it returns the base listener's result and forwards nothing.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public ScaleListener() {
            super();
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (WKConfig.getInstance().isLandscape) {
                return super.onScaleBegin(detector);
            }
            if (BDBookActivity.this.pager instanceof FormatLayoutMoveListener) {
                ((FormatLayoutMoveListener) BDBookActivity.this.pager).onScale(detector);
            }
            // Returning true keeps the scale gesture going even when the pager does not implement
            // the listener.
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (WKConfig.getInstance().isLandscape) {
                return super.onScaleBegin(detector);
            }
            if (BDBookActivity.this.pager instanceof FormatLayoutMoveListener) {
                ((FormatLayoutMoveListener) BDBookActivity.this.pager).onScaleBegin(detector);
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (!WKConfig.getInstance().isLandscape && (BDBookActivity.this.pager instanceof FormatLayoutMoveListener)) {
                ((FormatLayoutMoveListener) BDBookActivity.this.pager).onScaleEnd(detector);
            }
        }
    }
}
