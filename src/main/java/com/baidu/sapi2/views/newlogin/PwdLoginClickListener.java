/*
 * Click handler that closes the dialog and then reports to the optional password listener through
 * onPwdLoginSuc(true). PwdLoginAuthListener calls the same method with false on web auth success.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;
import com.baidu.sapi2.views.newlogin.interf.IPwdFailListener;

public class PwdLoginClickListener implements View.OnClickListener {

    public final NewLoginCustomDialog dialog;
    public final IPwdFailListener pwdListener;

    public PwdLoginClickListener(NewLoginCustomDialog dialog, IPwdFailListener pwdListener) {
        this.dialog = dialog;
        this.pwdListener = pwdListener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (pwdListener != null) {
            pwdListener.onPwdLoginSuc(true);
        }
    }
}
