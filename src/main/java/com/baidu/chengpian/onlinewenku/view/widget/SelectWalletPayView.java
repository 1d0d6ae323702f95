/*
 * Builds a vertical list of three wallet pay options separated by thin dividers, checks one of
 * them, and mirrors that choice in the integer checkType. The initial choice comes from the shared
 * WKConfig pageSourceTag. Clicks move the check, notify an optional PayViewItemSelectListener and
 * send a statistics event. selectWalletPayChannel writes the current choice back into
 * pageSourceTag and into stored preferences, so a view built later from the same config starts on
 * that channel.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.chengpian.R;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.listener.PayViewItemSelectListener;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import app.util5.PrefsStore;

import stats2.ProtocolManager;

public class SelectWalletPayView extends LinearLayout implements View.OnClickListener {
    /**
     * All three items route their clicks to this view's onClick, which tells them apart by the ids
     * assigned in initViews.
     */
    public WalletItemView wxItem, alipayItem, dxmItem;
    public PayViewItemSelectListener itemSelectListener;
    // 2 微信, 3 支付宝, 4 度小满
    public int checkType;

    public SelectWalletPayView(Context context) {
        super(context);
        initViews();
    }

    public SelectWalletPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The view is shown only when the config reports cashier type one, and is GONE otherwise; a
     * GONE view makes selectWalletPayChannel record "ALL" instead of a channel.
     */
    public void show() {

        if (WKConfig.getInstance().isCashierTypeOne()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void show(boolean show) {
        if (show) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public final void addDivider(boolean isFirst) {
        int height = DeviceUtils2.dpToPx(getContext(), 0.4f);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        if (isFirst) {
            dividerParams.topMargin = DeviceUtils2.dpToPx(getContext(), 21f);
        } else {
            dividerParams.topMargin = DeviceUtils2.dpToPx(getContext(), 7f);
        }
        dividerParams.bottomMargin = DeviceUtils2.dpToPx(getContext(), 7f);
        View divider = new View(getContext());
        divider.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_eeeeee));
        addView(divider, dividerParams);
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        // Children are added as divider, Alipay, divider, WeChat, divider, dxmItem, so Alipay sits
        // on top even though a null or unrecognised pageSourceTag defaults to WeChat. Calling
        // equals on the literal keeps a null tag from throwing.
        setOrientation(VERTICAL);
        wxItem = new WalletItemView(getContext());
        alipayItem = new WalletItemView(getContext());
        dxmItem = new WalletItemView(getContext());
        wxItem.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.wallet_pay_wacher);
        alipayItem.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.wallet_pay_alipy);
        dxmItem.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.wallet_pay_baifubao);
        wxItem.setText("微信支付");
        wxItem.setId(R.id.wallet_pay_wx);
        alipayItem.setText("支付宝支付");
        alipayItem.setId(R.id.wallet_pay_alipy);
        dxmItem.setText("度小满支付");
        dxmItem.setId(R.id.wallet_pay_dxm);
        wxItem.setOnClickListener(this);
        alipayItem.setOnClickListener(this);
        dxmItem.setOnClickListener(this);
        LinearLayout.LayoutParams walletItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        addDivider(true);
        addView(alipayItem, walletItemParams);
        addDivider(false);
        addView(wxItem, walletItemParams);
        addDivider(false);
        addView(dxmItem, walletItemParams);
        //默认选中
        if ("zfb".equals(WKConfig.getInstance().pageSourceTag)) {
            wxItem.setChecked(false);
            alipayItem.setChecked(true);
            dxmItem.setChecked(false);
            checkType = 3;
        } else if ("dxm".equals(WKConfig.getInstance().pageSourceTag)) {
            wxItem.setChecked(false);
            alipayItem.setChecked(false);
            dxmItem.setChecked(true);
            checkType = 4;
        } else if ("wx".equals(WKConfig.getInstance().pageSourceTag)) {
            wxItem.setChecked(true);
            alipayItem.setChecked(false);
            dxmItem.setChecked(false);
            checkType = 2;
        } else {
            wxItem.setChecked(true);
            alipayItem.setChecked(false);
            dxmItem.setChecked(false);
            checkType = 2;
        }
    }

    public int getCheckType() {
        return checkType;
    }

    @Override
    public void onClick(View v) {
        // A click from any other id leaves both the checks and checkType unchanged, but the
        // listener below still fires with the previous value.
        if (v.getId() == R.id.wallet_pay_wx) {
            wxItem.setChecked(true);
            alipayItem.setChecked(false);
            dxmItem.setChecked(false);
            checkType = 2;
        } else if (v.getId() == R.id.wallet_pay_alipy) {
            wxItem.setChecked(false);
            alipayItem.setChecked(true);
            dxmItem.setChecked(false);
            checkType = 3;
        } else if (v.getId() == R.id.wallet_pay_dxm) {
            wxItem.setChecked(false);
            alipayItem.setChecked(false);
            dxmItem.setChecked(true);
            checkType = 4;
        }

        // The statistics event is sent only when a listener is set, and only after the listener
        // call, with checkType as its "type" value; if the listener throws, the event is not sent.
        if (itemSelectListener != null && checkType != 0) {
            itemSelectListener.onItemSelected(checkType);
            BdStatisticsService.getInstance().sendEvent("6588", "act_id", "6588", "type", checkType);
        }
    }

    /**
     * 记录当前选中的支付渠道
     */
    public void selectWalletPayChannel() {
        // If no item is checked, pageSourceTag keeps its previous value, and that old value is
        // what gets saved.
        if (getVisibility() == View.VISIBLE) {
            if (wxItem != null && wxItem.isChecked()) {
                WKConfig.getInstance().pageSourceTag = "wx";
            } else if (alipayItem != null && alipayItem.isChecked()) {
                WKConfig.getInstance().pageSourceTag = "zfb";
            } else if (dxmItem != null && dxmItem.isChecked()) {
                WKConfig.getInstance().pageSourceTag = "dxm";
            }

            // The tag is stored under the key "pay_channel_id", using the host provider's context
            // rather than this view's.
            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).saveString("pay_channel_id", WKConfig.getInstance().pageSourceTag);
        } else {
            // A hidden view records "ALL" in the config but saves nothing, so any stored channel
            // stays as it was.
            WKConfig.getInstance().pageSourceTag = "ALL";
        }
    }

    /**
     * Each item receives the flag through setTitleMode. In night mode the items are dimmed to 0.8
     * alpha, and otherwise they return to full opacity.
     */
    public void setNightMode(boolean v) {
        dxmItem.setTitleMode(v);
        wxItem.setTitleMode(v);
        alipayItem.setTitleMode(v);
        if (v) {
            wxItem.setAlpha(0.8f);
            dxmItem.setAlpha(0.8f);
            alipayItem.setAlpha(0.8f);
        } else {
            wxItem.setAlpha(1f);
            dxmItem.setAlpha(1f);
            alipayItem.setAlpha(1f);

        }

    }

    /**
     * Replaces any earlier listener; passing null stops both the callback and the statistics event
     * in onClick.
     */
    public void setOnItemSelectListener(PayViewItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }
}
