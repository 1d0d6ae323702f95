/*
 * Builds and updates the reader header above a document: the title and stats or a doc-info view, a
 * VIP renew card, a one-day VIP gift tip, an activity banner, a member card and TTS buttons.
 * initViews inflates the layout once and chooses views by header style and member-selection
 * config. bindBook then fills them for a book and replays any renew data stored earlier by
 * setTopVipViewData. Clicks lead to VIP, renew, login or web pages and to statistics, and the
 * small listener classes reach fields through static accessors.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.bdlayout.ui.base.BDReaderNormalViewBase;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.menu.BDReaderFooterMenu;
import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformbusinesscomponent.model.DayVipTipEntity;
import com.baidu.chengpian.uniformbusinesscomponent.ui.ReaderHeaderViewSf;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.RederRenewInfo;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderHeaderActivityBanner;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderHeaderDocInfoView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderMemberSelectionView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import component.toolkit.utils.DateUtils;

import book.BookManager;
import app.config3.ApiConfig;
import controller.ReaderController;
import account.AccountManager;
import p3.ReaderHelper;
import ReaderServices.PreferenceHelper;
import services.ServiceLocator;
import state.ReaderState;

import java.text.SimpleDateFormat;

public class ReaderHeaderView extends BDReaderNormalViewBase {
    /**
     * Only BannerLoadCallback sets this, after a successful check. While it is true,
     * loadActivityBanner skips the request, so a false check is retried on the next bindBook.
     */
    public boolean bannerLoaded;
    /**
     * Value 0 sends renew clicks to the plain VIP page and hides the card for RMB documents. Any
     * other value opens the renew page.
     */
    public int bannerType;
    public TextView bookScoreText;
    public TextView buyVipButton;
    public View closeCardView;
    public View discountFrame;
    public TextView discountText;
    public View diamondIcon;
    public View giveVipCancel;
    public TextView giveVipConfirm;
    public TextView giveVipSubTitle;
    public TextView giveVipTitle;
    public ConstraintLayout giveVipLayout;
    public ReaderHeaderActivityBanner activityBanner;
    public ReaderHeaderDocInfoView docInfoView;
    public TextView headerTitle;
    public View headerLayout;
    public View headViewTop;
    public ReaderHeaderViewSf headViewSf;

    public ImageView highQualityIcon;
    public View holderFlagView;
    /**
     * True while the renew card shows the VIP-pay-document texts. Each pass through
     * setTopVipViewData that reaches the text choice sets it, and openVipPage and onRenewClick
     * read it to pick the page and an extra statistic.
     */
    public boolean isVipDocPay;

    public ReaderMemberSelectionView memberSelectionView;

    public TextView pageNumText;
    public ReaderHelper readerHelper;

    public TextView readCountText;
    public View titleDescLayout;
    public ImageView ttsSpeakButton;
    public TextView tlDocTipsText;
    /**
     * Last renew data passed to setTopVipViewData, kept so bindBook can rebuild the card for a new
     * book.
     */
    public RederRenewInfo.RenewInfo renewInfo;
    /**
     * Book from the latest bindBook. It is null before the first bind, which makes
     * setTopVipViewData return early and updateTtsVisibility hide both TTS buttons.
     */
    public WenkuBook book;
    public View topCardView;
    public View topVipLayout;
    public TextView vipPriceText;
    public TextView vipTitleText;

    /**
     * Both VIP status and the header-card switch must be on. When true, the doc-info view and the
     * member card replace the plain title and description.
     */
    private boolean isMemberSelectionEnabled() {
        return WKConfig.getInstance().isVip() && WKConfig.getInstance().isHeaderCardEnabled();
    }

    /**
     * Shows the TTS buttons only when a bound book has an extension, TTS is enabled, restricted
     * mode is off and the extension is a doc or txt type. Every other case hides the header button
     * and the doc-info button together.
     */
    private void updateTtsVisibility() {
        if (this.book != null && !TextUtils.isEmpty(this.book.mExtName) && WKConfig.getInstance().isTtsEnabled() && !WKConfig.getInstance().restrictedMode) {
            if (FileIconUtils.isDocExt(this.book.mExtName) || FileIconUtils.isTxtExt(this.book.mExtName)) {
                // The statistic fires only on the hidden-to-shown change, so binding again while
                // the button is visible does not report twice.
                if (this.ttsSpeakButton.getVisibility() == View.GONE) {
                    this.ttsSpeakButton.setVisibility(View.VISIBLE);
                    BdStatisticsService.getInstance().addAct("7616", "act_id", "7616", "isVip", WKConfig.getInstance().isVip() ? "1" : "0");
                }
                this.docInfoView.setDocTTSSpeakBtnVisibility(View.VISIBLE);
                return;
            }
            this.ttsSpeakButton.setVisibility(View.GONE);
            this.docInfoView.setDocTTSSpeakBtnVisibility(View.GONE);
            return;
        }
        this.ttsSpeakButton.setVisibility(View.GONE);
        this.docInfoView.setDocTTSSpeakBtnVisibility(View.GONE);
    }

    /**
     * Fills the renew card from one text set, and each empty field hides its view. The card as a
     * whole is shown if the button, discount, title or price text is present; for example, a set
     * with only text2 shows just the price.
     */
    private void bindVipTexts(RederRenewInfo.RenewInfo.TxtInfo texts) {
        boolean visible = false;
        if (!TextUtils.isEmpty(texts.btnText)) {
            this.buyVipButton.setText(texts.btnText);
            visible = true;
        } else {
            this.buyVipButton.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(texts.text0)) {
            this.discountFrame.setVisibility(View.GONE);
        } else {
            this.discountFrame.setVisibility(View.VISIBLE);
            this.discountText.setText(texts.text0);
            visible = true;
        }
        if (TextUtils.isEmpty(texts.text1)) {
            this.vipTitleText.setVisibility(View.GONE);
        } else {
            // Html.fromHtml turns tags in text1 into styling instead of literal text.
            this.vipTitleText.setText(Html.fromHtml(texts.text1));
            visible = true;
        }
        if (TextUtils.isEmpty(texts.text2)) {
            this.vipPriceText.setVisibility(View.GONE);
        } else {
            this.vipPriceText.setText(texts.text2);
            this.vipPriceText.setVisibility(View.VISIBLE);
            visible = true;
        }
        if (!visible) {
            this.topVipLayout.setVisibility(View.GONE);
        } else {
            this.topVipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a renew-card statistic with a book type code: 2 for an RMB document (checked first), 1
     * for pay type "1" or "2" or a pro document, and 0 otherwise. Nothing is sent while no book is
     * bound.
     */
    private void reportRenewStat(String statId, int renewType) {
        if (this.book != null) {
            int bookType = 0;
            if (this.book.isRMBDoc()) {
                bookType = 2;
            } else if ("1".equals(this.book.mDocPayType) || "2".equals(this.book.mDocPayType) || this.book.isProDoc()) {
                bookType = 1;
            }
            BdStatisticsService.getInstance().addAct(statId, "act_id", statId, "type", bookType, "islogin", AccountManager.getInstance().getLoginService().isLogin(), "renewType", renewType, "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        }
    }

    // Formats large counts with the 万 / 亿 units
    @SuppressLint({"DefaultLocale"})
    private String formatCount(int num) {
        // Values below 10000, negatives included, stay plain. From 10000 up to 99999999 the value
        // is divided by 10000 with one decimal: 12345 gives 1.2345, then "1.2" plus the unit. From
        // 100000000 it is divided by 1e8. The format uses the default locale, so the decimal
        // separator can differ, and any exception keeps the plain string.
        String countText = String.valueOf(num);
        try {
            if (num < 10000) {
                countText = num + "";
            } else if (num >= 10000 && num < 100000000) {
                // Float rounding can carry over: 99999999 becomes 1.0E8 as a float and gives
                // "10000.0" with the smaller unit.
                countText = String.format("%.1f", Float.valueOf(num / 10000.0f)) + "万";
            } else {
                countText = String.format("%.1f", Float.valueOf(num / 1.0E8f)) + "亿";
            }
        } catch (Exception e) {
        }
        return countText;
    }

    /**
     * Picks the page for a renew-card click. It opens the VIP-pay-document web page for the book
     * when isVipDocPay is set, the plain VIP page when bannerType is 0, and otherwise the renew
     * page. The renew page's source label ends in the renew type, or in -1 when no renew data is
     * stored.
     */
    private void openVipPage() {
        if (this.isVipDocPay) {
            // The document id comes from book.mWkId, so a bound book is needed here.
            String url = ApiConfig.ApiEndpoints.baseUrl + "h5-business/browse/vipdocpay?vipPaySource=govipdocpay1&docID=" + this.book.mWkId;
            Logger.log("---------------------------fromType=115---阅读页-顶部-跳转专属文档收银台");
            ServiceLocator.getInstance().getWebService().openWebPage(getContext(), "橙篇VIP", url, 115, 2);
            return;
        }
        int renewType = -1;
        if (this.bannerType == 0) {
            ServiceLocator.getInstance().getVipService().openVipPage(getContext(), "ydy_position_top", "ydy_position_top_click");
            return;
        }
        if (this.renewInfo != null) {
            renewType = this.renewInfo.renewType;
        }
        ServiceLocator.getInstance().getVipService().openRenewPage(getContext(), "顶部banner" + renewType);
    }

    public ReaderHeaderView(Context context) {
        super(context);
        initViews();
    }

    public ReaderHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ReaderHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs once from every constructor. It inflates the header into this view and looks up the
     * child views, then sets visibility by config. The non-top style pads the header by the
     * header-height dimen and shows the Sf header. The top style shows the grey top header and,
     * only if the controller flag asks for it, the top card.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_bdreader_header, this);
        this.headerLayout = findViewById(R.id.bdreader_header_layout);
        this.headViewTop = findViewById(R.id.bdreader_headview_top);
        this.headViewSf = (ReaderHeaderViewSf) findViewById(R.id.bdreader_headview_top_sf);
        setMinimumHeight(1);
        if (!WKConfig.getInstance().isTopHeaderStyle()) {
            int headerHeight = (int) getResources().getDimension(R.dimen.bdreader_header_view_height);
            this.headerLayout.setPadding(0, headerHeight, 0, 0);
            this.headerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            this.headViewSf.setVisibility(View.VISIBLE);
            this.headViewTop.setVisibility(View.GONE);
        } else {
            this.headViewSf.setVisibility(View.GONE);
            this.headViewTop.setVisibility(View.VISIBLE);
            this.headViewTop.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
        this.giveVipLayout = (ConstraintLayout) findViewById(R.id.cl_give_vip);
        this.giveVipTitle = (TextView) this.giveVipLayout.findViewById(R.id.tv_title);
        this.giveVipSubTitle = (TextView) this.giveVipLayout.findViewById(R.id.tv_sub_title);
        this.giveVipConfirm = (TextView) this.giveVipLayout.findViewById(R.id.bt_confirm);
        this.giveVipCancel = this.giveVipLayout.findViewById(R.id.v_cancel);
        this.headerTitle = (TextView) findViewById(R.id.header_title);
        this.readCountText = (TextView) findViewById(R.id.read_count);
        this.bookScoreText = (TextView) findViewById(R.id.book_score);
        this.pageNumText = (TextView) findViewById(R.id.page_num);
        this.titleDescLayout = findViewById(R.id.ll_title_desc);
        this.closeCardView = findViewById(R.id.reader_top_card_close);
        this.highQualityIcon = (ImageView) findViewById(R.id.high_quality);
        this.discountFrame = findViewById(R.id.fl_ff);
        this.discountText = (TextView) findViewById(R.id.tv_vip_yh);
        this.diamondIcon = findViewById(R.id.iv_diamond);
        this.vipTitleText = (TextView) findViewById(R.id.tv_vip_title);
        this.vipPriceText = (TextView) findViewById(R.id.tv_vip_price);
        this.buyVipButton = (TextView) findViewById(R.id.tv_buy_vip);
        this.topVipLayout = findViewById(R.id.rl_top_vip);
        this.tlDocTipsText = (TextView) findViewById(R.id.tv_tldoc_tips);
        this.topCardView = findViewById(R.id.bdreader_header_card_top);
        this.holderFlagView = findViewById(R.id.holder_flag);
        this.ttsSpeakButton = (ImageView) findViewById(R.id.header_tts_speak_btn);
        // This must come after the lookup of ttsSpeakButton, since it installs the listener on
        // that field.
        setupTtsSpeakButton();
        this.docInfoView = (ReaderHeaderDocInfoView) findViewById(R.id.v_doc_info);
        memberSelectionView = (ReaderMemberSelectionView) findViewById(R.id.v_member_selection);
        this.activityBanner = (ReaderHeaderActivityBanner) findViewById(R.id.v_activity_banner);
        this.closeCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReaderHeaderView.this.onTopVipCardClose(view);
            }
        });
        this.readerHelper = new ReaderHelper();
        if (WKConfig.getInstance().isTopHeaderStyle()) {
            if (ReaderController.getInstance().showTopCard) {
                this.topCardView.setVisibility(View.VISIBLE);
            } else {
                this.topCardView.setVisibility(View.GONE);
            }
        } else {
            this.topCardView.setVisibility(View.GONE);
        }
        // Member mode swaps the plain title and description for the doc-info view and routes its
        // TTS clicks to the header's event. These visibilities are set only here: bindBook
        // re-checks the config to choose which views to fill but does not toggle them.
        if (isMemberSelectionEnabled()) {
            this.memberSelectionView.setVisibility(View.VISIBLE);
            this.docInfoView.setVisibility(View.VISIBLE);
            this.docInfoView.setOnTTSSpeakClickListener(new ReaderHeaderView$TtsSpeakListener(this));
            this.headerTitle.setVisibility(View.GONE);
            this.titleDescLayout.setVisibility(View.GONE);
        } else {
            this.docInfoView.setVisibility(View.GONE);
            this.memberSelectionView.setVisibility(View.GONE);
            this.headerTitle.setVisibility(View.VISIBLE);
            this.titleDescLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the current book from BookManager, not the bound book field. A missing book or missing
     * ext info counts as download allowed.
     */
    private boolean isDownloadDisabled() {
        WenkuBook curBook = BookManager.getInstance().getCurrentBook();
        if (curBook != null && curBook.mExtInfo != null && "1".equals(curBook.mExtInfo.disableDownload)) {
            return true;
        }
        return false;
    }

    /**
     * Confirm on the day-VIP tip: it hides the tip, opens the VIP page with the tip's source label
     * and reports the tip's price and day count.
     */
    private void onDayVipTipClick(@NonNull DayVipTipEntity.Data dayTipData, View v) {
        this.giveVipLayout.setVisibility(View.GONE);
        ServiceLocator.getInstance().getVipService().openVipPage(getContext(), "reader_day_vip_tip", "reader_day_vip_tip");
        BdStatisticsService.getInstance().addAct("8543", "act_id", "8543", "price", dayTipData.price, "vipDays", dayTipData.vipDays, "vipPaySource", "reader_day_vip_tip");
    }

    /**
     * Cancel stores today's date as a yyyy-MM-dd string in the device's default time zone under
     * its own preference key, then hides the tip and reports it.
     */
    private void onDayVipTipDismiss(@NonNull DayVipTipEntity.Data dayTipData, View view) {
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext()).putString("key_read_close_day_vip_date", mDateFormat.format(Long.valueOf(System.currentTimeMillis())));
        this.giveVipLayout.setVisibility(View.GONE);
        BdStatisticsService.getInstance().addAct("8542", "act_id", "8542", "price", dayTipData.price, "vipDays", dayTipData.vipDays);
    }

    /**
     * Stores the close time in milliseconds under the key that setTopVipViewData reads for its
     * 7-day check.
     */
    private void onTopVipCardClose(View view) {
        PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext()).putLong("READ_CLOSE_TOP_VIP_CARD", System.currentTimeMillis());
        this.topVipLayout.setVisibility(View.GONE);
    }

    /**
     * Fast repeat clicks are dropped. The click statistic is sent before the login check, so a
     * logged-out click still counts. Logged-out users go to the login router, which needs the
     * context cast to Activity, so this view must live in an Activity; logged-in users go through
     * openVipPage.
     */
    private void onRenewClick(RederRenewInfo.RenewInfo renewInfo, View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (this.isVipDocPay) {
            BdStatisticsService.getInstance().addAct("6939", "act_id", "6939", "type", "1", "isLogin", AccountManager.getInstance().getLoginService().isLogin() ? 1 : 0);
        }
        reportRenewStat("6746", renewInfo.renewType);
        if (!AccountManager.getInstance().getLoginService().isLogin()) {
            ServiceLocator.getInstance().getLoginRouter().startLogin((Activity) getContext(), 84);
        } else {
            openVipPage();
        }
    }

    private void setupTtsSpeakButton() {
        this.ttsSpeakButton.setOnClickListener(new ReaderHeaderView$TtsButtonListener(this));
    }

    /**
     * Uses the global night-mode flag, not the isNightMode argument of bindBook.
     */
    private void updateTopVipBackground() {
        if (ReaderThemeConfig.isNightMode) {
            this.topVipLayout.setBackgroundResource(R.drawable.reader_top_vip_tips_bg_night);
        } else {
            this.topVipLayout.setBackgroundResource(R.drawable.reader_top_vip_tips_bg);
        }
    }

    /**
     * The banner is hidden when there is no book, for the book's owner, in restricted mode and for
     * a logged-out user. Otherwise a request goes out on each bind until one succeeds, and the
     * callback shows or hides the banner.
     */
    private void loadActivityBanner() {
        if (this.book == null || this.book.isOwner || WKConfig.getInstance().restrictedMode || !AccountManager.getInstance().getLoginService().isLogin()) {
            this.activityBanner.setVisibility(View.GONE);
        } else if (!this.bannerLoaded) {
            ServiceLocator.getInstance().getActivityService().checkActivityBanner(2, new ReaderHeaderView$BannerLoadCallback(this));
        }
    }

    /**
     * Shows the tip only when canShow is 1 and hides it otherwise. The click handlers capture this
     * call's data, so a new call replaces them. The exposure statistic is sent on every call that
     * shows the tip.
     */
    public void showDayVipTip(@NonNull DayVipTipEntity.Data dayTipData) {
        if (this.giveVipLayout != null) {
            if (dayTipData == null || dayTipData.canShow != 1) {
                this.giveVipLayout.setVisibility(View.GONE);
                return;
            }
            this.giveVipLayout.setVisibility(View.VISIBLE);
            SpannableString span = new SpannableString("送" + dayTipData.vipDays + "VIP超值会员");
            int color = Color.parseColor("#FF3D29");
            // Colors only the day count, starting after "送". A vipDays of length 2 colors indices
            // 1 and 2.
            span.setSpan(new ForegroundColorSpan(color), 1, dayTipData.vipDays.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.giveVipTitle.setText(span);
            this.giveVipSubTitle.setText(dayTipData.bannerTxt);
            this.giveVipConfirm.setOnClickListener(v -> onDayVipTipClick(dayTipData, v));
            this.giveVipCancel.setOnClickListener(v -> onDayVipTipDismiss(dayTipData, v));
            BdStatisticsService.getInstance().addAct("8541", "act_id", "8541", "price", dayTipData.price, "vipDays", dayTipData.vipDays);
        }
    }

    /**
     * Non-top style forwards all arguments to the Sf header; the rest of the method uses the
     * global night flag. The book is dereferenced unconditionally for the high-quality check, so
     * callers pass a non-null book. The book is stored before the renew card is replayed, because
     * that replay, the TTS update and the banner load all read the field.
     */
    public void bindBook(boolean isVerticalTypography, boolean isNightMode, WenkuBook wenkuBook) {
        if (!WKConfig.getInstance().isTopHeaderStyle()) {
            ReaderHeaderViewSf readerHeaderViewSf = this.headViewSf;
            if (readerHeaderViewSf != null) {
                readerHeaderViewSf.bindData(isVerticalTypography, isNightMode, wenkuBook);
            }
        }
        Logger.log("-----------绑定数据-------展示知识店铺");
        this.book = wenkuBook;
        // In member mode the doc-info view shows the book; an owner's book also hides its doc info
        // and the member card.
        if (isMemberSelectionEnabled()) {
            if (wenkuBook != null && wenkuBook.isOwner) {
                this.docInfoView.hidenDocInfoWhenFromMyUploadList();
                this.memberSelectionView.setVisibility(View.GONE);
            }
            this.docInfoView.bindData(wenkuBook);
        } else {
            // The leading spaces give the icon span a character to cover and keep a gap before the
            // title.
            SpannableString titleSpan = new SpannableString("  " + wenkuBook.mTitle);
            Drawable tagDrawable = FileIconUtils.getIconDrawable(wenkuBook.mExtName, getContext());
            if (ReaderThemeConfig.isNightMode) {
                // Night mode draws the icon at alpha 178 of 255, about 70 percent opacity.
                tagDrawable.setAlpha(178);
            } else {
                tagDrawable.setAlpha(255);
            }
            int iconSize = DensityUtils2.dp2px(15.0f);
            tagDrawable.setBounds(0, 0, iconSize, iconSize);
            // The icon replaces the first character.
            titleSpan.setSpan(new ImageSpan(tagDrawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            this.headerTitle.setText(titleSpan);
            // A title doc info swaps the read-count row for the tips text.
            if (wenkuBook.mTitleDocInfo != null) {
                this.titleDescLayout.setVisibility(View.GONE);
                this.tlDocTipsText.setVisibility(View.VISIBLE);
            } else {
                this.titleDescLayout.setVisibility(View.VISIBLE);
                this.tlDocTipsText.setVisibility(View.GONE);
            }
            String readCountStr = String.format(getContext().getString(R.string.bdreader_title_read_count), formatCount(wenkuBook.mViewCount));
            this.readCountText.setText(readCountStr);
            // A score of exactly 0 hides the score. Otherwise it shows Float's default text, so
            // 4.5 becomes "4.5" before the unit.
            if (wenkuBook.mScore != 0.0f) {
                this.bookScoreText.setVisibility(View.VISIBLE);
                this.bookScoreText.setText(String.format("%s分", Float.valueOf(wenkuBook.mScore)));
            } else {
                this.bookScoreText.setVisibility(View.GONE);
            }
            if (ReaderState.showPageNum) {
                this.pageNumText.setVisibility(View.VISIBLE);
                this.pageNumText.setText(String.format(getContext().getString(R.string.bdreader_title_page_num), Integer.valueOf(wenkuBook.mRealPageNum)));
            } else {
                this.pageNumText.setVisibility(View.GONE);
            }
            if (ReaderThemeConfig.isNightMode) {
                this.headerTitle.setTextColor(getContext().getResources().getColor(com.baidu.chengpian.adscomponent.R.color.ads_color_83868a));
            } else {
                this.headerTitle.setTextColor(getContext().getResources().getColor(com.baidu.chengpian.adscomponent.R.color.color_222222));
            }
            // Owners never see the description row, which overrides the choice above.
            if (wenkuBook.isOwner) {
                this.titleDescLayout.setVisibility(View.GONE);
            }
        }
        // The card is hidden first and shown again only if stored renew data passes the checks in
        // setTopVipViewData for this book.
        this.topVipLayout.setVisibility(View.GONE);
        if (this.renewInfo != null) {
            setTopVipViewData(this.renewInfo, this.bannerType);
        }
        updateTopVipBackground();
        // The high-quality mark needs both the book flag "1" and the config switch.
        if ("1".equals(wenkuBook.mHighQuality) && WKConfig.getInstance().isHighQualityEnabled()) {
            this.highQualityIcon.setVisibility(View.VISIBLE);
        } else {
            this.highQualityIcon.setVisibility(View.GONE);
        }
        updateTtsVisibility();
        loadActivityBanner();
    }

    /**
     * The card is hidden for the owner's book. It is shown only in member mode when the view
     * accepts the book and card, and hidden otherwise. On show it installs a listener holding this
     * card and gives the top card and holder flag the same 8 dp margins the activity banner uses.
     */
    public void bindMemberCard(@NonNull VipCardInfo cardInfo) {
        if (this.memberSelectionView == null) {
            return;
        }
        if (this.book != null && this.book.isOwner) {
            this.memberSelectionView.setVisibility(View.GONE);
        } else if (isMemberSelectionEnabled() && this.memberSelectionView.isValidData(this.book, cardInfo)) {
            this.memberSelectionView.setVisibility(View.VISIBLE);
            this.memberSelectionView.bindData(this.book, cardInfo);
            this.memberSelectionView.setOnClickListener(new ReaderHeaderView$MemberCardClickListener(this, cardInfo));
            int margin = DensityUtils2.dp2px(8.0f);
            ViewGroup.MarginLayoutParams topCardParams = (ViewGroup.MarginLayoutParams) this.topCardView.getLayoutParams();
            topCardParams.setMargins(margin, margin, margin, 0);
            ViewGroup.MarginLayoutParams holderFlagParams = (ViewGroup.MarginLayoutParams) this.holderFlagView.getLayoutParams();
            holderFlagParams.setMargins(margin, margin, margin, 0);
        } else {
            this.memberSelectionView.setVisibility(View.GONE);
        }
    }

    /**
     * The data is stored before any check, so a call made before a book is bound is replayed by
     * bindBook. The card stays hidden for non-online books, books the footer menu hides VIP
     * banners for, RMB documents with banner type 0, and paid, download-disabled or free books.
     */
    public void setTopVipViewData(RederRenewInfo.RenewInfo renewInfo, int bannerType) {
        this.renewInfo = renewInfo;
        this.bannerType = bannerType;
        if (renewInfo == null || renewInfo.texts == null || this.topVipLayout == null || this.book == null) {
            return;
        }
        if (!this.book.isPureOnlineBook() || BDReaderFooterMenu.shouldHideVipBanner(this.book)) {
            this.topVipLayout.setVisibility(View.GONE);
            return;
        }
        if (this.book.isRMBDoc() && bannerType == 0) {
            this.topVipLayout.setVisibility(View.GONE);
            return;
        }
        if (this.book.mHasPaid || isDownloadDisabled() || this.book.isFreeDoc()) {
            this.topVipLayout.setVisibility(View.GONE);
        } else {
            // Non-VIP users on a VIP-pay document see the VIP-pay text set when it exists;
            // everyone else sees the regular texts. isVipDocPay records this choice for later
            // clicks.
            if (this.book.isVipPayDocPattern() && !WKConfig.getInstance().isVip() && this.renewInfo.mVipPayDocInfo != null) {
                this.isVipDocPay = true;
                BdStatisticsService.getInstance().addAct("6938", "act_id", "6938", "type", "1");
                bindVipTexts(this.renewInfo.mVipPayDocInfo);
            } else {
                this.isVipDocPay = false;
                bindVipTexts(renewInfo.texts);
            }
            if (this.book != null) {
                // Sale documents show the discount and no diamond; other documents show the
                // diamond.
                if (this.book.isSaleDoc()) {
                    if (!TextUtils.isEmpty(renewInfo.texts.text0)) {
                        this.discountText.setVisibility(View.VISIBLE);
                    }
                    this.diamondIcon.setVisibility(View.GONE);
                } else {
                    this.discountText.setVisibility(View.GONE);
                    this.diamondIcon.setVisibility(View.VISIBLE);
                }
            }
            // Only renew type 1 has a close button and the 7-day hiding, and a card that was never
            // closed reads the default 0L. For example, a close 3 days ago gives 3, which is below
            // 7, so the card stays hidden. Other types keep the visibility that bindVipTexts set.
            if (renewInfo.renewType == 1) {
                this.closeCardView.setVisibility(View.VISIBLE);
                // The card stays hidden for 7 days after the user closed it
                long lastCloseTime = PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getAppContext()).getLong("READ_CLOSE_TOP_VIP_CARD", 0L);
                int betweenDays = DateUtils.getDayWithTimeBetween(System.currentTimeMillis(), lastCloseTime);
                if (betweenDays < 7) {
                    this.topVipLayout.setVisibility(View.GONE);
                } else {
                    this.topVipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                this.closeCardView.setVisibility(View.GONE);
            }
            this.topVipLayout.setOnClickListener(v -> onRenewClick(renewInfo, v));
        }
        // The exposure statistic follows the final visibility, so a hidden card, including one
        // closed within the last 7 days, is not reported.
        if (this.topVipLayout.getVisibility() == View.VISIBLE) {
            reportRenewStat("6745", renewInfo.renewType);
        }
    }

    /**
     * Updates both TTS buttons, but the doc-info button only while that view is visible.
     */
    public void setUpHeaderTTSSpeakBtn(boolean speaking) {
        if (this.ttsSpeakButton != null) {
            this.ttsSpeakButton.setImageResource(speaking ? R.drawable.reader_tts_speak_normal : R.drawable.reader_tts_speak_speaking);
        }
        if (this.docInfoView != null && this.docInfoView.getVisibility() == View.VISIBLE) {
            this.docInfoView.updateDocTTSSpeakBtn(speaking);
        }
    }

    /**
     * Only forwards to the Sf header's tip popup refresh.
     */
    public void refresh() {
        if (this.headViewSf != null) {
            this.headViewSf.refreshTipPopup();
        }
    }

    /**
     * Static accessors let the listener classes read this view's fields; setBannerLoaded returns
     * the value it stored.
     */
    public static WenkuBook getBook(ReaderHeaderView view) {
        return view.book;
    }

    public static ReaderMemberSelectionView getMemberSelectionView(ReaderHeaderView view) {
        return view.memberSelectionView;
    }

    public static boolean setBannerLoaded(ReaderHeaderView view, boolean loaded) {
        view.bannerLoaded = loaded;
        return loaded;
    }

    public static ReaderHeaderActivityBanner getActivityBanner(ReaderHeaderView view) {
        return view.activityBanner;
    }

    public static View getTopCardView(ReaderHeaderView view) {
        return view.topCardView;
    }

    public static View getHolderFlagView(ReaderHeaderView view) {
        return view.holderFlagView;
    }
}
