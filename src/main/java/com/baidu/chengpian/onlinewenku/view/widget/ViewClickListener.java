/*
 * Handles clicks for BuyVipSimpleDialog by view id. The buy button, pay row, protocol text and
 * close icon each get their own branch, and other ids are ignored.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.app.Activity;
import android.view.View;

import app.account.ServiceRegistry;

import com.baidu.chengpian.R;

import stats2.ProtocolManager;

public class ViewClickListener implements View.OnClickListener{
    private final BuyVipSimpleDialog dialog;

    public ViewClickListener(BuyVipSimpleDialog buyVipSimpleDialog) {
        this.dialog = buyVipSimpleDialog;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // A user who is not logged in is sent to login and the dialog closes. A logged-in user
        // goes to startPurchase, which also closes it. Either way the click is tracked afterwards.
        if(viewId == R.id.buy_vip_btn){
            if(!ProtocolManager.getInstance().getLoginProvider().isLogin()){
                // This casts the dialog's context to Activity and passes request code 85
                // unchanged.
                ServiceRegistry.getInstance().getShelfManager().openLogin((Activity) dialog.context,85);
                dialog.dismiss();
            } else{
                dialog.startPurchase();
            }
            dialog.trackVipClick();
        } else if(viewId == R.id.ll_pay_view){
            dialog.showPayTypeDialog();
        } else if(viewId == R.id.tv_protocol){
            // Opens the auto-pay protocol page with an empty title.
            ServiceRegistry.getInstance().getSettingsManager().openWebPage(dialog.getContext(),"","https://app.example/san-home/auto_pay_protocol");
        } else if(viewId == R.id.iv_close){
            dialog.dismiss();
        }

    }
}
