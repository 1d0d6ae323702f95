/*
 * Builds a centered voucher tip dialog that shows a price and a description and forwards agree and
 * disagree clicks to a caller-supplied listener. getDialog creates the dialog, copies the price
 * from the listener and stores the listener. Later, onCreate inflates the layout, fills the views
 * and attaches the two click handlers, which read the listener back through getActionListener. The
 * price is read only in onCreate, so setting it after the dialog is first created does not change
 * the shown text.
 */
package com.baidu.chengpian.paywizardservicecomponent.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.chengpian.paywizardservicecomponent.R;

public class VipVoucherTipDialog extends Dialog {

    public TextView priceView;
    public TextView descView;
    public TextView disagreeView;
    public TextView agreeView;
    public Context context;
    public String VoucherPrice;

    public OnActionClickListener actionListener;

    public VipVoucherTipDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Static accessor used by both click handlers; it returns null when no listener was set, which
     * the handlers check before calling it.
     */
    public static OnActionClickListener getActionListener(VipVoucherTipDialog dialog) {
        return dialog.actionListener;
    }

    public static VipVoucherTipDialog getDialog(Context context, OnActionClickListener listener) {
        VipVoucherTipDialog dialog = new VipVoucherTipDialog(context,
                com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        // Neither outside taps nor back press close the dialog, so it leaves the screen only
        // through one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The listener must be non-null here, because its price is read before the listener is
        // stored.
        dialog.setVoucherPrice(listener.getVoucherPrice());
        dialog.setOnActionClickListener(listener);
        return dialog;
    }

    public final void setVoucherPrice(String voucherPrice) {
        VoucherPrice = voucherPrice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.vip_voucher_tip_content);
        priceView = (TextView) findViewById(R.id.doc_voucher_price);
        descView = (TextView) findViewById(R.id.doc_voucher_dese_tv);
        disagreeView = (TextView) findViewById(R.id.doc_voucher_tv_disagree);
        agreeView = (TextView) findViewById(R.id.doc_voucher_agree);
        // A null or empty price is displayed as "0" rather than as blank text.
        if (TextUtils.isEmpty(VoucherPrice)) {
            VoucherPrice = "0";
        }
        priceView.setText(VoucherPrice);
        String dese = getContext().getString(R.string.vip_tip_doc_voucher);
        SpannableString spannable = new SpannableString(dese);
        int afterColor = Color.parseColor("#d8b879");
        String firstUrlKey = "100元代金券大礼包";
        // Only the first occurrence of the key phrase is colored. If the resource text lacks it,
        // indexOf returns -1 and no span is set. For example, with the phrase at index 4, the span
        // covers characters 4 to 14, because the phrase has 10 characters.
        int index = dese.indexOf(firstUrlKey);
        if (index != -1) {
            spannable.setSpan(new ForegroundColorSpan(afterColor), index,
                    index + firstUrlKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        descView.setText(spannable);
        descView.setHighlightColor(Color.TRANSPARENT);
        //TextView要调用此方法后才可以点击超链接
        descView.setMovementMethod(LinkMovementMethod.getInstance());
        disagreeView.setOnClickListener(new CancelClickListener(this));
        agreeView.setOnClickListener(new ConfirmClickListener(this));
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        actionListener = listener;
    }

    public interface OnActionClickListener {
        void onPositiveClick();

        void onNegativeClick();

        String getVoucherPrice();
    }
}
