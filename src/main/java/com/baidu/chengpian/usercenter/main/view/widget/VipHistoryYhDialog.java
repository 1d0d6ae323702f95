/*
 * Builds a dialog that lists the benefits recorded in a VIP history entity. Rows whose value is
 * zero or negative are hidden. onCreate inflates the layout, wires the close and buy listeners,
 * and fills each benefit row from entity.mData. The two listener classes reach back into the
 * dialog through the static getters for its context and vipFlag. If there is no entity or no data,
 * the dialog dismisses itself right after wiring close, and the buy button gets no listener.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.usercenter.entity.VipYhHistoryEntity;

public class VipHistoryYhDialog extends Dialog {
    /**
     * The buy listener casts this context to an Activity, so it must be one for that click to
     * work.
     */
    public Context context;
    public VipYhHistoryEntity entity;
    public String title;
    // Selects which statistics event the buy button reports (6982 when set, 6788 otherwise)
    public boolean vipFlag;

    public VipHistoryYhDialog(Context context, VipYhHistoryEntity entity, String title) {
        this(context, entity, title, false);
    }

    public VipHistoryYhDialog(Context context, VipYhHistoryEntity entity, String title, boolean vipFlag) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.entity = entity;
        this.title = title;
        this.vipFlag = vipFlag;
    }

    /**
     * This constructor sets none of the fields: context, entity and title stay null, and vipFlag
     * stays false.
     */
    public VipHistoryYhDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Static accessors let the separate listener classes read this dialog's state.
     */
    public static boolean isVipFlag(VipHistoryYhDialog dialog) {
        return dialog.vipFlag;
    }

    public static Context getHostContext(VipHistoryYhDialog dialog) {
        return dialog.context;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_yh_history_dialog);
        View ll_price = findViewById(R.id.rl_total_price);
        View ll_doc = findViewById(R.id.rl_free_doc);
        View ll_vip_doc = findViewById(R.id.rl_vip_doc);
        View ll_vip_cloud = findViewById(R.id.rl_vip_cloud);
        View ll_vip_doc_8 = findViewById(R.id.rl_vip_doc_8);
        View ll_doc_convert = findViewById(R.id.rl_doc_convert);
        View ll_no_ad = findViewById(R.id.rl_no_ad);
        TextView tv_price = findViewById(R.id.tv_price);
        TextView tv_doc = findViewById(R.id.tv_num2);
        TextView tv_vip_doc = findViewById(R.id.tv_num3);
        TextView tv_vip_cloud = findViewById(R.id.tv_num_cloud);
        TextView tv_vip_doc8 = findViewById(R.id.tv_num4);
        TextView tv_vip_convert = findViewById(R.id.tv_num5);
        TextView tv_vip_noad = findViewById(R.id.tv_num6);
        Button btn_goto_vip = findViewById(R.id.btn_goto_vip);
        View img_close = findViewById(R.id.iv_close_btn);
        img_close.setOnClickListener(new VipHistoryYhDialog$CloseClickListener(this));
        // An empty or null title falls back to the default recharge string.
        if (TextUtils.isEmpty(this.title)) {
            btn_goto_vip.setText(this.context.getString(R.string.account_recharge_vip));
        } else {
            btn_goto_vip.setText(this.title);
        }
        // This early return comes after the close listener is set, so the close button is already
        // wired when the dialog dismisses. Every benefit row below is left unfilled.
        if (this.entity == null || this.entity.mData == null) {
            dismiss();
            return;
        }
        // Each block below follows one rule: a positive value is formatted into its text view, and
        // anything else hides the whole row.
        float totalOff = this.entity.mData.totalOff;
        if (totalOff > 0.0f) {
            tv_price.setText(StringFormatUtils.formatWanCount(totalOff));
        } else {
            ll_price.setVisibility(View.GONE);
        }
        int docCount = this.entity.mData.freeDoc;
        if (docCount > 0) {
            tv_doc.setText(StringFormatUtils.formatCountCapped(docCount));
        } else {
            ll_doc.setVisibility(View.GONE);
        }
        int vip = this.entity.mData.vipDoc;
        if (vip > 0) {
            tv_vip_doc.setText(StringFormatUtils.formatCountCapped(vip));
        } else {
            ll_vip_doc.setVisibility(View.GONE);
        }
        // The cloud row also needs the global cloudSpaceEnabled switch; with the switch off, the
        // row hides even when vipDay is positive.
        if (this.entity.mData.vipDay > 0 && WKConfig.getInstance().cloudSpaceEnabled) {
            tv_vip_cloud.setText(StringFormatUtils.formatCountCapped(this.entity.mData.vipDay));
        } else {
            ll_vip_cloud.setVisibility(View.GONE);
        }
        float vipdoc8 = this.entity.mData.doc8total;
        if (vipdoc8 > 0.0f) {
            // The float total is cast to int before formatting, which drops the fraction; for
            // example 3.7 is shown as 3.
            tv_vip_doc8.setText(StringFormatUtils.formatCountCapped((int) vipdoc8));
        } else {
            ll_vip_doc_8.setVisibility(View.GONE);
        }
        int vipdocconv = this.entity.mData.docConv;
        if (vipdocconv > 0) {
            tv_vip_convert.setText(StringFormatUtils.formatCountCapped(vipdocconv));
        } else {
            ll_doc_convert.setVisibility(View.GONE);
        }
        // The no-ad row reads the same vipDay value as the cloud row, so both show the same count
        // when visible.
        int noad = this.entity.mData.vipDay;
        if (noad > 0) {
            tv_vip_noad.setText(StringFormatUtils.formatCountCapped(noad));
        } else {
            ll_no_ad.setVisibility(View.GONE);
        }
        // The buy listener is attached only when entity data exists.
        btn_goto_vip.setOnClickListener(new VipHistoryYhDialog$BuyClickListener(this));
    }
}
