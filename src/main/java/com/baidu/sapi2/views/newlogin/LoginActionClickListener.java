/*
 * Click handler that starts mobile registration with the captured mobile and type, then dismisses
 * the dialog.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;

public class LoginActionClickListener implements View.OnClickListener {
    public final String mobile;
    public final String type;
    public final NewLoginCustomDialog dialog;

    public LoginActionClickListener(String mobile, String type, NewLoginCustomDialog dialog) {
        this.mobile = mobile;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 跳转页面
        NewLoginUtil.startMobileRegister(mobile, type);
        // Dismissal comes after the registration call, so the dialog stays open while that call
        // runs.
        dialog.dismiss();
    }
}
