/*
 * Handles a tap on the dialog's action image: it logs a click event with the owner's source,
 * starts the owner's spin if it is idle, and asks SignGiftManager for gift action 1 with the
 * owner's tag and current listener.
 */
package com.baidu.chengpian.usercenter.signin.view;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.magirain.method.MagiRain;

import signgift.SignGiftManager;

public class ActionClickListener implements View.OnClickListener {
    public final ShareGiftDialog owner;

    public ActionClickListener(ShareGiftDialog shareGiftDialog) {
        this.owner = shareGiftDialog;
    }

    public void onClick(View view) {
        if (!MagiRain.interceptMethod(this, new Object[]{view}, "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog$1", "onClick", "V", "Landroid/view/View;")) {
            BdStatisticsService.getInstance().logEvent("sign_share_success_click", "act_id", 6108, "source", ShareGiftDialog.getSource(this.owner));
            // The animator is null until the owner's onCreate runs, and skipping start while it
            // runs keeps the current spin going.
            if (this.owner.animator != null && !this.owner.animator.isRunning()) {
                this.owner.animator.start();
            }
            // The listener may already be null after a dismissal; it is passed as it is.
            SignGiftManager.getInstance().requestGiftAction(1, ShareGiftDialog.getTag(this.owner), ShareGiftDialog.getListener(this.owner));
        }
    }
}
