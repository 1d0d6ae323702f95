/*
 * Closes the owner dialog when its close image is tapped, unless MagiRain.interceptMethod returns
 * true.
 */
package com.baidu.chengpian.usercenter.signin.view;

import android.view.View;

import com.baidu.magirain.method.MagiRain;

public class CloseClickListener implements View.OnClickListener {
    public final ShareGiftDialog owner;

    public CloseClickListener(ShareGiftDialog shareGiftDialog) {
        this.owner = shareGiftDialog;
    }

    public void onClick(View view) {
        if (!MagiRain.interceptMethod(this, new Object[]{view}, "com/baidu/chengpian/usercenter/signin/view/ShareGiftDialog$3", "onClick", "V", "Landroid/view/View;")) {
            // This goes through the owner's dismiss override, which also drops the listener and
            // the event handler.
            this.owner.dismiss();
        }
    }
}
