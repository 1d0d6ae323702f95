/*
 * Runs on the main thread to apply a result from VipExpiredTipsView.showExpireTips. It hides the
 * tips if they were closed today or the ten-expire flag is false; otherwise it sets the
 * remaining-ticket text, shows the tips and records a show act.
 */
package com.baidu.chengpian.bdreader.menu;

import android.view.View;

import account.AccountManager;

public class ShowExpiredTipTask implements Runnable {
    private final VipExpiredTipsView tipsView;
    private final boolean tenExpire;
    private final String tipText;

    public ShowExpiredTipTask(VipExpiredTipsView view, boolean tenExpire, String tipText) {
        this.tipsView = view;
        this.tenExpire = tenExpire;
        this.tipText = tipText;
    }

    @Override
    public void run() {

        if (!tipsView.shouldShowTips(tenExpire)) {
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.expiredView.setText(tipText);
            tipsView.setVisibility(View.VISIBLE);
            AccountManager.getInstance().getActReporter().addAct("reader_expire_tips_show", "act_id", 6278);
        }

    }
}
