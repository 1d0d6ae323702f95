/*
 * Shows the price breakdown for a document purchase: the original price, then either a voucher
 * reduction row or a discount row, the total reduction and the final price, above an embedded
 * PayVoucherView that holds the pay button. Callers pass the book and voucher data through
 * setData, which stores them and calls refreshPrices to fill the text views and set the pay
 * button's theme. Clicks on the close icon and on the pay view's children all reach onClick, which
 * forwards them to the registered VoucherActionListener.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.voucher3.VoucherActionListener;

import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

public class PayPriceDescView extends RelativeLayout implements View.OnClickListener {

    public static final String RMB_MARK = "¥";

    public WenkuBook book;

    public Context context;

    public View closeButton;

    public PayVoucherView voucherPayView;

    public TextView originPriceTv;

    public TextView voucherNameTv;

    public TextView voucherValueTv;

    public TextView vipDiscountNameTv;

    public TextView vipDiscountValueTv;

    public TextView favourableVoucherTv;

    public TextView confirmPriceTv;

    public VoucherActionListener listener;

    public String discountPrice;

    public String theme;

    public String vipFlag;

    /**
     * Only this constructor inflates the layout, and it stores the context first because initViews
     * inflates through it.
     */
    public PayPriceDescView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PayPriceDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void initViews() {
        LayoutInflater.from(context).inflate(R.layout.doc_pay_price_desc_view, this);
        closeButton = findViewById(R.id.voucher_desc_close_iv);
        closeButton.setOnClickListener(this);
        voucherPayView = findViewById(R.id.voucher_pay_layout);
        // The embedded pay view switches to its close arrow and sends its child clicks here, so
        // taps on its price summary or pay button reach onClick.
        voucherPayView.changedArrow();
        voucherPayView.setChildOnClickListener(this);

        originPriceTv = findViewById(R.id.doc_origin_price);
        voucherNameTv = findViewById(R.id.doc_voucher_name);
        voucherValueTv = findViewById(R.id.doc_voucher_value);
        vipDiscountNameTv = findViewById(R.id.doc_voucher_vip_discount_name);
        vipDiscountValueTv = findViewById(R.id.doc_voucher_vip_discount_value);
        favourableVoucherTv = findViewById(R.id.favourable_voucher_tv);
        confirmPriceTv = findViewById(R.id.confirm_price_value_tv);
    }

    @SuppressLint("SetTextI18n")
    public final void refreshPrices() {
        // A non-empty voucher amount takes priority over any discount: the voucher rows show and
        // the discount rows hide. With no voucher and a confirm price equal to the origin price,
        // neither branch runs and only the theme is applied.
        if (!TextUtils.isEmpty(discountPrice)) {
            //代金券优惠
            String favourablePrice = SourceDocView.getFavourablePrice(book.mOriginPrice, discountPrice);
            voucherPayView.setPayPriceDesc(favourablePrice, RMB_MARK+discountPrice);
            setVipDiscountViewVisiable(View.GONE);
            setVoucherViewVisiable(View.VISIBLE);
            originPriceTv.setText(RMB_MARK + book.mOriginPrice);
            // vipFlag "1" marks the voucher as VIP-only in its label.
            if ("1".equals(vipFlag)) {
                voucherNameTv.setText("文档代金券(VIP专享)");
            } else {
                voucherNameTv.setText("文档代金券");
            }
            voucherValueTv.setText("-" + RMB_MARK + discountPrice);
            favourableVoucherTv.setText("-" + RMB_MARK + discountPrice);
            confirmPriceTv.setText(RMB_MARK + favourablePrice);
        } else {
            if (!book.mConfirmPrice.equals(book.mOriginPrice)) {
                //折扣
                setVoucherViewVisiable(View.GONE);
                setVipDiscountViewVisiable(View.VISIBLE);
                // In this branch the helper's result is shown as the reduction, and the confirm
                // price is the payable amount.
                String discountPrice = SourceDocView.getFavourablePrice(book.mOriginPrice, book.mConfirmPrice);
                originPriceTv.setText(RMB_MARK + book.mOriginPrice);
                vipDiscountValueTv.setText("-" + RMB_MARK + discountPrice);
                favourableVoucherTv.setText("-" + RMB_MARK + discountPrice);
                confirmPriceTv.setText(RMB_MARK + book.mConfirmPrice);
                voucherPayView.setPayPriceDesc(book.mConfirmPrice, discountPrice);
                // Discount type "2" builds its label from the resource string with mDiscountValue;
                // any other type gets a generic label.
                if ("2".equals(book.mDiscountType)) {
                    vipDiscountNameTv.setText(getResources().getString(
                            com.baidu.chengpian.uniformcomponent.R.string.discount_nvip_dialog_desc,
                            book.mDiscountValue));
                } else {
                    //其他优惠
                    vipDiscountNameTv.setText("其他优惠");
                }
            }
        }
        // The theme is applied in every case, after the price texts are set.
        voucherPayView.setTheme(theme);
    }

    private void setVoucherViewVisiable(int visiable) {
        voucherNameTv.setVisibility(visiable);
        voucherValueTv.setVisibility(visiable);
    }

    private void setVipDiscountViewVisiable(int visiable) {
        vipDiscountNameTv.setVisibility(visiable);
        vipDiscountValueTv.setVisibility(visiable);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // The listener is dismissed on every click, before the id check. Clicks on the close icon
        // or the price summary only dismiss, the pay button also calls pay, and any other id, such
        // as wkb_pay_btn, only dismisses.
        listener.dissmiss();
        if (v.getId() == R.id.voucher_desc_close_iv
                || v.getId() == R.id.voucher_pay_price_desc_layout) {
            //消失
        } else if (v.getId() == R.id.source_doc_pay_download) {
            listener.pay(v);
        }
    }

    public void registerListener(VoucherActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all four inputs and refreshes at once, so it needs the inflating constructor to
     * have run. The theme must be non-null because setTheme calls equals on it.
     */
    public void setData(WenkuBook book, String discountPrice, String theme, String vipFlag) {
        this.book = book;
        this.discountPrice = discountPrice;
        this.theme = theme;
        this.vipFlag = vipFlag;
        refreshPrices();
    }

    /**
     * voucherPayView stays null until initViews has run, which is why it is checked here.
     */
    public void showBuyInvalidStatus(boolean inValidStatus) {
        if (null != voucherPayView) {
            voucherPayView.showBuyInvalidStatus(inValidStatus);
        }
    }
}
