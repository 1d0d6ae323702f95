/*
 * Click handler for the upstream SMS prompt. It sends a generated SMS text to the upstream number,
 * closes the prompt, and opens an SMS verification dialog with the context, phone and listener
 * held by the UpSmsCallback that created it.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.utils.SapiUtils;
import com.baidu.sapi2.views.NewLoginCustomDialog;

import java.util.ArrayList;

public class SendLoginSmsClickListener implements View.OnClickListener {

    public final UpSmsCallback callback;
    public final String upSms;
    public final NewLoginCustomDialog dialog;

    public SendLoginSmsClickListener(UpSmsCallback callback, String loginUpSms, NewLoginCustomDialog dialog) {
        this.callback = callback;
        this.upSms = loginUpSms;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Send the verification SMS to the upstream number, then show the verify dialog
        ArrayList<String> phone = new ArrayList<>();
        phone.add(upSms);
        // The same text is both sent and handed to the verify dialog, so it is read once into a
        // local.
        final String bdussContent = NewLoginUtil.getSmsText();
        SapiUtils.sendSms(callback.context, bdussContent, phone);
        dialog.dismiss();
        NewLoginUtil.showSmsVerifyDialog(callback.context, callback.phone, bdussContent, callback.listener);
    }
}
