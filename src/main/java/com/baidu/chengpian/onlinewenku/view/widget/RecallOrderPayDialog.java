/*
 * Shows an order payment sheet, anchored to the bottom of the screen and filled from an OrderInfo.
 * onCreate inflates the layout and then calls initViews. initViews binds the views, pre-checks one
 * pay option and shows a coupon row when a saving exists. For goodsTag "2" it also turns two
 * agreement titles into links through applyProtocolLinks, and those link spans reach back through
 * getDialogContext to open their pages. show logs a statistics event before displaying and
 * swallows any exception.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.R;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.OrderInfo;

public class RecallOrderPayDialog extends Dialog implements View.OnClickListener{
    public OrderInfo orderInfo;
    /**
     * Only the OrderInfo constructor sets this field; the theme-only constructor leaves both it
     * and orderInfo null.
     */
    public Context context;

    public View confirmButton;
    public View backButton;

    public CheckBox alipayCheck;
    public CheckBox dxmCheck;
    public CheckBox wechatCheck;

    public ConstraintLayout voucherLayout;
    public TextView voucherText;
    public TextView priceText;

    public TextView vipContentText;

    public RecallOrderPayDialog(@NonNull Context context, OrderInfo orderInfo) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.orderInfo = orderInfo;
        this.context = context;
    }

    public RecallOrderPayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Exposes the dialog's context to the protocol link spans.
     */
    public static Context getDialogContext(RecallOrderPayDialog dialog) {
        return dialog.context;
    }

    /**
     * Must run after setContentView, because every findViewById here reads the inflated layout.
     */
    public final void initViews() {
        alipayCheck = findViewById(R.id.cb_alipay);
        dxmCheck = findViewById(R.id.cb_dxm);
        wechatCheck = findViewById(R.id.cb_wechat);
        voucherLayout = findViewById(R.id.constraint_voucher);
        voucherText = findViewById(R.id.tv_voucher);
        priceText = findViewById(R.id.tv_price);

        confirmButton = findViewById(R.id.tv_confirm_btn);
        backButton = findViewById(R.id.iv_back_btn);

        vipContentText = findViewById(R.id.tv_content_vip_pro);

        confirmButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        findViewById(R.id.constraint_alipay).setOnClickListener(this);
        findViewById(R.id.constraint_dxm).setOnClickListener(this);
        findViewById(R.id.constraint_wechat).setOnClickListener(this);

        // The alipay box starts checked whatever the order holds.
        alipayCheck.setChecked(true);

        // With a null orderInfo, the coupon row and the agreement text keep the visibility the
        // layout gives them.
        if (orderInfo != null) {
            // The price is written only when a saving exists. For example, savePrice "5" shows "5"
            // followed by the coupon suffix, and price fills tv_price. An empty or null savePrice
            // hides the whole coupon row.
            if (!TextUtils.isEmpty(orderInfo.savePrice)) {
                voucherLayout.setVisibility(View.VISIBLE);
                voucherText.setText(String.format("%s元优惠券", orderInfo.savePrice));
                priceText.setText(orderInfo.price);
            } else {
                voucherLayout.setVisibility(View.GONE);
            }

            // This comparison is null-safe on goodsTag, and only "2" shows the agreement line.
            if ("2".equals(orderInfo.goodsTag)) {
                vipContentText.setVisibility(View.VISIBLE);
                String content = "《会员服务协议》《自动续费服务协议》";
                applyProtocolLinks(vipContentText, content);
            } else {
                vipContentText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Finds each agreement title with indexOf and, when it is present, lays a gray color span and
     * a click span over the same range. For the fixed content passed by initViews, the first title
     * spans 0 to 8 and the second spans 8 to 18, so the two links sit back to back. Only the first
     * occurrence of each title is linked, and a title that is absent stays plain text.
     */
    public final void applyProtocolLinks(TextView textView, String content) {
        SpannableString spannableString = new SpannableString(content);
        int linkColor = Color.parseColor("#FF858585");
        String vipProtocol = "《会员服务协议》";
        int vipStart = content.indexOf(vipProtocol);
        if (vipStart != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(linkColor);
            // EXCLUSIVE_EXCLUSIVE keeps a span from growing when text is inserted at either edge.
            spannableString.setSpan(colorSpan, vipStart, vipStart + vipProtocol.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new VipProtocolSpan(RecallOrderPayDialog.this), vipStart, vipStart + vipProtocol.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String autoPayContent = "《自动续费服务协议》";
        int autoPayStart = content.indexOf(autoPayContent);
        if (autoPayStart != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(linkColor);
            spannableString.setSpan(colorSpan, autoPayStart, autoPayStart + autoPayContent.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AutoPayProtocolSpan(RecallOrderPayDialog.this), autoPayStart, autoPayStart + autoPayContent.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
        // Hides the press highlight that would otherwise flash over a tapped link.
        textView.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so neither
        // link would open.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.baidu.chengpian.R.layout.dialog_recall_order);

        initViews();

        // Sets full width and content height, pins the sheet to the bottom edge, and applies the
        // shared dialog animation.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (null != lp) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
        dialogWindow.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.simple_dialog_anim_style);
    }

    @Override
    public void show() {
        try {
            if (orderInfo != null) {
                // The event goes out before super.show, so it is logged even if showing then
                // fails.
                BdStatisticsService.getInstance().sendEvent("7297", "act_id", "7297", "vipPaySource", orderInfo.mVipPaySourceNoServer);
            }
            // Any exception from here or from the logging call is caught below, so show never
            // throws to callers.
            super.show();
        } catch (Exception e) {
            // failures while showing the dialog are ignored
        }
    }
}
