/*
 * On dismissal, stops the owner's spin if it is running and clears the owner's gift callback.
 */
package com.baidu.chengpian.usercenter.signin.view;

import android.content.DialogInterface;

import com.baidu.magirain.method.MagiRain;

public class DismissListener implements DialogInterface.OnDismissListener {
    public final ShareGiftDialog owner;

    public DismissListener(ShareGiftDialog shareGiftDialog) {
        this.owner = shareGiftDialog;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        if (!MagiRain.interceptMethod(this, new Object[]{dialogInterface}, "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog$2", "onDismiss", "V", "Landroid/content/DialogInterface;")) {
            if (this.owner.animator != null && this.owner.animator.isRunning()) {
                // end() jumps the rotation to its final value of -360, which looks the same as the
                // starting 0.
                this.owner.animator.end();
            }
            ShareGiftDialog.setListener(this.owner, null);
        }
    }
}
