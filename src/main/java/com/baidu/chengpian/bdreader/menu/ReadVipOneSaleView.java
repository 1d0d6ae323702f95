/*
 * Shows a reading-page banner for one book, choosing one of two modes in updateData from the
 * user's VIP status and the book's sale flags. Non-VIP users in the first-order group get a VIP
 * offer with buy and close buttons. VIP users on a paid document get a short-lived benefit notice.
 * Whether each mode may appear is kept in PreferenceHelper under the book id plus the current date
 * string, with "vip" appended for the notice. The close button and the delayed HideRunnable write
 * false there, so the banner stays hidden while that date string is unchanged.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;
import component.toolkit.utils.DateUtils;
import services.ServiceLocator;
import state.ReaderState;

// 阅读页面Banner  VIP引导
public class ReadVipOneSaleView extends FrameLayout implements View.OnClickListener {
    /**
     * Kept from construction so HideRunnable can check, through getViewContext, whether the
     * hosting Activity is still alive.
     */
    public Context context;
    /**
     * Set by updateData before any click listener is attached or HideRunnable is posted, so those
     * paths read a non-null book in the flows shown here.
     */
    public WenkuBook book;
    public WKTextView tipsView;
    public View actionButton;
    public View closeButton;
    public View tagTipView;

    public ReadVipOneSaleView(@NonNull Context context) {
        this(context, null);
    }

    public ReadVipOneSaleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadVipOneSaleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        // The layout is inflated into this view itself, so the lookups below find children of this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_reader_vip_one_sale, this);
        this.context = context;
        tipsView = findViewById(R.id.read_vip_one_sale_tips);
        tagTipView = findViewById(R.id.view_read_vip_one_sale_tag_tip);

        actionButton = findViewById(R.id.read_vip_one_sale_btn);
        closeButton = findViewById(R.id.read_vip_one_sale_close);
    }

    public void updateData(WenkuBook book) {
        // A null book leaves visibility and the previously stored book untouched.
        if (book == null) {
            return;
        }
        this.book = book;
        boolean isVip = WKConfig.getInstance().isVipUser();
        if (book.isOneSaleDocUser() && !isVip) {
            tagTipView.setVisibility(GONE);
            String saveKey = book.mWkId + DateUtils.getDateFormatStr(System.currentTimeMillis());
            // Defaults to true, so a book with no stored entry for the current date string shows
            // the offer.
            boolean state2Api = PreferenceHelper.getInstance().getBoolean(saveKey, true);
            if (state2Api) { // 默认展示
                actionButton.setOnClickListener(this);
                closeButton.setOnClickListener(this);
                setVisibility(VISIBLE);
                // A null mSaleDocNewUser throws here and is swallowed; the banner still shows with
                // its previous tip text and the event below is still logged.
                try {
                    WenkuBook.SaleDocNewUser saleDocNewUser = book.mSaleDocNewUser;
                    int discountValue = saleDocNewUser.discountValue;
                    String reductionPrice = saleDocNewUser.reductionPrice;
                    // Both values must be present; a discount of 0 or an empty price keeps the
                    // existing text.
                    if (!TextUtils.isEmpty(reductionPrice) && discountValue > 0) {
                        String text = "VIP首单享<font color=#FB5544>" + discountValue + "</font>折优惠，本文立减<font color=#FB5544>" + reductionPrice + "</font>元";
                        tipsView.setText(Html.fromHtml(text));
                    }
                } catch (Exception e) {
                }
                BdStatisticsService.getInstance().addAct("8467", "act_id", "8467");
            } else {
                setVisibility(GONE);
            }
        } else if (isVip && book.isRMBDoc()) { // VIP用户展示尊享权益提示
            try {

                String saveKey = book.mWkId + DateUtils.getDateFormatStr(System.currentTimeMillis()) + "vip";
                boolean needShow = PreferenceHelper.getInstance().getBoolean(saveKey, true);
                if (needShow) { // 默认展示
                    setVisibility(VISIBLE);
                    // The notice is read-only, and hidden buttons cannot be clicked, so onClick is
                    // not reached from this mode.
                    actionButton.setVisibility(GONE);
                    closeButton.setVisibility(GONE);


                    // A VIP who is also in the first-order group sees that reduction; otherwise
                    // the book's best discount is used.
                    if (book.isOneSaleDocUser() && !TextUtils.isEmpty(book.mSaleDocNewUser.reductionPrice)) {
                        String reductionPrice = book.mSaleDocNewUser.reductionPrice;
                        String text = "您正在享受VIP尊享权益，本文立减<font color=#FB5544>" + reductionPrice + "</font>元";
                        tipsView.setText(Html.fromHtml(text));
                    } else {
                        // discountNum stays empty unless mDiscountAct supplies both a number and a
                        // price, in which case both replace the defaults and the number is placed
                        // right after "VIP" in the text.
                        String discountNum = "";
                        String discountPrice = book.getBestDiscountyh();
                        if (book.mDiscountAct != null && !TextUtils.isEmpty(book.mDiscountAct.mDiscountNum) && !TextUtils.isEmpty(book.mDiscountAct.mDiscountPrice)) {
                            discountNum = book.mDiscountAct.mDiscountNum;
                            discountPrice = book.mDiscountAct.mDiscountPrice;
                        }
                        String text = "您正在享受VIP" + discountNum + "尊享权益，本文立减<font color=#FB5544>" + discountPrice + "</font>元";
                        tipsView.setText(Html.fromHtml(text));
                    }

                    // Hides the notice after 3 seconds and marks it as shown, so a later
                    // updateData under the same date string keeps it hidden.
                    MainThreadHandler.postDelayed(new HideRunnable(), 3000);
                } else {
                    setVisibility(GONE);
                }
                // Logged on every call in VIP mode, including when the notice stays hidden.
                BdStatisticsService.getInstance().addAct("8475", "act_id", "8475");
            } catch (Exception e) {
            }
        } else {
            // Also covers non-VIP users outside the first-order group and VIPs on documents that
            // are not paid.
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.read_vip_one_sale_btn) {
            // Fast repeated taps are dropped before the VIP page opens, so a burst gives one page
            // and one event.
            if (ClickUtils.isFastClick()) {
                return;
            }

            ServiceLocator.getInstance().getVipService().openVipPage(getContext(), "vip首单折扣");

            String wkId = "";
            if (book != null) {
                wkId = book.mWkId;
            }
            BdStatisticsService.getInstance().addAct("8468", "act_id", "8468", "doc_id", wkId, "searchID", ReaderState.getValue("searchID"), "type", "vip首单折扣");
        } else if (viewId == R.id.read_vip_one_sale_close) {
            setVisibility(GONE);
            BdStatisticsService.getInstance().addAct("8469", "act_id", "8469");
            // Stores the dismissal under the non-VIP key, so updateData hides the offer for this
            // book until the date string changes.
            String key = book.mWkId + DateUtils.getDateFormatStr(System.currentTimeMillis());
            PreferenceHelper.getInstance().putBoolean(key, false);
        }
    }


    /**
     * Posted by updateData; it does nothing when the context is not an Activity or the Activity is
     * finishing or destroyed.
     */
    public class HideRunnable implements Runnable {

        @Override
        public void run() {
            if (!(getViewContext(ReadVipOneSaleView.this) instanceof Activity) || ((Activity) getViewContext(ReadVipOneSaleView.this)).isFinishing() || ((Activity) getViewContext(ReadVipOneSaleView.this)).isDestroyed()) {
                return;
            }
            setVisibility(GONE);
            // The key is rebuilt at run time, so it matches the one read in updateData as long as
            // the date string has not changed during the delay.
            String key = getBook(ReadVipOneSaleView.this).mWkId + DateUtils.getDateFormatStr(System.currentTimeMillis()) + "vip";
            PreferenceHelper.getInstance().putBoolean(key, false);
        }
    }

    /**
     * Static accessors that HideRunnable uses to read the outer view's fields.
     */
    public static Context getViewContext(ReadVipOneSaleView oneSaleView) {
        return oneSaleView.context;
    }

    public static WenkuBook getBook(ReadVipOneSaleView oneSaleView) {
        return oneSaleView.book;
    }
}
