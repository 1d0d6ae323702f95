/*
 * Renders the cash-payment panel for a source document on top of SourceDocView. initViews finds
 * the header, countdown, buy-list and discount views, starts a ten-minute order countdown and asks
 * the presenter to load the buy list. setBuyList shows a non-empty list in a flipping switcher, or
 * the empty view otherwise. setDocInfo loads the cover, applies day or night colors and picks a
 * discount banner. When the countdown ends, ExpiredTimerListener switches the panel to an expired
 * state with a retry link; the retry link or a tagged view restarts the countdown and clears the
 * expired flag on the pay buttons. Detaching cancels the timer and stops the buy-list flipping.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocTradeLoopEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;
import adapter.BuyListAdapter2;
import image.ImageLoader;
import service.web.R;
import statusbar.StatusBarStyle;

public class SourceRmbPayDocView extends SourceDocView implements View.OnClickListener {

    public View statusBarView;
    public WkCountDownTimer countDownTimer;
    public View backButton;
    public TextView countdownLabel;
    public TextView countdownText;
    public TextView retryText;
    public ImageView coverImage;
    public View headerBackground;
    public View divider;
    public View emptyView;

    public View buyListContainer;
    public WKViewSwitcher buyListSwitcher;
    public View rootBackground;
    public View bottomContainer;
    public View discountPanel;
    public View newUserSalePanel;
    public WKTextView discountText;
    public View oneSalePanel;
    public View vipTagView;
    public TextView vipTitleText;
    public WKTextView reductionText;
    public WKTextView priceText;
    public WKTextView newUserPriceText;
    /**
     * Grows across setBuyList calls, since entries are appended and never cleared here; the
     * switcher's adapter is rebuilt over this whole list each time.
     */
    public List<SourceDocTradeLoopEntity.BuyListItem> buyList = new ArrayList<>();

    public SourceRmbPayDocView(Context context, WenkuBook wenkuBook, String type, SourceDocInfoEntity sourceDocInfoEntity, int FROM_SOURCE, String sourceId, boolean isShowTitle) {
        super(context, wenkuBook, type, sourceDocInfoEntity, FROM_SOURCE, sourceId, isShowTitle);
    }


    @Override
    public void setBuyList(List<SourceDocTradeLoopEntity.BuyListItem> bl) {
        // A null or empty list hides the flipping container and shows the empty view instead; the
        // container's visibility is only touched when the switcher was found in bindPayViews.
        if (bl != null && bl.size() > 0) {
            if (emptyView != null) {
                emptyView.setVisibility(GONE);
            }
            if (buyListSwitcher != null) {
                buyListContainer.setVisibility(VISIBLE);
                buyList.addAll(bl);
                // A new adapter is created on each call over the shared buyList, then flipping
                // starts and the exposure event is logged.
                buyListSwitcher.setAdapter(new BuyListAdapter2(getMContext(), buyList));
                buyListSwitcher.startFlipping();
                logEvent("6661");
            }
        } else {
            if (buyListSwitcher != null) {
                buyListContainer.setVisibility(GONE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.layout_doc_rmb_pay;
    }

    @Override
    public void initViews(Context context) {
        statusBarView = findViewById(R.id.wk_pay_top);
        backButton = findViewById(R.id.backbutton);
        countdownLabel = (TextView) findViewById(R.id.wenkuBookInfoBuyT);
        headerBackground = findViewById(R.id.normal_header_layout);
        countdownText = (TextView) findViewById(R.id.top_pay_time);
        retryText = (TextView) findViewById(R.id.regetorder);
        // The retry link is drawn underlined and anti-aliased by setting flags on its paint.
        retryText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        coverImage = (ImageView) findViewById(R.id.edit_imageView1);
        divider = findViewById(R.id.wk_book_pay_divider);
        emptyView = findViewById(R.id.buy_list_top_bg_root);
        retryText.getPaint().setAntiAlias(true);
        backButton.setOnClickListener(this);
        retryText.setOnClickListener(this);
        associateVip.setWKBPayShowPosition(false);


        bottomContainer = findViewById(R.id.default_pay_amout_ll);
        discountPanel = findViewById(R.id.discount_sale_container);
        newUserSalePanel = findViewById(R.id.vip_new_user_discount);
        discountText = (WKTextView) findViewById(R.id.discount_text);
        vipTagView = findViewById(R.id.discount_text_double);
        reductionText = (WKTextView) findViewById(R.id.exceed_text);
        priceText = (WKTextView) findViewById(R.id.exceedprice);
        newUserPriceText = (WKTextView) findViewById(R.id.exceedprice_double);
        oneSalePanel = findViewById(R.id.one_sale_container);
        vipTitleText = (TextView) findViewById(R.id.vip_dis_text);
        // The countdown starts only after the label, time and retry views above are found, because
        // setExpired writes to them.
        startCountDown();

        // bindPayViews finds the buy-list views before requesting the list, so the switcher is
        // already set when setBuyList runs.
        bindPayViews();
        // Above Lollipop the status bar spacer is sized and the bottom pay area is lifted by the
        // navigation bar height; the cast requires the view's context to be an Activity, and a
        // height of 0 leaves the layout as it is.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            StatusBarStyle.setStatusBarView(context, statusBarView);
            int height = Math.abs(StatusBarStyle.getNavigationBarHeight((Activity) getContext()));
            if (height != 0) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottomContainer
                        .getLayoutParams();
                lp.bottomMargin = height;
                bottomContainer.setLayoutParams(lp);
            }
        }
    }

    private void bindPayViews() {
        buyListContainer = findViewById(R.id.top_buy_list_top_bg_root);
        buyListSwitcher = (WKViewSwitcher) findViewById(R.id.favorite_parent);
        rootBackground = findViewById(R.id.wenku_msg_top_bg_root);
        presenter.loadBuyList(mBook.mWkId);
    }


    /**
     * Back logs its event and dismisses the guide window if one is showing; the retry link
     * restarts the order countdown.
     */
    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.backbutton) {
            logEvent("6659");
            if (guideWindow != null) {
                guideWindow.dismiss();
            }
        } else if (id == R.id.regetorder) {
            resetPayState();
            logEvent("6662");
        }
    }

    /**
     * Clears the expired flag on both pay buttons before starting a fresh countdown, undoing what
     * setExpired(true) did.
     */
    private void resetPayState() {
        setLoading(false);
        startCountDown();
    }

    /**
     * Passes the same flag to the top and bottom pay buttons so both agree on whether the order
     * has expired.
     */
    private void setLoading(boolean loading) {
        payButton.setOrderExpired(loading);
        bottomPayButton.setOrderExpired(loading);
    }

    /**
     * Cancels the timer so its finish callback no longer reaches this view, and stops the
     * switcher; buyListSwitcher must be non-null here.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();
        buyListSwitcher.stopFlipping();
    }

    private void cancelCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * true swaps the countdown for the retry link and marks the pay buttons expired; false
     * restores the countdown text and hides the link but leaves the buttons' flag alone, which
     * resetPayState clears.
     */
    private void setExpired(boolean expired) {
        if (expired) {
            countdownLabel.setText("订单已过期, ");
            countdownText.setVisibility(GONE);
            retryText.setVisibility(VISIBLE);
            setLoading(true);
        } else {
            countdownLabel.setText("支付剩余时间");
            countdownText.setVisibility(VISIBLE);
            retryText.setVisibility(GONE);
        }
    }

    /**
     * Any running timer is cancelled first so only one countdown writes to countdownText; 1000 *
     * 60 * 10 = 600000 ms gives a ten-minute window.
     */
    private void startCountDown() {
        cancelCountDown();
        setExpired(false);
        countDownTimer = new WkCountDownTimer(1000 * 60 * 10, countdownText)
                .setOnFinishListener(new ExpiredTimerListener(this));

        countDownTimer.start();
        logEvent("6662");
    }

    /**
     * Runs the base binding first; when a cover URL exists it is loaded into the base
     * bookCoverView with an unknown-type placeholder, and coverImage shows the icon for the file
     * extension.
     */
    @Override
    public void setDocInfo(SourceDocInfoEntity sourceDocInfoEntity) {
        super.setDocInfo(sourceDocInfoEntity);

        if (mBook != null && !TextUtils.isEmpty(mBook.mCoverUrl)) {
            ImageLoader.getInstance().displayImage(AccountManager.getInstance().getService().getContext(), mBook.mCoverUrl, R.drawable.ic_type_unknow,
                    R.drawable.ic_type_unknow, bookCoverView, R.anim.fade_in);
            coverImage.setImageDrawable(FileIconUtils.getFileIcon(mBook.mExtName, getContext()));
        }

        // Night mode picks dark backgrounds, a grey label and a dark divider; the switcher
        // receives the same flag so its rows match.
        if (ReaderThemeConfig.isNightMode) {
            rootBackground.setBackgroundResource(R.drawable.shape_round_top_black);
            headerBackground.setBackgroundResource(R.color.color_1af7603e);
            countdownLabel.setTextColor(Color.parseColor("#83868a"));
            divider.setBackgroundColor(getResources().getColor(R.color.color_3c414a));
        } else {
            divider.setBackgroundColor(getResources().getColor(R.color.color_e8e8e8));
            countdownLabel.setTextColor(Color.parseColor("#FF222222"));
            rootBackground.setBackgroundResource(R.drawable.shape_round_top);
            headerBackground.setBackgroundResource(R.color.reader_header_color);
        }
        buyListSwitcher.setTheme(ReaderThemeConfig.isNightMode);

        updateDiscountView(sourceDocInfoEntity);
    }

    /**
     * Any view carrying a non-null tag restarts the countdown and consumes the click; untagged or
     * null views fall through to the base handling.
     */
    @Override
    public boolean onTagClick(View v) {
        if (v != null && v.getTag() != null) {
            resetPayState();
            logEvent("6663");
            return true;
        }
        return super.onTagClick(v);
    }

    /**
     * Chooses which discount banner to show. VIP users who are not one-sale users get no banner at
     * all; VIP one-sale users start with both panels hidden and go on to the new-user panel. A
     * null entity or a downloadStatus of 3 or 17 hides the discount panel and stops. Discount type
     * "1" shows the VIP-free text, "2" shows one-sale or member discount text, and anything else
     * hides the panel.
     */
    @SuppressLint({"SetTextI18n"})
    private void updateDiscountView(SourceDocInfoEntity sourceDocInfoEntity) {
        newUserSalePanel.setVisibility(GONE);
        if (isVip) {
            if (!mBook.isOneSaleDocUser()) {
                discountPanel.setVisibility(GONE);
                oneSalePanel.setVisibility(GONE);
                return;
            }
            discountPanel.setVisibility(GONE);
            oneSalePanel.setVisibility(GONE);
        }
        payTipView.setVisibility(GONE);

        if (sourceDocInfoEntity == null
                || sourceDocInfoEntity.data.downloadStatus == 3
                || sourceDocInfoEntity.data.downloadStatus == 17) {
            discountPanel.setVisibility(GONE);
            return;
        }

        if ("1".equals(mBook.mDiscountType)) {
            discountPanel.setVisibility(VISIBLE);
            discountText.setText("橙篇VIP0元得");
            vipTagView.setVisibility(GONE);
            priceText.setText("成为VIP本文免费得");
            reductionText.setVisibility(GONE);
        } else if ("2".equals(mBook.mDiscountType)) {
            if (mBook.isOneSaleDocUser()) {
                if (isVip) {
                    newUserSalePanel.setVisibility(VISIBLE);
                    // If reading mSaleDocNewUser throws, the exception is caught and the new-user
                    // panel stays visible without this text being set.
                    try {
                        int discountValue = mBook.mSaleDocNewUser.discountValue;
                        String confirmPrice = mBook.mSaleDocNewUser.confirmPrice;
                        newUserPriceText.setText(Html.fromHtml("VIP首单文档<font color=#FD503E>" + discountValue + "折</font>权益生效中，本文仅<font color=#FD503E>￥" + confirmPrice + "</font>"));
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                } else {
                    vipTitleText.setText("VIP专享");
                    // Non-VIP one-sale users get the new-user discount and price in the price
                    // line, plus the discount and reduction amount in the banner; an exception
                    // skips the remaining updates in this block.
                    try {
                        int discountValue = mBook.mSaleDocNewUser.discountValue;
                        String confirmPrice = mBook.mSaleDocNewUser.confirmPrice;
                        priceText.setText(Html.fromHtml("VIP享首单文档特价" + discountValue + "折，本文仅￥" + confirmPrice));

                        BdStatisticsService.getInstance().addAct("8472", "act_id", "8472");
                        discountText.setText(mBook.mSaleDocNewUser.discountValue + "折立减");
                        reductionText.setText(mBook.mSaleDocNewUser.reductionPrice);
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            } else {
                // Users outside the one-sale offer see the member banner: a voucher label when the
                // best discount applies, otherwise the discount value, with the minimum price
                // formatted into the string resource.
                vipTitleText.setText("会员专享");
                discountPanel.setVisibility(VISIBLE);
                if (mBook.isBestDiscount()) {
                    discountText.setText("VIP代金券立减");
                } else {
                    discountText.setText(mBook.mDiscountValue + "折立减");
                }
                reductionText.setText(mBook.getBestDiscountyh());
                String minDiscountText = String.format(getContext().getString(R.string.min_discount_text), mBook.mMinDiscountPrice);
                priceText.setText(minDiscountText);
            }
        } else {
            discountPanel.setVisibility(GONE);
        }

        // The click listener is attached only when none of the early returns above fired.
        discountPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOneSaleClick(v);
            }
        });
    }

    /**
     * Starts payment with true and records the one-sale click event only for one-sale users.
     */
    private void onOneSaleClick(View v) {
        startPay(true);
        if (mBook.isOneSaleDocUser()) {
            BdStatisticsService.getInstance().addAct("8473", "act_id", "8473");
        }
    }

    /**
     * Holds an explicit reference to the view instead of being an inner class, and on finish puts
     * the panel into the expired state.
     */
    private static class ExpiredTimerListener implements WkCountDownTimer.OnFinishListener {

        private final SourceRmbPayDocView owner;

        ExpiredTimerListener(SourceRmbPayDocView view) {
            this.owner = view;
        }

        @Override
        public void onFinish() {
            owner.setExpired(true);
        }
    }
}
