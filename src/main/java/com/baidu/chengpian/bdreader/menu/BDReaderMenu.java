/*
 * Hosts the reader's overlay of menus, all inflated from one layout and wired together in
 * initViews: header, footer, progress slider, settings, more panel, side catalog, listening
 * controls, folder picker, rename box, and many guide and tip views. Most panels follow one
 * pattern of a shown flag plus an ObjectAnimator. Asking for the current state returns early.
 * Asking for the opposite state while the animator runs reverses it. Otherwise a new 350 ms
 * translation or fade is built and started. EventDispatcher events, touch events and calls from
 * the hosting reader screen drive these methods, while the from field picks per-caller branches.
 * Delayed work goes to the main thread through small runnables that mostly hold the menu weakly.
 */
package com.baidu.chengpian.bdreader.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import account.AccountManager;
import callback.MenuPositionCallback;
import catalog.ChapterCallback;
import com.alibaba.fastjson.JSON;
import com.baidu.bdlayout.layout.entity.BookStatusEntity;
import com.baidu.bdlayout.layout.entity.WKBook;
import com.baidu.bdlayout.layout.entity.WKBookmark;
import com.baidu.bdlayout.ui.BDBookActivity;
import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.batchdownload.BundleSalesBatchDownloadManager;
import com.baidu.chengpian.bdreader.batchdownload.BundleSalesDownloadDialog;
import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.chengpian.bdreader.documentset.widget.ReaderDocumentSetToolView;
import com.baidu.chengpian.bdreader.plugin.ui.pdf.PDFActivity;
import com.baidu.chengpian.bdreader.ui.widget.BDShareInvitationView;
import com.baidu.chengpian.bdreader.ui.widget.ListenDownloadView;
import com.baidu.chengpian.bdreader.ui.widget.OpSkinView;
import com.baidu.chengpian.bdreader.ui.widget.ReaderTTSSpeakFirstGuideView;
import com.baidu.chengpian.bdreader.ui.widget.WordRetrievalView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformbusinesscomponent.listener.BDReaderMenuInterface;
import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;
import com.baidu.chengpian.uniformcomponent.model.BravoRioTransEntity;
import com.baidu.chengpian.uniformcomponent.model.DocFindDownCardEntity;
import com.baidu.chengpian.uniformcomponent.model.ReaderTorteTroToolEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.BookMark;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonKeyValueBean;
import com.baidu.chengpian.uniformcomponent.model.bean.MessageTabGuideEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.BDReaderRenameInputMenu;
import com.baidu.chengpian.uniformcomponent.ui.widget.MessageTabGuideView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import controller.ReaderController;
import controller.ReaderController.ReaderHost;
import services.ServiceLocator;
import book.BookManager;
import session.ReaderSession;
import com.baidu.chengpian.bdreader.readcontrol.ReaderPageController;
import state.ReaderState;
import app.statusbar.StatusBarHelper;
import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;
import statistics.StatisticsHelper;

import component.toolkit.utils.CommonFunctionUtils;
import component.toolkit.utils.toast.WenkuToast;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Serves as the footer's opSkin listener, as the handler for the event types registered in
 * onAttachedToWindow, and as the listen menu's click listener. The static nested classes near the
 * end reach its state through the package-level static accessors.
 */
public class BDReaderMenu extends RelativeLayout implements BDReaderFooterMenu.ShownOpSkinViewListener, EventHandler, BDReaderListenMenu.BDReaderListenMenuClickListener {
    public static boolean sMenuFlag;
    public BDReaderHeaderMenu headerMenu;
    public BDReaderHeaderMenuSf headerMenuSf;
    public BDReaderFooterMenu footerMenu;
    public BDReaderDownNotifyView downNotifyView;
    public OpSkinView opSkinView;
    public BDShareInvitationView shareInvitationView;
    public BDReaderProgressMenu progressMenu;
    public BDReaderSettingMenu settingMenu;
    public BDReaderMoreMenuNew moreMenu;
    public ObjectAnimator headerAnimator;
    public ObjectAnimator footerAnimator;
    /**
     * Starts true, so the header and footer are taken as shown until animateHeaderFooter hides
     * them. While it is false, isTouchOnMenu reports every touch as outside the menu.
     */
    public boolean menuVisible = true;
    /**
     * Also starts true, so the first animateProgressMenu(true) returns at once and only a hide
     * starts a fade.
     */
    public boolean progressMenuShown = true;
    public boolean settingMenuShown = false;
    public boolean moreMenuShown = false;

    public boolean ttsSpeaking = false;

    public BundleSalesDocEntity.DataBean downloadBean;


    public ObjectAnimator progressMenuAnimator;
    public ObjectAnimator settingMenuAnimator;
    public ObjectAnimator moreMenuAnimator;
    public ObjectAnimator sideMenuAnimator;
    public BDReaderSideMenu sideMenu;
    /**
     * Rebuilt on every dim change; BackgroundColorAnimatorListener copies each frame into
     * menuMask.
     */
    public ValueAnimator backgroundAnimator;
    /**
     * Holds the target dim state and is set before the colour animation ends. animateBackgroundDim
     * uses it to skip repeated requests, and setDimState mirrors it into the host's touchability.
     */
    public boolean backgroundDimmed = false;

    public BDReaderSelectFolderMenu selectFolderMenu;
    public ObjectAnimator selectFolderAnimator;
    public boolean selectFolderShown = false;
    public BDReaderRenameInputMenu renameInputMenu;
    public boolean renameShown = false;
    public BDReaderListenMenu listenMenu;
    public BDReaderListenControlView listenControlView;
    public ObjectAnimator listenMenuAnimator;
    public ObjectAnimator listenControlAnimator;
    public boolean listenMenuShown = false;

    /**
     * Bound to the main looper, so setFrom and setMenuVisible can hand view work from other
     * threads to the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public BDReaderDivertMenu divertMenu;

    /**
     * Last state passed to onReaderScrollStateChanged; the opSkin logic checks whether it is 0.
     */
    public int readerScrollState;
    public View menuMask;
    /**
     * Set by event 220 and cleared by flushPendingFooterRefresh. A download-state refresh that
     * arrives while the activity is not running therefore waits for onResumeMenus.
     */
    public boolean footerRefreshPending = false;
    public ListenDownloadView listenDownloadView;
    public ReaderTTSSpeakFirstGuideView ttsFirstUseGuideView;

    public VipExpiredTipsView vipExpiredTipsView;
    public TrialCardCountDownView trialCardCountDownView;
    public FindDownCardView findDownCardView;
    public TrialCardTipView trialCardTipView;
    public TrialCardTipViewForOpenVip trialCardTipViewForOpenVip;
    public ReaderMarqueeView marqueeView;
    public BDReaderCollectGuideView collectGuideView;
    public View collectSuccessGuideView;
    public BDReaderDownloadSuccessView downloadSuccessView;
    public BDReaderMenuInterface.IBookMarkCatalogListener bookMarkCatalogListener;
    /**
     * Set through setFrom; the branches in this class test 0 to 3, and a value of 1 casts the
     * context to PDFActivity.
     */
    public int from;
    public BDReaderNewUserGuideView newUserGuideView;
    public ReaderDocumentSetToolView documentSetToolView;
    public ObjectAnimator documentSetAnimator;
    public ImageView landscapeGuideImage;
    public SlideUpGuideView slideUpGuideView;
    public OperationBannerView operationBannerView;
    public MessageTabGuideView messageTabGuideView;
    public BDReaderOpenVipSuccessView openVipSuccessView;
    public BDReaderInterceptOpenVipGuideView interceptOpenVipGuideView;
    public ScreenShotView screenShotView;
    public WordRetrievalView wordRetrievalView;
    public ReadVipOneSaleView vipOneSaleView;

    /**
     * Both constructors go straight into initViews, so every child field is looked up before any
     * other method can run.
     */
    public BDReaderMenu(Context context) {
        super(context);
        initViews(context);
    }

    public BDReaderMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    /**
     * Order matters here. Views must be found before the footer receives its helper views and
     * before the guide checks run, because checkNewUserGuides, updateVipDiscountText and
     * loadMessageTabGuide all read these fields.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bdreader_menu, this);
        headerMenu = (BDReaderHeaderMenu) findViewById(R.id.header_menu);
        headerMenuSf = (BDReaderHeaderMenuSf) findViewById(R.id.header_menu_sf);
        footerMenu = (BDReaderFooterMenu) findViewById(R.id.footer_menu);
        downNotifyView = findViewById(R.id.reader_down_notify_view);
        opSkinView = findViewById(R.id.op_skin_view);

        shareInvitationView = findViewById(R.id.share_invication);
        settingMenu = (BDReaderSettingMenu) findViewById(R.id.setting_menu);
        moreMenu = (BDReaderMoreMenuNew) findViewById(R.id.more_menu);
        selectFolderMenu = (BDReaderSelectFolderMenu) findViewById(R.id.select_folder_menu);
        renameInputMenu = (BDReaderRenameInputMenu) findViewById(R.id.rename_input_menu);
        progressMenu = (BDReaderProgressMenu) findViewById(R.id.progress_menu);
        sideMenu = (BDReaderSideMenu) findViewById(R.id.bd_side_menu);
        listenMenu = (BDReaderListenMenu) findViewById(R.id.listen_menu);
        listenControlView = (BDReaderListenControlView) findViewById(R.id.listen_controlView);
        divertMenu = (BDReaderDivertMenu) findViewById(R.id.divert_menu);
        screenShotView = findViewById(R.id.screen_shot_long_share_view);
        menuMask = findViewById(R.id.menu_mask);
        listenDownloadView = findViewById(R.id.listen_download);
        ttsFirstUseGuideView = findViewById(R.id.tts_firstuse_guide);
        vipExpiredTipsView = findViewById(R.id.view_bottom_pop);
        trialCardCountDownView = findViewById(R.id.view_trial_card_count_down);
        findDownCardView = findViewById(R.id.view_find_down_card);
        trialCardTipView = findViewById(R.id.view_trial_card_tip);
        trialCardTipViewForOpenVip = findViewById(R.id.view_trial_card_tip_for_open_vip);
        slideUpGuideView = findViewById(R.id.slide_up_guide_view);
        downloadSuccessView = findViewById(R.id.download_success_view);

        documentSetToolView = findViewById(R.id.document_set_tool_view);
        marqueeView = findViewById(R.id.reader_marquee);
        collectGuideView = findViewById(R.id.collect_guide_view);
        collectSuccessGuideView = findViewById(R.id.collect_success_guide_view);
        newUserGuideView = findViewById(R.id.bottom_new_user_guide_view);
        landscapeGuideImage = findViewById(R.id.iv_landscape_guide);
        operationBannerView = findViewById(R.id.operation_banner_view);
        messageTabGuideView = findViewById(R.id.msg_tab_guide_view);
        openVipSuccessView = findViewById(R.id.open_vip_success_tip_toast);
        interceptOpenVipGuideView = findViewById(R.id.open_vip_intercept_guide);


        wordRetrievalView = findViewById(R.id.bd_book_word_retrieval_lin);
        vipOneSaleView = findViewById(R.id.vip_one_sale_rel);

        opSkinView.setFromPage("BDBookActivity");
        // The footer receives references to guide and tip views found in this hierarchy so it can
        // toggle them itself; setListenMenuView and the opSkin listener complete the wiring.
        footerMenu.setVipOneSaleView(vipOneSaleView);
        footerMenu.setDownNotifyView(downNotifyView);
        footerMenu.setNewUserGuideView(newUserGuideView);
        footerMenu.setMarqueeView(marqueeView);
        footerMenu.setCollectGuideView(collectGuideView);
        footerMenu.setCollectSuccessGuideView(collectSuccessGuideView);
        footerMenu.setTrialCardCountDownView(trialCardCountDownView);
        footerMenu.setTrialCardTipView(trialCardTipView);
        footerMenu.setTrialCardTipViewForOpenVip(trialCardTipViewForOpenVip);
        footerMenu.setSlideUpGuideView(slideUpGuideView);
        footerMenu.setDownloadSuccessView(downloadSuccessView);
        footerMenu.setListenMenuView(listenMenu);
        footerMenu.setShownOpSkinViewListener(this);
        // 获取状态栏高度
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(AccountManager.getInstance().getAppProvider().getAppContext());
        // Only one header is used: headerMenu or headerMenuSf, chosen by isNewHeaderStyle, with
        // the other set GONE. Its height becomes status bar height plus common_title_height, so 72
        // px plus 144 px gives 216 px and the title row sits below the status bar. Most later
        // header calls branch on the same flag.
        if (WKConfig.getInstance().isNewHeaderStyle()) {
            LayoutParams headerLayoutParams = (LayoutParams) headerMenu.getLayoutParams();
            headerLayoutParams.height = (int) (statusBarHeight + getResources().getDimension(R.dimen.common_title_height));
            headerMenu.setLayoutParams(headerLayoutParams);
            headerMenu.showNotchView();
            headerMenu.setVisibility(VISIBLE);
            headerMenuSf.setVisibility(GONE);
        } else {
            LayoutParams headerLayoutParams = (LayoutParams) headerMenuSf.getLayoutParams();
            headerLayoutParams.height = (int) (statusBarHeight + getResources().getDimension(R.dimen.common_title_height));
            headerMenuSf.setLayoutParams(headerLayoutParams);
            headerMenuSf.showNotchView();
            headerMenu.setVisibility(GONE);
            headerMenuSf.setVisibility(VISIBLE);
        }
        // The catalog listener forwards to MenuManager's listener when one exists;
        // isCurrentPageBookmarked also goes through it.
        bookMarkCatalogListener = new MyOnBookMarkCatalogListener();
        sideMenu.setBookMarkCatalogListener(bookMarkCatalogListener);
        // Refreshes the opSkin view again one second after construction through a weakly held
        // task.
        MainThreadHandler.postDelayed(new ShowViewTask(this), 1000);

        listenMenu.setMenuClickListener(this);
        // Order: discount text, then the first-open checks (which may schedule the popup check),
        // then any saved message-tab guide.
        updateVipDiscountText();
        checkNewUserGuides();

        loadMessageTabGuide();

        //文下搜
        wordRetrievalView.setupListeners();

    }

    /**
     * Each first-open flag defaults to true and is written false when read as true. It is
     * therefore true only on the first reader open for a new user, or for a user with a diversion
     * channel or source. Either one makes interceptDisplay true. That tells the opSkin view to
     * hold back and skips the three-second popup check in scheduleHideGuide.
     */
    private void checkNewUserGuides() {
        boolean isDiversionUserFirstOpenSf = false;
        boolean isNewUserFirstOpenSf = false;
        if (ServiceLocator.getInstance().getBusinessService().isNewUser()) {
            isNewUserFirstOpenSf = PreferenceHelper.getInstance().getBoolean("key_new_user_first_open_reader", true);
            if (isNewUserFirstOpenSf) {
                PreferenceHelper.getInstance().putBoolean("key_new_user_first_open_reader", false);
            }
        }
        if (!TextUtils.isEmpty(WKConfig.getInstance().diversionChannel) ||
                !TextUtils.isEmpty(WKConfig.getInstance().diversionSource)) {
            isDiversionUserFirstOpenSf = PreferenceHelper.getInstance().getBoolean("key_diversion_user_first_open_reader", true);
            if (isDiversionUserFirstOpenSf) {
                PreferenceHelper.getInstance().putBoolean("key_diversion_user_first_open_reader", false);
            }
        }
        boolean interceptDisplay = isDiversionUserFirstOpenSf || isNewUserFirstOpenSf;
        // The document-set listener is registered here, before the opSkin view is configured.
        loadDocumentSet();
        if (opSkinView != null) {
            opSkinView.setOpSkinViewPresener(new ShouldAnimateOutChecker(this));
            opSkinView.setShouldInterceptDisplay(interceptDisplay);
            refreshOpSkinView();
        }
        if (!interceptDisplay) {
            scheduleHideGuide();
        }
    }

    /**
     * Shared scratch rect for isPointInView; each call overwrites its contents.
     */
    public Rect touchRect;

    /**
     * Posts CheckPopupRunnable to run after 3000 ms; that runnable decides whether to call
     * showOpenVipSuccessToast.
     */
    private void scheduleHideGuide() {
        MainThreadHandler.postDelayed(new CheckPopupRunnable(this), 3 * 1000);
    }


    /**
     * Builds the view's bounds in screen space: the drawing rect supplies width and height, and
     * getLocationOnScreen supplies the top-left corner. For an unscrolled view 200 px wide and 80
     * px tall at screen (40, 1000), the rect is 40..240 by 1000..1080, so (100, 1050) is inside.
     * Callers must pass raw screen coordinates and a non-null view.
     */
    private boolean isPointInView(View view, float x, float y) {
        if (touchRect == null) {
            touchRect = new Rect();
        }
        view.getDrawingRect(touchRect);

        // 把绘制区域平移到屏幕坐标
        int[] startLoc = new int[2];
        view.getLocationOnScreen(startLoc);

        touchRect.left = startLoc[0];
        touchRect.top = startLoc[1];
        touchRect.right = touchRect.right + touchRect.left;
        touchRect.bottom = touchRect.bottom + touchRect.top;
        return touchRect.contains((int) x, (int) y);
    }

    /**
     * Returns false when the context is not a ReaderHost; otherwise it mirrors the host's
     * isOverlayShowing. Several paths skip animating the opSkin view while this is true.
     */
    private boolean isOverlayBlocking() {
        return getContext() != null && getContext() instanceof ReaderHost && ((ReaderHost) getContext()).isOverlayShowing();
    }

    /**
     * Brings the side menu above its siblings before opening it so it draws over the other panels,
     * then logs the show twice.
     */
    void showSideMenu() {

        if (sideMenu == null) {
            return;
        }
        sideMenu.bringToFront();
        sideMenu.open();
        StatisticsHelper.log("xreader", R.string.stat_show_sliding);
        BdStatisticsService.getInstance().addAct("bookmark_jump", "act_id", 5223);

    }

    //文档助手下载流程
    private void startBravoRioDownload() {
        // The guards need a current book, the global bravoRioDownloadEnabled flag, and a supported
        // doc or book extension. The service opens and the flag clears only when the context is an
        // Activity, so a later onResumeMenus does not open it again.
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        if (book == null) {
            return;
        }
        //没有下载标志位，不能下载
        if (!ReaderState.bravoRioDownloadEnabled) {
            return;
        }
        if (!FileIconUtils.isSupportedDocType(book.mExtName) &&
                !FileIconUtils.isSupportedBookType(book.mExtName)) {
            return;
        }
        if (getContext() != null && getContext() instanceof Activity) {

            ServiceLocator.getInstance().getBusinessService().openBravoRio((Activity) getContext(),
                    new BravoRioTransEntity
                            .BravoRioTransEntityBuilder()
                            .setFrom("reader")
                            .setAction("download")
                            .setDocId(book.mWkId)
                            .setTitle(book.mTitle)
                            .build());
            //不能重复下载
            ReaderState.bravoRioDownloadEnabled = false;
        }
    }

    /**
     * Reached from setTaskProgressData after a 1.5 s delay; dropped quietly when the banner view
     * is absent.
     */
    private void applyTaskProgress(VipTaskEntity vipTaskEntity, VipTaskEntity czsTaskEntity) {
        if (operationBannerView == null) {
            return;
        }
        operationBannerView.setTaskProgressData(vipTaskEntity, czsTaskEntity);
    }

    /**
     * Registers DataPreparedListener only when the manager allows the tool view (asked with
     * false). Once data is prepared, the listener waits 900 ms and then shows the document-set
     * tool view.
     */
    public void loadDocumentSet() {
        if (DocumentSetManager.getInstance().isCanShowDocumentSetToolView(false)) {
            DocumentSetManager.getInstance().setOnDataPreparedListener(new DataPreparedListener(this));
        }
    }

    /**
     * Restores a guide that MessageTabGuideRunnable saved as JSON because it could not show it
     * then. An empty string means nothing is pending. A malformed value throws inside parseObject,
     * and the empty catch ignores it.
     */
    private void loadMessageTabGuide() {
        try {
            String msg = PreferenceHelper.getInstance().getString("key_need_show_msg_tab_guide", "");
            if (!TextUtils.isEmpty(msg)) {
                MessageTabGuideEntity messageTabGuideEntity = JSON.parseObject(msg, MessageTabGuideEntity.class);
                showMessageTabGuide(messageTabGuideEntity);
            }
        } catch (Exception e) {
        }
    }

    private void hideWordRetrieval() {
        dismissWordRetrieval();
    }

    /**
     * The guide view shows only when the current book has non-empty discount text; with no book it
     * is hidden.
     */
    private void updateVipDiscountText() {
        if (newUserGuideView == null) {
            return;
        }

        WenkuBook book = BookManager.getInstance().getCurrentBook();

        if (book == null || TextUtils.isEmpty(book.mVipDiscountText)) {
            newUserGuideView.setVisibility(GONE);
        } else {
            newUserGuideView.setVisibility(VISIBLE);
            newUserGuideView.setDiscountText(book.mVipDiscountText);
        }
    }

    /**
     * Registers this view for 14 event types while it is attached, and onDetachedFromWindow
     * removes the same list. A type added here must also be removed there and handled in onEvent,
     * so a detached menu stops receiving it.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventDispatcher.getInstance().addEventHandler(186, this);
        EventDispatcher.getInstance().addEventHandler(190, this);
        EventDispatcher.getInstance().addEventHandler(204, this);
        EventDispatcher.getInstance().addEventHandler(205, this);
        EventDispatcher.getInstance().addEventHandler(206, this);
        EventDispatcher.getInstance().addEventHandler(209, this);
        EventDispatcher.getInstance().addEventHandler(210, this);
        EventDispatcher.getInstance().addEventHandler(331, this);
        EventDispatcher.getInstance().addEventHandler(211, this);
        EventDispatcher.getInstance().addEventHandler(212, this);
        EventDispatcher.getInstance().addEventHandler(214, this);
        EventDispatcher.getInstance().addEventHandler(223, this);
        EventDispatcher.getInstance().addEventHandler(220, this);
        EventDispatcher.getInstance().addEventHandler(224, this);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeEventHandler(186, this);
        EventDispatcher.getInstance().removeEventHandler(190, this);
        EventDispatcher.getInstance().removeEventHandler(204, this);
        EventDispatcher.getInstance().removeEventHandler(205, this);
        EventDispatcher.getInstance().removeEventHandler(206, this);
        EventDispatcher.getInstance().removeEventHandler(209, this);
        EventDispatcher.getInstance().removeEventHandler(210, this);
        EventDispatcher.getInstance().removeEventHandler(331, this);
        EventDispatcher.getInstance().removeEventHandler(211, this);
        EventDispatcher.getInstance().removeEventHandler(212, this);
        EventDispatcher.getInstance().removeEventHandler(214, this);
        EventDispatcher.getInstance().removeEventHandler(223, this);
        EventDispatcher.getInstance().removeEventHandler(220, this);
        EventDispatcher.getInstance().removeEventHandler(224, this);
    }


    /**
     * Uses GONE rather than INVISIBLE, so a hidden listen menu takes no layout space.
     */
    private void setListenMenuVisible(boolean visible) {
        if (listenMenu != null) {
            listenMenu.setVisibility(visible ? VISIBLE : GONE);
        }
    }


    /**
     * Shows or hides the listening control panel under the listen menu, keeping listenMenuShown in
     * step and telling the listen menu through updateListenMenuState. A request matching the
     * current state does nothing. If both animators are still running, both are reversed in place,
     * which turns a half-done slide around without a jump.
     */
    private void toggleListenControl(boolean show) {
        if (listenControlView != null) {
            if (show) {
                if (!listenMenuShown) {
                    // An INVISIBLE control is made VISIBLE before sliding so the animation can be
                    // seen; GONE is left unchanged.
                    if (listenControlView.getVisibility() == INVISIBLE) {
                        listenControlView.setVisibility(VISIBLE);
                    }

                    if (listenMenuAnimator != null && listenMenuAnimator.isRunning()
                            && listenControlAnimator != null && listenControlAnimator.isRunning()) {
                        listenMenuAnimator.reverse();
                        listenControlAnimator.reverse();
                        listenMenuShown = true;
                        updateListenMenuState();
                        return;
                    }
                    // The menu rises by control height + dp2px(9) - dp2px(63). With a 300 px
                    // control and dp2px returning 27 and 189, it ends at -138 px.
                    listenMenuAnimator = ObjectAnimator.ofFloat(listenMenu, "translationY", 0, -(listenControlView.getHeight()
                            + DensityUtils2.dp2px(getContext(), 9) - DensityUtils2.dp2px(getContext(), 63)));

                    // The control starts one full height below its resting place and rises to 0.
                    listenControlAnimator = ObjectAnimator.ofFloat(listenControlView, "translationY", listenControlView.getHeight(), 0);
                    // The state flips before the animation starts, so a second call during the
                    // slide sees the new state and takes the reverse branch.
                    listenMenuShown = true;
                    updateListenMenuState();
                    listenMenuAnimator.setDuration(350);
                    listenMenuAnimator.start();
                    listenControlAnimator.setDuration(350);
                    listenControlAnimator.start();
                }

            } else {
                if (listenMenuShown) {
                    if (listenControlView.getVisibility() == INVISIBLE) {
                        listenControlView.setVisibility(VISIBLE);
                    }

                    if (listenMenuAnimator != null && listenMenuAnimator.isRunning()
                            && listenControlAnimator != null && listenControlAnimator.isRunning()) {
                        listenMenuAnimator.reverse();
                        listenControlAnimator.reverse();
                        listenMenuShown = false;
                        updateListenMenuState();
                        return;
                    }
                    // The hide runs the same offsets backwards: the menu returns from the raised
                    // offset to 0 and the control drops by its height.
                    listenMenuAnimator = ObjectAnimator.ofFloat(listenMenu, "translationY", -(listenControlView.getHeight()
                            + DensityUtils2.dp2px(getContext(), 9) - DensityUtils2.dp2px(getContext(), 63)), 0);
                    listenControlAnimator = ObjectAnimator.ofFloat(listenControlView, "translationY", 0, listenControlView.getHeight());
                    listenMenuShown = false;
                    updateListenMenuState();

                    listenMenuAnimator.setDuration(350);
                    listenMenuAnimator.start();

                    listenControlAnimator.setDuration(350);
                    listenControlAnimator.start();
                }

            }

        }

    }

    /**
     * Passes the current listenMenuShown so the listen menu can match its setting button to the
     * panel.
     */
    private void updateListenMenuState() {
        if (listenMenu != null) {
            listenMenu.updateListenSettingMenu(listenMenuShown);
        }
    }

    private void setListenControlPlaying(boolean playing) {
        if (listenControlView != null) {
            listenControlView.updateListenMenuVoice(playing);
        }
    }

    /**
     * Makes the container visible and closes the settings panel. Header and footer slide in only
     * for the STACK page transition, and the vertical progress menu fades in. The page controller
     * is told the menu is shown only when from is 0.
     */
    public void showMenu() {

        setVisibility(VISIBLE);
        BookStatusEntity entity = ReaderState.bookStatus;
        if (entity != null && entity.mPageTransState == TransformerEffect.STACK) {
            setHeaderFooterVisible(true);
        }
        animateProgressMenu(true);
        setSettingMenuVisible(false);

        if (from == 0) {
            ReaderPageController.getInstance().onMenuShown();
        }

        StatisticsHelper.log("xreader", R.string.stat_show_titlebar);
    }

    /**
     * Returns at once when the container is GONE. Otherwise it closes the side menu, passing
     * withOutAnimation on, and refreshes the more menu's bookmark button for the current page. It
     * then resets the progress buttons and closes the progress, settings and more panels. Header
     * and footer slide out only in STACK mode and never for PPT books, and the container stays
     * VISIBLE.
     */
    public void hideMenu(boolean withOutAnimation) {
        if (getVisibility() == GONE) {
            return;
        }

        if (sideMenu != null) {
            sideMenu.close(withOutAnimation);
            // 更新书签状态
            if (isCurrentPageBookmarked()) {
                setBookmark(true);
            } else {
                setBookmark(false);
            }
        }
        if (progressMenu != null) {
            progressMenu.hideBtnState(true);
        }

        BookStatusEntity entity = ReaderState.bookStatus;
        if (entity != null && entity.mPageTransState == TransformerEffect.STACK) {
            WKBook book = ReaderState.currentBook;
            if (book != null && !book.isPPT()) {
                setHeaderFooterVisible(false);
            }
        }
        animateProgressMenu(false);
        setSettingMenuVisible(false);
        animateMoreMenu(false, 0);
    }

    /**
     * The decision uses menuVisible, the header/footer flag, not the container's visibility. The
     * bookmark button is refreshed before showing so it matches the page the user is on.
     */
    public void toggleMenu() {
        if (menuVisible) {
            hideMenu(true);
        } else {
            // 更新书签状态
            if (isCurrentPageBookmarked()) {
                setBookmark(true);
            } else {
                setBookmark(false);
            }

            showMenu();
        }
    }

    /**
     * Both progress toggles tell the footer only after progressMenuShown has changed, so the
     * footer can read the new value.
     */
    public void showProgressAndFooter() {
        animateProgressMenu(true);
        if (footerMenu != null) {
            footerMenu.onProgressMenuToggled();
        }
    }

    public void hideProgressAndFooter() {
        animateProgressMenu(false);
        if (footerMenu != null) {
            footerMenu.onProgressMenuToggled();
        }
    }

    /**
     * Returns animateHeaderFooter's result with no popup callback: true when nothing needed doing,
     * false when an animation was started or reversed.
     */
    private boolean setHeaderFooterVisible(boolean visible) {
        return animateHeaderFooter(visible, null);
    }

    /**
     * Slides the active header up and the footer down (or back) by their own heights over 350 ms.
     * Returns true without animating when either view is null or menuVisible already matches. When
     * both animators are mid-run, both are reversed and menuVisible is flipped. The callback goes
     * on the footer animator only, so it fires when the footer finishes.
     */
    private boolean animateHeaderFooter(boolean visible, final MenuPositionCallback removePopupCallback) {
        if (footerMenu == null || headerMenu == null) {
            return true;
        }

        if (visible) {
            if (menuVisible) {
                return true;
            }
            if (headerAnimator != null && footerAnimator != null && headerAnimator.isRunning() && footerAnimator.isRunning()) {
                footerAnimator.addListener(new MenuAnimationEndListener(this, removePopupCallback));
                headerAnimator.reverse();
                footerAnimator.reverse();
                menuVisible = true;
                return false;
            }
            if (WKConfig.getInstance().isNewHeaderStyle()) {
                headerAnimator = ObjectAnimator.ofFloat(headerMenu, "translationY", -headerMenu.getHeight(), 0);
            } else {
                headerAnimator = ObjectAnimator.ofFloat(headerMenuSf, "translationY", -headerMenuSf.getHeight(), 0);
            }
            footerAnimator = ObjectAnimator.ofFloat(footerMenu, "translationY", footerMenu.getHeight(), 0);
            menuVisible = true;
        } else {
            if (!menuVisible) {
                return true;
            }
            if (headerAnimator != null && footerAnimator != null && headerAnimator.isRunning() && footerAnimator.isRunning()) {
                footerAnimator.addListener(new MenuAnimationEndListener(this, removePopupCallback));
                headerAnimator.reverse();
                footerAnimator.reverse();
                menuVisible = false;
                return false;
            }
            if (WKConfig.getInstance().isNewHeaderStyle()) {
                headerAnimator = ObjectAnimator.ofFloat(headerMenu, "translationY", 0, -headerMenu.getHeight());
            } else {
                headerAnimator = ObjectAnimator.ofFloat(headerMenuSf, "translationY", 0, -headerMenuSf.getHeight());
            }
            footerAnimator = ObjectAnimator.ofFloat(footerMenu, "translationY", 0, footerMenu.getHeight());
            menuVisible = false;
        }

        // Both animators share the 350 ms duration and finish together. MenuAnimationEndListener
        // then reports the final menuVisible to the callback.
        footerAnimator.addListener(new MenuAnimationEndListener(this, removePopupCallback));
        headerAnimator.setDuration(350);
        headerAnimator.start();
        footerAnimator.setDuration(350);
        footerAnimator.start();
        return false;
    }

    /**
     * Returns {width, height}. The result is {0, 0} without a footer, and also before the footer's
     * first layout, since View sizes are 0 until then.
     */
    public int[] getFooterMenuWidthAndHeight() {
        int[] footerMenuWH = new int[]{0, 0};
        if (footerMenu != null) {
            footerMenuWH[0] = footerMenu.getWidth();
            footerMenuWH[1] = footerMenu.getHeight();
        }
        return footerMenuWH;
    }

    public void updateFooterLayout() {
        if (footerMenu != null) {
            footerMenu.updateLayout();
        }
    }

    /**
     * Clamps only the top: 1.4 becomes 1.0, while values at or below 1.0, negatives included, pass
     * through unchanged.
     */
    public void updateHeaderScrollAlpha(int type, float alpha) {
        if (WKConfig.getInstance().isNewHeaderStyle()) {
            if (headerMenu != null) {
                headerMenu.scroll(type, alpha > 1.0F ? 1.0F : alpha);
            }
        } else {
            if (headerMenuSf != null) {
                headerMenuSf.scroll(type, alpha > 1.0F ? 1.0F : alpha);
            }
        }
    }


    /**
     * Every call schedules dismissWordRetrieval 200 ms later, the early returns included, so the
     * search keyboard closes whenever the menus change. The fade applies only when the progress
     * menu is in its vertical form. Otherwise progressMenuShown is left untouched.
     */
    private void animateProgressMenu(boolean visible) {
        MainThreadHandler.postDelayed(this::hideWordRetrieval, 200);
        if (progressMenu == null || !progressMenu.isVerticalProgress()) {
            return;
        }
        if (visible) {
            if (progressMenuShown) {
                return;
            }

            // A running fade is reversed from its current alpha, so a quick show-hide-show does
            // not flash.
            if (progressMenuAnimator != null && progressMenuAnimator.isRunning()) {
                progressMenuAnimator.reverse();
                progressMenuShown = true;
                return;
            }

            progressMenuAnimator = ObjectAnimator.ofFloat(progressMenu, "alpha", 0, 1);
            progressMenuShown = true;
        } else {
            if (!progressMenuShown) {
                return;
            }

            if (progressMenuAnimator != null && progressMenuAnimator.isRunning()) {
                progressMenuAnimator.reverse();
                progressMenuShown = false;
                return;
            }

            progressMenuAnimator = ObjectAnimator.ofFloat(progressMenu, "alpha", 1, 0);
            progressMenuShown = false;
        }
        progressMenuAnimator.setDuration(350);
        progressMenuAnimator.start();
    }

    /**
     * Calls setMenuClickable first, so the header, footer and progress menus are marked blocked
     * while settings are open, even when the panel is already in the requested state. On show, the
     * theme buttons are refreshed by from (the 4P variant for 1, the plain one for 0, 2 and 3,
     * nothing otherwise), two statistics are logged, and the panel slides up from its own height.
     */
    public void setSettingMenuVisible(boolean visible) {
        if (settingMenu == null) {
            return;
        }
        setMenuClickable(!visible);
        if (visible) {
            if (settingMenuShown) {
                return;
            }

            if (settingMenuAnimator != null && settingMenuAnimator.isRunning()) {
                settingMenuAnimator.reverse();
                settingMenuShown = true;
                return;
            }

            if (from == 0) {
                settingMenu.refreshThemeBtnStatus();
            } else if (from == 1) {
                settingMenu.refreshThemeBtnStatus4P();
            } else if (from == 2) {
                settingMenu.refreshThemeBtnStatus();
            } else if (from == 3) {
                settingMenu.refreshThemeBtnStatus();
            }

            StatisticsHelper.log("read_page_setting_click", R.string.stat_read_page_setting_click);
            BdStatisticsService.getInstance().addAct("read_page_setting_click", "act_id", 5106);

            settingMenuAnimator = ObjectAnimator.ofFloat(settingMenu, "translationY", settingMenu.getHeight(), 0);
            settingMenuShown = true;
        } else {
            if (!settingMenuShown) {
                return;
            }

            if (settingMenuAnimator != null && settingMenuAnimator.isRunning()) {
                settingMenuAnimator.reverse();
                settingMenuShown = false;
                return;
            }

            settingMenuAnimator = ObjectAnimator.ofFloat(settingMenu, "translationY", 0, settingMenu.getHeight());
            settingMenuShown = false;
        }

        // The panel may start out not VISIBLE; it is made VISIBLE before the slide so the movement
        // can be seen.
        if (settingMenu.getVisibility() != VISIBLE) {
            settingMenu.setVisibility(VISIBLE);
        }

        settingMenuAnimator.setDuration(350);
        settingMenuAnimator.start();
    }

    /**
     * The more panel uses the same pattern with two differences. The reverse path runs only when
     * both the panel animator and the background dim animator are running. The action code also
     * decides extras: actions 0, 4, 5 and 6 dim or undim the background, and after a hide with
     * action 0 the end listener sets the panel GONE. A show first closes the word-retrieval panel
     * and marks the panel as showing.
     */
    public void animateMoreMenu(boolean visible, int action) {
        if (moreMenu == null) {
            return;
        }

        setMenuClickable(!visible);

        if (visible) {
            if (moreMenuShown) {
                return;
            }

            // Reversal needs both animators running. It also flips backgroundDimmed through
            // setDimState so the flag matches the reversed dim.
            if (moreMenuAnimator != null && moreMenuAnimator.isRunning()) {
                if (backgroundAnimator != null && backgroundAnimator.isRunning()) {
                    backgroundAnimator.reverse();
                    setDimState(true);
                    moreMenuAnimator.reverse();
                    moreMenuShown = true;
                    return;
                }
            }

            hideWordRetrievalMenu();
            moreMenu.setMenuShowing(true);

            moreMenuAnimator = ObjectAnimator.ofFloat(moreMenu, "translationY", moreMenu.getHeight(), 0);
            moreMenuShown = true;

            // The show statistic is logged only when a new slide-in starts, not on the reverse
            // path.
            BdStatisticsService.getInstance().addAct("7241", "act_id", "7241");

        } else {
            if (!moreMenuShown) {
                return;
            }

            if (moreMenuAnimator != null && moreMenuAnimator.isRunning()) {
                if (backgroundAnimator != null && backgroundAnimator.isRunning()) {
                    backgroundAnimator.reverse();
                    setDimState(false);
                    moreMenuAnimator.reverse();
                    moreMenuShown = false;
                    return;
                }
            }

            moreMenu.setMenuShowing(false);
            moreMenuAnimator = ObjectAnimator.ofFloat(moreMenu, "translationY", 0, moreMenu.getHeight());
            moreMenuShown = false;
        }

        if (moreMenu.getVisibility() != VISIBLE) {
            moreMenu.setVisibility(VISIBLE);
        }

        // 设置动画时间350
        moreMenuAnimator.setDuration(350);
        moreMenuAnimator.removeAllListeners();
        // The listener keeps the action so onAnimationEnd can set the panel GONE only for action
        // 0.
        moreMenuAnimator.addListener(new MenuActionAnimatorListener(this, action));
        moreMenuAnimator.start();

        // Only these actions change the dim. The folder picker, rename box and side menu manage
        // the dim themselves.
        if (action == 0 || action == 6 || action == 5 || action == 4) {
            animateBackgroundDim(visible);
        }
    }

    /**
     * Fades menuMask's background over 350 ms between transparent black and black with alpha 0x99.
     * A request matching backgroundDimmed returns early, so two dims in a row start one animation.
     * setDimState runs before the animation starts, so the reader stops or resumes taking touches
     * right away.
     */
    public void animateBackgroundDim(boolean needDim) {
        if (needDim == backgroundDimmed) {
            return;
        }
        if (needDim) {
            backgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                    Color.parseColor("#00000000"), Color.parseColor("#99000000"));
        } else {
            backgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                    Color.parseColor("#99000000"), Color.parseColor("#00000000"));
        }
        setDimState(needDim);

        backgroundAnimator.cancel();
        backgroundAnimator.setDuration(350);
        backgroundAnimator.removeAllListeners();
        backgroundAnimator.addUpdateListener(new BackgroundColorAnimatorListener(this));

        backgroundAnimator.start();
    }

    /**
     * Keeps backgroundDimmed and the host's reader touchability opposite: while dimmed, the reader
     * page takes no touches. When the context is not a ReaderHost, only the flag changes.
     */
    private void setDimState(boolean dimmed) {
        backgroundDimmed = dimmed;
        if (getContext() != null && getContext() instanceof ReaderHost) {
            ((ReaderHost) getContext()).setReaderTouchable(!dimmed);
        }
    }

    /**
     * Calls moreMenu.onSpeechClick. It runs for event 206, which onCloseClicked sends, and for a
     * reopen marked needStartTTSSpeak.
     */
    private void closeMoreMenu() {

        if (moreMenu != null) {
            moreMenu.onSpeechClick();
        }
    }

    /**
     * While ttsSpeaking is true it shows a toast and does nothing else. In a BDBookActivity the
     * menus are hidden first so they do not cover the search bar.
     */
    public void startWordRetrieval() {
        if (ttsSpeaking) {
            WenkuToast.show("语音朗诵中，全文检索不可用");
            return;
        }
        if (this.getContext() instanceof BDBookActivity) {
            hideMenu(false);
        }
        if (wordRetrievalView != null) {
            wordRetrievalView.showSearch();
        }
    }

    public void dismissWordRetrieval() {
        if (wordRetrievalView != null) {
            wordRetrievalView.dismissKeyboard();
        }
    }

    /**
     * Acts only when the search panel is VISIBLE. After animating it away, it restores the reader
     * view's mode and redraws it, when the session has a reader view.
     */
    public void hideWordRetrievalMenu() {
        if (wordRetrievalView != null) {
            if (wordRetrievalView.getVisibility() == View.VISIBLE) {
                wordRetrievalView.hideAnimated();
                if (ReaderSession.getInstance().getReaderView() != null) {
                    ReaderSession.getInstance().getReaderView().restoreMode();
                    ReaderSession.getInstance().getReaderView().refreshView();
                }
            }
        }
    }

    public void setFooterMenuProgressText(String progressText) {
    }

    /**
     * These progress setters forward without a null check, so initViews must have found
     * progressMenu.
     */
    public void setReadProgress(float progress, boolean progressMode) {
        progressMenu.setProgress(progress, progressMode);
    }

    public void setReadProgressText(String progressText) {
        progressMenu.setProgressText(progressText);
    }

    public void setReadHintProgessText(String progressText) {
        progressMenu.setHintProgressText(progressText);
    }

    public void setReadHintNameText(String nameText) {
        progressMenu.setHintNameText(nameText);
    }

    public void setFooterProgress(long progressInfo, boolean isSpeedRead) {
        if (footerMenu != null) {
            footerMenu.setProgress(progressInfo, isSpeedRead);
        }
    }

    public void updateFooterRange(int min, int max) {
        if (footerMenu != null) {
            footerMenu.updateRange(min, max);
        }
    }

    public void setFooterSubtitle(int position, int count, String subtitle) {
        if (footerMenu != null) {
            footerMenu.setSubtitle(position, count, subtitle);
        }
    }

    public void refreshFooterState() {
        if (footerMenu != null) {
            footerMenu.refreshState();
        }
    }

    public void resetFooterState() {
        if (footerMenu != null) {
            footerMenu.resetState();
        }
    }

    public void resetFooterBadge() {
        if (footerMenu != null) {
            footerMenu.resetBadge();
        }
    }

    public void setFooterKeyValues(List<CommonKeyValueBean> contentList, List<CommonKeyValueBean> tagList) {
        if (footerMenu != null) {
            footerMenu.setKeyValues(contentList, tagList);
        }
    }

    /**
     * No null check on moreMenu here, unlike setBookmark below.
     */
    public void setCachingButton(boolean canDownload) {
        moreMenu.setCachingButton(canDownload, true);
    }

    public void setBookmark(boolean bookmarked) {
        if (moreMenu != null) {
            moreMenu.setAddBookmark(bookmarked, true);
        }
    }

    public void setSideMenuVisible(boolean visible) {
        if (sideMenu != null) {
            sideMenu.setMenuEnabled(visible);
        }
    }

    /**
     * Showing hides the footer's own guide first so the two guides do not overlap; hiding leaves
     * the footer guide alone.
     */
    public void setTtsGuideVisible(boolean visible, boolean showLockAnim) {
        if (ttsFirstUseGuideView != null) {
            if (visible) {
                if (footerMenu != null) {
                    footerMenu.setGuideVisible(false);
                }
                ttsFirstUseGuideView.show(showLockAnim);
            } else {
                ttsFirstUseGuideView.hide();
            }
        }
    }

    /**
     * Same rule as the TTS guide: showing the download view hides the footer guide first.
     */
    public void setListenDownloadVisible(boolean visible, boolean animate) {
        if (listenDownloadView != null) {
            if (visible) {
                if (footerMenu != null) {
                    footerMenu.setGuideVisible(false);
                }
                listenDownloadView.showView(animate);
            } else {
                listenDownloadView.hideView();
            }
        }
    }

    /**
     *打开设置/更多面板时取消对 视差区域的点击穿透
     */
    public void setMenuClickable(boolean clickable) {
        // The active header, the footer and the progress menu each receive !clickable through
        // setDataCorrupted; the block runs only when headerMenu exists.
        if (headerMenu != null) {
            if (WKConfig.getInstance().isNewHeaderStyle()) {
                headerMenu.setDataCorrupted(!clickable);
            } else {
                headerMenuSf.setDataCorrupted(!clickable);
            }
            footerMenu.setDataCorrupted(!clickable);
            progressMenu.setDataCorrupted(!clickable);
        }

    }

    /**
     * For from 0 it waits for the bookmark helper to be ready, then passes the bookmark at the
     * current position and the end bookmark to the catalog listener; if the helper is not ready
     * the result is false. For 1 it asks the PDFActivity, and for 2 the listener with nulls. Any
     * other from, 3 included, gives false.
     */
    public boolean isCurrentPageBookmarked() {
        switch (from) {
            case 0:
                if (ReaderController.getInstance().getBookmarkHelper().isReady()) {
                    WKBookmark bookmark = ReaderController.getInstance().getBookmarkHelper().bookmarkStore.findBookmark(ReaderState.currentPosition, false);
                    WKBookmark currentBookmark = ReaderController.getInstance().getBookmarkHelper().bookmarkStore.getEndBookmark(ReaderState.currentPosition);
                    return bookMarkCatalogListener.onCheckBookmark(bookmark, currentBookmark);
                }
                break;
            case 1:
                return ((PDFActivity) getContext()).isCurrentPageBookmarked();
            case 2:
                return bookMarkCatalogListener.onCheckBookmark(null, null);
        }
        return false;
    }

    /**
     * Forwards night mode to each panel without null checks, so it must run after initViews. The
     * statistic's type is 2 for night and 1 for day.
     */
    public void setNight(boolean night) {
        if (WKConfig.getInstance().isNewHeaderStyle()) {
            headerMenu.setNightModel(night);
        } else {
            headerMenuSf.setNightModel(night);
        }
        settingMenu.setNightModel(night);
        footerMenu.setNightModel(night);
        moreMenu.setNightModel(night);
        progressMenu.setNightModel(night);
        sideMenu.setNightModel(night);
        newUserGuideView.setNightModel(night);
        downNotifyView.setNightModel(night);

        BdStatisticsService.getInstance().addAct("NIGHT_CHANGE_NAME", "act_id", 5680, "type", night ? 2 : 1);
    }

    public void setTaskProgressData(VipTaskEntity vipTaskEntity, VipTaskEntity czsTaskEntity) {

        // The lambda holds this menu strongly until it runs 1500 ms later, unlike the weak
        // runnables below.
        MainThreadHandler.postDelayed(() -> applyTaskProgress(vipTaskEntity, czsTaskEntity), 1500);
    }

    /**
     * The guide shows only when the pay flag is set, the user is not VIP, and the collect guide is
     * GONE. The flag is removed before the view check, so it is used up even when the view is
     * missing. The method returns true only when the guide was actually shown.
     */
    public boolean tryShowInterceptOpenVipGuide() {
        boolean isShowByPay = PreferenceHelper.getInstance().getBoolean("key_pay_reader_intercept_open_vip_success_guide", false);
        boolean isVipUser = WKConfig.getInstance().isVip();
        if (isShowByPay && !isVipUser
                && collectGuideView != null && collectGuideView.getVisibility() == GONE) {
            PreferenceHelper.getInstance().remove("key_pay_reader_intercept_open_vip_success_guide");
            if (interceptOpenVipGuideView != null) {
                interceptOpenVipGuideView.show();
                return true;
            }
        }
        return false;
    }

    /**
     * The intercept guide comes first; the success toast is considered only when that guide was
     * not shown. The show flag and the stored goods name are both removed as they are read, so one
     * set flag yields one toast, hidden 3 s later by HideViewRunnable.
     */
    public void showOpenVipSuccessToast() {
        if (!tryShowInterceptOpenVipGuide()) {
            boolean isShowByPay = PreferenceHelper.getInstance().getBoolean("key_pay_reader_show_open_vip_success_toast", false);
            if (isShowByPay) {
                PreferenceHelper.getInstance().remove("key_pay_reader_show_open_vip_success_toast");
                if (openVipSuccessView != null) {
                    String goodsName = PreferenceHelper.getInstance().getString("key_pay_reader_open_vip_success_goodsname", "");
                    PreferenceHelper.getInstance().remove("key_pay_reader_open_vip_success_goodsname");
                    openVipSuccessView.show(goodsName);
                    MainThreadHandler.postDelayed(new HideViewRunnable(this), 3 * 1000);
                }
            }
        }

    }

    /**
     * Finds the pop view by tag under the activity's content frame. Any exception, such as a
     * context that is not an Activity or a differently shaped view tree, is swallowed, and then
     * the call does nothing.
     */
    public void hideGiftTrialCard() {
        try {
            View popTrailCardView = ((FrameLayout) ((FrameLayout) ((Activity) getContext()).getWindow().getDecorView())
                    .findViewById(android.R.id.content)).findViewWithTag("GiftTrialCardPopView");
            if (popTrailCardView != null) {
                popTrailCardView.setVisibility(GONE);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Mirror of hideGiftTrialCard. setSelectFolderVisible hides the card when the picker opens and
     * restores it when the picker closes.
     */
    public void showGiftTrialCard() {
        try {
            View popTrailCardView = ((FrameLayout) ((FrameLayout) ((Activity) getContext()).getWindow().getDecorView())
                    .findViewById(android.R.id.content)).findViewWithTag("GiftTrialCardPopView");
            if (popTrailCardView != null) {
                popTrailCardView.setVisibility(VISIBLE);
            }
        } catch (Exception ignore) {

        }
    }


    /**
     * A null callback makes this a no-op. A touch on a menu panel reports onMenuTouched(-1, -1).
     * Any other touch reports onOutsideTouched(0, 0) and starts fading the progress menu out.
     */
    public void handleTouchAt(float x, float y, MenuPositionCallback callback) {

        if (callback == null) {
            return;
        }
        if (isTouchOnMenu(x, y)) {
            callback.onMenuTouched(-1, -1);
        } else {
            callback.onOutsideTouched(0, 0);
            animateProgressMenu(false);
        }
    }

    /**
     * x and y are screen coordinates. Header, footer and the vertical progress bar count without a
     * visibility check; the other panels count only while VISIBLE. All of this is ignored while
     * menuVisible is false, so with the menu hidden every touch is outside.
     */
    private boolean isTouchOnMenu(float x, float y) {
        boolean isTouchOnHeader = WKConfig.getInstance().isNewHeaderStyle() ? isPointInView(headerMenu, x, y) : isPointInView(headerMenuSf, x, y);
        boolean isTouchOnFooter = isPointInView(footerMenu, x, y);
        boolean isTouchOnProgress = isPointInView(progressMenu.getSbProgressVertical(), x, y);
        boolean isTouchOnSetting = isPointInView(settingMenu, x, y)
                && settingMenu.getVisibility() == VISIBLE;
        boolean isTouchOnMore = isPointInView(moreMenu, x, y) && moreMenu
                .getVisibility() == VISIBLE;
        boolean isTouchOnDivert = isPointInView(divertMenu, x, y) && divertMenu.getVisibility() == VISIBLE;
        boolean isTouchOnSelectFolder = isPointInView(selectFolderMenu, x, y) && selectFolderMenu.getVisibility() == VISIBLE;
        boolean isTouchOnRename = isPointInView(renameInputMenu, x, y) && renameInputMenu.getVisibility() == VISIBLE;
        return menuVisible && (isTouchOnHeader || isTouchOnFooter
                || isTouchOnProgress || isTouchOnSetting || isTouchOnMore || isTouchOnDivert || isTouchOnSelectFolder
                || isTouchOnRename);
    }

    /**
     * Touches that reach this container close open panels in priority order and are consumed.
     * Settings and more close together first, then the listen control, then the folder picker
     * unless the rename box is on top. Closing the rename box does not consume the touch, which
     * passes on to the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (moreMenuShown || settingMenuShown) {
            setSettingMenuVisible(false);
            animateMoreMenu(false, 0);
            return true;
        }
        if (listenControlView != null) {
            if (listenMenuShown) {
                toggleListenControl(false);
                return true;
            }
        }
        if (selectFolderMenu != null) {
            if (selectFolderShown && !renameShown) {
                setSelectFolderVisible(false, false);
                return true;
            }
        }
        if (renameInputMenu != null) {
            if (renameShown) {
                hideRenameInput();
            }
        }
        return super.onTouchEvent(event);
    }

    public boolean isMotionOnMenu(MotionEvent event) {
        // Same rule as isTouchOnMenu, fed with the event's raw screen x/y. The rects it compares
        // against are in screen coordinates.
        return isTouchOnMenu(event.getRawX(), event.getRawY());
    }


    /**
     * Clears the flag before refreshing, so a repeated call does nothing; without a footer the
     * flag stays set.
     */
    public void flushPendingFooterRefresh() {
        if (footerMenu != null && footerRefreshPending) {
            footerRefreshPending = false;
            footerMenu.refreshDownloadState();
        }
    }

    /**
     * Forwards without a null check, so footerMenu must exist.
     */
    public void setHaveCollectedButton(boolean haveCollected) {
        footerMenu.setHaveCollectedButton(haveCollected);
    }

    /**
     * When no collect, collect-success or download-success view, overlay or folder picker is up,
     * state 0 calls the opSkin animation with false, and the first move away from 0 calls it with
     * true. Later non-zero states do nothing because readerScrollState is no longer 0. The state
     * is stored even when blocked, so the first-move test follows the real sequence.
     */
    private void setReaderScrollOpSkinViewStyle(int state) {
        if (collectGuideView.getVisibility() == GONE && collectSuccessGuideView.getVisibility() == GONE && downloadSuccessView.getVisibility() == GONE && !isOverlayBlocking() && !selectFolderShown) {
            if (state == 0) {
                opSkinView.opSkinViewShowOutOrInAnimation(false, false);
            } else if (readerScrollState == 0) {
                opSkinView.opSkinViewShowOutOrInAnimation(true, false);
            }
        }
        readerScrollState = state;
    }

    /**
     * Also fades the document-set tool view over 150 ms, in at state 0 and out otherwise, when the
     * manager allows it and documentSetToolEnabled is set. Any running fade is cancelled first so
     * two fades never run at once.
     */
    public void onReaderScrollStateChanged(int state) {
        setReaderScrollOpSkinViewStyle(state);
        if (DocumentSetManager.getInstance().isCanShowDocumentSetToolView(true) && documentSetToolView != null
                && WKConfig.getInstance().documentSetToolEnabled) {
            if (documentSetAnimator != null) {
                documentSetAnimator.cancel();
            }
            if (state == 0) {
                documentSetToolView.setVisibility(VISIBLE);
                documentSetAnimator = ObjectAnimator.ofFloat(documentSetToolView, "alpha", 0, 1);
                documentSetAnimator.setDuration(150);
                documentSetAnimator.start();
            } else {
                documentSetAnimator = ObjectAnimator.ofFloat(documentSetToolView, "alpha", 1, 0);
                documentSetAnimator.setDuration(150);
                documentSetAnimator.start();
                documentSetToolView.setVisibility(GONE);
            }
        }
    }

    /**
     * Stores from at once, then passes it to the child menus. View calls must happen on the main
     * thread, so from another thread the pass-down is posted as MenuStateSyncTask, while the field
     * is already updated for readers in the meantime.
     */
    public void setFrom(int from) {
        this.from = from;
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (WKConfig.getInstance().isNewHeaderStyle()) {
                headerMenu.setFrom(from);
            } else {
                headerMenuSf.setFrom(from);
            }
            footerMenu.setFrom(from);
            moreMenu.setFrom(from);
            settingMenu.setFrom(from);
            progressMenu.setFrom(from);
            vipExpiredTipsView.setFrom(from);
            divertMenu.setFrom(from);
        } else {
            mainHandler.post(new MenuStateSyncTask(this, from));
        }
    }

    /**
     * Waits 1600 ms before MessageTabGuideRunnable checks whether the guide can show.
     */
    private void showMessageTabGuide(MessageTabGuideEntity messageTabGuideEntity) {
        MainThreadHandler.postDelayed(new MessageTabGuideRunnable(this, messageTabGuideEntity), 1600);
    }


    /**
     * Needs the image and the landscapeGuideEnabled switch. Each show increments a saved counter
     * and hides the image 6 s later. Once the counter reaches landscapeGuideMaxTimes nothing more
     * shows. With a maximum of 3, shows happen at counts 0, 1 and 2 and are logged as 1, 2 and 3.
     * A request while the image is already VISIBLE neither counts nor schedules another hide.
     */
    public void setLandscapeGuideShowStatus(boolean visible) {
        if (landscapeGuideImage != null && WKConfig.getInstance().landscapeGuideEnabled) {
            if (visible) {
                int landscapeGuideShowTime = PreferenceHelper.getInstance().getInt("key_landscape_guide_show_times", 0);
                if (landscapeGuideShowTime >= WKConfig.getInstance().landscapeGuideMaxTimes) {
                    return;
                } else {
                    if (landscapeGuideImage.getVisibility() != VISIBLE) {
                        landscapeGuideImage.setVisibility(VISIBLE);
                        BdStatisticsService.getInstance().addAct("7551", "act_id", "7551", "number", landscapeGuideShowTime + 1);
                        PreferenceHelper.getInstance().putInt("key_landscape_guide_show_times", landscapeGuideShowTime + 1);
                        MainThreadHandler.postDelayed(new HideSecondaryViewRunnable(this), 6000);
                    }
                }
            } else {
                landscapeGuideImage.setVisibility(GONE);

            }
        }
    }

    public boolean isSideMenuClosed() {
        return sideMenu == null || sideMenu.getScrollX() != 0;
    }

    /**
     * Called during init, for event 186, from ShowViewTask and from onResumeMenus; a no-op when
     * the view is missing.
     */
    public void refreshOpSkinView() {
        if (opSkinView != null) {
            opSkinView.updateView();
        }
    }

    /**
     * Dims the background and sets renameShown, which onTouchEvent and the folder picker check
     * before closing anything.
     */
    public void showRenameInput(String oldName, boolean isRenameBook, FolderRenameListener renameCallback) {
        if (renameInputMenu != null) {
            renameInputMenu.setFrom("reader");
            renameInputMenu.show(oldName, isRenameBook, renameCallback);
            animateBackgroundDim(true);
            renameShown = true;
        }
    }

    /**
     * Clears renameShown without undimming the background.
     */
    public void hideRenameInput() {
        if (renameInputMenu != null) {
            renameInputMenu.hide();
            renameShown = false;
        }
    }


    /**
     * Showing hands the slide to ShowMenuListener.onDataLoaded. selectFolderShown becomes true
     * only there, not when show() is called.
     */
    public void setSelectFolderVisible(final boolean visible, final boolean isCollect) {
        if (selectFolderMenu == null) {
            return;
        }
        // ShowMenuListener receives visible as its dim flag and isCollect as its visible flag. Its
        // load callback slides the picker in and dims the background; its save callback hides the
        // picker again.
        if (visible) {
            if (selectFolderShown) {
                return;
            }
            // Before loading, the gift trial card is hidden and the opSkin animation is called
            // with true, whatever the scroll state.
            hideGiftTrialCard();
            opSkinView.opSkinViewShowOutOrInAnimation(true, true);
            selectFolderMenu.setUpAndLoad(new ShowMenuListener(this, visible, isCollect), isCollect);
        } else {
            if (!selectFolderShown) {
                return;
            }

            // A running slide is reversed instead, and the card and the opSkin view are left
            // untouched in that case.
            if (selectFolderAnimator != null && selectFolderAnimator.isRunning()) {
                selectFolderAnimator.reverse();
                selectFolderShown = false;
                return;
            }
            // The gift trial card comes back. When no other guide or overlay is up, the opSkin
            // animation is called with false.
            showGiftTrialCard();
            if (collectGuideView.getVisibility() == GONE && collectSuccessGuideView.getVisibility() == GONE && downloadSuccessView.getVisibility() == GONE && !isOverlayBlocking())
            {
                opSkinView.opSkinViewShowOutOrInAnimation(false, true);
            }

            selectFolderAnimator = ObjectAnimator.ofFloat(selectFolderMenu, "translationY", 0, selectFolderMenu.getHeight());
            selectFolderShown = false;
            selectFolderAnimator.setDuration(350);
            selectFolderAnimator.start();

            // visible is false in this branch, so this undims and gives touches back to the
            // reader.
            animateBackgroundDim(visible);
        }
    }

    /**
     * 开始下载流程
     */
    public void onBundleSalesDownload(Object object) {
        // Guards, in order: a footer exists, the payload is a DataBean, the batch download manager
        // accepts it, the batch count is non-empty and not "0", the doc is not yet downloaded, and
        // the footer's canShowBundleDialog latch is open. The bean is stored in downloadBean
        // before the count check so event 220 can later mark it downloaded. The latch stays closed
        // while the dialog is up and DismissBundleSalesListener reopens it, so only one dialog
        // shows at a time.
        if (footerMenu == null) {
            return;
        }
        if (object instanceof BundleSalesDocEntity.DataBean == false) {
            return;
        }
        BundleSalesDocEntity.DataBean doc = (BundleSalesDocEntity.DataBean) object;

        if (!BundleSalesBatchDownloadManager.getInstance().isValidBundleSalesData(doc)) {
            return;
        }
        this.downloadBean = doc;
        String count = WKConfig.getInstance().getBatchDownloadCount();

        if (TextUtils.isEmpty(count) || "0".equals(count) || doc.download == 1) {
            return;
        }
        if (!footerMenu.canShowBundleDialog) {
            return;
        } else {
            footerMenu.canShowBundleDialog = false;
        }

        Dialog dialog = new BundleSalesDownloadDialog(getContext(), doc);
        dialog.setOnDismissListener(new DismissBundleSalesListener(this, doc));
        dialog.show();
    }

    /**
     * 更新屏幕截图图片
     */
    public void updateScreenShot(Context context, String url, boolean needScreenShot) {
        if (screenShotView == null) {
            return;
        }
        // Hiding uses INVISIBLE, so the view keeps its layout space, and isScreenShotVisible reads
        // false.
        if (needScreenShot) {
            screenShotView.setImageUrl(url);
            if (screenShotView.getVisibility() != VISIBLE) {
                screenShotView.setVisibility(VISIBLE);
            }
        } else {
            screenShotView.setVisibility(INVISIBLE);
        }
    }

    public void setFromType(int type) {
        footerMenu.setFromType(type);
        moreMenu.setFromType(type);
        settingMenu.setFromType(type);
    }

    /**
     * isForbiddenSpeech forces the header listen button to hidden, while the more and listen menus
     * still receive isSpeecable. The header update is posted through postSpeecableState.
     */
    public void setSpeecable(boolean isSpeecable, boolean isForbiddenSpeech) {
        if (moreMenu != null) {
            moreMenu.setSpeecable(isSpeecable);
        }
        if (listenMenu != null) {
            listenMenu.setSpeecable(isSpeecable);
        }
        if (isForbiddenSpeech) {
            postSpeecableState(false);
        } else {
            postSpeecableState(isSpeecable);
        }
    }

    public boolean isScreenShotVisible() {
        return screenShotView != null && screenShotView.getVisibility() == VISIBLE;
    }

    public void setHeaderSfStyle(int state) {
        if (headerMenuSf != null) {
            headerMenuSf.onListScrollDistance(state);
        }
    }

    public void showFindDownCard(DocFindDownCardEntity entity, WenkuBook book) {
        if (findDownCardView != null) {
            findDownCardView.bindData(entity, book);
        }
    }

    /**
     * These four map callbacks onto the setting panel's font-size buttons: start disables
     * decrease, end disables increase, theme change enables decrease, font change enables
     * increase.
     */
    public void onSettingPageStart() {
        settingMenu.disableDecreaseFontSizeBtn();
    }

    public void onSettingPageEnd() {
        settingMenu.disableIncreaseFontSizeBtn();
    }

    public void onSettingThemeChanged() {
        settingMenu.enableDecreaseFontSizeBtn();
    }

    public void onSettingFontChanged() {
        settingMenu.enableIncreaseFontSizeBtn();
    }

    /**
     * Showing always goes through; hiding is allowed only while the reader is at scroll state 0
     * and the folder picker is closed.
     */
    @Override
    public void setOpSkinVisible(boolean visible, boolean anim) {
        if (visible || (readerScrollState == 0 && !selectFolderShown)) {
            opSkinView.opSkinViewShowOutOrInAnimation(visible, anim);
        }
    }

    /**
     * Listen menu callback: true opens the listening control panel and false closes it, through
     * toggleListenControl.
     */
    @Override
    public void onSettingChanged(boolean show) {
        if (listenControlView != null) {
            toggleListenControl(show);
        }
    }

    /**
     * Dispatches by event type. Any exception in a handler, such as a payload of the wrong type,
     * is caught and printed here so it does not reach the dispatcher.
     */
    @Override
    public void onEvent(Event event) {
        try {
            int eventType = event.getType();
            if (eventType == 186) {
                refreshOpSkinView();
            } else if (eventType == 190) {
                // Type 190 hides the opSkin and trial countdown views and tags each with the
                // string GONE.
                if (opSkinView != null) {
                    opSkinView.setVisibility(GONE);
                    opSkinView.setTag("GONE");
                }
                if (trialCardCountDownView != null) {
                    trialCardCountDownView.setVisibility(GONE);
                    trialCardCountDownView.setTag("GONE");
                }
            } else if (204 == eventType || 212 == eventType || 224 == eventType) {
                showListenMenu();
            } else if (205 == eventType) {
                // Type 205 must carry a Boolean; null or another type throws and lands in the
                // catch below.
                setListenControlPlaying((Boolean) event.getData());
            } else if (206 == eventType) {
                closeMoreMenu();
            } else if (209 == eventType) {
                setListenMenuVisible(true);
            } else if (210 == eventType) {
                if (headerMenu != null) {
                    headerMenu.setListenButtonVisible(false);
                }
            } else if (331 == eventType) {
                if (headerMenu != null) {
                    headerMenu.setListenButtonVisible(true);
                }
            } else if (211 == eventType) {
                handleReopenAfterJump();
            } else if (214 == eventType) {
                setListenMenuVisible(false);
            } else if (223 == eventType) {
                if (event.getData() != null && event.getData() instanceof MessageTabGuideEntity) {
                    MessageTabGuideEntity messageTabGuideEntity = (MessageTabGuideEntity) event.getData();
                    showMessageTabGuide(messageTabGuideEntity);

                }
            } else if (220 == eventType) {
                // Type 220 marks the footer refresh pending and flushes it at once only while the
                // activity is running; otherwise onResumeMenus flushes it. If the event's id
                // matches downloadBean.packId, ignoring case, the bean is marked downloaded, and
                // onBundleSalesDownload stops offering it.
                footerRefreshPending = true;
                if (CommonFunctionUtils.isActivityRunning((Activity) getContext())) {
                    flushPendingFooterRefresh();
                }

                String bookId = (String) event.getData();
                if (downloadBean != null && !TextUtils.isEmpty(bookId) &&
                        bookId.equalsIgnoreCase(String.valueOf(downloadBean.packId))) {
                    downloadBean.download = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The flag key includes the doc id, so each document shows the saved guide once; the flag is
     * reset to false after showing.
     */
    public void showDocEditSaveGuide() {
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        if (footerMenu != null && book != null) {
            String key = "key_doc_edit_save_success_guide-" + book.mWkId;
            boolean showTips = PreferenceHelper.getInstance().getBoolean(key, false);
            if (showTips) {
                footerMenu.showDocEditSaveSuccessGuide();
                // 删除标记
                PreferenceHelper.getInstance().saveBoolean(key, false);

            }
        }
    }

    /**
     * Logs only for pro documents. The id and title come from ReaderState.currentBook, with empty
     * strings when there is none.
     */
    public static void reportSendPdPageClick() {
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        if (book == null || !book.isProDoc()) {
            return;
        }
        WKBook wkBook = ReaderState.currentBook;
        String docId = wkBook != null ? wkBook.mDocID : "";
        String typeName = wkBook != null ? wkBook.mTitle : "";
        BdStatisticsService.getInstance().addAct("readpage_sendpdpage_click",
                "act_id", 5757,
                "doc_id", docId,
                "title", typeName,
                "channel_type", ReaderState.getStatParam("channel_type"),
                "from_type", ReaderState.getStatParam("from_type"),
                "memo", ReaderState.getStatParam("memo"),
                "rankCategory", WKConfig.getInstance().rankCategory);

    }

    /**
     * Logs the named event with the query parameter, then also calls reportSendPdPageClick, which
     * adds the fixed click event only for pro documents.
     */
    public static void reportSendPdPageEvent(String eventName, int actId) {
        WKBook book = ReaderState.currentBook;
        String docId = book != null ? book.mDocID : "";
        String typeName = book != null ? book.mTitle : "";
        BdStatisticsService.getInstance().addAct(eventName,
                "act_id", actId,
                "doc_id", docId,
                "title", typeName,
                "channel_type", ReaderState.getStatParam("channel_type"),
                "from_type", ReaderState.getStatParam("from_type"),
                "memo", ReaderState.getStatParam("memo"),
                "query", ReaderState.getStatParam("query"),
                "rankCategory", WKConfig.getInstance().rankCategory);
        reportSendPdPageClick();
    }

    /**
     * Sends the same parameter set as the event reporters under a fixed name and act id, with no
     * pro-document check.
     */
    void reportShareClick() {
        WKBook book = ReaderState.currentBook;
        String docId = book != null ? book.mDocID : "";
        String typeName = book != null ? book.mTitle : "";
        BdStatisticsService.getInstance().addAct("readpage_share_doc_click",
                "act_id", 5246,
                "doc_id", docId,
                "title", typeName,
                "channel_type", ReaderState.getStatParam("channel_type"),
                "from_type", ReaderState.getStatParam("from_type"),
                "memo", ReaderState.getStatParam("memo"),
                "query", ReaderState.getStatParam("query"),
                "rankCategory", WKConfig.getInstance().rankCategory);

    }

    /**
     * Download counterpart of reportSendPdPageClick, with its own event name and act id and the
     * same pro-document check.
     */
    public static void reportDownloadProClick() {
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        if (book == null || !book.isProDoc()) {
            return;
        }
        WKBook wkBook = ReaderState.currentBook;
        String docId = wkBook != null ? wkBook.mDocID : "";
        String typeName = wkBook != null ? wkBook.mTitle : "";
        BdStatisticsService.getInstance().addAct("down_pd_srouce_click",
                "act_id", 5756,
                "doc_id", docId,
                "title", typeName,
                "channel_type", ReaderState.getStatParam("channel_type"),
                "from_type", ReaderState.getStatParam("from_type"),
                "memo", ReaderState.getStatParam("memo"),
                "rankCategory", WKConfig.getInstance().rankCategory);

    }

    /**
     * Logs the given event with the query parameter, then calls reportDownloadProClick.
     */
    public static void reportDownloadProEvent(String eventName, int actId) {
        WKBook book = ReaderState.currentBook;
        String docId = book != null ? book.mDocID : "";
        String typeName = book != null ? book.mTitle : "";
        BdStatisticsService.getInstance().addAct(eventName,
                "act_id", actId,
                "doc_id", docId,
                "title", typeName,
                "channel_type", ReaderState.getStatParam("channel_type"),
                "from_type", ReaderState.getStatParam("from_type"),
                "memo", ReaderState.getStatParam("memo"),
                "query", ReaderState.getStatParam("query"),
                "rankCategory", WKConfig.getInstance().rankCategory);
        reportDownloadProClick();
    }

    public void showTorteTroTool(final ReaderTorteTroToolEntity.DataBean dataBean) {
        if (footerMenu != null) {
            footerMenu.setTorteTroToolData(dataBean);

        }
    }

    /**
     * Event types 204, 212 and 224 land here. It marks the listen menu speakable and animates
     * nothing.
     */
    private void showListenMenu() {
        if (listenMenu != null) {
            listenMenu.setSpeecable(true);
        }
    }

    /**
     * Acts once: the needStartTTSSpeak marker is cleared after closeMoreMenu runs, so a second 211
     * event does nothing.
     */
    private void handleReopenAfterJump() {
        WenkuBook wkbook = BookManager.getInstance().getCurrentBook();
        if (wkbook == null) {
            return;
        }
        if ("needStartTTSSpeak".equals(wkbook.reOpenBookAfterJump)) {
            closeMoreMenu();
            wkbook.reOpenBookAfterJump = "";
        }
    }


    @Override
    public void onCloseClicked() {

        // Sends event 206 instead of acting directly. This menu is registered for 206, so onEvent
        // then calls closeMoreMenu, and any other handler of 206 receives it as well.
        EventDispatcher.getInstance().sendEvent(new Event(206, null));
    }

    public void setProgressMenuVisibility(int visibility) {
        if (this.progressMenu != null) {
            this.progressMenu.setVisibility(visibility);
        }
    }

    public void setFooterMenuVisibility(int visibility) {
        if (this.footerMenu != null) {
            this.footerMenu.setVisibility(visibility);
        }
    }


    public void refreshFooterMenu() {
        if (this.footerMenu != null) {
            footerMenu.refreshOnResume();
        }
    }

    public void onPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (footerMenu != null) {
            footerMenu.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }


    /**
     * Resume sequence: refresh the opSkin view and the footer, apply any footer refresh deferred
     * by event 220, show the per-document edit guide, then start a pending BravoRio download.
     */
    public void onResumeMenus() {
        refreshOpSkinView();
        refreshFooterMenu();
        flushPendingFooterRefresh();
        showDocEditSaveGuide();
        startBravoRioDownload();
    }

    /**
     * The intercept guide is hidden only when a footer exists.
     */
    public void hideFooterGuides() {
        if (footerMenu != null) {
            if (interceptOpenVipGuideView != null && interceptOpenVipGuideView.getVisibility() == VISIBLE) {
                interceptOpenVipGuideView.setVisibility(GONE);
            }
            footerMenu.hideGuides();
        }
    }

    /**
     * Inner class, so it reads from and calls hideMenu on the enclosing menu. Most calls forward
     * to MenuManager's catalog listener. Without one, updateCatalog still answers the callback
     * with null, updateBookMark returns null, and onCheckBookmark returns false.
     */
    private class MyOnBookMarkCatalogListener implements BDReaderMenuInterface.IBookMarkCatalogListener {
        @Override
        public void updateCatalog(ChapterCallback callback) {
            if (MenuManager.getInstance().getCatalogListener() != null) {
                MenuManager.getInstance().getCatalogListener().updateCatalog(callback);
            } else {
                if (callback != null) {
                    callback.catalogReturn(null);
                }
            }
        }

        /**
         * Hides the menu first, then jumps according to from: the page controller for 0 and 3 (3
         * catches and prints exceptions), the PDF activity's position for 1, and the catalog
         * listener for 2.
         */
        @Override
        public void onBookPositionSelected(BookMark bookmark) {
            hideMenu(false);
            if (from == 0) {
                ReaderPageController.getInstance().jumpToBookmark(bookmark);
            } else if (from == 1) {
                ((PDFActivity) getContext()).gotoPosition(bookmark.mPosition);
            } else if (from == 2) {
                if (MenuManager.getInstance().getCatalogListener() != null) {
                    MenuManager.getInstance().getCatalogListener().onBookPositionSelected(bookmark);
                }
            } else if (from == 3) {
                try {
                    ReaderPageController.getInstance().jumpToBookmark(bookmark);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }

        /**
         * Like onBookPositionSelected, but from 0 jumps by chapter index. From 2 also goes through
         * the listener's onBookPositionSelected, and from 3 only hides the menu.
         */
        @Override
        public void onCatalogSelected(BookMark bookmark, int chapterIndex) {
            hideMenu(false);
            if (from == 0) {
                ReaderPageController.getInstance().jumpToCatalog(bookmark, chapterIndex);
            } else if (from == 1) {
                ((PDFActivity) getContext()).gotoPosition(bookmark.mPosition);
            } else if (from == 2) {
                if (MenuManager.getInstance().getCatalogListener() != null) {
                    MenuManager.getInstance().getCatalogListener().onBookPositionSelected(bookmark);
                }
            }
        }

        /**
         * After the listener deletes the bookmark, the button is cleared only if the current page
         * is no longer bookmarked; this path never sets it.
         */
        @Override
        public void onBookmarkDelete(BookMark bookmark) {
            if (MenuManager.getInstance().getCatalogListener() != null) {
                MenuManager.getInstance().getCatalogListener().onBookmarkDelete(bookmark);
            }
            if (!isCurrentPageBookmarked()) {
                setBookmark(false);
            }
        }

        @Override
        public List<BookMark> updateBookMark() {
            if (MenuManager.getInstance().getCatalogListener() != null) {

                return MenuManager.getInstance().getCatalogListener().updateBookMark();
            }
            return null;
        }

        @Override
        public boolean onCheckBookmark(WKBookmark bookmark, WKBookmark bookmark2) {
            boolean result = false;
            if (MenuManager.getInstance().getCatalogListener() != null) {

                result = MenuManager.getInstance().getCatalogListener().onCheckBookmark(bookmark, bookmark2);
                return result;
            }
            return result;
        }
    }

    /**
     * Same main-thread rule as setFrom. In both paths moreMenu is told it is showing, whatever
     * visible is.
     */
    public void setMenuVisible(boolean visible) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            footerMenu.updateMenuState(visible);
            moreMenu.setMenuShowing(true);
        } else {
            mainHandler.post(new ToggleMenuStateTask(this, visible));
        }
    }


    public boolean isMoreMenuShowing() {
        return moreMenuShown;
    }

    /**
     * Always posts, even from the main thread, so the header listen button updates after the
     * current work finishes.
     */
    public void postSpeecableState(boolean isSpeecable) {
        MainThreadHandler.post(new SlideMenuRunnable(this, isSpeecable));
    }

    /**
     * Static, so all menu instances share this deferral flag.
     */
    private static boolean popupDeferred;
    /**
     * These three flags are read and written by SideMenuSlideRunnable through the static accessors
     * below.
     */
    public boolean sideMenuShowing;
    public boolean showSideMenuPending;
    public boolean hideSideMenuPending;

    /**
     * Package-level accessors for the static nested classes. getMenuPanel returns the more menu,
     * and getDocumentSetView and getDocumentSetGuide both return documentSetToolView.
     */
    static View getMenuPanel(BDReaderMenu menu) { return menu.moreMenu; }
    static boolean isPopupDeferred() { return popupDeferred; }
    static void setPopupDeferred(boolean deferred) { popupDeferred = deferred; }
    static ListenDownloadView getDownloadView(BDReaderMenu menu) { return menu.listenDownloadView; }
    static ReaderTTSSpeakFirstGuideView getTtsGuideView(BDReaderMenu menu) { return menu.ttsFirstUseGuideView; }
    static boolean isSideMenuShowing(BDReaderMenu menu) { return menu.sideMenuShowing; }
    static void setSideMenuShowing(BDReaderMenu menu, boolean showing) { menu.sideMenuShowing = showing; }
    static void setShowSideMenuPending(BDReaderMenu menu, boolean pending) { menu.showSideMenuPending = pending; }
    static void setHideSideMenuPending(BDReaderMenu menu, boolean pending) { menu.hideSideMenuPending = pending; }
    static BDReaderSideMenu getSideMenu(BDReaderMenu menu) { return menu.sideMenu; }
    static ObjectAnimator getSideMenuAnimator(BDReaderMenu menu) { return menu.sideMenuAnimator; }
    static void setSideMenuAnimator(BDReaderMenu menu, ObjectAnimator animator) { menu.sideMenuAnimator = animator; }
    static ReaderDocumentSetToolView getDocumentSetView(BDReaderMenu menu) { return menu.documentSetToolView; }
    static ReaderDocumentSetToolView getDocumentSetGuide(BDReaderMenu menu) { return menu.documentSetToolView; }
    static BDReaderSelectFolderMenu getFolderMenu(BDReaderMenu menu) { return menu.selectFolderMenu; }
    static ObjectAnimator getFolderMenuAnimator(BDReaderMenu menu) { return menu.selectFolderAnimator; }
    static void setFolderMenuAnimator(BDReaderMenu menu, ObjectAnimator animator) { menu.selectFolderAnimator = animator; }
    static boolean isFolderMenuShowing(BDReaderMenu menu) { return menu.selectFolderShown; }
    static void setFolderMenuShowing(BDReaderMenu menu, boolean showing) { menu.selectFolderShown = showing; }

    /**
     * Holds the menu weakly so a pending animation does not keep it alive. At the end, the more
     * panel is set GONE only after a hide started with action 0. Other actions leave it VISIBLE,
     * moved down by its own height.
     */
    private static class MenuActionAnimatorListener extends AnimatorListenerAdapter {
        private int action;
        private WeakReference<BDReaderMenu> reference;

        public MenuActionAnimatorListener(BDReaderMenu readerMenu, int action) {
            this.reference = new WeakReference<BDReaderMenu>(readerMenu);
            this.action = action;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            BDReaderMenu menu = reference.get();
            if (menu == null) {
                return;
            }
            if (!menu.moreMenuShown && action == 0) {
                menu.moreMenu.setVisibility(GONE);
            }
        }

    }

    /**
     * Reports the final header/footer state to the popup callback: onMenuTouched(-1, -1) when the
     * menu ended visible, onOutsideTouched(0, 0) when it ended hidden. Nothing happens without a
     * callback, which is the case for setHeaderFooterVisible.
     */
    private static class MenuAnimationEndListener extends AnimatorListenerAdapter {
        private WeakReference<BDReaderMenu> readerMenuWeakReference;

        private MenuPositionCallback removePopupCallback;

        public MenuAnimationEndListener(BDReaderMenu readerMenu, MenuPositionCallback removePopupCallback) {
            readerMenuWeakReference = new WeakReference<BDReaderMenu>(readerMenu);
            this.removePopupCallback = removePopupCallback;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            BDReaderMenu readerMenu = readerMenuWeakReference.get();
            if (readerMenu == null || removePopupCallback == null) {
                return;
            }
            if (readerMenu.menuVisible) {
                removePopupCallback.onMenuTouched(-1, -1);
            } else {
                removePopupCallback.onOutsideTouched(0, 0);
            }
        }
    }

    /**
     * Applies each animated value to menuMask's background. The value is an Integer because the
     * animator uses ArgbEvaluator over int colours.
     */
    private static class BackgroundColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        private WeakReference<BDReaderMenu> readerMenuWeakReference;

        public BackgroundColorAnimatorListener(BDReaderMenu readerMenu) {
            readerMenuWeakReference = new WeakReference<BDReaderMenu>(readerMenu);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            BDReaderMenu readerMenu = readerMenuWeakReference.get();
            if (readerMenu == null) {
                return;
            }
            if (readerMenu.menuMask != null) {
                readerMenu.menuMask.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        }
    }


    /**
     * Posted by postSpeecableState; sets the listen button's visibility on headerMenu only,
     * leaving headerMenuSf untouched.
     */
    private static class SlideMenuRunnable implements Runnable {
        private WeakReference<BDReaderMenu> readerMenuWeakReference;
        private boolean isSpeecable;

        public SlideMenuRunnable(BDReaderMenu readerMenu, boolean isSpeecable) {
            readerMenuWeakReference = new WeakReference<BDReaderMenu>(readerMenu);
            this.isSpeecable = isSpeecable;
        }

        @Override
        public void run() {
            BDReaderMenu readerMenu = readerMenuWeakReference.get();
            if (readerMenu == null) {
                return;
            }
            if (readerMenu.headerMenu != null) {
                readerMenu.headerMenu.setListenButtonVisible(isSpeecable);
            }
        }
    }

    /**
     * Slides the side menu in or out horizontally. run does nothing when the static $ic is set and
     * its invokeV returns non-null, or when MagiRain.interceptMethod returns true. Otherwise it
     * follows the shown-flag, reverse-or-start pattern of the other panels, sliding by the side
     * menu's width plus dp2px(9).
     */
    public static class SideMenuSlideRunnable implements Runnable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public BDReaderMenu menu;
        public boolean show;

        /**
         * When $ic is set and the returned context flag has bit 0 set, the interceptor runs the
         * body and the constructor returns before assigning the fields, so menu stays null and
         * show stays false.
         */
        public SideMenuSlideRunnable(BDReaderMenu paramMenu, boolean paramShow) {
            Interceptable interceptable = $ic;
            if(interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{paramMenu, Boolean.valueOf(paramShow)};
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if((flag & 1) != 0) {
                    flag = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.menu = paramMenu;
            this.show = paramShow;
        }

        @Override
        public void run() {
            Interceptable interceptable = $ic;
            if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
                if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$12", "run", "V", "")) {
                    MagiRain.doElseIfBody();
                } else if(BDReaderMenu.getSideMenu(this.menu) != null) {
                    if(this.show) {
                        // Showing needs the side menu closed and menuEnabled, which
                        // setSideMenuVisible switches.
                        if(!BDReaderMenu.isSideMenuShowing(this.menu) && BDReaderMenu.getSideMenu(this.menu).menuEnabled) {
                            // INVISIBLE becomes VISIBLE. GONE is left unchanged.
                            if(BDReaderMenu.getSideMenu(this.menu).getVisibility() == View.INVISIBLE) {
                                BDReaderMenu.getSideMenu(this.menu).setVisibility(View.VISIBLE);
                            }

                            if(BDReaderMenu.getSideMenuAnimator(this.menu) != null && BDReaderMenu.getSideMenuAnimator(this.menu).isRunning()) {
                                BDReaderMenu.getSideMenuAnimator(this.menu).reverse();
                                BDReaderMenu.setSideMenuShowing(this.menu, true);
                                BDReaderMenu.getSideMenu(this.menu).isOpen = true;
                                return;
                            }

                            // Slide in from the left edge, including a 9dp margin
                            BDReaderMenu.setSideMenuAnimator(this.menu, ObjectAnimator.ofFloat(BDReaderMenu.getSideMenu(this.menu), "translationX", new float[]{-(BDReaderMenu.getSideMenu(this.menu).getWidth() + DensityUtils2.dp2px(this.menu.getContext(), 9.0F)), 0.0F}));
                            // The side menu's isOpen is set together with sideMenuShowing so the
                            // two agree, on both the reverse and the fresh-start paths.
                            BDReaderMenu.setSideMenuShowing(this.menu, true);
                            BDReaderMenu.getSideMenu(this.menu).isOpen = true;
                            BDReaderMenu.getSideMenuAnimator(this.menu).setDuration(350L);
                            BDReaderMenu.getSideMenuAnimator(this.menu).start();
                            // After the slide starts, the show is no longer pending, and the
                            // background dim and the more panel (action 0) are closed.
                            BDReaderMenu.setShowSideMenuPending(this.menu, false);
                            if(this.menu != null) {
                                this.menu.animateBackgroundDim(false);
                                this.menu.animateMoreMenu(false, 0);
                            }
                        }

                    } else if(BDReaderMenu.isSideMenuShowing(this.menu)) {
                        if(BDReaderMenu.getSideMenu(this.menu).getVisibility() == View.INVISIBLE) {
                            BDReaderMenu.getSideMenu(this.menu).setVisibility(View.VISIBLE);
                        }

                        if(BDReaderMenu.getSideMenuAnimator(this.menu) != null && BDReaderMenu.getSideMenuAnimator(this.menu).isRunning()) {
                            BDReaderMenu.getSideMenuAnimator(this.menu).reverse();
                            BDReaderMenu.setSideMenuShowing(this.menu, false);
                            BDReaderMenu.getSideMenu(this.menu).isOpen = false;
                            return;
                        }

                        BDReaderMenu.getSideMenu(this.menu).getTranslationX();
                        // Slides back to -(width + dp2px(9)); for a 600 px panel and 27 px from
                        // dp2px, that is -627 px.
                        BDReaderMenu.setSideMenuAnimator(this.menu, ObjectAnimator.ofFloat(BDReaderMenu.getSideMenu(this.menu), "translationX", new float[]{0.0F, -(BDReaderMenu.getSideMenu(this.menu).getWidth() + DensityUtils2.dp2px(this.menu.getContext(), 9.0F))}));
                        BDReaderMenu.setSideMenuShowing(this.menu, false);
                        BDReaderMenu.getSideMenu(this.menu).isOpen = false;
                        BDReaderMenu.getSideMenuAnimator(this.menu).setDuration(350L);
                        BDReaderMenu.getSideMenuAnimator(this.menu).start();
                        BDReaderMenu.setHideSideMenuPending(this.menu, false);
                        BDReaderMenu.setShowSideMenuPending(this.menu, false);
                    }

                }
            }
        }
    }

    /**
     * Posted by setMenuVisible off the main thread; makes the same two calls on the main thread,
     * and skips them if the weak reference is cleared.
     */
    private class ToggleMenuStateTask implements Runnable {
        private boolean val;
        private WeakReference<BDReaderMenu> ref;

        public ToggleMenuStateTask(BDReaderMenu readerMenu, boolean val) {
            ref = new WeakReference<BDReaderMenu>(readerMenu);
            this.val = val;
        }

        @Override
        public void run() {
            BDReaderMenu readerMenu = ref.get();
            if (readerMenu == null) {
                return;
            }
            footerMenu.updateMenuState(this.val);
            moreMenu.setMenuShowing(true);
        }
    }

    /**
     * Posted by setFrom off the main thread. It applies the captured from to the same child menus
     * as the main-thread path, or does nothing if the menu has been collected.
     */
    private static class MenuStateSyncTask implements Runnable {
        private WeakReference<BDReaderMenu> ref;
        int from;

        public MenuStateSyncTask(BDReaderMenu readerMenu, int from) {
            ref = new WeakReference<BDReaderMenu>(readerMenu);
            this.from = from;
        }

        @Override
        public void run() {
            BDReaderMenu readerMenu = ref.get();
            if (readerMenu == null) {
                return;
            }

            if (WKConfig.getInstance().isNewHeaderStyle()) {
                readerMenu.headerMenu.setFrom(from);
            } else {
                readerMenu.headerMenuSf.setFrom(from);
            }
            readerMenu.footerMenu.setFrom(from);
            readerMenu.moreMenu.setFrom(from);
            readerMenu.settingMenu.setFrom(from);
            readerMenu.progressMenu.setFrom(from);
            readerMenu.vipExpiredTipsView.setFrom(from);
            readerMenu.divertMenu.setFrom(from);
        }
    }

    /**
     * Receives the folder picker's load and save callbacks. Both skip their body when $ic's
     * invokeV returns non-null or MagiRain.interceptMethod returns true. It holds the menu
     * strongly, unlike the weak runnables.
     */
    public static class ShowMenuListener implements BDReaderSelectFolderMenu.OnGetDataSuccessListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public BDReaderMenu menu;
        public boolean dim;
        public boolean visible;

        /**
         * Same interceptor rule as SideMenuSlideRunnable's constructor: bit 0 of the flag returns
         * before the fields are set.
         */
        public ShowMenuListener(BDReaderMenu paramMenu, boolean shouldDim, boolean shouldShow) {
            Interceptable interceptable = $ic;
            if(interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{paramMenu, Boolean.valueOf(shouldDim), Boolean.valueOf(shouldShow)};
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if((flag & 1) != 0) {
                    flag = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.menu = paramMenu;
            this.dim = shouldDim;
            this.visible = shouldShow;
        }

        @Override
        public void onDataLoaded() {
            Interceptable interceptable = $ic;
            if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
                if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$10", "onGetDataSuccess", "V", "")) {
                    MagiRain.doElseIfBody();
                } else {
                    // An animation still running is reversed instead of starting a new one
                    if(BDReaderMenu.getFolderMenuAnimator(this.menu) != null && BDReaderMenu.getFolderMenuAnimator(this.menu).isRunning()) {
                        BDReaderMenu.getFolderMenuAnimator(this.menu).reverse();
                        BDReaderMenu.setFolderMenuShowing(this.menu, true);
                        return;
                    }

                    // If the picker is already marked shown, a second load does nothing.
                    if(BDReaderMenu.isFolderMenuShowing(this.menu)) {
                        return;
                    }

                    BDReaderMenu.setFolderMenuAnimator(this.menu, ObjectAnimator.ofFloat(BDReaderMenu.getFolderMenu(this.menu), "translationY", new float[]{BDReaderMenu.getFolderMenu(this.menu).getHeight(), 0.0F}));
                    BDReaderMenu.setFolderMenuShowing(this.menu, true);
                    // Made VISIBLE before the animation starts so the slide can be seen.
                    if(BDReaderMenu.getFolderMenu(this.menu).getVisibility() != View.VISIBLE) {
                        BDReaderMenu.getFolderMenu(this.menu).setVisibility(View.VISIBLE);
                    }

                    BDReaderMenu.getFolderMenuAnimator(this.menu).setDuration(350L);
                    BDReaderMenu.getFolderMenuAnimator(this.menu).start();
                    // The dim starts with the slide. setSelectFolderVisible passes dim as true, so
                    // the background darkens and reader touches stop.
                    this.menu.animateBackgroundDim(this.dim);
                }
            }
        }

        /**
         * After a save, the picker is closed through setSelectFolderVisible(false, ...); the hide
         * branch does not use the second argument.
         */
        @Override
        public void onDataSaved() {
            Interceptable interceptable = $ic;
            if(interceptable == null || interceptable.invokeV(1048577, this) == null) {
                if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$10", "onCommitDataSuccess", "V", "")) {
                    MagiRain.doElseIfBody();
                } else {
                    this.menu.setSelectFolderVisible(false, this.visible);
                }
            }
        }
    }

    /**
     * Scheduled 6 s after the landscape guide shows; sets it GONE whether or not it was already
     * hidden.
     */
    private static class HideSecondaryViewRunnable implements Runnable {
        private WeakReference<BDReaderMenu> readerMenuWeakReference;

        public HideSecondaryViewRunnable(BDReaderMenu readerMenu) {

            readerMenuWeakReference = new WeakReference<BDReaderMenu>(readerMenu);
        }

        @Override
        public void run() {
            BDReaderMenu readerMenu = readerMenuWeakReference.get();
            if (readerMenu == null) {
                return;
            }

            if (readerMenu.landscapeGuideImage != null) {
                readerMenu.landscapeGuideImage.setVisibility(GONE);
            }

        }
    }

    /**
     * On dismiss, reopens the footer's canShowBundleDialog latch, sets the doc's
     * showBundleSalesViewIfDismiss, and broadcasts event 235 with an empty payload.
     */
    private static class DismissBundleSalesListener implements DialogInterface.OnDismissListener {
        private WeakReference<BDReaderMenu> ref;
        private BundleSalesDocEntity.DataBean doc;

        public DismissBundleSalesListener(BDReaderMenu readerMenu, BundleSalesDocEntity.DataBean doc) {

            ref = new WeakReference<BDReaderMenu>(readerMenu);
            this.doc = doc;
        }

        @Override
        public void onDismiss(final DialogInterface dialog) {
            BDReaderMenu readerMenu = ref.get();
            if (readerMenu == null) {
                return;
            }
            if (readerMenu.footerMenu != null) {
                readerMenu.footerMenu.canShowBundleDialog = true;
            }
            if (doc != null) {
                doc.showBundleSalesViewIfDismiss = true;
            }
            EventDispatcher.getInstance().sendEvent(new Event(235, ""));
        }
    }

    /**
     * Posted once from initViews; repeats refreshOpSkinView after one second.
     */
    private static class ShowViewTask implements Runnable {
        private WeakReference<BDReaderMenu> reference;

        public ShowViewTask(BDReaderMenu readerMenu) {
            reference = new WeakReference<BDReaderMenu>(readerMenu);
        }

        @Override
        public void run() {
            BDReaderMenu readerMenu = reference.get();
            if (readerMenu == null) {
                return;
            }
            readerMenu.refreshOpSkinView();
        }
    }

    /**
     * Posted 3 s after construction unless a first-open guide intercepted. It skips when the more
     * panel is VISIBLE, and when deferReaderPopup is set the first run only marks the deferral.
     * Otherwise it calls showOpenVipSuccessToast only when nothing else is up or the activity is
     * finishing: no listen download view, TTS first-use guide, side menu, reader popup, overlay or
     * other popup. The $ic and MagiRain hooks can skip the body, as in the other static nested
     * classes.
     */
    public static class CheckPopupRunnable implements Runnable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public BDReaderMenu menu;

        public CheckPopupRunnable(BDReaderMenu paramMenu) {
            Interceptable interceptable = $ic;
            if(interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{paramMenu};
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if((flag & 1) != 0) {
                    flag = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.menu = paramMenu;
        }

        @Override
        public void run() {
            Interceptable interceptable = $ic;
            if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
                if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$13", "run", "V", "")) {
                    MagiRain.doElseIfBody();
                } else {
                    // The menu panel must be non-null. While it is VISIBLE the popup is skipped.
                    if(BDReaderMenu.getMenuPanel(this.menu).getVisibility() == View.VISIBLE) {
                        return;
                    }

                    // The first time the popup is due it is only marked as deferred
                    if(WKConfig.getInstance().deferReaderPopup && !BDReaderMenu.isPopupDeferred()) {
                        BDReaderMenu.setPopupDeferred(true);
                        return;
                    }

                    // The context is cast to Activity for the isFinishing check, so the menu must
                    // live in an Activity when this runs.
                    if((BDReaderMenu.getDownloadView(this.menu) == null || !BDReaderMenu.getDownloadView(this.menu).getDownloadViewIsShow()) && (BDReaderMenu.getTtsGuideView(this.menu) == null || !BDReaderMenu.getTtsGuideView(this.menu).getFirstUseTTSSpeakGuideIsShow()) && !BDReaderMenu.isSideMenuShowing(this.menu) && !WKConfig.getInstance().readerPopupShown && !this.menu.isOverlayBlocking() && !WKConfig.getInstance().otherPopupShowing && this.menu.getContext() != null && !((Activity) this.menu.getContext()).isFinishing()) {
                        this.menu.showOpenVipSuccessToast();
                        return;
                    }

                }
            }
        }
    }

    /**
     * Shows the message-tab guide unless the new-user guide is on screen. In that case the entity
     * is saved as JSON for loadMessageTabGuide during the next initViews. A successful show clears
     * the saved value; a missing view, an already visible guide or a null entity leaves the store
     * unchanged.
     */
    private static class MessageTabGuideRunnable implements Runnable {
        private WeakReference<BDReaderMenu> readerMenuWeakReference;
        private MessageTabGuideEntity messageTabGuideEntity;

        public MessageTabGuideRunnable(BDReaderMenu readerMenu, MessageTabGuideEntity messageTabGuideEntity) {
            readerMenuWeakReference = new WeakReference<BDReaderMenu>(readerMenu);
            this.messageTabGuideEntity = messageTabGuideEntity;
        }

        @Override
        public void run() {
            BDReaderMenu readerMenu = readerMenuWeakReference.get();
            if (readerMenu == null) {
                return;
            }
            if (readerMenu.newUserGuideView != null && readerMenu.newUserGuideView.getVisibility() == VISIBLE) {
                // Another guide is visible: keep this one to show later
                PreferenceHelper.getInstance().putString("key_need_show_msg_tab_guide", JSON.toJSONString(messageTabGuideEntity));
                return;
            }
            if (readerMenu.messageTabGuideView == null || readerMenu.messageTabGuideView.getVisibility() == VISIBLE
                    || messageTabGuideEntity == null) {
                return;
            }
            readerMenu.messageTabGuideView.setGuideData(messageTabGuideEntity.type, messageTabGuideEntity.title,
                    messageTabGuideEntity.content, new GuideClickListener(readerMenu));
            PreferenceHelper.getInstance().putString("key_need_show_msg_tab_guide", "");
        }

        /**
         * Tapping the guide opens the message center from the menu's context, if the menu still
         * exists.
         */
        private static class GuideClickListener implements View.OnClickListener {
            private final WeakReference<BDReaderMenu> readerMenuWeakReference;

            GuideClickListener(BDReaderMenu readerMenu) {
                readerMenuWeakReference = new WeakReference<BDReaderMenu>(readerMenu);
            }

            @Override
            public void onClick(View view) {
                BDReaderMenu readerMenu = readerMenuWeakReference.get();
                if (readerMenu != null) {
                    ServiceLocator.getInstance().getMessageService().openMessageCenter(readerMenu.getContext());
                }
            }
        }
    }

    /**
     * Hides the VIP success toast 3 s after showOpenVipSuccessToast shows it.
     */
    private static class HideViewRunnable implements Runnable {
        private WeakReference<BDReaderMenu> readerMenuWeakReference;

        public HideViewRunnable(BDReaderMenu readerMenu) {
            readerMenuWeakReference = new WeakReference<BDReaderMenu>(readerMenu);
        }

        @Override
        public void run() {
            BDReaderMenu readerMenu = readerMenuWeakReference.get();
            if (readerMenu == null) {
                return;
            }
            if (readerMenu.openVipSuccessView != null) {
                readerMenu.openVipSuccessView.setVisibility(GONE);
            }
        }
    }

    /**
     * Registered by loadDocumentSet. When data is prepared it waits 900 ms, then
     * DocumentSetShowRunnable shows the tool view, plays its animation, calls show on the same
     * view and tells the manager to display. It holds the menu strongly, so the delayed show still
     * reaches it.
     */
    public static class DataPreparedListener implements DocumentSetManager.OnDataPreparedListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public BDReaderMenu menu;

        public DataPreparedListener(BDReaderMenu paramMenu) {
            Interceptable interceptable = $ic;
            if(interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{paramMenu};
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if((flag & 1) != 0) {
                    flag = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            this.menu = paramMenu;
        }

        @Override
        public void onDataPrepared() {
            Interceptable interceptable = $ic;
            if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
                if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$14", "onDataPrepared", "V", "")) {
                    MagiRain.doElseIfBody();
                } else {
                    MainThreadHandler.postDelayed(new DocumentSetShowRunnable(this), 900L);
                }
            }
        }
    
        public static class DocumentSetShowRunnable implements Runnable {
            public static Interceptable $ic;
            public transient FieldHolder $fh;
            public DataPreparedListener listener;

            public DocumentSetShowRunnable(DataPreparedListener paramListener) {
                Interceptable interceptable = $ic;
                if(interceptable != null) {
                    InitContext context = TitanRuntime.newInitContext();
                    context.initArgs = new Object[]{paramListener};
                    interceptable.invokeUnInit(65536, context);
                    int flag = context.flag;
                    if((flag & 1) != 0) {
                        flag = flag & 2;
                        context.thisArg = this;
                        interceptable.invokeInitBody(65536, context);
                        return;
                    }
                }
                this.listener = paramListener;
            }

            @Override
            public void run() {
                Interceptable interceptable = $ic;
                if(interceptable == null || interceptable.invokeV(1048576, this) == null) {
                    if(MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderMenu$14$1", "run", "V", "")) {
                        MagiRain.doElseIfBody();
                    } else {
                        // The manager is asked again at run time, with true, so a state change
                        // during the 900 ms wait cancels the show.
                        if(BDReaderMenu.getDocumentSetView(this.listener.menu) != null && DocumentSetManager.getInstance().isCanShowDocumentSetToolView(true)) {
                            BDReaderMenu.getDocumentSetView(this.listener.menu).setVisibility(View.VISIBLE);
                            BDReaderMenu.getDocumentSetView(this.listener.menu).playShowAnimation();
                            BDReaderMenu.getDocumentSetGuide(this.listener.menu).show();
                            DocumentSetManager.getInstance().showDocumentSetViewImmediately(this.listener.menu.getContext());
                        }

                    }
                }
            }
        }
    }

    /**
     * Lets the opSkin view ask whether to hold back: true while the folder picker is shown, and
     * also true once the menu has been collected.
     */
    private static class ShouldAnimateOutChecker implements OpSkinView.OpSkinViewPresener {
        private WeakReference<BDReaderMenu> readerMenuWeakReference;

        public ShouldAnimateOutChecker(BDReaderMenu readerMenu) {
            readerMenuWeakReference = new WeakReference<BDReaderMenu>(readerMenu);
        }

        @Override
        public boolean shouldIntercept() {
            BDReaderMenu readerMenu = readerMenuWeakReference.get();
            if (readerMenu == null) {
                return true;
            }
            return readerMenu.selectFolderShown;
        }
    }
}
