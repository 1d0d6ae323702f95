/*
 * Click handler that closes the dialog and asks the optional SMS listener to send an SMS again,
 * passing "1" as the argument.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.views.NewLoginCustomDialog;
import com.baidu.sapi2.views.newlogin.interf.IGetSmsFailListener;

public class SmsResendClickListener implements View.OnClickListener {

    public final NewLoginCustomDialog dialog;
    public final IGetSmsFailListener smsListener;

    public SmsResendClickListener(NewLoginCustomDialog dialog, IGetSmsFailListener smsListener) {
        this.dialog = dialog;
        this.smsListener = smsListener;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // With no listener, the click only dismisses the dialog.
        if (smsListener != null) {
            smsListener.sendSms("1");
        }
    }
}
