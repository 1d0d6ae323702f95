/*
 * Builds the card shown in the reader and decides, on each bindCardData call, which of its panels
 * appear: a four-document recommendation card or folder card, an older card drawn by
 * OldCardHelper, a trial-card panel, a read-limit or intercept row with an optional footer
 * replacement, plus feature, bundle-sales and coupon rows. bindCardData stores the book and
 * VipCardInfo that later clicks read, then runs updateLimitOtherView, which reaches showLimitCard
 * and updateInterceptView. Buttons, card body, tiles, trial panel and download row share one
 * listener dispatched by id in onCardClick, while intercept rows use their own lambdas. Boolean
 * flags keep each exposure statistic to one send per instance.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;

import com.baidu.bdlayout.ui.BDBookActivity;
import com.baidu.bdreaderreport.ReaderActionReportManager;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CircleImageView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.DocInterceptEntity;
import com.baidu.chengpian.uniformcomponent.model.ReaderTorteTroToolEntity;
import com.baidu.chengpian.uniformcomponent.model.ReaderToolEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.RederRenewInfo;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.PreferenceHelper;
import tracker.ActivityTracker;

import vipcard.OldCardHelper;

import account.AccountManager;

import services.ServiceLocator;

import com.baidu.bdlayout.ui.listener.INextDataLoadingListener;

import action.ReaderActionManager;

import dialog.PrivilegeDialog;

import session.ReaderSession;

import network.NetworkClient;

import request.ClaimTrialCardRequest;
import request.GetTrialCardRequest;

import imageloader.ImageLoader;

import state.ReaderState;

import ue.ReaderStatistics;

/**
 * Implements EventHandler to receive dispatcher events 310 and 312 in onEvent; registration
 * happens in the constructor and is undone only by unregisterEvents.
 */
public class NewReaderVipCardView extends RelativeLayout implements EventHandler {
    public LinearLayout noVipExpendLayout;
    public View noVipExpendStyle2Layout;
    public TextView noVipExpendText;
    public ImageView noVipExpendImage;
    /**
     * Besides the first-line text, its tag holds the text that showLimitCard replaced with the
     * claim prompt in the small-flow showOnce state; onCardClick puts that text back after the
     * first tap.
     */
    public WKTextView trialCardGetText;//首行领取的文案
    public WKTextView canReadCountText;
    public LinearLayout trialCardLayout;
    public ImageView trialCardImage;
    public LinearLayout unreadPageLayout;
    public WKTextView trialCardSubtitle;
    public TextView unreadPageText;
    public TextView unreadPageLeftLine;
    public TextView unreadPageRightLine;
    public RelativeLayout vipCardRootLayout;
    /**
     * The four tile arrays are parallel: index i in each refers to the same tile, filled from
     * docInfoList.get(i) in bindCardData, so all of them must keep length 4 and match the layout
     * ids bound in initViews.
     */
    public View[] vipItemViews = new View[4];
    public WKImageView[] vipItemBottomImages = new WKImageView[4];
    public ImageFilterView[] vipItemImages = new ImageFilterView[4];
    public ImageView[] vipItemIcons = new ImageView[4];
    public WKTextView[] vipItemTexts = new WKTextView[4];
    public WKTextView[] vipItemViewCounts = new WKTextView[4];
    public TextView buyVipButton;
    public TextView vipTopCardTitle;
    /**
     * Set to true by setHideTag; no method here sets it back.
     */
    public boolean hideFlag;
    /**
     * Once-per-instance guards: vipStatReported for act 7003, folderStatReported for 7209 and
     * interceptStatReported for 6887. A new view instance starts all three false, so a recreated
     * card reports again.
     */
    public boolean vipStatReported = false;
    public boolean folderStatReported = false;
    public boolean interceptStatReported;
    /**
     * The constructor's context, the same object getContext() returns. Code that casts it to
     * BDBookActivity or INextDataLoadingListener checks instanceof first, but the login calls cast
     * getContext() to Activity directly, so the view must be hosted in an Activity for login
     * routing.
     */
    public Context hostContext;
    /**
     * book and vipCardInfo are replaced on every bindCardData call and read later by the click
     * handlers, the event handler and the statistics helpers; before the first bind both are null.
     */
    public WenkuBook book;
    public VipCardInfo vipCardInfo;
    public ReaderVipFolderCardView folderCardView;
    public OldCardHelper oldCardHelper;
    public RelativeLayout limitOtherLayout;
    public TextView limitOtherTitle;
    public TextView limitOtherContent;
    /**
     * Ten dp in pixels, computed once; used as the trial-card image padding, with the top padding
     * dropped to 0 in the claimed state.
     */
    public int paddingPx;
    public ReaderRecommendFeaturesView recommendFeaturesView;
    public ReaderRecommendFeaturesViewNew recommendFeaturesViewNew;
    public ReaderDocBundleSalesView bundleSalesView;
    public boolean trialCardReported;//畅读卡展示是否已埋点上报
    public ReaderFooterReadInterceptView footerInterceptView;
    public ReaderAigcView aigcView;
    public ReaderDocSBUserCouponView couponView;
    /**
     * Holds the last non-null layer passed to setCouponBannerViewData.
     */
    public RederRenewInfo.ActLayerInfo couponActLayerInfo;
    /**
     * Guards the event 197 send in updateInterceptView so it happens at most once per instance.
     */
    public boolean readLimitShown;

    /**
     * Each constructor passes straight to the matching RelativeLayout constructor and then to
     * initViews, so XML inflation and creation from code build the same child views, listeners and
     * event registration.
     */
    public NewReaderVipCardView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public NewReaderVipCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NewReaderVipCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout into this view, caches every child the other methods touch, wires the
     * shared click listener and registers for events; an id missing from the layout leaves its
     * field null.
     */
    private void initViews(Context context) {
        hostContext = context;
        paddingPx = DensityUtils2.dp2px(10);
        // Passing this as root attaches the inflated children directly to this RelativeLayout, so
        // every findViewById below searches them.
        LayoutInflater.from(context).inflate(R.layout.layout_vip_card_reader_new, this);
        // The old-style card lives in the same layout; OldCardHelper wraps that subtree and is
        // shown or hidden from bindCardData and showLimitCard.
        oldCardHelper = new OldCardHelper(findViewById(R.id.rl_vip_card_root_old));
        folderCardView = (ReaderVipFolderCardView) findViewById(R.id.vip_folder_card_view);
        trialCardLayout = (LinearLayout) findViewById(R.id.ll_trial_card);
        trialCardGetText = (WKTextView) findViewById(R.id.tv_trial_card_get);
        trialCardSubtitle = (WKTextView) findViewById(R.id.tv_trial_card_subtitle);
        canReadCountText = (WKTextView) findViewById(R.id.tv_can_read_count);
        trialCardImage = (ImageView) findViewById(R.id.iv_trial_card);
        unreadPageLayout = (LinearLayout) findViewById(R.id.ll_unread_page);
        unreadPageText = (TextView) findViewById(R.id.tv_unread_page);
        unreadPageLeftLine = (TextView) findViewById(R.id.tv_unread_page_left_line);
        unreadPageRightLine = (TextView) findViewById(R.id.tv_unread_page_right_line);
        noVipExpendStyle2Layout = findViewById(R.id.no_vip_expend_ll_style2);
        noVipExpendText = (TextView) findViewById(R.id.no_vip_expend_tv);
        noVipExpendLayout = (LinearLayout) findViewById(R.id.no_vip_expend_ll);
        noVipExpendImage = (ImageView) findViewById(R.id.no_vip_expend_iv);
        vipCardRootLayout = (RelativeLayout) findViewById(R.id.rl_vip_card_root);
        vipItemViews[0] = findViewById(R.id.ll_vip_item_1);
        vipItemImages[0] = (ImageFilterView) findViewById(R.id.iv_vip_item_image_1);
        vipItemBottomImages[0] = (WKImageView) findViewById(R.id.iv_vip_item_image_1_bottom);
        vipItemIcons[0] = (ImageView) findViewById(R.id.iv_vip_item_icon_1);
        vipItemTexts[0] = (WKTextView) findViewById(R.id.tv_vip_item_txt_1);
        vipItemViewCounts[0] = (WKTextView) findViewById(R.id.tv_vip_item_view_count_1);

        vipItemViews[1] = findViewById(R.id.ll_vip_item_2);
        vipItemImages[1] = (ImageFilterView) findViewById(R.id.iv_vip_item_image_2);
        vipItemBottomImages[1] = (WKImageView) findViewById(R.id.iv_vip_item_image_2_bottom);
        vipItemIcons[1] = (ImageView) findViewById(R.id.iv_vip_item_icon_2);
        vipItemTexts[1] = (WKTextView) findViewById(R.id.tv_vip_item_txt_2);
        vipItemViewCounts[1] = (WKTextView) findViewById(R.id.tv_vip_item_view_count_2);

        vipItemViews[2] = findViewById(R.id.ll_vip_item_3);
        vipItemImages[2] = (ImageFilterView) findViewById(R.id.iv_vip_item_image_3);
        vipItemBottomImages[2] = (WKImageView) findViewById(R.id.iv_vip_item_image_3_bottom);
        vipItemIcons[2] = (ImageView) findViewById(R.id.iv_vip_item_icon_3);
        vipItemTexts[2] = (WKTextView) findViewById(R.id.tv_vip_item_txt_3);
        vipItemViewCounts[2] = (WKTextView) findViewById(R.id.tv_vip_item_view_count_3);

        vipItemViews[3] = findViewById(R.id.ll_vip_item_4);
        vipItemImages[3] = (ImageFilterView) findViewById(R.id.iv_vip_item_image_4);
        vipItemBottomImages[3] = (WKImageView) findViewById(R.id.iv_vip_item_image_4_bottom);
        vipItemIcons[3] = (ImageView) findViewById(R.id.iv_vip_item_icon_4);
        vipItemTexts[3] = (WKTextView) findViewById(R.id.tv_vip_item_txt_4);
        vipItemViewCounts[3] = (WKTextView) findViewById(R.id.tv_vip_item_view_count_4);

        buyVipButton = (TextView) findViewById(R.id.card_tv_buy_vip);
        vipTopCardTitle = (TextView) findViewById(R.id.vip_top_card_title);

        // Field initializers run after super() and before this constructor body, so clickListener
        // is already set here. The tiles get it later in bindCardData, only when binding as VIP,
        // and the download row gets it in updateLimitOtherView.
        buyVipButton.setOnClickListener(clickListener);
        vipCardRootLayout.setOnClickListener(clickListener);
        trialCardLayout.setOnClickListener(clickListener);
        limitOtherLayout = (RelativeLayout) findViewById(R.id.rl_limit_other);
        limitOtherTitle = (TextView) findViewById(R.id.tv_limit_other_title);
        limitOtherContent = (TextView) findViewById(R.id.tv_limit_other_content);
        recommendFeaturesView = findViewById(R.id.recommend_features_view);
        recommendFeaturesViewNew = findViewById(R.id.recommend_features_view_new);
        bundleSalesView = (ReaderDocBundleSalesView) findViewById(R.id.doc_bundle_sales_view);
        aigcView = findViewById(R.id.reader_aigc_view);
        footerInterceptView = (ReaderFooterReadInterceptView) findViewById(R.id.v_read_intercept);
        couponView = (ReaderDocSBUserCouponView) findViewById(R.id.sb_coupon_view);
        // Non-default themes get the alternate gradient for the intercept row; the same theme
        // check later picks text colours and icons in updateInterceptView and showLimitCard.
        if (!WKConfig.getInstance().isDefaultTheme()) {
            noVipExpendLayout.setBackgroundResource(R.drawable.shape_gradient_white_to_gray_bg_new_sm);
        } else {
            noVipExpendLayout.setBackgroundResource(R.drawable.shape_gradient_white_to_gray_bg_new);
        }
        // This class never calls unregisterEvents itself, so the owner has to call it when the
        // view is discarded.
        registerEvents();

    }

    /**
     * Event 310 carries a String click type: for non-VIP users both send and copy open the pay
     * page, each with its own pay source, and stop; for VIP users send calls showShareGuide and
     * copy calls requestPurchase on the feature view. Event 312 refreshes the feature view from
     * the last bound book and is ignored before the first bindCardData. Other types do nothing.
     */
    @Override
    public void onEvent(Event event) {
        int type = event.getType();
        if (type == 310) {
            // The cast requires the sender to put a String or null in the event; null matches
            // neither branch and is ignored.
            String clickType = (String) event.getData();
            if ("send".equals(clickType)) {
                if (!WKConfig.getInstance().isVip()) {
                    openVipPage("reader_intercept_send_click");
                    return;
                }

                if (recommendFeaturesView != null) {
                    recommendFeaturesView.showShareGuide();
                }

            } else if ("copy".equals(clickType)) {
                if (!WKConfig.getInstance().isVip()) {
                    openVipPage("reader_intercept_copy_click");
                    return;
                }
                if (recommendFeaturesView != null) {
                    recommendFeaturesView.requestPurchase();
                }
            }

        } else if (type == 312) {
            //设置数据
            if (recommendFeaturesView != null && book != null) {
                recommendFeaturesView.setReaderRecommendFeaturesViewData(book);
            }
        }
    }

    /**
     * Both types go to the same handler, this view; unregisterEvents removes exactly the same
     * pair.
     */
    private void registerEvents() {
        EventDispatcher.getInstance().addEventHandler(310, this);
        EventDispatcher.getInstance().addEventHandler(312, this);
    }

    public void unregisterEvents() {
        EventDispatcher.getInstance().removeEventHandler(310, this);
        EventDispatcher.getInstance().removeEventHandler(312, this);

    }

    /**
     * One listener for every view routed through onCardClick; the branch is chosen by view id, so
     * a new clickable child needs both a listener assignment and an id branch there.
     */
    public View.OnClickListener clickListener = v -> onCardClick(v);

    /**
     * Handles the buy button, card body, trial panel, the four tiles and the download row. Button
     * and card body share one rule: non-VIP and logged out opens login with request code 98,
     * non-VIP and logged in opens the pay page with a source from getVipPaySource, and VIP opens
     * the selected-documents list for the bound book's title.
     */
    private void onCardClick(View v) {
        int id = v.getId();
        if (id == R.id.card_tv_buy_vip) {
            // isFastClick filters rapid repeat taps before any statistic or navigation happens.
            if (ClickUtils.isFastClick()) {
                return;
            }
            {
                // Act 7004 is sent from both the button and the card branch; the type value and
                // the card branch's extra showLimitview flag tell the two apart.
                BdStatisticsService.getInstance().addAct("7004", "act_id", "7004",
                        "type", "按钮",
                        "type1", ReaderStatistics.getDocType(ServiceLocator.getInstance().getReaderService().getCurrentBook()),
                        "islogin", AccountManager.getInstance().getUserService().isLogin(),
                        "renewType", vipCardInfo != null ? vipCardInfo.mRenewType : "",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "landscape", DensityUtils2.isLandscape(getContext()));

                if (!WKConfig.getInstance().isVip()) {
                    if (!AccountManager.getInstance().getUserService().isLogin()) {
                        ServiceLocator.getInstance().getPageRouter().login((Activity) getContext(), 98);
                    } else {
                        openVipPage(getVipPaySource());
                    }
                } else {
                    // Only the button branch registers the current activity with ActivityTracker
                    // before opening the list; the card branch calls markCardClick instead.
                    ActivityTracker.getInstance().register(AccountManager.getInstance().getAppService().getCurrentActivity());
                    ServiceLocator.getInstance().getVipDocService().openSelectedDocs(getContext(), book.mTitle, "5", "1");
                }
            }
        } else if (id == R.id.rl_vip_card_root) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Records whether the intercept row was visible when the card was tapped, for the
            // statistic below.
            boolean showLimitView = noVipExpendLayout != null && noVipExpendLayout.getVisibility() == View.VISIBLE;
            {
                BdStatisticsService.getInstance().addAct("7004", "act_id", "7004",
                        "type", "卡片",
                        "type1", ReaderStatistics.getDocType(ServiceLocator.getInstance().getReaderService().getCurrentBook()),
                        "islogin", AccountManager.getInstance().getUserService().isLogin(),
                        "renewType", vipCardInfo != null ? vipCardInfo.mRenewType : "",
                        "showLimitview", showLimitView,
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "landscape", DensityUtils2.isLandscape(getContext()));

                if (!WKConfig.getInstance().isVip()) {
                    if (!AccountManager.getInstance().getUserService().isLogin()) {
                        ServiceLocator.getInstance().getPageRouter().login((Activity) getContext(), 98);
                    } else {
                        openVipPage(getVipPaySource());
                    }
                } else {
                    ServiceLocator.getInstance().getVipDocService().markCardClick();
                    ServiceLocator.getInstance().getVipDocService().openSelectedDocs(getContext(), book.mTitle, "5", "1");
                }
            }
        } else if (id == R.id.ll_trial_card) {
            // actId stays null unless trial-card V2 info is present; it is passed as is to the
            // 8426 and 7068 records further down.
            String actId = null;
            if (vipCardInfo != null && vipCardInfo.mRenewInfo != null && vipCardInfo.mRenewInfo.mTrialCardInfoV2 != null) {
                actId = vipCardInfo.mRenewInfo.mTrialCardInfoV2.actId;
                if (vipCardInfo != null && vipCardInfo.mRenewInfo != null && vipCardInfo.mRenewInfo.mTrialCardInfoV2 != null) {
                    // Small-flow case with today's trial reads used up but some left for tomorrow:
                    // when showLimitCard has put the exact text 开通VIP阅读全文 on the first line, the
                    // tap reports act 8349 and opens the pay page instead of claiming a card.
                    if (vipCardInfo.mRenewInfo.mTrialCardInfoV2.leftRight == 0 && vipCardInfo.mRenewInfo.mTrialCardInfoV2.nextLeftRight > 0 && WKConfig.getInstance().isTrialCardSmallFlow()) {
                        if (trialCardGetText != null && "开通VIP阅读全文".equals(trialCardGetText.getText())) {
                            BdStatisticsService.getInstance().addAct("8349", "act_id", "8349",
                                    "type", !AccountManager.getInstance().getUserService().isLogin() ? "0" : "1",
                                    "trial_card_id", vipCardInfo.mRenewInfo.mTrialCardInfoV2.actId,
                                    "landscape", DensityUtils2.isLandscape(getContext()));
                            openVipPage("reader_traid_card_vip_paysource");
                            return;
                        }
                    }
                }
            }

            if (trialCardImage != null) {
                // The showOnce tag is set by showLimitCard for a logged-in small-flow user who has
                // not yet seen the claimed state. The first tap only changes the panel locally,
                // with no request: it shows the toast, clears the tag, restores the first-line
                // text showLimitCard saved in the text view's tag, shows the subtitle and switches
                // to the claimed image and icons.
                if ("showOnce".equals(trialCardImage.getTag())) {
                    WenkuToast.show("畅读卡领取成功");
                    BdStatisticsService.getInstance().addAct("7069", "act_id", "7069",
                            "trial_card_id", WKConfig.getInstance().trialCardId,
                            "smallFlow", WKConfig.getInstance().isTrialCardSmallFlow() ? "1" : "0");
                    trialCardImage.setTag("");
                    if (trialCardGetText != null && trialCardGetText.getTag() != null && !TextUtils.isEmpty(trialCardGetText.getTag().toString()))
                        trialCardGetText.setText(trialCardGetText.getTag().toString());
                    trialCardSubtitle.setVisibility(View.VISIBLE);
                    trialCardImage.setPadding(paddingPx, 0, paddingPx, paddingPx);
                    trialCardImage.setImageResource(R.drawable.ic_trial_card_page_get_v8320);

                    Drawable left = ContextCompat.getDrawable(getContext(), R.drawable.ic_reader_unlock);
                    Drawable right = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down);
                    trialCardGetText.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);
                    {
                        // Writing false makes later showLimitCard calls start with the claimed
                        // image instead of showOnce, for new view instances too, since the value
                        // is stored in preferences.
                        PreferenceHelper.getInstance().putBoolean("key_trial_card_show_once_8230", false);
                    }
                    BdStatisticsService.getInstance().addAct("8426", "act_id", "8426",
                            "type", AccountManager.getInstance().getUserService().isLogin() ? "1" : "0",
                            "trial_card_id", actId,
                            "landscape", DensityUtils2.isLandscape(getContext()));
                    BdStatisticsService.getInstance().addAct("8350", "act_id", "8350",
                            "type", !AccountManager.getInstance().getUserService().isLogin() ? "0" : "1",
                            "trial_card_id", vipCardInfo.mRenewInfo.mTrialCardInfoV2.actId,
                            "landscape", DensityUtils2.isLandscape(getContext()));
                    return;
                } else if ("unLogin".equals(trialCardImage.getTag()) && !AccountManager.getInstance().getUserService().isLogin()) {
                    ServiceLocator.getInstance().getPageRouter().login((Activity) getContext(), 101);
                    BdStatisticsService.getInstance().addAct("8426", "act_id", "8426",
                            "type", !AccountManager.getInstance().getUserService().isLogin() ? "0" : "1",
                            "trial_card_id", actId,
                            "landscape", DensityUtils2.isLandscape(getContext()));
                    return;
                }
            }
            // Act 7068 is skipped in small-flow mode, where 8349, 8350 and 8426 are sent instead.
            if (!WKConfig.getInstance().isTrialCardSmallFlow()) {
                BdStatisticsService.getInstance().addAct("7068", "act_id", "7068",
                        "type", !AccountManager.getInstance().getUserService().isLogin() ? "0" : "1",
                        "trial_card_id", actId,
                        "landscape", DensityUtils2.isLandscape(getContext()));
            }
            // Logged-out users go to login with request code 101. Logged-in users claim through
            // the V2 request when the trial card feature is enabled, V2 info exists and the
            // document is not itself a trial-card document (isTrialCardDoc 0); otherwise the
            // generic getTrialCard request is sent.
            if (!AccountManager.getInstance().getUserService().isLogin()) {
                ServiceLocator.getInstance().getPageRouter().login((Activity) getContext(), 101);
            } else {
                if (WKConfig.getInstance().isTrialCardEnabled()&&vipCardInfo!=null && vipCardInfo.mRenewInfo != null && vipCardInfo.mRenewInfo.mTrialCardInfoV2 != null&&vipCardInfo.mRenewInfo.isTrialCardDoc==0) {
                    claimTrialCard(vipCardInfo.mRenewInfo.mTrialCardInfoV2);
                } else {
                    getTrialCard();
                }

            }
        } else if (id == R.id.ll_vip_item_1 || id == R.id.ll_vip_item_2 || id == R.id.ll_vip_item_3 || id == R.id.ll_vip_item_4) {
            // Tile tags hold the doc id, set in bindCardData only when binding as VIP, which is
            // also when tiles get this listener. The local book shadows the field and carries only
            // mWkId; the reader service is told the open comes from the VIP card, and a
            // BDBookActivity host captures a snapshot before the new document opens.
            WenkuBook book = new WenkuBook();
            ServiceLocator.getInstance().getReaderService().setParam("from_type", "reader_vip_card");
            book.mWkId = (String) v.getTag();
            if (getContext() instanceof BDBookActivity) {
                BDBookActivity activity = (BDBookActivity) getContext();
                activity.captureSnapshot();
            }
            ServiceLocator.getInstance().getReaderService().openBook(getContext(), book, true);
            BdStatisticsService.getInstance().addSimpleAct("7096");
        } else if (id == R.id.rl_limit_other) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Reached only after updateLimitOtherView attached the listener in its VIP
            // pro-document branch.
            ReaderActionManager.getInstance().setDownloadFromReader(true);
            ReaderActionManager.getInstance().startDownload(getContext(), "");
        }
    }

    /**
     * Both lambdas share onInterceptButtonClick; showLimitCard attaches them to the intercept row
     * and the unread-page row.
     */
    private void onInterceptClick(View v) {
        onInterceptButtonClick();
    }

    private void onLimitCardClick(View v) {
        onInterceptButtonClick();
    }

    /**
     * Exposure act 6888 is recorded on every accepted tap, before routing. Logged-out users in
     * reader-only mode inside a BDBookActivity get the in-activity login panel; other logged-out
     * users go to login with request code 5 when a privilege message exists, else code 100.
     * Logged-in users get a privilege dialog if one applies, otherwise the intercept URL stored by
     * updateInterceptView, or the pay page when no URL is stored.
     */
    private void onInterceptButtonClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        reportInterceptExposure();

        if (!AccountManager.getInstance().getUserService().isLogin()) {
            if (WKConfig.getInstance().mIsReaderOnlyMode && hostContext instanceof BDBookActivity) {
                BDBookActivity activity = (BDBookActivity) hostContext;
                activity.hideSideMenu();
                // Hides the side menu and shows loading before the login panel, the same sequence
                // the tsStyle handlers and privilege dialogs use in reader-only mode.
                activity.setLoadingVisible(true);
                ServiceLocator.getInstance().getPageRouter().showLoginPanel(hostContext, false, false, "hpydtqclicklogin");
                return;
            }
            // With a privilege message, act 7476 is recorded with isLogin 0 and login uses request
            // code 5 instead of 100.
            if (hasPrivilegeMessage()) {
                if (vipCardInfo != null && vipCardInfo.mDocInterceptInfo != null && vipCardInfo.mDocInterceptInfo.mPrivilegeInfo != null) {
                    String style = vipCardInfo.mDocInterceptInfo.mPrivilegeInfo.mTsStyle;
                    {
                        BdStatisticsService.getInstance().addAct("7476",
                                "act_id", "7476",
                                "type", vipCardInfo.mDocInterceptInfo.mPrivilegeInfo.mPrivilegeMsg,
                                "doc_id", book == null ? "" : book.mWkId,
                                "landscape", DensityUtils2.isLandscape(getContext()),
                                "tsStyle", style,
                                "isLogin", 0);
                    }
                    ServiceLocator.getInstance().getPageRouter().login((Activity) getContext(), 5);
                }
                return;
            }
            ServiceLocator.getInstance().getPageRouter().login((Activity) getContext(), 100);
        } else {
            // showPrivilegeDialog is tried before showTrialPrivilegeDialog; the first one that
            // shows something ends the tap. Both record act 7476 whenever privilege info exists,
            // even when they show nothing.
            if (hasPrivilegeMessage()) {
                if (showPrivilegeDialog()) return;//弹了权益弹窗，return
                //不弹权益弹窗，走原样式窗口展示
                if (showTrialPrivilegeDialog()) return;
            }

            // mInterceptUrl is a shared config value written by updateInterceptView from
            // showConf.url; an empty or null value falls back to the pay page with source
            // reader_vipcard_top_txt.
            if (TextUtils.isEmpty(WKConfig.getInstance().mInterceptUrl)) {
                openVipPage("reader_vipcard_top_txt");
            } else {
                ServiceLocator.getInstance().getPageRouter().openUrl((Activity) getContext(), WKConfig.getInstance().mInterceptUrl);
            }
        }
    }

    /**
     * True only for non-empty privilege text with vipCardInfo, its intercept info and privilege
     * info all present and the text view inflated.
     */
    private boolean hasPrivilegeMessage() {
        return vipCardInfo != null && vipCardInfo.mDocInterceptInfo != null &&
                vipCardInfo.mDocInterceptInfo.mPrivilegeInfo != null &&
                !TextUtils.isEmpty(vipCardInfo.mDocInterceptInfo.mPrivilegeInfo.mPrivilegeMsg) && noVipExpendText != null;
    }

    /**
     * Returns true when it opened the login panel or a PrivilegeDialog, false otherwise. Something
     * is shown only when the privilege message equals the text updateInterceptView put on
     * noVipExpendText and both trial card time and voucher price are non-zero. In reader-only mode
     * inside a BDBookActivity the privilege info is saved under the hpydtqclick preference key and
     * the login panel opens with the same key as its source; elsewhere the dialog is shown
     * directly.
     */
    private boolean showPrivilegeDialog() {
        if (vipCardInfo != null && vipCardInfo.mDocInterceptInfo != null && vipCardInfo.mDocInterceptInfo.mPrivilegeInfo != null) {
            DocInterceptEntity.DataBean.PrivilegeInfo privilegeInfo = vipCardInfo.mDocInterceptInfo.mPrivilegeInfo;
            String style = vipCardInfo.mDocInterceptInfo.mPrivilegeInfo.mTsStyle;
            {
                BdStatisticsService.getInstance().addAct("7476",
                        "act_id", "7476",
                        "type", vipCardInfo.mDocInterceptInfo.mPrivilegeInfo.mPrivilegeMsg,
                        "doc_id", book == null ? "" : book.mWkId,
                        "landscape", DensityUtils2.isLandscape(getContext()),
                        "tsStyle", style,
                        "isLogin", 1);
            }

            if (privilegeInfo.mPrivilegeMsg.equals(noVipExpendText.getText()) && privilegeInfo.mTrialCardTime != 0 && privilegeInfo.mVoucherPrice != 0) {
                if (WKConfig.getInstance().mIsReaderOnlyMode && hostContext instanceof BDBookActivity) {
                    {
                        // A failure to save the object is swallowed, so the login panel still
                        // opens without stored privilege info.
                        try {
                            PreferenceHelper.with(App.getInstance().app).putObject("hpydtqclick", vipCardInfo.mDocInterceptInfo.mPrivilegeInfo);
                        } catch (Exception e) {
                        }
                    }
                    BDBookActivity activity = (BDBookActivity) hostContext;
                    activity.hideSideMenu();
                    activity.setLoadingVisible(true);
                    ServiceLocator.getInstance().getPageRouter().showLoginPanel(hostContext, false, false, "hpydtqclick");
                } else {
                    PrivilegeDialog dialog = new PrivilegeDialog(hostContext);
                    dialog.setPrivilegeInfo(privilegeInfo);
                    dialog.show();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * @param tsStyle 拦截卡样式
     */
    private void onTsStyle2Click(String tsStyle, View v) {
        // Click handler attached by updateInterceptView for privilege style 2. Logged out, it
        // follows the same reader-only and request-code-5 routes as onInterceptButtonClick,
        // reporting 7476 with the passed style; logged in, it goes straight to
        // showTrialPrivilegeDialog, which also needs a non-zero downcard count.
        if (!AccountManager.getInstance().getUserService().isLogin()) {
            if (WKConfig.getInstance().mIsReaderOnlyMode && hostContext instanceof BDBookActivity) {
                BDBookActivity activity = (BDBookActivity) hostContext;
                activity.hideSideMenu();
                activity.setLoadingVisible(true);
                ServiceLocator.getInstance().getPageRouter().showLoginPanel(hostContext, false, false, "hpydtqclicklogin");
                return;
            }

            {
                BdStatisticsService.getInstance().addAct("7476",
                        "act_id", "7476",
                        "type", vipCardInfo.mDocInterceptInfo.mPrivilegeInfo.mPrivilegeMsg,
                        "doc_id", book == null ? "" : book.mWkId,
                        "landscape", DensityUtils2.isLandscape(getContext()),
                        "tsStyle", tsStyle,
                        "isLogin", 0);
            }
            ServiceLocator.getInstance().getPageRouter().login((Activity) getContext(), 5);
            return;
        } else {
            showTrialPrivilegeDialog();
        }
    }

    /**
     * @param tsStyle 拦截卡样式
     */
    private void onTsStyle3Click(String tsStyle, View v) {
        // Style 3 counterpart of onTsStyle2Click: identical for logged-out users, but a logged-in
        // tap calls showPrivilegeDialog, which does not require a downcard count.
        if (!AccountManager.getInstance().getUserService().isLogin()) {
            if (WKConfig.getInstance().mIsReaderOnlyMode && hostContext instanceof BDBookActivity) {
                BDBookActivity activity = (BDBookActivity) hostContext;
                activity.hideSideMenu();
                activity.setLoadingVisible(true);
                ServiceLocator.getInstance().getPageRouter().showLoginPanel(hostContext, false, false, "hpydtqclicklogin");
                return;
            }

            {
                BdStatisticsService.getInstance().addAct("7476",
                        "act_id", "7476",
                        "type", vipCardInfo.mDocInterceptInfo.mPrivilegeInfo.mPrivilegeMsg,
                        "doc_id", book == null ? "" : book.mWkId,
                        "landscape", DensityUtils2.isLandscape(getContext()),
                        "tsStyle", tsStyle,
                        "isLogin", 0);
            }
            ServiceLocator.getInstance().getPageRouter().login((Activity) getContext(), 5);
            return;
        } else {
            showPrivilegeDialog();
        }
    }

    /**
     * Same routing, statistic and return value as showPrivilegeDialog, with one more requirement,
     * a non-zero mDowncardNum, before anything is shown.
     */
    private boolean showTrialPrivilegeDialog() {
        if (vipCardInfo != null && vipCardInfo.mDocInterceptInfo != null && vipCardInfo.mDocInterceptInfo.mPrivilegeInfo != null) {
            DocInterceptEntity.DataBean.PrivilegeInfo privilegeInfo = vipCardInfo.mDocInterceptInfo.mPrivilegeInfo;
            String style = vipCardInfo.mDocInterceptInfo.mPrivilegeInfo.mTsStyle;
            {
                BdStatisticsService.getInstance().addAct("7476",
                        "act_id", "7476",
                        "type", vipCardInfo.mDocInterceptInfo.mPrivilegeInfo.mPrivilegeMsg,
                        "doc_id", book == null ? "" : book.mWkId,
                        "landscape", DensityUtils2.isLandscape(getContext()),
                        "tsStyle", style,
                        "isLogin", 1);
            }

            if (privilegeInfo.mPrivilegeMsg.equals(noVipExpendText.getText()) && privilegeInfo.mTrialCardTime != 0 && privilegeInfo.mVoucherPrice != 0 && privilegeInfo.mDowncardNum != 0) {
                if (WKConfig.getInstance().mIsReaderOnlyMode && hostContext instanceof BDBookActivity) {
                    {
                        try {
                            PreferenceHelper.with(App.getInstance().app).putObject("hpydtqclick", vipCardInfo.mDocInterceptInfo.mPrivilegeInfo);
                        } catch (Exception e) {
                        }
                    }
                    BDBookActivity activity = (BDBookActivity) hostContext;
                    activity.hideSideMenu();
                    activity.setLoadingVisible(true);
                    ServiceLocator.getInstance().getPageRouter().showLoginPanel(hostContext, false, false, "hpydtqclick");
                    return true;
                } else {
                    PrivilegeDialog dialog = new PrivilegeDialog(hostContext);
                    dialog.setPrivilegeInfo(privilegeInfo);
                    dialog.show();
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Main entry point, called with the document and its card data. It stores both for later
     * clicks, then sets up in order the feature row, bundle sales, folder card, either the old
     * card (returning early) or the limit and intercept panels through updateLimitOtherView, the
     * four-tile card and finally the coupon layer. isNightMode dims the view and darkens tile
     * counts; isHorizontal only reaches the old card; true showLimitOtherView suppresses the
     * limit-other text.
     */
    public void bindCardData(WenkuBook book, VipCardInfo info, RederRenewInfo.ActLayerInfo actLayerInfo, boolean isNightMode, boolean isHorizontal, boolean showLimitOtherView) {
        this.book = book;
        this.vipCardInfo = info;
        // isVip is read once and drives the tile card's wording and tile clicks; other checks in
        // this method query the config again.
        boolean isVip = WKConfig.getInstance().isVip();
        // With either new tool switch on, only recommendFeaturesViewNew is managed here and it
        // stays visible for txt files; otherwise only recommendFeaturesView is managed and txt
        // files hide it too. The view that is not managed keeps whatever visibility it had.
        if (WKConfig.getInstance().isNewToolEntryEnabled() || WKConfig.getInstance().isNewToolPanelEnabled()) {
            if (book == null || book.isReadOnly() || "dwg".equals(book.mExtName) || WKConfig.getInstance().mIsReaderOnlyMode) {
                recommendFeaturesViewNew.setVisibility(GONE);
            } else {
                recommendFeaturesViewNew.setVisibility(VISIBLE);
            }
        } else {
            if (book == null || book.isReadOnly() || "txt".equals(book.mExtName) || "dwg".equals(book.mExtName) || WKConfig.getInstance().mIsReaderOnlyMode) {
                recommendFeaturesView.setVisibility(GONE);
            } else {
                // Act 7287 is sent only on a change from GONE to visible, so repeated binds while
                // the row is already showing do not resend it.
                if (recommendFeaturesView.getVisibility() == GONE) {
                    BdStatisticsService.getInstance().addAct("7287", "act_id", "7287",
                            "landscape", DensityUtils2.isLandscape(getContext()),
                            "docType", recommendFeaturesView.getDocPayType(book));
                }
                recommendFeaturesView.setVisibility(VISIBLE);
                recommendFeaturesView.setReaderRecommendFeaturesViewData(book);
            }
        }

        //展示文档打包下载入口
        if (vipCardInfo != null
                && vipCardInfo.mBundleSalesDocInfo != null
                && vipCardInfo.mBundleSalesDocInfo.fenvoDor != null
                && !WKConfig.getInstance().mIsReaderOnlyMode) {
            // A switch value of 1 or 2, compared ignoring case, binds and shows the bundle row; in
            // user-group style 1 it stays visible only when showBundleSalesViewIfDismiss is set.
            // Any other value hides it.
            String key = WKConfig.getInstance().getBundleSalesSwitch();
            // The template key joins the uid, a fixed infix and the doc id; for uid u1 and doc d9
            // it is u12dsebd9. A stored value equal to it sets clickAct, which forces the row
            // visible below even when the switch value hid it.
            String oldTemplateKey = AccountManager.getInstance().getUserService().getUid() + "2dseb" + (book != null ? book.mWkId : "");
            boolean clickAct = oldTemplateKey.equals(PreferenceHelper.getInstance().getString(
                    "key_doc_down_template_key",
                    ""));
            bundleSalesView.setClickAct(clickAct);

            if ("1".equalsIgnoreCase(key) || "2".equalsIgnoreCase(key)) {
                bundleSalesView.bindData(vipCardInfo.mBundleSalesDocInfo);
                if ("1".equals(WKConfig.getInstance().getBundleSalesUserGroupStyle())) {
                    if (vipCardInfo.mBundleSalesDocInfo.showBundleSalesViewIfDismiss) {
                        bundleSalesView.setVisibility(VISIBLE);
                    } else {
                        bundleSalesView.setVisibility(GONE);
                    }
                } else {
                    bundleSalesView.setVisibility(VISIBLE);
                }
            } else {
                bundleSalesView.setVisibility(GONE);
            }

            if (clickAct) {
                bundleSalesView.setVisibility(VISIBLE);
            }
        } else {
            bundleSalesView.setVisibility(GONE);
        }

        // The folder card takes priority: when shown it hides the tile card, and the tile-card
        // check further down keeps that card hidden while the folder card is not GONE. Act 7209
        // goes out on the first folder display only.
        if (vipCardInfo != null && WKConfig.getInstance().mShowVipFolderCard && vipCardInfo.mData != null
                && vipCardInfo.mData.showPackage && folderCardView != null && book != null && !WKConfig.getInstance().mIsReaderOnlyMode) {
            folderCardView.setVisibility(VISIBLE);
            vipCardRootLayout.setVisibility(GONE);
            folderCardView.setVipFolderCardInfo(this.book, vipCardInfo.mData, this.book.mTitle);
            if (!folderStatReported) {
                BdStatisticsService.getInstance().addAct("7209", "act_id", "7209",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "landscape", DensityUtils2.isLandscape(getContext()));
                folderStatReported = true;
            }
        } else {
            if (folderCardView != null) {
                folderCardView.setVisibility(GONE);
            }
        }

        // VIP users on the old card path get OldCardHelper's card and nothing else from this
        // method: the early return skips the 7003 report, updateLimitOtherView, the tile card and
        // the coupon layer.
        if (isVip && !WKConfig.getInstance().mUseNewVipCard && vipCardInfo != null && oldCardHelper != null
                && vipCardRootLayout != null && !WKConfig.getInstance().mIsReaderOnlyMode) {
            // 老系统VIP卡片
            oldCardHelper.bindData(book, vipCardInfo.mOtherCardInfo, isNightMode, isHorizontal);
            vipCardRootLayout.setVisibility(GONE);
            return;
        }

        // The check reads the root's visibility before this call sets it further down, so act 7003
        // reflects what the previous bind or the layout left showing; after the first send
        // vipStatReported stops it for this instance.
        if (vipCardInfo != null && !vipStatReported && vipCardRootLayout != null && vipCardRootLayout.getVisibility() == VISIBLE) {

            {
                BdStatisticsService.getInstance().addAct("7003", "act_id", "7003",
                        "type", ReaderStatistics.getDocType(ServiceLocator.getInstance().getReaderService().getCurrentBook()),
                        "islogin", AccountManager.getInstance().getUserService().isLogin(),
                        "renewType", vipCardInfo != null ? vipCardInfo.mRenewType : "",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "landscape", DensityUtils2.isLandscape(getContext()));
                vipStatReported = true;
            }
        }

        // Limit and intercept panels are updated before the tile card, so showLimitCard may hide
        // vipCardRootLayout and the tile block below may show it again when its data is complete.
        updateLimitOtherView(showLimitOtherView);
        if (vipCardRootLayout == null) {
            return;
        }
        // On this path the old card is always hidden.
        if (oldCardHelper != null) {
            oldCardHelper.setVisibility(GONE);
        }

        // The tile card needs the book title, at least four documents and no visible folder card;
        // any gap hides it. Only the first four documents are used, and reader-only mode hides the
        // card even with full data.
        if (book == null || book.mTitle == null || vipCardInfo == null || vipCardInfo.mData == null || vipCardInfo.mData.docInfoList == null || vipCardInfo.mData.docInfoList.size() < 4 || vipCardRootLayout == null || (folderCardView != null && folderCardView.getVisibility() != View.GONE)) {
            if (vipCardRootLayout != null) {
                vipCardRootLayout.setVisibility(GONE);
            }
        } else {
            if (WKConfig.getInstance().mIsReaderOnlyMode) {
                vipCardRootLayout.setVisibility(View.GONE);
            } else {
                vipCardRootLayout.setVisibility(VISIBLE);
                // Titles longer than eight characters are cut to eight plus three dots: a
                // 12-character title becomes 11 characters, its first eight followed by the dots;
                // shorter titles pass unchanged.
                String title = book.mTitle.length() <= 8 ? book.mTitle : book.mTitle.substring(0, 8) + "...";
                if (isVip) {
                    vipCardRootLayout.setBackground(getResources().getDrawable(R.drawable.shape_round_bg_3_ffffff));
                    vipTopCardTitle.setText("精选文档");
                } else {
                    vipCardRootLayout.setBackground(getResources().getDrawable(R.drawable.bg_reader_vip_card2));
                    String str = "已精选" + title + "会员文档" + vipCardInfo.mData.num + "篇";
                    // The heading prefix 已精选 is three characters, so the span from 3 to 3 +
                    // title.length colours exactly the possibly shortened title; for a 6-character
                    // title it covers indices 3 to 9.
                    SpannableString ss = new SpannableString(str);
                    //从第三个下标位置开始，给标题设置绿色前景色
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#03b668")), 3, 3 + title.length(), 0);
                    vipTopCardTitle.setText(ss);
                }

                // Fills the four parallel tile arrays from the first four documents; a null entry
                // hides the whole card and returns, skipping the night-mode alpha, the button text
                // and the coupon layer.
                for (int i = 0; i < 4; i++) {
                    VipCardInfo.DocInfo info1 = vipCardInfo.mData.docInfoList.get(i);
                    if (info1 == null) {
                        vipCardRootLayout.setVisibility(View.GONE);
                        return;
                    }
                    // Tags and the click listener are set only when binding as VIP; onCardClick's
                    // tile branch reads the tag back as the doc id.
                    if (isVip) {
                        vipItemViews[i].setTag(info1.docId);
                        vipItemViews[i].setOnClickListener(clickListener);
                    }

                    // 封面有0~2个
                    if (info1.docCovers != null && info1.docCovers.length > 0) {
                        ImageLoader.getInstance().displayRoundImage(hostContext, info1.docCovers[0], ContextCompat.getDrawable(hostContext, R.drawable.course_default_bg), vipItemImages[i], 8);
                    }
                    if (info1.docCovers != null && info1.docCovers.length > 1) {
                        vipItemBottomImages[i].setVisibility(VISIBLE);
                        vipItemBottomImages[i].loadUrl(info1.docCovers[1]);
                    } else {
                        vipItemBottomImages[i].setVisibility(View.GONE);
                    }
                    int fileType = FileIconUtils.getFileType(info1.docType);
                    int fileIconRes = FileIconUtils.getIconRes(fileType);
                    vipItemIcons[i].setImageResource(fileIconRes);
                    vipItemTexts[i].setText(info1.docTitle);
                    // formatViewCount raises small counts and formats them; the 人浏览 suffix is
                    // appended after formatting.
                    String countStr = formatViewCount(info1.viewCount);

                    countStr += "人浏览";
                    vipItemViewCounts[i].setText(countStr);
                    vipItemViewCounts[i].setTextColor(Color.parseColor(isNightMode ? "#1f1f1f" : "#858585"));
                }

                // Night mode is applied as alpha on the whole view, and only on this path, where
                // the tile card is shown.
                setNightMode(isNightMode);
                if (isVip) {
                    buyVipButton.setText("查看更多精选文档");
                    buyVipButton.setTextColor(getContext().getResources().getColor(R.color.color_1f1f1f));

                    {
                        // Act 7095 is sent on each VIP bind that shows the tile card, with no
                        // once-only guard.
                        BdStatisticsService.getInstance().addSimpleAct("7095");
                    }
                } else {
                    buyVipButton.setText("开通VIP，解锁全部资源");
                    buyVipButton.setTextColor(getContext().getResources().getColor(R.color.color_7e5822));
                }
            }
        }

        //设置优惠券层
        if (couponView != null && actLayerInfo != null) {
            // The coupon layer is set and shown only with a non-null layer; a null one leaves the
            // coupon view as the previous bind left it.
            setCouponBannerViewData(actLayerInfo);
            setCouponBannerViewVisibility(VISIBLE);
        }
    }

    /**
     * Alpha applies to this view and everything inside it, so 0.6 dims every panel, not just the
     * tiles.
     */
    private void setNightMode(boolean isNightMode) {
        if (isNightMode) {
            setAlpha(0.6f);
        } else {
            setAlpha(1.0f);
        }
    }

    /**
     * Read-limit documents get the limit card through showLimitCard and lose the limit-other row.
     * Other documents hide the limit card, then pick the row: green download text with a click
     * route for VIP users on an unpaid pro document not covered by a ticket; grey trial-read text
     * for a sale document; hidden otherwise. Both shown cases also need free pages below the page
     * count and showLimitOtherView false. Last, the intercept card is refreshed unless
     * shouldShowInterceptCard forbids it.
     */
    private void updateLimitOtherView(boolean showLimitOtherView) {
        if (WKConfig.getInstance().isReadLimitDoc(book)) {
            limitOtherLayout.setVisibility(GONE);
            showLimitCard();
        } else {
            hideLimitCard();
            // Example: a VIP pro document with mFreePage 3, mBdefXreaderPageCount 20 and
            // showLimitOtherView false shows the download text; with mFreePage 20 the row falls
            // through and stays hidden.
            if (WKConfig.getInstance().isVip() && book != null && book.isProDoc() && !book.isProDocUsedTicket() && !book.mHasPaid && book.mFreePage < book.mBdefXreaderPageCount && !showLimitOtherView) {
                limitOtherLayout.setVisibility(VISIBLE);
                // The session flag is set to true each time a row is shown here;
                // updateInterceptView and showLimitCard are where it is set back to false.
                ReaderSession.getInstance().setLimitTipShowing(true);
                limitOtherTitle.setTextColor(getResources().getColor(R.color.color_03B668));
                limitOtherContent.setTextColor(getResources().getColor(R.color.color_03B668));
                limitOtherContent.setText("下载文档后阅读全文 >");
                limitOtherLayout.setOnClickListener(clickListener);
            } else if (book != null && book.isSaleDoc() && book.mFreePage < book.mBdefXreaderPageCount && !showLimitOtherView) {
                limitOtherLayout.setVisibility(VISIBLE);
                ReaderSession.getInstance().setLimitTipShowing(true);
                limitOtherTitle.setTextColor(getResources().getColor(R.color.color_858585));
                limitOtherContent.setTextColor(getResources().getColor(R.color.color_858585));
                limitOtherContent.setText("本文为付费文档，仅可试读部分内容");
            } else {
                limitOtherLayout.setVisibility(GONE);
            }
            // Read-only documents may override the row text chosen above: sale or RMB documents
            // get the pay wording, and VIP-free documents for a non-VIP user get the membership
            // wording. When neither applies, the row keeps what the branches above set.
            if (book != null && book.isReadOnly()) {
                boolean showReadOnlyTip = false;
                String type = "default";
                if (book.mFreePage < book.mBdefXreaderPageCount && !showLimitOtherView) {
                    if (book.isSaleDoc() || book.isRMBDoc()) {
                        limitOtherContent.setText("应版权方要求，本文付费后可阅读全文");
                        type = "付费文档";
                        showReadOnlyTip = true;
                    } else if (WKConfig.getInstance().isVipFreeDoc(book) && !WKConfig.getInstance().isVip()) {
                        limitOtherContent.setText("应版权方要求，开通会员后可阅读全文");
                        showReadOnlyTip = true;
                        type = "vip免费的文档";
                    }

                    if (showReadOnlyTip) {
                        limitOtherLayout.setVisibility(VISIBLE);
                        ReaderSession.getInstance().setLimitTipShowing(true);
                        limitOtherTitle.setTextColor(getResources().getColor(R.color.color_858585));
                        limitOtherContent.setTextColor(getResources().getColor(R.color.color_858585));
                    }
                }
                Logger.log("--------------------小说文档---类型:" + type + "--isReadOnly：" + book.isReadOnly() + "-----mFreePage:" + book.mFreePage + "-----mBook.mBdefXreaderPageCount:" + book.mBdefXreaderPageCount);
            }
        }
        // 刷新拦截卡
        if (shouldShowInterceptCard(book)) {
            // Runs after the limit card decision because shouldShowInterceptCard reads
            // trialCardLayout's visibility, which showLimitCard may just have changed.
            updateInterceptView(showLimitOtherView);
        }
    }

    /**
     * 更新拦截卡片
     */
    private void updateInterceptView(boolean isShowDialog) {
        // Nothing happens, not even event 171, without intercept info or when intercepted is 0.
        // showConf types 1 and 3 hide the limit card and unread row and clear the session flag.
        // Otherwise the intercept row shows only when the host is an INextDataLoadingListener, the
        // document's page count reaches its buy page count and canShowTrialCard allows it; failing
        // that, the limit card is hidden.
        if (vipCardInfo == null || vipCardInfo.mDocInterceptInfo == null || vipCardInfo.mDocInterceptInfo.intercepted == 0) {
            return;
        }
        DocInterceptEntity.DataBean mDocInterceptInfo = vipCardInfo.mDocInterceptInfo;
        if (mDocInterceptInfo.showConf != null && (mDocInterceptInfo.showConf.type == 1 || mDocInterceptInfo.showConf.type == 3)) {
            hideLimitCard();
            ReaderSession.getInstance().setLimitTipShowing(false);
            if (unreadPageLayout.getVisibility() == VISIBLE) {
                unreadPageLayout.setVisibility(GONE);
            }
        } else {
            if (book != null) {
                Logger.log("---666---docNum：" + ReaderSession.getInstance().getDocPageNum() + "---realNum：" + book.mRealPageNum + "---rtcsCount：" + book.mRtcsPageCount + "---mPageNum：" + book.mPageNum);
                // Example: with a buy page count of 10, a 10-page or 30-page document passes this
                // check and a 9-page one does not.
                if (getContext() != null && getContext() instanceof INextDataLoadingListener
                        && book.mBdefXreaderPageCount >= ((INextDataLoadingListener) getContext()).getBuyPageCount() && canShowTrialCard()) {
                    INextDataLoadingListener windowHandler = (INextDataLoadingListener) getContext();

                    noVipExpendLayout.setVisibility(VISIBLE);

                    if (vipCardInfo != null && vipCardInfo.mDocInterceptInfo != null && vipCardInfo.mDocInterceptInfo.showConf != null) {
                        // The URL is stored in shared config, where onInterceptButtonClick reads
                        // it later; each intercept shown here replaces the previous one.
                        WKConfig.getInstance().mInterceptUrl = vipCardInfo.mDocInterceptInfo.showConf.url;
                        // A privilege message takes over the row text. Style 1 recolours it and
                        // hides the left image; styles 2 and 3 replace the row with the style-2
                        // layout, which gets its own click handler, and style 3 also changes its
                        // background. Any other style keeps the default row. Act 7475 is sent for
                        // every privilege message whatever the style.
                        if (vipCardInfo.mDocInterceptInfo.mPrivilegeInfo != null && !TextUtils.isEmpty(vipCardInfo.mDocInterceptInfo.mPrivilegeInfo.mPrivilegeMsg)) {
                            noVipExpendText.setVisibility(VISIBLE);
                            noVipExpendText.setText(vipCardInfo.mDocInterceptInfo.mPrivilegeInfo.mPrivilegeMsg);
                            final String style = vipCardInfo.mDocInterceptInfo.mPrivilegeInfo.mTsStyle;
                            if ("1".equals(style)) {
                                noVipExpendText.setVisibility(VISIBLE);
                                noVipExpendText.setTextColor(getResources().getColor(R.color.select_point_color_white));
                                noVipExpendImage.setVisibility(View.GONE);
                                Drawable drawable = getResources().getDrawable(R.drawable.reader_no_vip_expend_right_up);
                                noVipExpendText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                unreadPageText.setTextColor(getResources().getColor(R.color.select_point_color_white));
                                unreadPageLeftLine.setBackgroundResource(R.drawable.shape_dot_line_gray);
                                unreadPageRightLine.setBackgroundResource(R.drawable.shape_dot_line_gray);
                            } else if ("2".equals(style)) {
                                noVipExpendStyle2Layout.setVisibility(VISIBLE);
                                noVipExpendLayout.setVisibility(GONE);
                                hideLimitCard();
                                unreadPageLeftLine.setBackgroundResource(R.drawable.shape_dot_line_gray);
                                unreadPageRightLine.setBackgroundResource(R.drawable.shape_dot_line_gray);
                                noVipExpendStyle2Layout.setOnClickListener(v -> onTsStyle2Click(style, v));
                            } else if ("3".equals(style)) {
                                noVipExpendStyle2Layout.setVisibility(VISIBLE);
                                noVipExpendStyle2Layout.setBackgroundResource(R.drawable.no_vip_expend_ll_style3_bg);
                                noVipExpendLayout.setVisibility(GONE);
                                hideLimitCard();
                                unreadPageLeftLine.setBackgroundResource(R.drawable.shape_dot_line_gray);
                                unreadPageRightLine.setBackgroundResource(R.drawable.shape_dot_line_gray);
                                noVipExpendStyle2Layout.setOnClickListener(v -> onTsStyle3Click(style, v));
                            }
                            {
                                BdStatisticsService.getInstance().addAct("7475",
                                        "act_id", "7475",
                                        "type", vipCardInfo.mDocInterceptInfo.mPrivilegeInfo.mPrivilegeMsg,
                                        "doc_id", book == null ? "" : book.mWkId,
                                        "landscape", DensityUtils2.isLandscape(getContext()),
                                        "tsStyle", style);
                            }
                        } else if (book.mBdefXreaderPageCount == windowHandler.getBuyPageCount() && TextUtils.isEmpty(vipCardInfo.mDocInterceptInfo.showConf.text)) {
                            // When the page count equals the buy page count exactly and showConf
                            // has no text, the row stays hidden; the first such case per instance
                            // sends event 197 and the intercept exposure report.
                            hideLimitCard();
                            if (!readLimitShown) {
                                readLimitShown = true;
                                EventDispatcher.getInstance().sendEvent(new Event(197, null));
                                reportInterceptShown();
                            }
                        } else {
                            // Otherwise the row shows showConf.text; updateFooterIntercept may
                            // then swap the row for the footer view, and act 7340 records the
                            // text.
                            noVipExpendText.setText(vipCardInfo.mDocInterceptInfo.showConf.text);
                            updateFooterIntercept(noVipExpendLayout);
                            {
                                BdStatisticsService.getInstance().addAct("7340",
                                        "act_id", "7340",
                                        "type", vipCardInfo.mDocInterceptInfo.showConf.text,
                                        "doc_id", book == null ? "" : book.mWkId,
                                        "landscape", DensityUtils2.isLandscape(getContext()));
                            }
                            if (!WKConfig.getInstance().isDefaultTheme()) {
                                if (TextUtils.equals("开通VIP获取全文", vipCardInfo.mDocInterceptInfo.showConf.text)) {
                                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.reader_no_vip_expend_right_sf);
                                    noVipExpendText.setTextColor(getContext().getResources().getColor(R.color.color_6b3c19sf));
                                    noVipExpendText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                }
                            }
                        }
                        Logger.log("--阅读特权-VipCardView-showConf.text：" + vipCardInfo.mDocInterceptInfo.showConf.text);
                        // Icon handling runs after every branch above. On a non-default theme the
                        // two open-VIP texts get the local 14 dp left icon; otherwise a non-empty
                        // showConf.icon is loaded asynchronously through a CoverImageCallback for
                        // this view, and with no icon the image is hidden.
                        if (!WKConfig.getInstance().isDefaultTheme()) {
                            if (TextUtils.equals("开通VIP获取全文", vipCardInfo.mDocInterceptInfo.showConf.text) || TextUtils.equals("开通VIP阅读全文", vipCardInfo.mDocInterceptInfo.showConf.text)) {
                                if (noVipExpendImage != null) {
                                    noVipExpendImage.setImageResource(R.drawable.reader_no_vip_expend_left_sf);
                                    ViewGroup.LayoutParams layoutParams = noVipExpendImage.getLayoutParams();
                                    layoutParams.height = layoutParams.width = DensityUtils2.dp2px(14);
                                    noVipExpendImage.setLayoutParams(layoutParams);
                                    noVipExpendImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                }
                            } else if (!TextUtils.isEmpty(vipCardInfo.mDocInterceptInfo.showConf.icon)) {
                                ImageLoader.getInstance().loadBitmap(vipCardInfo.mDocInterceptInfo.showConf.icon, new CoverImageCallback(this));
                            } else {
                                if (noVipExpendImage != null) {
                                    noVipExpendImage.setVisibility(GONE);
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(vipCardInfo.mDocInterceptInfo.showConf.icon)) {
                                ImageLoader.getInstance().loadBitmap(vipCardInfo.mDocInterceptInfo.showConf.icon, new CoverImageCallback(this));
                            } else {
                                if (noVipExpendImage != null) {
                                    noVipExpendImage.setVisibility(GONE);
                                }
                            }
                        }
                    }

                    // reportInterceptShown is guarded, so repeated binds report the shown
                    // intercept once per instance.
                    reportInterceptShown();

                } else {
                    hideLimitCard();
                }
            }
        }
        // Event 171 carries the intercept info after every pass that got past the first check,
        // including the showConf type 1 and 3 path and the cases where the row stays hidden.
        EventDispatcher.getInstance().sendEvent(new Event(171, vipCardInfo.mDocInterceptInfo));
    }

    /**
     * Counts of 10 or less are raised by 40 before formatting: 3 becomes 43 and 10 becomes 50,
     * while 11 stays 11. Input that does not parse as an int, including null, is returned
     * unchanged after the stack trace is printed.
     */
    private String formatViewCount(String viewCount) {
        try {
            int viewInt = Integer.parseInt(viewCount);
            int realViewCount = viewInt <= 10 ? viewInt + 40 : viewInt;
            viewCount = NumberFormatUtils.formatCount(realViewCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewCount;
    }

    private void reportInterceptExposure() {
        if (vipCardInfo != null) {
            // The actual page count is capped by mPageNum: 12 read pages in an 8-page document
            // give 8; without a book it is 0.
            int actualPage = book != null ? Math.min(vipCardInfo.mHasReadPageCount, book.mPageNum) : 0;
            String docId = book != null ? book.mWkId : "";
            // The reader action report and act 6888 are sent on every call, with no once-only
            // guard, unlike reportInterceptShown.
            ReaderActionReportManager.getInstance().recordAction(docId, "2", null);
            {
                BdStatisticsService.getInstance().addAct("6888", "act_id", "6888",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "doc_id", book == null ? "" : book.mWkId,
                        "actual_intercept_num", actualPage,
                        "intercept_num", vipCardInfo.mInterceptNumForServer,
                        "isXreader", book == null ? "" : book.mbXReader ? "1" : "0",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "freePage", book == null ? "" : book.mFreePage,
                        "page_num", book == null ? "" : book.mBdefXreaderPageCount,
                        "searchID", ReaderState.getString("searchID"),
                        "landscape", DensityUtils2.isLandscape(getContext()));
            }
        }
    }

    private void reportInterceptShown() {
        // Sends act 6887 at most once per instance. The flag is set only when vipCardInfo exists,
        // so a call before any card data leaves the report available for later.
        if (!interceptStatReported && vipCardInfo != null) {
            interceptStatReported = true;

            int actualPage = 0;
            String isIntercept = "1";
            if (book != null) {
                // Here the cap is mBdefXreaderPageCount, and isIntercept becomes 0 only on an
                // exact match: 20 read of 20 gives actual 20 and 0, 5 of 20 gives 5 and 1, and
                // without a book the values stay 0 and 1.
                actualPage = Math.min(vipCardInfo.mHasReadPageCount, book.mBdefXreaderPageCount);
                if (vipCardInfo.mHasReadPageCount == book.mBdefXreaderPageCount) {
                    isIntercept = "0";
                }
            }
            {
                BdStatisticsService.getInstance().addAct("6887", "act_id", "6887",
                        "doc_id", book == null ? "" : book.mWkId,
                        "actual_intercept_num", actualPage,
                        "intercept_num", vipCardInfo.mInterceptNumForServer,
                        "isXreader", book == null ? "" : book.mbXReader ? "1" : "0",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "freePage", book == null ? "" : book.mFreePage,
                        "page_num", book == null ? "" : book.mBdefXreaderPageCount,
                        "isIntercept", isIntercept,
                        "landscape", DensityUtils2.isLandscape(getContext()));
            }
        }

    }

    /**
     * Shows the limit area and decides whether the trial card replaces it. It attaches the
     * intercept lambdas, makes this view visible, and also its parent when the parent is a
     * ViewGroup carrying a non-null tag. The V2 trial path needs V2 info, mIsExecuteTrialCardLogic
     * and canShowTrialCard; the older path needs only the flag and applies canShowTrialCard
     * inside.
     */
    private void showLimitCard() {
        Logger.log("--------------expandView111---新卡--显示限制卡片----");
        if (noVipExpendLayout != null) {
            noVipExpendLayout.setOnClickListener(v -> onLimitCardClick(v));
            unreadPageLayout.setOnClickListener(v -> onInterceptClick(v));
            setVisibility(VISIBLE);
            ViewParent viewParent = getParent();
            if (viewParent != null && viewParent instanceof ViewGroup && ((ViewGroup) getParent()).getTag() != null) {
                ((ViewGroup) viewParent).setVisibility(VISIBLE);
            }
            if (vipCardInfo != null && vipCardInfo.mRenewInfo != null && vipCardInfo.mRenewInfo.mTrialCardInfoV2 != null && vipCardInfo.mRenewInfo.mIsExecuteTrialCardLogic && canShowTrialCard()) {
                if (WKConfig.getInstance().isTrialCardEnabled()) {
                    if (vipCardInfo.mRenewInfo.isTrialCardDoc == 0) {
                        // With the feature enabled, a non-trial-card document and reads left today
                        // (leftRight above 0), the trial panel replaces the limit card, tile card
                        // and old card. Small flow shows the unclaimed image tagged showOnce until
                        // the preference turns false, then the claimed image, or tagged unLogin
                        // when logged out; login style uses its own image with no subtitle bottom
                        // margin; other modes show the plain unclaimed image, picked by
                        // mTrialCardStyle, when logged out and no image when logged in.
                        if (vipCardInfo.mRenewInfo.mTrialCardInfoV2.leftRight > 0) {
                            if (AccountManager.getInstance().getUserService().isLogin()) {
                                {
                                    if (WKConfig.getInstance().isTrialCardSmallFlow()) {
                                        if (PreferenceHelper.getInstance().getBoolean("key_trial_card_show_once_8230", true)) {
                                            trialCardImage.setImageResource(R.drawable.ic_trial_card_page_un_get_v8320);
                                            trialCardImage.setTag("showOnce");
                                            trialCardImage.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                                        } else {
                                            trialCardImage.setImageResource(R.drawable.ic_trial_card_page_get_v8320);
                                            trialCardImage.setPadding(paddingPx, 0, paddingPx, paddingPx);
                                        }
                                        trialCardImage.setVisibility(VISIBLE);
                                    } else if (WKConfig.getInstance().isTrialCardLoginStyle()) {
                                        trialCardImage.setVisibility(VISIBLE);
                                        trialCardImage.setImageResource(R.drawable.ic_trial_card_login_style);

                                        if (trialCardSubtitle != null) {
                                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) trialCardSubtitle.getLayoutParams();
                                            layoutParams.bottomMargin = 0;
                                            trialCardSubtitle.setLayoutParams(layoutParams);
                                        }
                                    } else {
                                        trialCardImage.setVisibility(GONE);
                                    }
                                }
                            } else {
                                {
                                    if (WKConfig.getInstance().isTrialCardSmallFlow()) {
                                        trialCardImage.setVisibility(VISIBLE);
                                        trialCardImage.setImageResource(R.drawable.ic_trial_card_page_un_get_v8320);
                                        trialCardImage.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                                        trialCardImage.setTag("unLogin");
                                    } else if (WKConfig.getInstance().isTrialCardLoginStyle()) {
                                        trialCardImage.setVisibility(VISIBLE);
                                        trialCardImage.setImageResource(R.drawable.ic_trial_card_login_style);

                                        if (trialCardSubtitle != null) {
                                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) trialCardSubtitle.getLayoutParams();
                                            layoutParams.bottomMargin = 0;
                                            trialCardSubtitle.setLayoutParams(layoutParams);
                                        }
                                    } else {
                                        if (WKConfig.getInstance().mTrialCardStyle == 1) {
                                            trialCardImage.setImageResource(R.drawable.ic_trial_card_un_get_2);
                                        } else {
                                            trialCardImage.setImageResource(R.drawable.ic_trial_card_un_get);
                                        }
                                        trialCardImage.setVisibility(VISIBLE);
                                    }
                                }
                            }
                            trialCardLayout.setVisibility(VISIBLE);
                            vipCardRootLayout.setVisibility(GONE);
                            oldCardHelper.setVisibility(GONE);
                            hideLimitCard();

                            // The exposure act depends on the tag chosen above: 8425 for showOnce
                            // or unLogin and 8350 otherwise in small flow, 7067 outside it; only
                            // the first display per instance is reported.
                            if (!trialCardReported) {
                                trialCardReported = true;
                                if (WKConfig.getInstance().isTrialCardSmallFlow()) {
                                    if ("showOnce".equals(trialCardImage.getTag()) || "unLogin".equals(trialCardImage.getTag())) {
                                        BdStatisticsService.getInstance().addAct("8425", "act_id", "8425", "type", AccountManager.getInstance().getUserService().isLogin() ? "1" : "0", "trial_card_id", vipCardInfo.mRenewInfo.mTrialCardInfoV2.actId, "landscape", DensityUtils2.isLandscape(getContext()));
                                    } else {
                                        BdStatisticsService.getInstance().addAct("8350", "act_id", "8350",
                                                "type", !AccountManager.getInstance().getUserService().isLogin() ? "0" : "1",
                                                "trial_card_id", vipCardInfo.mRenewInfo.mTrialCardInfoV2.actId,
                                                "landscape", DensityUtils2.isLandscape(getContext()));
                                    }
                                } else {
                                    BdStatisticsService.getInstance().addAct("7067", "act_id", "7067",
                                            "type", AccountManager.getInstance().getUserService().isLogin() ? "1" : "0",
                                            "trial_card_id", vipCardInfo.mRenewInfo.mTrialCardInfoV2.actId,
                                            "landscape", DensityUtils2.isLandscape(getContext()));
                                }
                            }
                        } else {
                            // No reads left today means the limit row shows instead; with the
                            // feature disabled the limit row shows as well.
                            noVipExpendLayout.setVisibility(VISIBLE);
                        }
                    }
                }else{
                    noVipExpendLayout.setVisibility(VISIBLE);
                }

                //剩余文档是畅读卡文档时隐藏畅读卡（无论在不在畅读期）
                if (vipCardInfo.mRenewInfo.isTrialCardDoc==1){
                    // A trial-card document hides both the trial panel and the limit card whatever
                    // the other trial fields hold, then sends event 170 when the host's buy page
                    // count exceeds mPageNum, else 171, both with no data.
                    trialCardLayout.setVisibility(GONE);
                    hideLimitCard();
                    ReaderSession.getInstance().setLimitTipShowing(false);
                    if (getContext() != null && getContext() instanceof INextDataLoadingListener
                            && ((INextDataLoadingListener) getContext()).getBuyPageCount() > book.mPageNum) {
                        EventDispatcher.getInstance().sendEvent(new Event(170, null));
                    } else {
                        EventDispatcher.getInstance().sendEvent(new Event(171, null));
                    }
                }

                // Logged-in wording: the first line depends on small flow, and the subtitle states
                // today's and tomorrow's remaining reads. For leftRight 2 and nextLeftRight 3
                // outside small flow it reads 今日还可以免费读2篇，明天免费读3篇. mShowOpenVipTip is reset to
                // false here and set true only in the used-up case below.
                if (AccountManager.getInstance().getUserService().isLogin()) {
                    WKConfig.getInstance().mShowOpenVipTip = false;
                    {
                        if (WKConfig.getInstance().isTrialCardSmallFlow()) {
                            trialCardGetText.setText("已获得畅读卡，本篇免费阅读");
                        } else {
                            trialCardGetText.setText("使用畅读卡，继续阅读");
                        }
                    }
                    Drawable left = ContextCompat.getDrawable(getContext(), R.drawable.ic_reader_unlock);
                    Drawable right = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down);
                    trialCardGetText.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);

                    //未看完次数
                    String canRead;
                    if (vipCardInfo.mRenewInfo.mTrialCardInfoV2.nextLeftRight > 0) {
                        {
                            if (WKConfig.getInstance().isTrialCardSmallFlow()) {
                                // Small flow with no reads left today but some tomorrow keeps the
                                // trial panel up. The preference is keyed by actId and defaults to
                                // true: the first time, the line is hidden, the preference is
                                // written false and the layout tagged GONE; a later view instance,
                                // whose layout tag is still null, then shows 开通VIP阅读全文, which
                                // onCardClick turns into a pay-page tap.
                                if (vipCardInfo.mRenewInfo.mTrialCardInfoV2.leftRight ==0){
                                    trialCardImage.setImageResource(R.drawable.ic_trial_card_page_get_v8320);
                                    trialCardImage.setVisibility(View.VISIBLE);
                                    trialCardLayout.setVisibility(VISIBLE);
                                    vipCardRootLayout.setVisibility(GONE);
                                    oldCardHelper.setVisibility(GONE);
                                    hideLimitCard();
                                    if (!PreferenceHelper.getInstance().getBoolean("key_trial_card_show_once_tip_8230" + vipCardInfo.mRenewInfo.mTrialCardInfoV2.actId, true) && trialCardLayout.getTag() == null) {
                                        WKConfig.getInstance().mShowOpenVipTip = true;
                                        trialCardGetText.setVisibility(VISIBLE);

                                        trialCardGetText.setText("开通VIP阅读全文");
                                    } else {
                                        trialCardGetText.setText("已获得畅读卡，本篇免费阅读");
                                        PreferenceHelper.getInstance().putBoolean("key_trial_card_show_once_tip_8230" + vipCardInfo.mRenewInfo.mTrialCardInfoV2.actId, false);
                                        trialCardGetText.setVisibility(View.GONE);
                                        trialCardSubtitle.setPadding(0, paddingPx, 0, 0);
                                        trialCardLayout.setTag("GONE");
                                    }

                                    canRead = String.format("今日畅读次数已用完，明日再来还可免费阅读%s篇", vipCardInfo.mRenewInfo.mTrialCardInfoV2.nextLeftRight);
                                    Drawable leftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.reader_no_vip_expend_left);
                                    trialCardGetText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, right, null);

                                    BdStatisticsService.getInstance().addAct("8348", "act_id", "8348",
                                            "type", !AccountManager.getInstance().getUserService().isLogin() ? "0" : "1",
                                            "trial_card_id", vipCardInfo.mRenewInfo.mTrialCardInfoV2.actId,
                                            "landscape", DensityUtils2.isLandscape(getContext()));
                                }else{
                                    canRead = String.format("今日还剩余%s篇，明日再来还可免费阅读%s篇", vipCardInfo.mRenewInfo.mTrialCardInfoV2.leftRight, vipCardInfo.mRenewInfo.mTrialCardInfoV2.nextLeftRight);
                                }

                            } else {
                                canRead = String.format("今日还可以免费读%s篇，明天免费读%s篇",
                                        vipCardInfo.mRenewInfo.mTrialCardInfoV2.leftRight,
                                        vipCardInfo.mRenewInfo.mTrialCardInfoV2.nextLeftRight);
                            }
                        }
                    } else {
                        {
                            if (WKConfig.getInstance().isTrialCardSmallFlow()) {
                                canRead = String.format("今日畅读次数还剩余%s篇", vipCardInfo.mRenewInfo.mTrialCardInfoV2.leftRight);
                                trialCardGetText.setText("已获得畅读卡，本篇免费阅读");
                            } else {
                                canRead = String.format("今日还可以免费读%s篇", vipCardInfo.mRenewInfo.mTrialCardInfoV2.leftRight);
                            }
                        }
                    }
                    trialCardSubtitle.setText(canRead);

                    {
                        // For a showOnce small-flow card the line computed above is saved in the
                        // text view's tag and replaced with the claim prompt, with the subtitle
                        // hidden; onCardClick restores the saved text on the first tap.
                        if (WKConfig.getInstance().isTrialCardSmallFlow()) {
                            if (trialCardImage != null && "showOnce".equals(trialCardImage.getTag())) {
                                if (trialCardGetText.getText() != null) {
                                    trialCardGetText.setTag(trialCardGetText.getText().toString());
                                }
                                trialCardGetText.setText("付费内容，领取畅读卡继续阅读");
                                trialCardSubtitle.setVisibility(GONE);
                                Drawable leftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.reader_no_vip_expend_left);
                                trialCardGetText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, right, null);
                            }
                        }
                    }

                    // On non-default themes the open-VIP tip gets theme-specific icons and colour;
                    // it matches only while the line still holds that exact text.
                    if (!WKConfig.getInstance().isDefaultTheme()) {
                        if (WKConfig.getInstance().mShowOpenVipTip && "开通VIP阅读全文".equals(trialCardGetText.getText())) {
                            Drawable leftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.reader_no_vip_expend_left_sf);
                            Drawable rightDrawable = ContextCompat.getDrawable(getContext(), R.drawable.reader_no_vip_expend_right_sf);
                            trialCardGetText.setTextColor(getContext().getResources().getColor(R.color.color_6b3c19sf));
                            trialCardGetText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
                        }
                    }
                } else {
                    // Logged-out wording: small flow shows the claim prompt without a subtitle;
                    // otherwise login-style and plain modes differ only in the first line and
                    // share the same subtitle text.
                    Drawable unLogin_right = ContextCompat.getDrawable(getContext(), R.drawable.reader_no_vip_expend_right);
                    Drawable unLogin_left = ContextCompat.getDrawable(getContext(), R.drawable.reader_no_vip_expend_left);
                    trialCardGetText.setCompoundDrawablesWithIntrinsicBounds(unLogin_left, null, unLogin_right, null);

                    {
                        if (WKConfig.getInstance().isTrialCardSmallFlow()) {
                            trialCardGetText.setText("付费内容，领取畅读卡继续阅读");
                            trialCardSubtitle.setVisibility(GONE);
                        } else {
                            if (WKConfig.getInstance().isTrialCardLoginStyle()) {
                                trialCardGetText.setText("登录后，免费读全文");
                            } else {
                                trialCardGetText.setText("登录后，阅读全文");
                            }
                            trialCardSubtitle.setText("新用户福利，限时领取");

                        }
                    }
                }

            } else if (vipCardInfo != null && vipCardInfo.mRenewInfo != null && vipCardInfo.mRenewInfo.mIsExecuteTrialCardLogic) {
                // Older trial card data (mTrialCardInfo with a non-empty mTrialMin) shows the
                // legacy panel and returns early, so the read-lock text, footer update and
                // unread-page row below are skipped. Without it, a positive mTrialCardExpiredSec
                // hides the trial panel and limit card and sends event 170 with the intercept info
                // or 171 with none; otherwise the limit row shows and the intercept exposure is
                // reported.
                if (canShowTrialCard()) {
                    if (WKConfig.getInstance().isTrialCardEnabled()) {
                        if (vipCardInfo != null && vipCardInfo.mRenewInfo != null && vipCardInfo.mRenewInfo.mTrialCardInfo != null && !TextUtils.isEmpty(vipCardInfo.mRenewInfo.mTrialCardInfo.mTrialMin)) {
                            //显示畅读卡
                            trialCardImage.setImageResource(R.drawable.ic_trial_card);
                            if (AccountManager.getInstance().getUserService().isLogin()) {
                                Drawable right = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down);
                                Drawable left = ContextCompat.getDrawable(getContext(), R.drawable.ic_reader_unlock);
                                trialCardGetText.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);
                                trialCardGetText.setText("领取畅读卡，继续阅读");
                            } else {
                                Drawable right = ContextCompat.getDrawable(getContext(), R.drawable.reader_no_vip_expend_right);
                                Drawable left = ContextCompat.getDrawable(getContext(), R.drawable.reader_no_vip_expend_left);
                                trialCardGetText.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null);
                                trialCardGetText.setText("登录后，阅读全文");
                            }

                            trialCardLayout.setVisibility(VISIBLE);
                            vipCardRootLayout.setVisibility(GONE);
                            oldCardHelper.setVisibility(GONE);
                            hideLimitCard();

                            // Small flow reports 8425 or 8350 with an actId taken from V2 info
                            // when present, outside small flow 7067 without an id; only the first
                            // display per instance counts.
                            if (!trialCardReported) {
                                trialCardReported = true;
                                if (WKConfig.getInstance().isTrialCardSmallFlow()) {
                                    String trialCardId = vipCardInfo.mRenewInfo.mTrialCardInfoV2 != null && !TextUtils.isEmpty(vipCardInfo.mRenewInfo.mTrialCardInfoV2.actId) ? vipCardInfo.mRenewInfo.mTrialCardInfoV2.actId : "";
                                    if ("showOnce".equals(trialCardImage.getTag())) {
                                        BdStatisticsService.getInstance().addAct("8425", "act_id", "8425",
                                                "type", !AccountManager.getInstance().getUserService().isLogin() ? "0" : "1",
                                                "trial_card_id", vipCardInfo.mRenewInfo.mTrialCardInfoV2.actId,
                                                "landscape", DensityUtils2.isLandscape(getContext()));
                                    } else {
                                        BdStatisticsService.getInstance().addAct("8350", "act_id", "8350",
                                                "type", !AccountManager.getInstance().getUserService().isLogin() ? "0" : "1",
                                                "trial_card_id", trialCardId,
                                                "landscape", DensityUtils2.isLandscape(getContext()));
                                    }
                                } else {
                                    BdStatisticsService.getInstance().addAct("7067", "act_id", "7067",
                                            "type", !AccountManager.getInstance().getUserService().isLogin() ? "0" : "1",
                                            "landscape", DensityUtils2.isLandscape(getContext()));
                                }
                            }
                            return;
                        }
                    }

                    if (vipCardInfo != null && vipCardInfo.mRenewInfo != null && vipCardInfo.mRenewInfo.mTrialCardExpiredSec > 0) {
                        trialCardLayout.setVisibility(GONE);
                        hideLimitCard();
                        ReaderSession.getInstance().setLimitTipShowing(false);

                        if (getContext() != null && getContext() instanceof INextDataLoadingListener
                                && ((INextDataLoadingListener) getContext()).getBuyPageCount() > book.mPageNum) {
                            EventDispatcher.getInstance().sendEvent(new Event(170, vipCardInfo.mDocInterceptInfo));
                        } else {
                            EventDispatcher.getInstance().sendEvent(new Event(171, null));
                        }

                    } else {
                        noVipExpendLayout.setVisibility(VISIBLE);
                        reportInterceptShown();
                    }
                }
            }

            // A non-empty read-lock text replaces the limit row text, with the theme-specific
            // colour and icon for the exact open-VIP wording.
            if (vipCardInfo != null && vipCardInfo.mRenewInfo != null && !TextUtils.isEmpty(vipCardInfo.mRenewInfo.mReadLockText)) {
                noVipExpendText.setText(vipCardInfo.mRenewInfo.mReadLockText);
                if (!WKConfig.getInstance().isDefaultTheme()) {
                    if (TextUtils.equals("开通VIP阅读全文", vipCardInfo.mRenewInfo.mReadLockText)) {
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.reader_no_vip_expend_right_sf);
                        noVipExpendText.setTextColor(getContext().getResources().getColor(R.color.color_6b3c19sf));
                        noVipExpendText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                }
            }
            // Runs after the row's visibility is settled above, since updateFooterIntercept only
            // swaps a row that is currently visible.
            updateFooterIntercept(noVipExpendLayout);
            if (vipCardInfo != null && shouldShowInterceptCard(book)) {
                if (book != null) {
                    Logger.log("--------------expandView111---新卡--显示限制卡片----mHasReadPageCount" + vipCardInfo.mHasReadPageCount + "---mRealPageNum" + book.mRealPageNum + "--book.mPageNum:" + book.mPageNum + "-freepage:" + book.mFreePage + "--mBdefXreaderPageCount:" + book.mBdefXreaderPageCount);
                    // Unread pages are the page count minus pages read, left at 0 when more pages
                    // were read than counted; fewer than 3 hides the row. For 30 pages with 10
                    // read it shows 剩余20页未读.
                    int num = 0;
                    if (vipCardInfo.mHasReadPageCount <= book.mBdefXreaderPageCount) {
                        num = book.mBdefXreaderPageCount - vipCardInfo.mHasReadPageCount;
                    }

                    if (num < 3) {
                        unreadPageLayout.setVisibility(GONE);
                    } else {
                        // The row shows when the context is not an INextDataLoadingListener, when there is no
                        // trial page limit (0), or when fewer than 2 pages are free and the free
                        // pages are not the whole document.
                        if (getContext() == null || !(getContext() instanceof INextDataLoadingListener) || ((INextDataLoadingListener) getContext()).defaultLimitCount() == 0 ||
                                (book.mFreePage < 2 && book.mFreePage != book.mBdefXreaderPageCount)) {
                            unreadPageText.setText(String.format("剩余%s页未读", num));
                            unreadPageLayout.setVisibility(VISIBLE);
                            if (WKConfig.getInstance().isDefaultTheme()) {
                                unreadPageText.setTextColor(getContext().getResources().getColor(R.color.color_896416));
                            } else {
                                unreadPageText.setTextColor(getContext().getResources().getColor(R.color.color_6b3c19sf));
                            }
                        } else {
                            unreadPageLayout.setVisibility(GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts a claim with the bound document's id, or an empty id without a book, and the V2 act
     * id; the response is handled by a TrialCardCallback built with this view.
     */
    private void claimTrialCard(RederRenewInfo.RenewInfo.TrialCardInfo trialCardInfo) {
        ClaimTrialCardRequest request = new ClaimTrialCardRequest(book != null ? book.mWkId : "", trialCardInfo.actId);
        NetworkClient.getInstance().post(request.getUrl(), request.getParams(), new TrialCardCallback(this));
    }

    /**
     * Posts the generic trial card request, which takes no document or act id from this view; the
     * response goes to a ReceiveCardCallback built with this view.
     */
    private void getTrialCard() {
        GetTrialCardRequest request = new GetTrialCardRequest();
        NetworkClient.getInstance().post(request.getUrl(), request.getParams(), new ReceiveCardCallback(this));
    }

    /**
     * Builds a long custom toast from the app context with the user's avatar and a masked
     * nickname, placed 70 dp above the bottom. Any exception while building or showing it is
     * printed and dropped, so no toast appears.
     */
    private void showTrialCardToast() {
        try {
            Toast toast = new Toast(AccountManager.getInstance().getAppService().getAppContext());
            View view = LayoutInflater.from(AccountManager.getInstance().getAppService().getAppContext()).inflate(R.layout.toast_get_trial_card_success, null);
            CircleImageView icon = (CircleImageView) view.findViewById(R.id.iv_avatar);
            WKTextView desc = (WKTextView) view.findViewById(R.id.tv_description);

            ImageLoader.getInstance().displayAvatar(AccountManager.getInstance().getAppService().getAppContext(), WKConfig.getInstance().avatarUrl,
                    R.drawable.ic_default_head, icon);

            // Masking keeps the first and last characters of names longer than two, so abcde
            // becomes a**e; names of one or two characters keep only the first, so ab becomes a**;
            // an empty name leaves the prefix empty.
            String nickName = "";
            if (!TextUtils.isEmpty(WKConfig.getInstance().userName)) {
                int length = WKConfig.getInstance().userName.length();
                if (length > 2) {
                    nickName = WKConfig.getInstance().userName.charAt(0) + "**" + WKConfig.getInstance().userName.charAt(length - 1);
                } else {
                    nickName = WKConfig.getInstance().userName.charAt(0) + "**";
                }
            }
            String descStr = String.format("%s，恭喜您，已成功解锁全文！", nickName);
            desc.setText(descStr);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM, 0, DensityUtils2.dp2px(70));
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新（含显示/隐藏）页脚拦截框
     *
     * @param parentLayout 父窗口
     */
    private void updateFooterIntercept(ViewGroup parentLayout) {
        // Swaps the given row for the footer intercept view when the user is not VIP, the document
        // is read-limited, the row is currently visible and the footer view allows its button
        // style; otherwise the footer is hidden. Because a swap leaves the row GONE, calling this
        // again before the row is shown again hides the footer too, which is how hideLimitCard
        // keeps the two in step.
        if (footerInterceptView == null || parentLayout == null) {
            return;
        }
        if (!WKConfig.getInstance().isVip() && WKConfig.getInstance().isReadLimitDoc(book)
                && parentLayout.getVisibility() == View.VISIBLE
                && footerInterceptView.shouldShowReadInterceptButtonStyle()) {
            parentLayout.setVisibility(GONE);
            footerInterceptView.setVisibility(VISIBLE);
            // A fresh OpenVipClickListener bound to this view is attached on every swap.
            footerInterceptView.setOnClickButtonListener(new OpenVipClickListener(this));
        } else {
            footerInterceptView.setVisibility(GONE);
        }
    }

    public void setHideTag() {
        this.hideFlag = true;
    }

    /**
     * Opens the pay page from the host context with the given pay source and a fixed second label.
     */
    private void openVipPage(String vipPaySource) {
        {
            ServiceLocator.getInstance().getReaderService().openVipPayPage(hostContext, vipPaySource, "reader_vipcard_click");
        }
    }

    /**
     * Chooses the source from the reader service's current book rather than the bound field: RMB
     * documents map to reader_vipcard_sale, free ones to reader_vipcard_free, anything else,
     * including no current book, to reader_vipcard.
     */
    private String getVipPaySource() {
        {
            WenkuBook book = ServiceLocator.getInstance().getReaderService().getCurrentBook();
            if (book != null) {
                if (book.isRMBDoc()) {
                    return "reader_vipcard_sale";
                } else if (book.isFreeDoc()) {
                    return "reader_vipcard_free";
                }
            }
            return "reader_vipcard";
        }
    }

    /**
     * False in three cases: trial logic is on with a positive mTrialCardExpiredSec, trial logic is
     * on and the document is a trial-card document, or the trial panel is visible. Callers
     * therefore run it after showLimitCard has set trialCardLayout's visibility.
     */
    private boolean shouldShowInterceptCard(WenkuBook book) {
        return (vipCardInfo == null || vipCardInfo.mRenewInfo == null || !vipCardInfo.mRenewInfo.mIsExecuteTrialCardLogic || vipCardInfo.mRenewInfo.mTrialCardExpiredSec <= 0) && (vipCardInfo == null || vipCardInfo.mRenewInfo == null || !vipCardInfo.mRenewInfo.mIsExecuteTrialCardLogic || vipCardInfo.mRenewInfo.isTrialCardDoc != 1) &&
                trialCardLayout.getVisibility() != VISIBLE;
    }

    /**
     * Hiding the row also runs updateFooterIntercept, which then sees the row GONE and hides the
     * footer view as well.
     */
    private void hideLimitCard() {
        if (noVipExpendLayout != null) {
            noVipExpendLayout.setVisibility(GONE);
            updateFooterIntercept(noVipExpendLayout);
        }
        Logger.log("--------------expandView111--新卡-------隐藏限制view");
    }

    /**
     * Used by both showLimitCard and updateInterceptView, so one host limit governs both the trial
     * card and the intercept row.
     */
    private boolean canShowTrialCard() {
        // A trial limit of 0 means no limit. Example: with limit 5, a read count of 5 allows the
        // card and 6 does not. A host that is not an INextDataLoadingListener never shows it.
        return hostContext != null && hostContext instanceof INextDataLoadingListener && (((INextDataLoadingListener) hostContext).defaultLimitCount() == 0 || ((INextDataLoadingListener) hostContext).getBuyPageCount() <= ((INextDataLoadingListener) hostContext).defaultLimitCount());
    }

    /**
     * A null layer is ignored and the previously stored layer kept.
     */
    public void setCouponBannerViewData(RederRenewInfo.ActLayerInfo actLayerInfo) {
        if (actLayerInfo == null) return;
        couponView.setCouponBannerData(actLayerInfo);
        this.couponActLayerInfo = actLayerInfo;
    }

    public void setCouponBannerViewVisibility(int visibility) {
        if (couponView == null) {
            return;
        }
        couponView.setVisibility(visibility);
    }

    /**
     * AI feature data goes to the older feature view and tool data below to the newer one;
     * bindCardData decides which of them is visible. Null data is ignored.
     */
    public void setRecommendAiFeaturesData(ReaderTorteTroToolEntity.DataBean aiFeaturesData) {
        if (aiFeaturesData != null) {
            recommendFeaturesView.setRecommendAiFeaturesData(aiFeaturesData);
        }
    }

    public void setRecommendToolData(ReaderToolEntity.DataBean data) {
        if (data != null) {
            recommendFeaturesViewNew.setRecommendToolData(data);
        }
    }

    // 供回调类访问私有成员
    public static void accessOpenVipPage(NewReaderVipCardView view, String vipPaySource) {
        view.openVipPage(vipPaySource);
    }

    public static void accessReportInterceptExposure(NewReaderVipCardView view) {
        view.reportInterceptExposure();
    }

    public static ImageView accessNoVipExpendImage(NewReaderVipCardView view) {
        return view.noVipExpendImage;
    }

    /**
     * showTrialCardToast has no other caller in this class.
     */
    public static void accessShowTrialCardToast(NewReaderVipCardView view) {
        view.showTrialCardToast();
    }
}
