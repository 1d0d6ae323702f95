/*
 * Shows the buy-VIP action for the VIP history dialog. A logged-in user gets an H5 pay page, and
 * anyone else is sent to login. Each click then reports one of two statistics events, picked by
 * the dialog's vipFlag. The dialog's host context must be an Activity, because both navigation
 * calls cast it to one.
 */
package com.baidu.chengpian.usercenter.main.view.widget;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import app.account.ServiceRegistry;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

public class VipHistoryYhDialog$BuyClickListener implements View.OnClickListener {
    public final VipHistoryYhDialog dialog;

    public VipHistoryYhDialog$BuyClickListener(VipHistoryYhDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Login state is checked before navigating; it is checked again after navigating when the
        // 6982 event is built, so that event reports the state at that later moment.
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // The vipPaySource query parameter is appended to the configured pay URL.
            String vipUrl = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=quanyibaogao";
            ServiceRegistry.getInstance().getSettingsManager().openH5Page((Activity) VipHistoryYhDialog.getHostContext(this.dialog), "捣谷VIP", false, vipUrl, false);
        } else {
            ServiceRegistry.getInstance().getShelfManager().login((Activity) VipHistoryYhDialog.getHostContext(this.dialog));
        }
        if (VipHistoryYhDialog.isVipFlag(this.dialog)) {
            // The stored "is_vip" flag defaults to false when the preference has never been
            // written.
            boolean isVip = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getBoolean("is_vip", false);
            BdStatisticsService.getInstance().sendEvent("6982", "act_id", "6982", "isLogin", Boolean.valueOf(ProtocolManager.getInstance().getLoginProvider().isLogin()), "isVip", Boolean.valueOf(isVip));
        } else {
            BdStatisticsService.getInstance().trackAction("6788");
        }
    }
}
