/*
 * Stacks three WalletItemView rows vertically as a single-choice payment-channel picker and writes
 * the choice back to the shared WKConfig pageSourceTag. At construction, initViews reads that tag
 * to order the rows and pre-check one. Each onClick keeps only the clicked row checked, matching
 * it by view id. selectWalletPayChannel turns the checked row back into a tag and saves it, or
 * sets the tag to "ALL" when the picker is hidden. The show methods control that visibility.
 */
package com.baidu.chengpian.usercenter.wkb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.usercenter.R;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

public class WalletPayView extends LinearLayout implements View.OnClickListener {

    /**
     * initViews gives each row a distinct resource id, and onClick relies on those ids to tell the
     * rows apart.
     */
    public WalletItemView wxItem, alipayItem, dxmItem;
    public View line;
    /**
     * Only initViews reads this flag, and initViews runs from the constructor before any caller
     * can set it. At that point the flag is false, so the divider is built, and hideLine hides it
     * later.
     */
    public boolean lineHidden;

    public WalletPayView(Context context) {
        super(context);
        initViews();
    }

    public WalletPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        wxItem = new WalletItemView(getContext());
        alipayItem = new WalletItemView(getContext());
        dxmItem = new WalletItemView(getContext());

        wxItem.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.wallet_pay_wacher);
        alipayItem.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.wallet_pay_alipy);
        dxmItem.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.wallet_pay_baifubao);

        wxItem.setText("微信支付");
        wxItem.setId(R.id.my_wallet_pay_wx);
        alipayItem.setText("支付宝支付");
        alipayItem.setId(R.id.my_wallet_pay_alipy);
        dxmItem.setText("度小满支付");
        dxmItem.setId(R.id.my_wallet_pay_dxm);

        wxItem.setOnClickListener(this);
        alipayItem.setOnClickListener(this);
        dxmItem.setOnClickListener(this);

        // One params object is shared by all three rows: full width, with the height wrapping each
        // row's content.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The previously chosen channel is listed first and pre-selected
        if ("zfb".equals(WKConfig.getInstance().pageSourceTag)) {
            addView(alipayItem, params);
            addView(wxItem, params);
            addView(dxmItem, params);

            wxItem.setChecked(false);
            alipayItem.setChecked(true);
            dxmItem.setChecked(false);
        }else if("dxm".equals(WKConfig.getInstance().pageSourceTag)){
            addView(dxmItem, params);
            addView(wxItem, params);
            addView(alipayItem, params);

            wxItem.setChecked(false);
            alipayItem.setChecked(false);
            dxmItem.setChecked(true);
        } else {
            addView(wxItem, params);
            addView(alipayItem, params);
            addView(dxmItem, params);

            wxItem.setChecked(true);
            alipayItem.setChecked(false);
            dxmItem.setChecked(false);
        }

        if (!lineHidden) {
            // Adds a 0.5dp divider after the three rows, with a 10dp margin above and 15dp below.
            int lineHeight = DensityUtils2.dpToPx(getContext(), 0.5f);
            LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight);
            lineParams.topMargin = DensityUtils2.dpToPx(getContext(), 10);
            lineParams.bottomMargin = DensityUtils2.dpToPx(getContext(), 15);

            line = new View(getContext());
            line.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_e8e8e8));
            addView(line, lineParams);
        } else {
            // Without the divider, a 23dp bottom padding takes the place of its spacing.
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), DensityUtils2.dpToPx(getContext(), 23));
        }

    }

    /**
     * GONE hides the existing divider and also frees the layout space it used.
     */
    public void hideLine() {
        lineHidden = true;
        if (null != line) {
            line.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.my_wallet_pay_wx) {
            wxItem.setChecked(true);
            alipayItem.setChecked(false);
            dxmItem.setChecked(false);
        } else if (id == R.id.my_wallet_pay_alipy) {
            wxItem.setChecked(false);
            alipayItem.setChecked(true);
            dxmItem.setChecked(false);
        }else if (id == R.id.my_wallet_pay_dxm) {
            wxItem.setChecked(false);
            alipayItem.setChecked(false);
            dxmItem.setChecked(true);
        }
    }

    public void selectWalletPayChannel() {
        // Checks the rows in wx, alipay, dxm order and takes the first checked one. If none is
        // checked, the tag keeps its previous value, and that value is still saved under
        // "pay_channel_id".
        if (getVisibility() == View.VISIBLE) {
            if (null != wxItem && wxItem.isChecked()) {
                WKConfig.getInstance().pageSourceTag = "wx";
            } else if (null != alipayItem && alipayItem.isChecked()) {
                WKConfig.getInstance().pageSourceTag = "zfb";
            } else if (null != dxmItem && dxmItem.isChecked()) {
                WKConfig.getInstance().pageSourceTag = "dxm";
            }

            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).saveString("pay_channel_id", WKConfig.getInstance().pageSourceTag);
        } else {
            // A hidden picker sets the tag to "ALL" in the config but writes nothing to
            // preferences.
            WKConfig.getInstance().pageSourceTag = "ALL";
        }
    }

    public void show() {
        // Here the global cashier type decides visibility, while show(boolean) lets the caller
        // decide. Both decide which branch selectWalletPayChannel takes.
        if (WKConfig.getInstance().isCashierTypeOne()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void show(boolean pay) {
        if (pay) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
