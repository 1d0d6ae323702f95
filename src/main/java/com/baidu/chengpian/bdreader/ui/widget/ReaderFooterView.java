/*
 * Builds the footer shown under a reader page from one inflated layout, and manages its shop card,
 * tool entries, continue-reading button and several promotional cards. Most control enters through
 * onEvent. A type-171 event posts a DocInterceptRunnable to the main thread. That runnable decides
 * whether the expand button, the newer continue-read view or neither is shown, using the current
 * book, the static trial and show counts in RecyclerViewPageAdapter, and the intercept data. Every
 * visibility change goes through setReaderExpandTextVisibilityHook. Clicks lead into
 * expendReadView, which unfolds folded pages, opens a video ad, or shows the menu after a login
 * check. The flags serverInterceptPending and hideScheduled stop repeated events from being
 * handled twice.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.bdlayout.ui.BDBookActivity;
import com.baidu.bdlayout.ui.base.BDReaderNormalViewBase;
import com.baidu.bdlayout.ui.widget.bookviewpage.recyclerviewpage.RecyclerViewPageAdapter;
import com.baidu.bdreaderreport.ReaderActionReportManager;
import com.baidu.chengpian.adscomponent.model.bean.VideoData;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.BusinessRootView;
import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.DocInterceptEntity;
import com.baidu.chengpian.uniformcomponent.model.ReaderTorteTroToolEntity;
import com.baidu.chengpian.uniformcomponent.model.ReaderToolEntity;
import com.baidu.chengpian.uniformcomponent.model.TeachingCardEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.DiversionUserGuideEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SyleNiaEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.RederRenewInfo;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderDiversionUserGuideView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderFeedbackView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderHolidayDocView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderSchoolView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderTaskRewardGuideView;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import ReaderServices.MainThreadHandler;

import book.BookManager;
import com.baidu.chengpian.bdreader.menu.MenuManager;
import session.ReaderSession;

import theme.ThemeManager;

import i5.ReaderInterceptHelper;

import p3.ReaderHelper;

import com.baidu.chengpian.adscomponent.business.video.VideoAdsActivity;

import adreport.MultiPlayer;

import state.ReaderState;

import ue.ReaderStatistics;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;
import common.ResponseCallback;

import services.ServiceLocator;

/**
 * Each constructor calls initView, which registers the instance for four event types with the
 * global EventDispatcher. The instance therefore starts receiving events as soon as it is built,
 * and releaseView must be called to stop that.
 */
public class ReaderFooterView extends BDReaderNormalViewBase implements EventHandler {

    public ViewGroup adsLayout;
    public ViewGroup txtAdsLayout;
    public ViewGroup txt2AdsLayout;
    public LinearLayout footerRootLayout;
    public WKTextView expandText;

    public WKTextView toolText;
    public WKTextView toolAnalyze;
    public WKTextView toolScan;
    public WKTextView toolQuestion;
    public View toolRoot;
    public View toolLineTop;
    public View toolLineBottom;
    public View toolLine1;
    public View toolLine2;
    public View bottomExtraView;

    public FrameLayout corpusView;
    public FrameLayout circleView;
    public RelativeLayout shopLayout;

    public ImageView shopAvatar;
    public ImageView shopLevelIcon;
    public TextView shopTitle;
    public TextView shopSpNum;
    public TextView shopFsNum;
    public TextView shopZlNum;
    public TextView followShopText;
    public View followShopButton;
    public View gotoShopButton;
    public TextView gotoShopText;
    public View shopTopLine;

    /**
     * Gate read by DocInterceptRunnable and setVipCardData. Until it is true, the continue-reading
     * label is never made visible, even when the page count would allow it.
     */
    public boolean pageLoaded = false;
    public volatile boolean released = false;
    public boolean expandHidden = false;
    public boolean visibleFlag = true;

    /**
     * Created once in initView. followShop still checks it for null before sending a request.
     */
    public ReaderHelper followShopPresenter;
    /**
     * Shop shown in the shop card. When it is null, follow clicks do nothing and gotoShop is
     * skipped. It is changed in place by FollowShopCallback and by type-105 events.
     */
    public DocShopRecommendEntity.ShopInfo shopInfo;

    /**
     * When non-null, and video ads are enabled and the network is up, a click on the expand button
     * that is not unfolding pages opens a video ad instead of the menu.
     */
    public VideoData videoData;
    /**
     * Attached to the shop click statistics and passed to the video ad activity.
     */
    public String docId;
    public List<VipTaskEntity> vipTasks;

    public ReaderTeachingCardView teachingCardView;
    public TeachingCardEntity.DataBean teachingCardData;
    public ReaderFooterContinueReadView continueReadView;
    /**
     * Drops duplicate type-171 events. It is set when a DocInterceptRunnable is posted. It is
     * cleared only by a type-197 event or by a type-171 event whose data is the string
     * "fold_show_expend_view", not when the runnable finishes.
     */
    public boolean serverInterceptPending;
    /**
     * Set on the first type-170 event. This class never clears it, so only that first event posts
     * a HideExpandRunnable.
     */
    public boolean hideScheduled;

    public ReaderFooterReadInterceptView readInterceptView;
    public ReaderHolidayDocView holidayDocView;
    public ReaderSchoolView schoolDocView;

    public ReaderFeedbackView feedbackView;
    /**
     * Comes from setDocInterceptInfo or from a type-171 event's data. Its showConf type,
     * vipShowConf text and icon URLs, and interceptConf quota drive the button text, the login
     * check and the diversion guide. It is nulled when DocInterceptRunnable fails.
     */
    public DocInterceptEntity.DataBean docInterceptData;
    public NewReaderVipCardView vipCardView;

    /**
     * Stored only when setVipCardData decides the card is visible. A hidden card leaves the
     * previous value in place.
     */
    public VipCardInfo vipCardInfo;
    /**
     * Stored on every setVipCardData call, whether the card ends up visible or not.
     */
    public int vipCardStyle;

    public ReaderTaskRewardGuideView taskRewardGuideView;

    /**
     * One-shot guard, so the show statistics for segmented loading are reported at most once per
     * view.
     */
    public boolean subsectionShowReported;

    public ReaderDiversionUserGuideView diversionUserGuideView;

    /**
     * All three constructors run the same initView, so inflation, listener wiring and event
     * registration happen however the view is created.
     */
    public ReaderFooterView(Context context) {
        super(context);
        initView();
    }

    public ReaderFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReaderFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Returns true only when the book's extra info has disableDownload equal to the string "1". A
     * null book or null mExtInfo gives false.
     */
    private boolean isDisableDownload(WenkuBook book) {
        return book != null && book.mExtInfo != null && "1".equals(book.mExtInfo.disableDownload);
    }

    /**
     * Returns true when page folding is not active. Example: showCount 5 and trialCount 12 give
     * false, because pages are still folded. showCount 5 and trialCount 5, or showCount 0, give
     * true.
     */
    private boolean isFirstGoOnReadConditionNotMatch() {
        return RecyclerViewPageAdapter.showCount == 0 || RecyclerViewPageAdapter.trialCount <= RecyclerViewPageAdapter.showCount;
    }

    // Init the view
    private void initView() {
        // Passing this as the root attaches every child of widget_bdreader_footer directly to this
        // view. All the findViewById calls below search that inflated tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_bdreader_footer, this);

        // Keeps the footer at least one pixel tall, even when all its children are GONE.
        setMinimumHeight(1);
        footerRootLayout = (LinearLayout) view.findViewById(R.id.ll_footer_root);
        adsLayout = (ViewGroup) view.findViewById(R.id.bdreader_footer_ads_layout);
        txtAdsLayout = (ViewGroup) view.findViewById(R.id.footer_txt_ads_layout);
        txt2AdsLayout = (ViewGroup) view.findViewById(R.id.bdreader_txt2_ads_layout);
        expandText = (WKTextView) view.findViewById(R.id.bdreader_footer_expand);

        bottomExtraView = view.findViewById(R.id.bdreader_footer_bottom_extra);
        toolRoot = view.findViewById(R.id.bdreader_footer_tool_root);

        toolLineBottom = view.findViewById(R.id.bdreader_footer_tool_line_bottom);
        toolLineTop = view.findViewById(R.id.bdreader_footer_tool_line_top);
        toolLine1 = view.findViewById(R.id.bdreader_footer_tool_line_1);
        toolLine2 = view.findViewById(R.id.bdreader_footer_tool_line_2);
        toolText = (WKTextView) view.findViewById(R.id.bdreader_footer_tool_text);
        toolAnalyze = (WKTextView) view.findViewById(R.id.bdreader_footer_tool_analyze);
        toolScan = (WKTextView) view.findViewById(R.id.bdreader_footer_tool_scan);
        toolQuestion = (WKTextView) view.findViewById(R.id.bdreader_footer_tool_question);

        corpusView = (FrameLayout) view.findViewById(R.id.footer_corpus_view);
        shopLayout = (RelativeLayout) view.findViewById(R.id.rl_shop_layout);
        circleView = (FrameLayout) view.findViewById(R.id.footer_circle_view);
        shopAvatar = (ImageView) view.findViewById(R.id.shop_account_av);
        shopLevelIcon = (ImageView) view.findViewById(R.id.shop_level_iv);
        shopTitle = (TextView) view.findViewById(R.id.shop_title_b);
        shopSpNum = (TextView) view.findViewById(R.id.shop_sp_num_b);
        shopFsNum = (TextView) view.findViewById(R.id.shop_fs_num_b);
        shopZlNum = (TextView) view.findViewById(R.id.shop_zl_num_b);
        followShopText = (TextView) view.findViewById(R.id.tv_follow_shop);
        followShopButton = view.findViewById(R.id.btn_follow_shop);
        gotoShopButton = view.findViewById(R.id.btn_goto_shop);
        gotoShopText = (TextView) view.findViewById(R.id.tv_goto_shop);

        shopTopLine = view.findViewById(R.id.shop_top_line);
        vipCardView = (NewReaderVipCardView)view.findViewById(R.id.bdreader_footer_vip_card);
        feedbackView = view.findViewById(R.id.reader_feedback_view);
        teachingCardView = (ReaderTeachingCardView) view.findViewById(R.id.bdreader_teaching_card_view);
        continueReadView = (ReaderFooterContinueReadView) view.findViewById(R.id.bdreader_footer_continue_read);
        readInterceptView = view.findViewById(R.id.v_read_intercept);
        taskRewardGuideView = view.findViewById(R.id.reader_task_reward_guide);
        // The task reward guide's "received" click opens the same in-app shop tab URL as
        // GotoShopClickListener.
        taskRewardGuideView.setOnReceivedClickListener(new GotoShopClickListener());
        holidayDocView = view.findViewById(R.id.holiday_doc_view);
        schoolDocView = view.findViewById(R.id.school_doc_view);
        diversionUserGuideView = view.findViewById(R.id.reader_diversion_user_guide);

        // Only the follow button, the goto-shop button and the whole shop card are bound to
        // clickListener here, and the listener branches on their ids.
        followShopButton.setOnClickListener(clickListener);
        gotoShopButton.setOnClickListener(clickListener);
        shopLayout.setOnClickListener(clickListener);

        followShopPresenter = new ReaderHelper();

        // The cast requires footerRootLayout's parent in the layout to be a RelativeLayout. The
        // default style insets it by 8dp on each side, and any other style uses no side margin.
        RelativeLayout.LayoutParams parameter = (RelativeLayout.LayoutParams) footerRootLayout.getLayoutParams();
        if (WKConfig.getInstance().isDefaultStyle()) {
            parameter.leftMargin = DensityUtils2.dp(8.0F);
            parameter.rightMargin = DensityUtils2.dp(8.0F);
        } else {
            parameter.leftMargin = 0;
            parameter.rightMargin = 0;
        }
        // Uses the same style flag as the margins to choose between the two gradient backgrounds
        // for the container.
        RelativeLayout rlContainer = findViewById(R.id.rl_container);
        if (WKConfig.getInstance().isDefaultStyle()) {
            rlContainer.setBackgroundResource(R.drawable.shape_gradient_white_top_gray_bg);
        } else {
            rlContainer.setBackgroundResource(R.drawable.shape_gradient_white_top_gray_bg_sm);
        }

        // Event observe
        EventDispatcher.getInstance().addEventHandler(105, this);
        // Together with the type-105 registration just above, this subscribes to the four event
        // types that onEvent branches on. releaseView removes them, and the removal depends on its
        // flag.
        EventDispatcher.getInstance().addEventHandler(171, this);
        EventDispatcher.getInstance().addEventHandler(197, this);
        EventDispatcher.getInstance().addEventHandler(170, this);
    }

    /**
     * For VIP users, the doc counts as intercepted when it is a pro doc with no ticket used and
     * not paid, or when it is a sale doc. In both cases mFreePage must be below
     * mBdefXreaderPageCount. Non-VIP users get only the sale-doc test. Example: a sale doc with 3
     * free pages of 10 gives true for everyone. An unpaid pro doc with 3 of 10 gives true only for
     * VIP users. Because && binds tighter than ||, each branch checks book for null on its own.
     */
    private boolean isAuthorInterceptDoc(WenkuBook book) {
        if (WKConfig.getInstance().isVip()) {
            return book != null && book.isProDoc() && !book.isProDocUsedTicket() && !book.mHasPaid && book.mFreePage < book.mBdefXreaderPageCount
                    || book != null && book.isSaleDoc() && book.mFreePage < book.mBdefXreaderPageCount;
        } else {
            return book != null && book.isSaleDoc() && book.mFreePage < book.mBdefXreaderPageCount;
        }
    }

    /**
     * The type-105 handler is always removed. The 171, 197 and 170 handlers and the VIP card's
     * events are removed only when clearVipCard is false. Passing true therefore leaves this view
     * reacting to intercept and hide events.
     */
    public void releaseView(boolean clearVipCard) {
        EventDispatcher.getInstance().removeEventHandler(105, this);
        if (!clearVipCard) {
            EventDispatcher.getInstance().removeEventHandler(171, this);
            EventDispatcher.getInstance().removeEventHandler(197, this);
            EventDispatcher.getInstance().removeEventHandler(170, this);
            if (vipCardView != null) vipCardView.unregisterEvents();
        }
    }

    /**
     * Returns null when the holiday view is absent from the layout.
     */
    public View getHolidayHorizontalView() {
        return holidayDocView != null ? holidayDocView.getHorizontalListView() : null;
    }

    /**
     * jumpToMenu is true for a real expand request and false after a video ad was launched. The
     * first statistic records which one it was. A real expand may stop early for login. If it does
     * not, both paths end by recording the step, the action model and the core expand statistic
     * for the current doc.
     */
    private void expandClick(boolean jumpToMenu) {
        BdStatisticsService.getInstance().addAct("expand_click", "act_id", 5358,
                "type", jumpToMenu ? "expand" : "clickVideoAd",
                "landscape", DensityUtils2.isLandscape(getContext()));
        // Unless the server's showConf type is 3, a logged-out user (when skip-login is off) is
        // sent to login and the method returns. No menu is shown and no core statistics are sent.
        if (jumpToMenu) {
            // 未登录时先跳转登录
            if ((docInterceptData == null || docInterceptData.showConf == null || docInterceptData.showConf.type != 3)
                    && !AccountManager.getInstance().getUser().isLogin() && !WKConfig.getInstance().isSkipLogin()) {
                ServiceLocator.getInstance().getNavigator().requestLogin((Activity) getContext(), 87);
                return;
            }

            if (getContext() != null && getContext() instanceof BDBookActivity) {
                BdStatisticsService.getInstance().logEvent("jxyd_click_expend");
            }

            // Clears the session's dismissed flag before opening the progress menu, the reverse of
            // what the hide paths in DocInterceptRunnable and HideExpandRunnable do.
            ReaderSession.getInstance().setDismissed(false);

            // show menu
            BusinessRootView businessRootView = MenuManager.rootView;
            // MenuManager.rootView is a static reference that may not exist yet. In that case the
            // menu step is skipped, but the statistics below still run.
            if (businessRootView != null) {
                businessRootView.setProgressMenuVisibility(View.VISIBLE);
            }
        }

        // report act id and core event
        ReaderStatistics.recordStep("6320阅读更多2");

        // With no current book, the core event carries an empty doc_id and the action model
        // records an empty id.
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        updateCurrentActionModel(book);
        BdStatisticsService.getInstance().addAct("expand_click_core",
                "act_id", 6320,
                "na_url", "doc",
                "na_url_param", ReaderStatistics.urlParam,
                "na_refer", ReaderStatistics.referSource,
                "na_refer_param", ReaderStatistics.referParam,
                "step", ReaderStatistics.stepCount,
                "action", "jump",
                "visit_id", ReaderStatistics.visitId,
                "doc_id", book == null ? "" : book.mWkId,
                "searchID", ReaderState.getParam("searchID"),
                "landscape", DensityUtils2.isLandscape(getContext()));
    }

    /**
     * Records action "3" against the current doc id, or against "" when there is no book.
     */
    private void updateCurrentActionModel(WenkuBook currentBook) {
        String wkId = "";
        if (currentBook != null) {
            wkId = currentBook.mWkId;
        }
        ReaderActionReportManager.getInstance()
                .recordAction(wkId, "3", null);
    }

    /**
     * Only followStatus 1 shows the followed state: no icon, a muted text colour and the alternate
     * button background. Any other value shows the follow prompt with the add icon. The two text
     * colours swap between day and night mode.
     */
    private void setFollowView(int followStatus) {
        if (followStatus == 1) {
            followShopText.setText("已关注");
            followShopText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            followShopText.setTextColor(ReaderThemeConfig.isNightMode ?
                    getResources().getColor(R.color.color_c1c1c1) : getResources().getColor(R.color.grey_text_night));
            followShopButton.setBackground(getResources().getDrawable(R.drawable.rec_shop_btn_bg_c1));
        } else {
            followShopText.setText("关注店铺");
            Drawable followDrawable = getResources().getDrawable(R.drawable.follow_shop_add);
            followShopText.setCompoundDrawablesWithIntrinsicBounds(followDrawable, null, null, null);
            followShopText.setTextColor(
                    ReaderThemeConfig.isNightMode ? getResources().getColor(R.color.grey_text_night) : getResources().getColor(R.color.color_666666));
            followShopButton.setBackground(getResources().getDrawable(R.drawable.rec_shop_btn_bg));
        }
    }

    // 展开阅读按钮
    private void setReaderExpandTextShowVipTag(boolean isShow) {
        // The night icon is chosen when night mode is on or the theme mode is 4. It applies only
        // to the non-VIP branch, because the VIP branch picks its own drawables.
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.reader_expand_icon);
        int expandTextColor = getContext().getResources().getColor(R.color.main_theme_color);
        if (ReaderThemeConfig.isNightMode || ThemeManager.getInstance().getMode() == 4) {
            drawable = getContext().getResources().getDrawable(R.drawable.reader_expand_icon_night);
        }
        // The VIP badge drawables need explicit bounds, because setCompoundDrawables draws nothing
        // for a drawable with empty bounds. The left badge gets 27x15dp and the right arrow
        // 13x13dp, and the text colour follows the style flag.
        if (isShow) {//vip继续阅读
            Drawable dr = null;
            Drawable vipLeft = null;
            if (WKConfig.getInstance().isDefaultStyle()) {
                dr = getContext().getResources().getDrawable(R.drawable.reader_expand_icon_vip);
                vipLeft = getContext().getResources().getDrawable(R.drawable.reader_expand_icon_vip_left);
                expandText.setTextColor(getContext().getResources().getColor(R.color.color_7f5711));
            } else {
                dr = getContext().getResources().getDrawable(R.drawable.reader_expand_icon_vip_sf);
                vipLeft = getContext().getResources().getDrawable(R.drawable.reader_expand_icon_vip_left_sf);
                expandText.setTextColor(getContext().getResources().getColor(R.color.color_6b3c19sf));
            }
            vipLeft.setBounds(0, 0, DensityUtils2.dp(27.0F), DensityUtils2.dp(15.0F));
            dr.setBounds(0, 0, DensityUtils2.dp(13.0F), DensityUtils2.dp(13.0F));
            expandText.setCompoundDrawables(vipLeft, null, dr, null); //设置按钮左侧上角图标
            expandText.setCompoundDrawablePadding(DensityUtils2.dpWithContext(getContext(), 5.0F));
        } else {
            // The non-VIP path uses intrinsic bounds, so the icon keeps its resource size, and the
            // text returns to the main theme colour.
            expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            expandText.setCompoundDrawablePadding(DensityUtils2.dpWithContext(getContext(), 5.0F));
            expandText.setTextColor(expandTextColor);
        }
    }

    /**
     * 设置展开阅读的按钮状态status{@link View#getVisibility()}
     */
    private void setReaderExpandTextVisibilityHook(int visibility) {

        // The global disable flag wins over everything. It hides the button and returns without
        // touching the continue-read view or the intercept view.
        if (WKConfig.getInstance().disableExpandText) {
            expandText.setVisibility(GONE);
            return;
        }

        //续读位置
        if (visibility == VISIBLE && shouldShowNewContinueReadView()) {
            // When VISIBLE is requested and the new continue-read view qualifies, that view
            // replaces the expand button and clicks on it go to expendReadView. Any other request
            // follows the else branch.
            Logger.log("--------继续阅读位置---------最终设置tag的地方-----隐藏");
            if (expandText != null) {
                expandText.setVisibility(View.GONE);
            }
            setReaderExpandTextShowVipTag(false);
            if (continueReadView != null) {
                continueReadView.setVisibility(View.VISIBLE);
                continueReadView.setOnContinueReadClickListener(new ContinueReadClickListener());
            }
        } else {
            // Any exception in this branch is logged and swallowed. Later steps, such as hiding
            // continueReadView, are then skipped for that call.
            try {
                WenkuBook book = BookManager.getInstance().getCurrentBook();
                // The VIP badge appears only when the button currently shows the "继续阅读" label, the
                // user is VIP and the doc is not free. It therefore depends on whatever text was
                // set before this hook ran.
                if ("继续阅读".equals(expandText.getText()) && WKConfig.getInstance().isVip() && !book.isFreeDoc()) { //vip继续阅读
                    setReaderExpandTextShowVipTag(true);
                } else {
                    setReaderExpandTextShowVipTag(false);
                }
                // When the server supplied VIP show and intercept configs, and the doc is not
                // intercepted for a VIP user on a paid doc, the server text replaces the label.
                // The left icon then loads asynchronously, and LeftIconCallback chains into the
                // right-icon load.
                if (docInterceptData != null && docInterceptData.vipShowConf != null && docInterceptData.vipInterceptConf != null) {
                    if (docInterceptData.intercepted == 0 && WKConfig.getInstance().isVip()) {
                        if (book != null && !book.isFreeDoc()) {
                            expandText.setText(docInterceptData.vipShowConf.text);
                            //设置左侧上角Icon
                            AccountManager.getInstance().getImageLoader().load(docInterceptData.vipShowConf.leftIcon, new LeftIconCallback(this));
                        }
                    }
                }
                // Visibility is applied before updateContinueReadStyleIfNeeded, because that
                // method reads expandText's visibility to decide whether to swap in the
                // read-intercept view.
                expandText.setVisibility(visibility);
                continueReadView.setVisibility(View.GONE);
                updateContinueReadStyleIfNeeded(expandText);
            } catch (Exception e) {
                Logger.log("--------继续阅读位置---------最终设置tag的地方--异常");
            }
        }
    }

    /**
     * The new continue-read view needs the switch on, a free doc and no disable flag. Even then it
     * shows only while folding is active or showConf type is 1 or 3. Example: with the switch on,
     * a free doc and showCount 0, the result is true only when showConf type is 1 or 3.
     */
    private boolean shouldShowNewContinueReadView() {
        WenkuBook book = BookManager.getInstance().getCurrentBook();

        boolean isSwitchOn = WKConfig.getInstance().isContinueReadSwitchOn();
        boolean isFreeDoc = WKConfig.getInstance().isFreeDoc(book);
        isSwitchOn = isSwitchOn && isFreeDoc && !WKConfig.getInstance().disableContinueRead;//续读按钮开关
        if(isSwitchOn){
            boolean showContinue = false;//是否显示续读
            if (docInterceptData != null && docInterceptData.showConf != null) {
                showContinue = docInterceptData.showConf.type == 1 || docInterceptData.showConf.type == 3;
            }
            isSwitchOn = !isFirstGoOnReadConditionNotMatch() || showContinue;
        }
        return isSwitchOn;
    }

    /**
     * Opens a fixed in-app operation URL. It casts the context to Activity, so the footer must
     * live in an Activity context.
     */
    private class GotoShopClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ServiceLocator.getInstance().getNavigator().openUrl((Activity) getContext(),
                    "bdchengpian://chengpian/operation?type=136&tab=shop_new&index=1");
        }
    }

    /**
     * Routes clicks by view id. reportTool stays -1 except for the analyze, scan and question
     * tools (1, 2, 3), and only those ids send the tool-click statistic at the end.
     */
    public OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            int reportTool = -1;
            if (id == R.id.bdreader_footer_expand) {
                expendReadView();
            } else if (id == R.id.bdreader_footer_tool_analyze) {
                reportTool = 1;
                ServiceLocator.getInstance().getNavigator().openUrl((Activity) getContext(), "bdchengpian://chengpian/operation?type=142");
            } else if (id == R.id.bdreader_footer_tool_scan) {
                reportTool = 2;
                ServiceLocator.getInstance().getNavigator().openUrl((Activity) getContext(), "bdchengpian://chengpian/operation?type=157");
            } else if (id == R.id.bdreader_footer_tool_question) {
                reportTool = 3;
                ServiceLocator.getInstance().getNavigator().openUrl((Activity) getContext(), "bdchengpian://chengpian/operation?type=158");
            } else if (id == R.id.btn_follow_shop) {
                // Follow clicks do nothing when no shop is bound. Otherwise a followed shop
                // (isFollow other than 0) is unfollowed, and an unfollowed one is followed.
                if (shopInfo != null) {
                    if (AccountManager.getInstance().getUser().isLogin()) {
                        if (shopInfo.isFollow == 0) {
                            followShop(shopInfo.shopId, shopInfo.shopName, 1);
                        } else {
                            followShop(shopInfo.shopId, shopInfo.shopName, 0);
                        }
                    } else {
                        // Logged-out users are sent to login, and the early return skips the
                        // follow statistic.
                        ServiceLocator.getInstance().getNavigator().requestLogin((Activity) getContext(), 82);
                        return;
                    }
                    BdStatisticsService.getInstance().addAct("6687",
                            "act_id",
                            "6687",
                            "docId",
                            docId);
                }
            } else if (id == R.id.btn_goto_shop) {
                // gotoShop ignores a null shop, but the click statistic below is still sent.
                gotoShop(shopInfo);
                BdStatisticsService.getInstance().addAct("6686",
                        "act_id",
                        "6686",
                        "docId",
                        docId);
            } else if (id == R.id.rl_shop_layout) {
                gotoShop(shopInfo);
                BdStatisticsService.getInstance().addAct("6685", "act_id",
                        "6685",
                        "docId",
                        docId);
            }

            if (reportTool != -1) {
                BdStatisticsService.getInstance().addAct("reader_tool_click", "act_id", 6027, "type", reportTool);
            }
        }
    };

    /**
     * 展开阅读
     */
    private void expendReadView() {
        // Unfolds when folding is active. Example: showCount 5 and trialCount 12 set showCount to
        // 0 and defaultFoldCount to 12, then hide the button. A later click sees showCount 0 and
        // takes the else branch instead.
        if (RecyclerViewPageAdapter.showCount != 0 && RecyclerViewPageAdapter.trialCount > RecyclerViewPageAdapter.showCount) {
            RecyclerViewPageAdapter.showCount = 0;
            RecyclerViewPageAdapter.defaultFoldCount = RecyclerViewPageAdapter.trialCount;
            setReaderExpandTextVisibilityHook(View.GONE);
            // Only a BDBookActivity context is asked to refresh and logs the unfold event. With
            // any other context, the static counts change but no refresh is requested here.
            if (getContext() != null && getContext() instanceof BDBookActivity) {
                ((BDBookActivity) getContext()).postRefreshTask();
                BdStatisticsService.getInstance().logEvent("fdjz_click_expend");
            }
            // 分段加载展开阅读点击相关统计
            handleSubsectionLoadClickStatistics();
        } else {
            // The video ad needs all three conditions. If any fails, the click falls back to
            // expandClick(true), with its login check and menu.
            if (ReaderState.videoAdEnabled && videoData != null && NetworkUtils2.isNetworkAvailable(getContext())) {
                VideoAdsActivity.startVideoActivity((Activity) getContext(), videoData, docId);
                expandClick(false);
                MultiPlayer.reportClick(videoData, "ENTRANCE");
            } else {
                expandClick(true);
            }
        }
    }

    /**
     * Sends the same core expand statistic as expandClick, preceded by act 7448, but without
     * recordStep and without any login or menu handling.
     */
    private void handleSubsectionLoadClickStatistics() {
        BdStatisticsService.getInstance().addAct("7448");
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        updateCurrentActionModel(book);
        BdStatisticsService.getInstance().addAct("expand_click_core",
                "act_id", 6320,
                "na_url", "doc",
                "na_url_param", ReaderStatistics.urlParam,
                "na_refer", ReaderStatistics.referSource,
                "na_refer_param", ReaderStatistics.referParam,
                "step", ReaderStatistics.stepCount,
                "action", "jump",
                "visit_id", ReaderStatistics.visitId,
                "doc_id", book == null ? "" : book.mWkId,
                "searchID", ReaderState.getParam("searchID"),
                "landscape", DensityUtils2.isLandscape(getContext()));
    }

    // 分段加载展开阅读展现统计，只上报一次
    private void handleSubsectionLoadShowStatistics() {
        // Reports the button's current text as the type, and only once per view because of
        // subsectionShowReported.
        if (expandText != null && expandText.getText() != null && !subsectionShowReported) {
            subsectionShowReported = true;
            WenkuBook book = BookManager.getInstance().getCurrentBook();
            BdStatisticsService.getInstance().addAct("7447");
            BdStatisticsService.getInstance().addAct("7340",
                    "act_id", "7340",
                    "type", expandText.getText().toString(),
                    "doc_id", book == null ? "" : book.mWkId,
                    "landscape", DensityUtils2.isLandscape(getContext()));
        }
    }

    /**
     * The callback keeps the requested status, so onSuccess knows whether to increment or
     * decrement the follower count.
     */
    private void followShop(String shopId, String shopName, int followStatus) {
        if (followShopPresenter != null) {
            followShopPresenter.followShop(shopId, shopName, followStatus, new FollowShopCallback(followStatus));
        }
    }

    /**
     * Does nothing for a null shop. Otherwise the shop service opens the shop by name and URL.
     */
    private void gotoShop(DocShopRecommendEntity.ShopInfo shopInfo) {
        if (shopInfo != null) {
            ServiceLocator.getInstance().getShopService().openShop(getContext(),shopInfo.shopName, shopInfo.shopUrl);
        }
    }

    /**
     * Redraws the fan count and follow button from shopInfo. It then broadcasts the new status as
     * a type-105 event, which lets other subscribers sync.
     */
    private void refreshShop(DocShopRecommendEntity.ShopInfo shopInfo) {
        shopFsNum.setText("粉丝 " + NumberFormatUtils.formatNumber(shopInfo.followCount));
        setFollowView(shopInfo.isFollow);
        // This view receives its own broadcast in onEvent, but because the status already matches
        // shopInfo.isFollow, nothing is redrawn twice.
        EventDispatcher.getInstance().sendEvent(new Event(105, shopInfo.isFollow));
    }

    /**
     * Updates local shop state only after a successful request. An error leaves the button and
     * count unchanged.
     */
    private class FollowShopCallback extends ResponseCallback {
        private int followStatus;

        public FollowShopCallback(int followStatus) {
            this.followStatus = followStatus;
        }

        @Override
        public void onSuccess(int status, Object data) {
            if (shopInfo != null) {
                // The count is adjusted locally instead of being re-fetched. Example: following a
                // shop with 99 fans shows 100, and unfollowing it shows 98.
                if (followStatus == 1) {
                    shopInfo.isFollow = 1;
                    shopInfo.followCount = shopInfo.followCount + 1;
                } else {
                    shopInfo.isFollow = 0;
                    shopInfo.followCount = shopInfo.followCount - 1;
                }
                // Mirrors the new status into ReaderState.followFlag before the redraw and the
                // broadcast.
                ReaderState.followFlag = shopInfo.isFollow;
                refreshShop(shopInfo);
            }
        }


        @Override
        public void onError(int status, Object data) {
        }
    }

    /**
     * Dispatches on the four registered event types. Type 171 and type 170 post work to the main
     * thread instead of touching views directly.
     */
    @Override
    public void onEvent(Event event) {
        if (event.getType() == 105) {
            // The data is unboxed as an Integer follow status. The button is redrawn only when the
            // status differs from the bound shop's.
            int status = (Integer) event.getData();
            if (shopInfo != null && status != shopInfo.isFollow) {
                shopInfo.isFollow = status;
                setFollowView(status);
            }
        } else if (event.getType() == 197) {
            // Clears the duplicate guard, so the next type-171 event is evaluated again.
            serverInterceptPending = false;
        } else if (event.getType() == 171) {

            // This specific key clears the guard, so this event always posts a fresh evaluation
            // even if one is already pending.
            if (event.getData() != null && event.getData() instanceof String) {
                String key = (String) event.getData();
                if ("fold_show_expend_view".equals(key)) {
                    serverInterceptPending = false;
                }
            }
            Logger.log("--------继续阅读位置---------server是否决定拦截：" + serverInterceptPending);
            // Remove duplicate event
            if (serverInterceptPending) {
                return;
            }

            // The event is captured in the runnable, so its data, either null or intercept data,
            // is read when the runnable runs on the main thread.
            serverInterceptPending = true;
            MainThreadHandler.post(new DocInterceptRunnable(event));
        } else if (event.getType() == 170) {
            // Only the first type-170 event posts a hide. Later ones return here.
            if (hideScheduled) {
                return;
            }

            hideScheduled = true;
            MainThreadHandler.post(new HideExpandRunnable());
        }
    }

    /**
     * Decides the expand button's state for one type-171 event. The checks run in order: no book,
     * author-intercepted doc, no server data, folding active, then the server's showConf type. The
     * first one that matches chooses the outcome.
     */
    private class DocInterceptRunnable implements Runnable {
        private final Event event;

        public DocInterceptRunnable(Event event) {
            this.event = event;
        }

        @Override
        public void run() {
            try {
                WenkuBook book = BookManager.getInstance().getCurrentBook();
                // With no current book, nothing changes and the pending guard stays set.
                if (book == null) {
                    return;
                }
                // Docs that need payment for pages beyond the free count always hide the button,
                // whatever the event carries.
                if (isAuthorInterceptDoc(book)){
                    setReaderExpandTextVisibilityHook(GONE);
                    return;
                }
                // Without server data, the label shows only when the doc's page count has reached
                // trialCount and the page is loaded. Example: 20 pages, trialCount 20 and
                // pageLoaded true show "继续阅读". 19 pages hide it and mark the session dismissed.
                if (event.getData() == null) {
                    if (book.mBdefXreaderPageCount >= RecyclerViewPageAdapter.trialCount && pageLoaded) {
                        expandText.setText("继续阅读");
                        Logger.log("--------继续阅读位置---------继续阅读-444");
                        setReaderExpandTextVisibilityHook(View.VISIBLE);
                        BdStatisticsService.getInstance().addAct("7340",
                                "act_id", "7340",
                                "type", "继续阅读",
                                "doc_id", book.mWkId,
                                "landscape", DensityUtils2.isLandscape(getContext()));
                        // An expand requested before the button existed is carried out
                        // immediately, and the session flag is cleared so it runs only once.
                        if (ReaderSession.getInstance().isExpandPending()) {
                            expendReadView();
                            ReaderSession.getInstance().setExpandPending(false);
                        }
                    } else {
                        setReaderExpandTextVisibilityHook(GONE);
                        ReaderSession.getInstance().setDismissed(true);
                    }
                    return;
                }
                // While folding is active, the plain continue label shows and the once-only show
                // statistics run, whatever the server data says.
                boolean conditionNotMatch = isFirstGoOnReadConditionNotMatch();
                if (!conditionNotMatch) {
                    expandText.setText("继续阅读");
                    Logger.log("--------继续阅读位置---------继续阅读-555");
                    setReaderExpandTextVisibilityHook(View.VISIBLE);
                    handleSubsectionLoadShowStatistics();
                    return;
                }

                // Hides first, so every later outcome starts from the hidden state. The cast makes
                // an event with data of another type fall into the catch below.
                setReaderExpandTextVisibilityHook(GONE);
                docInterceptData = (DocInterceptEntity.DataBean) event.getData();
                // Type 1 or 3 shows the server text under the same page-count and pageLoaded rule
                // as the no-data path. An exception here, for example a null showConf, is handled
                // by the catch.
                if (docInterceptData.showConf.type == 1 || docInterceptData.showConf.type == 3) {
                    if (book.mBdefXreaderPageCount >= RecyclerViewPageAdapter.trialCount && pageLoaded) {
                        setReaderExpandTextVisibilityHook(View.VISIBLE);
                        expandText.setText(docInterceptData.showConf.text);
                        Logger.log("--------继续阅读位置---------返回数据：" + docInterceptData.showConf.text);
                        BdStatisticsService.getInstance().addAct("7340",
                                "act_id", "7340",
                                "type", docInterceptData.showConf.text,
                                "doc_id", book.mWkId,
                                "landscape", DensityUtils2.isLandscape(getContext()));
                        return;
                    } else {
                        setReaderExpandTextVisibilityHook(GONE);
                    }
                } else {
                    // Other types keep the button hidden. A doc with more pages than trialCount
                    // returns without touching the session. Otherwise interceptShown is reset.
                    setReaderExpandTextVisibilityHook(GONE);
                    if (book.mBdefXreaderPageCount > RecyclerViewPageAdapter.trialCount) {
                        return;
                    }
                    ReaderSession.getInstance().setInterceptShown(false);
                }
                // Reached by the hidden outcomes of type 1 or 3 and by other types whose page
                // count does not exceed trialCount. It marks the session dismissed.
                ReaderSession.getInstance().setDismissed(true);
            } catch (Exception e) {
                // On any failure the stored intercept data is dropped, so later hook calls fall
                // back to the no-server-data behaviour.
                docInterceptData = null;
                setReaderExpandTextVisibilityHook(GONE);
            }
        }
    }

    /**
     * Posted at most once per view by the type-170 handler. It hides the button and marks the
     * session dismissed, the same outcome as the hidden paths in DocInterceptRunnable.
     */
    private class HideExpandRunnable implements Runnable {

        @Override
        public void run() {
            setReaderExpandTextVisibilityHook(GONE);
            ReaderSession.getInstance().setDismissed(true);
        }
    }

    /**
     * Forwards tool data to the VIP card, and does nothing when the card is absent.
     */
    public void bindRecommendToolData(@NonNull ReaderToolEntity.DataBean data) {
        if(vipCardView != null) {
            vipCardView.setRecommendToolData(data);
        }
    }

    /**
     * Swaps the expand button for the read-intercept view, only for VIP users on free docs and
     * only when that view reports its button style should be used.
     */
    private void updateContinueReadStyleIfNeeded(View clickView) {
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        boolean isSwitchOn = WKConfig.getInstance().isVip();
        boolean isFreeDoc = WKConfig.getInstance().isFreeDoc(book);
        isSwitchOn = isSwitchOn && isFreeDoc;
        // A non-VIP user, a paid doc, a null view argument or a missing intercept view returns
        // without change, leaving expandText as it is.
        if (!isSwitchOn || clickView == null || readInterceptView == null) {
            return;
        }
        if (!readInterceptView.shouldShowReadInterceptButtonStyle()) {
            return;
        }
        // The intercept view takes over the button's visibility. A visible button is hidden and
        // the intercept view shown, while a hidden button also hides the intercept view.
        if (clickView.getVisibility() == VISIBLE) {
            clickView.setVisibility(GONE);
            readInterceptView.setVisibility(VISIBLE);
            readInterceptView.setOnClickButtonListener(new ReadInterceptClickListener());
        } else {
            readInterceptView.setVisibility(GONE);
        }
    }

    /**
     * The continue-read view's click goes through the same expendReadView logic as the expand
     * button.
     */
    private class ContinueReadClickListener implements ReaderFooterContinueReadView.OnContinueReadClickListener {
        @Override
        public void onContinueReadClick() {
            expendReadView();
        }
    }

    /**
     * "Continue" unfolds like the expand button. The remaining three actions pass this footer to
     * ReaderInterceptHelper.
     */
    private class ReadInterceptClickListener implements ReaderFooterReadInterceptView.OnClickListener {

        @Override
        public void onContinueClick() {
            expendReadView();
        }

        @Override
        public void onOpenVipClick() {
            ReaderInterceptHelper.handleOpenVip(ReaderFooterView.this);
        }

        @Override
        public void onSendClick() {
            ReaderInterceptHelper.handleSend(ReaderFooterView.this);
        }

        @Override
        public void onCopyClick() {
            ReaderInterceptHelper.handleCopy(ReaderFooterView.this);
        }

    }

    /**
     * Only stores the data. The button is not refreshed until the next visibility hook or
     * intercept evaluation reads it.
     */
    public void setDocInterceptInfo(DocInterceptEntity.DataBean docInterceptData) {
        this.docInterceptData = docInterceptData;

    }

    /**
     * Returns early when the view is missing or when the doc's trial page count is below its full
     * page count. Otherwise it needs status code 0, non-null data and matched equal to 1 before
     * touching the guide view.
     */
    public void setReaderDiversionUserGuideInfo(DiversionUserGuideEntity navigationGuideInfo) {
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        boolean hasTrial = book != null && book.getTrialPageCount() < book.mPageNum;
        if (diversionUserGuideView == null || hasTrial) {
            return;
        }
        if(navigationGuideInfo == null) {
            return;
        }
        if(navigationGuideInfo.status != null && navigationGuideInfo.status.code == 0 && navigationGuideInfo.data != null) {
            if (navigationGuideInfo.data.matched == 1) {
                // A quota that covers the whole doc means no intercept. For type 1 the quota is a
                // page count. For type 2 it is a fraction: 40 pages at quota 1.0 gives 40 ≥ 40, so
                // no intercept, while quota 0.5 gives 20, so intercept.
                boolean isIntercept = true;
                //拦截条件
                if (book != null && docInterceptData != null && docInterceptData.interceptConf != null && (
                        (docInterceptData.interceptConf.type == 1 && docInterceptData.interceptConf.quota >= book.mPageNum)
                                || (docInterceptData.interceptConf.type == 2 && (int)(book.mPageNum * docInterceptData.interceptConf.quota) >= book.mPageNum))) {
                    isIntercept = false;
                }

                //是否拦截
                navigationGuideInfo.data.isNewUser = ServiceLocator.getInstance().getNavigator().isNewUser();
                // Both flags are written into the entity before it is handed to the guide view.
                navigationGuideInfo.data.isIntercept = isIntercept;

                // Mode "1" binds the data but shows the guide only to new users. Mode "2" shows it
                // to everyone. Any other value hides it without binding new data.
                String navigationGuideState = WKConfig.getInstance().getDiversionGuideMode();
                if ("1".equals(navigationGuideState)) {// 仅新用户显示
                    diversionUserGuideView.setDiversionGuideInfo(navigationGuideInfo.data);
                    diversionUserGuideView.setVisibility(navigationGuideInfo.data.isNewUser ? VISIBLE : GONE);
                } else if ("2".equals(navigationGuideState)) {// 全用户显示
                    diversionUserGuideView.setDiversionGuideInfo(navigationGuideInfo.data);
                    diversionUserGuideView.setVisibility(VISIBLE);
                } else {// 不显示
                    diversionUserGuideView.setVisibility(GONE);
                }
            }

        }


    }

    /**
     * 设置节假日文档数据
     */
    public void setReaderHolidayDocData(SyleNiaEntity syleNiaInfo) {

        // Null input, a non-zero status code or missing data all return without changing either
        // view.
        if(syleNiaInfo == null){
            return;
        }
        if(syleNiaInfo.status.code != 0 || syleNiaInfo.data == null){
            return;
        }
        // School data takes priority. When it is present, the holiday view is left exactly as it
        // was, even if the school view itself is absent.
        if (syleNiaInfo.data.mSchool != null) {
            if (schoolDocView != null){
                // Marks the school data as not coming from the main page before binding it.
                syleNiaInfo.data.mSchool.mFromPageMain = false;
                schoolDocView.setData(syleNiaInfo.data.mSchool);
            }
            return;
        }
        if(holidayDocView == null){
            return;
        }
        ArrayList<SyleNiaEntity.HolidayTabsEntity> tabs = syleNiaInfo.data.tabs;
        // The holiday view is visible only with at least one tab, and it is hidden for a null or
        // empty tab list.
        if (tabs != null && tabs.size() > 0) {
            holidayDocView.setVisibility(VISIBLE);
            holidayDocView.renderContent(syleNiaInfo.data);
        } else {
            holidayDocView.setVisibility(GONE);
        }

    }

    /**
     * The card is visible only for a non-null book that allows download, is not owned by the user
     * and is not private. The incoming card info is stored only in the visible case.
     */
    public void setVipCardData(VipCardInfo vipCardInfo, int style) {
        this.vipCardStyle = style;
        Logger.log("---------------expandView111---vipcard显示--或者隐藏-------");
        boolean visible = false;// vipcard是否可见
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        if (book != null && !isDisableDownload(book) && !book.isOwner && !book.isPrivateDoc()) {
            visible = true;
        }
        if (visible) {
            this.vipCardInfo = vipCardInfo;
            vipCardView.setVisibility(VISIBLE);
            BdStatisticsService.getInstance().addAct("6747",
                    "act_id", "6747",
                    "islogin", AccountManager.getInstance().getUser().isLogin(),
                    "renewType", this.vipCardInfo.mRenewType,
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "landscape", DensityUtils2.isLandscape(getContext()));
        } else {
            vipCardView.setVisibility(GONE);
        }



        // The card is always bound, even when hidden, with the incoming info, the night-mode flag,
        // whether the book has title-doc info, and pageLoaded.
        boolean titleDoc = book!=null && book.mTitleDocInfo != null; //标题文档
        vipCardView.bindCardData(book, vipCardInfo, null, ReaderThemeConfig.isNightMode, titleDoc, pageLoaded);
    }

    /**
     * A null or empty list is ignored and the previously stored tasks stay in place.
     */
    public void setVipTaskEntities(List<VipTaskEntity> vipTasks) {
        if(vipTasks == null || vipTasks.size() <= 0) {
            return;
        }
        this.vipTasks = vipTasks;
        if(taskRewardGuideView != null) {
            taskRewardGuideView.setTasks(vipTasks);
        }
    }

    /**
     * 设置 AI 编辑 数据
     */
    public void setRecommendAiFeaturesData(@NonNull ReaderTorteTroToolEntity.DataBean recommendData)  {
        // Forwards the data, and does nothing when the VIP card is absent.
        if(vipCardView != null) {
            vipCardView.setRecommendAiFeaturesData(recommendData);
        }
    }

    /**
     * 设置 阅读页 优惠浮层
     */
    public void setShouBaiUserCouponBannerViewData(RederRenewInfo.ActLayerInfo vipInfo)  {
        // Null banner data or a missing card is ignored.
        if(vipInfo != null && vipCardView != null) {
            vipCardView.setCouponBannerViewData(vipInfo);
        }
    }

    /**
     * 设置 阅读页 优惠浮层显示隐藏
     */
    public void setShouBaiUserCouponBannerViewVisibility(int visibility)  {
        // Forwards the visibility value to the card's coupon banner unchanged.
        if(vipCardView != null) {
            vipCardView.setCouponBannerViewVisibility(visibility);
        }
    }

    /**
     * 设置教学卡片数据
     */
    public void setTeachingCardData(TeachingCardEntity.DataBean teachingCardData){
        // Invalid data is ignored, and this method only ever makes the card visible, never hides
        // it.
        if (!ReaderTeachingCardView.isDataValid(teachingCardData)) {//数据异常
            return;
        }
        this.teachingCardData = teachingCardData;
        teachingCardView.setVisibility(VISIBLE);
        teachingCardView.setTeachingCardData(teachingCardData);
    }

    /**
     * Image-loader callback for the server's left icon. Only Bitmap results are used, and anything
     * else leaves the button's icons unchanged.
     */
    private class LeftIconCallback extends ResponseCallback {
        private final ReaderFooterView readerFooterView;

        public LeftIconCallback(ReaderFooterView readerFooterView) {
            this.readerFooterView = readerFooterView;
        }

        @Override
        public void onSuccess(int statusCode, Object data) {

            // The drawable is built on the callback's thread, but applying it is posted to the
            // main thread because it changes views.
            if (null != data && data instanceof Bitmap) {

                Bitmap newMap = (Bitmap) data;
                final Drawable drawable = new BitmapDrawable(readerFooterView.getResources(), newMap);
                MainThreadHandler.post(new LeftIconTask(this, drawable));
            }
        }

        /**
         * Applying the left icon starts the right-icon load, so both icons are set together once
         * the second image arrives.
         */
        private void applyLeftIcon(Drawable drawable) {
            showUiView(drawable);
        }
    }

    /**
     * Main-thread carrier that hands the loaded left icon back to its callback.
     */
    private class LeftIconTask implements Runnable {
        private final LeftIconCallback callback;
        private final Drawable d;

        public LeftIconTask(LeftIconCallback callback, Drawable d) {
            this.callback = callback;
            this.d = d;
        }

        @Override
        public void run() {
            callback.applyLeftIcon(d);
        }
    }

    /**
     * Carries the already-loaded left icon, so that when the right icon arrives both can be
     * applied in one call.
     */
    private class RightIconCallback extends ResponseCallback {

        private final ReaderFooterView readerFooterView;
        private final Drawable leftIcon;

        public RightIconCallback(ReaderFooterView readerFooterView, Drawable leftIcon) {
            this.readerFooterView = readerFooterView;
            this.leftIcon = leftIcon;
        }

        @Override
        public void onSuccess(int statusCode, Object data) {
            // A non-Bitmap result means neither icon is ever applied for this load.
            if (null != data && data instanceof Bitmap) {

                Bitmap newMap = (Bitmap) data;
                final Drawable drawable = new BitmapDrawable(readerFooterView.getResources(), newMap);
                MainThreadHandler.post(new LeftRightIconTask(this, leftIcon, drawable));

            }
        }

        private void applyRightIcon(Drawable leftIcon, Drawable rightIcon) {
            showLRIconView(leftIcon, rightIcon);
        }
    }

    /**
     * Main-thread carrier for the left and right icon pair.
     */
    private class LeftRightIconTask implements Runnable {
        private final RightIconCallback callback;
        private final Drawable leftIcon;
        private final Drawable rightIcon;

        public LeftRightIconTask(RightIconCallback callback, Drawable leftIcon, Drawable rightIcon) {
            this.callback = callback;
            this.leftIcon = leftIcon;
            this.rightIcon = rightIcon;
        }

        @Override
        public void run() {
            callback.applyRightIcon(leftIcon, rightIcon);
        }
    }

    /**
     * The bounds here are raw pixels (87x50 and 36x36), not dp as in
     * setReaderExpandTextShowVipTag, so the icons' on-screen size depends on screen density.
     */
    private void showLRIconView(Drawable leftIcon, Drawable rightIcon) {
        // 左右展示Icon
        leftIcon.setBounds(0, 0, 87, 50);
        rightIcon.setBounds(0, 0, 36, 36);
        expandText.setCompoundDrawables(leftIcon, null, rightIcon, null);
    }

    /**
     * Reads URLs and colour from docInterceptData.vipShowConf at the time it runs, not at the time
     * the left-icon load started.
     */
    private void showUiView(Drawable leftIcon) {
        // 加载右侧图标，加载完成后与左侧图标一起设置
        AccountManager.getInstance().getImageLoader().load(docInterceptData.vipShowConf.rightIcon, new RightIconCallback(this, leftIcon));
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse,
        // and this method does not catch it.
        if (null != expandText) {
            expandText.setCompoundDrawablePadding(DensityUtils2.dpWithContext(getContext(), 5.0F));
            expandText.setTextColor(Color.parseColor(docInterceptData.vipShowConf.textColor));
        }
    }

}
